/*
 * Plots a three-body celestial fix by the intercept method on a Google map. The user enters a
 * dead-reckoning position in degrees, minutes and seconds with N/S and E/W spinners, three
 * azimuths, three intercepts in nautical miles and a weight between 0 and 1. The calculate button
 * is wired only once the map is ready. It runs loadmap, which validates the fields, gets the fix
 * from tinhTV.HIEUDOCAO3, and draws each azimuth, intercept and position line plus the triangle
 * joining the pairwise crossings. A text watcher on every input clears the result and the map on
 * any edit, so a plot stays on screen only until the next change, while a spinner change
 * recomputes it at once.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Fields hold both the parsed inputs and the last computed geometry; loadmap overwrites them on
 * every run, and vtCamera and marker are read later by the centre item of the options menu.
 */
public class hieudocao3 extends AppCompatActivity implements OnMapReadyCallback {
    EditText edVDdo, edVDph, edVDgi;
    /**
     * Degree, minute and second parts of the latitude, plus the far ends of the three 15-mile
     * azimuth lines, where aC?_vd is a latitude and aC?_kd a longitude.
     */
    double VDdo, VDph, VDgi, aC1_vd, aC2_vd, aC3_vd;
    EditText edKDdo, edKDph, edKDgi;
    double KDdo, KDph, KDgi, aC1_kd, aC2_kd, aC3_kd;
    EditText edAC1, edAC2, edAC3;
    double ac1, ac2, ac3;
    EditText edDH1, edDH2, edDH3;
    double dh1, dh2, dh3;
    EditText edHSTQ;
    double hstq;
    String []arrVD = {"N", "S"};
    String []arrKD = {"E", "W"};
    /**
     * Sign multipliers applied in loadmap: 1 for N or E, -1 for S or W, and 0 after
     * onNothingSelected, which turns the coordinate into 0 whatever was typed.
     */
    int HDC_tenVD = 0, HDC_tenKD = 0;
    String VD2, KD2;
    /**
     * tinhTV computes the three-line fix, while the separate instance tv below gives the crossing
     * of each pair of lines for the error triangle.
     */
    Tv tinhTV = new Tv();
    /**
     * tinh.vitricuoi leaves its end point in tinh.POS2lat and tinh.POS2long, so loadmap reads both
     * right after each call, before the next call replaces them.
     */
    TinhToan tinh = new TinhToan();
    double vd1, kd1;
    Spinner spinVD, spinKD;
    LinearLayout linearLayout;
    ImageButton imageButtonReset, imageButtonTinh;
    TextView tvKQ, tvHELP, tvLOP1, tvLOP2, tvLOP3;
    GoogleMap map;
    LatLng vtCamera, vtAC1, vtAC2, vtAC3;
    Marker marker;
    public static final String BUNDLE = "bundle", TITLE = "title", DESCRIPTION = "description";
    Marker markerA;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for the one LocaleHelper.onAttach returns before super runs,
        // so every getString in this activity reads strings through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    private int vWidth, vHeight;
    /**
     * Latitude and longitude of the computed fix; vdf goes back to -1 whenever an input changes or
     * the form is reset, while kdf keeps its last value.
     */
    double vdf = -1, kdf = -1;
    /**
     * Read only by the calculate button in onMapReady; once false, nothing in this activity sets
     * it back to true.
     */
    boolean tieptuc = true;
    Tv tv = new Tv();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hieudocao3);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeTV23));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //frame map
        DisplayMetrics vMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(vMetrics);
        vHeight = vMetrics.heightPixels;
        vWidth = vMetrics.widthPixels - 5;
        // getMapAsync calls onMapReady later, and only that callback attaches the calculate
        // listener, so until the map exists the button does nothing.
        MapFragment vmapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.hieudocao3_map);
        //Load map & toạ độ
        vmapFragment.getMapAsync(this);

        //Vị trí ban đầu
        edVDdo = (EditText)findViewById(R.id.editTextHDC_VDdo);
        edVDph = (EditText)findViewById(R.id.editTextHDC_VDph);
        edVDgi = (EditText)findViewById(R.id.editTextHDC_VDgi);
        edKDdo = (EditText)findViewById(R.id.editTextHDC_KDdo);
        edKDph = (EditText)findViewById(R.id.editTextHDC_KDph);
        edKDgi = (EditText)findViewById(R.id.editTextHDC_KDgi);
        //Azimuth
        edAC1 = (EditText)findViewById(R.id.editTextHDC_AC1);
        edAC2 = (EditText)findViewById(R.id.editTextHDC_AC2);
        edAC3 = (EditText)findViewById(R.id.editTextHDC_AC3);
        //Altitude
        edDH1 = (EditText)findViewById(R.id.editTextHDC_dH1);
        edDH2 = (EditText)findViewById(R.id.editTextHDC_dH2);
        edDH3 = (EditText)findViewById(R.id.editTextHDC_dH3);
        //hệ số triết quang
        edHSTQ = (EditText)findViewById(R.id.editTextHDC_HesoTQ);

        //Result, Button, Help
        linearLayout = (LinearLayout)findViewById(R.id.LineHDC3);
        // The result panel stays hidden until loadmap gets past every check and computes a fix.
        linearLayout.setVisibility(View.GONE);
        tvKQ = (TextView)findViewById(R.id.textViewHDC3_KQ);
        tvHELP = (TextView)findViewById(R.id.textViewHDC_help);
        tvLOP1 = (TextView)findViewById(R.id.tvHDC3_lop1);
        tvLOP1.setText(getString(R.string.lblPHUONGVItv) + ", " + getString(R.string.lbltvHIEUDOCAOa));
        tvLOP2 = (TextView)findViewById(R.id.tvHDC3_lop2);
        tvLOP2.setText(getString(R.string.lblPHUONGVItv) + ", " + getString(R.string.lbltvHIEUDOCAOa));
        tvLOP3 = (TextView)findViewById(R.id.tvHDC3_lop3);
        tvLOP3.setText(getString(R.string.lblPHUONGVItv) + ", " + getString(R.string.lbltvHIEUDOCAOa));
        imageButtonTinh = (ImageButton)findViewById(R.id.imagebuttonHDC_calc);
        imageButtonReset = (ImageButton)findViewById(R.id.imagebuttonHDC_reset);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        //Spinner
        spinVD = (Spinner)findViewById(R.id.spinHDC_VD);
        spinKD = (Spinner)findViewById(R.id.spinHDC_KD);

        edAC1.setSelectAllOnFocus(true);
        edAC2.setSelectAllOnFocus(true);
        edAC3.setSelectAllOnFocus(true);
        edDH1.setSelectAllOnFocus(true);
        edDH2.setSelectAllOnFocus(true);
        edDH3.setSelectAllOnFocus(true);
        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);
        edHSTQ.setSelectAllOnFocus(true);
        //Hàm xoá dữ liệu
        xoaDLb();
        //tên vĩ độ, tên kinh độ
        //VĨ ĐỘ
        ArrayAdapter adapterVD = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        adapterVD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(adapterVD);
        // The sign is set to N directly as well, so HDC_tenVD is 1 even before the listener first
        // runs.
        spinVD.setSelection(0);HDC_tenVD = 1;
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Index 0 is N (+1) and index 1 is S (-1). Every selection recomputes the plot at
                // once when the map is ready.
                if (i == 0) HDC_tenVD = 1;
                if (i == 1) HDC_tenVD = -1;
                if (map != null) loadmap();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // A multiplier of 0 makes loadmap use latitude 0.
                HDC_tenVD = 0;
            }
        });
        //KINH ĐỘ
        ArrayAdapter adapterKD = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        adapterKD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(adapterKD);
        // Same as for latitude: E is assumed until the listener reports a selection.
        spinKD.setSelection(0);HDC_tenKD = 1;
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Index 0 is E (+1) and index 1 is W (-1). Every selection recomputes the plot at
                // once when the map is ready.
                if (i == 0) HDC_tenKD = 1;
                if (i == 1) HDC_tenKD = -1;
                if (map != null) loadmap();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                HDC_tenKD = 0;
            }
        });
        //Buttons
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires the watchers from xoaDLb, which already clear the result and
                // map, and for edDH1 and edDH2 also set tieptuc to false; vdf and the hidden panel
                // are set here as well.
                edKDgi.setText("");
                edKDph.setText("");
                edKDdo.setText("");
                edVDgi.setText("");
                edVDph.setText("");
                edVDdo.setText("");
                edAC1.setText("");
                edAC2.setText("");
                edAC3.setText("");
                edDH1.setText("");
                edDH2.setText("");
                edDH3.setText("");
                edHSTQ.setText("");
                vdf = -1;
                linearLayout.setVisibility(View.GONE);
            }
        });
        tvHELP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help link opens hieudocao3_note on top of this screen.
                Intent vIntent = new Intent(hieudocao3.this, hieudocao3_note.class);
                startActivity(vIntent);
            }
        });
    } //OnCreate

    /**
     * Attaches one watcher to each of the thirteen inputs; every watcher captures arrEd, whose
     * first two entries are edDH1 and edDH2.
     */
    private void xoaDLb(){
        EditText arrEd[] = new EditText[]{edDH1, edDH2, edDH3, edAC1, edAC2, edAC3, edKDdo, edKDph, edKDgi, edVDdo, edVDph, edVDgi, edHSTQ};
        for (EditText edt: arrEd) {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any change, whether typed or made by setText in loadmap, in NhanDL or by
                    // reset, drops the result text, every map drawing and the panel, and vdf -1
                    // marks that no fix is shown.
                    tvKQ.setText("");
                    vdf = -1;if (map != null) map.clear();linearLayout.setVisibility(View.GONE);
                    // editing the first two intercepts stops further calculation here
                    if (edt == arrEd[0] || edt == arrEd[1])tieptuc = false;
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
        }
    }

    /**
     * An empty field, or text that is not a number, is rewritten to "0" so the user sees the
     * value that was used. That setText fires the watcher from xoaDLb, which clears the result and
     * the map, and for edDH1 or edDH2 also sets tieptuc to false.
     */
    private double NhanDL(EditText edit){
        if (edit.getText().toString().isEmpty()) {
            edit.setText("0");
            return 0.0;
        }
        return tinh.NhanDLv(edit);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Runs in a fixed order: normalise azimuths, check and read intercepts, check latitude,
     * longitude and weight, compute the fix, then draw. Any failed check shows a dialog and
     * returns before HIEUDOCAO3, and the azimuth rewrite at the start has already fired the
     * watchers, so the map is left empty and the panel hidden.
     */
    private void loadmap(){
        //lấy dữ liệu
        ac1=NhanDL(edAC1) % 360; edAC1.setText("" + ac1);
        ac2=NhanDL(edAC2) % 360; edAC2.setText("" + ac2);
        ac3=NhanDL(edAC3) % 360; edAC3.setText("" + ac3);
        // nhập được số thực không ???
        if(tinh.isNumber(edDH1.getText().toString()) == false){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("the value of intercept is invalid");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        }
        dh1=NhanDL(edDH1);
        if(tinh.isNumber(edDH2.getText().toString()) == false){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("the value of intercept is invalid");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        }
        dh2=NhanDL(edDH2);
        if(tinh.isNumber(edDH3.getText().toString()) == false){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("the value of intercept is invalid");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        }
        dh3=NhanDL(edDH3);
        // dh quá 25 nm
        if (Math.abs(dh1)>25 || Math.abs(dh2)>25 || Math.abs(dh3)>25){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("There is a large error in intercept");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        }
        //Vĩ độ
        VDdo=NhanDL(edVDdo);
        VDph=NhanDL(edVDph);
        VDgi=NhanDL(edVDgi);
        // Example: 10°30'36" gives 10 + 30/60 + 36/3600 = 10.51, which becomes -10.51 once S is
        // applied below.
        vd1=VDdo + VDph/60 + VDgi/3600;
        //VĨ ĐỘ QUÁ 90*
        if(vd1>90){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Error in Lat !");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        }
        vd1 = vd1 * HDC_tenVD; //lấy dấu
        //kinh độ
        KDdo=NhanDL(edKDdo);
        KDph=NhanDL(edKDph);
        KDgi=NhanDL(edKDgi);
        kd1 = KDdo + KDph/60 + KDgi/3600;
        //Kinh độ quá 180 độ
        if(kd1 > 180) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Error in Long !");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        } kd1 = kd1 * HDC_tenKD; //lấy dấu
        //triết quang
        hstq=NhanDL(edHSTQ);
        // The weight must lie in 0 to 1 inclusive; an empty field becomes 0 and passes.
        if (hstq<0 || hstq > 1){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Weight of the errors ?");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();
            return;
        }

        //  Thiên văn
        tinhTV.HIEUDOCAO3(ac1, ac2, ac3, dh1/60, dh2/60, dh3/60,vd1,kd1,hstq);
        // HIEUDOCAO3 received the intercepts divided by 60, which turns miles into degrees because
        // one nautical mile is one minute of arc (6 nm becomes 0.1°); its fix is kept in vdf and
        // kdf for the camera and the markers.
        vdf = tinhTV.VD_hdc; kdf = tinhTV.KD_hdc;
        VD2 = tinh.ToStringLatDB(tinhTV.VD_hdc);
        KD2 = tinh.ToStringLongDB(tinhTV.KD_hdc);

        // Made visible only after every check and after the field rewrites, so no watcher hides it
        // again during this run.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.requestFocus();
        String vChuoi= getString(R.string.THIENVAN_TOADOQS);
        tvKQ.setText(vChuoi + "\n" + VD2+ " ; " + KD2 );
        // Cleared again so the map shows only this run's drawings.
        map.clear();
        //Vẽ 3 đường Azimuth
        //1
        tinh.vitricuoi(vd1,kd1,15.0,ac1);
        aC1_vd = tinh.POS2lat;
        aC1_kd = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd1,kd1),
                new LatLng(aC1_vd, aC1_kd))
                .width(2).color(Color.BLUE).geodesic(true));
            //việc 2
        double vdv;
        double kdv;
        // hướng hai đầu của đường vị trí
        double goc1;
        double goc2;
        double vd2, kd2, vd3, kd3;
        // A positive intercept moves dh1 miles toward the body along ac1; zero or negative moves
        // |dh1| miles along tinh.azimuth_reverse(ac1), so 0 lands on the DR position. The position
        // line is at right angles to that bearing: ac1 = 30 and dh1 = 5 give a point 5 miles out
        // on 030, with line ends on bearings 120 and -60 after tinh.handle_angle.
        if (dh1>0){
            tinh.vitricuoi(vd1,kd1,dh1,ac1);
            vdv = tinh.POS2lat;
            kdv = tinh.POS2long;
            goc1 = tinh.handle_angle(ac1+90);
            goc2 = tinh.handle_angle(ac1-90);
        }
        else {
            tinh.vitricuoi(vd1,kd1,Math.abs(dh1),tinh.azimuth_reverse(ac1));
            vdv = tinh.POS2lat;
            kdv = tinh.POS2long;
            goc1 = tinh.handle_angle(tinh.azimuth_reverse(ac1)+90);
            goc2 = tinh.handle_angle(tinh.azimuth_reverse(ac1)-90);
        }
        // Blue intercept segment from the DR position to the intercept point vdv, kdv.
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd1,kd1),
                new LatLng(vdv, kdv))
                .width(2).color(Color.BLUE).geodesic(true));
        //việc 3
        tinh.vitricuoi(vdv,kdv,15.0,goc1);
        // Each end of the position line is 15 miles from the intercept point, so the drawn line is
        // 30 miles long; vd2, kd2, vd3 and kd3 are reused for every observation.
        vd2 = tinh.POS2lat;
        kd2 = tinh.POS2long;
        tinh.vitricuoi(vdv,kdv,15.0,goc2);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
        LatLng po1 = new LatLng(vd2, kd2);
        LatLng po2 = new LatLng(vd3, kd3);
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd2,kd2),
                new LatLng(vd3, kd3))
                .width(3).color(Color.BLACK).geodesic(true));
        //2
        tinh.vitricuoi(vd1,kd1,15.0,ac2);
        // The second observation repeats the same three drawings with ac2 and dh2.
        aC2_vd = tinh.POS2lat;
        aC2_kd = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd1,kd1),
                new LatLng(aC2_vd, aC2_kd))
                .width(2).color(Color.BLUE).geodesic(true));
        //việc 2
        if (dh2>0){
            tinh.vitricuoi(vd1,kd1,dh2,ac2);
            vdv = tinh.POS2lat;
            kdv = tinh.POS2long;
            goc1 = tinh.handle_angle(ac2+90);
            goc2 = tinh.handle_angle(ac2-90);
        }
        else {
            tinh.vitricuoi(vd1,kd1,Math.abs(dh2),tinh.azimuth_reverse(ac2));
            vdv = tinh.POS2lat;
            kdv = tinh.POS2long;
            goc1 = tinh.handle_angle(tinh.azimuth_reverse(ac2)+90);
            goc2 = tinh.handle_angle(tinh.azimuth_reverse(ac2)-90);
        }
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd1,kd1),
                new LatLng(vdv, kdv))
                .width(2).color(Color.BLUE).geodesic(true));
        //việc 3
        tinh.vitricuoi(vdv,kdv,15.0,goc1);
        vd2 = tinh.POS2lat;
        kd2 = tinh.POS2long;
        tinh.vitricuoi(vdv,kdv,15.0,goc2);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd2,kd2),
                new LatLng(vd3, kd3))
                .width(3).color(Color.BLACK).geodesic(true));
        LatLng pt1 = new LatLng(vd2, kd2);
        LatLng pt2 = new LatLng(vd3, kd3);
        //3
        tinh.vitricuoi(vd1,kd1,15.0,ac3);
        // The third observation repeats them with ac3 and dh3.
        aC3_vd = tinh.POS2lat;
        aC3_kd = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd1,kd1),
                new LatLng(aC3_vd, aC3_kd))
                .width(2).color(Color.BLUE).geodesic(true));
        //việc 2
        if (dh3>0){
            tinh.vitricuoi(vd1,kd1,dh3,ac3);
            vdv = tinh.POS2lat;
            kdv = tinh.POS2long;
            goc1 = tinh.handle_angle(ac3+90);
            goc2 = tinh.handle_angle(ac3-90);
        }
        else {
            tinh.vitricuoi(vd1,kd1,Math.abs(dh3),tinh.azimuth_reverse(ac3));
            vdv = tinh.POS2lat;
            kdv = tinh.POS2long;
            goc1 = tinh.handle_angle(tinh.azimuth_reverse(ac3)+90);
            goc2 = tinh.handle_angle(tinh.azimuth_reverse(ac3)-90);
        }
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd1,kd1),
                new LatLng(vdv, kdv))
                .width(2).color(Color.BLUE).geodesic(true));
        //việc 3
        tinh.vitricuoi(vdv,kdv,15.0,goc1);
        vd2 = tinh.POS2lat;
        kd2 = tinh.POS2long;
        tinh.vitricuoi(vdv,kdv,15.0,goc2);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd2,kd2),
                new LatLng(vd3, kd3))
                .width(3).color(Color.BLACK).geodesic(true));

        // tam giác sai số từ giao điểm từng cặp đường vị trí
        tv.HIEUDOCAO(ac1,ac2,dh1,dh2,vd1,kd1);
        // Each tv.HIEUDOCAO call takes one pair of azimuths and intercepts, passed in miles rather
        // than divided by 60, from the same DR position. The pairs are 1-2, 1-3 and 2-3, and
        // VD_hdc and KD_hdc are read right after each call because the same tv is reused.
        double pt7x = tv.VD_hdc;
        double pt7y = tv.KD_hdc;
        tv.HIEUDOCAO(ac1,ac3,dh1,dh3,vd1,kd1);
        double pt8x = tv.VD_hdc;
        double pt8y = tv.KD_hdc;
        tv.HIEUDOCAO(ac2,ac3,dh2,dh3,vd1,kd1);
        double pt9x = tv.VD_hdc;
        double pt9y = tv.KD_hdc;
        // Three thick black segments join the crossings into a triangle; the closer the three
        // position lines come to one point, the smaller it is.
        map.addPolyline(new PolylineOptions().add(
                new LatLng(pt7x,pt7y),
                new LatLng(pt8x, pt8y))
                .width(7).color(Color.BLACK).geodesic(true));
        map.addPolyline(new PolylineOptions().add(
                new LatLng(pt7x,pt7y),
                new LatLng(pt9x, pt9y))
                .width(7).color(Color.BLACK).geodesic(true));
        map.addPolyline(new PolylineOptions().add(
                new LatLng(pt8x,pt8y),
                new LatLng(pt9x, pt9y))
                .width(7).color(Color.BLACK).geodesic(true));


        //vẽ vị trí tàu ban đầu, điểm quan sát, và 3 đường Azimuth
        vtCamera = new LatLng(vdf,kdf);
        // The azimuth markers sit at the 15-mile ends of the azimuth lines, with titles showing
        // the normalised bearings.
        vtAC1 = new LatLng(aC1_vd,aC1_kd);
        vtAC2 = new LatLng(aC2_vd,aC2_kd);
        vtAC3 = new LatLng(aC3_vd,aC3_kd);
        // The DR position and the fix get different icons, both anchored at their centre so the
        // icon sits on the coordinate.
        map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position))
                .title(getString(R.string.lblTOADODAUtv))
                .snippet(tinh.ToStringLatDB(vd1)+" ; "+tinh.ToStringLongDB(kd1))
                .position(new LatLng(vd1,kd1)))
                .setAnchor(0.5f,0.5f);
        //Toạ độ vị trí quan sát
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position_2))
                .title(getString(R.string.THIENVAN_TOADOQS))
                .snippet(tinh.ToStringLatDB(vdf)+" ; "+tinh.ToStringLongDB(kdf))
                .position(vtCamera)); marker.setAnchor(0.5f,0.5f);
        //azimuth
        Marker marker1 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.azimuth))
                .title("1st Azimuth " + ac1 + "º")
                .position(vtAC1)); marker1.setAnchor(0.5f,0.5f);
        //azimuth
        Marker marker2 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.azimuth))
                .title("2nd Azimuth " + ac2 + "º")
                .position(vtAC2)); marker2.setAnchor(0.5f,0.5f);
        //azimuth
        Marker marker3 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.azimuth))
                .title("3rd Azimuth " + ac3 + "º")
                .position(vtAC3)); marker3.setAnchor(0.5f,0.5f);
        // marker is kept in a field so the centre menu item can reopen this info window later.
        marker.showInfoWindow();
        // The first view zooms to level 11 on the fix; recentring from the menu keeps whatever
        // zoom the user has set.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera,11));
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // map is stored before the button is wired, so every loadmap started by the button has a
        // map to draw on.
        map = googleMap;

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tieptuc is false the button starts ws and then leaves this screen through
                // onBackPressed instead of calculating.
                if (tieptuc == false){
                    Intent vIntent = new Intent(hieudocao3.this, ws.class);
                    startActivity(vIntent);
                    onBackPressed();
                }
                else
                    loadmap();
             }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // menu_hdc supplies the map type, centre and clear items handled below.
        menuInflater.inflate(R.menu.menu_hdc, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.hdcMAP_normal:
                // The map type items use map directly, so they expect onMapReady to have run.
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.hdcMAP_hybrid:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.hdcMAP_satellite:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.hdcMAP_terrain:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.hdcMAP_center:
                // markerA is removed here if it is set.
                if(markerA != null)
                    markerA.remove();

                // Before the first calculation, vtCamera and marker are both null, so centring
                // does nothing.
                if (vtCamera == null || marker == null)
                    break;
                // Animates back to the fix at the current zoom rather than the zoom of 11 used by
                // loadmap.
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
                        vtCamera,
                        map.getCameraPosition().zoom);
                map.animateCamera(update);
                marker.showInfoWindow();
                break;
            case R.id.hdc_clearmap:
                // Removes every drawing but keeps vtCamera and marker, so a later centre still
                // moves the camera to the last fix.
                map.clear();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
