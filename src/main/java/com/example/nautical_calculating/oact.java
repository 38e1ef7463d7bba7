/*
 * Collects the inputs of one navigation calculation on a form, converts them and runs VD.TDKC_T,
 * then hands the rounded results to the tdkc_t_kq screen in a nested Bundle. onCreate wires the
 * buttons and the exercise list, while khoitao binds the views, adds text watchers and sets up the
 * yard/nautical-mile checkbox handlers. Handlers share some state: dvYard1 and dvYard2 say which
 * distance fields hold yards. tieptuc is cleared by any change to ed_tm and set again only by
 * picking an exercise, and it decides whether the calculate button computes or opens the ws screen
 * instead. Any change to an input also blanks the four result labels.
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

public class oact extends AppCompatActivity {
    TinhToan tinhToan = new TinhToan();
    /**
     * Starts true. The ed_tm watcher in xoaDLa sets it false on any change to that field, and only
     * an exercise pick sets it back, so tinhKQ branches on it.
     */
    boolean tieptuc = true;
    VD tinhVD = new VD();
    /**
     * Boxed flags, set to false in onCreate before any handler can unbox them; true means the
     * matching distance field currently holds yards.
     */
    Boolean dvYard1, dvYard2;
    EditText ed_vvd, ed_htk, ed_vk, ed_pcm, ed_d0, ed_d1, ed_tm;
    TextView tvOption1, tvOption1_kq, tvOption2, tvOption2_kq, tvD0, tvD1;
    CheckBox checkBox1, checkBox2;

    LinearLayout lineKQ, linearLayout;
    ScrollView scrollView;
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;

    ArrayList arrayListBase;
    ArrayAdapter adapterBase;

    /**
     * Keys used by byBundleArr2: the Bundle itself goes into the Intent under BUNDLE, and it holds
     * the title under TITLE and the value array under DESCRIPTION.
     */
    public static final String TITLE  = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    private double[] ArrData;

    /**
     * Built fresh by each press of the exercise button; list positions index straight into it.
     */
    private ArrayList<exTDKC_T> arrayBaitapTDKC_T;

    private ListView lvBaitap;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context passes through LocaleHelper.onAttach first, so the activity works with
        // whatever context that call returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oact);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD8));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before any handler reads the flags, since unboxing a null Boolean throws.
        dvYard1 = dvYard2 = false;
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
                // Clearing ed_tm fires its watcher, so after a reset tieptuc is false until an
                // exercise is picked; each cleared field also blanks the results.
                ed_vvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_d1.setText("");
                ed_tm.setText("");
                ed_pcm.setText("");
            }
        });

        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is zero-based; i is the one-based number shown in the list and in the
                // toast.
                int i = position+1;
                exTDKC_T bt = arrayBaitapTDKC_T.get(position);
                ed_htk.setText(bt.getHTK()+"");
                ed_vk.setText(bt.getVK()+"");
                ed_pcm.setText(bt.getPT0()+"");
                // Stored distances are converted for display when the yard box is on: 1 becomes
                // about 2025.37 yards (1852/0.9144) before LAMTRON rounds it.
                ed_d0.setText((dvYard1 ? tinhToan.LAMTRON(bt.getD0()*1852/0.9144, 100) : bt.getD0())+"");
                ed_d1.setText((dvYard2 ? tinhToan.LAMTRON(bt.getD1()*1852/0.9144, 100) : bt.getD1())+"");
                ed_tm.setText(bt.getTM()+"");
                ed_vvd.setText(bt.getVM()+"");
                // Must come after the setText calls: filling ed_tm just set tieptuc false through
                // its watcher, and this puts it back so the next calculate runs.
                tieptuc = true;
                scrollView.scrollTo(0, 0);
                // Hides the list and empties its backing data; the next press of the exercise
                // button builds a new list and adapter.
                linearLayout.setVisibility(View.INVISIBLE);
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(oact.this, getString(R.string.lblChonbaitap) + " " + i, Toast.LENGTH_LONG).show();
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrayBaitapTDKC_T = new ArrayList<exTDKC_T>();
                // Seven parallel tables with one column per exercise. The loop runs to the length
                // of baitap_VD, so every table needs at least that many entries, and the values go
                // to exTDKC_T in this argument order.
                double[] baitap_VD = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120,
                        130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300};
                double[] baitap_VC = {12, 15, 18, 9, 12, 15, 18, 9, 12, 15, 12, 15, 18, 9, 12,
                        15, 18, 9, 12, 15, 12, 15, 18, 9, 12, 15, 18, 9, 12, 15, 18};
                double[] baitap_DTTD = {100, 270, 120, 300, 130, 310, 160, 320, 190, 340, 200, 10, 220,
                        40, 230, 50, 260, 60, 290, 80, 300, 110, 320, 140, 330, 150, 0, 160, 30, 180, 60};
                double[] baitap_TR = {8, 7, 8, 7, 8, 9, 9, 8, 7, 8, 8, 7, 8, 7, 8, 9,
                        9, 8, 7, 8, 8, 7, 8, 7, 8, 9, 9, 8, 7, 8, 8};
                double[] baitap_TT = {5, 5, 4, 4, 5, 6, 7, 4, 4, 4, 5, 5, 4, 4, 5, 6, 7, 4, 4, 4,
                        5, 5, 4, 4, 5, 6, 7, 4, 4, 4, 5};
                double[] baitap_SR = {10, 12, 15, 20, 14, 24, 10, 30, 15, 16, 10, 12, 15, 20, 14, 24,
                        10, 30, 15, 16, 10, 12, 15, 20, 14, 24, 10, 30, 15, 16, 10};
                double[] baitap_ST = {36, 24, 30, 18, 30, 18, 30, 12, 18, 24, 36, 24, 30, 18, 30, 18,
                        30, 12, 18, 24, 36, 24, 30, 18, 30, 18, 30, 12, 18, 24, 30};

                exTDKC_T[] bt_td = new exTDKC_T[baitap_VD.length];
                for (int i = 0; i < baitap_VD.length; i++) {
                    bt_td[i] = new exTDKC_T(baitap_VD[i], baitap_VC[i], baitap_DTTD[i], baitap_TR[i], baitap_TT[i], baitap_SR[i], baitap_ST[i]);
                    arrayBaitapTDKC_T.add(bt_td[i]);
                    // Clears the four result labels so no earlier result shows beside the exercise
                    // list.
                    xoaKQ();
                }
                // The list shows only the numbers 1 to n, one per exercise, in the same order as
                // arrayBaitapTDKC_T.
                arrayListBase = new ArrayList<>();

                for (int i = 0; i < arrayBaitapTDKC_T.size(); i++) {
                    arrayListBase.add(i+1);
                }

                adapterBase = new ArrayAdapter<>(oact.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        //ten nut bang hinh
        tinhToan.ImageTayBT(imageButtonBaitap);
        tinhToan.ImageTayTinh(imageButtonTinh);
        tinhToan.ImageTayReset(imageButtonReset);
    }

    /**
     * Launches tdkc_t_kq with a Bundle nested in the Intent; the receiver reads DESCRIPTION by
     * index, so it depends on the order tinhKQ builds the array in.
     */
    private void byBundleArr2(String s, double[] arrdl) {
        Intent intent = new Intent(this, tdkc_t_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, s);
        bundle.putDoubleArray(DESCRIPTION, arrdl);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    private void tinhKQ() {
        // If ed_tm has changed since the last exercise pick, calculate does not compute: it opens
        // ws and then leaves this screen through the back action.
        if (tieptuc==false){
            Intent intent = new Intent(this, ws.class);
            startActivity(intent);
            onBackPressed();
        } else {
            try {
                double HTK = tinhToan.NhanDLv(ed_htk);
                // Only values above 360 are wrapped and written back, e.g. 370 becomes 10, while
                // exactly 360 stays. The write-back triggers the result-clearing watcher.
                if (HTK>360) {
                    HTK = HTK%360;
                    ed_htk.setText(HTK + "");
                }

                double VD = tinhToan.NhanDLv(ed_vvd);

                double VC = tinhToan.NhanDLv(ed_vk) ;

                // Multiplied by 10 here and divided by 10 where it is passed on, so the net value
                // is the entry in nautical miles, or converted from yards: 2000 yards gives 20000,
                // then about 9.875, then about 0.9875.
                double D0 = tinhToan.NhanDLv(ed_d0)*10;
                if (dvYard1==true){
                    D0 = D0*0.9144/1852;
                }
                double D1 = tinhToan.NhanDLv(ed_d1)*10;
                if (dvYard2==true){
                    D1 = D1*0.9144/1852;
                }
                double TR = tinhToan.NhanDLv(ed_pcm);
                if (TR>360) {
                    TR = TR % 360;
                    ed_pcm.setText(TR + "");
                }

                double TT = tinhToan.NhanDLv(ed_tm);

                // TT goes in divided by 60, e.g. 30 becomes 0.5; the results are then read back
                // from VD's TDKC_T_kq fields.
                tinhVD.TDKC_T(HTK, VC, TR, D0/10, VD, D1/10, TT/60);
                tinhVD.TDKC_T(HTK, VC, TR, D0/10, VD, D1/10, TT/60);

                double htdd = tinhVD.TDKC_T_kqH1;
                double ptdd = tinhVD.TDKC_T_kqP1;
                double hqhd = tinhVD.TDKC_T_kqH2;
                double pqhd = tinhVD.TDKC_T_kqP2;

                // Any negative result counts as no solution: a dialog with only a title and an OK
                // button appears, and no result screen opens.
                if (htdd<0 || ptdd<0 || hqhd<0 || pqhd<0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.lblKetqua));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    //create the alert dialog and show it
                    builder.show();
                }
                else {

                    // Rounds half up to two decimals: 12.3456 gives 1234.56, rounded to 1235, then
                    // 12.35.
                    double htdd_kq=Math.round(htdd * 100.0) / 100.0;
                    double ptdd_kq=Math.round(ptdd * 100.0) / 100.0;
                    double hqhd_kq=Math.round(hqhd * 100.0) / 100.0;
                    double pqhd_kq=Math.round(pqhd * 100.0) / 100.0;


                    // Records the calculation kind in the Application object, which must be a
                    // Globals for this cast to succeed.
                    Globals globalVariable = (Globals) getApplication();
                    globalVariable.setVandong("tdkc_t");

                    // The result screen depends on this order: 0 htdd, 1 hqhd, 2 VD, 3 HTK, 4 VC,
                    // 5 TR, 6 D0, 7 TT as entered without the division by 60, 8 ptdd, 9 pqhd, 10
                    // D1. Distances are in nautical miles.
                    byBundleArr2("Cu T\u00e8o:", new double[]{htdd_kq, hqhd_kq, VD, HTK, VC, TR, D0/10, TT, ptdd_kq, pqhd_kq, D1/10});

                }

            } catch (Exception e){
                // invalid input: nothing is shown
            }
        }

    }

    /**
     * Binds every view the handlers use, so it must run in onCreate before those handlers are
     * attached or fired.
     */
    private void khoitao() {
        ed_vvd   = findViewById(R.id.editTextTDKCs_T_Vvd);
        ed_htk   = findViewById(R.id.editTextTDKCs_T_HTK);
        ed_vk = findViewById(R.id.editTextTDKCs_T_Vk);
        ed_d0    = findViewById(R.id.editTextTDKCs_T_D0);
        ed_d1    = findViewById(R.id.editTextTDKCs_T_D1);
        ed_tm    = findViewById(R.id.editTextTDKCs_T_Tm);
        ed_pcm    = findViewById(R.id.editTextTDKCs_T_PCM);

        lineKQ  = findViewById(R.id.lineKQ_tdkcT);
        tvOption1  = findViewById(R.id.textViewTDKC_T_kq_HP1);
        tvOption1_kq = findViewById(R.id.textViewTDKC_T_kq_HP2);
        tvOption2= findViewById(R.id.textViewTDKC_T_kq_HP3);
        tvOption2_kq  = findViewById(R.id.textViewTDKC_T_kq_HP4);

        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_tm.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        // Both calls attach watchers, so ed_tm ends up with two: one clears tieptuc and one clears
        // the results.
        xoaDLa();
        xoaDL();

        checkBox1 = findViewById(R.id.checkBox_TDKCs_T_yards1);
        checkBox2 = findViewById(R.id.checkBox_TDKCs_T_yards2);

        tvD0 = findViewById(R.id.textViewTDKC_T_D0);
        tvD1 = findViewById(R.id.textViewTDKC_T_D1);

        imageButtonTinh  = findViewById(R.id.imagebuttonTDKCs_T_calc);
        imageButtonReset = findViewById(R.id.imagebuttonTDKCs_T_reset);
        lvBaitap = findViewById(R.id.lv_tdkc_t_bt);
        linearLayout = findViewById(R.id.lineDanhsachBT_TDKC_T);
        // The exercise list stays hidden until the exercise button fills and shows it.
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap = findViewById(R.id.imagebutton_tdkc_t_baitap);
        scrollView = findViewById(R.id.SCR_oact);

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(checkBox1.isChecked()) {
                    dvYard1 = true;
                    // switch the distance unit to yards and convert the entered value
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    // Only a value that isNumber accepts is converted; otherwise just the label
                    // changes. Nautical miles to yards multiplies by 1852/0.9144, so 1 becomes
                    // about 2025.37 before LAMTRON.
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        double temp = (Double.parseDouble(ed_d0.getText().toString()))*1852*1/0.9144;
                        double temp2 = tinhToan.LAMTRON(temp, 100);
                        ed_d0.setText("" + temp2);
                    }
                }
                else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        // Yards back to nautical miles: 2025.37 gives about 1.0 before LAMTRON
                        // rounds it.
                        double temp = (Double.parseDouble(ed_d0.getText().toString()))*0.9144/1852;
                        double temp2 = tinhToan.LAMTRON(temp, 100);
                        ed_d0.setText("" + temp2);
                    }
                }

            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same handling as checkBox1, applied to ed_d1, tvD1 and dvYard2.
                if(checkBox2.isChecked()) {
                    dvYard2 = true;
                    // switch the distance unit to yards and convert the entered value
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        double temp = (Double.parseDouble(ed_d1.getText().toString()))*1852*1/0.9144;
                        double temp2 = tinhToan.LAMTRON(temp, 100);
                        ed_d1.setText("" + temp2);
                    }
                }
                else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        double temp = (Double.parseDouble(ed_d1.getText().toString()))*0.9144/1852;
                        double temp2 = tinhToan.LAMTRON(temp, 100);
                        ed_d1.setText("" + temp2);
                    }
                }

            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Blanks the four result labels; called by the input watchers and when the exercise list is
     * built.
     */
    private void xoaKQ() {
        tvOption1.setText("");
        tvOption1_kq.setText("");
        tvOption2.setText("");
        tvOption2_kq.setText("");
    }

    private void xoaDL() {
        // Every input field, ed_tm included, gets a watcher that clears the results on any change,
        // including changes made by code through setText.
        EditText[] ed_v = {ed_vvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_pcm, ed_tm};
        for (int i=0; i<ed_v.length; i++)
        {
            ed_v[i].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    xoaKQ();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    private void xoaDLa() {
        // Any change to ed_tm, typed or set by code, clears tieptuc. An exercise pick sets it back
        // only after filling the fields.
        ed_tm.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tieptuc = false;
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
}
