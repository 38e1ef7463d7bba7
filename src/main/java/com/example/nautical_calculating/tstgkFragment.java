/*
 * Builds a Fragment screen that reads HTK, Vk, Tvd, two angles with a side chosen by spinners, and
 * two distances in either of two units, then runs VD.TDTD_T and sends the rounded results plus the
 * inputs to the tdtd_t_kq activity. onCreateView wires every view and listener. The listeners
 * share state through fields: the spinner signs manGK0/manGK1, the unit flags dvYard1/dvYard2, and
 * the tieptuc flag that decides what the calculate button does. Picking one of 31 built-in
 * exercises fills all fields from an exTDTD_T entry. Editing Tvd by hand clears tieptuc, so the
 * next calculate press opens ws instead of computing.
 */
package com.example.nautical_calculating;

import android.annotation.SuppressLint;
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

public class tstgkFragment extends Fragment {
    public static final String TITLE ="title";
    public static final String DESCRIPTION ="description";
    public static final String BUNDLE ="bundle";
    EditText ed_tvd, ed_htk, ed_vk, ed_d0, ed_d1,ed_PC0, ed_PC1;
    TextView tvD0, tvD1;
    /**
     * Result payload built by tinhKQ: index 0 and 1 hold the two rounded results, 2 to 4 hold HTK,
     * Vk and Tvd, 5 and 6 hold P0 and P1, and 7 and 8 hold D0 and D1 in nautical miles.
     */
    private double[] ArrData;
    TinhToan tinhBT = new TinhToan();
    VD tinhTdtd_t = new VD();
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;
    CheckBox checkBox1, checkBox2;
    /**
     * True when the matching distance field holds yards instead of the _HAILY unit; tinhKQ
     * converts back before computing, and exercise loading converts into yards.
     */
    Boolean dvYard1 = false, dvYard2 = false;
    //spinner
    Spinner spinGK0, spinGK1;
    /**
     * Sign applied to each angle: +1 for spinner index 0, -1 for index 1, 0 when nothing is
     * selected (which zeroes the angle in tinhKQ).
     */
    int manGK0 = 0, manGK1 = 0;
    //lv bài tập
    private ListView lvBaitap;
    /**
     * Exercises built on each press of the exercise button; list row i maps to element i.
     */
    private ArrayList<exTDTD_T> arrayBaitapTDTD_T;
    ArrayAdapter adapterBase;
    /**
     * Holds only the numbers 1..31 shown as list rows; it is cleared after a pick so the list
     * empties.
     */
    ArrayList arrayListBase;
    // cuộn scroll view
    ScrollView scrollView;
    LinearLayout linearLayout_TDTD_T;
    /**
     * Cleared by the Tvd TextWatcher on any change to that field and set back to true after an
     * exercise is loaded; while false, the calculate button starts ws instead of tinhKQ.
     */
    boolean tieptuc = true;
    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tstgk,container,false);

        ed_tvd  = (EditText) view.findViewById(R.id.editTextTSTgk_Tvd);
        ed_htk  = (EditText) view.findViewById(R.id.editTextTSTgk_HTK);
        ed_vk   = (EditText) view.findViewById(R.id.editTextTSTgk_Vk);
        ed_d0   = (EditText) view.findViewById(R.id.editTextTSTgk_D0);
        ed_d1   = (EditText) view.findViewById(R.id.editTextTSTgk_D1);
        ed_PC0  = (EditText) view.findViewById(R.id.editTextTST_GK0);
        ed_PC1  = (EditText) view.findViewById(R.id.editTextTST_GK1);

        imageButtonTinh  = (ImageButton) view.findViewById(R.id.imagebuttonTSTgk_calc);
        imageButtonReset = (ImageButton) view.findViewById(R.id.imagebuttonTSTgk_reset);
        checkBox1        = (CheckBox) view.findViewById(R.id.checkBoxTSTgk_yards1);
        checkBox2        = (CheckBox) view.findViewById(R.id.checkBoxTSTgk_yards2);

        tvD0            = (TextView) view.findViewById(R.id.textViewTSTgk_D0);
        tvD1            = (TextView) view.findViewById(R.id.textViewTSTgk_D1);

        lvBaitap        = (ListView) view.findViewById(R.id.lvTSTgk_bt);
        imageButtonBaitap   = (ImageButton) view.findViewById(R.id.imagebuttonTSTgk_baitap);

        //scroll view
        scrollView = (ScrollView) view.findViewById(R.id.SCR_TSTgk);
        linearLayout_TDTD_T = (LinearLayout) view.findViewById(R.id.lineDanhsachBT_TSTgk);
        // The exercise list stays hidden until the exercise button fills and shows it.
        linearLayout_TDTD_T.setVisibility(View.INVISIBLE);

        //spinner
        spinGK0 = (Spinner) view.findViewById(R.id.spinTST_manGK0);
        spinGK1 = (Spinner) view.findViewById(R.id.spinTST_manGK1);

        //focus
        ed_tvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_PC0.setSelectAllOnFocus(true);
        ed_PC1.setSelectAllOnFocus(true);

        // đánh dấu khi Tvd bị sửa
        xoaDLa();
        //Man gk (spinGK0)
        String[] ArrLbl = getResources().getStringArray(R.array.lblMan);
        // One adapter serves both side spinners, so both always offer the same lblMan labels in
        // the same order; the index order matters because the listeners map index 0 to +1 and
        // index 1 to -1.
        final ArrayAdapter<String> adapterSpin1    = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ArrLbl);
        adapterSpin1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinGK0.setAdapter(adapterSpin1);
        spinGK1.setAdapter(adapterSpin1);
        spinGK0.setSelection(1);
        spinGK1.setSelection(1);

        spinGK0.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Indices other than 0 and 1 fall through the switch and leave manGK0 at its
                // previous value.
                switch (i)
                {
                    case 0:// phải
                        manGK0 = 1;
                        break;
                    case 1: // trái
                        manGK0 = -1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                manGK0 = 0;
            }
        });
        spinGK1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same mapping as spinGK0, written to manGK1.
                switch (i)
                {
                    case 0:// phải
                        manGK1 = 1;
                        break;
                    case 1: // trái
                        manGK1 = -1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                manGK1 = 0;
            }
        });
        //end spiner

        //Imagebutton Tính
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // tieptuc is false whenever Tvd was changed after the last exercise pick, which
                // routes the press to ws.
                if(!tieptuc)
                {
                    Intent intent = new Intent(getContext(), ws.class);
                    startActivity(intent);
                }
                else
                {
                    tinhKQ();
                }
            }
        });

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // Clearing ed_tvd fires the Tvd watcher, so after a reset the calculate button
                // opens ws until an exercise is chosen.
                ed_tvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_d1.setText("");
                ed_PC0.setText("");
                ed_PC1.setText("");
                ed_tvd.setText("");
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                arrayBaitapTDTD_T   = new ArrayList<>();
                exTDTD_T[] mangTDTD_T;
                // Seven parallel arrays with 31 values each; column k across list1..list7 becomes
                // the seven constructor arguments of exercise k, so every array must keep the same
                // length as mangTDTD_T.
                double[] list1 = {61,348,301,300, 63,170,42,136,
                        311,16,345,50,93,38,5,
                        93,163,194,125,263, 216,100,38,292,
                        109,211,307,122,38,311,310};

                double[] list2 = {15,19,16,14,13,
                        15,15,14,15,16,20,14,17,22,15,18,
                        16,11,27,16,16,23,12,26,22,20,
                        21,25,17,17,15};

                double[] list3 = {21,119,221,180,13,
                        5,178,81,41,296,205,205,245,78,225,243,73,
                        349,215,88,
                        316,195,338,152,309,81,232,197,168,
                        181,205};

                double[] list4 = {6.1,8.0,5.7,5.0,3.5,6.0,5.3,5.0,4.0,10.5,4.3,5.6,7.2,9.2,6.5,
                        6.0,7.3,5.6,6.2,6.6,7.4,3.8,4.2,7.3,4.2,6.9,10.5,5.6,6.0,6.1,6.0};

                double[] list5 = {151,168,311,300,303,220,222,246,311,
                        236,30,145,273,78,140,63,343,74,215,123,201,195,288,
                        232,194,131,232,77,38,221,150};

                double[] list6 = {5.5,6.1,5.7,6.0,9.3,3.5,1.5,5.0,3.0,3.6,5.2,10.7,3.2,2.4,6.5,7.2,3.1,
                        7.5,11.0,8.3,3.5,7.8,8.4,7.3,3.0,6.9,4.0,6.8,3.0,6.1,5.0};

                double[] list7 = {27,15,17,18,24,17,10,
                        32,12,30,16,23,8,25,23,21,31,26,13,
                        10,25,13,25,9,10,7,16,19,14,6,15};

                // The fixed size 31 drives the loop; a shorter list array would throw
                // ArrayIndexOutOfBoundsException inside the click handler.
                mangTDTD_T = new exTDTD_T[31];
                for (int i=0;i<mangTDTD_T.length;i++)
                {
                    mangTDTD_T[i]=new exTDTD_T(list1[i],list2[i],list3[i],list4[i],list5[i],list6[i],list7[i]);
                    arrayBaitapTDTD_T.add(mangTDTD_T[i]);
                }
                arrayListBase= new ArrayList();
                for (int i=0;i<arrayBaitapTDTD_T.size();i++)
                {
                    // Rows are shown as 1-based numbers, so row index i refers to
                    // arrayBaitapTDTD_T element i.
                    arrayListBase.add(i+1);
                }
                adapterBase = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout_TDTD_T.setVisibility(View.VISIBLE);
                linearLayout_TDTD_T.requestFocus();

            }
        });

        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

                int iCau=index+1;
                exTDTD_T turnParamsT = arrayBaitapTDTD_T.get(index);
                ed_htk.setText(""+turnParamsT.getHTK());
                ed_vk.setText(""+turnParamsT.getVK());
                double pc0,paveP0,paveP1,pc1;

                // The stored PT0 is reversed with azimuth_reverse and then made relative to HTK by
                // CalReAngle; the magnitude goes into ed_PC0 and the sign picks the spinner,
                // negative meaning index 1 (manGK0 = -1), otherwise index 0 (+1).
                paveP0 = tinhBT.azimuth_reverse(turnParamsT.getPT0());
                pc0 = tinhBT.CalReAngle(paveP0,turnParamsT.getHTK());
                ed_PC0.setText(""+Math.abs(pc0));
                if(pc0 < 0)
                {
                    spinGK0.setSelection(1);
                }
                else
                {
                    spinGK0.setSelection(0);
                }
                // When yards are active the stored nautical-mile distance is converted with 1852 m
                // per mile and 0.9144 m per yard, e.g. 2 gives 3704/0.9144 ≈ 4050.7 before LAMTRON
                // with 100.
                ed_d0.setText(""+(dvYard1 ? tinhBT.LAMTRON(1852*turnParamsT.getD0()/0.9144, 100) : turnParamsT.getD0()));

                paveP1 = tinhBT.azimuth_reverse(turnParamsT.getPT1());
                pc1 = tinhBT.CalReAngle(paveP1,turnParamsT.getHTK());
                ed_PC1.setText(""+Math.abs(pc1));
                if(pc1 < 0)
                {
                    spinGK1.setSelection(1);
                }
                else
                {
                    spinGK1.setSelection(0);
                }
                ed_d1.setText(""+(dvYard2 ? tinhBT.LAMTRON(1852*turnParamsT.getD1()/0.9144, 100) : turnParamsT.getD1()));
                // Setting ed_tvd fires the watcher and clears tieptuc, so it must come before the
                // line that sets tieptuc back to true.
                ed_tvd.setText(""+turnParamsT.getTM());

                tieptuc= true;
                scrollView.scrollTo(0,0);
                linearLayout_TDTD_T.setVisibility(View.INVISIBLE);
                //clear listview

                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(getContext(), getString(R.string.lblChonbaitap)+" "+iCau, Toast.LENGTH_LONG).show();

            }
        });

        // hiệu ứng click tay
        tinhBT.ImageTayTinh(imageButtonTinh);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    String ts=getResources().getString(R.string.lblCulydoY);
                    tvD0.setText(ts);
                    // Converts the current distance in place from the _HAILY unit to yards, e.g. 1
                    // becomes 1852/0.9144 ≈ 2025.4 before LAMTRON; a field that fails isNumber is
                    // left as it is and only the label changes.
                    if(tinhBT.isNumber(ed_d0.getText().toString()))
                    {
                        double nhan = Double.parseDouble(ed_d0.getText().toString());
                        double D0 = 1852*nhan/0.9144;
                        D0= tinhBT.LAMTRON(D0, 100);
                        ed_d0.setText(""+D0);
                    }

                } else {
                    dvYard1 = false;
                    String ts=getResources().getString(R.string._HAILY);
                    tvD0.setText(ts);
                    if(tinhBT.isNumber(ed_d0.getText().toString()))
                    {
                        // Reverse conversion from yards, e.g. 2025.4 gives about 1.0; the checkbox
                        // state and the field unit stay in step only through these two branches.
                        double nhan = Double.parseDouble(ed_d0.getText().toString());
                        double D0= 0.9144*nhan/1852;
                        D0= tinhBT.LAMTRON(D0, 100);
                        ed_d0.setText(""+D0);
                    }
                }
            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same in-place unit switch as checkBox1, applied to ed_d1, tvD1 and dvYard2.
                if (checkBox2.isChecked()) {
                    dvYard2 = true;
                    String ts=getResources().getString(R.string.lblCulydoY);
                    tvD1.setText(ts);
                    if(tinhBT.isNumber(ed_d1.getText().toString()))
                    {
                        double nhan = Double.parseDouble(ed_d1.getText().toString());
                        double D1 = 1852*nhan/0.9144;
                        D1= tinhBT.LAMTRON(D1, 100);
                        ed_d1.setText(""+D1);
                    }
                } else {
                    dvYard2 = false;
                    String ts=getResources().getString(R.string._HAILY);
                    tvD1.setText(ts);
                    if(tinhBT.isNumber(ed_d1.getText().toString()))
                    {
                        double nhan = Double.parseDouble(ed_d1.getText().toString());
                        double D0= 0.9144*nhan/1852;
                        D0= tinhBT.LAMTRON(D0, 100);
                        ed_d1.setText(""+D0);
                    }
                }
            }
        });

        return view ;
    }

    /**
     * Nests a Bundle under the BUNDLE key holding the title under TITLE and the result array under
     * DESCRIPTION; tdtd_t_kq has to read both keys in that nested form.
     */
    private void byBundleArr(String Title, double[] arr)
    {
        Intent intent = new Intent(getContext(), tdtd_t_kq.class);
        Bundle b = new Bundle();
        b.putString(TITLE,Title);
        b.putDoubleArray(DESCRIPTION, arr);
        intent.putExtra(BUNDLE,b);
        startActivity(intent);
    }
    /**
     * Reads all fields, normalises the angles, converts distances to nautical miles, runs
     * tinhTdtd_t.TDTD_T, and either shows an empty result dialog for a negative outcome or opens
     * the result screen.
     */
    private void tinhKQ()
    {
        try {
            double L1,P0, P1,D0,D1, Tvd, kqTdTd, kqT;

            double DKGK0,DKGK1,HTK;
            //Nhận dữ liệu và tính toán
            HTK = tinhBT.NhanDLv(ed_htk);
            //hieu chinh
            if(HTK > 360)
            {
                HTK =HTK%360;
                ed_htk.setText(""+HTK);
            }

            DKGK0 = tinhBT.NhanDLv(ed_PC0);
            // Above 180 the angle is taken modulo 180 and written back, e.g. 190 becomes 10; the
            // side comes only from the spinner.
            if(DKGK0 > 180)
            {
                DKGK0 =DKGK0%180;
                ed_PC0.setText(""+DKGK0);
            }

            // The spinner sign turns the magnitude into a signed angle added to HTK, e.g. HTK 30
            // with 40 on index 1 gives -40 + 30 = -10 for handle_angle before azimuth_reverse.
            DKGK0 =DKGK0*manGK0;
            P0 = tinhBT.azimuth_reverse(tinhBT.handle_angle(DKGK0 + HTK));
            DKGK1 = tinhBT.NhanDLv(ed_PC1);
            if(DKGK1 > 180)
            {
                DKGK1 =DKGK1%180;
                ed_PC1.setText(""+DKGK1);
            }
            DKGK1 =DKGK1*manGK1;
            P1 = tinhBT.azimuth_reverse(tinhBT.handle_angle(DKGK1 + HTK));

            Tvd = tinhBT.NhanDLv(ed_tvd);

            L1 = tinhBT.NhanDLv(ed_vk);

            // The distance is scaled by 10 here and divided by 10 when passed on and stored, so
            // the net unit is the one entered after any yard conversion.
            D0 = tinhBT.NhanDLv(ed_d0)*10;
            if(dvYard1)
            {
                // Yards to nautical miles: 1000 yards gives 914.4/1852 ≈ 0.494.
                D0 = D0*0.9144/1852;
            }

            D1 = tinhBT.NhanDLv(ed_d1)*10;
            if(dvYard2)
            {
                D1 = D1*0.9144/1852;
            }
            //Tính thời gian (HTK,Vk,P0,D0,P1,D1,Tvd)
            tinhTdtd_t.TDTD_T(HTK,L1, P0,D0/10, P1,D1/10,Tvd);

            // The cast applies before the division, so this rounds to one decimal: 2.345 becomes
            // 23.45, rounds to 23 and gives 2.3.
            kqTdTd      = ((double) Math.round(tinhTdtd_t.TDTD_T_kqH *10)/10);

            kqT= ((double) Math.round(tinhTdtd_t.TDTD_T_kqV *10)/10);

            // A negative value in either result shows only a titled dialog with an OK button that
            // closes it; no result screen opens.
            if(kqTdTd<0 || kqT<0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
            else
            {

                ArrData= new double[9];
                ArrData[0]=kqTdTd;
                ArrData[1]=kqT;
                ArrData[2]=HTK;
                ArrData[3]=L1;
                ArrData[4]=Tvd;
                ArrData[5]=P0;
                ArrData[6]=P1;
                ArrData[7]=D0/10;
                ArrData[8]=D1/10;

                // Title and array go to tdtd_t_kq through byBundleArr.
                byBundleArr("Cu Tèo:", ArrData);
            }
        }catch (Exception e)
        {
        }
    }

    /**
     * Attaches the watcher that clears tieptuc; it is called once from onCreateView and acts on
     * every text change, not only on edits typed by the user.
     */
    private void xoaDLa()
    {
        ed_tvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tieptuc =false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
