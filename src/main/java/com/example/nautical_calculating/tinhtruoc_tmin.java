/*
 * Collects two vessels' courses and speeds plus a starting distance and bearing, runs them through
 * the TinhToan and VD helpers, and opens a result screen with the rounded figures. onCreate binds
 * the views through khoitao and then wires the reset, calculate, exercise-list and list-item
 * handlers. tinhKQ reads the fields, moves both vessels 30 seconds ahead from a fixed reference
 * position, feeds the relative direction and distance to calTV_Dmin and calANTImin, and hands the
 * results to tinhtruoc_tmin_kq through byBundleArr. The tieptuc flag, cleared by edits to ed_htk
 * and set again by picking an exercise, decides whether the calculate button computes or leaves
 * for ws.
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

public class tinhtruoc_tmin extends AppCompatActivity {
    EditText ed_htm,ed_vm,ed_htk,ed_vk,ed_d0,ed_pcm;
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;
    LinearLayout linearLayout;
    ScrollView scrollView;
    CheckBox checkBox1;
    /**
     * Calculation helper that also holds state: its results are read back from fields such as
     * POS2lat, DIRlxDrome, Pi, Ti and Sro after each call.
     */
    TinhToan tinh = new TinhToan();
    VD tinhVD = new VD();
    TextView tvD0, tvD1;

    /**
     * True while ed_d0 holds yards rather than nautical miles; the checkbox, the exercise loader
     * and tinhKQ all convert according to it.
     */
    Boolean dvYard1 = false;
    private double[] ArrData;
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * Set false by any text change in ed_htk, including the reset button and the modulo rewrite in
     * tinhKQ; set true only when an exercise is picked.
     */
    boolean tieptuc = true;

    private ArrayList<exTINHTRUOCtmin> arrayBaitapTinhtruoc;
    private ListView lvBaitap;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resources come from the context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinhtruoc_tmin);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11b));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the listeners below, because they use the view fields that khoitao
        // assigns.
        khoitao();
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_htm.setText("");
                ed_vm.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_pcm.setText("");
            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With tieptuc false, the button opens ws and closes this screen instead of
                // computing.
                if(!tieptuc) {//kiểm tra chưa cập nhật lại -> sẽ bị sai lệch kết quả
                    Intent intent = new Intent(tinhtruoc_tmin.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                } else {
                    tinhKQ();
                }
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayBaitapTinhtruoc = new ArrayList<>();

                //Bai tap VD11b
                double[] HTK_baitap={161, 23, 221, 250,223,155,123,241,310,358,141,130,261,340,350,191,313,281,0,40,341,283,301,30,93,350,203,321,230,43,54};
                // Each exercise array holds 31 values, matched by position across all six arrays.
                double[] VK_baitap={14, 12, 14,22,12,16,11,11,20,9,15,10,12,17.5,10,11,13,13,15.4,11,12,9,15,13.2,13,13,14,16,11,12,15};
                double[] HTM_baitap={120, 70, 180,230,270,114,170,200,290,45,100,177,220,320,37,150,0,240,340,87,300,330,260,10,140,309,250,280,210,90,320};
                double[] VM_baitap={21, 24, 21,30,24,24,22,16.5,27,18,22.5,20,18,24,20,16.5,26,19.5,21,22,18,18,22.5,18,26,19.5,28,24,15,24,18};
                double[] PCM_baitap={56, 128, 120,168, 335, 50,228,140,228,110,36, 235, 160,258, 102,86, 58, 180,278,152,236,28,200,308,205,245,308,220,148,155,260};
                double[] RANGE_baitap={10, 8, 10,10,10,11.4,7.3,7.85,9,7.5,10.7,6.7,8.6,8,8.3,7.85,8.65,9.3,7,9.2,8.6,6,10.7,6,10.8,9.3,9.3,11.4,5,10,9};

                // The loop stops at length - 4, so 35 - 4 = 31 entries are filled (indexes 0 to
                // 30), one per exercise value.
                exTINHTRUOCtmin[] extinhtruoctmins = new exTINHTRUOCtmin[35];
                for(int i=0;i<extinhtruoctmins.length-4;i++){
                    extinhtruoctmins[i]=new exTINHTRUOCtmin(HTK_baitap[i], VK_baitap[i], HTM_baitap[i], VM_baitap[i], PCM_baitap[i],RANGE_baitap[i]);
                    arrayBaitapTinhtruoc.add(extinhtruoctmins[i]);
                }
                 //tạo mảng lưu các số từ 1-size bài tập
                arrayListBase = new ArrayList();
                for(int i=0; i<arrayBaitapTinhtruoc.size();i++)
                {
                    // List labels are 1-based, so the first exercise shows as 1.
                    arrayListBase.add(i+1);
                }
                adapterBase = new ArrayAdapter(tinhtruoc_tmin.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row is turned into its 1-based label for the toast and shifted back
                // by one to index the exercise list.
                position = position + 1;
                exTINHTRUOCtmin extinhtruoctmin = arrayBaitapTinhtruoc.get(position -1);
//cập nhật dữ liệu bài tập
                ed_htk.setText("" + extinhtruoctmin.getHTK());
                ed_vk.setText("" + extinhtruoctmin.getVK());

                ed_pcm.setText("" + extinhtruoctmin.getPT0());
                // The stored distance is in nautical miles; in yard mode it is converted by 1852 /
                // 0.9144 and passed through LAMTRON with 100, so 1 NM shows as about 2025.37 yd
                // before that call.
                ed_d0.setText("" + (dvYard1 ? tinh.LAMTRON((extinhtruoctmin.getD0()*1852)/0.9144, 100) : extinhtruoctmin.getD0()));
                ed_vm.setText("" + extinhtruoctmin.getVM());
                ed_htm.setText("" + extinhtruoctmin.getHTM());
                // Must follow the setText calls, because setting ed_htk fires the watcher that
                // clears tieptuc.
                tieptuc=true;

                scrollView.scrollTo(0, 0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Clearing the labels empties the list until the exercise button rebuilds it.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(tinhtruoc_tmin.this, getString(R.string.lblChonbaitap) + " " + position, Toast.LENGTH_LONG).show();
            }
        });

        tinh.ImageTayBT(imageButtonBaitap);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }



    private void tinhKQ() {
        try {
            // GCPALAT_vest and GCPALONG_vest are reused: first for the offset starting point,
            // later for the second vessel's end position.
            double pcm, d0, vk,htk,vm,htm, dir,dis , rg,GCPALAT_vest,GCPALONG_vest,GCPALAT,GCPALONG ;
            htm=tinh.NhanDLv(ed_htm);
            if (htm>360) {
                // Only values above 360 are reduced, so 370 becomes 10 and the field is rewritten,
                // while exactly 360 stays as entered.
                htm=htm%360;
                ed_htm.setText("" + htm);
            }
            vm=tinh.NhanDLv(ed_vm);
            htk=tinh.NhanDLv(ed_htk);
            if (htk>360) {
               htk=htk%360;
                ed_htk.setText("" + htk);
            }

            vk=tinh.NhanDLv(ed_vk);

            d0 = tinh.NhanDLv(ed_d0); //nhập khoảng cách ban đầu
            if (dvYard1) {
                // Turns yards back into nautical miles, so 2025.37 yd gives about 1.0.
                d0 = (d0 * 0.9144) / 1852; // 0.9144 met = 1 ydos
            }

            pcm=tinh.NhanDLv(ed_pcm);
            if (pcm>360) {
                pcm=pcm%360;
                ed_pcm.setText("" + pcm);
            }

            // Places the first vessel d0 away on bearing pcm from the reference point (10, 20);
            // vitricuoi leaves its result in POS2lat and POS2long, so each result must be read
            // before the next call overwrites it.
            tinh.vitricuoi(10, 20, d0, pcm);
            GCPALAT_vest = tinh.POS2lat;
            GCPALONG_vest = tinh.POS2long;
            // vk * 30 / 3600 is the distance run in 30 seconds at vk per hour; vk = 12 gives 0.1.
            tinh.vitricuoi(GCPALAT_vest, GCPALONG_vest, vk * 30/3600, htk);
            //vị trí 2-sau 1 chặng tự cuối = tÀU CẦN ĐÁNH GIÁ
            GCPALAT = tinh.POS2lat;
            GCPALONG = tinh.POS2long;
            // The second vessel starts at the same reference point and runs 30 seconds on htm at
            // vm.
            tinh.vitricuoi(10, 20, vm * 30/3600, htm);
            //vị trí 2-sau 1 chặng tự cuối = tÀU mục tiêu
            GCPALAT_vest = tinh.POS2lat;
            GCPALONG_vest = tinh.POS2long;
            //tính toán
            tinh.lxDrome(GCPALAT_vest,GCPALONG_vest,GCPALAT,GCPALONG);
            dir=tinh.DIRlxDrome;
            dis=tinh.DISlxDrome;

           double rgDmin=tinhVD.calTV_Dmin(pcm,d0,dir,dis);

             // A negative rgDmin / 10 stops the calculation with a dialog that shows only its
             // title and an OK button.
             rg=rgDmin/10;
            if(rg<0) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(getString(R.string.lblKetqua));
                // Setting "OK" Button
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                return;
            }
            //làm tròn rg
            rg = (double) Math.round(rg * 1000) / 1000;

            double Pori, Tdelta, SRO;

            tinh.calANTImin(d0,pcm,htk,vk,htm,vm,rg);

            // calANTImin reports the no-result case by setting Ti to -1; then the same title-only
            // dialog is shown and nothing is passed on.
            if(tinh.Ti==-1) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(getString(R.string.lblKetqua));
                // Setting "OK" Button
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                return;
            }
            Pori= tinh.Pi;
            Tdelta = tinh.Ti;
            // Ti is multiplied by 60 before display.
            Tdelta = Tdelta*60;
            SRO = tinh.Sro;

            // Each result is rounded to one decimal the same way, so 12.36 becomes 123.6, rounds
            // to 124, and gives 12.4.
            Pori= (double) Math.round(Pori * 10) / 10;
            Tdelta= (double) Math.round(Tdelta * 10) / 10;
            rg= (double) Math.round(rg * 10) / 10;
            SRO= (double) Math.round(SRO * 10) / 10;

            // Fixed layout read by index on the result side: 0 Pori, 1 Tdelta, 2 htm, 3 htk, 4 vk,
            // 5 pcm, 6 d0 in nautical miles, 7 vm, 8 rg, 9 SRO.
            ArrData = new double[10];
            ArrData[0] = Pori;
            ArrData[1] = Tdelta;
            ArrData[2] = htm;
            ArrData[3] = htk;
            ArrData[4] = vk;
            ArrData[5] = pcm;
            ArrData[6] = d0;
            ArrData[7] = vm;
            ArrData[8] = rg;
            ArrData[9] = SRO;

            String TenTau = "Cu Tèo:";
            byBundleArr(TenTau, ArrData);
        } catch (Exception ex) {

        }
    }
    private void byBundleArr(String TenTau, double[] ArrData) {
        // The receiver has to look up the bundle under BUNDLE, the title under TITLE and the value
        // array under DESCRIPTION.
        Intent intent = new Intent(this, tinhtruoc_tmin_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, TenTau);
        bundle.putDoubleArray(DESCRIPTION, ArrData);

        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }


    private void khoitao() {
        ed_htm=(EditText) findViewById(R.id.editTextTINHDONtmin_HT);
        ed_vm=(EditText) findViewById(R.id.editTextTINHDONtmin_Vm);
        ed_htk=(EditText) findViewById(R.id.editTextTINHDONtmin_HTK);
        ed_vk=(EditText) findViewById(R.id.editTextTINHDONtmin_Vk);
        ed_d0=(EditText) findViewById(R.id.editTextTINHDONtmin_D0);
        ed_pcm=(EditText) findViewById(R.id.editTextTINHDONtmin_PCM);
        imageButtonTinh =(ImageButton)findViewById(R.id.imagebuttonTINHDONtmin_calc);
        imageButtonReset =(ImageButton)findViewById(R.id.imagebuttonTINHDONtmin_reset);

        //danh sach bai tap
        lvBaitap=(ListView) findViewById(R.id.lv_Tinhtruoctmin_bt);
        linearLayout = (LinearLayout) findViewById(R.id.lineDanhsachBT_Tinhtruoctmin);
        // The exercise panel starts hidden and is shown only after the exercise button fills the
        // list.
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap=(ImageButton) findViewById(R.id.imagebutton_Tinhtruoctmin_baitap);
        scrollView= (ScrollView) findViewById(R.id.SCR_Tinhtruoctmin);

        checkBox1=(CheckBox) findViewById(R.id.checkBox_Tinhdontmin_yards1);
        tvD0=(TextView) findViewById(R.id.tvCPA_D0);
        ed_htm.setSelectAllOnFocus(true);
        ed_vm.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        // Registers the ed_htk watcher that drives tieptuc.
        xoaDLa();
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBox1.isChecked()){
                    dvYard1=true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
//if da nhap dl thi doi don vi cho nhanh
                    if ((tinh.isNumber(ed_d0.getText().toString()))) {
                        double decimal = Double.parseDouble(ed_d0.getText().toString());
// Do luong hai ly (NM) require = m
                        double afferentInNM = (decimal*1852)/0.9144;
                        afferentInNM = tinh.LAMTRON(afferentInNM, 100);
                        ed_d0.setText(""+afferentInNM);

                    }

                }
                else {
                    dvYard1=false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
//if da nhap dl thi doi don vi cho nhanh
                    if ((tinh.isNumber(ed_d0.getText().toString()))) {
                        double decimal = Double.parseDouble(ed_d0.getText().toString());
// Do luong hai ly (NM) require = m
                        double afferentInNM = (decimal*0.9144)/1852;
                        afferentInNM = tinh.LAMTRON(afferentInNM, 100);
                        ed_d0.setText(""+afferentInNM);
                    }
                }
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar up arrow acts like the back button; returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    private void xoaDLa() {
        ed_htk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to ed_htk marks the inputs as changed, which makes the next calculate
                // press go to ws.
                tieptuc = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


}
