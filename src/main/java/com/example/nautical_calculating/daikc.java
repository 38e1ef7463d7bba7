/*
 * Android screen for one distance calculation. It reads a course (HTK), two speeds (Vvd, Vk),
 * three distances (D0, D1, D2) and a PCM value, passes them to VD.TDKC_PCKD_daiKC and sends the
 * inputs plus eight results to daikc_kq. Each distance can be typed in nautical miles or yards:
 * per-field flags record the unit, and the values are converted back to nautical miles before the
 * calculation. A list of 31 built-in exercises can fill every field. A shared flag, cleared by any
 * edit to the Vvd field and set again only by picking an exercise, decides whether the calculate
 * button computes or opens the ws screen.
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
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class daikc extends AppCompatActivity {
    /**
     * Keys used by byBundleArr and byBundleArr2: the Bundle travels under BUNDLE, and inside it
     * the title string is under TITLE and the double array under DESCRIPTION.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    EditText ed_vvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_d2, ed_pcm;
    CheckBox checkBox0, checkBox1, checkBox2;
    TextView tvD0, tvD1, tvD2;
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;
    /**
     * tinhToan parses the fields, checks and rounds numbers and sets button images. tinhVD returns
     * nothing; its results are read from its fields after TDKC_PCKD_daiKC has run.
     */
    TinhToan tinhToan = new TinhToan();
    VD tinhVD = new VD();
    /**
     * Rebuilt on every successful calculation: indices 0–6 hold HTK, Vk, Vm, PCM, D0, D1, D2
     * (distances in nautical miles), and indices 7–14 hold results H1–H4 then T1–T4.
     */
    private double[] ArrData;
    /**
     * Recreated on each press of the exercise button, with list position i holding exercise i + 1.
     */
    private ArrayList<exTDKC_PVKD_daiKC> arrayBaitapTDKC_PVKD_daiKC;
    /**
     * True while the matching distance field (D0, D1, D2) holds yards. The checkbox handlers write
     * these flags; the calculate and exercise-pick handlers read them to convert values.
     */
    Boolean dvYard1 = false, dvYard2 = false, dvYard3 = false;
    /**
     * Set to false by the Vvd text watcher and back to true only after an exercise is picked.
     * While it is false, the calculate button opens ws instead of computing.
     */
    Boolean tieptuc = true;
    ScrollView scrollView;
    LinearLayout linearLayout;
    private ListView lvBaitap;
    Spinner spin;
    RadioButton radioBanphim, radioGPS;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    /**
     * Passed to the calculation: -1 for spinner item 0, 1 for item 1, and 0 before any selection
     * event or when nothing is selected.
     */
    int manOption = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so the getString
        // and getResources calls in this screen resolve through it.
        Context newContext = LocaleHelper.onAttach(newBase);
        super.attachBaseContext(newContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daikc);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD16));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ed_vvd = findViewById(R.id.editText_daikc_Vvd);
        // These defaults are set before listenVvdChanges attaches its watcher, so setting them
        // does not clear tieptuc.
        ed_vvd.setText("12");
        ed_htk = findViewById(R.id.editText_daikc_HTK);
        ed_htk.setText("250");
        ed_vk = findViewById(R.id.editText_daikc_Vk);
        ed_vk.setText("8");
        ed_d0 = findViewById(R.id.editText_daikc_D0);
        ed_d0.setText("7");
        ed_d1 = findViewById(R.id.editText_daikc_D1);
        ed_d1.setText("5");
        ed_d2 = findViewById(R.id.editText_daikc_D2);
        ed_d2.setText("4");
        ed_pcm = findViewById(R.id.editText_daikc_PCM);
        ed_pcm.setText("10");

        checkBox0 = findViewById(R.id.checkBox_daikc_yards0);
        checkBox1 = findViewById(R.id.checkBox_daikc_yards1);
        checkBox2 = findViewById(R.id.checkBox_daikc_yards2);
        tvD0 = findViewById(R.id.textView_daikc_D0);
        tvD1 = findViewById(R.id.textView_daikc_D1);
        tvD2 = findViewById(R.id.textView_daikc_D2);
        spin = findViewById(R.id.spin_daikc_manGK);
// Edit text: select all
        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_d2.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        // check co setvalue hay ko
        listenVvdChanges();

// BAI tap
        lvBaitap = (ListView) findViewById(R.id.lv_daikc_bt);
        linearLayout = findViewById(R.id.lineDanhsachBT_daikc);
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap = findViewById(R.id.imagebutton_daikc_baitap);
        scrollView = (ScrollView) findViewById(R.id.SCR_daikc);
// Image button
        imageButtonTinh = findViewById(R.id.imagebutton_daikc_calc);
        imageButtonReset = findViewById(R.id.imagebutton_daikc_reset);
        // Converts the D0 value in place when its unit changes. Checking multiplies by 1852/0.9144
        // (nautical miles to yards) and unchecking does the reverse, each time rounding with
        // LAMTRON(…, 100). Example: 7 becomes about 14177.6, and 14177.6 converts back to about
        // 7.0. If the field is not numeric, only the label and the flag change.
        checkBox0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox0.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        double d = Double.parseDouble(ed_d0.getText().toString()) * 1852 / 0.9144;
                        double kq = tinhToan.LAMTRON(d, 100);
                        ed_d0.setText("" + kq);
                    }
                } else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        double d = Double.parseDouble(ed_d0.getText().toString()) * 0.9144 / 1852;
                        double kq = tinhToan.LAMTRON(d, 100);
                        ed_d0.setText("" + kq);
                    }
                }
            }
        });
        // Same conversion as checkBox0, applied to D1, its label and dvYard2.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()) {
                    dvYard2 = true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        double d = Double.parseDouble(ed_d1.getText().toString()) * 1852 / 0.9144;
                        double kq = tinhToan.LAMTRON(d, 100);
                        ed_d1.setText("" + kq);
                    }
                } else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        double d = Double.parseDouble(ed_d1.getText().toString()) * 0.9144 / 1852;
                        double kq = tinhToan.LAMTRON(d, 100);
                        ed_d1.setText("" + kq);
                    }
                }
            }
        });
        // Same conversion as checkBox0, applied to D2, its label and dvYard3.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked()) {
                    dvYard3 = true;
                    tvD2.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d2.getText().toString())) {
                        double d = Double.parseDouble(ed_d2.getText().toString()) * 1852 / 0.9144;
                        double kq = tinhToan.LAMTRON(d, 100);
                        ed_d2.setText("" + kq);
                    }
                } else {
                    dvYard3 = false;
                    tvD2.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d2.getText().toString())) {
                        double d = Double.parseDouble(ed_d2.getText().toString()) * 0.9144 / 1852;
                        double kq = tinhToan.LAMTRON(d, 100);
                        ed_d2.setText("" + kq);
                    }
                }
            }
        });

        String spinnerlist[] = getResources().getStringArray(R.array.lblMan);
        ArrayAdapter<String> adapter_lenh = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerlist);
        spin.setAdapter(adapter_lenh);
        spin.setSelection(0);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions 0 and 1 are handled, so any other position leaves manOption
                // unchanged.
                switch (i) {
                    case 0:
                        manOption = -1;
                        break;
                    case 1:
                        manOption = 1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                manOption = 0;
            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the Vvd field has been edited by hand or cleared, this opens ws and then
                // backs out of this screen; no calculation runs until an exercise is picked.
                if (!tieptuc) {
                    Intent intent = new Intent(daikc.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                } else {
                    double HTK = tinhToan.NhanDLv(ed_htk);
                    // Courses above 360 are wrapped and written back to the field, e.g. 370
                    // becomes 10. Exactly 360 is left unchanged.
                    if (HTK > 360) {
                        HTK = HTK % 360;
                        ed_htk.setText("" + HTK);
                    }
                    double Vm = tinhToan.NhanDLv(ed_vvd);
                    double Vk = tinhToan.NhanDLv(ed_vk);
                    // Each distance is scaled by 10 and, if its field holds yards, converted to
                    // nautical miles, so all three compare in one unit. Example: D0 = 14177.6 yd
                    // gives 141776, then ×0.9144/1852 ≈ 70, and 7 is passed on after the later
                    // division by 10.
                    double D0 = tinhToan.NhanDLv(ed_d0) * 10;
                    if (dvYard1) {
                        D0 = D0 * 0.9144 / 1852;
                    }
                    double D1 = tinhToan.NhanDLv(ed_d1) * 10;
                    if (dvYard2) {
                        D1 = D1 * 0.9144 / 1852;
                    }
                    double D2 = tinhToan.NhanDLv(ed_d2) * 10;
                    if (dvYard3) {
                        D2 = D2 * 0.9144 / 1852;
                    }
                    // The final distance D2 must be strictly less than D1; equal values (e.g. 5
                    // and 5) also raise this dialog and stop before PCM is read.
                    if (D2 >= D1) {
                        //Alert
                        AlertDialog.Builder builder = new AlertDialog.Builder(daikc.this);
                        builder.setTitle("Final distance is invalid");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return;
                    } else {
                        double PCM = tinhToan.NhanDLv(ed_pcm);
                        // PCM above 360 is wrapped and written back the same way as HTK.
                        if (PCM > 360) {
                            PCM = PCM % 360;
                            ed_pcm.setText("" + PCM);
                        }
                        // Distances are divided by 10 here, undoing the earlier scaling, so they
                        // arrive in nautical miles. manOption carries the current spinner choice.
                        tinhVD.TDKC_PCKD_daiKC(HTK, Vk, PCM, D0 / 10, Vm, D1 / 10, D2 / 10, manOption);

                        // If any of the eight results is negative, only a dialog titled with
                        // lblKetqua is shown and nothing is sent to the result screen.
                        if (tinhVD.TDKC_PVKD_kqH1 < 0 || tinhVD.TDKC_PVKD_kqH2 < 0 || tinhVD.TDKC_PVKD_kqH3 < 0 || tinhVD.TDKC_PVKD_kqH4 < 0 || tinhVD.TDKC_PVKD_kqT1 < 0 || tinhVD.TDKC_PVKD_kqT2 < 0 || tinhVD.TDKC_PVKD_kqT3 < 0 || tinhVD.TDKC_PVKD_kqT4 < 0) {
                            //Alert
                            AlertDialog.Builder builder = new AlertDialog.Builder(daikc.this);
                            builder.setTitle(getString(R.string.lblKetqua));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            ArrData = new double[15];
                            ArrData[0] = HTK;
                            ArrData[1] = Vk;
                            ArrData[2] = Vm;
                            ArrData[3] = PCM;
                            ArrData[4] = D0 / 10;
                            ArrData[5] = D1 / 10;
                            ArrData[6] = D2 / 10;
                            ArrData[7] = tinhVD.TDKC_PVKD_kqH1;
                            ArrData[8] = tinhVD.TDKC_PVKD_kqH2;
                            ArrData[9] = tinhVD.TDKC_PVKD_kqH3;
                            ArrData[10] = tinhVD.TDKC_PVKD_kqH4;
                            ArrData[11] = tinhVD.TDKC_PVKD_kqT1;
                            ArrData[12] = tinhVD.TDKC_PVKD_kqT2;
                            ArrData[13] = tinhVD.TDKC_PVKD_kqT3;
                            ArrData[14] = tinhVD.TDKC_PVKD_kqT4;
                            ((Globals) daikc.this.getApplication()).setVandong("tdkc_daikc");
                            byBundleArr("Cu Tèo:", ArrData);
                        }
                    }
                }
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayBaitapTDKC_PVKD_daiKC = new ArrayList<>();

                // Parallel arrays, one entry per exercise. The loop reads indices 0–30, so only
                // the first 31 entries of m_Man are used.
                double[] m_HTK = new double[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300, 310};
                double[] m_Vvd = new double[]{7, 7.5, 6.5, 8, 7.5, 8, 7.5, 7, 7.5, 8, 9, 8.5, 8, 8.5, 9, 10, 9.5, 9, 9.5, 10, 10, 9.5, 9, 8.5, 9, 9.5, 9, 8.5, 8, 7.5, 9};
                double[] m_Vk = new double[]{250, 240, 230, 220, 210, 200, 190, 180, 170, 160, 150, 140, 130, 120, 110, 100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0, 350, 340, 330, 320, 180};
                double[] m_D0 = new double[]{8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 14, 14, 14, 14, 14, 16, 16, 16, 16, 16, 18, 18, 18, 18, 18, 18};
                double[] m_D1 = new double[]{5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 7, 7, 7, 7, 7, 6.5, 6.5, 6.5, 6.5, 6.5, 7};
                double[] m_D2 = new double[]{4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
                double[] m_Pcm = new double[]{12, 12, 12, 12, 12, 15, 15, 15, 15, 15, 18, 18, 18, 18, 18, 21, 21, 21, 21, 21, 24, 24, 24, 24, 24, 27, 27, 27, 27, 27, 24};
                double[] m_Man = new double[]{0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};

                exTDKC_PVKD_daiKC kc[] = new exTDKC_PVKD_daiKC[31];
                linearLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 31; i++) {
                    kc[i] = new exTDKC_PVKD_daiKC(m_Vk[i], m_D0[i], m_HTK[i], m_Vvd[i], m_D1[i], m_D2[i], m_Pcm[i], m_Man[i]);
                    arrayBaitapTDKC_PVKD_daiKC.add(kc[i]);
                }
                // The list shows only the numbers 1–31. Clicking a number looks up the exercise at
                // that position in arrayBaitapTDKC_PVKD_daiKC.
                arrayListBase = new ArrayList();
                for (int i = 0; i < arrayBaitapTDKC_PVKD_daiKC.size(); i++) {
                    arrayListBase.add(i + 1);
                }
                adapterBase = new ArrayAdapter(daikc.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);

                linearLayout.requestFocus();
            }
        });

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanking ed_vvd fires the Vvd watcher, so after a reset the calculate button
                // opens ws until an exercise is picked.
                EditText[] arrEdt = new EditText[]{ed_vvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_d2, ed_vvd, ed_pcm};
                for (int i = 0; i < arrEdt.length; i++) {
                    arrEdt[i].setText("");
                }
            }
        });

        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int index = i + 1;
                exTDKC_PVKD_daiKC obj = arrayBaitapTDKC_PVKD_daiKC.get(i);
                ed_htk.setText(obj.getHTK() + "");
                ed_vk.setText(obj.getVK() + "");
                ed_pcm.setText(obj.getPT0() + "");
                // Exercise distances are stored in nautical miles. A field whose yard flag is set
                // receives the value converted to yards, so the value matches the unit label shown
                // beside it.
                ed_d0.setText((dvYard1 ? tinhToan.LAMTRON(obj.getD0() * 1852 / 0.9144, 100) : obj.getD0()) + "");
                ed_d1.setText((dvYard2 ? tinhToan.LAMTRON(obj.getD1() * 1852 / 0.9144, 100) : obj.getD1()) + "");
                ed_d2.setText((dvYard3 ? tinhToan.LAMTRON(obj.getD2() * 1852 / 0.9144, 100) : obj.getD2()) + "");
                ed_vvd.setText("" + obj.getVM());
                // A MAN value of 0 selects spinner item 0 (manOption -1); any other value selects
                // item 1 (manOption 1).
                if (obj.getMAN() == 0) {
                    spin.setSelection(0);
                } else {
                    spin.setSelection(1);
                }
                scrollView.scrollTo(0, 0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the displayed numbers hides all choices, so the exercise button must
                // rebuild the list before another pick.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(daikc.this, getString(R.string.lblChonbaitap) + " " + index, Toast.LENGTH_LONG).show();
                // This must come after ed_vvd.setText above, because that call runs the watcher,
                // which sets tieptuc to false.
                tieptuc = true;
            }
        });

        // Image Hook
        tinhToan.ImageTayBT(imageButtonBaitap);
        tinhToan.ImageTayTinh(imageButtonTinh);
        tinhToan.ImageTayReset(imageButtonReset);
    }

    /**
     * Wraps the title and the array in a Bundle under the shared keys and starts daikc_kq with it.
     */
    private void byBundleArr(String title, double[] description) {
        Intent intent = new Intent(this, daikc_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * Same packing as byBundleArr, but starts tranhva_v_map instead.
     */
    private void byBundleArr2(String title, double[] description) {
        Intent intent = new Intent(this, tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    private void listenVvdChanges() {
        ed_vvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every change to the Vvd text, including programmatic setText calls made
                // after this watcher is attached.
                tieptuc = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
