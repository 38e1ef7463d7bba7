/*
 * Collects the inputs for a star sight: assumed latitude and longitude, UTC time, sextant altitude
 * with its corrections, temperature and pressure, plus an optional ship-motion block. It then
 * checks them and sends a computed array to the starlop_kq screen. onCreateView binds the views
 * and fills the star and hemisphere spinners, whose listeners keep vitriSAO, tenVD and tenKD
 * current. It also attaches the calculate handler, which reads the fields in a fixed order, stops
 * at the first bad value with a dialog, and then calls the Tv methods in sequence, since each one
 * reads results left in Tv by the previous call. Editing the seconds field of the sextant altitude
 * or of the latitude clears tieptuc, and after that the calculate button opens ws instead of
 * computing.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class starlopFragment extends Fragment {
    /**
     * Bundle keys used by byBundleArr and byBundle: the inner Bundle goes into the Intent under
     * BUNDLE, and inside it TITLE holds a text label and DESCRIPTION holds the payload.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    ImageButton imageButtonTinh, imageButtonReset;
    TextView tvTDD;
    /**
     * A single Tv instance whose star list and output fields (TmxpT, HcsT, AcsT) are read back
     * after each call, so its methods must run in the order used in the calculate handler.
     */
    Tv tv = new Tv();
    TinhToan tinh = new TinhToan();

    EditText edVDdo,edVDph, edVDgi, edKDdo, edKDph, edKDgi, edGioUTC, edPhutUTC, edGiayUTC,
            edOCdo, edOCph, edOCgi, edHTT, edVT, edTime,edDCM, edIvS, edND, edAS;

    private DatePicker datePicker;
    /**
     * Date used in the calculation; thang is kept 1-based while DatePicker counts months from 0,
     * hence the -1 when initialising the picker and the +1 in its listener.
     */
    private int nam, thang, ngay;
    /**
     * Index into tv.arrayListSAO of the chosen star; it stays 0 until the spinner reports a
     * selection.
     */
    private int vitriSAO;
    CheckBox checkBox;
    LinearLayout linearLayout;

    Spinner spinnerSAO, spinVD, spinKD;
    private ArrayList<dsSAO> arraySAO;
    private CustomAdapterSAO customAdapter;
    /**
     * Cleared by the watchers from xoaDLa; once false, the calculate button opens ws instead of
     * computing, and nothing here sets it back to true.
     */
    boolean tieptuc = true;

    String[] dssao;
    String[] arrVD ={"N", "S"};
    String[] arrKD ={"E", "W"};

    /**
     * Hemisphere signs: 1 for N or E, -1 for S or W, and 0 when a spinner reports nothing
     * selected; they multiply the unsigned latitude and longitude.
     */
    int tenVD = 0, tenKD = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_starlop, container, false);
        datePicker = root.findViewById(R.id.Lich_sao);
        imageButtonTinh = root.findViewById(R.id.imagebuttonCALC_STAR_LOP);
        imageButtonReset = root.findViewById(R.id.imagebuttonRESET_STAR_LOP);

        tvTDD = root.findViewById(R.id.lblToadodau_StarLop);

        edVDdo = root.findViewById(R.id.editTextStarLop_VDdo);
        edVDph = root.findViewById(R.id.editTextStarLop_VDph);
        edVDgi = root.findViewById(R.id.editTextStarLop_VDgi);
        edKDdo = root.findViewById(R.id.editTextStarLop_KDdo);
        edKDph = root.findViewById(R.id.editTextStarLop_KDph);
        edKDgi = root.findViewById(R.id.editTextStarLop_KDgi);

        edGioUTC = root.findViewById(R.id.editTextStarLop_UTCgio);
        edPhutUTC = root.findViewById(R.id.editTextStarLop_UTCph);
        edGiayUTC = root.findViewById(R.id.editTextStarLop_UTCgi);

        edOCdo = root.findViewById(R.id.editTextStarLop_OCdo);
        edOCph = root.findViewById(R.id.editTextStarLop_OCph);
        edOCgi = root.findViewById(R.id.editTextStarLop_OCgi);

        spinnerSAO = root.findViewById(R.id.spinSAO_StarLop);
        spinVD = root.findViewById(R.id.spinStarLop_VD);
        spinKD = root.findViewById(R.id.spinStarLop_KD);
        linearLayout = root.findViewById(R.id.LineStarLop);

        checkBox = root.findViewById(R.id.checkBox_StarLop);

        edHTT = root.findViewById(R.id.editTextStarLop_HTT);
        edVT = root.findViewById(R.id.editTextStarLop_Vm);
        edTime = root.findViewById(R.id.editTextStarLop_Tm);
        edDCM = root.findViewById(R.id.editTextStarLop_dcm);
        edIvS = root.findViewById(R.id.editTextStarLop_IC);
        edND = root.findViewById(R.id.editTextStarLop_nhietdo);
        edAS = root.findViewById(R.id.editTextStarLop_Apsuat);

        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);
        edHTT.setSelectAllOnFocus(true);
        edVT.setSelectAllOnFocus(true);
        edTime.setSelectAllOnFocus(true);
        edDCM.setSelectAllOnFocus(true);
        edIvS.setSelectAllOnFocus(true);
        edND.setSelectAllOnFocus(true);
        edAS.setSelectAllOnFocus(true);
        edOCdo.setSelectAllOnFocus(true);
        edOCph.setSelectAllOnFocus(true);
        edOCgi.setSelectAllOnFocus(true);

        //Sua o giay OC hoac VD thi khong tinh nua
        xoaDLa();
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);

        //Lập Lịch
        Calendar calendar = Calendar.getInstance();
        // The year and month read here are overwritten just below, and the day is not stored, so
        // the picker always opens on the fixed values assigned next.
        nam = calendar.get(Calendar.YEAR);
        thang = calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        nam = 2022;
        thang = 6;
        ngay = 21;
        NumberFormat f = new DecimalFormat("00");
        f.format(ngay);
        f.format(thang);
        // Shows the starting date and registers the listener; the month is passed 0-based, and the
        // listener stores it back 1-based whenever the user picks a new date.
        datePicker.init(nam, thang - 1, ngay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int NAM, int THANG, int NGAY) {
                nam = NAM;
                thang = THANG + 1;
                ngay = NGAY;
                NumberFormat f = new DecimalFormat("00");
                f.format(ngay);
                f.format(thang);
            }
        });

//        DANH SÁCH SAO
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            //Tiếng Việt
            tv.LAPDSSAO();
        } else {
            //Tiếng Anh
            tv.LAPDSSAO_ENG();
        }

        // LAPDSSAO or LAPDSSAO_ENG must have filled tv.arrayListSAO before this loop. Names are
        // copied in list order, so spinner position i is the star at list index i, which is the
        // link vitriSAO depends on.
        dssao = new String[58];
        for (int i = 0; i < tv.arrayListSAO.size(); i++) {
            dsSAO sao = new dsSAO();
            sao = tv.arrayListSAO.get(i);
            dssao[i] = sao.getTENSAO();
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, dssao);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinnerSAO.setAdapter(arrayAdapter);

        // Preselects the fourth entry in the star list.
        spinnerSAO.setSelection(3);
        spinnerSAO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                vitriSAO = arg2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //Spinner VD
        ArrayAdapter<String> arrayAdapterVD = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arrVD);
        arrayAdapterVD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(arrayAdapterVD);
        spinVD.setSelection(0);
        // Set directly so that a tap before the listener fires still uses the sign of the
        // preselected N.
        tenVD =1;
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:tenVD = 1; break;
                    case 1:tenVD = -1; break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tenVD = 0;
            }
        });
        //Spinner KD
        ArrayAdapter<String> arrayAdapterKD = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arrKD);
        arrayAdapterKD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(arrayAdapterKD);
        spinKD.setSelection(0);
        // Set directly so that a tap before the listener fires still uses the sign of the
        // preselected E.
        tenKD =1;
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:tenKD = 1; break;
                    case 1:tenKD = -1; break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tenKD = 0;
            }
        });

        // Unchecking clears course, speed and time and hides their block; the handler reads these
        // fields only while the box is checked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBox.isChecked()){
                    linearLayout.setVisibility(View.VISIBLE);
                }
                else {
                    edHTT.setText("");
                    edVT.setText("");
                    edTime.setText("");
                    linearLayout.setVisibility(View.GONE);
                }
            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any edit to edOCgi or edVDgi has already cleared tieptuc, so from then on every
                // tap starts ws and returns.
                if (!tieptuc){
                    Intent intent = new Intent(getActivity(), ws.class);
                    startActivity(intent);
                    return;
                }
                // Any exception in this block, such as a NumberFormatException from non-numeric
                // text passed to Double.parseDouble, is caught at the end and ends the tap with no
                // message.
                try {

                    double icc = 0, dcm = 0;
                    double htt =0, vt = 0, tm = 0;

                    // A non-numeric value in edIvS is replaced with 0 so the calculation
                    // continues, whereas a bad temperature below stops it with a dialog.
                    if (!tinh.isNumber(edIvS.getText().toString())){
                        edIvS.setText("0");
                    }
                    icc = tinh.NhanDLv(edIvS);
                    dcm = tinh.NhanDLv(edDCM);

                    if (!tinh.isNumber(edND.getText().toString())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Thiết lập Tiêu đề
                        builder.setTitle("Error in value of temperature");
                        // Các tùy chọn trong hộp thoại
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        // Hiển thị hộp thoại
                        builder.show();
                        return;
                    }

                    double nd = tinh.NhanDLv(edND);
                    double ap = tinh.NhanDLv(edAS);

                    // Degrees, minutes and seconds become decimal degrees; for example 30° 15' 36"
                    // gives 30 + 0.25 + 0.01 = 30.26.
                    double OC = tinh.NhanDLv(edOCdo) + tinh.NhanDLv(edOCph) / 60 + tinh.NhanDLv(edOCgi) / 3600;
                    // Altitudes above 85 are rejected, while exactly 85 passes.
                    if (OC > 85) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Thiết lập Tiêu đề
                        builder.setTitle("Error in value of Sextant Altitude");
                        // Các tùy chọn trong hộp thoại
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        // Hiển thị hộp thoại
                        builder.show();

                        return;
                    }

//                    VD KD
                    double xVD = NhanDL(edVDdo);
                    double xVDph = NhanDL(edVDph);
                    double xVDgi = NhanDL(edVDgi);
                    // Only the degree field is reduced and written back, e.g. 95 becomes 5.
                    // Minutes can still push the total past 90: 89° 90' gives 90.5, which is
                    // rejected below.
                    if (xVD > 90){
                        xVD = xVD % 90;
                        edVDdo.setText("" + xVD);
                    }
                    double vx = xVD + xVDph / 60 + xVDgi / 3600;
                    if (vx > 90) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Thiết lập Tiêu đề
                        builder.setTitle("Error in value of latitude");
                        // Các tùy chọn trong hộp thoại
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        // Hiển thị hộp thoại
                        builder.show();
                        return;
                    }
                    // Applies the hemisphere sign, so a southern latitude becomes negative.
                    vx = vx * tenVD;

                    double yKD = NhanDL(edKDdo);
                    double yKDph = NhanDL(edKDph);
                    double yKDgi = NhanDL(edKDgi);
                    // Only the degree field is reduced and written back, e.g. 200 becomes 20; a
                    // total still above 180 is rejected below.
                    if (yKD > 180){
                        yKD = yKD % 180;
                        edKDdo.setText("" + yKD);
                    }
                    double ax = yKD + yKDph / 60 + yKDgi / 3600;
                    if (ax > 180) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Thiết lập Tiêu đề
                        builder.setTitle("Error in value of longtitude");
                        // Các tùy chọn trong hộp thoại
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        // Hiển thị hộp thoại
                        builder.show();
                        return;
                    }
                    // Applies the hemisphere sign, so a western longitude becomes negative.
                    ax = ax * tenKD;

//                    Thời gian UTC
                    double gio = NhanDL(edGioUTC);
                    double phut = NhanDL(edPhutUTC);
                    double giay = NhanDL(edGiayUTC);

                    // Hours, minutes and seconds become decimal hours; 24 h 30 m gives 24.5 and is
                    // rejected, while exactly 24 passes.
                    double tgUTC = gio + phut / 60 + giay / 3600;
                    if (tgUTC > 24) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Thiết lập Tiêu đề
                        builder.setTitle("Error in value of time");
                        // Các tùy chọn trong hộp thoại
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        // Hiển thị hộp thoại
                        builder.show();
                        return;
                    }

                    //Lập bảng lịch
                    dsSAO sao = new dsSAO();
                    // vitriSAO indexes the same list that filled the spinner, and the four values
                    // below come from that star's entry.
                    sao = tv.arrayListSAO.get(vitriSAO);
                    double tso = 0, dtso = 0, xvso = 0, dxvso = 0;
                    tso = sao.getTSO();
                    dtso = sao.getDTSO();
                    xvso = sao.getXVSO();
                    dxvso = sao.getDXVSO();

                    // HO_DAMa leaves its result in TmxpT, which Hc_Ac_SAO takes together with the
                    // star's values, the signed latitude and the year. Hc_Ac_SAO leaves its
                    // results in HcsT and AcsT, so these two calls cannot be swapped.
                    tv.HO_DAMa(ngay, thang, nam, ax, tgUTC);
                    double Tmxp = tv.TmxpT;
                    tv.Hc_Ac_SAO(tso, dtso, xvso, dxvso, vx, nam, Tmxp);
                    double hc = tv.HcsT;
                    double ach=tv.AcsT;

                    double hieuchinh;

                    // hieuchinh starts as what HIEUCHINH_DC_SAO returns for the sextant altitude,
                    // dcm, index value, temperature and pressure.
                    hieuchinh = tv.HIEUCHINH_DC_SAO(OC, dcm, icc, nd, ap);
                    if (checkBox.isChecked()) {
                        //Tinh do cao sai so TDD
                        htt = tinh.NhanDLv(edHTT);
                        // A course above 360 is reduced and written back, e.g. 370 becomes 10.
                        if(htt > 360){
                            htt = htt %360;
                            edHTT.setText("" + htt);
                        }
                        vt = tinh.NhanDLv(edVT);
                        tm = NhanDL(edTime);
                        // The time entry is multiplied by 60 before TDDC_ship, and that method's
                        // result is divided by 60 before it is added to hieuchinh.
                        tm *=60;
                        hieuchinh += tv.TDDC_ship(htt, vt, ach, tm)/60;
                    }
//                            TH hlv
                    double hlv = (hieuchinh - hc) * 60;
                    tinh.LAMTRON(ach, 100);
                    tinh.LAMTRON(hlv, 100);

                    String kqVx = tinh.ToStringAngleA(hc);
                    String kqAx = tinh.ToStringAngleA(hieuchinh);
                    String a1 = getString(R.string.lbltvHIEUDOCAO);
                    String chenhlech = getString(R.string.lbltvPHUONGVIa);

                        // A negative hc ends the tap with a dialog titled from lblKetqua, and the
                        // results screen is not opened.
                        if (hc < 0){
                            androidx.appcompat.app.AlertDialog.Builder ab = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                            ab.setTitle(getString(R.string.lblKetqua));
                            ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            ab.show();
                            return;
                        }
                        // Packed in this fixed order: signed latitude, signed longitude, hc,
                        // hieuchinh, hlv, ach, then the star index converted to double to fit the
                        // array.
                        double mangg[] = {vx, ax, hc, hieuchinh, hlv, ach, vitriSAO};
                        byBundleArr("Cu Tèo:", mangg);

                } catch (Exception e) {
                }
            }
        });
        return root;
    }
    /**
     * Returns 0 for an empty field and also writes "0" into it, so the user sees the value that
     * was used. Other text goes to Double.parseDouble, whose NumberFormatException reaches the
     * caller's catch.
     */
    private double NhanDL(EditText edt) {
        String dl = edt.getText().toString();
        if (dl.isEmpty()) {
            edt.setText("0");
            return 0;
        }
        return Double.parseDouble(edt.getText().toString());
    }

    /**
     * Starts starlop_kq with the label under TITLE and the result array under DESCRIPTION, both
     * inside a Bundle stored under BUNDLE.
     */
    private void byBundleArr(String nd, double[] hc) {
        Intent intent = new Intent(getActivity(), starlop_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, nd);
        bundle.putDoubleArray(DESCRIPTION, hc);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * Same as byBundleArr, except that DESCRIPTION holds a single string rather than a double
     * array.
     */
    private void byBundle(String nd, String hc) {
        Intent intent = new Intent(getActivity(), starlop_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, nd);
        bundle.putString(DESCRIPTION, hc);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * Attaches a watcher to each of the 19 input fields; all three of its callbacks have empty
     * bodies.
     */
    private void xoaDL(){
        EditText editText[]={edVDdo,edVDph, edVDgi, edKDdo, edKDph, edKDgi, edGioUTC, edPhutUTC, edGiayUTC,
                edOCdo, edOCph, edOCgi, edHTT, edVT, edTime,edDCM, edIvS, edND, edAS};
        for(int i=0; i < editText.length; i++){
            editText[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
    /**
     * Any text change in edOCgi or edVDgi clears tieptuc, including changes made by code, such as
     * NhanDL writing "0" into an empty edVDgi during a calculation.
     */
    private void xoaDLa(){
        EditText editText[]={edOCgi, edVDgi};
        for(int i=0; i < editText.length; i++){
            editText[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    tieptuc = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
}
