/*
 * Takes an observer's latitude, longitude, time zone, date and time, checks and normalizes them,
 * runs the sun and moon computations of the tv and tinh helpers, and passes the formatted results
 * to the almanac screen. khoitao binds the views, fills the spinners and registers listeners that
 * keep the sign multipliers, date, time and format_time fields current. The two click handlers in
 * onCreate read those fields together with the text boxes. The calculate handler calls tv methods
 * in a fixed order and reads each result from tv's public fields right after the call that sets
 * them, because later calls reuse those fields. The results are stored as strings in the Globals
 * application object before almanac is started.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class nautical_almanac extends AppCompatActivity {
    ImageButton imageButtonTinh, imageButtonReset;
    Spinner BTS_spinVD, BTS_spinKD, BTS_spinMUIGIO,BTS_spinTime;
    Spinner BTS_spinGIO, BTS_spinPHUT,BTS_spinGIAY;
    /**
     * BTS_tenVD, BTS_tenKD and BTS_tenMUIGIO are sign multipliers set by the spinner listeners: +1
     * for position 0, -1 for position 1, and 0 when a spinner reports nothing selected, which
     * turns any value multiplied by them into 0.
     */
    int BTS_tenVD = 0, BTS_tenKD = 0, BTS_tenMUIGIO = 0;
    Button btnTinhmuigio;

    private EditText edvd_do, edvd_phut, edvd_giay;
    private EditText edMUIGIO_gio, edMUIGIO_phut;
    private EditText edkd_do, edkd_phut, edkd_giay;

    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    /**
     * ngayBTS, thangBTS and namBTS hold the chosen date with a 1-based month. format_time is 0 or
     * 1 from the time-format spinner and decides whether the zone correction is passed to
     * tv.tinhTg.
     */
    private int ngayBTS, thangBTS, namBTS, format_time;
    /**
     * Hour, minute and second are the raw spinner positions, so position 14 means 14. They are
     * doubles so they can be divided into fractional hours.
     */
    private double gioBTS, phutBTS, giayBTS;

    private DatePicker datePicker;
    TextView tvDate,tvFormatTime;


    /**
     * tv keeps its results in public fields that its next call overwrites, so each result is read
     * right after the call that produced it.
     */
    TinhToan tinh = new TinhToan();
    Tv tv = new Tv();
    /**
     * Starts true and is set false by the xoaDLa watchers as soon as any coordinate field's text
     * changes. Nothing in this class sets it back to true, and while it is false the calculate
     * button opens ws instead of computing.
     */
    boolean tieptuc = true;

    // xu ly nut back tren actionbar
    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow behaves like the back key; returning true reports the
        // navigation as handled.
        onBackPressed();
        return true;
    }
    @Override
    protected void attachBaseContext(Context base) {
        // The base context is replaced by whatever LocaleHelper.onAttach returns, so getString and
        // getResources in this activity resolve through that context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nautical_almanac);
        // getSupportActionBar is dereferenced directly, so the activity's theme must supply an
        // action bar.
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV10));
        // hien thi nut back tren actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnTinhmuigio = (Button) findViewById(R.id.btnTinhmuigio);
        // The label comes from the configuration language rather than a string resource:
        // Vietnamese only when the language code is exactly "vi", English otherwise.
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage()))
            btnTinhmuigio.setText("Tính múi giờ");
        else
            btnTinhmuigio.setText("Calc of time zone");

        // khoitao must run before the listeners below are attached, because it assigns
        // imageButtonTinh, imageButtonReset and the text fields those handlers use.
        khoitao();
        /**
         * nhan nut tinh GIO MUI
         */

        btnTinhmuigio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Degrees, minutes and seconds are summed into decimal degrees. For example, 105,
                // 30 and 0 give 105 + 0.5 + 0 = 105.5, and an empty field is read as 0 through
                // NhanDL.
                double KD, KD1, KD2, KD3;
                KD1 = NhanDL(edkd_do) ;
                KD2 = NhanDL(edkd_phut) / 60;
                KD3 = NhanDL(edkd_giay) / 3600;
                KD = KD1 + KD2 + KD3; // kinh do
                // Degrees above 180 are not wrapped in this handler, so 200 degrees raises the
                // longitude alert here.
                if (KD>180) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(nautical_almanac.this);
                    alert.setTitle("Error in value of longtitude");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alert.show();
                } else {
                    // The sign is applied after the range check, so the 180 limit is tested on the
                    // unsigned magnitude; position 1 of the longitude spinner makes KD negative.
                    KD = KD * BTS_tenKD;
                    double trunggio = tv.tinhmuigio(KD);
                    // Only the whole-hour magnitude is written, so -7.0 shows as 7, and the
                    // minutes box keeps its old text. The sign is expressed by the zone spinner
                    // instead.
                    edMUIGIO_gio.setText("" + (int)Math.abs(trunggio));
                    if (trunggio > 0) {
                        BTS_spinMUIGIO.setSelection(0);
                        BTS_tenMUIGIO = 1;
                    }
                    else {
                        BTS_spinMUIGIO.setSelection(1);
                        BTS_tenMUIGIO = -1;
                    }
                }
            }
        });

        /**
         * nhan nut tinh vi trÌ con tàu
         */
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once tieptuc is false, the button starts ws and then leaves this screen through
                // onBackPressed instead of calculating. Any edit of a coordinate field causes
                // this, including the "0" that NhanDL writes into an empty one.
                if (tieptuc == false) {
                    Intent intent = new Intent(nautical_almanac.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                } else {
                    double VDo, VD3, VD1, VD2, Gio, VD, hieuchinhPG;
                    double KD1, KD2, KD3, KD;
                    try {
                        VD1 = NhanDL(edvd_do) ;
                        VD2 = NhanDL(edvd_phut);
                        VD3 = NhanDL(edvd_giay);
                        // Degrees above 90 are reduced modulo 90 and written back, so 95 becomes
                        // 5.0. That write-back fires the text watchers and sets tieptuc to false.
                        if (VD1 > 90) {
                            VD1=VD1%90;
                            edvd_do.setText("" + VD1);
                        }
                        // Only the combined value is tested against 90. For example, 90 degrees 30
                        // minutes gives 90.5 and raises the latitude alert, while 89 degrees 59
                        // minutes passes.
                        VD = VD1 + VD2 / 60 + VD3 / 3600;
                        if (VD > 90) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(nautical_almanac.this);
                            alert.setTitle("Error in value of latitude");
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alert.show();
                        } else {
                            //vi do
                            VDo = VD * BTS_tenVD;
                            // Longitude follows the same steps as latitude. Degrees over 180 wrap
                            // modulo 180 (200 becomes 20.0) and are written back, then the
                            // combined value is tested against 180 before the spinner sign is
                            // applied.
                            KD1 = NhanDL(edkd_do) ;
                            KD2 = NhanDL(edkd_phut);
                            KD3 = NhanDL(edkd_giay);
                            if (KD1 > 180) {
                                KD1=KD1%180;
                                edkd_do.setText("" + KD1);

                            }
                            KD = KD1 + KD2 / 60 + KD3 / 3600;
                            if (KD>180) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(nautical_almanac.this);
                                alert.setTitle("Error in value of longtitude");
                                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alert.show();
                            } else {
                                KD = KD * BTS_tenKD;
                                //Kinh do
                                //gio greenwich

                                Gio = gioBTS+( phutBTS / 60) + (giayBTS / 3600);
                                // muigio
                                hieuchinhPG = tinh.NhanDLv(edMUIGIO_gio) + (tinh.NhanDLv(edMUIGIO_phut)) / 60;
                                // Gio, computed just above, is the spinner time in decimal hours,
                                // so 11:22:33 gives 11 + 0.366667 + 0.009167 = 11.375833. The zone
                                // correction is hours plus minutes/60 with the zone sign, so 5 h
                                // 30 min becomes 5.5, or -5.5 with multiplier -1.
                                hieuchinhPG = hieuchinhPG * BTS_tenMUIGIO;
                                // The correction is clamped to 13 for a positive multiplier and to
                                // -12 otherwise, and the zone fields are rewritten to match. For
                                // example, 14 h with +1 becomes 13, and 12 h 30 min with -1
                                // (-12.5) becomes -12. The zone fields have no text watchers, so
                                // tieptuc is unaffected.
                                if (BTS_tenMUIGIO > 0) {
                                    if (hieuchinhPG > 13)
                                    {
                                        edMUIGIO_gio.setText(" 13");
                                        edMUIGIO_phut.setText(" 0");
                                        hieuchinhPG = 13;
                                    }
                                } else {
                                    if (Math.abs(hieuchinhPG)>12)
                                    {
                                        edMUIGIO_gio.setText(" 12");
                                        edMUIGIO_phut.setText(" 0");
                                        hieuchinhPG = -12;
                                    }
                                }
                                // If the entered correction differs from tv.Muigio's value for
                                // this longitude, an alert is shown, but the calculation continues
                                // with the entered value. The comparison is exact on doubles, so
                                // 5.5 against a returned 5 counts as different.
                                if (tv.Muigio(KD)!=hieuchinhPG) {
                                    AlertDialog.Builder alert = new AlertDialog.Builder(nautical_almanac.this);
                                    alert.setTitle(getString(R.string.THIENVAN_GIOMUId));
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alert.show();
                                }
                                //nhap mui gio
                                if (format_time ==0) {
                                    tv.tinhTg(Gio, ngayBTS, thangBTS, namBTS, KD, hieuchinhPG);
                                } else {
                                    tv.tinhTg(Gio, ngayBTS, thangBTS, namBTS, KD,0);
                                }
                                // tv.tinhTg leaves its results in TgNew, NgayNew, ThangNew and
                                // NamNew. These values, not the entered date, feed
                                // tv.Hc_Ac_MATTROIa.
                                double Tg = tv.TgNew;
                                //tinh vi tri
                                int ngayn = tv.NgayNew;
                                int thangn = tv.ThangNew;
                                int namn = tv.NamNew;
                                tv.Hc_Ac_MATTROIa(ngayn, thangn, namn, VDo, KD, Tg);
                                // All six strings are built here, because tv.TD_MATTROIa further
                                // down writes XvmtT and TmmtT again for sunrise and sunset.
                                String str_vi_do = tinh.ToStringLatDB(tv.XvmtT);
                                String str_gg = tinh.ToStringAngleA(tv.TmmtT);
                                String str_ggtg = tinh.ToStringAngleA(tv.TgmtT);
                                String strPv = tinh.ToStringAngleA(tv.AcmtT);
                                String strDc = tinh.ToStringAngleA(tv.HcmtT);
                                String strXKN = tinh.ToStringAngleA(tv.xknmtT);

                                // Each DecimalFormat("00") pads to two digits, so 5 gives "05" and
                                // 11.0 gives "11"; the five instances share one pattern.
                                DecimalFormat formatter = new DecimalFormat("00");
                                DecimalFormat formatter1 = new DecimalFormat("00");
                                DecimalFormat formatter2 = new DecimalFormat("00");
                                DecimalFormat formatter3 = new DecimalFormat("00");
                                DecimalFormat formatter4 = new DecimalFormat("00");

                                String strGio = formatter1.format(gioBTS);
                                String strPhut = formatter2.format(phutBTS);
                                String strGiay = formatter3.format(giayBTS);
                                String strNgay = formatter.format(ngayBTS);
                                String strThang = formatter4.format(thangBTS);
                                String strThongbao =getString(R.string.THIENVAN_VITRIQS);
                                String strtoado = strThongbao+" "+tinh.ToStringLatDB(VDo)+" ; "+tinh.ToStringLongDB(KD);
                                // Laid out as month/day/year with the entered date and spinner
                                // time, not the tinhTg-adjusted values.
                                String ngaygio = "Date : "+strThang+"/"+strNgay+"/"+namBTS+"  "+strGio+" : "+strPhut+" : "+strGiay;
                                String ngaygio1 = "Date : "+strThang+"/"+strNgay+"/"+namBTS;

                                /**
                                 * tinh tgian chieu sang
                                 */
                                double BMRis12, BMSet12, BMRis6, BMSet6, HHRis12, HHSet12;
                                double mtqkt;
                                // The six tv.BI_HOa calls differ only in the altitude (-12, -6 and
                                // the standard -0.833 degrees) and in mode 1 or 2. Mode 1 results
                                // are shown through Indicate_rise and mode 2 results through
                                // Indicate_set. All six take the entered date and the signed zone
                                // correction regardless of format_time.
                                BMRis12 = tv.BI_HOa(VDo, KD, ngayBTS, thangBTS, namBTS, -12.000, 1,hieuchinhPG);

                                BMRis6 = tv.BI_HOa(VDo,KD,ngayBTS,thangBTS,namBTS,-6.000,1,hieuchinhPG);
                                BMSet12 = tv.BI_HOa(VDo,KD,ngayBTS,thangBTS,namBTS,-12.000,2, hieuchinhPG);
                                BMSet6 = tv.BI_HOa(VDo,KD,ngayBTS,thangBTS,namBTS,-6.000,2, hieuchinhPG);
                                HHRis12 = tv.BI_HOa(VDo,KD,ngayBTS,thangBTS,namBTS,-0.833,1, hieuchinhPG);
                                HHSet12 = tv.BI_HOa(VDo,KD,ngayBTS,thangBTS,namBTS,-0.833,2, hieuchinhPG);

                                // LAY KQ TRANG MOC LAN
                                calMoon cm = new calMoon();
                                // Moon rise and set come back as ready-made strings in outstring1
                                // and outstring2 of this calMoon instance, which are read right
                                // after FindMoonRiseAndSetA.
                                cm.FindMoonRiseAndSetA(ngayBTS, thangBTS, namBTS, hieuchinhPG, KD, VDo);
                                String tranmoc, tranlan;
                                tranmoc = cm.outstring1;
                                tranlan = cm.outstring2;
                                // tv.MTQKT gets the same position, entered date and correction,
                                // and its result is formatted as a time by tinh.ToStringTimeA.
                                mtqkt = tv.MTQKT(VDo, KD, ngayBTS, thangBTS, namBTS, hieuchinhPG);

                                String strmtqkt = tinh.ToStringTimeA(mtqkt);
                               String formatTimes = String.valueOf(format_time);
                                String IndicateAll=" ";
                                String _MTM, _MTL;

                                // The first test leaves a blank indicator only when no result
                                // equals -1, and otherwise picks the Below message. The second
                                // test then switches to the Above message if any result equals -2,
                                // so -2 wins. For example, results -1, 5.2 and -2 end with the
                                // Above message.
                                if (BMRis12 != -1 && BMRis6 != -1 && BMSet12 != -1 && BMSet6 != -1 && HHSet12 != -1 && HHRis12 != -1) {
                                    _MTM = " ";
                                    _MTL = "";
                                }
                                else {
                                    _MTM = getString(R.string._MattroiNoKQ_Below);
                                    _MTL = "";
                                }
                                if (BMRis12 == -2 || BMRis6 == -2 || BMSet12 == -2 || BMSet6 == -2 || HHSet12 == -2 || HHRis12 == -2) {
                                    _MTM = getString(R.string._MattroiNoKQ_Above);
                                    _MTL = "";
                                }
                                IndicateAll = _MTM + _MTL;

                                //giai tuong mat troi moc va lan
                                double MTMOC1, MTLAN1;
                                // Sunrise and sunset bearings reuse the -0.833 degree times. A
                                // negative time means no event and yields "no rise" or "no set".
                                MTMOC1 = HHRis12;
                                MTLAN1 = HHSet12;
                                String GiaiTgMmoc, GiaiTgMlan;
                                // Đổi vi ddo sang RAD
                                double vdr = Math.toRadians(VDo);
                                double px12, px6, suy, dc;
                                double zMTM, zMTL, aMTM, aMTL;
                                Double aa12, aa6, aa;
                                // aa is a fixed angle in radians used in both bearing formulas
                                // below.
                                aa = Math.toRadians(0.8383333333333333);
                                int ngayMTM,thangMTM,namMTM,ngayMTL,thangMTL,namMTL;
                                double TgMTM, TgMTL;
                                if (MTMOC1 < 0)
                                {GiaiTgMmoc="no rise";}
                                else {
                                    // The rise time goes through tv.tinhTg with the signed
                                    // correction, even when format_time is 1. Its adjusted date
                                    // and time go into tv.TD_MATTROIa, whose XvmtT and TmmtT are
                                    // read immediately afterwards.
                                    tv.tinhTg(MTMOC1, ngayBTS, thangBTS, namBTS, KD, hieuchinhPG);
                                    TgMTM = tv.TgNew;
                                    ngayMTM=tv.NgayNew;
                                    thangMTM = tv.ThangNew;
                                    namMTM = tv.NamNew;
                                    tv.TD_MATTROIa(ngayMTM, thangMTM, namMTM,KD, TgMTM);
                                    // vi tri mtr moc , le
                                    aMTM = tv.XvmtT; // X mt roi moc
                                    zMTM = tv.TmmtT; // Tm mt roi moc
                                    aa12 = aMTM;
                                    // Công thức tìm px cho mặt trời moc
                                    suy = Math.sin(Math.toRadians(aa12)) + (Math.sin(aa) * Math.sin(vdr));
                                    // px = acos((sin XvmtT + sin aa · sin lat) / (cos aa · cos
                                    // lat)), converted to degrees. For example, at latitude 0 with
                                    // XvmtT 0 the ratio is 0 and px is 90. When the quotient falls
                                    // outside [-1, 1], Math.acos returns NaN.
                                    dc = Math.cos(aa) * Math.cos(vdr);
                                    px12 = Math.acos(suy / dc);
                                    aa6 = zMTM; // Tm mt roi moc
                                    px6 = Math.toDegrees(px12);
                                    // When TmmtT is below 180 the bearing becomes 360 - px, so the
                                    // 90 example becomes 270. The value is then rounded by
                                    // tinh.LAMTRON(px6, 10) and given a degree sign.
                                    if (aa6 < 180) {
                                        px6 = 360 - px6;
                                    }
                                    GiaiTgMmoc = Double.valueOf(tinh.LAMTRON(px6, 10)).toString() + "\u00BA";
                                }
                                if (MTLAN1 < 0)
                                {GiaiTgMlan="no set";}
                                else {
                                    // Sunset repeats the sunrise steps with the -0.833 degree set
                                    // time, including the 360 - px flip when TmmtT is under 180.
                                    tv.tinhTg(MTLAN1, ngayBTS, thangBTS, namBTS, KD, hieuchinhPG);
                                    TgMTL = tv.TgNew;
                                    ngayMTL=tv.NgayNew;
                                    thangMTL = tv.ThangNew;
                                    namMTL = tv.NamNew;
                                    tv.TD_MATTROIa(ngayMTL, thangMTL, namMTL,KD, TgMTL);
                                    aMTL = tv.XvmtT; // X mt roi lan
                                    zMTL = tv.TmmtT; // Tm mt roi lan
                                    aa12 = aMTL;
                                    // Công thức tìm px cho mặt trời lan
                                    suy = Math.sin(Math.toRadians(aa12)) + (Math.sin(aa) * Math.sin(vdr));
                                    dc = Math.cos(aa) * Math.cos(vdr);
                                    px12 = Math.acos(suy / dc);
                                    aa6 = zMTL; // Tm mt roi lan
                                    px6 = Math.toDegrees(px12);
                                    if (aa6 < 180) {
                                        px6 = 360 - px6;
                                    }
                                    GiaiTgMlan = Double.valueOf(tinh.LAMTRON(px6, 10)).toString() + "\u00BA";

                                }
                                // The application object is cast to Globals, so the application
                                // class must be Globals or this line throws ClassCastException.
                                Globals globalVariables = ((Globals) nautical_almanac.this.getApplication());

                                String stRvitd1, stRvitd2, stRvitd3;

                                // Position and adjusted date and time are stored as String.valueOf
                                // text, so a latitude of -10.5 becomes "-10.5".
                                stRvitd1 = String.valueOf(VDo);
                                stRvitd2=String.valueOf(KD);
                                stRvitd3=String.valueOf(ngayn);
                                String stRvitd4,stRvitd5,stRvitd6;
                                stRvitd4=String.valueOf(thangn);
                                stRvitd5=String.valueOf(namn);
                                stRvitd6= String.valueOf(Tg);
                                //save giá trị cần dùng cho các phần sau vào globalVariable
                                globalVariables.setVdBTS(stRvitd1);
                                globalVariables.setKdBTS(stRvitd2);
                                globalVariables.setNgayBTSn(stRvitd3);
                                globalVariables.setThangBTSn(stRvitd4);
                                globalVariables.setNamBTSn(stRvitd5);
                                globalVariables.setTgBTS(stRvitd6);
                                // ket qua tính toán tgvt, gocmuc,...
                                globalVariables.setPv(strPv);
                                globalVariables.setDc(strDc);
                                globalVariables.setGg(str_gg);
                                globalVariables.setXv(str_vi_do);
                                globalVariables.setStrToado(strtoado);
                                globalVariables.setNgaygioQS(ngaygio);
                                // Each twilight and rise/set time is stored as text, with negative
                                // codes turned into "no rise" or "no set".
                                globalVariables.setTc_bmhh(Indicate_rise(BMRis12));
                                globalVariables.setTc_bmdd(Indicate_rise(BMRis6));
                                globalVariables.setTc_hhhh(Indicate_set(BMSet12));
                                globalVariables.setTc_hhdd(Indicate_set(BMSet6));
                                globalVariables.setTc_mtmoc(Indicate_rise(HHRis12));
                                globalVariables.setTc_mtlan(Indicate_set(HHSet12));
                                //mat trang
                                globalVariables.setTc_trangmoc(tranmoc);
                                globalVariables.setTc_tranglan(tranlan);
                                globalVariables.set_indicate(IndicateAll);
                                //mtqkt
                                globalVariables.setTc_MTQKT(strmtqkt);
                                globalVariables.setNgaygioQSn(ngaygio1);
                                globalVariables.setTime_format(formatTimes);
                                globalVariables.setGgtg(str_ggtg);
                                globalVariables.setStrPsunrise(GiaiTgMmoc);
                                globalVariables.setStrPsunset(GiaiTgMlan);
                                globalVariables.setXkn(strXKN);
                                // almanac is started only after every setter above has run, so the
                                // whole set is in Globals before that screen opens.
                                Intent intent = new Intent(nautical_almanac.this, almanac.class);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception E) {
                    }
                }
            }
        });

        // nhan nut xoa toa do
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the input through XoaDL.
                XoaDL();
            }
        });
    }

    /**
     * Any negative value, such as the -1 and -2 codes from BI_HOa, becomes "no rise". Zero or more
     * is formatted by tinh.ToStringTimeA, so 0 is shown as a time.
     */
    private String Indicate_rise(double tc)
    {
        String stringtc;
        if (tc < 0)
            stringtc = "no rise";
        else stringtc = tinh.ToStringTimeA(tc);
        return stringtc;
    }
    /**
     * Same rule as Indicate_rise, with "no set" for negative values.
     */
    private String Indicate_set(double tc)
    {
        String stringtc;
        if (tc <0)
            stringtc = "no set";
        else stringtc = tinh.ToStringTimeA(tc);
        return stringtc;
    }

    /**
     * The time spinners go to position 0 and the text boxes are emptied. Clearing a filled
     * coordinate field fires its watcher and sets tieptuc to false. The sign spinners, format and
     * date are left as they were.
     */
    private void XoaDL() {
        BTS_spinGIO.setSelection(0);
        BTS_spinPHUT.setSelection(0);
        BTS_spinGIAY.setSelection(0);
        edvd_do.setText("");
        edvd_phut.setText("");
        edvd_giay.setText("");
        edkd_do.setText("");
        edkd_phut.setText("");
        edkd_giay.setText("");
        edMUIGIO_gio.setText("");
        edMUIGIO_phut.setText("");
    }

    // khoi tao
    private void khoitao() {

        // Views are looked up first, since xoaDLa and every listener below use these references.
        BTS_spinVD = (Spinner) findViewById(R.id.spinBTS_VD);
        BTS_spinKD = (Spinner) findViewById(R.id.spinBTS_KD);
        BTS_spinGIO = (Spinner) findViewById(R.id.spinBTS_GIO);
        BTS_spinPHUT = (Spinner) findViewById(R.id.spinBTS_PHUT);
        BTS_spinGIAY = (Spinner) findViewById(R.id.spinBTS_GIAY);
        BTS_spinMUIGIO = (Spinner) findViewById(R.id.spinBTS_MUIGIO);
        BTS_spinTime = (Spinner) findViewById(R.id.spinBTS_Time);

        edvd_do = (EditText) findViewById(R.id.editTextBTS_VD_do);
        edvd_phut = (EditText) findViewById(R.id.editTextBTS_VD_ph);
        edvd_giay = (EditText) findViewById(R.id.editTextBTS_VD_gi);
        edkd_do = (EditText) findViewById(R.id.editTextBTS_KD_do);
        edkd_phut = (EditText) findViewById(R.id.editTextBTS_KD_ph);
        edkd_giay = (EditText) findViewById(R.id.editTextBTS_KD_gi);

        tvDate = (TextView) findViewById(R.id.textViewBTS_dateT);
        tvFormatTime = (TextView) findViewById(R.id.textViewFormatTime);
        datePicker = (DatePicker) findViewById(R.id.LichBTSa);

        edMUIGIO_gio = (EditText) findViewById(R.id.editTextBTS_MUIGIO_gio);
        edMUIGIO_phut = (EditText) findViewById(R.id.editTextBTS_MUIGIO_ph);

        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonBTS_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonBTS_reset);

        edMUIGIO_gio.setSelectAllOnFocus(true);
        edMUIGIO_phut.setSelectAllOnFocus(true);

        edvd_do.setSelectAllOnFocus(true);
        edvd_phut.setSelectAllOnFocus(true);
        edvd_giay.setSelectAllOnFocus(true);
        edkd_do.setSelectAllOnFocus(true);
        edkd_phut.setSelectAllOnFocus(true);
        edkd_giay.setSelectAllOnFocus(true);
        // xoaDLa registers the watchers before this method sets any coordinate text. From here on,
        // every change to a coordinate field, whether typed or set in code, sets tieptuc to false.
        xoaDLa();
        Calendar c = Calendar.getInstance();
        namBTS = c.get(Calendar.YEAR);
        thangBTS = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, but it is overwritten on the next line: the default date
        // becomes day 21 of month 6 in the current year.
        ngayBTS = c.get(Calendar.DAY_OF_MONTH);
        // dat lai ngay mac dinh co the thay doi o day
        ngayBTS = 21 ;thangBTS = 6;
        DecimalFormat krf = new DecimalFormat("00");
        String strSTT_Ngay = krf.format(ngayBTS);
        String strSTT_Thang = krf.format(thangBTS);
        // The label shows month/day/year padded to two digits, for example 06/21/ followed by the
        // year.
        tvDate.setText(strSTT_Thang + "/" + strSTT_Ngay + "/" + namBTS);
        // DatePicker months are zero-based, so thangBTS - 1 is passed in and the listener adds 1
        // back, keeping thangBTS 1-based. For example, picking June gives monthOfYear 5 and
        // thangBTS 6.
        datePicker.init(namBTS, thangBTS - 1, ngayBTS,
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                        namBTS = year;
                        thangBTS = monthOfYear + 1 ;
                        ngayBTS = dayOfMonth;
                        DecimalFormat krf = new DecimalFormat("00");
                        String strSTT_Ngay = krf.format(ngayBTS);
                        String strSTT_Thang = krf.format(thangBTS);
                        tvDate.setText(strSTT_Thang + "/" + strSTT_Ngay + "/" + namBTS);
                    }
                });
        // TIME FORMAT
        String[] timeF = getResources().getStringArray(R.array.lblTimeFormat);
        ArrayAdapter<String> ad_timeF = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, timeF);
        ad_timeF.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        BTS_spinTime.setAdapter(ad_timeF);
        // The spinner starts on position 1, and format_time is set to match without waiting for
        // the listener.
        BTS_spinTime.setSelection(1);  //set 0 or 1 for choise format_time
        format_time = 1;
        BTS_spinTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 selects format 0 and position 1 selects format 1, each with its own
                // label; any other position only changes the time.
                switch (position) {
                    case 0:
                        tvFormatTime.setText(getString(R.string.THIENVAN_GIOMUI));
                        format_time = 0;
                        break;
                    case 1:
                        tvFormatTime.setText(getString(R.string.THIENVAN_GIOMUIa));
                        format_time = 1;
                        break;
                }
                // Every format selection moves the time spinners to positions 11, 22 and 33. Their
                // listeners then set gioBTS, phutBTS and giayBTS to those numbers, so after a
                // format selection the time reads 11:22:33 until it is changed.
                BTS_spinGIO.setSelection(11);
                BTS_spinPHUT.setSelection(22);
                BTS_spinGIAY.setSelection(33);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // The latitude spinner shows tv.arrVD, and BTS_tenVD is preset to +1 to match the initial
        // position 0 without waiting for the listener.
        ArrayAdapter<String> adapter_vd_nam = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tv.arrVD);
        adapter_vd_nam.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        BTS_spinVD.setAdapter(adapter_vd_nam);
        BTS_spinVD.setSelection(0);
        BTS_tenVD = 1;

        // KINH DO
        ArrayAdapter<String> adapter_kd_nam = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tv.arrKD);
        adapter_kd_nam.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        BTS_spinKD.setAdapter(adapter_kd_nam);
        BTS_spinKD.setSelection(0);
        BTS_tenKD = 1;

        // MUI GIO

        BTS_spinMUIGIO.setAdapter(adapter_kd_nam);
        BTS_spinMUIGIO.setSelection(0);
        BTS_tenMUIGIO = 1;

        // GIO GMT
        ArrayAdapter<String> adapter_GIO = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tv.arrGIO);
        adapter_GIO.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        BTS_spinGIO.setAdapter(adapter_GIO);
        // The hour, minute and second spinners start at the current clock values. This relies on
        // their listeners taking the position itself as the value, with tv.arrGIO for hours and
        // tv.arrPvaG for both minutes and seconds.
        BTS_spinGIO.setSelection(c.get(Calendar.HOUR_OF_DAY));

        // PHUT
        ArrayAdapter<String> adapter_PHUT = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tv.arrPvaG);
        adapter_PHUT.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        BTS_spinPHUT.setAdapter(adapter_PHUT);
        BTS_spinPHUT.setSelection(c.get(Calendar.MINUTE));

        // GIAY
        ArrayAdapter<String> adapter_GIAY = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tv.arrPvaG);
        adapter_GIAY.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        BTS_spinGIAY.setAdapter(adapter_GIAY);
        BTS_spinGIAY.setSelection(c.get(Calendar.SECOND));

        // nhan vi do
        BTS_spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch (position) {
                    case 0:
                        BTS_tenVD = 1;
                        break;
                    case 1:
                        BTS_tenVD = -1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Nothing selected sets the multiplier to 0, which makes the signed latitude 0 in
                // the next calculation.
                BTS_tenVD = 0;
            }
        });
        // nhan kinh do
        BTS_spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch (position) {
                    case 0:
                        BTS_tenKD = 1;
                        break;
                    case 1:
                        BTS_tenKD = -1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                BTS_tenKD = 0;
            }

        });

        // nhan gio
        BTS_spinGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position is the hour itself, so position 14 gives 14. Minutes and seconds
                // below follow the same rule, and nothing selected gives 0.
                gioBTS = position;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                gioBTS = 0;
            }
        });

        // nhan phut
        BTS_spinPHUT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                phutBTS = position;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                phutBTS = 0;
            }
        });
        // nhan giay
        BTS_spinGIAY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                giayBTS = position;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                giayBTS = 0;
            }

        });
        //nhan muigio
        BTS_spinMUIGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch (position) {
                    case 0:
                        BTS_tenMUIGIO = 1;
                        break;
                    case 1:
                        BTS_tenMUIGIO = -1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                BTS_tenMUIGIO = 0;
            }
        });
        // tinh.ImageTayTinh and tinh.ImageTayReset receive the two image buttons once all
        // listeners are in place.
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }
    // doc so tu o nhap, o trong thi dat 0
    private double NhanDL(EditText text) {
        // An empty field is written back as "0" and read as 0; for a coordinate field that
        // write-back is a text change, so it sets tieptuc to false. Other text goes to
        // Double.parseDouble, which throws NumberFormatException for input such as "12,5". No
        // range check is done here.
        double result;
        if (text.getText().toString().isEmpty()) {
            text.setText("0");
            result = 0;
        } else {

            result = Double.parseDouble(text.getText().toString());
        }
        return result;
    }
    // danh dau khi du lieu toa do bi thay doi
    private void xoaDLa() {
        // Only the six latitude and longitude fields get watchers; the zone fields do not. Each
        // watcher clears tieptuc on any text change, and its before and after callbacks do
        // nothing.
        EditText[] list = {edvd_do, edvd_phut, edvd_giay, edkd_do, edkd_phut, edkd_giay
        };

        for (EditText edTxt : list) {
            edTxt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    tieptuc = false;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

}
