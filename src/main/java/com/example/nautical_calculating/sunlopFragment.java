/*
 * Collects the inputs for a sun sight: date, latitude and longitude, UTC time, sextant altitude
 * OC, IC, eye height, temperature, pressure and a two-way choice from the MEPDO array. When the
 * calculate button is pressed, it turns them into Hc, azimuth, Ho and their difference. Spinner
 * listeners keep sign factors in fields that the click handler reads, and the date listener keeps
 * ngay, thang and nam. Each degree/minute/second group is combined into decimal units and
 * range-checked; a failed check shows a dialog and stops. The six results go to sunlop_kq in a
 * Bundle with the same keys starlop_kq reads.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.util.Calendar;

public class sunlopFragment extends Fragment {
    Tv tv = new Tv();
    TinhToan tinh= new TinhToan();
    private DatePicker datePicker;
    /**
     * Day, 1-based month and year, later passed to the sun calculation and, for the month, to
     * tv.RSUN.
     */
    private int ngay,thang,nam;
    EditText edVDdo, edVDph, edVDgi, edKDdo, edKDph, edKDgi, edDCM ,
            edIvS, edND, edAS, edOCdo, edOCph, edOCgi, edGioUTC, edPhutUTC, edGiayUTC;
    Spinner spinVD, spinKD, spinMepdo;
    ImageButton imageButtonTinh, imageButtonReset;
    /**
     * Holds -1 for spinner position 0 and +1 for position 1, or 0 when nothing is selected; it is
     * passed to tv.RSUN.
     */
    int mep_do=0;
    String [] arrVD = {"N","S"};
    String [] arrKD = {"E","W"};
    /**
     * Sign factors: +1 for N or E and -1 for S or W, multiplied into the decimal latitude and
     * longitude. They are 0 when nothing is selected.
     */
    int tenVD=0, tenKD=0;
    /**
     * Set to false once the user changes the date; from then on, the calculate button opens ws
     * instead of calculating.
     */
    boolean tieptuc=true;
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sunlop, container, false);
        datePicker = (DatePicker)view.findViewById(R.id.Lich_Sun);
        imageButtonTinh = view.findViewById(R.id.imagebuttonCALC_Sun_LOP);
        imageButtonReset = view.findViewById(R.id.imagebuttonRESET_Sun_LOP);
        edVDdo = view.findViewById(R.id.editTextSunLop_VDdo);
        edVDph = view.findViewById(R.id.editTextSunLop_VDph);
        edVDgi = view.findViewById(R.id.editTextSunLop_VDgi);
        edKDdo = view.findViewById(R.id.editTextSunLop_KDdo);
        edKDph = view.findViewById(R.id.editTextSunLop_KDph);
        edKDgi = view.findViewById(R.id.editTextSunLop_KDgi);
        edGioUTC = view.findViewById(R.id.editTextSunLop_UTCgio);
        edPhutUTC = view.findViewById(R.id.editTextSunLop_UTCph);
        edGiayUTC = view.findViewById(R.id.editTextSunLop_UTCgi);
        edOCdo = view.findViewById(R.id.editTextSunLop_OCdo);
        edOCph = view.findViewById(R.id.editTextSunLop_OCph);
        edOCgi = view.findViewById(R.id.editTextSunLop_OCgi);
        spinVD = view.findViewById(R.id.spinSunLop_VD);
        spinKD = view.findViewById(R.id.spinSunLop_KD);
        spinMepdo = view.findViewById(R.id.spinSun_Mepdo);
        edDCM = view.findViewById(R.id.editTextSunLop_dcm);
        edIvS = view.findViewById(R.id.editTextSunLop_IC);
        edND = view.findViewById(R.id.editTextSunLop_nhietdo);
        edAS = view.findViewById(R.id.editTextSunLop_Apsuat);

        // Selecting all on focus lets typed input replace a field's old value.
        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);
        edDCM.setSelectAllOnFocus(true);
        edIvS.setSelectAllOnFocus(true);
        edND.setSelectAllOnFocus(true);
        edAS.setSelectAllOnFocus(true);
        edOCdo.setSelectAllOnFocus(true);
        edOCph.setSelectAllOnFocus(true);
        edOCgi.setSelectAllOnFocus(true);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        Calendar cal1 = Calendar.getInstance();
        // nap thoi gian hien tai vao cal1
        nam = cal1.get(Calendar.YEAR);
        thang = cal1.get(Calendar.MONTH);
        ngay = cal1.get(Calendar.DAY_OF_MONTH);
        nam = 2022;
        thang = 6;
        ngay = 28;
        DecimalFormat formatter1 = new DecimalFormat("00");
        String ngay_s = formatter1.format(ngay);
        String thang_s = formatter1.format(thang);

        // DatePicker months are zero-based, so the 1-based thang is passed minus one and the
        // listener adds one back. For example, picking July gives monthOfYear 6 and thang 7.
        datePicker.init(nam, thang - 1, ngay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                nam = year;
                thang = monthOfYear + 1;
                ngay = dayOfMonth;
                DecimalFormat formatter = new DecimalFormat("00");
                String ngay_s = formatter.format(ngay);
                String thang_s = formatter.format(thang);
                tieptuc=false;
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arrVD);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(adapter);
        spinVD.setSelection(0);
        // Set to match position 0 at once, so the sign is correct before the listener first
        // reports a selection.
        tenVD = 1;
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                switch (pos) {
                    case 0:
                        tenVD = 1;
                        break;
                    case 1:
                        tenVD = -1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                tenVD = 0;
            }
        });
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arrKD);
        adapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(adapter2);
        spinKD.setSelection(0);
        tenKD = 1;
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                switch (pos) {
                    case 0:
                        tenKD = 1;
                        break;
                    case 1:
                        tenKD = -1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                tenKD = 0;
            }
        });
        String[] arrMepdo =getResources().getStringArray(R.array.MEPDO);
        ArrayAdapter<String> adapterMep = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arrMepdo);
        adapterMep.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        spinMepdo.setAdapter(adapterMep);
        // Preselects position 1, which the listener maps to mep_do = +1.
        spinMepdo.setSelection(1);
        spinMepdo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                switch (pos) {
                    case 0:
                        mep_do = -1;
                        break;
                    case 1:
                        mep_do = 1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mep_do = 0;
            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the date has been changed, this branch opens ws and skips the calculation.
                if(tieptuc==false){
                    Intent intent=new Intent(getActivity(), ws.class);
                    startActivity(intent);
                }else{
                try {
                    // IC
                    if ((tinh.isNumber(edIvS.getText().toString())) == false)
                        edIvS.setText("0");
                    double IvC = tinh.NhanDLv(edIvS);
                    // DCM chieu cao mat tren muc nuoc bien (m)
                    double DCMC = tinh.NhanDLv(edDCM);
                    // temperature
                    if ((tinh.isNumber(edND.getText().toString())) == false) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Error in value of temperature");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return;
                    }
                    double TTC = tinh.NhanDLv(edND);
                    // pressure
                    double ASC = tinh.NhanDLv(edAS);
                    // OC
                    double OCdo = tinh.NhanDLv(edOCdo);
                    // Example: 30°15'36" becomes 30 + 0.25 + 0.01 = 30.26 degrees; any total above
                    // 85 is rejected.
                    double OCph = tinh.NhanDLv(edOCph) / 60;
                    double OCgi = tinh.NhanDLv(edOCgi) / 3600;
                    double OCC = OCdo + OCph + OCgi;
                    if (OCC > 85) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Error in value of Sextant Altitude");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return;
                    }

                    // vi do
                    double vdd = NhanDL(edVDdo);
                    double vdph = NhanDL(edVDph);
                    double vdgi = NhanDL(edVDgi);
                    // Degrees above 90 are reduced modulo 90 and written back to the field, so 95
                    // becomes 5. The combined total is still checked: 89°59'61" gives about
                    // 90.0003 and is rejected.
                    if (vdd > 90) {
                        vdd = vdd % 90d;
                        edVDdo.setText("" + vdd);
                    }
                    double VDC = vdd + vdph / 60 + vdgi / 3600;
                    if (VDC > 90) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Error in value of latitude");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });
                        builder.show();
                        return;
                    }
                    // The sign is applied only after the range check, so the check runs on the
                    // magnitude and S gives a negative latitude.
                    VDC *= tenVD;
                    // kinh do
                    double kdd = NhanDL(edKDdo);
                    double kdph = NhanDL(edKDph);
                    double kdgi = NhanDL(edKDgi);
                    // Degrees above 180 are reduced modulo 180 and written back, so 200 becomes
                    // 20; the combined total must not exceed 180.
                    if (kdd > 180) {
                        kdd = kdd % 180d;
                        edKDdo.setText("" + kdd);
                    }
                    double KDC = kdd + kdph / 60 + kdgi / 3600;
                    // Xet Kinh do
                    if (KDC > 180) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Error in value of longtitude");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return;
                    }
                    // W gives a negative longitude.
                    KDC *= tenKD;
                    // time
                    double gioUTC = NhanDL(edGioUTC);
                    double phutUTC = NhanDL(edPhutUTC) / 60;
                    double giayUTC = NhanDL(edGiayUTC) / 3600;
                    // Example: 12:30:00 gives 12.5 hours; a total above 24 is rejected.
                    double UTCC = gioUTC + phutUTC + giayUTC;
                    if (UTCC > 24) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Error in value of time");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return;
                    }
                    // Leaves the computed altitude in tv.HcmtT and the azimuth in tv.AcmtT, which
                    // the next two lines read.
                    tv.Hc_Ac_MATTROIa(ngay, thang, nam, VDC, KDC, UTCC);
                    double Hc = tv.HcmtT;
                    double Ac = tv.AcmtT;
                    double RSUNC = tv.RSUN(thang, mep_do);
                    // Ho comes from OC corrected with eye height, IC, temperature, pressure and
                    // the tv.RSUN value for the month and mep_do.
                    double Ho = tv.HIEUCHINH_DC_MT(OCC, DCMC, IvC, TTC, ASC, RSUNC);
                    // Converts the degree difference to minutes: Ho 45.5 and Hc 45.25 give 15.
                    double Hdc_l = (Ho - Hc) * 60;
                    // Same order as starlop_kq's indices 0 to 5: latitude, longitude, Hc, Ho,
                    // difference, azimuth.
                    double[] mangHieuChinh = {VDC, KDC, Hc, Ho, Hdc_l, Ac};
                    byBundleArr("Cu T\u00e8o:", mangHieuChinh);
                } catch (Exception e) {

                }
                }
            }
        });
        return view;
    }
    /**
     * An empty field is written back as "0" and read as 0. Other text goes through
     * Double.parseDouble, which throws NumberFormatException when the text is not a number. In the
     * click handler, that exception reaches the catch and the click ends without opening the
     * results.
     */
    private double NhanDL(EditText ed) {
        double Kq;
        if (ed.getText().toString().isEmpty())
        {
            ed.setText("0");
            Kq = 0;
        }
        else
            Kq= Double.parseDouble(ed.getText().toString());
        return Kq;
    }
    /**
     * Wraps the title and array in an inner Bundle under TITLE and DESCRIPTION, then attaches it
     * to the Intent under BUNDLE. These key strings equal those starlop_kq uses to read its input.
     */
    private void byBundleArr(String title, double[] description) {
        Intent intent = new Intent(getActivity(), sunlop_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);

        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }
}
