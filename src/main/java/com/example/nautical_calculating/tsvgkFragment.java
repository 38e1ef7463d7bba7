/*
 * Collects a ship's course and speed plus two relative bearings and ranges, runs them through
 * VD.TDTD_V and passes the rounded results to the tdtd_v_kq screen. onCreateView wires the inputs:
 * unit checkboxes convert the range fields between nautical miles and yards, side spinners set the
 * sign of each bearing, and an exercise list fills every field from 50 built-in problems. TinhKQ
 * reads the fields, normalises the angles and calls the calculator. The tieptuc flag, cleared by
 * any edit to ed_vvd and set again only by picking an exercise, decides whether the compute button
 * runs TinhKQ or opens ws.
 */
package com.example.nautical_calculating;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class tsvgkFragment extends Fragment {


    EditText ed_vvd,ed_htk,ed_vk,ed_d0,ed_d1,ed_pc0,ed_pc1;
    ImageButton imageButtonTinh,imageButtonReset,imageButtonBaitap;
    TextView tvD0,tvD1;
    LinearLayout linearLayout;
    ScrollView scrollView;
    Spinner spinGK0,spinGK1;
    CheckBox checkBox1,checkBox2;
    TinhToan tinhBT=new TinhToan();
    VD tinhTdtd_v =new VD();
    boolean useGK=false;
    /**
     * True while the matching range field holds yards rather than nautical miles; the checkboxes
     * set them, and TinhKQ and the exercise loader read them to convert.
     */
    Boolean dvYard1=false,dvYard2=false;
    private ListView lvBaitap;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    private double[] ArrData;
    private ArrayList<exTDTD_V> arrayBaitapTDTD_V;
    private int vitri=-1;
    /**
     * Sign applied to each relative bearing: +1 for spinner position 0, -1 for position 1, 0 when
     * nothing is selected; the starting values agree with the selections made in onCreateView
     * (spinGK0 at 1, spinGK1 at 0).
     */
    int manGK0=-1,manGK1=1;
    /**
     * When false, the compute button opens ws instead of calculating.
     */
    boolean tieptuc=true;
    /**
     * Bundle keys that byBundleArr uses; the receiving activity must read with the same keys.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";


    public tsvgkFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_tsvgk, container, false);
        ed_vvd=view.findViewById(R.id.editTextTSVgk_VVD);
        ed_htk=view.findViewById(R.id.editTextTSVgk_HTK);
        ed_vk=view.findViewById(R.id.editTextTSVgk_Vk);
        ed_d0=view.findViewById(R.id.editTextTSVgk_D0);
        ed_d1=view.findViewById(R.id.editTextTSVgk_D1);
        ed_pc0=view.findViewById(R.id.editTextTSV_GK0);
        ed_pc1=view.findViewById(R.id.editTextTSV_GK1);
        spinGK0=view.findViewById(R.id.spinTSV_manGK0);
        spinGK1=view.findViewById(R.id.spinTSV_manGK1);
        checkBox1=view.findViewById(R.id.checkBoxTSVgk_yards1);
        checkBox2=view.findViewById(R.id.checkBoxTSVgk_yards2);
        imageButtonTinh=view.findViewById(R.id.imagebuttonTSVgk_calc);
        imageButtonReset=view.findViewById(R.id.imagebuttonTSVgk_reset);
        imageButtonBaitap=view.findViewById(R.id.imagebuttonTSVgk_baitap);
        lvBaitap=view.findViewById(R.id.lv_TSVgk_bt);
        tvD0=view.findViewById(R.id.textViewTSVgk_D0);
        tvD1=view.findViewById(R.id.textViewTSVgk_D1);
        scrollView=view.findViewById(R.id.SCR_tsvGK);
        linearLayout=view.findViewById(R.id.lineDanhsachTSVgk_V);
        // The exercise list stays hidden until the exercise button fills it.
        linearLayout.setVisibility(View.INVISIBLE);

        // Focusing a field selects its whole text, so typing replaces the old value.
        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_pc0.setSelectAllOnFocus(true);
        ed_pc1.setSelectAllOnFocus(true);
        // Must run after ed_vvd is bound, since it attaches the watcher that clears tieptuc.
        xoaDLa();

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking converts an existing value from nautical miles to yards, 1 nm =
                // 1852/0.9144 ≈ 2025.37 yd; unchecking applies the inverse. If isNumber rejects
                // the text, only the label and flag change.
                if(checkBox1.isChecked()){
                    dvYard1=true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(ed_d0.getText().toString())) {
                        // nautical miles -> yards
                        double getResult=0;
                       getResult=(Double.parseDouble(ed_d0.getText().toString()))*1852/0.9144;
                        double kqD=tinhBT.LAMTRON(getResult,100);
                        ed_d0.setText(kqD+"");
                    }
                }
                else {
                    dvYard1=false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhBT.isNumber(ed_d0.getText().toString())) {
                        // yards -> nautical miles
                        double getResult=0;
                        getResult=(Double.parseDouble(ed_d0.getText().toString()))*0.9144/1852;
                        double kqD=tinhBT.LAMTRON(getResult,100);
                        ed_d0.setText(kqD+"");
                    }
                }

            }
        });

        // Same unit toggle as checkBox1, for the second range field and dvYard2.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBox2.isChecked()){
                    dvYard2=true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(ed_d1.getText().toString())) {
                        // nautical miles -> yards
                        double getResult=0;
                        getResult=(Double.parseDouble(ed_d1.getText().toString()))*1852/0.9144;
                        double kqD=tinhBT.LAMTRON(getResult,100);
                        ed_d1.setText(kqD+"");
                    }
                }
                else{
                    dvYard2=false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhBT.isNumber(ed_d1.getText().toString())) {
                        // yards -> nautical miles
                        double getResult=0;
                        getResult=(Double.parseDouble(ed_d1.getText().toString()))*0.9144/1852;
                        double kqD=tinhBT.LAMTRON(getResult,100);
                        ed_d1.setText(kqD+"");
                    }
                }

            }
        });

        // Both spinners share one adapter built from the R.array.lblMan labels.
        String arrSpinGK[]=getResources().getStringArray(R.array.lblMan);
        ArrayAdapter<String> adapterSpin=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, arrSpinGK);
        adapterSpin.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinGK0.setAdapter(adapterSpin);
        spinGK1.setAdapter(adapterSpin);
        spinGK0.setSelection(1);
        spinGK1.setSelection(0);
        spinGK0.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // Position 0 means a positive bearing, position 1 a negative one; any other
                // position leaves manGK0 unchanged.
                switch (position) {
                    case 0:
                      manGK0=1;
                        break;
                    case 1:
                        manGK0=-1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            // A zero sign makes GK0 zero in TinhKQ, so the bearing collapses onto the course.
            manGK0=0;
            }
        });

        spinGK1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                switch (position) {
                    case 0:
                        manGK1=1;
                        break;
                    case 1:
                        manGK1=-1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                manGK1=0;
            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once ed_vvd has been edited, only picking an exercise sets tieptuc back to true.
                if(!tieptuc) {
                    Intent intent = new Intent(getContext(), ws.class);
                    startActivity(intent);
                }
                else TinhKQ();

            }
        });

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing ed_vvd fires its watcher, so after a reset the compute button opens ws.
                ed_vvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_d1.setText("");
                ed_pc0.setText("");
                ed_pc1.setText("");
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exercise set is rebuilt on every press from the arrays below.
                arrayBaitapTDTD_V=new ArrayList<>();

                // Parallel arrays: index i holds exercise i+1, so every array needs at least 50
                // entries for the loop.
                double[] hTK =   {0, 130, 180, 235, 260, 30, 225, 310, 25, 57, 5, 27, 125, 173, 245, 150, 45, 120, 340, 5, 273, 0, 55, 220, 295, 145, 260, 270, 295, 330, 350, 12, 29, 125, 205, 300, 15, 180, 202, 275, 300, 115,  0,  355, 85, 175, 190, 270, 250, 55 };
                double[] vK =    {9, 12, 15, 18, 12, 18, 21, 12, 18, 15, 15, 21, 12, 18, 15, 12, 15, 18, 15, 9, 21, 18, 15, 14, 12, 15, 12, 15, 21, 12, 15, 9,  14, 9, 14, 15, 18, 12, 9, 14, 6, 9,  15, 18, 12, 15, 18, 21, 9, 15};
                double[] PT0 =   {180, 310, 0, 55, 80, 250, 65, 125, 310, 337, 185, 207, 305, 353, 65, 30, 160, 350, 115, 225, 90, 180, 235, 40, 115, 45, 65, 90, 325, 110, 350, 12, 29, 125, 205, 180, 75, 310, 157, 80, 85, 345, 280, 145, 145, 85, 340, 180, 205, 280};
                double[] D0    ={0, 0, 0, 0, 0, 3, 3, 5, 3, 3, 0, 0, 0, 0, 0, 3, 5, 4, 6, 5, 0, 0, 0, 0, 0, 8, 7, 5, 6, 3, 0, 0, 0, 0, 0, 2, 3, 6, 4, 3, 4, 6, 7, 2, 3, 4, 3, 5, 3, 2.5};
                double[] PT1 =   {220, 350, 260, 0, 110, 320, 125, 175, 170, 237, 135, 297, 335, 88, 335, 150, 225, 120, 205, 85, 123, 270, 195, 140, 295, 355, 125, 120, 40, 90, 170, 268, 269, 330, 310, 135, 315, 260, 67, 110, 30, 70, 220, 25, 250, 10, 40, 65, 340, 235 };
                double[] D1    ={4,4,5,6,5.5,7,3,5,4,4,4,6,7,4,6,4,6,5,4,3,4.5,4.5,7,5,4,3,4,5,4,3,6,4,6,4,6,6,1.5,4,4,3,4,4,4,2.5,3,4,3,3,3,4.5};
                double[] vM =    {15, 30, 27, 33, 21, 27, 36, 33, 30, 33, 21, 33, 30, 33, 27, 27, 27, 24, 33, 15, 36, 30, 33, 22, 27, 27, 27, 33, 33, 15, 33, 21, 29, 18, 28, 27, 30, 21, 24, 27, 15, 21, 36, 27, 21, 27, 24, 36, 18, 27};
                exTDTD_V[] bt= new exTDTD_V[50];
                for (int i=0;i<50;i++) {
                    bt[i]=new exTDTD_V(hTK[i],vK[i],PT0[i],D0[i],PT1[i],D1[i],vM[i]);
                    arrayBaitapTDTD_V.add(bt[i]);
                }
                // The list shows only the numbers 1 to 50; a tapped position maps straight back to
                // arrayBaitapTDTD_V.
                arrayListBase=new ArrayList();
                for ( int i=0;i<arrayBaitapTDTD_V.size();i++) {
                    arrayListBase.add(i+1);
                }
                adapterBase=new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item,arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();




            }

        });

        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is reported to the user as exercise 1.
                int i=position+1;
                exTDTD_V itemSelect= arrayBaitapTDTD_V.get(position);
                ed_htk.setText(""+itemSelect.getHTK());
                ed_vk.setText(""+itemSelect.getVK());
                // The stored bearing goes through azimuth_reverse and then CalReAngle against the
                // course, the reverse of the path TinhKQ takes back to pt0.
                double reverseAngle0= tinhBT.azimuth_reverse(itemSelect.getPT0());
                double gk0= tinhBT.CalReAngle(reverseAngle0, itemSelect.getHTK());
                ed_pc0.setText(""+Math.abs(gk0));
                // A negative result picks spinner position 1, which makes the listener set manGK0
                // to -1; the field itself holds only the magnitude.
                if(gk0<0) spinGK0.setSelection(1);else spinGK0.setSelection(0);
                // Stored ranges are in nautical miles; in yard mode, 4 nm becomes 4*1852/0.9144 ≈
                // 8101.49, passed through LAMTRON with 100.
                ed_d0.setText(""+(dvYard1? tinhBT.LAMTRON(itemSelect.getD0()*1852/0.9144,100) : itemSelect.getD0()));

                double reverseAngle1= tinhBT.azimuth_reverse(itemSelect.getPT1());
                double gk1= tinhBT.CalReAngle(reverseAngle1, itemSelect.getHTK());
                ed_pc1.setText(""+Math.abs(gk1));
                if(gk1<0) spinGK1.setSelection(1);else spinGK1.setSelection(0);
                ed_d1.setText(""+(dvYard2? tinhBT.LAMTRON(itemSelect.getD1()*1852/0.9144,100) : itemSelect.getD1()));
                // This setText fires the ed_vvd watcher and clears tieptuc, so tieptuc must be set
                // true after it.
                ed_vvd.setText(""+itemSelect.getVM());
                tieptuc=true;
                scrollView.scrollTo(0,0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the list after a pick means the exercise button must be pressed again
                // to choose another.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(getContext(),getString(R.string.lblChonbaitap)+" "+i,Toast.LENGTH_LONG).show();
            }
        });

        tinhBT.ImageTayTinh(imageButtonTinh);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);
        return view;

    }

    /**
     * Reads every field, normalises the angles, converts the ranges to nautical miles and runs
     * TDTD_V. It opens the result screen only if both rounded outputs are non-negative.
     */
    private void TinhKQ()
    {
        try {
            double htk=tinhBT.NhanDLv(ed_htk);
            // A course above 360 is reduced and written back: 370 becomes 10. Exactly 360 is kept.
            if(htk>360) {htk=htk%360;       ed_htk.setText(""+htk);}
            double vvd=tinhBT.NhanDLv(ed_vvd);
            double vk=tinhBT.NhanDLv(ed_vk);
            // The ×10 here and the /10 at the TDTD_V call cancel out; a yard value is converted
            // between them, so 8101.49 yd yields about 4.0 nm.
            double d0=tinhBT.NhanDLv(ed_d0)*10;
            if(dvYard1) d0=(d0*0.9144/1852);
            double d1=tinhBT.NhanDLv(ed_d1)*10;
            if(dvYard2) d1=(d1*0.9144/1852);
            double pc0=tinhBT.NhanDLv(ed_pc0);
            // Bearings above 180 are reduced modulo 180 and written back: 200 becomes 20.
            if(pc0>180) {pc0=pc0%180; ed_pc0.setText(""+pc0);}
            // The side sign turns the magnitude into a signed bearing. With course 130, bearing 40
            // and manGK0 -1, pt0 starts at 90.
            double GK0=pc0*manGK0;
            double pt0=htk+GK0;
            // The sum is passed through handle_angle and then azimuth_reverse, mirroring how the
            // exercise loader derived the bearing field from PT0.
            pt0= tinhBT.azimuth_reverse(tinhBT.handle_angle(pt0));
            double pc1=tinhBT.NhanDLv(ed_pc1);
            if(pc1>180) {pc1=pc1%180; ed_pc1.setText(""+pc1);}
            double GK1=pc1*manGK1;
            double pt1=htk+GK1;
            pt1= tinhBT.azimuth_reverse( tinhBT.handle_angle(pt1));
        // TDTD_V returns nothing; its results are read back from the calculator's fields.
        tinhTdtd_v.TDTD_V(htk,vk,pt0, d0/10,vvd,pt1,d1/10);
            double kqH_tdtdM = tinhTdtd_v.TDTD_V_kqH;
            double kqT_tdtdM =tinhTdtd_v.TDTD_V_kqT;
            // Rounds to one decimal: 12.345 becomes 123.45, rounds to 123 and ends as 12.3.
            kqH_tdtdM=Math.round(kqH_tdtdM*10)/10d;
            kqT_tdtdM=Math.round(kqT_tdtdM*10)/10d;

                // A negative result shows only a titled dialog whose OK button cancels it; no
                // results screen opens.
                if (kqH_tdtdM < 0 || kqT_tdtdM < 0) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                    adb.setTitle(getString(R.string.lblKetqua));
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    adb.show();
                } else {

                    // Order matters to the receiving screen: the two results, course, vk, vvd,
                    // both bearings, then both ranges in nautical miles.
                    ArrData = new double[]{kqH_tdtdM, kqT_tdtdM, htk, vk, vvd, pt0, pt1, d0 / 10, d1 / 10};
                    byBundleArr("Cu Tèo:", ArrData);
                }

        }  catch (Exception e) {

        }
        }

    /**
     * Packs the title and the number array into a Bundle under TITLE and DESCRIPTION, puts it in
     * the intent under BUNDLE and starts tdtd_v_kq.
     */
    private void byBundleArr(String everyBundle, double[] everyBundle1) {
        Intent intent = new Intent(getContext(), tdtd_v_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, everyBundle);
        bundle.putDoubleArray(DESCRIPTION, everyBundle1);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    private void xoaDLa()
    {
        // Only ed_vvd is watched; the other fields do not affect tieptuc.
        ed_vvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any text change, including programmatic setText calls, clears tieptuc.
                tieptuc=false;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



}
