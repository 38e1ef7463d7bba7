/*
 * Lets the user enter up to five time-ordered observations of a target, each with a bearing,
 * distance and time, together with own heading and speed. tinhHtkVk turns these into a heading,
 * speed and closest distance through tinhhTV. The second list then runs one of two follow-up
 * calculations, shifts the last observation by an optional delay through DataPx2Dx2 and
 * calForDelay, and passes the results as a double array to tranhva_v_map. The T, D and PC fields
 * and the kqTranhva results are shared state, so tinhHtkVk must succeed before that list is used.
 * Editing the observations hides the results, and editing edVm makes the compute button open ws
 * instead.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class bautroisao extends AppCompatActivity {

    /**
     * Bound to arrayMuctieu. The exercise handler replaces both together and re-binds lv_muctieu,
     * so the two must always be swapped as a pair.
     */
    private CustomAdapterM customAdapter;
    /**
     * Observations in entry order. Add and update keep their times strictly increasing, and
     * tinhHtkVk checks that again. Index 0 here is position 1 in lv_muctieu because of the header
     * row.
     */
    private ArrayList<Muctieu> arrayMuctieu;
    /**
     * Holds the two rows of lv_tranhva_chon. Their positions, 0 and 1, are the case numbers in
     * that list's click handler.
     */
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter2 customAdapterVD;
    Button btnTVreset,btnTVupdate,btnTVadd,btnClear;
    /**
     * edT, edP and edD hold one observation's time, bearing and distance. edHt and edVm hold own
     * heading and speed. edDat holds the threshold compared with Dmin, and edTtk holds the delay
     * used by calForDelay.
     */
    EditText edD,edP,edT,edHt,edVm,edDat,edTtk;
    private ListView lv_muctieu,lv_tranhva_chon,lvBaitap;
    /**
     * TV_vitri is the index into arrayMuctieu of the row picked by a click or long click, or -1
     * when none is picked. xoaDL resets it, so update needs a fresh click after every add, update,
     * reset or removal. TV_solando is the list size read at the start of an add.
     */
    private int TV_vitri = -1,TV_solando;
    /**
     * htm_tv and vm_tv are parsed in tinhHtkVk. Dat_tv holds ten times the edDat value, and Ttk_tv
     * holds the delay read in the second list's handler.
     */
    double vm_tv,Dat_tv,Ttk_tv,htm_tv;
    /**
     * tvHTKVK shows the computed heading and speed, tvDmin the closest distance, and tvD0 the
     * distance label that switches with the unit checkbox.
     */
    TextView tvHTKVK,tvDmin,tvD0;
    /**
     * Times, distances and bearings of up to five observations, stored by tinhHtkVk on its last
     * run. Distances are kept as entered and multiplied by 10 only in the calls. DataPx2Dx2 reads
     * the slot that matches the current list size, so these values must still match the list.
     */
    private double T0,T1,T2,D0,D1,D2,PC0,PC1,PC2;
    private double T3,T4,D3,D4,PC3,PC4;
    /**
     * Bearing and distance of the last observation after the delay, written by calForDelay and
     * sent in both result arrays.
     */
    double Px2,Dx2;
    /**
     * linearLayout is the results panel and linearLayoutBT the exercise-list panel. Both start
     * hidden.
     */
    LinearLayout linearLayout,linearLayoutBT;
    CheckBox checkBox1;
    /**
     * True while the checkbox is checked. Add and update then convert the typed distance from
     * yards before storing it.
     */
    Boolean dvYard1 = false;
    ImageButton imageButton_HtkVk,imageButtonBaitap;
    /**
     * kqTranhva_htk starts at -2 and is set back to -2 whenever the observation list changes.
     * kqTranhva_Dmin is stored divided by 10 and then rounded to one decimal.
     */
    double kqTranhva_htk=-2, kqTranhva_vk, kqTranhva_Dmin;//Ket qua cua HKTK + VK + Dmin
    /**
     * Each of these is rounded to two decimals after the call. A value of -1 in any of them stops
     * the send.
     */
    double kqTranhvaH_H1,kqTranhvaH_H2,kqTranhvaH_T1,kqTranhvaH_T2;//HCK_HTM 1 - HTM 2, Tm1 - Tm2
    double kqTranhva_V_v, kqTranhva_V_t; //ket qua VK + Tm sau khi thay doi V (chi xai khi thay doi vm)
    /**
     * Scrolled to the top when an exercise loads, and down to the results panel after a
     * computation.
     */
    ScrollView scrollView;
    /**
     * Keys used by byBundleArr2. BUNDLE names the nested Bundle inside the Intent, and TITLE and
     * DESCRIPTION name the string and the double array inside that Bundle.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * Created by the exercise button. lvBaitap only shows rows after that button has run, so its
     * item handler always finds these set.
     */
    ArrayList<exTRANHVA_H> arrayBaitapTRANHVA;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    /**
     * Calls on tinhhTV leave their results in its public fields, and this activity reads those
     * fields right after each call.
     */
    VD tinhhTV = new VD();
    TinhToan tinhBT = new TinhToan();
    /**
     * True at start-up and after an exercise loads. The edVm watcher installed by xoaDLa sets it
     * false on any text change.
     */
    boolean tieptuc = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper.onAttach, so the getString calls in this
        // activity resolve through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bautroisao);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD2));//dat tieu de slide bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//cho hien nut HOME
        // Must run before the listeners below, because they all use the views it looks up, and it
        // adds the header row that shifts list positions by one.
        khoitao();
        lv_muctieu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Position 0 is the header row added in khoitao, so it is ignored and i-1 gives
                // the list index. For example, tapping the third row (i=3) selects arrayMuctieu
                // index 2.
                if (i == 0) return;
                TV_vitri = i-1;
                Muctieu bghi= arrayMuctieu.get(TV_vitri);
                edP.setText(bghi.getBearing()+"");
                edD.setText(bghi.getDistance()+"");
                edT.setText(bghi.getTm()+"");
                // Unchecking switches dvYard1 off through the checked-change listener without
                // converting any text. The stored distance, which is never in yards, is therefore
                // shown with the non-yard label set next.
                checkBox1.setChecked(false);
                tvD0.setText(getResources().getString(R.string.lblCulydo));
            }
        });
        lv_tranhva_chon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Application object that receives a flag string just before each send to
                // tranhva_v_map.
                Globals g = (Globals)getApplication();
                // An empty edDat is written back as 0 by NhanDL, and the value is stored
                // multiplied by 10.
                Dat_tv = 10*NhanDL(edDat);
                // Dat_tv/10 is the value as typed. For example, 1.5 typed against a stored Dmin of
                // 2.0 shows the reminder and stops, while 2.5 goes on.
                if(Dat_tv/10 <= kqTranhva_Dmin){
                    // Dialogs here carry only a title and an OK button that cancels them; the text
                    // comes from string resources.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho13a));
                    alertDialogBuilder.setPositiveButton(("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }else{
                    Ttk_tv = NhanDL(edTtk);
                    // A delay above 5 is reduced modulo 5 and written back. For example, 7 becomes
                    // 2, and 10 becomes 0, which makes calForDelay skip the delay step; exactly 5
                    // is kept.
                    if(Ttk_tv>5){
                        Ttk_tv = Ttk_tv%5;
                        edTtk.setText(""+Ttk_tv);
                    }
                    // Px2 and Dx2 must be set before D_increase reads them. When it returns false,
                    // only the result-titled dialog appears and nothing is sent.
                    DataPx2Dx2();
                    if(!tinhBT.D_increase(htm_tv,vm_tv,tinhhTV.kqTinh_HCK, tinhhTV.kqTinh_VK, Dx2, Px2)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                        alertDialogBuilder.setTitle(getString(R.string.lblKetqua));
                        alertDialogBuilder.setPositiveButton(("OK"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }else {
                        // Position 0 is the tranhva1 row and position 1 the tranhva2 row, in the
                        // order khoitao adds them to arrayVandong.
                        switch (i) {
                            case 0://Tranh va du kien H
                                try {
                                    // Sets Px2 and Dx2 again right before the call that consumes
                                    // them.
                                    DataPx2Dx2();
                                    // Passes Dat_tv/10, the threshold as typed, and the heading
                                    // and speed that tinhHtkVk left in tinhhTV. The results come
                                    // back in tinhhTV's tranhva_H fields.
                                    tinhhTV.Tranhva_H(vm_tv, Px2, Dx2, Dat_tv/10, tinhhTV.kqTinh_HCK, tinhhTV.kqTinh_VK);
                                    //-> Ham tranh va du kien H ( Vm, P, D, Dat, HTK, VK)
                                    kqTranhvaH_H1 =tinhhTV.tranhva_H_htm1;
                                    // Rounds to two decimals by scaling by 100, rounding and
                                    // dividing. For example, 123.456 becomes 12345.6, then 12346,
                                    // then 123.46. A value of -1 keeps its value, so the test
                                    // below still sees it.
                                    kqTranhvaH_H1 = Math.round(kqTranhvaH_H1 * 100.0);
                                    kqTranhvaH_H1 /= 100.0;
                                    kqTranhvaH_H2 =tinhhTV.tranhva_H_htm2;
                                    kqTranhvaH_H2 = Math.round(kqTranhvaH_H2 * 100.0);
                                    kqTranhvaH_H2 /= 100.0;
                                    kqTranhvaH_T1 =tinhhTV.tranhva_H_tm1;
                                    kqTranhvaH_T1 = Math.round(kqTranhvaH_T1 * 100.0);
                                    kqTranhvaH_T1 /= 100.0;
                                    kqTranhvaH_T2 =tinhhTV.tranhva_H_tm2;
                                    kqTranhvaH_T2 = Math.round(kqTranhvaH_T2 * 100.0);
                                    kqTranhvaH_T2 /= 100.0;

                                    // A -1 in any of the four values shows the result-titled
                                    // dialog in place of the map screen.
                                    if (kqTranhvaH_H1 == -1 || kqTranhvaH_H2 == -1 || kqTranhvaH_T1 == -1 || kqTranhvaH_T2 == -1 ) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                        alertDialogBuilder.setTitle(getString(R.string.lblKetqua));
                                        alertDialogBuilder.setPositiveButton(("OK"),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        alertDialog.show();
                                    } else {
                                        // The flag is stored on the application object before the
                                        // next activity starts.
                                        g.setVandong("thaydoiH");
                                        // Slot order is: 0 and 1 kqTranhvaH_H1 and kqTranhvaH_T1;
                                        // 2 and 3 kqTranhvaH_H2 and kqTranhvaH_T2; 4 and 5 the
                                        // delayed bearing and distance; 6 and 7 the computed
                                        // heading and speed; 8 own speed. Changing it changes what
                                        // tranhva_v_map receives at each index.
                                        double arr_tranhva_H[] = new double[9];
                                        arr_tranhva_H[0] = kqTranhvaH_H1;
                                        arr_tranhva_H[1] = kqTranhvaH_T1;
                                        arr_tranhva_H[2] = kqTranhvaH_H2;
                                        arr_tranhva_H[3] = kqTranhvaH_T2;//Ket qua
                                        arr_tranhva_H[4] = Px2;
                                        arr_tranhva_H[5] = Dx2;//ket qua tu phan tinh delay time
                                        arr_tranhva_H[6] = kqTranhva_htk;
                                        arr_tranhva_H[7] = kqTranhva_vk;//ket qua HTK +VK khi tranh va
                                        arr_tranhva_H[8] = vm_tv;//Van toc hien tai
                                        // byBundleArr2 wraps the array with a title and starts
                                        // tranhva_v_map.
                                        byBundleArr2("Cu Tèo:", arr_tranhva_H);//gui sang tranhva_v_map de ve duong
                                    }
                                } catch (Exception e) {
                                    // loi tinh toan: bo qua
                                }
                                break;
                            case 1://Tranh va du kien V
                                // Both headings are rounded to whole degrees first. For example,
                                // htm_tv 10.4 and kqTranhva_htk 190.3 give |10-190| = 180; with a
                                // Dmin of exactly 0 this case shows the reminder and hides the
                                // results panel.
                                if (Math.abs(Math.round(htm_tv)-Math.round(kqTranhva_htk)) == 180 && kqTranhva_Dmin == 0) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho15) + "!");
                                    alertDialogBuilder.setPositiveButton(("OK"),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                    linearLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    try {
                                        DataPx2Dx2();
                                        // Takes own heading in place of own speed, with the same
                                        // threshold, delayed position and tinhhTV results as the
                                        // other case. Its outputs are read from tranhva_V_v and
                                        // tranhva_V_tm.
                                        tinhhTV.Tranhva_V(htm_tv, Px2, Dx2, Dat_tv/10, tinhhTV.kqTinh_HCK, tinhhTV.kqTinh_VK);
                                        //-> Ham tranh va du kien V ( HTM, P, D, Dat, HTK, VK)
                                        kqTranhva_V_v =tinhhTV.tranhva_V_v;
                                        kqTranhva_V_v = Math.round(kqTranhva_V_v * 100.0);
                                        kqTranhva_V_v /= 100.0;
                                        kqTranhva_V_t =tinhhTV.tranhva_V_tm;
                                        kqTranhva_V_t = Math.round(kqTranhva_V_t * 100.0);
                                        kqTranhva_V_t /= 100.0;

                                        // Only the time result is tested for -1 here; the speed
                                        // result is sent as returned, rounded to two decimals.
                                        if(kqTranhva_V_t == -1 ) {
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                            alertDialogBuilder.setTitle(getString(R.string.lblKetqua));
                                            alertDialogBuilder.setPositiveButton(("OK"),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alertDialog = alertDialogBuilder.create();
                                            alertDialog.show();
                                        }else {
                                            g.setVandong("thaydoiV");
                                            // Slot order is: 0 own heading; 1 kqTranhva_V_v; 2 and
                                            // 3 the computed heading and speed; 4 and 5 the
                                            // delayed bearing and distance; 6 kqTranhva_V_t. That
                                            // makes seven slots, unlike the nine of the other
                                            // case.
                                            double arr_tranhva_V[] = new double[7];
                                            arr_tranhva_V[0] = htm_tv;
                                            arr_tranhva_V[1] = kqTranhva_V_v;
                                            arr_tranhva_V[2] = kqTranhva_htk;
                                            arr_tranhva_V[3] = kqTranhva_vk;//Ket qua tinh HTK Va
                                            arr_tranhva_V[4] = Px2;
                                            arr_tranhva_V[5] = Dx2;//ket qua tu phan Delay time
                                            arr_tranhva_V[6] = kqTranhva_V_t;//tm tranh va du kien V
                                            // Sent the same way as in the first case, after the
                                            // flag is stored.
                                            byBundleArr2("Cu Tèo:",arr_tranhva_V);//gui sang tranhva_v_map de ve duong
                                        }
                                    }catch (Exception e){
                                        // loi tinh toan: bo qua
                                    }
                                }
                                break;
                        }

                    }
                }
            }
        });
        lv_muctieu.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {
                // The header row offers no delete. Both exits return false, so the long click is
                // never reported as consumed.
                if (i == 0) return false;
                // The delete button reads TV_vitri when it is pressed, so the index used is
                // whatever the field holds at that moment.
                TV_vitri = i-1;
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                alertDialogBuilder.setTitle(getString(R.string.lblXOABANGHI_hoi));
                alertDialogBuilder.setPositiveButton((getString(R.string.lblXOABANGHI_xoa)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After removal the stored results no longer match the list, so
                                // the inputs are cleared, kqTranhva_htk returns to -2 and the
                                // results panel is hidden.
                                arrayMuctieu.remove(TV_vitri);
                                customAdapter.notifyDataSetChanged();
                                TV_vitri = -1;
                                xoaDL();
                                kqTranhva_htk=-2;
                                linearLayout.setVisibility(View.INVISIBLE);
                            }
                        });
                alertDialogBuilder.setNegativeButton((getString(R.string.lblXOABANGHI_khongxoa)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Keeping the row still clears the inputs and drops the selection.
                                TV_vitri = -1;
                                xoaDL();
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return false;
            }
        });
        btnTVadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double t,d,p;
                Muctieu canh = new Muctieu();
                // At most five observations: sizes 0 to 4 accept one more, and size 5 shows the
                // limit reminder and clears the inputs.
                TV_solando = arrayMuctieu.size();
                if(TV_solando < 5) {
                    try {
                        p = Double.parseDouble(edP.getText().toString());
                        // Bearings above 360 wrap by modulo. For example, 370 becomes 10, while
                        // exactly 360 is kept.
                        if (p > 360) {
                            p = p % 360;
                        }
                        d = Double.parseDouble(edD.getText().toString());
                        // Converts yards to nautical miles with 0.9144 m per yard and 1852 m per
                        // nautical mile, rounded to five decimals. For example, 1000 yards gives
                        // 914.4/1852 = 0.4937365..., stored as 0.49374.
                        if (dvYard1) {
                            d = Math.round(d * 0.9144 / 1852 * 100000.0) / 100000.0;
                        }
                        t = Double.parseDouble(edT.getText().toString());
                        canh.setTm(t);
                        canh.setDistance(d);
                        canh.setBearing(p);
                        // A new time must be unique and later than the last stored one. The loop
                        // rejects a match with any entry but the last, and the check after it
                        // rejects anything not greater than the last. With times 0, 2, 4, a new 5
                        // passes, while 4 and 3 fail.
                        if (TV_solando > 0) {
                            for (int i = 0; i < arrayMuctieu.size() - 1; i++) {
                                new Muctieu();
                                if (t == arrayMuctieu.get(i).getTm()) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                    alertDialogBuilder.setPositiveButton(("OK"),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();//tat dialog
                                                }
                                            });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                    return;
                                }
                            }
                            new Muctieu();
                            if (t <= arrayMuctieu.get(TV_solando - 1).getTm()) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                alertDialogBuilder.setPositiveButton(("OK"),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();//tat dialog
                                            }
                                        });
                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                        alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho2));
                        alertDialogBuilder.setPositiveButton(("OK"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();//tat dialog
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        return;
                    }
                    // Reached only after every parse and order check has passed. The old results
                    // are then invalidated the same way as on delete.
                    arrayMuctieu.add(canh);
                    customAdapter.notifyDataSetChanged();
                    xoaDL();
                    kqTranhva_htk = -2;
                    linearLayout.setVisibility(View.INVISIBLE);
                }else{
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho3a));
                    alertDialogBuilder.setPositiveButton(("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();//tat dialog
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // At the limit the typed values are discarded as well.
                    xoaDL();
                }
            }
        });
        btnTVupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double p,d,t;
                // Update needs a row chosen by a click first; otherwise TV_vitri is -1.
                if(TV_vitri == -1){
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho4));
                    alertDialogBuilder.setPositiveButton(("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();//tat dialog
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }else {
                    // Empty fields are reported one at a time, in the order time, bearing,
                    // distance, each with its own reminder.
                    if(edT.getText().toString().isEmpty()){
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                        alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho5));
                        alertDialogBuilder.setPositiveButton(("OK"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();//tat dialog
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }else {
                        if(edP.getText().toString().isEmpty()){
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                            alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho6));
                            alertDialogBuilder.setPositiveButton(("OK"),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();//tat dialog
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }else {
                            if(edD.getText().toString().isEmpty()){
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho7));
                                alertDialogBuilder.setPositiveButton(("OK"),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();//tat dialog
                                            }
                                        });
                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();
                            }else {
                                // bghi is the list element itself, so the setters below change the
                                // list directly. They run only after every parse and order check
                                // has passed.
                                Muctieu bghi = arrayMuctieu.get(TV_vitri);
                                try {
                                    p = Double.parseDouble(edP.getText().toString());
                                    if (p > 360) {
                                        p = p % 360;
                                    }
                                    d = Double.parseDouble(edD.getText().toString());
                                    if (dvYard1) {
                                        d = Math.round(d * 0.9144 / 1852 * 100000.0) / 100000.0;
                                    }
                                    t = Double.parseDouble(edT.getText().toString());
                                    // The new time must stay strictly between its neighbours:
                                    // greater than every earlier time and less than every later
                                    // one. For example, with times 0, 2, 4 and the middle row
                                    // selected, 3 is accepted and 2 or 4 rejected. For the first
                                    // row only later times are checked.
                                    if (TV_vitri > 0) {
                                        for (int i = 0; i < TV_vitri; i++) {
                                            if (t <= arrayMuctieu.get(i).getTm()) {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                                alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                                alertDialogBuilder.setPositiveButton(("OK"),
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.cancel();//tat dialog
                                                            }
                                                        });
                                                AlertDialog alertDialog = alertDialogBuilder.create();
                                                alertDialog.show();
                                                return;
                                            }
                                        }
                                        for (int i = TV_vitri + 1; i < arrayMuctieu.size(); i++) {
                                            if (t >= arrayMuctieu.get(i).getTm()) {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                                alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                                alertDialogBuilder.setPositiveButton(("OK"),
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.cancel();//tat dialog
                                                            }
                                                        });
                                                AlertDialog alertDialog = alertDialogBuilder.create();
                                                alertDialog.show();
                                                return;
                                            }
                                        }
                                    } else {
                                        for (int i = 1; i < arrayMuctieu.size(); i++) {
                                            if (t >= arrayMuctieu.get(i).getTm()) {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                                alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                                alertDialogBuilder.setPositiveButton(("OK"),
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.cancel();//tat dialog
                                                            }
                                                        });
                                                AlertDialog alertDialog = alertDialogBuilder.create();
                                                alertDialog.show();
                                                return;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho2));
                                    alertDialogBuilder.setPositiveButton(("OK"),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();//tat dialog
                                                }
                                            });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                    return;
                                }
                                bghi.setBearing(p);//lenh cap nhat
                                bghi.setTm(t);
                                bghi.setDistance(d);
                                // The adapter redraws from the changed element. The stored results
                                // are reset and hidden, as after an add.
                                customAdapter.notifyDataSetChanged();
                                xoaDL();
                                kqTranhva_htk = -2;
                                linearLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

            }
        });
        btnTVreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the three inputs and the selection; the list and the results stay.
                xoaDL();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the list, so tinhHtkVk refuses to compute until at least two rows are
                // entered again.
                arrayMuctieu.clear();
                customAdapter.notifyDataSetChanged();
                xoaDL();
                kqTranhva_htk = -2;
                linearLayout.setVisibility(View.INVISIBLE);
            }
        });
        imageButton_HtkVk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once edVm has changed since start-up or since the last exercise load, this
                // button starts ws and then goes back through onBackPressed instead of computing.
                if(!tieptuc){  //neu Vm da bi thay doi, chuyen sang trang tinh toan thong thuong
                    Intent Tinh = new Intent(bautroisao.this, ws.class);
                    startActivity(Tinh);
                    onBackPressed();
                }else
                if(edHt.getText().toString().isEmpty()){
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho8));
                    alertDialogBuilder.setPositiveButton(("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    linearLayout.setVisibility(View.INVISIBLE);
                }else {
                    if(edVm.getText().toString().isEmpty()){
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                        alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho9a));
                        alertDialogBuilder.setPositiveButton(("OK"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }else
                        tinhHtkVk();
                }
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // vt is the 1-based number shown in the toast, matching the labels in
                // arrayListBase. lvBaitap has no header, so i indexes arrayBaitapTRANHVA directly.
                int vt = i +1;
                exTRANHVA_H bghi= arrayBaitapTRANHVA.get(i);
                // These setText calls fire the edHt and edVm watchers, which hide the results and
                // set tieptuc false. tieptuc is set back to true after them so the compute button
                // still computes.
                edHt.setText(bghi.getHTM()+"");
                edVm.setText(bghi.getVM()+"");
                edTtk.setText(bghi.getTm()+"");
                edDat.setText(bghi.getDat()+"");
                tieptuc = true;
                //Hien thi radar
                TV_vitri = -1;
                // A fresh list and adapter replace the old ones and are re-bound below. The three
                // rows come from the exercise's T0/PC0/D0, T1/PC1/D1 and T2/PC2/D2 values.
                arrayMuctieu = new ArrayList<Muctieu>();
                customAdapter = new CustomAdapterM(bautroisao.this, R.layout.row_item_muctieu,arrayMuctieu);
                Muctieu canh1,canh2,canh3;
                canh1 = new Muctieu(1,bghi.getT0(),bghi.getPC0(),bghi.getD0());
                canh2 = new Muctieu(4,bghi.getT1(),bghi.getPC1(),bghi.getD1());
                canh3 = new Muctieu(6,bghi.getT2(),bghi.getPC2(),bghi.getD2());
                arrayMuctieu.add(canh1);
                arrayMuctieu.add(canh2);
                arrayMuctieu.add(canh3);
                // Re-binding is needed because the old adapter still points at the previous list.
                lv_muctieu.setAdapter(customAdapter);
                scrollView.scrollTo(0,0);
                linearLayoutBT.setVisibility(View.INVISIBLE);
                // After a choice the exercise list is emptied and hidden; the exercise button
                // builds it again.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();//cap nhat xoa hien thi
                Toast.makeText(bautroisao.this,getString(R.string.lblChonbaitap)+" "+vt,Toast.LENGTH_LONG).show();
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds 31 exercises from parallel arrays, with entry i of each array forming
                // exercise i. The loop runs to quocgia.length, so every array needs at least 31
                // entries.
                arrayBaitapTRANHVA = new ArrayList<exTRANHVA_H>();
                double[]
                        htm = {10,20,30,40,50,60,120,80,120,100,110,120,130,140,150,160,170,180,190,200,210,220,230,240,250,260,270,280,290,300,310},
                        vm = {24,18,18,24,12,12,24,24,12,18,24,24,18,18,24,12,24,12,18,18,24,18,18,24,18,12,24,12,18,18,21},
                        ptk = {0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0},
                        t0 = {40,40,60,80,84,110,120,100,150,110,170,150,160,172,190,194,220,240,200,234.5,240,250,245.5,280,280,294,320,340,300,315.5,344},
                        pc0 = {9,10,8,9,7,7,9,10,8,6,10,9,8,10,9,7,9,8,6,10,9,7.6,9.2,9,7.6,7,9,8,6,9.2,10},
                        d0 = {2,2,2,2,2,2,2,2,2,2, 2,2,2,2,2,2,2,2,2,2, 2,2,2,2,2,2,2,2,2,2, 2},
                        t1 = {39.5,39.7,59,80.5,83,110,120,100.5,150,108.5,170.5,149.5,159,172,190.5,193,220.5,240,198.5,235,239.5,249,244.5,280.5,279,293,320.5,340,298.5,314.5,345},
                        pc1 = {7.9,9,7,8,6.4,6.2,8,8.9,7.3,5.3,8.5,7.9,7,9,8,6.4,8.4,7.3,5.3,8.8,7.9,6.8,8.3,8,6.8,6.4,8.4,7.3,5.3,8.3,9.1},
                        d1 = {4,4,4,4,4,4,4,4,4,4, 4,4,4,4,4,4,4,4,4,4, 4,4,4,4,4,4,4,4,4,4, 4},
                        t2 = {39,39.3,57.5,81,82,110,120,101.5,150,106,171,149,157.5,172,191,192,220.5,240.5,196,235.5,239,248,244,281,278,292,320.5,340.5,296,314,346},
                        pc2 = {6.8,8,6.1,7,5.8,5.4,7,7.7,6.6,4.5,7,6.8,6.1,8,7,5.8,7.5,6.6,4.5,7.6,6.8,6,7.4,7,6,5.8,7.5,6.6,4.5,7.4,8.2},
                        d2 = {2,3,2,2,2,2,3,2,2,2,2,2,2,2,2,2,3,2,2,2,2,2,2,2,2,2,3,2,2,2,3},
                        tkb = {3,3,3,3,3,3,3,3,3,3, 3,3,3,3,3,3,3,3,3,3, 3,3,3,3,3,3,3,3,3,3, 3};
                exTRANHVA_H quocgia[] = new exTRANHVA_H[31];//so mang toi da = so bai
                for(int i=0;i<quocgia.length;i++) {
                    quocgia[i]= new exTRANHVA_H(htm[i],vm[i],ptk[i],t0[i],pc0[i],d0[i],t1[i],pc1[i],d1[i],t2[i],pc2[i],d2[i],tkb[i]);
                    arrayBaitapTRANHVA.add(quocgia[i]);
                }
                // The labels are the numbers 1 to 31, so row i shows i+1.
                arrayListBase = new ArrayList();
                for(int i=0;i<arrayBaitapTRANHVA.size();i++){
                    arrayListBase.add(i+1);
                }
                adapterBase = new ArrayAdapter(bautroisao.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayoutBT.setVisibility(View.VISIBLE);
                linearLayoutBT.requestFocus();
            }
        });
    }

    /**
     * Runs only from the compute button. It parses own heading and speed, checks the observations,
     * passes them to tinhhTV according to their count, and then checks and shows the results.
     */
    private void tinhHtkVk(){
        int muctieu;
        //lay du lieu van toc, HTM
        try {
            htm_tv = Double.parseDouble(edHt.getText().toString());//Huong tau
            // Headings above 360 wrap and are written back; for example, 400 becomes 40. Writing
            // back fires the edHt watcher, which hides the results panel until it is shown again
            // below.
            if (htm_tv > 360) {
                htm_tv = htm_tv % 360;
                edHt.setText("" + htm_tv);
            }
            vm_tv = Double.parseDouble(edVm.getText().toString());
        } catch (Exception e) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
            alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho14));
            alertDialogBuilder.setPositiveButton(("OK"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return;
        }
        // At least two observations are needed; a single row or an empty list shows the reminder.
        if (arrayMuctieu.size() < 2) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
            alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho10));
            alertDialogBuilder.setPositiveButton(("OK"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return;
        } else {
            // Times are checked again for strict increase, because rows set in khoitao or loaded
            // from an exercise never passed through add.
            for (int i = 0; i < arrayMuctieu.size() - 1; i++) {
                if (arrayMuctieu.get(i).getTm() >= arrayMuctieu.get(i + 1).getTm()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                    alertDialogBuilder.setTitle(getString(R.string.VANDONG_Nhacnho1));
                    alertDialogBuilder.setPositiveButton(("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();//tat dialog
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    return;
                }
            }
            try {
                muctieu = arrayMuctieu.size();
                // The count selects the TargetData call, and every distance is passed multiplied
                // by 10 (1.5 is passed as 15). The raw values stay in the fields for DataPx2Dx2.
                // Add refuses a sixth row, and the other sources load three, so no count above 5
                // reaches here.
                switch (muctieu) {
                    case 2:
                        T0 = arrayMuctieu.get(0).getTm();
                        T1 = arrayMuctieu.get(1).getTm();
                        D0 = arrayMuctieu.get(0).getDistance();
                        D1 = arrayMuctieu.get(1).getDistance();
                        PC0 = arrayMuctieu.get(0).getBearing();
                        PC1 = arrayMuctieu.get(1).getBearing();
                        tinhhTV.TargetData2Xn(htm_tv, vm_tv, T0, D0 * 10, PC0, T1, D1 * 10, PC1);
                        break;
                    case 3:
                        T0 = arrayMuctieu.get(0).getTm();
                        T1 = arrayMuctieu.get(1).getTm();
                        T2 = arrayMuctieu.get(2).getTm();
                        D0 = arrayMuctieu.get(0).getDistance();
                        D1 = arrayMuctieu.get(1).getDistance();
                        D2 = arrayMuctieu.get(2).getDistance();
                        PC0 = arrayMuctieu.get(0).getBearing();
                        PC1 = arrayMuctieu.get(1).getBearing();
                        PC2 = arrayMuctieu.get(2).getBearing();
                        tinhhTV.TargetData3Xn(htm_tv, vm_tv, T0, D0 * 10, PC0, T1, D1 * 10, PC1, T2, D2 * 10, PC2);
                        break;
                    case 4:
                        T0 = arrayMuctieu.get(0).getTm();
                        T1 = arrayMuctieu.get(1).getTm();
                        T2 = arrayMuctieu.get(2).getTm();
                        T3 = arrayMuctieu.get(3).getTm();
                        D0 = arrayMuctieu.get(0).getDistance();
                        D1 = arrayMuctieu.get(1).getDistance();
                        D2 = arrayMuctieu.get(2).getDistance();
                        D3 = arrayMuctieu.get(3).getDistance();
                        PC0 = arrayMuctieu.get(0).getBearing();
                        PC1 = arrayMuctieu.get(1).getBearing();
                        PC2 = arrayMuctieu.get(2).getBearing();
                        PC3 = arrayMuctieu.get(3).getBearing();
                        tinhhTV.TargetData4Xn(htm_tv, vm_tv, T0, D0 * 10, PC0, T1, D1 * 10, PC1, T2, D2 * 10, PC2, T3, D3 * 10, PC3);
                        break;
                    case 5:
                        T0 = arrayMuctieu.get(0).getTm();
                        T1 = arrayMuctieu.get(1).getTm();
                        T2 = arrayMuctieu.get(2).getTm();
                        T3 = arrayMuctieu.get(3).getTm();
                        T4 = arrayMuctieu.get(4).getTm();
                        D0 = arrayMuctieu.get(0).getDistance();
                        D1 = arrayMuctieu.get(1).getDistance();
                        D2 = arrayMuctieu.get(2).getDistance();
                        D3 = arrayMuctieu.get(3).getDistance();
                        D4 = arrayMuctieu.get(4).getDistance();
                        PC0 = arrayMuctieu.get(0).getBearing();
                        PC1 = arrayMuctieu.get(1).getBearing();
                        PC2 = arrayMuctieu.get(2).getBearing();
                        PC3 = arrayMuctieu.get(3).getBearing();
                        PC4 = arrayMuctieu.get(4).getBearing();
                        tinhhTV.TargetData5Xn(htm_tv, vm_tv, T0, D0 * 10, PC0, T1, D1 * 10, PC1, T2, D2 * 10, PC2, T3, D3 * 10, PC3, T4, D4 * 10, PC4);
                        break;
                }
                // The panel is shown before the results are checked, and each failure path below
                // hides it again.
                linearLayout.setVisibility(View.VISIBLE);//hien linearyout ket qua
                linearLayout.requestFocus();//chuyen trang thai focus den ket qua HTK VK
                // Scrolls so that the top edge of the results panel sits at the top of the view.
                scrollView.scrollTo(0,linearLayout.getTop() );
            } catch (Exception e) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                alertDialogBuilder.setTitle(getString(R.string.lblKetqua));
                alertDialogBuilder.setPositiveButton(("OK"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                linearLayout.setVisibility(View.INVISIBLE);
                return;
            }
            // -1 in either returned heading or speed shows only the result-titled dialog.
            if (tinhhTV.kqTinh_HCK == -1 || tinhhTV.kqTinh_VK == -1) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                alertDialogBuilder.setTitle(getString(R.string.lblKetqua));
                alertDialogBuilder.setPositiveButton(("OK"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                linearLayout.setVisibility(View.INVISIBLE);
            } else {
                kqTranhva_htk = tinhhTV.kqTinh_HCK;
                kqTranhva_vk = tinhhTV.kqTinh_VK;
                // Dmin comes back on the same ×10 scale as the distances passed in, so it is
                // divided back; a negative value is refused.
                kqTranhva_Dmin = tinhhTV.kqTinh_Dmin / 10.0;
                if (kqTranhva_Dmin < 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bautroisao.this);
                    alertDialogBuilder.setTitle(getString(R.string.lblKetqua));
                    alertDialogBuilder.setPositiveButton(("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    linearLayout.setVisibility(View.INVISIBLE);
                } else {
                    // Rounds to one decimal for display and storage; for example, 123.46 gives
                    // 1234.6, then 1235, then 123.5. These rounded values are what the second list
                    // compares and sends.
                    kqTranhva_htk = Math.round(kqTranhva_htk * 10.0) / 10.0;
                    kqTranhva_vk = Math.round(kqTranhva_vk * 10) / 10.0;
                    kqTranhva_Dmin = Math.round(kqTranhva_Dmin * 10) / 10.0;
                    tvHTKVK.setText(getString(R.string.lblHUONGDI) + " " + kqTranhva_htk + "º ; " + getString(R.string.lblVantoc) + " " + kqTranhva_vk + " " + getString(R.string.lblMh));
                    tvDmin.setText(getString(R.string.lblKHOANGCACH_Dmin) + " " + kqTranhva_Dmin + " " + getString(R.string._HAILY));
                    linearLayout.setVisibility(View.VISIBLE);
                    // On success only the observation inputs are cleared; the list itself stays.
                    xoaDL();//xoa ban DATA muc tieu
                }
            }
        }
    }

    //Ham xoa ban du lieu nhap vao muc tieu
    private void xoaDL(){
        // Leaves the list, own heading, own speed and the results untouched.
        edT.setText("");
        edP.setText("");
        edD.setText("");
        TV_vitri = -1;
    }
    //Ham gui mac dinh
    private void byBundleArr2(String title,double[] gui) {
        // Packs the title and array into a nested Bundle under TITLE and DESCRIPTION, stores it in
        // the Intent under BUNDLE, and starts tranhva_v_map.
        Intent Tranhvaveduong = new Intent(bautroisao.this,tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, gui);
        Tranhvaveduong.putExtra(BUNDLE, bundle);
        startActivity(Tranhvaveduong);
    }
    //Ham khoi tao
    private void khoitao(){
        // Every view must be looked up here before onCreate attaches listeners. The watchers from
        // xoaDLa and xoaDLb need edHt and edVm already set.
        edD = (EditText)findViewById(R.id.editTextTranhva_D);
        edP = (EditText)findViewById(R.id.editTextTranhva_P);
        edT = (EditText)findViewById(R.id.editTextTranhva_T);
        edHt = (EditText)findViewById(R.id.editTextTranhva_HTM);
        edVm = (EditText)findViewById(R.id.editTextTranhva_VM);
        btnTVadd = (Button) findViewById(R.id.buttonTranhva_Add);
        btnTVupdate = (Button)findViewById(R.id.buttonTranhva_update);
        btnTVreset = (Button)findViewById(R.id.buttonTranhva_reset);
        btnClear = (Button)findViewById(R.id.buttonTranhva_clear);
        lv_muctieu = (ListView)findViewById(R.id.lv_Tranhva_Ketquado);
        lv_tranhva_chon = (ListView)findViewById(R.id.lv_Tranhva);
        edDat = (EditText)findViewById(R.id.editTextTranhva_Dat);
        edTtk = (EditText)findViewById(R.id.editTextDelayTime);
        imageButton_HtkVk = (ImageButton) findViewById(R.id.imagebuttonTranhva_HTKVK);
        imageButtonBaitap = (ImageButton)findViewById(R.id.imagebutton_tranhva_baitap);
        tinhBT.ImageTayTinh(imageButton_HtkVk);
        tinhBT.ImageTayBT(imageButtonBaitap);
        tvHTKVK = (TextView)findViewById(R.id.textViewTranhva_HTK_VK);
        tvDmin = (TextView)findViewById(R.id.textViewTranhva_Dmin);
        tvD0 = (TextView)findViewById(R.id.textViewTranhva_D);
        checkBox1 = (CheckBox) findViewById(R.id.checkBox_Tranhva_yards1);
        linearLayout = (LinearLayout)findViewById(R.id.line_bautroisao);
        // Results stay hidden until tinhHtkVk succeeds, and exercises until the exercise button is
        // pressed.
        linearLayout.setVisibility(View.INVISIBLE);
        linearLayoutBT = (LinearLayout)findViewById(R.id.lineDanhsachBT_tranhva);
        linearLayoutBT.setVisibility(View.INVISIBLE);
        lvBaitap = (ListView) findViewById(R.id.lv_tranhva_bt);
        scrollView = (ScrollView)findViewById(R.id.SCR_bautroisao);
        // Focusing a field selects all of its text, so typing replaces the old value.
        edT.setSelectAllOnFocus(true);
        edP.setSelectAllOnFocus(true);
        edD.setSelectAllOnFocus(true);
        edHt.setSelectAllOnFocus(true);
        edVm.setSelectAllOnFocus(true);
        edDat.setSelectAllOnFocus(true);
        edTtk.setSelectAllOnFocus(true);
        xoaDLa();//danh dau khi thay doi gia tri Vm
        xoaDLb();//an ket qua khi thay doi gia tri HTm + Vm
        // The header becomes row 0 of lv_muctieu, which is why both of its handlers skip position
        // 0 and subtract one.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_data_header, lv_muctieu, false);
        lv_muctieu.addHeaderView(header);
        // Converts the text already in edD so it keeps the same distance in the new unit. Checked
        // multiplies by 1852/0.9144 (1 becomes about 2025.37), and unchecked reverses it. Text
        // that isNumber rejects is left as it is.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double a;
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(edD.getText().toString())) {
                        a = Double.parseDouble(edD.getText().toString()) * 1852.0 / 0.9144;
                        // The converted value is written unrounded; for example, 0.5 becomes about
                        // 1012.686.
                        edD.setText("" + a);
                    }
                } else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string.lblCulydo));
                    if (tinhBT.isNumber(edD.getText().toString())) {
                        a = Double.parseDouble(edD.getText().toString()) * 0.9144 / 1852.0;
                        edD.setText("" + a);
                    }
                }
            }
        });
        // Also follows setChecked calls made in code, such as the one in the list click handler.
        // Those calls do not reach onClick, so no text is converted.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dvYard1 = true;
                } else dvYard1 = false;
            }
        });
        // The list starts with three preset rows, so tinhHtkVk can run before anything is typed.
        arrayMuctieu = new ArrayList<>();
        customAdapter = new CustomAdapterM(bautroisao.this, R.layout.row_item_muctieu,arrayMuctieu);
        //1: tranh va du kien ve huong
        //2: Tranh va du kien ve van toc
        Muctieu canh1,canh2,canh3;
        canh1 = new Muctieu(1,0,40,10);
        canh2 = new Muctieu(4,2,39,9);
        canh3 = new Muctieu(6,4,38,8);
        arrayMuctieu.add(canh1);
        arrayMuctieu.add(canh2);
        arrayMuctieu.add(canh3);
        lv_muctieu.setAdapter(customAdapter);
        // Row order sets the case numbers in the second list's handler: tranhva1 is position 0 and
        // tranhva2 is position 1.
        arrayVandong = new ArrayList<>();
        customAdapterVD = new CustomAdapter2(bautroisao.this,R.layout.row_item_vandong2,arrayVandong);
        //hinh anh - ten bai va mo ta
        int hinh = R.drawable.calc;
        Vandong tranhva1 = new Vandong(hinh," "+ getString(R.string.lblTRANHVA_H));
        Vandong tranhva2 = new Vandong(hinh," "+getString(R.string.lblTRANHVA_V));
        arrayVandong.add(tranhva1);      arrayVandong.add(tranhva2);
        lv_tranhva_chon.setAdapter(customAdapterVD);
        linearLayout.setVisibility(View.INVISIBLE);

    }
    //Ham tinh DELAY TIME.
    private void calForDelay(double dtm, double ptm){
        // A positive delay sends the delay, the last distance and bearing, the tinhhTV results and
        // own heading and speed to tinhBT.calANTI, whose anti_H and anti_D become Px2 and Dx2.
        if(Ttk_tv > 0){
            tinhBT.calANTI(Ttk_tv, dtm, ptm, tinhhTV.kqTinh_HCK, tinhhTV.kqTinh_VK, htm_tv, vm_tv);
            Px2 = tinhBT.anti_H;
            Dx2 = tinhBT.anti_D;
        }else {
            // A delay of 0 or less uses the last observation unchanged, with the distance as
            // entered.
            Px2=ptm;
            Dx2=dtm;
        }
    }
    //Ham xac dinh DATA (P,D) sau DELAY TIME cho muc tieu chinh.
    private void DataPx2Dx2(){
        // Takes the last observation for the current list size from the fields tinhHtkVk stored.
        // Sizes outside 2 to 5 leave Px2 and Dx2 as they were.
        int muctieu = arrayMuctieu.size();
        switch (muctieu) {
            case 5: calForDelay(D4,PC4); break;
            case 4: calForDelay(D3,PC3); break;
            case 3: calForDelay(D2,PC2); break;
            case 2: calForDelay(D1,PC1); break;
        }
    }
    //Ham quay lai menu
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button.
        onBackPressed();//quay lai man hinh truoc
        return true;
    }
    //ham nhan gia tri
    private double NhanDL(EditText x){
        // An empty field is written back as 0 and yields 0; other text is parsed as it stands.
        if(x.getText().toString().isEmpty()){
            x.setText("0");
            return 0;
        }
        return Double.parseDouble(x.getText().toString());
    }
    // Create optionsMenu - lenh tao hien OptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_note2, menu);
        return super.onCreateOptionsMenu(menu);
    }
    // Set Actions For Options Items - xac dinh hanh dong khi nhan vao 1 item trong optionmenu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both menu entries open note2, and the call to super runs for every item.
        if (id == R.id.help_table || id == R.id.menuNote2) {
            Intent Note = new Intent(bautroisao.this, note2.class);
            startActivity(Note);
        }
        return super.onOptionsItemSelected(item);
    }
    //an ket qua khi thay doi HTm hoac Vm
    private void xoaDLb(){
        // Any change to either field, typed or set from code, hides the results panel, because the
        // values shown no longer match the inputs.
        EditText[] t = new EditText[]{edHt, edVm};
        for (int i = 0; i < t.length; i++) {
            t[i].addTextChangedListener(new TextWatcher() {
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
    //khi Vm thay doi thi chuyen sang tinh toan thong thuong
    private void xoaDLa() {
        // Registered only on edVm. Any change, including setText from code, makes the compute
        // button open ws until an exercise load sets tieptuc back to true.
        edVm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tieptuc = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
