/*
 * Computes a great-circle passage between two positions that are typed as degrees, minutes and
 * seconds, with N/S and E/W picked on spinners. onCreate binds the views through khoitao and wires
 * the calculate and reset buttons. tinhKQ turns each position into signed decimal degrees and
 * checks ranges and hemisphere signs. It then gets the initial course, distance and reverse course
 * from TinhToan, and works out the vertex latitude and longitude itself. The spinner listeners
 * write the sign fields tenVD1..tenKD2, and tinhKQ reads them. Any field edit or spinner change
 * hides the result panel, so old results do not stay next to changed inputs.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class cungvonglon extends AppCompatActivity {

    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    EditText  Kd1do,Kd1gi,Kd1ph;
    EditText  Vd1do,Vd1gi,Vd1ph;
    EditText  Kd2do,Kd2gi,Kd2ph;
    EditText  Vd2do,Vd2gi,Vd2ph;
    LinearLayout linekq;
    ImageButton imageButtonTinh,imageButtonReset;
    Spinner spinVD1, spinKD1, spinVD2, spinKD2;
    TextView tvHOTc,tvKCOTc,tvHOT2c,tvVlat,tvVlong;
    /**
     * These are hemisphere multipliers. They hold 1 for N or E (spinner index 0) and -1 for S or W
     * (index 1). They hold 0 when a spinner reports that nothing is selected. tinhKQ multiplies
     * the decimal degrees by them.
     */
    int tenVD1 = 0, tenKD1 = 0, tenVD2 = 0, tenKD2 = 0;
    /**
     * Item order matters here, because the listeners map index 0 to sign 1 and index 1 to sign -1.
     */
    String[] arrVD={"N", "S"};
    String[] arrKD={"E", "W"};
    /**
     * This calculator is shared. Its results are read back from its fields, such as DIRotDrome and
     * DISotDrome, so each call overwrites what the previous call left there.
     */
    TinhToan tinh = new TinhToan();
    Boolean tieptuc=true;
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced with what LocaleHelper.onAttach returns, so getString
        // lookups on this screen go through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cungvonglon);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV1_1));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // khoitao must run before the click listeners are set, because it is what assigns
        // imageButtonTinh and imageButtonReset.
        khoitao();
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tinhKQ();
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xoaDL();
            }
        });
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    /**
     * khoitao runs first to rebind the views, reselect N and E with their signs set to 1, and hide
     * the result panel. The twelve fields are emptied after that.
     */
    private void xoaDL() {
        khoitao();
        EditText[] arrayEdittext = {Vd1do, Vd1ph, Vd1gi, Kd1do, Kd1ph, Kd1gi, Vd2do, Vd2ph, Vd2gi, Kd2do, Kd2ph, Kd2gi};
        for(EditText txt : arrayEdittext){
            txt.setText("");
        }
    }

    /**
     * Attaches one watcher to each of the twelve input fields. Any character change hides the
     * result panel.
     */
    public void hideLine(){
        EditText[] arrayEdittext = {Vd1do, Vd1ph, Vd1gi, Kd1do, Kd1ph, Kd1gi, Vd2do, Vd2ph, Vd2gi, Kd2do, Kd2ph, Kd2gi};
        for(EditText txt : arrayEdittext){
            txt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    linekq.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private void tinhKQ() {
        if (tieptuc==false){
            startActivity(new Intent(this, ws.class));
            onBackPressed();
            return;
        }
        // Checks run in a fixed order: departure latitude, departure longitude, arrival latitude,
        // then arrival longitude. The first failing check shows a dialog and returns, so later
        // values are never used. Any exception inside the block is caught at the end, and the
        // calculation then stops with no output.
        try {
            double VDo1 = tinh.NhanDLv(Vd1do), VPhut1 = tinh.NhanDLv(Vd1ph), VGiay1 = tinh.NhanDLv(Vd1gi);
            double KDo1 = tinh.NhanDLv(Kd1do), KPhut1 = tinh.NhanDLv(Kd1ph), KGiay1 = tinh.NhanDLv(Kd1gi);
            // Degrees, minutes and seconds become decimal degrees. For 10° 30' 36" this gives 10 +
            // 30/60 + 36/3600 = 10.51.
            double vlat1 = VDo1 + VPhut1 / 60 + VGiay1 / 3600;
            double vlong1 = KDo1 + KPhut1 / 60 + KGiay1 / 3600;

            // Only values above 90 are rejected, so exactly 90 passes.
            if (vlat1 > 90) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                builder1.setTitle("Error in departure lat");
                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                // creating alert dialog
                AlertDialog alert11 = builder1.create();
                // showing alert dialog
                alert11.show();
                return;
            }
            // A sign of 0 means no hemisphere was chosen. A latitude of exactly 0 or 90 then gets
            // sign 1. Any other latitude stops here with a prompt.
            if (tenVD1 == 0) {
                if (vlat1 == 0 || vlat1 == 90)
                    tenVD1 = 1;
                else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                    builder1.setTitle("the name of departure lat ?");
                    builder1.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                    return;
                }
            }
            // Applying the sign makes south latitudes negative. For example, 10.51 with S becomes
            // -10.51.
            vlat1 *= tenVD1;
            if (vlong1 > 180) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                builder1.setTitle("Error in departure long ");
                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                // creating alert dialog
                AlertDialog alert11 = builder1.create();
                // showing alert dialog
                alert11.show();
                return;
            }

            // Longitude follows the same rule. A value of exactly 0 or 180 gets sign 1, and any
            // other value needs E or W to be chosen.
            if (tenKD1 == 0) {
                if (vlong1 == 0 || vlong1 == 180)
                    tenKD1 = 1;
                else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                    builder1.setTitle("The name of departure long  ?");
                    builder1.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                    return;
                }
            }
            // West longitudes become negative.
            vlong1 *= tenKD1;


            // The arrival coordinates are only read once the departure has passed all its checks.
            // They go through the same conversion and checks.
            double VDo2 = tinh.NhanDLv(Vd2do), VPhut2 = tinh.NhanDLv(Vd2ph), VGiay2 = tinh.NhanDLv(Vd2gi);
            double KDo2 = tinh.NhanDLv(Kd2do), KPhut2 = tinh.NhanDLv(Kd2ph), KGiay2 = tinh.NhanDLv(Kd2gi);
            double vlat2 = VDo2 + VPhut2 / 60 + VGiay2 / 3600;
            double vlong2 = KDo2 + KPhut2 / 60 + KGiay2 / 3600;

            if (vlat2 > 90) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                builder1.setTitle("Error in arrival lat ");
                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
                return;
            }
            if (tenVD2 == 0) {
                if (vlat2 == 0 || vlat2 == 90)
                    tenVD2 = 1;
                else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                    builder1.setTitle("the name of arrival lat ?");
                    builder1.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                    return;
                }

            }
            vlat2 *= tenVD2;

            if (vlong2 > 180) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                builder1.setTitle("Error in arrival long ");

                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
                return;
            }
            if (tenKD2 == 0) {
                if (vlong2 == 0 || vlong2 == 180)
                    tenKD2 = 1;
                else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(cungvonglon.this);
                    builder1.setTitle("The name of arrival long  ?");

                    builder1.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                    return;
                }
            }
            vlong2 *= tenKD2;

            // Exact double equality is used after the signs are applied. Identical points show a
            // dialog titled with the result label and compute nothing. Points that differ by any
            // fraction go on to the calculation.
            if (vlat1 == vlat2 && vlong1 == vlong2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(cungvonglon.this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            double lxHOT=0,lxDIS=0,otHOT=0,otDIS=0,otHOT2=0;
            tinh.lxDromeA(vlat1, vlong1, vlat2, vlong2);
            lxHOT=tinh.DIRlxDrome;
            lxDIS=tinh.DISlxDrome;
            tinh.otDromeA(vlat1, vlong1, vlat2, vlong2);
            otHOT=tinh.DIRotDrome;
            otDIS=tinh.DISotDrome;
            lxHOT=Math.round(lxHOT*100);
            tinh.otDromeA(vlat2, vlong2, vlat1, vlong1);
            otHOT2=tinh.DIRotDrome;
            otHOT=Math.round(otHOT*100);
            lxDIS=Math.round(lxDIS*100);
            otDIS=Math.round(otDIS*100);
            otHOT2 = tinh.azimuth_reverse(otHOT2);
            otHOT2=Math.round(otHOT2*100);
            //max/min lat
            tinh.lxDrome(vlat1, vlong1, vlat2, vlong2);
            tinh.LAMTRON(tinh.DIRlxDrome, 100);
            tinh.LAMTRON(tinh.DISlxDrome, 100);
            // Runs from departure to arrival. The course and distance are copied out right away,
            // because the reverse call two lines below overwrites the same fields in tinh. Both
            // values pass through LAMTRON with 100 before display.
            tinh.otDrome(vlat1, vlong1, vlat2, vlong2);
            double DIRotDrome=tinh.LAMTRON(tinh.DIRotDrome, 100);
            double DISotDrome=tinh.LAMTRON(tinh.DISotDrome, 100);
            // Runs the same routine from arrival back to departure. That course, passed through
            // azimuth_reverse and LAMTRON, is the value the third result line shows.
            tinh.otDrome(vlat2, vlong2, vlat1, vlong1);
            otHOT2=tinh.LAMTRON((tinh.azimuth_reverse(tinh.DIRotDrome)), 100);
            // Vertex latitude comes from cos(latV) = cos(lat1) · sin(C), where C is the initial
            // course. For lat1 = 30 and C = 60, this is 0.866 × 0.866 = 0.75, and acos gives 41.4.
            Double Vlat2 = Math.cos(Math.toRadians(vlat1)) * Math.sin(Math.toRadians(DIRotDrome));
            Vlat2 = Math.toDegrees(Math.acos(Vlat2));
            // acos returns 0 to 180. Above 90 means sin(C) was negative. For C = 240, acos gives
            // 131.6, which becomes 180 - 131.6 = 48.4. The vertex lies in the departure's
            // hemisphere (its longitude below is that near vertex's), so it takes lat1's sign.
            if (Vlat2 > 90) {
                Vlat2 = 180.0 - Vlat2;
            }
            // acos never returns a negative angle, so the departure's sign is applied afterward. A
            // south departure therefore gives a south vertex.
            if (vlat1 < 0) {
                Vlat2 *= (-1);
            }
            // Longitude from departure to vertex comes from tan(dλ) = 1 / (sin(lat1) · tan(C)).
            // With lat1 = 30 and C = 60, this is 1 / (0.5 × 1.732) = 1.155, and atan gives 49.1.
            // atan keeps dλ within ±90. At lat1 = 0, the division gives an infinite double, which
            // atan turns into ±90.
            Double Vlong2 = 1 / Math.sin(Math.toRadians(vlat1)) * 1 / Math.tan(Math.toRadians(DIRotDrome));
            Vlong2 = Math.toDegrees(Math.atan(Vlong2));
            // The vertex longitude is the departure longitude plus dλ. For example, 10 + 49.1 =
            // 59.1.
            Vlong2 += vlong1;
            // The sum can fall outside -180..180, for example 170 + 49.1 = 219.1, so it goes
            // through handle_long before formatting.
            Vlong2 = tinh.handle_long(Vlong2);
            String Vlat = tinh.ToStringLatDB(Vlat2), Vlong = tinh.ToStringLongDB(Vlong2);

            tvHOTc.setText(getString(R.string.lblDV_kqHKC_Huongdau)+" "+String.valueOf(DIRotDrome)+"º");
            tvKCOTc.setText(getString(R.string.lblDV_kqHKC_Khoangcach)+" "+String.valueOf(DISotDrome)+" "+getString(R.string._HAILY));
            tvHOT2c.setText(getString(R.string.lblDV_kqHKC_Huongcuoi)+" "+String.valueOf(otHOT2)+"º");
            tvVlat.setText(getString(R.string.lblDV_kqHKC_LatVertex)+" "+Vlat);
            tvVlong.setText(getString(R.string.lblDV_kqHKC_LongVertex)+" "+Vlong);
            // The panel is shown only after every text has been set. The watchers and spinner
            // listeners hide it again on the next change.
            linekq.setVisibility(View.VISIBLE);
        }catch (Exception e){}

    }

    /**
     * Looks up every view by id and hides the result panel. It makes each field select its whole
     * content on focus, then installs the hemisphere spinners with N and E preselected. The sign
     * fields are set to 1 directly to match that preselection, without waiting for the listener
     * callbacks.
     */
    private void khoitao() {
        Vd1do = findViewById(R.id.editTextHuongvaKC_VD1do);
        Vd1ph = findViewById(R.id.editTextHuongvaKC_VD1ph);
        Vd1gi = findViewById(R.id.editTextHuongvaKC_VD1gi);
        Kd1do = findViewById(R.id.editTextHuongvaKC_KD1do);
        Kd1ph = findViewById(R.id.editTextHuongvaKC_KD1ph);
        Kd1gi = findViewById(R.id.editTextHuongvaKC_KD1gi);
        Vd2do = findViewById(R.id.editTextHuongvaKC_VD2do);
        Vd2ph = findViewById(R.id.editTextHuongvaKC_VD2ph);
        Vd2gi = findViewById(R.id.editTextHuongvaKC_VD2gi);
        Kd2do = findViewById(R.id.editTextHuongvaKC_KD2do);
        Kd2ph = findViewById(R.id.editTextHuongvaKC_KD2ph);
        Kd2gi = findViewById(R.id.editTextHuongvaKC_KD2gi);
        
        spinVD1 = findViewById(R.id.spinTinh_huong_kcVD1);
        spinKD1 = findViewById(R.id.spinTinh_huong_kcKD1);
        spinVD2 = findViewById(R.id.spinTinh_huong_kcVD2);
        spinKD2 = findViewById(R.id.spinTinh_huong_kcKD2);
        
        imageButtonTinh = findViewById(R.id.imagebuttonTinhHuong_KC_calc);
        imageButtonReset = findViewById(R.id.imagebuttonTinhHuong_KC_reset);
        
        tvHOTc=(TextView) findViewById(R.id.textViewHOTc);
        tvKCOTc=(TextView) findViewById(R.id.textViewKCOTc);
        tvHOT2c=(TextView) findViewById(R.id.textViewHOT2c);
        tvVlat=(TextView) findViewById(R.id.textViewVlat);
        tvVlong=(TextView) findViewById(R.id.textViewVlong);
        
        linekq=(LinearLayout) findViewById(R.id.lineKQ_cungvonglon);
        linekq.setVisibility(View.INVISIBLE);
        
        // With select-all on focus, typing into a field replaces the old value instead of adding
        // to it.
        Vd1do.setSelectAllOnFocus(true);
        Vd1ph.setSelectAllOnFocus(true);
        Vd1gi.setSelectAllOnFocus(true);
        Vd2do.setSelectAllOnFocus(true);
        Vd2ph.setSelectAllOnFocus(true);
        Vd2gi.setSelectAllOnFocus(true);
        Kd2do.setSelectAllOnFocus(true);
        Kd2ph.setSelectAllOnFocus(true);
        Kd2gi.setSelectAllOnFocus(true);
        Kd1do.setSelectAllOnFocus(true);
        Kd1ph.setSelectAllOnFocus(true);
        Kd1gi.setSelectAllOnFocus(true);

        xoaDLa();

        //set adapter for spinner
        ArrayAdapter<String> adapterVD = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        // One adapter is shared by both latitude spinners, and another by both longitude spinners.
        adapterVD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD1.setAdapter(adapterVD);
        spinVD1.setSelection(0);
        tenVD1 = 1;
        spinVD2.setAdapter(adapterVD);
        spinVD2.setSelection(0);
        tenVD2 = 1;

        ArrayAdapter<String> adapterKD = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        adapterKD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD1.setAdapter(adapterKD);
        spinKD1.setSelection(0);
        tenKD1 = 1;
        spinKD2.setAdapter(adapterKD);
        spinKD2.setSelection(0);
        tenKD2 = 1;

        spinVD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0,View arg1, int arg2, long arg3) {
                // Index 0 (N) gives sign 1 and index 1 (S) gives sign -1. Any change also hides
                // the result panel, because the shown numbers no longer match the inputs.
                switch (arg2) {
                    case 0:
                        tenVD1 = 1;
                        break;
                    case 1:
                        tenVD1 = -1;
                        break;
                }
                linekq.setVisibility(View.INVISIBLE);
            }


            public void onNothingSelected(AdapterView<?> arg0) {
                // 0 marks that no hemisphere is chosen. tinhKQ then accepts only 0 or 90 for the
                // departure latitude.
                tenVD1 = 0;
            }
        });

        spinVD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                // Same mapping for the arrival latitude: index 0 gives 1 and index 1 gives -1.
                switch (arg2) {
                    case 0:
                        tenVD2 = 1;
                        break;
                    case 1:
                        tenVD2 = -1;
                        break;
                }
                linekq.setVisibility(View.INVISIBLE);
            }


            public void onNothingSelected(AdapterView<?> arg0) {
                // With 0 here, tinhKQ accepts only 0 or 90 for the arrival latitude.
                tenVD2 = 0;
            }
        });
        spinKD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                // Index 0 (E) gives sign 1 and index 1 (W) gives sign -1 for the departure
                // longitude.
                switch (arg2) {
                    case 0:
                        tenKD1 = 1;
                        break;
                    case 1:
                        tenKD1 = -1;
                        break;
                }
                linekq.setVisibility(View.INVISIBLE);
            }


            public void onNothingSelected(AdapterView<?> arg0) {
                // With 0 here, tinhKQ accepts only 0 or 180 for the departure longitude.
                tenKD1 = 0;
            }
        });
        spinKD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                // Same E/W mapping for the arrival longitude.
                switch (arg2) {
                    case 0:
                        tenKD2 = 1;
                        break;
                    case 1:
                        tenKD2 = -1;
                        break;
                }
                linekq.setVisibility(View.INVISIBLE);
            }


            public void onNothingSelected(AdapterView<?> arg0) {
                // With 0 here, tinhKQ accepts only 0 or 180 for the arrival longitude.
                tenKD2 = 0;
            }
        });

        // Called last, once all twelve fields are bound, because it attaches a watcher to each of
        // them.
        hideLine();
    }

    private void xoaDLa() {
        Vd2gi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tieptuc=false;
            }
        });
    }

}
