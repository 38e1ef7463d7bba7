/*
 * Collects course, speed, bearing and distance inputs for an own ship and a target, hands them to
 * TinhToan.calANTIn, and opens tinhtruoc_t_kq with the rounded results plus the inputs. Two
 * checkboxes switch the D0 and D1 fields between nautical miles and yards; yard values are turned
 * back into miles before calculating. A built-in list of 31 exercises can fill every field at
 * once. The tieptuc flag, cleared by any edit to the D1 field, decides whether the calculate
 * button runs tinhKQ or starts the ws activity and closes this screen.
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

public class tinhtruoc_t extends AppCompatActivity {
    /**
     * The nine values handed to the result screen, rebuilt on each successful calculation.
     */
    private double[] ArrData;
    EditText ed_htm, ed_vm, ed_htk, ed_vk, ed_d0, ed_pcm, ed_D1;
    /**
     * True while the D0 (dvYard1) or D1 (dvYard2) field holds yards; these are boxed, so they must
     * be set before any handler unboxes them.
     */
    Boolean dvYard1, dvYard2;
    ImageButton imageButtonBaitap, imageButtonReset, imageButtonTinh;
    CheckBox checkBox1, checkBox2;
    TextView tvD0, tvD1;
    LinearLayout linearLayout;
    private ListView lvBaitap;
    ArrayList arrayListBase;
    ArrayAdapter adapterBase;
    ScrollView scrollView;
    private ArrayList<exTINHTRUOCt> arrayBaitapTinhtruoc;
    TinhToan tinh = new TinhToan();
    /**
     * When false, the calculate button no longer computes; it is cleared by the D1 text watcher
     * and set back only after an exercise is picked.
     */
    boolean tieptuc = true;

    /**
     * Bundle keys shared with the result activity: TITLE holds the caption, DESCRIPTION the double
     * array, BUNDLE the nested Bundle in the Intent.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources are resolved through the context that LocaleHelper returns, so strings follow
        // its locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinhtruoc_t);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set before khoitao attaches the checkbox and list handlers that read these flags.
        dvYard1 = dvYard2=false;
        khoitao();
        final Intent intent = new Intent(this, ws.class);
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tieptuc) {
                    startActivity(intent);
                    // After the other activity is started, this screen is closed with the back
                    // action.
                    onBackPressed();
                } else tinhKQ();
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_htm.setText("");
                ed_vm.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_pcm.setText("");
                // Clearing ed_D1 also fires its text watcher, so a reset leaves tieptuc false.
                ed_D1.setText("");
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayBaitapTinhtruoc = new ArrayList<exTINHTRUOCt>();
                // Parallel arrays: index i of each array makes up exercise i + 1, so every array
                // must be at least as long as IC, which sets the count.
                double[] IA = {161,23,221,250,223,155,123,241,310,358,141,130,261,340,350,191,313,281,0,40,341,283,301,30,93,350,203,321,230,43,54};
                double[] IB = {14,12,14,22,12,16,11,11,20,9,15,10,12,17.5,10,11,13,13,15.4,11,12,9,15,13.2,13,13,14,16,11,12,15};
                double[] IC = {120,70,180,230,270,114,170,200,290,45,100,177,220,320,37,150,0,240,340,87,300,330,260,10,140,309,250,280,210,90,320};
                double[] ID = {21,24,21,30,24,24,22,16.5,27,18,22.5,20,18,24,20,16.5,26,19.5,21,22,18,18,22.5,18,26,19.5,28,24,15,24,18};
                double[] IE = {56,128,120,168,335,50,228,140,228,110,36,235,160,258,102,86,58,180,278,152,236,28,200,308,205,245,308,220,148,155,260};
                double[] II = {10,8,10,10,10,11.4,7.3,7.85,9,7.5,10.7,6.7,8.6,8,8.3,7.85,8.65,9.3,7,9.2,8.6,6,10.7,6,10.8,9.3,9.3,11.4,5,10,9};
                double[] IF = {8,4,7,8,8,9,5.5,5.5,7.2,6,8.6,5,6,6.4,6.6,6.3,6.5,6.5,5.6,7.3,6.8,4.5,7.5,4.8,8.7,7.5,7,8,4,8,6};
                int m = IC.length;
                exTINHTRUOCt[] bt = new exTINHTRUOCt[m];
                for (int i = 0; i < m; i++) {
                    bt[i] = new exTINHTRUOCt(IA[i],IB[i],IC[i],ID[i],IE[i],II[i],IF[i]);
                    arrayBaitapTinhtruoc.add(bt[i]);
                }
                // The list shows only the numbers 1..31, and each press rebuilds both the
                // exercises and this list.
                arrayListBase = new ArrayList<Integer>();
                for (int i = 0; i < arrayBaitapTinhtruoc.size(); i++) {
                    arrayListBase.add(i + 1);
                }
                adapterBase = new ArrayAdapter(tinhtruoc_t.this,
                        R.layout.support_simple_spinner_dropdown_item,
                        arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
                // Positions match the exercise indexes directly; number is the 1-based label shown
                // in the toast.
                int number = position + 1;
                exTINHTRUOCt bt = arrayBaitapTinhtruoc.get(position);
                ed_htk.setText( bt.getHTK() + "");
                ed_vk.setText( bt.getVK() + "");
                ed_pcm.setText( bt.getPT0() + "");
                // Stored distances are in nautical miles, so they are converted when the yard box
                // is ticked, e.g. 2 nm becomes 2 × 1852 / 0.9144 ≈ 4050.74 yd before LAMTRON
                // rounds it.
                ed_d0.setText( (dvYard1 ? tinh.LAMTRON(bt.getD0()*1852/0.9144, 100) : bt.getD0()) + "");
                ed_vm.setText( bt.getVM() + "");
                ed_htm.setText( bt.getHTM() + "");
                ed_D1.setText( (dvYard2 ? tinh.LAMTRON(bt.getD1()*1852/0.9144, 100) : bt.getD1()) + "");
                // Must follow the ed_D1.setText above, because that call fires the watcher that
                // clears tieptuc.
                tieptuc = true;
                scrollView.scrollTo(0, 0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the backing list hides the numbers until the exercise button rebuilds
                // them.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(tinhtruoc_t.this, getString(R.string.lblChonbaitap)+" " + number,
                        Toast.LENGTH_LONG).show();
            }
        });
        tinh.ImageTayBT(imageButtonBaitap);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }
    private void tinhKQ(){
        try {
            double htm = tinh.NhanDLv(ed_htm);
            // Angles above 360 are reduced and written back, e.g. 370 becomes 10; exactly 360 is
            // kept as entered.
            if (htm > 360) {
                htm = htm % 360;
                ed_htm.setText( htm + "");
            }
            double vm = tinh.NhanDLv(ed_vm);
            double htk = tinh.NhanDLv(ed_htk);
            if (htk > 360) {
                htk = htk % 360;
                ed_htk.setText( htk + "");
            }
            double vk = tinh.NhanDLv(ed_vk);
            double d0= tinh.NhanDLv(ed_d0);
            // Yards become nautical miles for the calculation, e.g. 2000 yd × 0.9144 / 1852 ≈
            // 0.9875 nm.
            if (dvYard1==true) d0=d0*0.9144/1852;

            double pcm = tinh.NhanDLv(ed_pcm);
            if (pcm > 360) {
                pcm = pcm % 360;
                ed_pcm.setText( pcm + "");
            }
            double dc= tinh.NhanDLv(ed_D1);
            if (dvYard2 == true) dc = dc*0.9144/1852;

            // calANTIn stores its results in tinh.Pi and tinh.Ti, which are read right after.
            tinh.calANTIn(d0, pcm, htk, vk, htm, vm,dc);
            // A negative Ti means no usable result, so only a titled dialog with an OK button is
            // shown and nothing is passed on.
            if (tinh.Ti<0){
                AlertDialog.Builder builder = new AlertDialog.Builder(tinhtruoc_t.this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();

            } else{
                double pi = tinh.Pi;
                // Ti is divided by 60 and then rounded to one decimal, e.g. 95 gives 1.583… and
                // then 1.6.
                double ti = tinh.Ti / 60.0;

                pi = Math.round(pi * 10.0) / 10.0;
                ti = Math.round(ti * 10.0) / 10.0;

                // The index order is the layout the result screen receives; d0 and dc are stored
                // in nautical miles even when yards were entered.
                ArrData = new double[9];
                ArrData[0] = pi;
                ArrData[1] = ti;
                ArrData[2] = htm;
                ArrData[3] = htk;
                ArrData[4] = vk;
                ArrData[5] = pcm;
                ArrData[6] = d0;
                ArrData[7] = vm;
                ArrData[8] = dc;
                String tieude = "Cu T\u00e8o:";
                byBundleArr(tieude, ArrData);
            }


        } catch (Exception e) {
        }
    }
    private void byBundleArr(String tieude, double[] arr) {
        // The title and the array travel inside a nested Bundle stored under BUNDLE, not as direct
        // extras.
        final Intent i = new Intent(this, tinhtruoc_t_kq.class);
        Bundle b = new Bundle();
        b.putString(TITLE, tieude);
        b.putDoubleArray(DESCRIPTION, arr);
        i.putExtra(BUNDLE, b);
        startActivity(i);
    }
    private void khoitao() {
        ed_htm = (EditText) findViewById(R.id.editTextTINHDONt_HT);
        ed_vm = (EditText) findViewById(R.id.editTextTINHDONt_Vm);
        ed_htk = (EditText) findViewById(R.id.editTextTINHDONt_HTK);
        ed_vk = (EditText) findViewById(R.id.editTextTINHDONt_Vk);
        ed_d0 = (EditText) findViewById(R.id.editTextTINHDONt_D0);
        ed_pcm = (EditText) findViewById(R.id.editTextTINHDONt_PCM);
        ed_D1 =(EditText) findViewById(R.id.editTextTINHDONt_D1);

        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonTINHDONt_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonTINHDONt_reset);

        lvBaitap = (ListView) findViewById(R.id.lv_Tinhtruoct_bt);
        linearLayout = (LinearLayout) findViewById(R.id.lineDanhsachBT_Tinhtruoct);
        // The exercise list stays hidden until the exercise button fills and shows it.
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap = (ImageButton) findViewById(R.id.imagebutton_Tinhtruoct_baitap);
        scrollView = (ScrollView) findViewById(R.id.SCR_Tinhtruoct);
        checkBox1 = (CheckBox) findViewById(R.id.checkBox_Tinhdont_yards1);
        checkBox2 = (CheckBox) findViewById(R.id.checkBox_Tinhdont_yards2);
        tvD0 =(TextView) findViewById(R.id.tvTinhtruoc_t_D0);
        tvD1 =(TextView) findViewById(R.id.tvTinhtruoc_t_D1);

        // Selecting all text on focus lets a new value replace the old one without clearing it
        // first.
        ed_htm.setSelectAllOnFocus(true);
        ed_vm.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        ed_D1.setSelectAllOnFocus(true);
        // The watcher can only be attached here, after ed_D1 has been looked up.
        xoaDLa();
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()){
                    dvYard1=true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    // Only a numeric entry is converted; otherwise the field is left as it is and
                    // only the unit label changes. For example, 1 nm becomes about 2025.37 yd.
                    if (tinh.isNumber(ed_d0.getText().toString())){
                        double x = Double.parseDouble(ed_d0.getText().toString());
                        x = x * 1852 / 0.9144;
                        x=tinh.LAMTRON(x,100);
                        ed_d0.setText(""+x);
                    }
                }else {
                    dvYard1=false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinh.isNumber(ed_d0.getText().toString())){
                        double x = Double.parseDouble(ed_d0.getText().toString());
                        // Turns yards back into nautical miles, e.g. 2025.37 yd gives about 1.0 nm
                        // after rounding.
                        x = x * 0.9144 / 1852.0;
                        x=tinh.LAMTRON(x,100);
                        ed_d0.setText(""+x);
                    }
                }
            }
        });
        // Works like the D0 box but acts on D1; its setText calls also fire the D1 watcher and
        // clear tieptuc.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked()){
                    dvYard2=true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinh.isNumber(ed_D1.getText().toString())){
                        double x = Double.parseDouble(ed_D1.getText().toString());
                        x = x * 1852 / 0.9144;
                        x=tinh.LAMTRON(x,100);
                        ed_D1.setText(""+x);
                    }
                }else {
                    dvYard2=false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinh.isNumber(ed_D1.getText().toString())){
                        double x = Double.parseDouble(ed_D1.getText().toString());
                        x = x * 0.9144 / 1852.0;
                        x=tinh.LAMTRON(x,100);
                        ed_D1.setText(""+x);
                    }
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow acts as the back action.
        onBackPressed();
        return true;
    }
    private void xoaDLa() {
        // Any change to D1, whether typed, cleared or set by code, sets tieptuc to false.
        ed_D1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                tieptuc = false;
            }
        });
    }
}
