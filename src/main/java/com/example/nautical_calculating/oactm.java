/*
 * Collects six numbers from the screen, runs them through tinhVD.TDKC_Tmin, and sends the
 * two-decimal results and the inputs to tdkc_tmin_kq in a Bundle. The inputs can be typed or
 * filled from a list of 40 built-in exercises, which appears when the exercises button is pressed.
 * Two checkboxes switch the two distance fields between nautical miles and yards, convert any
 * number already there, and set dvYard1/dvYard2, which tinhKQ and the list click read. The shared
 * flag tieptuc is cleared by any change to ed_d1 and set again by picking an exercise; it decides
 * whether the calculate button computes or opens ws.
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

public class oactm extends AppCompatActivity {
    EditText ed_vvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_pcm;
    TextView tvD0, tvD1;
    ImageButton imageButtonBaitap, imageButtonReset, imageButtonTinh;
    CheckBox checkBox1, checkBox2;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    ScrollView scrollView;
    /**
     * Nine-slot payload, rebuilt on every successful calculation; its layout is fixed by tinhKQ
     * and must match what tdkc_tmin_kq reads.
     */
    private double[] ArrData;
    /**
     * These three keys must be the same as the ones the receiving activity uses to unpack the
     * nested Bundle.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    private ListView lvBaitap;
    LinearLayout linearLayout;
    /**
     * Null until the exercises button is first pressed; item i matches list position i, which is
     * labelled i + 1.
     */
    private ArrayList<exTDKC_Tmin> arrayBaitapTDKC_Tmin;
    TinhToan tinhToan = new TinhToan();
    VD tinhVD = new VD();
    /**
     * True while the matching distance field holds yards instead of nautical miles.
     */
    Boolean dvYard1 = false, dvYard2 = false;
    /**
     * Starts true, so the first press of the calculate button computes.
     */
    boolean tieptuc = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by whatever LocaleHelper.onAttach returns, before onCreate
        // does any string lookups.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oactm);
        getSupportActionBar().setTitle(this.getString(R.string.lblTieudeVD6));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the listeners below, because it binds the buttons and list they are
        // attached to.
        khoitao();

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false flag means ed_d1 changed after the last exercise pick, so the button
                // opens ws instead of computing.
                if (tieptuc == true) {
                    tinhKQ();
                } else {
                    Intent intent = new Intent(oactm.this, ws.class);
                    startActivity(intent);
                    // Under the default back handling this takes the current screen off the stack
                    // after ws starts.
                    onBackPressed();
                }
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing ed_d1 below fires its watcher, so after a reset the next calculate
                // press goes to ws.
                ed_vvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_d1.setText("");
                ed_pcm.setText("");
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Converts the 0-based position to the 1-based number shown in the list and the
                // toast.
                int vitri = position + 1;
                exTDKC_Tmin baitapTDKC_Tmin = arrayBaitapTDKC_Tmin.get(position);
                ed_htk.setText("" + baitapTDKC_Tmin.getHTK());
                ed_vk.setText("" + baitapTDKC_Tmin.getVK());
                ed_pcm.setText("" + baitapTDKC_Tmin.getPT0());
                // Exercise distances are stored in miles; in yard mode, 1.5 nm becomes 1.5 × 1852
                // / 0.9144 ≈ 3038.06 yards before LAMTRON.
                ed_d0.setText("" + (dvYard1 ? tinhToan.LAMTRON(baitapTDKC_Tmin.getD0() * 1852 / 0.9144, 100) : baitapTDKC_Tmin.getD0()));
                ed_d1.setText("" + (dvYard2 ? tinhToan.LAMTRON(baitapTDKC_Tmin.getD1() * 1852 / 0.9144, 100) : baitapTDKC_Tmin.getD1()));
                ed_vvd.setText("" + baitapTDKC_Tmin.getVM());
                // Must come after the ed_d1 setText, whose watcher has just set tieptuc to false.
                tieptuc = true;
                scrollView.scrollTo(0, 0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the backing list and notifying the adapter leaves the hidden list blank
                // until the exercises button rebuilds it.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(oactm.this, getString(R.string.lblChonbaitap) + " " + vitri, Toast.LENGTH_LONG).show();
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt on every press; exercise i is built from the i-th value of each of the
                // six parallel arrays, in order a1 to a6.
                arrayBaitapTDKC_Tmin = new ArrayList<>();
                double[] a1 = {280, 140, 165, 135, 330, 180, 20, 330, 330, 220, 10, 335, 260, 300, 50, 40, 310,
                        55, 65, 66, 300, 270, 160, 155, 340, 330, 350, 195, 5, 205,
                        20, 35, 40, 20, 60, 80, 100, 90, 110, 90};
                double[] a2 = {24, 18, 21, 18, 9, 8, 10, 21, 9, 15, 21, 24, 12, 15, 12, 15, 9, 12, 9, 15, 20, 18, 24, 18, 12,
                        18, 15, 9, 18, 18, 15, 9, 24, 15, 18, 15, 20, 15, 15, 18};
                double[] a3 = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190,
                        200, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200};
                double[] a4 = {8, 10, 7, 10, 9, 6, 6, 11, 10, 11, 10, 10, 7, 8, 8, 11, 10, 6, 7.5, 11, 3.5, 3, 4, 3, 3.2,
                        3, 2, 1.5, 2, 3, 2.5, 1, 3, 4, 1, 3.2, 3.5, 4, 3.2, 3};
                double[] a5 = {3, 5, 3, 6, 3.5, 3, 3, 6, 4.5, 6, 5, 4.5, 2.5, 3.5, 4, 4, 6, 2, 2, 3.5, 8.5, 8, 7.5, 6,
                        10, 10, 9, 3, 10, 8, 8, 5, 6, 7, 4, 9, 8.5, 10, 9, 8};
                double[] a6 = {36, 12, 30, 20, 12, 16, 15, 21, 12, 30, 24, 36, 18, 9, 24, 12, 15, 24, 18, 21, 28, 30, 18,
                        12, 24, 36, 18, 6, 24, 24, 24, 12, 18, 12, 12, 30, 28, 30, 30, 30};
                exTDKC_Tmin[] tdkc_tmin = new exTDKC_Tmin[40];
                // The fixed count of 40 relies on each of the six arrays holding exactly 40
                // values.
                for (int i = 0; i < 40; i++) {
                    tdkc_tmin[i] = new exTDKC_Tmin(a1[i], a2[i], a3[i], a4[i], a5[i], a6[i]);
                    arrayBaitapTDKC_Tmin.add(tdkc_tmin[i]);
                }

                arrayListBase = new ArrayList<>();
                for (int i = 0; i < arrayBaitapTDKC_Tmin.size(); i++) {
                    arrayListBase.add(i + 1);
                }
                adapterBase = new ArrayAdapter<>(oactm.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                // 0 is View.VISIBLE.
                linearLayout.setVisibility(0);
                linearLayout.requestFocus();
            }
        });

        tinhToan.ImageTayBT(imageButtonBaitap);
        tinhToan.ImageTayTinh(imageButtonTinh);
        tinhToan.ImageTayReset(imageButtonReset);
    }

    private void tinhKQ() {
        try {
            double htk = tinhToan.NhanDLv(ed_htk);
            // Headings above 360 are wrapped and written back (370 becomes 10). Exactly 360 and
            // negative values are left as they are.
            if (htk > 360) {
                htk = htk % 360;
                ed_htk.setText("" + htk);
            }
            double vvd = tinhToan.NhanDLv(ed_vvd);
            double vk = tinhToan.NhanDLv(ed_vk);
            // The factor of 10 is divided out again before use; 2025.37 yards becomes 20253.7,
            // then ≈ 10.0 after the yard-to-mile step, then 1.0 nm.
            double d0 = 10 * tinhToan.NhanDLv(ed_d0);
            if (dvYard1) {
                d0 = d0 * 0.9144 / 1852;
            }

            double d1 = 10 * tinhToan.NhanDLv(ed_d1);
            if (dvYard2) {
                d1 = d1 * 0.9144 / 1852;
            }

            double pcm = tinhToan.NhanDLv(ed_pcm);
            if (pcm > 360) {
                pcm = pcm % 360;
                ed_pcm.setText("" + pcm);
            }

            // The arguments go in a different order from the order they were read: heading, vk,
            // pcm, d0, vvd, d1, with distances in miles.
            tinhVD.TDKC_Tmin(htk, vk, pcm, d0 / 10, vvd, d1 / 10);

            // If either of the two results is negative, a dialog with only a title and an OK
            // button is shown and nothing is sent on.
            if (tinhVD.TDKC_Tmin_kqH < 0 || tinhVD.TDKC_Tmin_kqT < 0) {
                AlertDialog.Builder a_buider = new AlertDialog.Builder(oactm.this);
                a_buider.setTitle(getString(R.string.lblKetqua));
                a_buider.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                a_buider.show();
            } else {
                double kqH = tinhVD.TDKC_Tmin_kqH;
                double kqT = tinhVD.TDKC_Tmin_kqT;
                double kqP = tinhVD.TDKC_Tmin_kqP;
                // Rounds to two decimals, for example 3.14159 becomes 3.14.
                kqH = Math.round(kqH * 100.0) / 100.0;
                kqT = Math.round(kqT * 100.0) / 100.0;
                kqP = Math.round(kqP * 100.0) / 100.0;
                // Slots 0–2 hold the rounded results and slots 3–8 the inputs, with both distances
                // in nautical miles.
                ArrData = new double[9];
                ArrData[0] = kqH;
                ArrData[1] = kqT;
                ArrData[2] = kqP;
                ArrData[3] = htk;
                ArrData[4] = vk;
                ArrData[5] = pcm;
                ArrData[6] = d0 / 10;
                ArrData[7] = d1 / 10;
                ArrData[8] = vvd;
                byBundleArr("Cu Tèo:", ArrData);
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Wraps the title and the array in an inner Bundle, stored under BUNDLE, so the receiver has
     * to fetch that Bundle first.
     */
    private void byBundleArr(String title, double[] ArrD) {

        Intent intent = new Intent(this, tdkc_tmin_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, ArrD);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Binds the views, sets up input behaviour, and attaches the two unit checkboxes; onCreate
     * relies on every field it assigns.
     */
    private void khoitao() {
        ed_vvd = findViewById(R.id.editTextTDKCs_Tmin_Vvd);
        ed_htk = findViewById(R.id.editTextTDKCs_Tmin_HTK);
        ed_vk = findViewById(R.id.editTextTDKCs_Tmin_Vk);
        ed_d0 = findViewById(R.id.editTextTDKCs_Tmin_D0);
        ed_d1 = findViewById(R.id.editTextTDKCs_Tmin_D1);
        ed_pcm = findViewById(R.id.editTextTDKCs_Tmin_PCM);
        checkBox1 = findViewById(R.id.checkBox_TDKCs_Tmin_yards1);
        checkBox2 = findViewById(R.id.checkBox_TDKCs_Tmin_yards2);
        tvD0 = findViewById(R.id.textViewTDKC_Tmin_D0);
        tvD1 = findViewById(R.id.textViewTDKC_Tmin_D1);

        // Focusing a field selects its text, so typing replaces the old value.
        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);

        // Must run after ed_d1 is bound above, because it attaches a watcher to that field.
        xoaDLa();

        lvBaitap = findViewById(R.id.lv_tdkc_tmin_bt);
        linearLayout = findViewById(R.id.lineDanhsachBT_TDKC_Tmin);
        // The exercise list stays hidden until the exercises button fills and shows it.
        linearLayout.setVisibility(View.INVISIBLE);
        scrollView = findViewById(R.id.SCR_oactm);
        imageButtonBaitap = findViewById(R.id.imagebutton_tdkc_tmin_baitap);
        imageButtonTinh = findViewById(R.id.imagebuttonTDKCs_Tmin_calc);
        imageButtonReset = findViewById(R.id.imagebuttonTDKCs_Tmin_reset);


        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double rand, tam;
                // A numeric value is converted in place, for example 1 nm becomes ≈ 2025.37 yards
                // and the reverse on uncheck. Non-numeric text only changes the label and the
                // flag.
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        tam = Double.parseDouble(ed_d0.getText().toString()) * 1852 / 0.9144;
                        rand = tinhToan.LAMTRON(tam, 100);
                        ed_d0.setText("" + rand);
                    }
                } else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        tam = Double.parseDouble(ed_d0.getText().toString()) * 0.9144 / 1852;
                        rand = tinhToan.LAMTRON(tam, 100);
                        ed_d0.setText("" + rand);
                    }
                }
            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double rand1, tam1;
                // Same as checkBox1, but for D1; writing the converted value fires the ed_d1
                // watcher, so toggling with a number present clears tieptuc.
                if (checkBox2.isChecked()) {
                    dvYard2 = true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        tam1 = Double.parseDouble(ed_d1.getText().toString()) * 1852 / 0.9144;
                        rand1 = tinhToan.LAMTRON(tam1, 100);
                        ed_d1.setText("" + rand1);
                    }
                } else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        tam1 = Double.parseDouble(ed_d1.getText().toString()) * 0.9144 / 1852;
                        rand1 = tinhToan.LAMTRON(tam1, 100);
                        ed_d1.setText("" + rand1);
                    }
                }
            }
        });
    }

    /**
     * Only ed_d1 is watched, and any change, including setText from code, sets tieptuc to false.
     */
    private void xoaDLa() {
        ed_d1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tieptuc = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
