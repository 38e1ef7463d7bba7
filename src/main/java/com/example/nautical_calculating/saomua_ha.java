/*
 * An Android activity that reads seven numeric fields and a delay field, computes a dmin value
 * with TinhToan and VD helpers, and sends the results to tranhva_kq. The Dmin button runs
 * TinhDmin, which fills the shared fields (htm, htk, vm, vk, d0, pt0, dmin and PCmin) and shows
 * the result panel. Picking one of the two rows in lv_tranhva_chon then runs TinhThamso and, if
 * its checks pass, computes that row's method and starts the result screen with a double array.
 * Editing the inputs hides the result panel, and editing D0 clears tieptuc, so the next Dmin tap
 * opens ws instead of computing. A built-in list of 31 exercises can refill the seven numeric
 * fields.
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

public class saomua_ha extends AppCompatActivity {
    /**
     * The three keys form the Intent contract used by byBundleArr2: the extra under BUNDLE holds a
     * nested Bundle, whose TITLE is a string and whose DESCRIPTION is the double array.
     */
    public static final String BUNDLE = "bundle";
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";
    EditText edHTK, edVK, edHt, edVm, edDat, edTtk, edD0, edPT0;
    LinearLayout linearLayout, linearLayoutBT;
    ImageButton imageButton_Dmin, imageButtonReset, imageButtonBaitap;
    /**
     * These are shared between TinhDmin, TinhThamso and the row handler. The row handler relies on
     * dmin and PCmin still holding the values from the last successful TinhDmin run, and both are
     * 0 before any run.
     */
    private double htk, vk, htm, vm, d0, pt0, dat, dmin, PCmin, Ttk_tv, Px2, Dx2;
    /**
     * These hold the four results of the row-0 method, each rounded to two decimals before the -1
     * check and before being sent.
     */
    double kqTranhvaH_H1, kqTranhvaH_H2, kqTranhvaH_T1, kqTranhvaH_T2;
    /**
     * These hold the two results of the row-1 method, rounded to two decimals the same way.
     */
    double kqTranhva_V_v, kqTranhva_V_t;
    VD tinhhTV = new VD();
    TinhToan tinhBT = new TinhToan();
    private ListView lvBaitap, lv_tranhva_chon;
    TextView tvDmin, tvDat;
    ArrayAdapter adapterBase;
    ScrollView scrollView;
    /**
     * This is true while the Dmin button should compute. It becomes false as soon as the D0 text
     * changes (see xoaDLa) and becomes true again only when an exercise is picked.
     */
    boolean tieptuc = true;
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter2 customAdapterVD;
    /**
     * These are the list labels 1..N shown in lvBaitap. They are rebuilt each time the exercise
     * button is pressed and cleared when an exercise is picked.
     */
    ArrayList arrayListBase;
    /**
     * This is the exercise data, indexed by list position, so position p in lvBaitap maps to
     * exercise p + 1.
     */
    ArrayList<exTRANHVA_H2> arrayBaitapTRANHVA;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The superclass receives the context that LocaleHelper.onAttach returns, so this
        // activity's resources and getString calls resolve through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saomua_ha);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD2));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Khoitao must run before any listener is set, because every view field it assigns is null
        // until then.
        Khoitao();

        //Xử lí sự kiện khi click vào nút tìm DMIN -------------------------------------------------
        imageButton_Dmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When D0 has been edited, tieptuc is false, so instead of recomputing the button
                // starts ws and then leaves this screen through onBackPressed.
                if (tieptuc) {
                    TinhDmin();
                }
                else {
                    Intent intent = new Intent(saomua_ha.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                }
            }
        });
        //------------------------------------------------------------------------------------------
        // Xử lí sự kiện khi click vào nút RESET ---------------------------------------------------
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edHTK.setText("");
                edVK.setText("");
                edHt.setText("");
                edVm.setText("");
                edDat.setText("");
                edPT0.setText("");
                edD0.setText("");
            }
        });

        //Xử lí sự kiện khi chọn vào listview TÌNH HUỐNG TRÁNH VA -----------------------------------
        lv_tranhva_chon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // TinhThamso re-reads all inputs, including dat and the delay, and derives
                // Px2/Dx2. The dmin it compares against is the one stored by the last TinhDmin
                // run, not a new one.
                TinhThamso();
                Exception i_ex = null;
                Globals globals = ((Globals)getApplication());

                // If dat is not greater than the stored dmin, only a reminder dialog is shown and
                // no method runs. For example, with dat 2 and dmin 2.5, the dialog appears.
                if(dat <= dmin){
                    AlertDialog.Builder builder = new AlertDialog.Builder(saomua_ha.this);
                    builder.setTitle(getString(R.string.VANDONG_Nhacnho13a));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
                else
                {
                    // Both methods run only when D_increase returns true for the current inputs.
                    // Otherwise the else branch shows a result dialog with no message.
                    if (tinhBT.D_increase(htm, vm, htk, vk, d0, pt0)) {
                        // Position 0 is the first row added in Khoitao (lblTRANHVA_H) and position
                        // 1 is the second (lblTRANHVA_V). Any other position falls through the
                        // switch and does nothing.
                        switch (position) {
                            case 0: //PP HTM-----------------------------------------------------------------
                                try {
                                    // Tranhva_H leaves its outputs in tinhhTV's public fields,
                                    // which must be read right after this call.
                                    tinhhTV.Tranhva_H(vm, Px2, Dx2, dat, htk, vk);

                                    kqTranhvaH_H1 = tinhhTV.tranhva_H_htm1;
                                    // Rounding to two decimals works as follows: 12.3456 becomes
                                    // 1234.56, which rounds to 1235 and divides back to 12.35. A
                                    // sentinel of -1 survives the rounding unchanged, so the check
                                    // below still detects it.
                                    kqTranhvaH_H1 = Math.round(kqTranhvaH_H1 * 100);
                                    kqTranhvaH_H1 = kqTranhvaH_H1 / 100;
                                    kqTranhvaH_H2 = tinhhTV.tranhva_H_htm2;
                                    kqTranhvaH_H2 = Math.round(kqTranhvaH_H2 * 100);
                                    kqTranhvaH_H2 = kqTranhvaH_H2 / 100;
                                    kqTranhvaH_T1 = tinhhTV.tranhva_H_tm1;
                                    kqTranhvaH_T1 = Math.round(kqTranhvaH_T1 * 100);
                                    kqTranhvaH_T1 = kqTranhvaH_T1 / 100;
                                    kqTranhvaH_T2 = tinhhTV.tranhva_H_tm2;
                                    kqTranhvaH_T2 = Math.round(kqTranhvaH_T2 * 100);
                                    kqTranhvaH_T2 = kqTranhvaH_T2 / 100;
                                    // A value of -1 from any of the four outputs is treated as "no
                                    // solution", and only a result dialog is shown.
                                    if (kqTranhvaH_H1 == -1 || kqTranhvaH_H2 == -1 || kqTranhvaH_T1 == -1 || kqTranhvaH_T2 == -1)
                                    {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(saomua_ha.this);
                                        builder.setTitle(getString(R.string.lblKetqua));
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                        builder.show();
                                    }
                                    else {
                                        // Globals is the Application object, so this tag outlives
                                        // this activity and is set before the result screen
                                        // starts.
                                        globals.setVandong("thaydoiH");

                                        String title_detail1 = "Cu Tèo:";
                                        // This sends 16 values at fixed positions. Reordering them
                                        // changes what each index carries on the result screen,
                                        // and the row-1 array uses a different layout.
                                        double[] arr_thongso = new double[]{htk, htm, kqTranhvaH_H1, kqTranhvaH_T1, kqTranhvaH_H2,
                                                kqTranhvaH_T2, d0, pt0, vm, vk, dat, dmin, PCmin, Ttk_tv, Px2, Dx2};
                                        byBundleArr2(title_detail1, arr_thongso);
                                    }
                                } catch (Exception e) {
                                    i_ex = e;
                                }
                                break;

                            case 1: //PP THAY DOI V-----------------------------------------------------------------
                                // Courses are rounded before the difference is taken, so for
                                // example htm 40.4 and htk 220.3 give |40 - 220| = 180. Combined
                                // with a stored dmin of exactly 0, this case shows only a reminder
                                // dialog.
                                if ((Math.abs(Math.round(htm) - Math.round(htk))) == 180 && dmin == 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(saomua_ha.this);
                                    builder.setTitle(getString(R.string.VANDONG_Nhacnho15) + "!");
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.show();
                                } else {
                                    try {
                                        // Unlike row 0, Tranhva_V takes htm rather than vm as its
                                        // first argument, and its outputs are read from
                                        // tranhva_V_v and tranhva_V_tm.
                                        tinhhTV.Tranhva_V(htm, Px2, Dx2, dat, htk, vk);

                                        kqTranhva_V_v = tinhhTV.tranhva_V_v;
                                        kqTranhva_V_v = Math.round(kqTranhva_V_v * 100);
                                        kqTranhva_V_v = kqTranhva_V_v / 100;

                                        kqTranhva_V_t = tinhhTV.tranhva_V_tm;
                                        kqTranhva_V_t = Math.round(kqTranhva_V_t * 100);
                                        kqTranhva_V_t = kqTranhva_V_t / 100;

                                        // Only the rounded tm result is checked for the -1
                                        // sentinel, and the v result is sent as it is.
                                        if (kqTranhva_V_t == -1) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(saomua_ha.this);
                                            builder.setTitle(getString(R.string.lblKetqua));
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                            builder.show();
                                        } else {
                                            globals.setVandong("thaydoiV");

                                            String title_detail1 = "Cu Tèo:";
                                            // This sends 14 values, with the computed v placed
                                            // between vm and vk and the computed tm placed after
                                            // Ttk_tv.
                                            double[] arr_thongso = new double[]{htk, htm, d0, pt0, vm, kqTranhva_V_v, vk, dat, dmin, PCmin, Ttk_tv, kqTranhva_V_t, Px2, Dx2};
                                            byBundleArr2(title_detail1, arr_thongso);
                                        }
                                    } catch (Exception e) {
                                        i_ex = e;
                                    }
                                }
                                break;
                        }

                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(saomua_ha.this);
                        builder.setTitle(getString(R.string.lblKetqua));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }

                }

            }
        });
        //------------------------------------------------------------------------------------------

        //BÀI TẬP TRÁNH VA -------------------------------------------------------------------------
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toast shows the 1-based exercise number, so position 0 is reported as
                // exercise 1.
                int Dem = position + 1;
                exTRANHVA_H2 exbt = arrayBaitapTRANHVA.get(position);

                // Each setText on the inputs fires the xoaDL watchers, which hide the result
                // panel. The D0 update also fires xoaDLa, which sets tieptuc to false.
                edHt.setText("" + exbt.getHTM());
                edVm.setText("" + exbt.getVM());
                edDat.setText("" + exbt.getDat());
                edHTK.setText("" + exbt.getHTK());
                edVK.setText("" + exbt.getVK());
                edPT0.setText("" + exbt.getPT0());
                edD0.setText("" + exbt.getD0());

                // This must come after the setText calls. The D0 change has just cleared tieptuc,
                // and resetting it here lets the next Dmin tap compute instead of opening ws.
                tieptuc = true;
                scrollView.scrollTo(0,0);

                linearLayoutBT.setVisibility(View.INVISIBLE);
                // Clearing the label list and notifying the adapter empties the hidden exercise
                // list, and the exercise button rebuilds it on its next press.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();

                Toast.makeText(saomua_ha.this, getString(R.string.lblChonbaitap) + " " + Dem, Toast.LENGTH_LONG).show();
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BÀI TẬP
                arrayBaitapTRANHVA = new ArrayList<exTRANHVA_H2>();
                // These are eight parallel arrays, each with 31 entries. Entry i of every array
                // goes into exercise i, so all of them must keep the same length as exTRANH.
                double[] ar_ht = {10, 30, 40, 50, 60, 60, 120, 80, 120, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230,
                240, 250, 260, 270, 280, 290, 300, 310};
                double[] ar_dat = {24, 18, 24, 12, 15, 12, 24, 24, 12, 18, 24, 24, 18, 18, 24, 12, 24, 12, 18, 18, 24, 18, 18, 24, 18, 12, 24,
                12, 18, 18, 21};
                double[] ar_vm = {268, 285, 310, 314, 240, 319.4, 300, 303.9, 359.5, 348.7, 19.9, 18.4, 25.2, 24.9, 59.4, 64.2, 109.5, 92.4,
                78.7, 75.7, 108.4, 125.1, 103.7, 149.4, 155.1, 164.2, 209.5, 192.4, 178.7, 173.7, 201.6};
                double[] ar_vk = {18, 18, 18, 13, 16, 18.7, 6, 13.1, 12.2, 9.3, 38.1, 18.4, 18.4, 17.6, 17.9, 12.7, 19.2, 17.8, 9.3, 22.7,
                18.4, 14.8, 12.4, 17.9, 14.8, 12.7, 19.2, 17.8, 9.3, 12.4, 12.2};
                double[] ar_htk = {39, 57.5, 81, 82, 60, 110, 120, 101.5, 150, 106, 171, 149, 157.5, 172, 191, 192, 220.5, 240.5, 196, 235.5,
                239, 248, 244, 281, 278, 292, 320.5, 340.5, 296, 314, 346};
                double[] ar_pt0 = {6, 6, 7, 5.8, 10, 5.4, 7, 7.7, 6.6, 4.5, 7, 6.8, 6.1, 8, 7, 5.8, 7.5, 6.6, 4.5, 7.6, 6.8, 6, 7.4, 7, 6,
                5.8, 7.5, 6.6, 4.5, 7.4, 8.2};
                double[] ar_d0 = {2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 3};
                double[] ar_dT = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

                // The loop runs over this array's length (31), so a shorter input array would
                // throw ArrayIndexOutOfBoundsException when the button is pressed.
                exTRANHVA_H2[] exTRANH = new exTRANHVA_H2[31];

                for (int i = 0; i < exTRANH.length; i++) {
                    exTRANH[i] = new exTRANHVA_H2(ar_ht[i], ar_dat[i], ar_vm[i], ar_vk[i], ar_htk[i], ar_pt0[i], ar_d0[i], ar_dT[i]);
                    arrayBaitapTRANHVA.add(exTRANH[i]);
                }

                // The labels are the integers 1..31, built from the list size, so they always
                // match the number of exercises.
                arrayListBase = new ArrayList();
                for (int j = 0; j < arrayBaitapTRANHVA.size(); j++) {
                    arrayListBase.add(j + 1);
                }

                // A new adapter is created on every press, and the item click handler later uses
                // the adapter and list from the most recent press.
                adapterBase = new ArrayAdapter(saomua_ha.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayoutBT.setVisibility(View.VISIBLE);
                linearLayoutBT.requestFocus();
            }
        });
        //------------------------------------------------------------------------------------------
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation in the action bar behaves like the back button, and returning true marks
        // it as handled.
        onBackPressed();
        return true;
    }

    private void Khoitao(){
        edHTK = (EditText) findViewById(R.id.editTextTranhvaN_HTK);
        edVK = (EditText) findViewById(R.id.editTextTranhvaN_VK);
        edHt = (EditText) findViewById(R.id.editTextTranhvaN_HTM);
        edVm = (EditText) findViewById(R.id.editTextTranhvaN_VM);
        edD0 = (EditText) findViewById(R.id.editTextTranhvaN_D0);
        edPT0 = (EditText) findViewById(R.id.editTextTranhvaN_PCM);
        edDat = (EditText) findViewById(R.id.editTextTranhvaN_Dat);
        edTtk = (EditText) findViewById(R.id.editTextDelayTime2);

        // These defaults are set before xoaDL and xoaDLa register their watchers, so they neither
        // hide the panel nor clear tieptuc.
        edHTK.setText("310");
        edVK.setText("18");
        edD0.setText("7");
        edPT0.setText("81");
        edHt.setText("40");
        edVm.setText("24");
        edDat.setText("2");
        edTtk.setText("3");

        lv_tranhva_chon = (ListView)findViewById(R.id.lv_TranhvaN);

        tvDat = (TextView) findViewById(R.id.textViewTranhvaN_Dat);
        tvDmin = (TextView) findViewById(R.id.textViewTranhvaN_Dmin);

        linearLayout = (LinearLayout) findViewById(R.id.line_saomua_ha);
        // The result panel starts hidden and becomes visible only after a successful TinhDmin.
        linearLayout.setVisibility(View.INVISIBLE);

        scrollView = (ScrollView) findViewById(R.id.SCR_saomua_ha);
        imageButton_Dmin = (ImageButton) findViewById(R.id.imagebuttonTranhvaN_TinhDmin);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonTranhvaN_reset);
        imageButtonBaitap = (ImageButton) findViewById(R.id.imagebutton_tranhva2_baitap);

        linearLayoutBT = (LinearLayout) findViewById(R.id.lineDanhsachBT_tranhva2);
        linearLayoutBT.setVisibility(View.INVISIBLE);
        lvBaitap = (ListView) findViewById(R.id.lv_tranhva2_bt);

        tinhBT.ImageTayTinh(imageButton_Dmin);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);

        // xoaDL covers six inputs but not edDat or edTtk, so editing those fields leaves a shown
        // dmin visible.
        xoaDL();
        edHTK.setSelectAllOnFocus(true);
        edVK.setSelectAllOnFocus(true);
        edHt.setSelectAllOnFocus(true);
        edVm.setSelectAllOnFocus(true);
        edDat.setSelectAllOnFocus(true);
        edD0.setSelectAllOnFocus(true);
        edPT0.setSelectAllOnFocus(true);
        edTtk.setSelectAllOnFocus(true);

        // This must run after the default texts are set, or the initial D0 value would already
        // have cleared tieptuc.
        xoaDLa();

        //Khởi tạo listview vandong----------------------------------------------
        arrayVandong = new ArrayList<>();
        // The adapter shares arrayVandong, so the two rows added below appear without a separate
        // notify call, because the adapter is attached to the list only after they are added.
        customAdapterVD = new CustomAdapter2(saomua_ha.this, R.layout.row_item_vandong2, arrayVandong);
        Vandong vandongHTM = new Vandong(R.drawable.calc," " + getString(R.string.lblTRANHVA_H));
        Vandong vandongVTAU = new Vandong(R.drawable.calc," " + getString(R.string.lblTRANHVA_V));

        arrayVandong.add(vandongHTM);
        arrayVandong.add(vandongVTAU);

        lv_tranhva_chon.setAdapter(customAdapterVD);
    }

    //CHUYỀN THAM SỐ CHO MÀN HÌNH KẾT QUẢ ---------------------------------------------------------
    private void byBundleArr2(String title, double[] array) {
        // The result screen gets a nested Bundle (BUNDLE → {TITLE, DESCRIPTION}), not flat extras.
        Intent intent = new Intent(saomua_ha.this, tranhva_kq.class);
        Bundle args = new Bundle();

        // The title is always the same fixed string, and the double array carries all the data.
        args.putString(TITLE, title);
        args.putDoubleArray(DESCRIPTION, array);
        intent.putExtra(BUNDLE, args);

        startActivity(intent);
    }
    //----------------------------------------------------------------------------------------------
    // Ẩn vùng kết quả khi dữ liệu đầu vào thay đổi
    private void xoaDL() {
        // Every text change in these six fields hides the result panel, so a dmin shown on screen
        // always matches the current values of these fields.
        EditText editTexts[] = {edHTK,edVK,edHt,edVm,edPT0,edD0};
        for(EditText et : editTexts) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    linearLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
    private void TinhDmin(){
        try{
            // NhanDLv reads a number from the field. Any exception from it or from the later calls
            // skips to the catch, which hides the result panel.
            htm = tinhBT.NhanDLv(edHt);
            // Angles above 360 are reduced and written back to the field, so for example 370
            // becomes 10. Exactly 360 is left as it is, and the same rule applies to htk and pt0
            // below.
            if(htm > 360){
                htm = htm % 360;
                edHt.setText(""+htm);
            }
            htk = tinhBT.NhanDLv(edHTK);
            if(htk > 360){
                htk = htk % 360;
                edHTK.setText(""+htk);
            }
            vm = tinhBT.NhanDLv(edVm);
            d0 = tinhBT.NhanDLv(edD0);

            vk = tinhBT.NhanDLv(edVK);
            pt0 = tinhBT.NhanDLv(edPT0);
            if(pt0 > 360){
                pt0 = pt0 % 360;
                edPT0.setText(""+pt0);
            }

            // calANTI is called with a fixed first argument of 5, and its results are read from
            // anti_H and anti_D right after the call.
            tinhBT.calANTI(5, d0, pt0, htk, vk, htm, vm);
            double phuongviKong = tinhBT.anti_H;
            double khoangcachKong = tinhBT.anti_D;

            // The raw value from calTV_Dmin is divided by 10 before use, so a raw 25 becomes a
            // dmin of 2.5.
            dmin = tinhhTV.calTV_Dmin(pt0, d0, phuongviKong, khoangcachKong);
            dmin = dmin / 10;

            // A negative dmin stops here with a dialog and leaves the result panel as it was.
            if(dmin < 0){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
            else {
                // calANTImin signals failure by setting Ti to -1. In that case PCmin is not
                // updated and keeps its previous value.
                tinhBT.calANTImin(d0, pt0, htk, vk, htm, vm, dmin);
                if (tinhBT.Ti == -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.lblKetqua));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    PCmin = tinhBT.Pi;
                    // dmin is stored rounded to two decimals, so the row handler's dat comparison
                    // and the sent arrays use the rounded value.
                    dmin = Math.round(dmin * 100);
                    dmin = dmin / 100;

                    tvDmin.setText(getString(R.string.lblKHOANGCACH_Dmin) + " " + dmin + " " + getString(R.string._HAILY));
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.requestFocus();
                    // The scroll runs after the panel becomes visible, moving the view to the
                    // panel's top offset inside the ScrollView.
                    scrollView.scrollTo(0, linearLayout.getTop());
                }
            }

        }
        catch (Exception i_ex){
            // On any failure the result panel is hidden, and the fields read before the failing
            // step keep their new values.
            linearLayout.setVisibility(View.INVISIBLE);
        }
    }
    private void TinhThamso(){
        // Unlike TinhDmin, this does not reduce angles modulo 360. On an exception, the fields
        // read before the failing one are updated and the rest keep their earlier values.
        try{
            htm = tinhBT.NhanDLv(edHt);
            htk = tinhBT.NhanDLv(edHTK);
            vm = tinhBT.NhanDLv(edVm);
            d0 = tinhBT.NhanDLv(edD0);

            vk = tinhBT.NhanDLv(edVK);
            pt0 = tinhBT.NhanDLv(edPT0);
            dat = tinhBT.NhanDLv(edDat);
            Ttk_tv = tinhBT.NhanDLv(edTtk);
            // Delays above 5 are reduced modulo 5 and written back, so 7 becomes 2 and 10 becomes
            // 0. A result of 0 then takes the else branch below.
            if(Ttk_tv > 5){
                Ttk_tv = Ttk_tv % 5;
                edTtk.setText("" + Ttk_tv);
            }

            // A positive delay runs calANTI with it to get Px2/Dx2. A delay of 0 or less uses the
            // initial pt0 and d0 unchanged.
            if(Ttk_tv > 0) {
                tinhBT.calANTI(Ttk_tv, d0, pt0, htk, vk, htm, vm);
                Px2 = tinhBT.anti_H;
                Dx2 = tinhBT.anti_D;
            }
            else{
                Px2 = pt0;
                Dx2 = d0;
            }
        }
        catch (Exception i_ex){

        }
    }
    //---------------------------------------------------------------------------------------------
    // Đánh dấu khi khoảng cách D0 bị thay đổi
    private void xoaDLa() {
        // This looks up the same view that Khoitao stored in edD0, so the watcher is attached to
        // the D0 field.
        EditText ed0 = (EditText) findViewById(R.id.editTextTranhvaN_D0);

        ed0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to D0, including one made by picking an exercise, sets tieptuc to
                // false until an exercise pick sets it back to true.
                tieptuc = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
