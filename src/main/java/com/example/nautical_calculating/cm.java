/*
 * Takes two angles, two speeds and two distances, runs them through VD.TDTD_V, and then either
 * opens cm_kq with the rounded results plus the inputs or shows an empty result dialog when a
 * result is negative. Each distance can be typed in nautical miles or yards. Two checkboxes switch
 * a field's unit and convert its text, and TinhKQ turns yards back into nautical miles before
 * calculating. A built-in list of 37 exercises can fill every field at once. The shared flag
 * tieptuc decides what the calc button does: any text change in the first distance field clears
 * it, and picking an exercise sets it again.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class cm extends AppCompatActivity {
    TinhToan tinhBT = new TinhToan();
    EditText ed_vvd,ed_htk,ed_vk, ed_d0,ed_d1,ed_pc0;
    CheckBox checkBox1,checkBox2;
    ImageButton imageButtonReset;
    ImageButton imageButtonTinh;
    ImageButton imageButtonBaitap;
    TextView tvD0,tvD1;
    /**
     * Each flag is true while its distance field holds yards; both exercise filling and TinhKQ
     * read it.
     */
    Boolean dvYard1 =false,dvYard2 = false;
    ScrollView scrollView;
    /**
     * Rebuilt on every press of the exercise button, and list row i maps to element i.
     */
    private ArrayList<exCM> arrayBaitapCM;
    private ListView lvBaitap; private int vitri=-1;
    LinearLayout linearLayout;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    VD tinhTdtd_v = new VD();
    private double[] ArrData;
    /**
     * BUNDLE names the extra sent to cm_kq, while TITLE and DESCRIPTION are the keys for the title
     * and value array inside it.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD9a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // after the first distance was edited, leave for the ws screen instead of calculating
                if(!tieptuc)
                {
                    Intent intent=new Intent(cm.this, ws.class);
                    startActivity(intent);
                    // Closes this screen after starting ws, so it does not stay underneath.
                    cm.this.onBackPressed();
                }
                else TinhKQ();
            }
        });

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the six fields but keeps the unit checkboxes and dvYard flags. Setting
                // ed_d0 here runs its watcher, which sets tieptuc to false.
                ed_vvd.setText("");ed_htk.setText("");
                ed_vk.setText("");ed_d0.setText("");ed_d1.setText(""); ed_pc0.setText("");
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrayBaitapCM=new ArrayList<exCM>();

                // Six parallel arrays in the order of exCM's constructor arguments, where entry i
                // of each array forms exercise i.
                double[] pcmt={162,300,160,290,170,240,257,240,120,270,215,230,310,300,270,90,310,330,350,290,350,22,20,30,330,60,40,10,90,100,100,100,120,120,135,90,320};
                double[] vvdt={15,30,24,20,27,20,12,12,20,24,24,20,12,10,11,12,8,19,14,14,17,22,14,11,15,23,21,18,12,21,21,10,21,18,18,15,24};
                double[] pcct={10,155,20,180,30,40,50,330,250,60,70,80,90,100,30,340,110,120,130,140,150,160,170,180,190,200,210,220,230,240,250,260,270,280,290,300,151};
                double[] d0t={9.5,16.0,17.0,14.0,11.5,18.0,15.5,16.0,10.0,10.0,9.0,18.0,11.0,10.0,18.0,11.0,10.0,10.0,10.0,12.5,11.0,19.0,18.0,16.0,18.0,10.0,17.0,18.0,16.5,11.0,18.0,12.0,9.5,10.0,11.0,17.0,10.0};
                double[] d1t={2.0,2.0,1.0,1.0,1.0,2.0,1.0,1.0,2.0,1.0,1.0,1.0,1.0,1.0,2.0,2.0,2.0,2.0,2.0,2.0,2.5,3.1,7.0,2.0,4.0,1.0,1.0,1.0,1.0,1.0,2.0,2.0,2.0,2.0,2.0,3.0,1.5,3.0,1.0,3.0,2.0,2.0,2.0,2.5,2.0,1.0,1.0,1.0,1.0,1.5};
                double[] vkt={22,25,18,24,21,21,15,20,22,18,18,24,16,15,18,19,13,12,18,18,18,24,15,18,18,21,9,12,19,15,15,12,18,15,25,12,12};

                // The loop stops at this length, so only the first 37 entries of each array are
                // read, and every array needs at least 37 entries.
                exCM[] BaitapCM=new exCM[37];

                for( int i=0; i<BaitapCM.length;i++)
                {
                    BaitapCM[i]=new exCM(pcmt[i],vvdt[i],pcct[i],d0t[i],d1t[i],vkt[i]);
                    arrayBaitapCM.add(BaitapCM[i]);
                }
                arrayListBase =new ArrayList();
                for( int j=0; j<arrayBaitapCM.size();j++)
                    arrayListBase.add(j+1);
                adapterBase=new ArrayAdapter(cm.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility( View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                exCM exCM=arrayBaitapCM.get(i);
                ed_htk.setText(exCM.getHTK()+""); ed_vk.setText(exCM.getVK()+"");
                // With a yards box checked, the stored distance is converted from nautical miles
                // to yards before display: 1.0 becomes 1852/0.9144 ≈ 2025.37 and is then passed
                // through LAMTRON.
                ed_pc0.setText(exCM.getPT0()+""); ed_d0.setText((dvYard1 ? tinhBT.LAMTRON(exCM.getD0()*1852/0.9144, 100) : exCM.getD0())+"");ed_d1.setText((dvYard2 ? tinhBT.LAMTRON(exCM.getD1()*1852/0.9144, 100) : exCM.getD1())+"");
                ed_vvd.setText(exCM.getVM()+"");
                scrollView.scrollTo(0,0);
                linearLayout.setVisibility( View.INVISIBLE);
                // Emptying the labels and notifying the adapter leaves the hidden list with no
                // rows until the exercise button rebuilds it.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(cm.this,getString(R.string.lblChonbaitap)+" "+(i+1), Toast.LENGTH_LONG).show();

                // Must follow the setText calls above, because setting ed_d0 runs its watcher and
                // clears tieptuc. This restores the flag so the calc button calculates.
                tieptuc = true;
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Any exception thrown while reading fields or computing is caught, and the method then ends
     * with no dialog and no new screen.
     */
    private void TinhKQ( ) {
        try {
           double vm=tinhBT.NhanDLv(ed_htk);
            // Angles above 360 are reduced and written back, so 370 becomes 10. A value of exactly
            // 360 and negative values pass through unchanged.
            if(vm>360){ vm = vm%360;
                ed_htk.setText(vm+"");}
            double v0=  tinhBT.NhanDLv(ed_vvd);
            double v1= tinhBT.NhanDLv(ed_vk);
            // The ×10 here and the /10 when passing the value on cancel for nautical miles. For
            // yards the net result is x·0.9144/1852, so 2000 yards becomes about 0.9875.
            double p0= tinhBT.NhanDLv(ed_d0) *10;
            if (dvYard1) p0=0.9144*p0/1852;
            double p1= tinhBT.NhanDLv(ed_d1) *10;
            if (dvYard2) p1=0.9144*p1/1852;
            double d0= tinhBT.NhanDLv(ed_pc0);
            if(d0>360){ d0 = d0%360;
                ed_pc0.setText(d0+"");}

            // a1800 is derived from vm and goes both into TDTD_V and into the result array.
            double a1800 = tinhBT.azimuth_reverse(vm);
            tinhTdtd_v.TDTD_V( vm, v1, d0, p0/10,v0,a1800,p1/10);
            // Reads the results TDTD_V left on tinhTdtd_v and rounds them to one decimal: 12.345 →
            // 123.45 → 123 → 12.3.
            double HK= Math.round(tinhTdtd_v.TDTD_V_kqH*10)/10.0;  double TG= Math.round(tinhTdtd_v.TDTD_V_kqT*10)/10.0;
            // If either rounded result is below zero, the dialog shows only a title and an OK
            // button, and nothing is sent to cm_kq.
            if(HK<0 || TG<0) {
                final AlertDialog.Builder alertDialogKQ = new AlertDialog.Builder(this);
                alertDialogKQ.setTitle(getString(R.string.lblKetqua));
                alertDialogKQ.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                final AlertDialog alert = alertDialogKQ.create();
                alert.show();
            }else {

                // The values travel with no names, only as positions in this order: the two
                // results, then vm, v1, v0, d0 and a1800, then both distances in nautical miles.
                ArrData= new double[] {HK, TG, vm, v1, v0, d0,a1800, p0/10, p1/10};
                byBundleArr("Cu T\u00e8o:",ArrData);
            }
        }catch (Exception e){}
    }
    private void byBundleArr(String title, double [] arr) {
        // The title and array are nested in an inner Bundle stored as one extra, so a reader must
        // get BUNDLE first.
        Intent intent = new Intent(this, cm_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE,title);
        bundle.putDoubleArray(DESCRIPTION,arr);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }
    /**
     * True lets the calc button calculate, and false sends it to ws instead. The flag starts true.
     */
    boolean tieptuc= true;
    private void clearDistanceListener() {
        // Only onTextChanged acts. Any change to ed_d0, whether typed or set in code by reset or a
        // unit switch, sets tieptuc to false.
        ed_d0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                tieptuc=false;
            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        }); }
    private void initViews() {
        ed_vvd = findViewById(R.id.editTextCM_VVD);
        ed_htk = findViewById(R.id.editTextCM_HTK);
        ed_vk = findViewById(R.id.editTextCM_Vk);
        ed_d0 = findViewById(R.id.editTextCM_D0);
        ed_d1 = findViewById(R.id.editTextCM_D1);
        ed_pc0 = findViewById(R.id.editTextCM_PC0);
        checkBox1 = findViewById(R.id.checkBoxCM_yards1);
        checkBox2 = findViewById(R.id.checkBoxCM_yards2);

        imageButtonTinh = findViewById(R.id.imagebuttonCM_calc);
        imageButtonReset = findViewById(R.id.imagebuttonCM_reset);
        imageButtonBaitap = findViewById(R.id.imagebuttonCM_baitap);
        lvBaitap = findViewById(R.id.lv_CM_bt);
        tvD0 =  findViewById(R.id.textViewCM_D0);
        tvD1 =  findViewById(R.id.textViewCM_D1);
        scrollView = findViewById(R.id.SCR_cm);
        // The exercise panel starts hidden until the exercise button shows it.
        linearLayout = findViewById(R.id.lineDanhsachBT_CM); linearLayout.setVisibility( View.INVISIBLE);
        // Select-all on focus lets one tap and type replace the whole value.
        ed_vvd.setSelectAllOnFocus(true); ed_htk.setSelectAllOnFocus(true); ed_vk.setSelectAllOnFocus(true); ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true); ed_pc0.setSelectAllOnFocus(true);
        tinhBT.ImageTayTinh(imageButtonTinh);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);
        clearDistanceListener();
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking converts numeric text from nautical miles to yards and unchecking
                // converts it back, so 1.0 ↔ about 2025.37, both passed through LAMTRON.
                // Non-numeric text stays, and only the flag and the label change.
                if (checkBox1.isChecked())
                {   dvYard1 =true ; tvD0.setText(getResources().getString(R.string.lblCulydoY));

                    if(tinhBT.isNumber(ed_d0.getText().toString())) {
                        double h3=Double.parseDouble(ed_d0.getText().toString()) * 1852/0.9144;
                        h3=tinhBT.LAMTRON(h3,100); ed_d0.setText(h3 + "");
                    }
                }
                else
                {    dvYard1 =false; tvD0.setText(getResources().getString(R.string._HAILY));
                    if(tinhBT.isNumber(ed_d0.getText().toString())) {
                        double h3=0.9144 * Double.parseDouble(ed_d0.getText().toString())/1852;
                        h3=tinhBT.LAMTRON(h3,100);
                        ed_d0.setText(h3 + "");}
                }
            }
        });
        // Works the same way for the second distance. ed_d1 has no watcher, so converting it
        // leaves tieptuc as it is.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox2.isChecked())
                {  dvYard2 =true ; tvD1.setText(getResources().getString(R.string.lblCulydoY));

                    if(tinhBT.isNumber(ed_d1.getText().toString())) {
                        double h3=1852*Double.parseDouble(ed_d1.getText().toString())/0.9144; h3=tinhBT.LAMTRON(h3,100); ed_d1.setText(h3 + "");
                    }
                }
                else
                {    dvYard2 =false; tvD1.setText(getResources().getString(R.string._HAILY));
                    if(tinhBT.isNumber(ed_d1.getText().toString())) {
                        double h3=0.9144 * Double.parseDouble( ed_d1.getText().toString())/1852;
                        h3=tinhBT.LAMTRON(h3,100);
                        ed_d1.setText(h3 + "");}
                }
            }
        });

    }
}
