/*
 * Fragment form whose numeric fields, two sign spinners and two unit checkboxes feed TinhKQ.
 * TinhKQ normalises the angles, converts yard distances back, calls TDTD_H on a VD instance and
 * sends the rounded result fields to tdtd_h_kq in a Bundle. A built-in list of 31 exercises can
 * fill the form instead of typing. The shared flag tieptuc decides what the calculate button does:
 * any edit to ed_hvd clears it, picking an exercise sets it again, and while it is false the
 * button opens ws instead of calculating.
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

public class tshgkFragment extends Fragment {

    EditText ed_hvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_pc0, ed_pc1;
    CheckBox checkBox1, checkBox2;
    Spinner spinGK0,spinGK1;
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;
    /**
     * Keys for the Bundle built in byBundle: TITLE and DESCRIPTION go inside a Bundle that is
     * stored in the Intent under BUNDLE.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    TextView tvD0, tvD1;

    VD tinhTdtd_h=new VD();
    TinhToan tinhBT = new TinhToan();
    private ArrayList<exTDTD_H> arrayBaitapTDTD_H;
    /**
     * True while the matching distance field holds yards instead of the checkbox's default unit;
     * TinhKQ converts back when set.
     */
    Boolean dvYard1, dvYard2;
    private ListView lvBaitap;
    String[] strBaitap;
    ScrollView scrollView;
    ArrayList arrayListBase;
    ArrayAdapter adapterBase;
    private int vitri=-1;
    LinearLayout linearLayout;
    /**
     * Sign multipliers for the two angles, set from the spinners: 1 for position 0, -1 for
     * position 1, 0 when nothing is selected. They start at -1 to match the initial spinner
     * selection of 1.
     */
    int manGK0=-1, manGK1=-1;
    /**
     * When false, the calculate button starts ws instead of running TinhKQ; see xoaDLa and the
     * exercise click handler.
     */
    boolean tieptuc=true;
    /**
     * Both unit flags start false, so distances are read in the default unit until a checkbox is
     * ticked.
     */
    public tshgkFragment() {
        // Required public no-argument constructor
        dvYard1=false;
        dvYard2=false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tshgk, container, false);

        ed_hvd = (EditText) rootView.findViewById(R.id.editTextTSHgk_HVD);
        ed_htk = (EditText) rootView.findViewById(R.id.editTextTSHgk_HTK);
        ed_vk = (EditText) rootView.findViewById(R.id.editTextTSHgk_VK);
        ed_d0 = (EditText) rootView.findViewById(R.id.editTextTSHgk_D0);
        ed_d1 = (EditText) rootView.findViewById(R.id.editTextTSHgk_D1);
        ed_pc0 = (EditText) rootView.findViewById(R.id.editTextTSHgk_GK0);
        ed_pc1 = (EditText) rootView.findViewById(R.id.editTextTSHgk_GK1);
        checkBox1 = (CheckBox) rootView.findViewById(R.id.checkBoxTSHgk_yards1);
        checkBox2 = (CheckBox) rootView.findViewById(R.id.checkBoxTSHgk_yards2);

        spinGK0 = (Spinner) rootView.findViewById(R.id.spinTSH_manGK0);
        spinGK1 = (Spinner) rootView.findViewById(R.id.spinTSH_manGK1);

        imageButtonTinh = (ImageButton) rootView.findViewById(R.id.imagebuttonTSHgk_calc);
        imageButtonReset = (ImageButton) rootView.findViewById(R.id.imagebuttonTSHgk_reset);
        tvD0 = (TextView) rootView.findViewById(R.id.textViewTSHgk_D0);
        tvD1 = (TextView) rootView.findViewById(R.id.textViewTSHgk_D1);

        lvBaitap = (ListView) rootView.findViewById(R.id.lvTSHgk_bt);
        imageButtonBaitap = (ImageButton) rootView.findViewById(R.id.imagebuttonTSHgk_baitap);
        scrollView = (ScrollView) rootView.findViewById(R.id.SCR_TSHgk);

        linearLayout = rootView.findViewById(R.id.lineDanhsachBT_TSHgk);
        // The exercise list panel stays hidden until the exercise button fills it.
        linearLayout.setVisibility(View.INVISIBLE);

        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_pc0.setSelectAllOnFocus(true);
        ed_pc1.setSelectAllOnFocus(true);
        ed_hvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);

        // Registers the ed_hvd watcher before any exercise or reset can change that field, so
        // every later edit clears tieptuc.
        xoaDLa();
        String[] strGK = getResources().getStringArray(R.array.lblMan);
        ArrayAdapter<String> adapter_man = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, strGK);
        adapter_man.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinGK0.setAdapter(adapter_man);
        spinGK1.setAdapter(adapter_man);
        // Position 1 maps to -1 in the listeners below, the same value manGK0 and manGK1 start
        // with.
        spinGK0.setSelection(1);
        spinGK1.setSelection(1);

        spinGK0.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Only positions 0 and 1 change the sign; any other position leaves the previous
                // value in place.
                switch (position) {
                    case 0:
                        manGK0 = 1;
                        break;
                    case 1:
                        manGK0 = -1;
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                manGK0 = 0;
            }
        });
        spinGK1.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                switch (position) {
                    case 0:
                        manGK1 = 1;
                        break;
                    case 1:
                        manGK1 = -1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                manGK1 = 0;
            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tieptuc is false after any change to ed_hvd, including the reset below clearing
                // it, until an exercise is chosen again.
                if (!tieptuc){
                    Intent intent = new Intent(getContext(), ws.class);
                    startActivity(intent);
                }else{
                    TinhKQ();
                }
            }
        });
       imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing ed_hvd fires its watcher, so after a reset the calculate button opens
                // ws rather than calculating.
                ed_hvd.setText("");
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
            public void onClick(View view) {
                // Rebuilds the 31 exercises on every press from parallel arrays; each array holds
                // 31 values and index i of every array belongs to exercise i.
                arrayBaitapTDTD_H = new ArrayList<exTDTD_H>();
                double[] dPT1={0,10,20,30,40,50,60,70,80,90,
                        100,110,120,130,140,150,160,170,180,190,
                        200,210,220,230,240,250,260,270,280,290,310};
                double[] dPT2=   {12,12,18,15,21,15,18,21,24,18,
                        12,12,18,15,21,15,18,21,24,18,
                        12,12,18,15,21,15,18,21,24,18,15};
                double[] dVK = {200,170,230,180,230,260,340,290, 220, 250,
                        300,270, 330,280,330,  0, 80, 30,320, 350,
                        40, 10, 70, 20, 70, 100,80,130, 60, 90,205};
                double[] dHTK= {3,3,4,4,6,4,2,6,4,4,
                        3,3,4,4,6,4,2,6,4,4,
                        3,3,4,4,6,4,2,6,4,4,6};
                double[] dPC0 = {250, 120, 280, 130, 140, 160, 130, 160,10, 180,
                        350, 220, 20, 230, 240, 260, 230, 260, 110, 280,
                        90, 320, 120, 330, 340, 0, 330, 0, 210, 20,
                        150};
                double[] dD0={6,6,8,8,6,6,6,4,6,5,
                        6,6,8,8,6,6,6,4,6,5,
                        6,6,8,8,6,6,6,4,6,5,5};
                double[] dPC1 ={80, 290,95,320,310, 5,350, 340, 160, 10,
                        180, 30, 195, 60, 50, 105, 90, 80,260, 110,
                        280, 130, 295, 160, 150, 205, 190, 180, 0, 210,
                        290};

                double nPC0, nPC1;
                exTDTD_H[] k;
                k = new exTDTD_H[31];

                for (int i=0;i<31;i++)
                {
                    nPC0=(dPC0[i]);
                    nPC1=(dPC1[i]);

                    // Constructor arguments go in the order dPT1, dPT2, dVK, dHTK, PC0, dD0, PC1;
                    // the getters read back in the click handler must match this order.
                    k[i] = new exTDTD_H(dPT1[i],dPT2[i],dVK[i],dHTK[i],nPC0,dD0[i],nPC1);
                    arrayBaitapTDTD_H.add(k[i]);
                }

                strBaitap = new String[arrayBaitapTDTD_H.size()];
                arrayListBase = new ArrayList<Integer>();
                for (int i=0;i<arrayBaitapTDTD_H.size();i++)
                {
                    // The list shows exercise numbers counting from 1, so row i stands for
                    // arrayBaitapTDTD_H.get(i).
                    arrayListBase.add(i+1);
                    strBaitap[i] = String.valueOf(i);
                }
                adapterBase = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                // Shows the list panel; the item click handler hides and empties it again.
                linearLayout.requestFocus();

            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int soBaitap = i + 1;// so thu tu bai tap dem tu 1
                exTDTD_H baitap = arrayBaitapTDTD_H.get(i);
                ed_htk.setText("" + baitap.getHTK());
                ed_vk.setText("" + baitap.getVK());
                // The angle is derived from the stored PT0 and heading; its magnitude goes in the
                // field and its sign picks the spinner. A negative result selects position 1 (sign
                // -1) and any other result selects position 0 (sign +1), matching how TinhKQ
                // multiplies by manGK0.
                double tam= tinhBT.azimuth_reverse(baitap.getPT0());
                tam= tinhBT.CalReAngle(tam, baitap.getHTK());
                ed_pc0.setText(""+Math.abs(tam));
                if(tam<0)
                {
                    spinGK0.setSelection(1);
                }
                else
                {
                    spinGK0.setSelection(0);
                }
                // When yards are active the stored distance is converted with 1852/0.9144 metres,
                // e.g. 6 becomes about 12152.23 before LAMTRON with 100.
                ed_d0.setText("" + (dvYard1 ? tinhBT.LAMTRON(baitap.getD0()*1852/(0.9144), 100) : baitap.getD0()));
                tam= tinhBT.azimuth_reverse(baitap.getPT1());
                tam= tinhBT.CalReAngle(tam, baitap.getHTK());
                ed_pc1.setText(""+Math.abs(tam));
                if(tam<0)
                {
                    spinGK1.setSelection(1);
                }
                else
                {
                    spinGK1.setSelection(0);
                }
                ed_d1.setText("" + (dvYard2 ? tinhBT.LAMTRON(baitap.getD1()*1852/(0.9144), 100) : baitap.getD1()));
                // Setting ed_hvd fires its watcher and clears tieptuc, so the flag must be set
                // true only after this line, as at the end of the handler.
                ed_hvd.setText("" + baitap.getHTM());
                scrollView.scrollTo(0, 0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Empties the list so the next press of the exercise button rebuilds it from
                // scratch.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(getContext(), getString(R.string.lblChonbaitap) + " " + soBaitap, Toast.LENGTH_LONG).show();
                // Re-enables calculation after the ed_hvd change above cleared the flag.
                tieptuc = true;
            }
        });

    tinhBT.ImageTayTinh(imageButtonTinh);
    tinhBT.ImageTayReset(imageButtonReset);
    tinhBT.ImageTayBT(imageButtonBaitap);
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking converts a numeric distance already in the field into yards, e.g. 2
                // becomes 3704/0.9144, about 4050.74, before LAMTRON with 100; unticking applies
                // the inverse factor 0.9144/1852. Non-numeric text is left as it is.
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if(tinhBT.isNumber(ed_d0.getText().toString())) {
                        double dx1= Double.parseDouble(ed_d0.getText().toString())*1852/(0.9144);
                        double dx= tinhBT.LAMTRON(dx1, 100);
                        ed_d0.setText("" + dx);
                    }
                } else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if(tinhBT.isNumber(ed_d0.getText().toString())) {
                        double dx1= Double.parseDouble(ed_d0.getText().toString())*(0.9144)/(1852);
                        double dx= tinhBT.LAMTRON(dx1, 100);
                        ed_d0.setText("" + dx);
                    }
                }
            }
        });

        // Same unit switch as checkBox1, applied to the second distance field and dvYard2.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox2.isChecked()) {
                    dvYard2 = true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if(tinhBT.isNumber(ed_d1.getText().toString())) {
                        double dx1= Double.parseDouble(ed_d1.getText().toString())*1852/(0.9144);
                        double dx= tinhBT.LAMTRON(dx1, 100);
                        ed_d1.setText("" + dx);
                    }
                } else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if(tinhBT.isNumber(ed_d1.getText().toString())) {
                        double dx1= Double.parseDouble(ed_d1.getText().toString())*(0.9144)/(1852);
                        double dx= tinhBT.LAMTRON(dx1, 100);
                        ed_d1.setText("" + dx);
                    }
                }

            }
        });

        return rootView;
    }
    /**
     * Reads every field through NhanDLv, normalises angles, applies the spinner signs and unit
     * flags, then calls TDTD_H. Any exception from parsing or computing is caught, so nothing is
     * shown in that case.
     */
    private void TinhKQ() {
        try{
            double dHTK=tinhBT.NhanDLv(ed_htk);
            // Headings above 360 are reduced and written back, e.g. 370 becomes 10; exactly 360 is
            // kept.
            if(dHTK>360)
            {
                dHTK=(double)(dHTK%360);
                ed_htk.setText(""+dHTK);
            }
            double dHVD=tinhBT.NhanDLv(ed_hvd);
            if(dHVD>360)
            {
                dHVD=(double)(dHVD%360);
                ed_hvd.setText(""+dHVD);
            }
            double dVK=tinhBT.NhanDLv(ed_vk);
            // Distances are scaled by 10 here and divided by 10 when passed on, so yard input is
            // converted at the scaled size, e.g. 12152 yards gives 121520, then about 60.0, then
            // 6.0.
            double dD0=tinhBT.NhanDLv(ed_d0)*10;
            if (dvYard1) dD0 = dD0 * 0.9144 / 1852;
            double dD1=tinhBT.NhanDLv(ed_d1)*10;
            if (dvYard2) dD1 = dD1 * 0.9144 / 1852;

            double dPC0=tinhBT.NhanDLv(ed_pc0);

            // Angles above 180 are reduced modulo 180 and written back, e.g. 200 becomes 20.
            if(dPC0>180)
            {
                dPC0=(double)(dPC0%180);
                ed_pc0.setText(""+dPC0);
            }
            // The spinner sign is applied before adding the heading, e.g. 30 with sign -1 and
            // heading 100 gives 70 before handle_angle and azimuth_reverse.
            dPC0=dPC0*(double)manGK0;
            dPC0=tinhBT.handle_angle(dPC0+dHTK);
            dPC0=(double)tinhBT.azimuth_reverse(dPC0);


            double dPC1=tinhBT.NhanDLv(ed_pc1);
            if(dPC1>180) {
                dPC1 = (double) (dPC1 % 180);
                ed_pc1.setText("" + dPC1);
            }
            dPC1=dPC1*(double)manGK1;
            dPC1=tinhBT.handle_angle(dPC1+dHTK);
            dPC1=(double)tinhBT.azimuth_reverse(dPC1);
           // 7 tham so co ban
            tinhTdtd_h.TDTD_H(dHVD,dHTK,dVK,dPC0,dD0/10,dPC1,dD1/10);
            double kqT=tinhTdtd_h.TDTD_H_kqT;
            double kqV=tinhTdtd_h.TDTD_H_kqV;
            // A negative time or speed result only shows a dialog titled with the result label and
            // an OK button; nothing is passed on.
            if(kqT<0 || kqV<0 ) {
                AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setTitle(getString(R.string.lblKetqua));
                adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                adb.show();
            }
            else {
                // Rounds to one decimal, e.g. 12.345 becomes 123.45, then 123, then 12.3.
                kqT = (double) (Math.round(kqT * 10)) / (double) 10;//lam tron 1 so le
                kqV = (double) (Math.round(kqV * 10)) / (double) 10;

                // The description is ten colon-separated values in a fixed order: kqV, kqT,
                // heading values, VK, both angles, both distances and the reversed TDTD_H_Kro; the
                // receiving activity must split in that order.
                byBundle("Cu Tèo:", (String.valueOf(kqV) + ":" + String.valueOf(kqT)+ ":" + String.valueOf(dHVD)+ ":" + String.valueOf(dHTK)
                        + ":" + String.valueOf(dVK) + ":" + String.valueOf(dPC0) + ":" + String.valueOf(dPC1)
                        + ":" + String.valueOf(dD0/10) + ":" + String.valueOf(dD1/10) + ":" + String.valueOf(tinhBT.azimuth_reverse(tinhTdtd_h.TDTD_H_Kro)) ) );
            }

        }catch (Exception e){}
    }

    /**
     * Wraps title and description in a nested Bundle under the BUNDLE key and starts tdtd_h_kq
     * with it.
     */
    private void byBundle(String title, String description) {
        Intent intent = new Intent(getContext(), tdtd_h_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(DESCRIPTION, description);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);

    }

    /**
     * Adds a watcher on ed_hvd whose only effect is clearing tieptuc on every text change, whether
     * typed, reset or filled from an exercise.
     */
    private void xoaDLa()
    {
        ed_hvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                tieptuc=false;

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
