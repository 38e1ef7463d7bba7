/*
 * Collects seven numeric inputs, runs them through VD.TDTD_H and passes the results to the
 * tdtd_h_kq activity. The calculate button runs TinhKQ only while the tieptuc flag is true.
 * Otherwise it opens ws. TinhKQ reads the fields through TinhToan, reduces angles above 360,
 * converts yard distances to nautical miles and sends a colon-joined string through byBundle. The
 * exercise button builds a list of 31 samples, and choosing one fills every field. The two
 * checkboxes switch a distance field between units and rewrite the number already in it.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * State shared between listeners: dvYard1 and dvYard2 record whether each distance field holds
 * yards, and tieptuc decides what the calculate button does.
 */
public class tshbearingFragment extends Fragment {
    EditText ed_hvd,ed_htk,ed_vk,ed_d0,ed_d1,ed_pc0,ed_pc1;
    CheckBox checkBox1,checkBox2;
    ImageButton imageButtonTinh,imageButtonReset,imageButtonBaitap;
    TextView tvD0,tvD1;
    VD tinhTdtd_h = new VD();
    TinhToan tinhBT = new TinhToan();
    /**
     * Each is true while its checkbox is checked; TinhKQ and the exercise loader use it to convert
     * with 1852 m per nautical mile and 0.9144 m per yard.
     */
    Boolean dvYard1=false,dvYard2=false;
    /**
     * Keys shared with the activity started in byBundle: the title and description strings travel
     * inside a nested Bundle stored under BUNDLE.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    private int vitri=-1;
    private ListView lvBaitap;
    String[] strBaitap;
    LinearLayout linearLayout;
    ArrayList arrayListBase;
    ArrayAdapter adapterBase;
    ScrollView scrollView;


    /**
     * Rebuilt on each press of the exercise button; the list click handler indexes it with the
     * clicked position.
     */
    private ArrayList<exTDTD_H> arrayBaitapTDTD_H;
    /**
     * Starts true. The watcher from xoaDLa sets it false on any edit of ed_hvd, so the calculate
     * button then opens ws instead. Only choosing an exercise sets it back to true.
     */
    boolean tieptuc=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tshbearing, container, false);

        ed_hvd = view.findViewById(R.id.editTextTSH_HVD);
        ed_htk = view.findViewById(R.id.editTextTSH_HTK);
        ed_vk = view.findViewById(R.id.editTextTSH_VK);
        ed_d0 = view.findViewById(R.id.editTextTSH_D0);
        ed_d1 = view.findViewById(R.id.editTextTSH_D1);
        ed_pc0 = view.findViewById(R.id.editTextTSH_PC0);
        ed_pc1 = view.findViewById(R.id.editTextTSH_PC1);
        checkBox1 = view.findViewById(R.id.checkBoxTSH_yards1);
        checkBox2 = view.findViewById(R.id.checkBoxTSH_yards2);

        imageButtonTinh = view.findViewById(R.id.imagebuttonTSH_calc);
        imageButtonReset = view.findViewById(R.id.imagebuttonTSH_reset);
        tvD0 =view.findViewById(R.id.textViewTSH_D0);
        tvD1 =view.findViewById(R.id.textViewTSH_D1);

        lvBaitap = view.findViewById(R.id.lvTSH_bt);
        imageButtonBaitap = view.findViewById(R.id.imagebuttonTSH_baitap);
        scrollView = view.findViewById(R.id.SCR_TSH);
        linearLayout = view.findViewById(R.id.lineDanhsachBT_TSH);
        // Hidden rather than gone, so the list keeps its place in the layout until the exercise
        // button fills and shows it.
        linearLayout.setVisibility(View.INVISIBLE);

        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_pc0.setSelectAllOnFocus(true);
        ed_pc1.setSelectAllOnFocus(true);
        ed_hvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);

        // Must run after ed_hvd is found, because it attaches the watcher to that field.
        xoaDLa();

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any change to ed_hvd since the last exercise was loaded routes here instead of
                // to TinhKQ.
                if (!tieptuc) {
                    Intent intent = new Intent(getContext(),ws.class);
                    startActivity(intent);
                } else {
                    TinhKQ();
                }
            }
        });

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing ed_hvd fires the xoaDLa watcher, so after a reset the calculate button
                // opens ws until an exercise is chosen. Checkboxes and unit flags keep their
                // state, so typed distances are still read in the current unit.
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
                arrayBaitapTDTD_H =new ArrayList<>();
                // Fixed set of 31 sample exercises
                double[] aHTM = {0,10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200,210,220,230,240,250,260,270,280,290,310};
                // The seven arrays are parallel: index i of each supplies one constructor argument
                // of exercise i, so every array must keep exactly 31 entries to match the loop
                // bound.
                double[] aKCat = {12,12,18,15,21,15,18,21,24,18,12,12,18,15,21,15,18,21,24,18,12,12,18,15,21,15,18,21,24,18,15};
                double[] aHTK = {200,170,230,180,230,260,340,290,220,250,300,270,330,280,330,0,80,30,320,350,40,10,70,20,70,100,80,130,60,90,205};
                double[] aVK = {3,3,4,4,6,4,2,6,4,4,3,3,4,4,6,4,2,6,4,4,3,3,4,4,6,4,2,6,4,4,6};
                double[] aD0 = {250,120,280,130,140,160,130,160,10,180,350,220,20,230,240,260,230,260,110,280,90,320,120,330,340,0,330,0,210,20,150};
                double[] aPT0 = {6,6,8,8,6,6,6,4,6,5,6,6,8,8,6,6,6,4,6,5,6,6,8,8,6,6,6,4,6,5,5};
                double[] aD1 = {80,290,95,320,310,5,350,340,160,10,180,30,195,60,50,105,90,80,260,110,280,130,295,160,150,205,190,180,0,210,290};
                exTDTD_H[] arrBaitapTDTD_H = new exTDTD_H[31];
                for (int i = 0; i <31 ; i++) {
                    arrBaitapTDTD_H[i] =  new exTDTD_H(aHTM[i],aKCat[i],aHTK[i],aVK[i],aD0[i],aPT0[i],aD1[i]);
                    arrayBaitapTDTD_H.add(arrBaitapTDTD_H[i]);
                }

                // The adapter shows arrayListBase with labels 1 to 31 in exercise order, so
                // clicked position i maps back to exercise i.
                strBaitap = new String[arrayBaitapTDTD_H.size()];
                arrayListBase = new ArrayList();
                for(int i=0;i<arrayBaitapTDTD_H.size();i++){
                    arrayListBase.add(i+1);
                    strBaitap[i]=String.valueOf(i);
                }
                adapterBase = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item,arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();


            }
        });

        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                exTDTD_H baitap = arrayBaitapTDTD_H.get(i);
                ed_htk.setText(""+ baitap.getHTK());
                ed_vk.setText(""+ baitap.getVK());
                ed_pc0.setText(""+ baitap.getPT0());
                // Sample distances are converted only while the yard unit is active. For example,
                // 2 gives 2*1852/0.9144, about 4050.7, which LAMTRON then processes with 100.
                ed_d0.setText(""+ (dvYard1 ? tinhBT.LAMTRON(baitap.getD0()*1852/0.9144, 100) : baitap.getD0()));
                ed_pc1.setText(""+ baitap.getPT1());
                ed_d1.setText(""+ (dvYard2 ? tinhBT.LAMTRON(baitap.getD1()*1852/0.9144, 100) : baitap.getD1()));
                // Setting ed_hvd triggers the watcher and clears tieptuc, which is why tieptuc is
                // set back to true only at the end of this handler.
                ed_hvd.setText(""+ baitap.getHTM());

                scrollView.scrollTo(0,0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the labels after hiding keeps the list blank until the exercise button
                // rebuilds it.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(getContext(), getString(R.string.lblChonbaitap)+" "+(i+1), Toast.LENGTH_LONG).show();
                tieptuc=true;
            }
        });
        tinhBT.ImageTayTinh(imageButtonTinh);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling converts the number already in the field so it keeps the same distance.
                // Non-numeric text is left unchanged while the label and flag still switch.
                if(checkBox1.isChecked()){
                    dvYard1=true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if(tinhBT.isNumber(ed_d0.getText().toString())){
                        double DYard = (Double.parseDouble(ed_d0.getText().toString())*1852)/0.9144;
                        double DYardLT = tinhBT.LAMTRON(DYard,100);
                        ed_d0.setText(""+DYardLT);
                    }

                }
                else{
                    dvYard1=false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if(tinhBT.isNumber(ed_d0.getText().toString())){
                        // Reverse of the yard conversion: multiply by 0.9144 m per yard and divide
                        // by 1852 m per nautical mile.
                        double DYard = (Double.parseDouble(ed_d0.getText().toString())*0.9144)/1852;
                        double DYardLT = tinhBT.LAMTRON(DYard,100);
                        ed_d0.setText(""+DYardLT);
                    }
                }
            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same unit switch as checkBox1, applied to the second distance field and dvYard2.
                if(checkBox2.isChecked()){
                    dvYard2=true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if(tinhBT.isNumber(ed_d1.getText().toString())){
                        double DYard = (Double.parseDouble(ed_d1.getText().toString())*1852)/0.9144;
                        double DYardLT = tinhBT.LAMTRON(DYard,100);
                        ed_d1.setText(""+DYardLT);
                    }

                }
                else{
                    dvYard2=false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if(tinhBT.isNumber(ed_d1.getText().toString())){
                        double DYard = (Double.parseDouble(ed_d1.getText().toString())*0.9144)/1852;
                        double DYardLT = tinhBT.LAMTRON(DYard,100);
                        ed_d1.setText(""+DYardLT);
                    }
                }
            }
        });

        return view;

    }
    /**
     * Reads the inputs through NhanDLv and computes with VD.TDTD_H. A negative result is reported
     * in a dialog; otherwise the rounded results go to tdtd_h_kq together with the inputs.
     */
    private void TinhKQ() {
        try {
            double kqT,kqV;
            double htk=tinhBT.NhanDLv(ed_htk);
            // Angles above 360 are reduced and written back, so 370 becomes 10; exactly 360 is
            // kept because the test is strict.
            if(htk > 360){
                htk = htk % 360;
                ed_htk.setText(""+htk);
            }
            double hvd= tinhBT.NhanDLv(ed_hvd);
            if(hvd > 360){
                hvd = hvd % 360;
                ed_hvd.setText(""+hvd);
            }
            double vk=tinhBT.NhanDLv(ed_vk);
            // The distance is scaled by 10 here and divided by 10 when passed on, so the net
            // effect is only the optional yard conversion. For example, 1000 yards becomes 10000,
            // then 10000*0.9144/1852, about 4.937, and 0.4937 reaches TDTD_H.
            double D0=tinhBT.NhanDLv(ed_d0)*10;
            if(dvYard1){
                D0 = (D0*0.9144)/1852;
            }
            double D1=tinhBT.NhanDLv(ed_d1)*10;
            if(dvYard2){
                D1=(D1*0.9144)/1852;
            }
            double pc0=tinhBT.NhanDLv(ed_pc0);
            if(pc0 > 360){
                pc0 = pc0 % 360;
                ed_pc0.setText(""+pc0);
            }
            double pc1=tinhBT.NhanDLv(ed_pc1);
            if(pc1 > 360){
                pc1 = pc1 % 360;
                ed_pc1.setText(""+pc1);
            }

            // TDTD_H returns nothing; its outputs are read from public fields of the same VD
            // instance, kqT and kqV here and Kro when building the message.
            tinhTdtd_h.TDTD_H(hvd, htk, vk, pc0, D0/10, pc1, D1/10);
            kqT = tinhTdtd_h.TDTD_H_kqT;
            kqV = tinhTdtd_h.TDTD_H_kqV;

            // A negative kqV or kqT produces a dialog titled with the result label and only an OK
            // button, and nothing is sent onward.
            if(kqV<0||kqT<0){
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            } else {
                // Rounds to one decimal: 12.37 times 10 is 123.7, which rounds to 124 and divides
                // back to 12.4.
                kqT = Math.round(kqT*10); kqT=kqT/10;
                kqV = Math.round(kqV*10); kqV=kqV/10;
                String showTV1 = "Cu T\u00e8o:";//Cho kết quả
                // Values are joined with colons in a fixed order, so a reader must split on the
                // colon and take positions in this order. The last entry is azimuth_reverse
                // applied to TDTD_H_Kro.
                String showTV2 =	String.valueOf(kqV)+":"	//V Cu suc
                        +String.valueOf(kqT)+":"	//T Cu tho
                        +String.valueOf(hvd)+":"	//HVD
                        +String.valueOf(htk)+":"	//HTK
                        +String.valueOf(vk)+":"		//VK
                        +String.valueOf(pc0)+":"	//PC
                        +String.valueOf(pc1)+":"	//PC
                        +String.valueOf(D0/10)+":"	//D0
                        +String.valueOf(D1/10)+":"	//D1
                        +String.valueOf(tinhBT.azimuth_reverse(tinhTdtd_h.TDTD_H_Kro));
                byBundle(showTV1, showTV2);

            }

        } catch (Exception e) {

        }
    }


    /**
     * Wraps both strings in a Bundle under TITLE and DESCRIPTION and nests it in the intent under
     * BUNDLE before starting tdtd_h_kq.
     */
    private void byBundle(String showTV1,String showTV2) {

        Intent intent = new Intent(getContext(), tdtd_h_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, showTV1);
        bundle.putString(DESCRIPTION, showTV2);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    private void xoaDLa(){//Ham xoa ket qua khi du lieu thay doi
        // Only ed_hvd is watched, so edits to the other fields leave tieptuc unchanged.
        ed_hvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tieptuc=false;}
            @Override
            public void afterTextChanged(Editable editable) {}
        });

    }

}
