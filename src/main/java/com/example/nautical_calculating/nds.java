/*
 * Identifies a star from an observed azimuth and altitude. The user enters latitude, longitude,
 * date, time and an optional time zone, and calc compares each catalog star's computed position
 * with the observation. initViews wires every input so that any change hides the result row, which
 * keeps a shown result tied to the inputs that produced it. calc calls tv.tinhTg, then tv.HO_DAMa,
 * then tv.Hc_Ac_SAO once per star, and writes the last matching star into tvTensao. Tapping that
 * text opens StarsImage only after a run that found a match.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class nds extends AppCompatActivity {
    Spinner NDS_spinVD, NDS_spinKD, NDS_spinGIO, NDS_spinPHUT, NDS_spinGIAY,
            NDS_spinMUIGIO;
    ImageButton imageButtonTinh, imageButtonReset;
    TextView tvTensao;
    TextView tvDate;
    TextView tvFormatTime;

    private EditText edvd_do, edvd_phut, edvd_giay, edkd_do, edkd_phut, edkd_giay,
            edpv, eddc, edMUIGIO_gio, edMUIGIO_phut;
    /**
     * Sign multipliers for latitude, longitude and time zone. Spinner position 0 gives 1 and
     * position 1 gives -1. When nothing is selected the multiplier is 0, which zeroes the matching
     * value in calc.
     */
    int NDS_tenVD = 0, NDS_tenKD = 0, NDS_tenMUIGIO = 0;
    /**
     * Date parts with a 1-based month; the picker's 0-based month is shifted on every read and
     * write. format_time is 0 in zone-time mode and 1 otherwise, as chosen by NDS_spinTime.
     */
    private int namNDS, thangNDS, ngayNDS, format_time;
    /**
     * Filled from spinner positions, not from item text, so position 11 gives 11.
     */
    private double gioNDS, phutNDS, giayNDS;
    private Spinner NDS_spinTime;
    private DatePicker datePicker;

    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    /**
     * Index of the last matched star. calc sets it to -1 first, so after a run with no match a tap
     * on tvTensao does nothing.
     */
    int STTimage;
    Tv tv = new Tv();
    private LinearLayout lineMUIGIO, lineKQ;
    TinhToan tinh = new TinhToan();

    /**
     * The context returned by LocaleHelper.onAttach becomes the base context, so the getString and
     * getResources calls in this activity go through it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nds);


        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV11));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the listeners below, because it assigns imageButtonTinh,
        // imageButtonReset and tvTensao.
        initViews();
        tv.makeListStarsImage();

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetFields();
            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calc();
            }
        });
        tvTensao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (STTimage >= 0) {
                    Intent i = new Intent(nds.this, StarsImage.class);
                    startActivity(i);
                }
            }
        });
    }//onCreate

    private void calc() {
        dsSAO dssao;
        // Resetting here stops a run with no match from keeping the previous star's index.
        STTimage = -1;
        // Chooses tv.LAPDSSAO or tv.LAPDSSAO_ENG by the current locale language before any catalog
        // entry is read.
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            tv.LAPDSSAO();
        } else {
            tv.LAPDSSAO_ENG();
        }
        try {

            // Degrees, minutes and seconds become decimal degrees, e.g. 10, 30, 36 gives 10 + 0.5
            // + 0.01 = 10.51. The sign is applied after the sum, so all three parts share it.
            double Vd = tinh.NhanDLv(edvd_do) + tinh.NhanDLv(edvd_phut) / 60 + tinh.NhanDLv(edvd_giay) / 3600;
            Vd *= NDS_tenVD;
            double Kd = tinh.NhanDLv(edkd_do) + tinh.NhanDLv(edkd_phut) / 60 + tinh.NhanDLv(edkd_giay) / 3600;
            Kd *= NDS_tenKD;
            double Pv = tinh.NhanDLv(edpv);
            // Azimuths above 360 wrap and the wrapped value is written back to the field, e.g. 370
            // becomes 10. A value of exactly 360 is kept as it is.
            if (Pv > 360) {
                Pv = Pv % 360;
                edpv.setText(Pv + " ");
            }
            double Dc = tinh.NhanDLv(eddc);
            // Decimal hours from the spinners, e.g. 11, 22, 33 gives 11 + 0.3667 + 0.0092 ≈
            // 11.376.
            double G = gioNDS + phutNDS / 60 + giayNDS / 3600;
            double MuiGio = tinh.NhanDLv(edMUIGIO_gio) + tinh.NhanDLv(edMUIGIO_phut) / 60;
            MuiGio *= NDS_tenMUIGIO;
            // With a positive sign the zone is capped at 13. Otherwise any magnitude over 12
            // becomes -12. For example, 14 east becomes 13 and 14 west becomes -12, and both
            // fields are rewritten to show the cap.
            if (NDS_tenMUIGIO > 0) {
                if (MuiGio > 13) {
                    edMUIGIO_gio.setText(" 13");
                    edMUIGIO_phut.setText(" 0");
                    MuiGio = 13;
                }
            } else {
                if (Math.abs(MuiGio) > 12) {
                    edMUIGIO_gio.setText(" 12");
                    edMUIGIO_phut.setText(" 0");
                    MuiGio = -12;
                }
            }
            // Only in zone-time mode, a value from tv.Muigio(Kd) that differs from the entered
            // zone raises a dialog. The dialog only informs the user, and calc goes on with the
            // entered zone.
            if (tv.Muigio(Kd) != MuiGio) {
                if (format_time == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.THIENVAN_GIOMUId));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
            // In zone-time mode the entered zone is passed to tv.tinhTg; in the other mode 0 is
            // passed.
            if (format_time == 0)
                tv.tinhTg(G, ngayNDS, thangNDS, namNDS, Kd, MuiGio);
            else
                tv.tinhTg(G, ngayNDS, thangNDS, namNDS, Kd, 0);
            // tinhTg returns nothing; calc reads its results from tv's fields, and this adjusted
            // date and time feed HO_DAMa.
            double Gnew = tv.TgNew;
            int nNew = tv.NgayNew, tNew = tv.ThangNew, nmNew = tv.NamNew;

            tv.HO_DAMa(nNew, tNew, nmNew, Kd, Gnew);
            // Read after HO_DAMa and passed unchanged to every Hc_Ac_SAO call below.
            double Ts = tv.TmxpT;

            // Each entry's catalog values go to Hc_Ac_SAO with latitude, year and Ts. The results
            // in tv then overwrite the entry, including TSO and XVSO, so the matching loop below
            // reads computed values, not catalog ones.
            for (int t = 0; t < tv.arrayListSAO.size(); t++) {
                dssao = new dsSAO();
                dssao = tv.arrayListSAO.get(t);
                tv.Hc_Ac_SAO(dssao.getTSO(), dssao.getDTSO(), dssao.getXVSO(), dssao.getDXVSO(), Vd, nmNew, Ts);
                dssao.setAcSAO(tv.AcsT);
                dssao.setHcSAO(tv.HcsT);
                dssao.setXVSO(tv.XvsT);
                dssao.setTSO(tv.TmsT);
                dssao.setXKNs(tv.XKNsT);
            }

            // Shown as-is when no entry matches.
            String strChuoi = "identification failed";
            for (int t = 0; t < tv.arrayListSAO.size(); t++) {
                dssao = new dsSAO();
                dssao = tv.arrayListSAO.get(t);
                // An entry matches when the azimuth is within 3 and the altitude within 1 of its
                // computed values. For example, Pv 125 and Dc 40 match Ac 123 and Hc 40.5. A later
                // match overwrites an earlier one, so the last match in list order wins.
                if ((Pv <= dssao.getAcSAO() + 3) && (Pv >= dssao.getAcSAO() - 3) && (Dc <= dssao.getHcSAO() + 1) && (Dc >= dssao.getHcSAO() - 1)) {
                    String bb = tinh.ToStringAngleA(dssao.getTSO());
                    String bc = tinh.ToStringLatDB(dssao.getXVSO());
                    String xk = tinh.ToStringAngleA(dssao.getXKNs());
                    strChuoi = dssao.getTENSAO() + "\n" +
                            getString(R.string.THIENVAN_GOCGIOa) + " " + bb + " \n" + getString(R.string.THIENVAN_XICHVIa) + " " + bc + "\n" + getString(R.string.THIENVAN_XICHKINH) + " " + xk + "\n \n [ ☺ View ]\n";
                    // The index comes from the star name through tinh.tachso. It is kept here for
                    // the tap check and also stored on the Globals application object.
                    STTimage = tinh.tachso(dssao.getTENSAO());
                    ((Globals) this.getApplication()).setSttImage(STTimage);
                }
            }
            // Reached only if no step above threw. If any step throws, the catch leaves tvTensao
            // and the result row unchanged.
            tvTensao.setText(strChuoi);
            lineKQ.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

    }

    /**
     * Sets the time spinners to position 0 (their listeners then set the time fields) and clears
     * the position and observation fields. It leaves the date, time mode, sign spinners and zone
     * fields as they are, and hides the result.
     */
    private void resetFields() {
        NDS_spinGIO.setSelection(0);
        NDS_spinPHUT.setSelection(0);
        NDS_spinGIAY.setSelection(0);
        edvd_do.setText("");
        edvd_phut.setText("");
        edvd_giay.setText("");
        edkd_do.setText("");
        edkd_phut.setText("");
        edkd_giay.setText("");
        edpv.setText("");
        eddc.setText("");
        lineKQ.setVisibility(View.GONE);
    }

    private void initViews() {
        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonNDS_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonNDS_reset);
        NDS_spinVD = (Spinner) findViewById(R.id.spinNDS_VD);
        NDS_spinKD = (Spinner) findViewById(R.id.spinNDS_KD);
        NDS_spinGIO = (Spinner) findViewById(R.id.spinNDS_GIO);
        NDS_spinPHUT = (Spinner) findViewById(R.id.spinNDS_PHUT);
        NDS_spinGIAY = (Spinner) findViewById(R.id.spinNDS_GIAY);
        NDS_spinMUIGIO = (Spinner) findViewById(R.id.spinNDS_MUIGIO);
        edvd_do = (EditText) findViewById(R.id.editTextNDS_VD_do);
        edvd_phut = (EditText) findViewById(R.id.editTextNDS_VD_ph);
        edvd_giay = (EditText) findViewById(R.id.editTextNDS_VD_gi);
        edkd_do = (EditText) findViewById(R.id.editTextNDS_KD_do);
        edkd_phut = (EditText) findViewById(R.id.editTextNDS_KD_ph);
        edkd_giay = (EditText) findViewById(R.id.editTextNDS_KD_gi);
        edpv = (EditText) findViewById(R.id.editTextNDS_Phuongvi);
        eddc = (EditText) findViewById(R.id.editTextNDS_Docao);
        tvDate = (TextView) findViewById(R.id.textViewNDS_dateT);
        tvFormatTime = (TextView) findViewById(R.id.textViewNDS_FormatTime);
        edMUIGIO_gio = (EditText) findViewById(R.id.editTextNDS_MUIGIO_gio);
        edMUIGIO_phut = (EditText) findViewById(R.id.editTextNDS_MUIGIO_ph);
        NDS_spinTime = (Spinner) findViewById(R.id.spinNDS_Time);
        lineMUIGIO = (LinearLayout) findViewById(R.id.LineNDS_MUIGIO);
        lineKQ = (LinearLayout) findViewById(R.id.LineNDS);
        // Stays hidden until a calc run succeeds.
        lineKQ.setVisibility(View.GONE);
        tvTensao = (TextView) findViewById(R.id.textViewNDS_TENSAO);

        // Focusing a field selects its text, so typing replaces the old value.
        edMUIGIO_gio.setSelectAllOnFocus(true);
        edMUIGIO_phut.setSelectAllOnFocus(true);
        edvd_do.setSelectAllOnFocus(true);
        edvd_phut.setSelectAllOnFocus(true);
        edvd_giay.setSelectAllOnFocus(true);
        edkd_do.setSelectAllOnFocus(true);
        edkd_phut.setSelectAllOnFocus(true);
        edkd_giay.setSelectAllOnFocus(true);
        edpv.setSelectAllOnFocus(true);
        eddc.setSelectAllOnFocus(true);

        addResetWatchers();

        datePicker = (DatePicker) findViewById(R.id.LichNDSa);
        // The current day and month are read and then replaced by 21 and 6, so the form starts on
        // day 21 of month 6 of the current year.
        Calendar mcurrentDate = Calendar.getInstance();
        namNDS = mcurrentDate.get(Calendar.YEAR);
        thangNDS = mcurrentDate.get(Calendar.MONTH);
        ngayNDS = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        ngayNDS = 21;
        thangNDS = 6;
        NumberFormat f = new DecimalFormat("00");
        String ngay = f.format(ngayNDS);
        String thang = f.format(thangNDS);
        // Shown as month/day/year with two digits each, e.g. 06/21 followed by the year.
        tvDate.setText(thang + "/" + ngay + "/" + namNDS);
        // The picker takes a 0-based month, hence thangNDS - 1 here and month + 1 in the listener.
        datePicker.init(namNDS, thangNDS - 1, ngayNDS, new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                namNDS = year;
                thangNDS = month + 1;
                ngayNDS = day;
                NumberFormat f = new DecimalFormat("00");
                String ngay = f.format(ngayNDS);
                String thang = f.format(thangNDS);
                tvDate.setText(thang + "/" + ngay + "/" + namNDS);
                lineKQ.setVisibility(View.GONE);
            }
        });

        String[] items = getResources().getStringArray(R.array.lblTimeFormat);

        ArrayAdapter<String> spinTime = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        spinTime.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        NDS_spinTime.setAdapter(spinTime);
        NDS_spinTime.setSelection(1);
        // Set directly to match the initial selection, so format_time is correct before the
        // listener first fires.
        format_time = 1;
        NDS_spinTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is zone time and shows the zone input row; position 1 hides it. Both
                // hide any old result.
                switch (position) {
                    case 0:
                        tvFormatTime.setText(getString(R.string.THIENVAN_GIOMUI));
                        format_time = 0;
                        lineMUIGIO.setVisibility(View.VISIBLE);
                        lineKQ.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvFormatTime.setText(getString(R.string.THIENVAN_GIOMUIa));
                        format_time = 1;
                        lineMUIGIO.setVisibility(View.GONE);
                        lineKQ.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The sign spinners start at position 0, and each matching multiplier is set to 1 directly
        // to agree with that selection.
        ArrayAdapter<String> adapterArrTV_VD = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_dropdown_item, tv.arrVD);
        adapterArrTV_VD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        NDS_spinVD.setAdapter(adapterArrTV_VD);
        NDS_spinVD.setSelection(0);
        NDS_tenVD = 1;

        ArrayAdapter<String> adapterArrTV_KD = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_dropdown_item, tv.arrKD);
        adapterArrTV_KD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        NDS_spinKD.setAdapter(adapterArrTV_KD);
        NDS_spinKD.setSelection(0);
        NDS_tenKD = 1;

        // Reuses the longitude adapter, so the zone sign spinner shows the same two labels.
        NDS_spinMUIGIO.setAdapter(adapterArrTV_KD);
        NDS_spinMUIGIO.setSelection(0);
        NDS_tenMUIGIO = 1;

        //giờ
        ArrayAdapter<String> adapterArrTV_GIO = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tv.arrGIO);
        adapterArrTV_GIO.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        NDS_spinGIO.setAdapter(adapterArrTV_GIO);
        // The initial time is 11:22:33, because each listener stores the position itself.
        NDS_spinGIO.setSelection(11);

        //phút
        ArrayAdapter<String> adapterArrTV_Phut = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_dropdown_item, tv.arrPvaG);
        adapterArrTV_Phut.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        NDS_spinPHUT.setAdapter(adapterArrTV_Phut);
        NDS_spinPHUT.setSelection(22);

        //giây
        ArrayAdapter<String> adapterArrTV_Giay = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_dropdown_item, tv.arrPvaG);
        adapterArrTV_Giay.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        NDS_spinGIAY.setAdapter(adapterArrTV_Giay);
        NDS_spinGIAY.setSelection(33);

        NDS_spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 change the sign; any other position keeps the previous
                // value, but the result is still hidden.
                switch (position) {
                    case 0:
                        NDS_tenVD = 1;
                        break;
                    case 1:
                        NDS_tenVD = -1;
                        break;
                }
                lineKQ.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                NDS_tenVD = 0;
            }
        });

        NDS_spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        NDS_tenKD = 1;
                        break;
                    case 1:
                        NDS_tenKD = -1;
                        break;
                }
                lineKQ.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                NDS_tenKD = 0;
            }
        });

        NDS_spinMUIGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        NDS_tenMUIGIO = 1;
                        break;
                    case 1:
                        NDS_tenMUIGIO = -1;
                        break;
                }
                lineKQ.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                NDS_tenMUIGIO = 0;
            }
        });
        NDS_spinGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position is the hour value.
                gioNDS = position;
                lineKQ.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                gioNDS = 0;
            }
        });
        NDS_spinPHUT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                phutNDS = position;
                lineKQ.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                phutNDS = 0;
            }
        });
        NDS_spinGIAY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                giayNDS = position;
                lineKQ.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                giayNDS = 0;
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow acts like the back button; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Gives each listed field a watcher that hides the result row on any text change.
     */
    private void addResetWatchers() {
        EditText[] editTexts = {edvd_do, edvd_phut, edvd_giay, edkd_do, edkd_phut, edkd_giay,
                edpv, eddc, edMUIGIO_gio, edMUIGIO_phut, edMUIGIO_gio, edMUIGIO_phut};
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    lineKQ.setVisibility(View.GONE);
                }

                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
