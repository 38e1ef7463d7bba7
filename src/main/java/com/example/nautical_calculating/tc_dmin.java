/*
 * Screen that works out the closest approach to a moving target: it reads own speed, the target's
 * course and speed, and the target's initial bearing and distance. tinhKQ passes these to a VD
 * object, then reads back its result fields (course to steer, time, minimum distance). It packs
 * those results with the inputs into a double array and opens tiepcan_dmin_kq. A list of 31 preset
 * exercises can fill the inputs. A checkbox switches the distance field between nautical miles and
 * yards, converting the typed value in place.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

public class tc_dmin extends AppCompatActivity {

    EditText ed_vvd,ed_htk,ed_pcm,ed_vk,ed_d0;
    ImageButton imageButtonTinh,imageButtonReset,imageButtonBaitap;
    CheckBox checkBox1;
    ScrollView scrollView;
    TextView tvD0;
    /**
     * Shared helper for reading input and doing position geometry; vitricuoi leaves its answer in
     * POS2lat and POS2long, so each result must be read before the next call overwrites it.
     */
    TinhToan tinh = new TinhToan();
    /**
     * Holds the approach results as public fields that are valid only after Tiepcan_Dmin has run.
     */
    VD tinhTiepcanDmin= new VD();
    /**
     * Mirrors the checkbox: when true, tinhKQ treats the D0 field as yards rather than nautical
     * miles.
     */
    Boolean dvYard1 = false;
    private double[] ArrData;
    private ArrayList<exTIEPCAN_Dmin> arrayBaitapTiepcan_Dmin;
    ArrayList arrayListBase;
    ArrayAdapter adapterBase;
    private ListView lvBaitap;
    LinearLayout linearLayout;
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_dmin);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD10));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        khoitao();
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tinhKQ();
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the five inputs but leaves the yards checkbox and its label as they are.
                ed_vvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_pcm.setText("");
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the exercise list built by the exercise button, so this handler
                // only fires after that list exists; row n shows the number n+1.
                exTIEPCAN_Dmin BT_Tiepcan_Dmin = arrayBaitapTiepcan_Dmin.get(position);
                ed_htk.setText(""+BT_Tiepcan_Dmin.getHTK());
                ed_vk.setText(""+BT_Tiepcan_Dmin.getVK());
                ed_pcm.setText(""+BT_Tiepcan_Dmin.getPT0());
                ed_d0.setText(""+BT_Tiepcan_Dmin.getD0());
                ed_vvd.setText(""+BT_Tiepcan_Dmin.getVM());
                scrollView.scrollTo(0, 0);
                // Hides the panel and empties the number list, so the exercises must be rebuilt by
                // pressing the button again.
                linearLayout.setVisibility(View.INVISIBLE);
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(tc_dmin.this, getString(R.string.lblChonbaitap)+" "+(position+1), Toast.LENGTH_LONG).show();
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the 31 exercises on every press; the five arrays are read in parallel
                // by index i and must each hold at least 31 values.
                arrayBaitapTiepcan_Dmin  = new ArrayList<exTIEPCAN_Dmin>();

                double[] mangHTK = {115,290,130,160,310,154,200,170,180,190,210,0,245,40,35,34,80,310,327,120,320,105,125,140,125,130,145,210,15,55,340};
                double[] mangVK = {21,21,24,30,18,24,30,27,24,24,15,15,24,30,21,30,27,24,18,25,21,30,21,24,30,24,24,18,24,16,24};
                double[] mangPTO = {10,    20,     30,     40,     50,     60,     70,     80,     90,     100,    110,    120,    130,    140,    150,    160,    170,    180,    190,    200,    210,    220,    230,    240,    250,    260,    270,    280,    290,    300,217};
                double[] mangD0 = {9.5,9,8,6,4,6.5,10,6,5.5,7,5,6,5.5,6,5,8,6.5,8,7.5,9,6.5,5.5,6,8,10,10,10,6.5,9,6,9};
                double[] mangVM = {15,18,18,21,12,12,24,21,12,18,9,9,16,18,12,18,18,15,9,18,12,24,15,19,21,15,18,12,18,10,12};
                exTIEPCAN_Dmin[] BT_Tiepcan_Dmin = new exTIEPCAN_Dmin[31];
                for(int i=0; i < BT_Tiepcan_Dmin.length; i++){
                    BT_Tiepcan_Dmin[i] = new exTIEPCAN_Dmin( mangHTK[i],mangVK[i],mangPTO[i],mangD0[i],mangVM[i]);
                    arrayBaitapTiepcan_Dmin.add(BT_Tiepcan_Dmin[i]);
                }
                arrayListBase  = new ArrayList<>();
                // The list shows only the exercise numbers 1 to 31, not their values.
                for (int i = 0; i < arrayBaitapTiepcan_Dmin.size(); i++)arrayListBase.add(i+1);
                adapterBase = new ArrayAdapter(tc_dmin.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase );
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        tinh.ImageTayBT(imageButtonBaitap);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }
    private void byBundleArr(String Title,double arr[]){
        // Sends the title and array inside a nested Bundle stored under BUNDLE; the result screen
        // must unwrap BUNDLE first, then read TITLE and DESCRIPTION.
        Intent intentTiepcan_Dmin_ketqua= new Intent(this, tiepcan_dmin_kq.class);
        Bundle bundle= new Bundle();
        String title=Title;
        bundle.putString(TITLE,title);
        double[] description=arr;
        bundle.putDoubleArray(DESCRIPTION,description);
        intentTiepcan_Dmin_ketqua.putExtra(BUNDLE,bundle);
        startActivity(intentTiepcan_Dmin_ketqua);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    private void tinhKQ(){
        try {
            // Courses above 360 are reduced modulo 360 and written back, e.g. 370 becomes 10;
            // exactly 360 is kept.
            double Htk = tinh.NhanDLv(ed_htk);
            if (Htk > 360) {
                Htk = Htk % 360;
                ed_htk.setText(Htk + "");
            }
            double Vvd = tinh.NhanDLv(ed_vvd);
            double Vk = tinh.NhanDLv(ed_vk);
            // D0 is scaled by 10 here and divided by 10 wherever it is used. In yard mode it
            // becomes miles: 4050.74 yards gives 40507.4, then 40507.4 × 0.9144 / 1852 ≈ 20.0,
            // which is passed on as 2.0 nm.
            double d0 = (tinh.NhanDLv(ed_d0))*10;
            if(dvYard1) d0 = ((d0*0.9144)/1852.0);
            double Pt0 = tinh.NhanDLv(ed_pcm);
            if (Pt0 > 360) {
                Pt0 = Pt0 % 360;
                ed_pcm.setText(Pt0 + "");
            }

            // Must run before any Tiepcan_Dmin_KQ_ field is read, because those fields hold this
            // call's results.
            tinhTiepcanDmin.Tiepcan_Dmin(Htk, Vk, Pt0, d0/10.0, Vvd);

            // A negative course or time is treated as having no valid result; only a dialog with
            // the result title and an OK button is shown, and no result screen opens.
            if (tinhTiepcanDmin.Tiepcan_Dmin_KQ_Htm < 0||tinhTiepcanDmin.Tiepcan_Dmin_KQ_Tm < 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
            else {

                double Htm = tinhTiepcanDmin.Tiepcan_Dmin_KQ_Htm;
                double Tm = tinhTiepcanDmin.Tiepcan_Dmin_KQ_Tm;
                // Dmin is rounded to hundredths, e.g. 1.2345 becomes 1.23; course and time are
                // rounded to tenths, e.g. 123.46 becomes 123.5.
                double Dmin=tinhTiepcanDmin.Tiepcan_Dmin_KQ_Dmin/10.0;

                Htm = Math.round(Htm*10.0)/10.0;
                Tm= Math.round(Tm*10.0)/10.0;
                Dmin= Math.round(Dmin*100.0)/100.0;


                //-------------------- Vị trí ban đầu theo khoảng cách D0 và phương vị Pt0 -----------------
                tinh.vitricuoi(0, 0, d0/10.0, Pt0);
                // Target's starting point, taken from an origin at own ship: D0 miles along
                // bearing Pt0.
                double mdLbDl = tinh.POS2lat;
                double mdDalbDl = tinh.POS2long;

                //------------- Vị trí sau thời gian Tm trên hướng Htk với tốc độ Vk --------
                tinh.vitricuoi(mdLbDl, mdDalbDl, (tinhTiepcanDmin.Tiepcan_Dmin_KQ_Tm * Vk / 60.0), Htk);
                double pvthLbDl = tinh.POS2lat;
                double pvthDalbDl = tinh.POS2long;

                //------------------ Vị trí sau thời gian Tm trên hướng Htm với tốc độ Vvd --------
                tinh.vitricuoi(0, 0, (tinhTiepcanDmin.Tiepcan_Dmin_KQ_Tm * Vvd / 60.0), tinhTiepcanDmin.Tiepcan_Dmin_KQ_Htm);
                double dm1_Lb1 = tinh.POS2lat;
                double dm1_Dal1 = tinh.POS2long;

                //------------ Khoảng cách và độ lệch giữa dm1đm2 --------------
                tinh.lxDrome(dm1_Lb1, dm1_Dal1, pvthLbDl, pvthDalbDl);
                // Layout read by the result screen: 0 course, 1 time, 2 Dmin (all rounded); 3 to 7
                // the inputs Htk, Vk, Pt0, D0 in miles, Vvd; 8 the unrounded PCM result.
                ArrData=new double[9];
                ArrData[0] =Htm;
                ArrData[1] =Tm;
                ArrData[2] =Dmin;
                ArrData[3] =Htk;
                ArrData[4] =Vk;
                ArrData[5] =Pt0;
                ArrData[6] =d0/10.0;
                ArrData[7] =Vvd;
                ArrData[8] =tinhTiepcanDmin.Tiepcan_Dmin_KQ_PCM;
                byBundleArr("Cu Tèo:",ArrData);
            }
        }catch (Exception e){}
    }
    private void khoitao(){
        ed_vvd=findViewById(R.id.editTextTiepcans_Dmin_Vvd);
        ed_htk=findViewById(R.id.editTextTiepcans_Dmin_HTK);
        ed_pcm=findViewById(R.id.editTextTiepcans_Dmin_PCM);
        ed_vk=findViewById(R.id.editTextTiepcans_Dmin_Vk);
        ed_d0=findViewById(R.id.editTextTiepcans_Dmin_D0);
        // Selecting all text on focus lets a new value replace the old one in a single step.
        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        imageButtonTinh= findViewById(R.id.imagebuttonTiepcans_Dmin_calc);
        imageButtonReset = findViewById(R.id.imagebuttonTiepcans_Dmin_reset);
        checkBox1 = findViewById(R.id.checkBox_Tiepcans_Dmin_yards1);
        lvBaitap = findViewById(R.id.lv_tiepcan_dmin_bt);
        linearLayout  = findViewById(R.id.lineDanhsachBT_tiepcan_dmin);
        // Hidden until the exercise button fills the list.
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap  = findViewById(R.id.imagebutton_tiepcan_dmin_baitap);
        scrollView = findViewById(R.id.SCR_tcDmin);
        tvD0 = findViewById(R.id.textViewTiepcans_Dmin_D0);

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    // Converts the typed miles to yards (1 nm = 1852 m, 1 yard = 0.9144 m): 2 nm ×
                    // 1852 / 0.9144 ≈ 4050.74, then passes the result through LAMTRON with 100.
                    // Text that tinh.isNumber rejects is left as it is.
                    if(tinh.isNumber(ed_d0.getText().toString())) {
                        double dInYard = Double.parseDouble(ed_d0.getText().toString());
                        dInYard = (dInYard * 1852) / 0.9144;
                        dInYard = tinh.LAMTRON(dInYard, 100);
                        ed_d0.setText("" + dInYard);
                    }

                } else{
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if(tinh.isNumber(ed_d0.getText().toString())) {
                        double dInTN = Double.parseDouble(ed_d0.getText().toString());
                        // Reverse conversion: 4050.74 yards × 0.9144 / 1852 ≈ 2.0 nm, again passed
                        // through LAMTRON with 100.
                        dInTN = (dInTN * 0.9144) / 1852.0;
                        dInTN = tinh.LAMTRON(dInTN, 100);
                        ed_d0.setText("" + dInTN);
                    }
                }
            }
        });

    }
}
