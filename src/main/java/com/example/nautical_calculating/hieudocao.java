/*
 * Takes a starting position, two azimuths and two intercepts, computes a fix and draws the
 * construction on a Google map. The latitude and longitude are entered as degrees, minutes and
 * seconds, with N/S and E/W chosen on spinners. Input flows from the ten EditText boxes through
 * NhanDL into loadmap. loadmap validates the values, turns them into signed decimal degrees,
 * passes them to tinhTV.HIEUDOCAO, then writes the result text and draws lines and markers. The
 * calculate button is wired only in onMapReady. A text watcher on every box clears the result and
 * the map on any change, and a change to either intercept box sets tieptuc false, so the next
 * calculate press opens ws and leaves this screen instead of computing.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class hieudocao extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * AC1/AC2 take the two azimuths and DH1/DH2 the two intercepts. The VD and KD triples take the
     * starting latitude and longitude as degrees, minutes and seconds, and loadmap reads all ten
     * boxes through NhanDL.
     */
    EditText edAC1, edAC2, edDH1, edDH2, edVDdo, edVDph, edVDgi, edKDdo, edKDph, edKDgi;
    /**
     * vdDT and kdDT end up as the starting position in signed decimal degrees, after the spinner
     * signs are applied; the other fields hold the raw numbers read from the boxes.
     */
    double dh1, dh2, ac1, ac2, VDdo, VDph, VDgi, KDdo, KDph, KDgi, vdDT, kdDT  ;
    TextView tvLOP1, tvLOP2, tvKQ;
    /**
     * map stays null until onMapReady, and the spinner listeners test for that before redrawing.
     * marker keeps the fix marker from the last drawing so the center menu item can reopen its
     * info window.
     */
    GoogleMap map;               Marker marker, markerA;
    private int vWidth, vHeight;
    ImageButton imageButtonTinh, imageButtonReset;
    String[] arrVD = {"N", "S"};            Spinner spinVD;


    String[] arrKD = {"E", "W"};            Spinner spinKD;
    int HDC_tenVD = 0,  HDC_tenKD = 0;  //lan luot la bien dau cua vi do (N = 1, S = -1) va kinh do (E = 1, W = -1)
    Tv tinhTV = new Tv();
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * End points of the two fixed-length blue azimuth lines, copied out of tinh.POS2lat/POS2long
     * right after each vitricuoi call, before the next call overwrites them.
     */
    double aC1_vd, aC1_kd, aC2_vd, aC2_kd;
    /**
     * vtCamera is the last computed fix; the center menu item returns to it, and it stays set
     * after reset or clear.
     */
    LatLng vtCamera, vtAC1,vtAC2;
    TinhToan tinh = new TinhToan();
    /**
     * Last fix from tinhTV, used for the black lines, the fix marker and the camera; reset puts
     * vdf back to -1.
     */
    double vdf = -1, kdf = -1;
    String str_vdf, str_kdf;
    /**
     * Reset empties both intercept boxes through their watchers, so it sets this false just as
     * typing does; nothing in this class sets it back to true.
     */
    boolean tieptuc = true;  // bi dat false khi mot trong hai o hieu do cao bi sua

    /**
     * The context returned by LocaleHelper.onAttach becomes the activity's base, so every
     * getString and layout lookup below goes through it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * The map is only requested here and arrives later in onMapReady, so map is still null when
     * the spinners first report a selection, and those callbacks then skip loadmap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hieudocao);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeTV22));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        vHeight = metrics.heightPixels;
        vWidth = metrics.widthPixels -5;
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.hieudocao_map);
        mapFragment.getMapAsync(this);

        edVDdo = (EditText) findViewById(R.id.editTextHDC_VDdo);
        edVDph = (EditText) findViewById(R.id.editTextHDC_VDph);
        edVDgi = (EditText) findViewById(R.id.editTextHDC_VDgi);
        edKDdo = (EditText) findViewById(R.id.editTextHDC_KDdo);
        edKDph = (EditText) findViewById(R.id.editTextHDC_KDph);
        edKDgi = (EditText) findViewById(R.id.editTextHDC_KDgi);
        edAC1 = (EditText) findViewById(R.id.editTextHDC_AC1);
        edAC2 = (EditText) findViewById(R.id.editTextHDC_AC2);
        edDH1 = (EditText) findViewById(R.id.editTextHDC_dH1);
        edDH2 = (EditText) findViewById(R.id.editTextHDC_dH2);

        tvLOP1 = (TextView) findViewById(R.id.tvLOP1); //dat ten cho duong de do goc phuong vi
        tvLOP1.setText( getString(R.string.lblPHUONGVItv)+", "+
                        getString(R.string.lbltvHIEUDOCAOa));

        tvLOP2 = (TextView) findViewById(R.id.tvLOP2);//dat ten cho duong de do hieu do cao
        tvLOP2.setText( getString(R.string.lblPHUONGVItv)+", "+
                getString(R.string.lbltvHIEUDOCAOa));

        tvKQ = (TextView) findViewById(R.id.textViewHDC_KQ);
         imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonHDC_calc);
         imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonHDC_reset);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);


        spinVD = (Spinner) findViewById(R.id.spinHDC_VD);
        spinKD = (Spinner) findViewById(R.id.spinHDC_KD);


        edAC1.setSelectAllOnFocus(true);     edAC2.setSelectAllOnFocus(true);
        edDH1.setSelectAllOnFocus(true);     edDH2.setSelectAllOnFocus(true);
        edVDdo.setSelectAllOnFocus(true);     edVDph.setSelectAllOnFocus(true);     edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);     edKDph.setSelectAllOnFocus(true);     edKDgi.setSelectAllOnFocus(true);

        // Must run after every box has been looked up, because xoaDLa builds its array from these
        // fields and would otherwise add listeners to null references.
        xoaDLa();


        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        // row0 = "N", row1 = "S"
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(arrayAdapter);
        spinVD.setSelection(0);
        // Set directly rather than left to the listener, so the sign is already 1 before any
        // selection callback has run.
        HDC_tenVD = 1; // vi gia tri o row0 la Bac, nen HDC_tenVD = 1
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 switch (position) {
                                                     case 0:
                                                         HDC_tenVD = 1;
                                                         break;
                                                     case 1:
                                                         HDC_tenVD = -1;
                                                         break;
                                                 } //end switch
                                                 // Once the map is ready, changing a hemisphere recalculates at
                                                 // once, so the new sign takes effect without pressing calculate.
                                                 if (map != null) loadmap();
                                             }

                                                 @Override
                                                 public void onNothingSelected (AdapterView < ? > parent){
                                                 // With no row selected the sign becomes 0, and
                                                 // loadmap would then multiply the latitude down to
                                                 // 0.
                                                 HDC_tenVD = 0;
                                             }
                                             }
        );

        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(arrayAdapter2);
        spinKD.setSelection(0);
        HDC_tenKD = 1; // vi gia tri o row0 la East, nen HDC_tenKD = 1
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 switch (position) {
                                                     case 0:
                                                         HDC_tenKD = 1;
                                                         break;
                                                     case 1:
                                                         HDC_tenKD = -1;
                                                         break;
                                                 } //end switch
                                                 // As with the latitude spinner, the new E/W sign
                                                 // redraws at once when the map exists. This path
                                                 // does not go through the tieptuc check that the
                                                 // calculate button makes.
                                                 if (map != null) loadmap();
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                                 // A sign of 0 would turn any longitude into 0 in
                                                 // loadmap.
                                                 HDC_tenKD = 0;
                                             }
                                         }
        );


        // Every setText("") below goes through that box's watcher, so each one again clears tvKQ
        // and the map, and the two intercept boxes set tieptuc false.
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    edKDgi.setText("");   edKDph.setText("");   edKDdo.setText("");
                    edVDgi.setText("");   edVDph.setText("");   edVDdo.setText("");
                        edAC1.setText("");  edAC2.setText("");
                        edDH1.setText("");  edDH2.setText("");
                // Only the drawing and the result text are cleared here; vtCamera and marker keep
                // the values from the last calculation.
                vdf = -1;   if (map != null) map.clear();   tvKQ.setText("");

            }
        });



    }

    /**
     * Reads one box as a double. An empty box, or text that is not a number, is written back as
     * "0" and counts as 0, and that write fires the box's watcher. The intercept boxes are checked
     * with isNumber before this is called.
     */
    private double NhanDL(EditText edDL) {
        double  vaiso;
        if (edDL.getText().toString().isEmpty()) {
            edDL.setText("0");
            vaiso = 0;
        } else {
            vaiso = tinh.NhanDLv(edDL);
        }
        return vaiso;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Adds one watcher to each of the ten boxes. Any text change, whether typed or set by code,
     * empties tvKQ and clears the map. Because of this, loadmap writes its result only after all
     * its NhanDL reads are done.
     */
    private void xoaDLa() {
        EditText arrEd[] = {edDH1, edDH2,
                edAC1, edAC2,
                edKDdo, edKDph, edKDgi,
                edVDdo, edVDph, edVDgi
        };
        for (EditText edt : arrEd) {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvKQ.setText("");
                    if (map != null) map.clear();
                    // edt is the loop variable captured by each watcher. Comparing it by identity
                    // with arrEd[0] and arrEd[1] picks out edDH1 and edDH2.
                    if (edt == arrEd[0]|| edt == arrEd[1])
                        tieptuc = false;
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }
    /**
     * Runs the whole calculation: read the azimuths, check and read the intercepts, build the
     * signed start position, call tinhTV.HIEUDOCAO, then redraw. Each failed check shows an OK
     * dialog and returns before the result text or the map is touched.
     */
    private  void loadmap()
    {
        // The azimuths get no range check; an empty box becomes 0 and is drawn as an azimuth of 0.
        ac1 = NhanDL(edAC1);    ac2 = NhanDL(edAC2);
        // The raw text is tested with tinh.isNumber before NhanDL, so a bad intercept stops with a
        // dialog instead of being read as 0.
        if (tinh.isNumber(edDH1.getText().toString()) == false ) {
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
            dialogbuilder.setTitle("the value of intercept is invalid");
            dialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogbuilder.show();
            return;
        }
        dh1 = NhanDL(edDH1);

        if (tinh.isNumber(edDH2.getText().toString()) == false ) {
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
            dialogbuilder.setTitle("the value of intercept is invalid");
            dialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogbuilder.show();
            return;
        }
        dh2 = NhanDL(edDH2);
        // Both intercepts must lie within 25 either way, inclusive. For example, dh1 = -25 passes,
        // while 25.1 stops with a dialog.
        if (Math.abs(dh1) > 25 || Math.abs(dh2) > 25) {
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
                dialogbuilder.setTitle("There is a large error in intercept");

                dialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialogbuilder.show();
                return;
        }

        VDdo = NhanDL(edVDdo);
        VDph = NhanDL(edVDph);
        VDgi = NhanDL(edVDgi);
        // Degrees, minutes and seconds fold into decimal degrees: 10°30'36" gives 10 + 30/60 +
        // 36/3600 = 10.51. The > 90 check runs on this unsigned sum, before the hemisphere sign.
        vdDT = VDdo + VDph / 60 + VDgi / 3600;
        if (vdDT > 90) {
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
            dialogbuilder.setTitle("Error in Lat !");
            dialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogbuilder.show();
            return;
        }
        // With S selected, HDC_tenVD is -1, so 10.51 becomes -10.51.
        vdDT = vdDT * HDC_tenVD;

        KDdo = NhanDL(edKDdo);
        KDph = NhanDL(edKDph);
        KDgi = NhanDL(edKDgi);
        // Longitude folds the same way and is capped at 180 before the E/W sign. For example,
        // 106°45'0" gives 106.75, which becomes -106.75 when W is selected.
        kdDT = KDdo + KDph / 60 + KDgi / 3600;
        if (kdDT > 180) {
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
            dialogbuilder.setTitle("Error in Long !");
            dialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogbuilder.show();
            return;
        }
        kdDT = kdDT * HDC_tenKD;

        // This reads whatever POS2lat and POS2long tinh still holds from its last vitricuoi call,
        // since none has run yet in this pass. A value past 90 or 180 stops the run with a dialog
        // titled lblKetqua.
        if (Math.abs(tinh.POS2lat) > 90 || Math.abs(tinh.POS2long) > 180) {
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
            dialogbuilder.setTitle(getString(R.string.lblKetqua));

            dialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogbuilder.show();
            return;
        }
        // The fix comes back in tinhTV.VD_hdc and KD_hdc. It is copied to vdf/kdf and formatted
        // with ToStringLatDB/ToStringLongDB for the result line.
        tinhTV.HIEUDOCAO(ac1, ac2,dh1, dh2,
                vdDT,kdDT);


        vdf = tinhTV.VD_hdc;    kdf = tinhTV.KD_hdc;
        str_vdf = tinh.ToStringLatDB(tinhTV.VD_hdc);
        str_kdf = tinh.ToStringLongDB(tinhTV.KD_hdc);

        String strTocdo = getString(R.string.THIENVAN_TOADOQS); //toa do quy suoc
        // Set only after every NhanDL read, because a "0" written into an empty box fires a
        // watcher that would empty tvKQ again.
        tvKQ.setText(strTocdo+"\n" + str_vdf + " ; " + str_kdf);

        // Needed even though the watchers clear the map, since pressing calculate again without
        // editing would otherwise stack a second drawing on the first.
        map.clear();
        // vitricuoi is called with the start, a fixed distance of 15 and ac1, and leaves its end
        // point in tinh.POS2lat/POS2long. That point ends the first blue azimuth line.
        tinh.vitricuoi(vdDT, kdDT, 15, ac1);
        aC1_vd = tinh.POS2lat;
        aC1_kd = tinh.POS2long;
        map.addPolyline((new PolylineOptions())
                .add(new LatLng(vdDT, kdDT), new LatLng(aC1_vd, aC1_kd))
                .width(2)
                .color(Color.BLUE)
                .geodesic(true));

        //OUTPUT: POS2lat va POS2long
        double vDH1 = 0, kDH1 = 0;
        // A zero or positive intercept is stepped along ac1 itself. A negative one is stepped its
        // absolute length along tinh.azimuth_reverse(ac1), so for dh1 = -3 the call gets 3 and the
        // reversed azimuth.
        if (dh1 >= 0) {
            tinh.vitricuoi(vdDT, kdDT, dh1, ac1);
            vDH1 = tinh.POS2lat;
            kDH1 = tinh.POS2long;
        } else {
            tinh.vitricuoi(vdDT, kdDT, -1 * dh1, tinh.azimuth_reverse(ac1));
            vDH1 = tinh.POS2lat;
            kDH1 = tinh.POS2long;
        }
        // The red line runs from the start to the intercept point. The black line joins the fix to
        // that same point, and the second azimuth repeats the pair.
        map.addPolyline((new PolylineOptions())
                .add(new LatLng(vdDT,kdDT), new LatLng(vDH1, kDH1))
                .width(2)
                .color(Color.RED)
                .geodesic(true));
        map.addPolyline((new PolylineOptions())
                .add(new LatLng(vdf, kdf), new LatLng(vDH1, kDH1))
                .width(2)
                .color(Color.BLACK)
                .geodesic(true));

        // The second azimuth repeats the first: a 15-long blue line along ac2, then its intercept
        // point, stepped back along the reversed azimuth when dh2 is negative.
        tinh.vitricuoi(vdDT, kdDT, 15, ac2);
        aC2_vd = tinh.POS2lat;
        aC2_kd = tinh.POS2long;
        map.addPolyline((new PolylineOptions())
                .add(new LatLng(vdDT, kdDT), new LatLng(aC2_vd, aC2_kd))
                .width(2)
                .color(Color.BLUE)
                .geodesic(true));


        double vDH2 = 0, kDH2 = 0;
        if (dh2 >= 0) {
            tinh.vitricuoi(vdDT, kdDT, dh2, ac2);
            vDH2 = tinh.POS2lat;
            kDH2 = tinh.POS2long;
        } else {
            tinh.vitricuoi(vdDT, kdDT, -1 * dh2, tinh.azimuth_reverse(ac2));
            vDH2 = tinh.POS2lat;
            kDH2 = tinh.POS2long;
        }
        map.addPolyline((new PolylineOptions())
                .add(new LatLng(vdDT, kdDT), new LatLng(vDH2, kDH2))
                .width(2)
                .color(Color.RED)
                .geodesic(true));
        map.addPolyline((new PolylineOptions())
                .add(new LatLng(vdf, kdf), new LatLng(vDH2, kDH2))
                .width(2)
                .color(Color.BLACK)
                .geodesic(true));

        // Kept in fields so the center menu item can later animate back to the fix.
        vtCamera = new LatLng(vdf, kdf);
        vtAC1 = new LatLng(aC1_vd, aC1_kd);
        vtAC2 = new LatLng(aC2_vd, aC2_kd);

        // Marker at the starting position, centred on its icon by setAnchor(0.5, 0.5), with the
        // signed decimal coordinates as its snippet.
        MarkerOptions optionsD = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position))
                .title(getString(R.string.lblTOADODAUtv))
                .snippet(tinh.ToStringLatDB(vdDT) + " ; " + tinh.ToStringLongDB(kdDT))
                .position(new LatLng(vdDT, kdDT));
        Marker makerD = map.addMarker(optionsD);
        makerD.setAnchor(0.5f, 0.5f);

        MarkerOptions optionsA = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position_2))
                .title(getString(R.string.THIENVAN_TOADOQS))
                .snippet(tinh.ToStringLatDB(vdf) + " ; " + tinh.ToStringLongDB(kdf))
                .position(vtCamera);
        // The fix marker is kept in the marker field, and its info window is opened as soon as it
        // is added.
        marker = map.addMarker(optionsA);
        marker.setAnchor(0.5f, 0.5f);
        marker.showInfoWindow();


        // The azimuth markers sit at the far ends of the 15-long blue lines, titled with the
        // azimuth value and a degree sign.
        MarkerOptions options1 = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.azimuth))
                .title("1st Azimuth "+ac1+"\u00BA")
                .position(vtAC1);
        Marker marker1 = map.addMarker(options1);

        MarkerOptions options2 = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.azimuth))
                .title("2nd Azimuth "+ac2+"\u00BA")
                .position(vtAC2);
        Marker marker2 = map.addMarker(options2);

        marker1.setAnchor(0.5f, 0.5f);
        marker2.setAnchor(0.5f, 0.5f);

        marker.showInfoWindow();

        // The camera jumps to the fix, without animation, at zoom 11.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 11));
    }
    /**
     * Stores the map and only now wires the calculate button, so the button never reaches loadmap
     * with map null. When tieptuc is false, pressing it starts ws and then calls onBackPressed,
     * leaving this screen without computing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tieptuc ==  false) {
                    Intent intent = new Intent(hieudocao.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                    return;
                }
                loadmap();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hdc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Four items switch the map type. Center animates to the last fix at the current zoom and
     * reopens its info window, and does nothing before a first calculation. Clear removes the
     * drawings but leaves vtCamera and marker set.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id)
        {
            case R.id.hdcMAP_normal:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.hdcMAP_satellite:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.hdcMAP_hybrid:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.hdcMAP_terrain:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.hdcMAP_center:
                if(markerA!= null) {
                    markerA.remove();
                }
                // nothing to center on before a position has been calculated
                if (vtCamera == null || marker == null) {
                    break;
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
                map.animateCamera(cameraUpdate);
                marker.showInfoWindow();
                break;
            case R.id.hdc_clearmap:
                map.clear();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
