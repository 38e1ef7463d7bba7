/*
 * Collects two to five timed bearing and distance observations plus an own heading and speed,
 * checks them, and passes them to a VD calculator, then opens target_motion_kq with the results.
 * The observation list arrayMuctieu is the shared state: the add, update, long-press delete and
 * clear handlers edit it, loading an exercise replaces it, and the calculate button reads it.
 * vitri links a row tap to the later update or delete. Any edit of the speed field clears tieptuc,
 * and the calculate button then opens ws instead of calculating until an exercise is loaded again.
 * Distances are stored in miles and are converted from yards when the yards box is ticked.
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

public class target_motion extends AppCompatActivity {
    /**
     * Bundle keys shared with byBundle; the title and result string travel in a Bundle nested in
     * the Intent under BUNDLE, not as top-level extras.
     */
    public final static String TITLE = "title";
    public final static String DESCRIPTION = "description";
    public final static String BUNDLE = "bundle";
    String arrBaitap[];
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    LinearLayout linearLayout;
    Button btnAdd, btnUpdate, btnReset,btnClear ;
    ScrollView scrollView;
    ImageButton imageButtonTinh;
    EditText edP, edD, edT,edVm,edHtm;
    CheckBox checkBox1;
    TextView tvD0;
    private ListView lvMT,lvBaitap;
    ImageButton imageButtonBaitap;
    /**
     * Observations in entry order; the handlers keep their times strictly increasing, and the
     * calculate step needs two to five of them.
     */
    private ArrayList<Muctieu> arrayMuctieu;
    /**
     * The 40 built-in exercises filled by NapDulieu; the exercise picker shows one numbered row
     * per entry.
     */
    private ArrayList<exMUCTIEU> arrayBaitapTARGET_MOTION;
    private CustomAdapterM customAdapter;
    /**
     * Count of observations taken when Add is pressed; entries are refused once it reaches 5.
     */
    int solando;
    /**
     * Index into arrayMuctieu of the row last tapped, not the ListView position, which is one
     * higher because of the header; -1 means nothing is selected, and Update refuses to run then.
     */
    private int vitri = -1;
    /**
     * Times, distances and bearings of up to five observations, copied in by the calculate switch
     * and read again when the result string is built.
     */
    private double T0,T1,T2,T3,T4;
    private double D0,D1,D2,D3,D4;
    private double PC0,PC1,PC2,PC3,PC4;
    VD calculator = new VD();
    /**
     * True while the distance field is in yards; Add and Update then convert the typed value to
     * miles before storing it.
     */
    Boolean dvYard1 = false;
    TinhToan tinh = new TinhToan();
    /**
     * Gate for the calculate button: the speed field's watcher sets it false and only loading an
     * exercise sets it true, so a hand-edited speed sends the user to ws instead.
     */
    boolean tieptuc = true;
    /**
     * The base context is passed through LocaleHelper.onAttach before the activity attaches it, so
     * the getString calls made later resolve against that context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_motion);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD1));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // khoitao must run first: it looks up every view and creates arrayMuctieu, which all the
        // listeners below use. NapDulieu must run before the exercise picker is opened.
        khoitao();
        NapDulieu();
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the picker list each time as the numbers 1..N, one per exercise, so row
                // position i maps straight to exercise index i.
                arrayListBase = new ArrayList<>();
                for (int i = 0; i < arrayBaitapTARGET_MOTION.size(); i++)
                    arrayListBase.add(i + 1);
                adapterBase = new ArrayAdapter(target_motion.this, R.layout.
                        support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lvBaitap has no header, so position is the exercise index as it stands; the list
                // is then emptied and the panel hidden until the button is pressed again.
                NapDulieuVaoList(position);
                scrollView.scrollTo(0, 0);
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                linearLayout.setVisibility(View.INVISIBLE);
                Toast.makeText(target_motion.this, getString(R.string.lblChonbaitap) + " " + (position + 1), Toast.LENGTH_LONG).show();
            }
        });
        lvMT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view added in khoitao, so it is ignored and the rest
                // are shifted down by one to index arrayMuctieu.
                if (position > 0) {
                    vitri = position-1;
                    Muctieu tuyentaudc = arrayMuctieu.get(vitri);
                    edP.setText("" + tuyentaudc.getBearing());
                    edD.setText("" + tuyentaudc.getDistance());
                    edT.setText("" + tuyentaudc.getTm());
                    // Stored distances are already in miles, so yards mode is switched off;
                    // setChecked fires only onCheckedChanged, not the click listener, so the
                    // loaded value is not converted a second time.
                    checkBox1.setChecked(false);
                    tvD0.setText(getResources().getString(R.string.lblCulydo));
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Muctieu muctieu = new Muctieu();
                // The count is read before validation, so the 5-entry limit and the time checks
                // both refer to the list before this entry is added.
                solando=arrayMuctieu.size();
                if (solando < 5) {
                    try {
                        double p = Double.parseDouble(edP.getText().toString().trim());
                        // Bearings above 360 wrap with the remainder: 725 becomes 5. Exactly 360
                        // is kept as 360, and negative values are not changed.
                        if (p > 360) {
                            p = p % 360;
                        }
                        double d = Double.parseDouble(edD.getText().toString().trim());
                        if (dvYard1) {
                            // Converts yards to miles and rounds to five decimals: 2000 yards
                            // gives 2000 × 0.9144 / 1852 ≈ 0.987473, and round(98747.3) / 100000 =
                            // 0.98747.
                            d=(Math.round(d * 0.9144 / 1852.0 * 100000.0))/100000.0;
                        }
                        double tm = Double.parseDouble(edT.getText().toString().trim());
                        muctieu.setTm(tm);
                        muctieu.setDistance(d);
                        muctieu.setBearing(p);
                        //check thoi gian
                        if (solando > 0) {
                            for (int i = 0; i < arrayMuctieu.size() - 1; i++) {
                                Muctieu o = new Muctieu();
                                o = arrayMuctieu.get(i);
                                if (tm == o.getTm()) {
                                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                                    build.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog ad = build.show();
                                    return;
                                }
                            }
                            Muctieu o = new Muctieu();
                            o = arrayMuctieu.get(solando - 1);
                            if (tm <= o.getTm()) {
                                AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                                build.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog ad = build.show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Reached when a field is empty or not numeric, because Double.parseDouble
                        // throws; nothing is added.
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho2));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    // Only reached after every check has passed. The fields are then cleared, and
                    // xoaDL also drops any selection.
                    arrayMuctieu.add(muctieu);
                    customAdapter.notifyDataSetChanged();
                    xoaDL();
                } else {
                    // The list already holds 5 observations; the typed values are discarded along
                    // with the warning.
                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                    build.setTitle(getString(R.string.VANDONG_Nhacnho3a));
                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad = build.show();
                    xoaDL();
                }
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update needs a row chosen by a tap first; xoaDL and the delete handlers reset
                // vitri to -1, so each update needs a fresh tap.
                if (vitri == -1) {
                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                    build.setTitle(getString(R.string.VANDONG_Nhacnho4));
                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad = build.show();
                    return;
                } else {
                    // These emptiness checks do not trim, so a field of spaces passes here and
                    // then fails in parseDouble, which leads to the generic input warning in the
                    // catch.
                    String tm = edT.getText().toString();
                    if (tm.isEmpty()) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho5));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    String p = edP.getText().toString();
                    if (p.isEmpty()) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho6));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    String d = edD.getText().toString();
                    if (d.isEmpty()) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho7));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    // update
                    Muctieu ds = arrayMuctieu.get(vitri);
                    double a, b, c;
                    try {
                        // The same bearing wrap and yards-to-miles rounding as Add, so an edited
                        // row is stored in the same units as the others.
                        a = Double.parseDouble(edP.getText().toString().trim());
                        if (a > 360) {
                            a = a % 360;
                        }
                        b = Double.parseDouble(edD.getText().toString().trim());
                        if (dvYard1) {
                            b=(Math.round(b * 0.9144 / 1852.0 * 100000.0))/100000.0;
                        }
                        c = Double.parseDouble(edT.getText().toString().trim());
                        // The edited time must stay strictly between its neighbours: it must be
                        // above every earlier time and below every later time. With times 0, 2, 4
                        // and row 1 edited, 3 is accepted while 2 or 4 are refused.
                        if (vitri > 0) {
                            for (int i = 0; i < vitri; i++) {
                                Muctieu o = new Muctieu();
                                o = arrayMuctieu.get(i);
                                if (c <= o.getTm()) {
                                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                                    build.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog ad = build.show();
                                    return;
                                }
                            }
                            for (int i = vitri + 1; i < arrayMuctieu.size(); i++) {
                                Muctieu o = new Muctieu();
                                o = arrayMuctieu.get(i);
                                if (c >= o.getTm()) {
                                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                                    build.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog ad = build.show();
                                    return;
                                }
                            }
                        } else {
                            // The first row has no earlier entries, so only the later times bound
                            // it.
                            for (int i = vitri + 1; i < arrayMuctieu.size(); i++) {
                                Muctieu o = new Muctieu();
                                o = arrayMuctieu.get(i);
                                if (c >= o.getTm()) {
                                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                                    build.setTitle(getString(R.string.VANDONG_Nhacnho1));
                                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog ad = build.show();
                                    return;
                                }
                            }
                        }
                        // The selected object is changed in place only after all checks pass, so a
                        // refused or unparsable edit leaves the row as it was.
                        ds.setTm(c);
                        ds.setDistance(b);
                        ds.setTm(c);
                    } catch (Exception e) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho2));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    ds.setBearing(a);
                    ds.setTm(c);
                    ds.setDistance(b);
                    // The adapter shows the same objects, so refreshing it is enough to show the
                    // edited values.
                    customAdapter.notifyDataSetChanged();
                    xoaDL();
                }
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list in place, which keeps the adapter bound to the same list
                // object.
                arrayMuctieu.clear();
                customAdapter.notifyDataSetChanged();
                xoaDL();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xoaDL();
            }
        });
        lvMT.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same header offset as a tap. The index is kept in vitri so the confirm button
                // knows which row to remove.
                if (position > 0) {
                    vitri = position-1;
                    AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                    build.setTitle(getString(R.string.lblXOABANGHI_hoi));
                    build.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes by the index stored when the dialog opened. Both buttons
                            // reset the selection, and solando is refreshed to the new size.
                            arrayMuctieu.remove(vitri);
                            customAdapter.notifyDataSetChanged();
                            vitri = -1;
                            xoaDL();
                            solando = arrayMuctieu.size();
                        }
                    });
                    build.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            vitri = -1;
                            xoaDL();
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad = build.show();
                }
                // Returning false tells the ListView that the long press was not consumed.
                return false;
            }
        });
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayBT(imageButtonBaitap);
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the speed field has been edited, this path opens ws and leaves the screen
                // instead of calculating.
                if(!tieptuc) {
                    Intent i = new Intent(target_motion.this, ws.class);
                    startActivity(i);
                    target_motion.this.onBackPressed();
                }
                else {
                    // Heading and speed are checked for emptiness before the list, so the first
                    // missing item is the one reported.
                    if (edHtm.getText().toString().isEmpty()) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho8));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }

                    if (edVm.getText().toString().isEmpty()) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho9a));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    // At least two observations are required, and Add caps the list at five, so
                    // the switch below only meets sizes 2 to 5.
                    if (arrayMuctieu.size() < 2) {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.VANDONG_Nhacnho10));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    // Checks again that times strictly increase across the whole list before any
                    // values are read out.
                    for (int i = 0; i < arrayMuctieu.size() - 1; i++) {
                        if (arrayMuctieu.get(i).getTm() >= arrayMuctieu.get(i + 1).getTm()) {
                            AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                            build.setTitle(getString(R.string.VANDONG_Nhacnho1));
                            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog ad = build.show();
                            return;
                        }
                    }
                    double vK, hm;hm=0;vK=0;
                    String tt="";
                    try {
                        // A heading over 360 is wrapped and written back to its field: 370 becomes
                        // 10 and the field shows "10.0". This is the heading field, so the speed
                        // watcher is not triggered.
                        hm = Double.parseDouble(edHtm.getText().toString().trim());
                        if (hm > 360){
                            hm = hm % 360;
                            edHtm.setText("" + hm);
                        }
                        vK = Double.parseDouble(edVm.getText().toString().trim());
                        // Copies each row's time, distance and bearing into the numbered fields
                        // and calls the TargetDataNXn variant that matches the count. Any
                        // exception from parsing or from those calls goes to the catch below.
                        switch (arrayMuctieu.size())
                        {
                            case 2:
                                T0 = arrayMuctieu.get(0).getTm();
                                T1 = arrayMuctieu.get(1).getTm();
                                D0 = arrayMuctieu.get(0).getDistance();
                                D1 = arrayMuctieu.get(1).getDistance();
                                PC0 = arrayMuctieu.get(0).getBearing();
                                PC1 = arrayMuctieu.get(1).getBearing();
                                // Distances are passed times ten, so a stored 9.3 miles goes in as
                                // 93. The fields D0..D4 keep the untouched mile values for the
                                // result string.
                                calculator.TargetData2Xn(hm, vK,
                                        T0, D0 * 10, PC0,
                                        T1, D1 * 10, PC1);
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
                                calculator.TargetData3Xn(hm, vK,
                                        T0, D0 * 10, PC0,
                                        T1, D1 * 10, PC1,
                                        T2, D2 * 10, PC2);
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
                                calculator.TargetData4Xn(hm, vK,
                                        T0, D0 * 10, PC0,
                                        T1, D1 * 10, PC1,
                                        T2, D2 * 10, PC2,
                                        T3, D3 * 10, PC3);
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
                                calculator.TargetData5Xn(hm, vK,
                                        T0, D0 * 10, PC0,
                                        T1, D1 * 10, PC1,
                                        T2, D2 * 10, PC2,
                                        T3, D3 * 10, PC3,
                                        T4, D4 * 10, PC4);
                                break;
                        }
                    }
                    catch (Exception e){
                        // Parse failures and any exception thrown during the calculator call end
                        // here, with a dialog and no result screen.
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.lblKetqua));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                        return;
                    }
                    // A negative result course or speed from the calculator is shown only as a
                    // dialog titled with the result label; no result screen is opened.
                    if (calculator.kqTinh_HCK < 0|| calculator.kqTinh_VK < 0)
                    {
                        AlertDialog.Builder build = new AlertDialog.Builder(target_motion.this);
                        build.setTitle(getString(R.string.lblKetqua));
                        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog ad = build.show();
                    }
                    else
                    {
                        // Course and speed are rounded to one decimal by scaling by ten: 123.46
                        // gives round(1234.6) = 1235, then 123.5.
                        calculator.kqTinh_HCK=Math.round((calculator.kqTinh_HCK*10));
                        calculator.kqTinh_HCK=(double)(calculator.kqTinh_HCK/10);
                        calculator.kqTinh_VK=Math.round((calculator.kqTinh_VK*10));
                        calculator.kqTinh_VK=(double)(calculator.kqTinh_VK/10);
                        // Dmin comes from VD in tenths of a mile, as in bautroisao: 29.7 gives 3.0.
                        calculator.kqTinh_Dmin=Math.round(calculator.kqTinh_Dmin);
                        calculator.kqTinh_Dmin=(double)(calculator.kqTinh_Dmin/10);
                        // The result string is colon-separated: course, speed, Dmin, observation
                        // count, own heading, own speed, and then a bearing and distance for each
                        // observation in order. The receiving screen depends on this field order.
                        if(arrayMuctieu.size()==2)
                            tt=String.valueOf(calculator.kqTinh_HCK) + ":" + String.valueOf(calculator.kqTinh_VK)+ ":" + String.valueOf(calculator.kqTinh_Dmin)+ ":"
                                    +String.valueOf(arrayMuctieu.size()) + ":"+ String.valueOf(hm) + ":" + String.valueOf(vK)+ ":"
                                    + String.valueOf(PC0)+ ":" + String.valueOf(D0)+ ":" + String.valueOf(PC1)+ ":" + String.valueOf(D1)
                            ;
                        if(arrayMuctieu.size()==3)
                            tt=String.valueOf(calculator.kqTinh_HCK) + ":" + String.valueOf(calculator.kqTinh_VK)+ ":" + String.valueOf(calculator.kqTinh_Dmin)+ ":"
                                    +String.valueOf(arrayMuctieu.size()) + ":"+ String.valueOf(hm) + ":" + String.valueOf(vK)+ ":"
                                    + String.valueOf(PC0)+ ":" + String.valueOf(D0)+ ":" + String.valueOf(PC1)+ ":" + String.valueOf(D1)+ ":"
                                    + String.valueOf(PC2)+ ":" + String.valueOf(D2);
                        if(arrayMuctieu.size()==4)
                            tt=String.valueOf(calculator.kqTinh_HCK) + ":" + String.valueOf(calculator.kqTinh_VK)+ ":" + String.valueOf(calculator.kqTinh_Dmin)+ ":"
                                    +String.valueOf(arrayMuctieu.size()) + ":"+ String.valueOf(hm) + ":" + String.valueOf(vK)+ ":"
                                    + String.valueOf(PC0)+ ":" + String.valueOf(D0)+ ":" + String.valueOf(PC1)+ ":" + String.valueOf(D1)+ ":"
                                    + String.valueOf(PC2)+ ":" + String.valueOf(D2)+ ":" + String.valueOf(PC3)+ ":" + String.valueOf(D3);

                        if(arrayMuctieu.size()==5)
                            tt=String.valueOf(calculator.kqTinh_HCK) + ":" + String.valueOf(calculator.kqTinh_VK)+ ":" + String.valueOf(calculator.kqTinh_Dmin)+ ":"
                                    +String.valueOf(arrayMuctieu.size()) + ":"+ String.valueOf(hm) + ":" + String.valueOf(vK)+ ":"
                                    + String.valueOf(PC0)+ ":" + String.valueOf(D0)+ ":" + String.valueOf(PC1)+ ":" + String.valueOf(D1)+ ":"
                                    + String.valueOf(PC2)+ ":" + String.valueOf(D2)+ ":" + String.valueOf(PC3)+ ":" + String.valueOf(D3)+ ":"
                            + String.valueOf(PC4)+ ":" + String.valueOf(D4);

                        // The fixed title and the joined string are passed to the result screen,
                        // and the observation fields are then cleared; the list itself is kept.
                        byBundle("Cu Tèo:", tt);
                        xoaDL();
                    }
                }
            }
        });
    }

    /**
     * Binds the views, wires the yards checkbox, adds the header row and fills the list with three
     * sample observations.
     */
    private void khoitao() {
        edT = (EditText) findViewById(R.id.editTextMuctieus_tm);
        edP = (EditText) findViewById(R.id.editTextMuctieus_bearing);
        edD = findViewById(R.id.editTextMuctieus_distance);
        edHtm=findViewById(R.id.editTextMuctieus_HTM);
        edVm=findViewById(R.id.editTextMuctieus_VM);
        tvD0=findViewById(R.id.tvCulydo);
        checkBox1 = findViewById(R.id.checkBox_Target_yards1);
        edT.setSelectAllOnFocus(true);
        edP.setSelectAllOnFocus(true);
        edD.setSelectAllOnFocus(true);
        edHtm.setSelectAllOnFocus(true);
        edVm.setSelectAllOnFocus(true);
        // Must follow the lookup of edVm, because xoaDLa attaches its watcher to that field.
        xoaDLa();
        btnAdd = (Button) findViewById(R.id.buttonMuctieus_add);
        btnUpdate = (Button) findViewById(R.id.buttonMuctieus_update);
        btnReset = (Button) findViewById(R.id.buttonMuctieus_reset);
        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonMuctieus_calc);
        lvBaitap = (ListView) findViewById(R.id.lv_target_motion_bt);
        imageButtonBaitap = (ImageButton) findViewById(R.id.imagebutton_target_motion_baitap);
        scrollView = (ScrollView) findViewById(R.id.scrollTarget);
        linearLayout = (LinearLayout) findViewById(R.id.lineDanhsachBT);
        // The exercise picker panel starts hidden and is shown by the exercise button.
        linearLayout.setVisibility(View.INVISIBLE);
        btnClear = (Button) findViewById(R.id.buttonMuctieus_clear);
        lvMT = (ListView) findViewById(R.id.lvMuctieus);
        // The header takes ListView position 0, which is why the tap and long-press handlers
        // subtract one and ignore position 0.
        ViewGroup h = (ViewGroup) this.getLayoutInflater().inflate(R.layout.layout_data_header, this.lvMT, false);
        lvMT.addHeaderView(h);

        // A tap on the box also converts any numeric distance already typed, so the number keeps
        // matching the unit label.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinh.isNumber(edD.getText().toString())) {
                        // A non-numeric distance field is left as it is.
                        double re = 1852.0 * Double.parseDouble(edD.getText().toString().trim()) / 0.9144;
                        // Miles to yards: 1 mile becomes 1852 / 0.9144 ≈ 2025.37 before
                        // tinh.LAMTRON is applied with 100.
                        re = tinh.LAMTRON(re, 100);
                        edD.setText("" + re);
                    }
                } else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinh.isNumber(edD.getText().toString())) {
                        // Yards back to miles with the inverse factors: 2025.37 yards gives about
                        // 1.0000.
                        double re = 0.9144 * Double.parseDouble(edD.getText().toString().trim()) / 1852.0;
                        re = tinh.LAMTRON(re, 100);
                        edD.setText("" + re);
                    }
                }
            }
        });
        // This also fires when the code calls setChecked, as the row-tap handler does, so dvYard1
        // follows the box even when the click listener does not run.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true)
                    dvYard1 = true;
                else
                    dvYard1 = false;
            }
        });
        // The adapter wraps this exact list, so the other handlers must edit it in place or
        // install a new adapter, as NapDulieuVaoList does.
        arrayMuctieu = new ArrayList<>();
        customAdapter = new CustomAdapterM(target_motion.this, R.layout.row_item_muctieu, arrayMuctieu);
        Muctieu obj1 = new Muctieu(1, 0, 40, 10);
        Muctieu obj2 = new Muctieu(4, 2, 39, 9);
        Muctieu obj3 = new Muctieu(6, 4, 38, 8);
        arrayMuctieu.add(obj1);
        arrayMuctieu.add(obj2);
        arrayMuctieu.add(obj3);
        lvMT.setAdapter(customAdapter);
    }
    /**
     * Builds the exercise set from fourteen parallel arrays. Entry j of each array goes into
     * exercise j, so every array needs at least 40 values. For entries 30 to 39, the last six
     * arrays hold zeros.
     */
    private void NapDulieu() {
        double b[] = {
                //bt1
                6, 25, 24, 36, 80,50,270,180,60,95,50,92,
                110,60,124,136,120,142,155,161,175,104,
                230,255,280,312,255,260,208,300,10,20,30,
                40,50,60,70,80,90,100
        };
        double c[] = {
                18, 14, 24, 24, 18,30,30,30,12,24,30,24,
                21,12,21,30,24,24,27,30,24,24,27,27,21,
                24,27,21,27,18,24,18,18,24,12,12,24,24,12,18
        };
        double d[] = {
                0, 0, 0, 0, 0,0,0,0,0,0,0,0,
                0,0,0,0,0,0,0,0,0,0,0,0,0,
                0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
        };
        double e[] = {
                330, 350, 48.5, 49, 190,38,253.5,229,200,50,101,60,90,206,89,93,
                133,93,199,105,191,77,236,261,314,332,261,291,202,280,40,40,60,
                80,84,110,120,100,150,110
        };
        double f[] = {
                10.45, 9.2, 6.9, 5.1, 9,9.6,7,6,8.2,7.8,8.7,9,
                9.2,7,9.7,10,10.8,10,10,8.5,9.8,9.4,9.2,9.2,12,
                11,9.2,9.5,8.2,9.5,9,10,8,9,7,7,9,10,8,6
        };
        double g[] = {
                2, 2, 1, 1, 2,1,1,1,2,2,1,2,2,2,
                2,2,2,2,2,2,2,2,1,2,2,2,1,2,2,2,
                2,2,2,2,2,2,2,2,2,2
        };
        double h[] = {
                332, 353, 47, 55, 190,35,255,234,195,55,
                103,64,95,201,88,89,138,89,198,100,187,
                80,240,267,313,329,265,289,207,284,39.5,
                39.7,59,80.5,83,110,120.5,100.5,150,108.5
        };
        double i[] = {
                9.3, 8.6, 6.15, 4.45, 8.5,9.05,6.25,5.3,7.7,7.2,
                8,8.2,8.9,6.4,8.4,8.5,9.7,8.5,9.1,8.7,9.1,
                8.6,8.7,8.7,10.8,9.7,8.7,8.3,7,8.9,
                7.9,9,7,8,6.4,6.2,8.4,8.9,  7.3,5.3
        };
        double k[] = {
                4, 4, 2, 2, 4,2,2,2,4,4,2,4,4,4,4,
                4,4,4,4,4,4,4,2,4,4,4,2,4,4,4,0,0,
                0,0,0,0,0,0,0,0
        };
        double l[] = {
                335, 357, 45, 64, 190,32,257,241,190,61,
                105,68,100,196,86,84,144.5,84,197,95,183,
                83,244,275,311,325,269,287,215,289,
                0,0,0,0,0,0,0,0,0,0
        };
        double m[] = {
                8.1, 7.9, 5.4, 3.8, 8,8.55,5.5,4.6,7.2,6.6,
                7.4,7.4,8.7,6,7,7,8.7,7,8.2,8.9,8.4,7.8,
                8.3,8.2,9.5,8.5,8.3,7.1,5.9,8.2,
                0,0,0,0,0,0,0,0,0,0
        };
        double n[] = {
                6, 6, 3, 3, 3,3,3,3,6,6,3,6,6,6,6,
                6,6,6,6,6,6,6,3,6,6,6,3,6,6,6,
                0,0,0,0,0,0,0,0,0,0
        };
        double o[] = {
                338, 1.5, 42, 74, 190,28,259.5,249,185,68,108,73,105,189,84,76,
                152,76,195,90,178,87,249,282,309,321,274,283,225,294,
                0,0,0,0,0,0,0,0,0,0
        };
        double p[] = {
                7, 7.3, 4.7, 3.3, 7.4,8,4.8,4.1,6.8,6.1,6.7,6.8,
                8.5,5.5,5.7,5.6,7.8,5.6,7.3,9.2,7.8,7,7.9,7.9,
                8.3,7.3,7.9,5.9,5,7.7,
                0,0,0,0,0,0,0,0,0,0
        };
        // Exercise j takes element j of every array in order b, c, d, e, f, g, h, i, k, l, m, n,
        // o, p.
        exMUCTIEU[] exM = new exMUCTIEU[40];
        arrayBaitapTARGET_MOTION = new ArrayList<>();
        for (int j = 0; j < 40; j++) {
            exM[j] = new exMUCTIEU(b[j], c[j], d[j],e[j],f[j],g[j],h[j],i[j],k[j],l[j],m[j],n[j],o[j],p[j]);
            arrayBaitapTARGET_MOTION.add(exM[j]);
        }
    }
    /**
     * Replaces the observation list with the chosen exercise and puts its heading and speed into
     * the input fields. Exercises 0–14 load three rows, 15–29 load four, and 30 and above load
     * two.
     */
    private void NapDulieuVaoList(int i) {
        // Nap bai tap
        double T, P, CT0, CT1, CT2, CT3, CB0, CB1, CB2, CB3, CC0, CC1, CC2, CC3;
        exMUCTIEU muc = arrayBaitapTARGET_MOTION.get(i);
        // The index ranges set how many observations are read; index 30 and above skip the third
        // and fourth sets, which are zero in the data.
        if (i < 15) {
            T = muc.getHTM();
            P = muc.getVM();
            CT0 = muc.getT0();
            CB0 = muc.getPT0();
            CC0 = muc.getD0();
            CT1 = muc.getT1();
            CB1 = muc.getPT1();
            CC1 = muc.getD1();
            CT2 = muc.getT2();
            CB2 = muc.getPT2();
            CC2 = muc.getD2();
            // Setting the speed text fires the watcher, which clears tieptuc, so tieptuc is set
            // true after it. Swapping these two lines would leave the calculate button sending the
            // user to ws.
            edHtm.setText("" + T);
            edVm.setText("" + P);
            tieptuc=true;
            // A new list and adapter are created instead of clearing the old ones; the listeners
            // read the fields at click time, so they use the new list.
            arrayMuctieu = new ArrayList<>();
            customAdapter = new CustomAdapterM(target_motion.this, R.layout.row_item_muctieu, arrayMuctieu);
            Muctieu obj1 = new Muctieu(1, CT0, CB0, CC0);
            Muctieu obj2 = new Muctieu(4, CT1, CB1, CC1);
            Muctieu obj3 = new Muctieu(6, CT2, CB2, CC2);
            arrayMuctieu.add(obj1);
            arrayMuctieu.add(obj2);
            arrayMuctieu.add(obj3);
        } else if (i >= 15 && i < 30) {
            T = muc.getHTM();
            P = muc.getVM();
            CT0 = muc.getT0();
            CB0 = muc.getPT0();
            CC0 = muc.getD0();
            CT1 = muc.getT1();
            CB1 = muc.getPT1();
            CC1 = muc.getD1();
            CT2 = muc.getT2();
            CB2 = muc.getPT2();
            CC2 = muc.getD2();
            CT3 = muc.getT3();
            CB3 = muc.getPT3();
            CC3 = muc.getD3();
            edHtm.setText("" + T);
            edVm.setText("" + P);
            tieptuc=true;
            arrayMuctieu = new ArrayList<>();
            customAdapter = new CustomAdapterM(target_motion.this, R.layout.row_item_muctieu, arrayMuctieu);
            Muctieu obj1 = new Muctieu(1, CT0, CB0, CC0);
            Muctieu obj2 = new Muctieu(4, CT1, CB1, CC1);
            Muctieu obj3 = new Muctieu(6, CT2, CB2, CC2);
            // The fourth row is built with the same first argument, 6, as the third.
            Muctieu obj4 = new Muctieu(6, CT3, CB3, CC3);
            arrayMuctieu.add(obj1);
            arrayMuctieu.add(obj2);
            arrayMuctieu.add(obj3);
            arrayMuctieu.add(obj4);
        } else if (i >= 30) {
            T = muc.getHTM();
            P = muc.getVM();
            CT0 = muc.getT0();
            CB0 = muc.getPT0();
            CC0 = muc.getD0();
            CT1 = muc.getT1();
            CB1 = muc.getPT1();
            CC1 = muc.getD1();
            edHtm.setText("" + T);
            edVm.setText("" + P);
            tieptuc=true;
            arrayMuctieu = new ArrayList<>();
            customAdapter = new CustomAdapterM(target_motion.this, R.layout.row_item_muctieu, arrayMuctieu);
            Muctieu obj1 = new Muctieu(1, CT0, CB0, CC0);
            Muctieu obj2 = new Muctieu(4, CT1, CB1, CC1);
            arrayMuctieu.add(obj1);
            arrayMuctieu.add(obj2);
        }
        // The new adapter must be attached here, or the ListView keeps showing the old list.
        lvMT.setAdapter(customAdapter);
        // A tapped row's index from the old list would not match the new one, so the selection is
        // cleared.
        vitri = -1;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_note2, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the help item and the note item open note2; other items, such as home, go to the
        // default handling.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.help_table || id == R.id.menuNote2) {
            Intent i = new Intent(target_motion.this, note2.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The up arrow enabled in onCreate acts as back, and returning true marks it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Wraps the title and result in a Bundle under TITLE and DESCRIPTION and nests it under
     * BUNDLE, so the receiver must first read the Bundle extra and then these keys.
     */
    private void byBundle(String _title, String _describe) {
        Intent intent = new Intent(target_motion.this, target_motion_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, _title);
        bundle.putString(DESCRIPTION, _describe);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }
    /**
     * Clears only the three observation fields and the selection; the heading, speed and list are
     * kept, so a calculation can be repeated.
     */
    private void xoaDL() {
        edT.setText("");
        edP.setText("");
        edD.setText("");
        vitri = -1;
    }
    /**
     * Installs the speed-field watcher; only onTextChanged acts, and the other two methods are
     * left empty.
     */
    private void xoaDLa() {
        edVm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every change, including text set by code, so loading an exercise must
                // set tieptuc again afterwards.
                tieptuc=false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

}
