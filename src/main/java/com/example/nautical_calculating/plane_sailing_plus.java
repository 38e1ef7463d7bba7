/*
 * Computes an end position from a start position, a distance read from edS and an angle read from
 * edHT, and draws both points joined by a geodesic line on a Google Map. The start comes either
 * from degree, minute and second fields with N/S and E/W spinners, or from the latest
 * fused-location fix. The Type field records which source is used, and the two checkboxes switch
 * it and start or stop location updates. loadmap reads the inputs, passes them to tinh.vitricuoi,
 * reads the result back from tinh's POS2lat and POS2long fields, and redraws the markers and the
 * camera. Edits to input fields clear the map and result text through the watchers added in xoaKQ,
 * and the map arrives asynchronously in onMapReady.
 */
package com.example.nautical_calculating;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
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

public class plane_sailing_plus extends AppCompatActivity implements LocationListener, OnMapReadyCallback {
    EditText edS, edHT, edVDdo, edVDph, edVDgi, edKDdo, edKDph, edKDgi;
    String[] arrVD = {"N", "S"};
    String[] arrKD = {"E", "W"};
    ImageButton imageButtonTinh, imageButtonReset, imageButtonCenter;
    TextView tvMAP, tvCanD;
    /**
     * Sign multipliers for the start latitude and longitude: +1 for N or E, -1 for S or W, and 0
     * when a spinner reports nothing selected, which zeroes that coordinate in loadmap.
     */
    int Plane_tenVD = 0, Plane_tenKD = 0;
    Spinner spinVD, spinKD;
    Dv tinhDV = new Dv();
    TinhToan tinh = new TinhToan();
    /**
     * VD and KD hold the signed start, and VD2 and KD2 the end, in decimal degrees. loadmap
     * overwrites them on each run, and in GPS mode VD and KD are copied from the last fix just
     * before drawing.
     */
    double KD2, VD2, VD, KD;
    /**
     * Starts true. The watcher on edS sets it to false on any change to that field, including the
     * setText calls from the reset button, and no code in this class sets it back to true.
     */
    boolean tieptuc = true;
    private KeyEvent event;
    private int keyCode;
    /**
     * marker is the end point, marker2 the start point, and markerA the single point the user
     * tapped. The center actions open marker's info window, so they rely on loadmap having run
     * once.
     */
    GoogleMap map;    Marker marker, markerA, marker2;
    /**
     * End point of the last drawn result; the center button and the center menu item move the
     * camera here.
     */
    LatLng vtCamera;
    private int vWidth, vHeight;

    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * Last fix from the location callback. The initial 1000.0 lies outside any latitude or
     * longitude range and stays until the first location result arrives, so GPS mode computes from
     * it if loadmap runs before a fix.
     */
    double VDgps = 1000.0, KDgps = 1000.0;
    double latitude, longitude;
    CheckBox checkBoxGPS, checkBoxKeyboard;
    LinearLayout linearGPS, linearKeyboard;
    TextView textViewGPS;
    double Type = 0;//--1--GPS,2-- Keyboard
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    String strKD2, strVD2;

    /**
     * Gives the activity the context returned by LocaleHelper.onAttach as its base instead of
     * newBase; this runs before onCreate.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plane_sailing_plus);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV3a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        vHeight = displaymetrics.heightPixels;
        vWidth = displaymetrics.widthPixels - 5;

        tvMAP= findViewById(R.id.textMap_Plane_Sailing);
        tvCanD= findViewById(R.id.textViewCouandDir);
        String strTxt=getString(R.string.lblHUONGDI)+", "+getString(R.string.lblQUANGDUONGdv);
        tvCanD.setText(strTxt);

        // The map is delivered later through onMapReady; until then map is null and loadmap
        // returns without drawing.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.plane_sailing_map);
        mapFragment.getMapAsync(this);

        edHT = (EditText) findViewById(R.id.editTextPlane_HT);
        edS = (EditText) findViewById(R.id.editTextPlane_D);
        edVDdo = (EditText) findViewById(R.id.editTextPlane_VDdo);
        edVDph = (EditText) findViewById(R.id.editTextPlane_VDph);
        edVDgi = (EditText) findViewById(R.id.editTextPlane_VDgi);
        edKDdo = (EditText) findViewById(R.id.editTextPlane_KDdo);
        edKDph = (EditText) findViewById(R.id.editTextPlane_KDph);
        edKDgi = (EditText) findViewById(R.id.editTextPlane_KDgi);

        textViewGPS = (TextView) findViewById(R.id.tvGPSplane);
        tvMAP = (TextView) findViewById(R.id.textMap_Plane_Sailing);
        linearGPS = (LinearLayout) findViewById(R.id.lineGPS_plane);
        linearKeyboard = (LinearLayout) findViewById(R.id.lineKeyboard_Plane);
        linearGPS.setVisibility(View.GONE);
        linearKeyboard.setVisibility(View.GONE);
        checkBoxGPS = (CheckBox) findViewById(R.id.checkBox1_plane);
        checkBoxKeyboard = (CheckBox) findViewById(R.id.checkBox2_plane);
        // Checking GPS unticks the keyboard box and shows the GPS panel. Type becomes 1 and
        // updates start only when the GPS provider is enabled; otherwise a message is shown and
        // Type is set to 0. Unticking stops updates, and either way the drawn result is cleared.
        checkBoxGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBoxGPS.isChecked()) {
                    checkBoxKeyboard.setChecked(false);
                    linearKeyboard.setVisibility(View.GONE);
                    linearGPS.setVisibility(View.VISIBLE);
                    LocationManager lm = (LocationManager)getSystemService(LOCATION_SERVICE);

                    if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                    textViewGPS.setText(getString(R.string.lblTieudeDV15a_1));
                    Type=0;
                    }
                    else{
                        Type=1;
                        getLocation2();
                    }

                } else {
                    linearGPS.setVisibility(View.GONE);
                    stopLocationUpdates();
                    Type = 0;
                }
                map.clear();
                tvMAP.setText("");
            }
        });
        // Checking the keyboard box stops any location updates, sets Type to 2, and has loadmap
        // recompute at once from the typed fields. Unticking leaves Type at 0. The boxes untick
        // each other, but both can be left unticked.
        checkBoxKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBoxKeyboard.isChecked()) {
                    checkBoxGPS.setChecked(false);
                    linearGPS.setVisibility(View.GONE);
                    linearKeyboard.setVisibility(View.VISIBLE);
                    stopLocationUpdates();
                    Type = 2;
                } else {
                    linearKeyboard.setVisibility(View.GONE);
                    Type = 0;
                }
                loadmap();
            }
        });
        // setChecked does not fire the click listeners, so panel visibility and Type for the
        // default keyboard mode are set by hand here.
        checkBoxKeyboard.setChecked(true);
        linearGPS.setVisibility(View.GONE);
        linearKeyboard.setVisibility(View.VISIBLE);
        Type=2;
        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonPlane_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonPlane_reset);
        imageButtonCenter= findViewById(R.id.imagePlaneSailing_centermap);
        spinVD = (Spinner) findViewById(R.id.spinPlane_VD);
        spinKD = (Spinner) findViewById(R.id.spinPlane_KD);
        edHT.setSelectAllOnFocus(true);
        edS.setSelectAllOnFocus(true);
        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);
        xoaKQ();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(arrayAdapter);
        // Plane_tenVD is set at once to match the initial N selection, because the spinner
        // delivers onItemSelected later.
        spinVD.setSelection(0);
        Plane_tenVD = 1;
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is N (+1) and position 1 is S (-1), matching arrVD. Each change
                // recomputes through loadmap.
                switch (position) {
                    case 0:
                        Plane_tenVD = 1;
                        break;
                    case 1:
                        Plane_tenVD = -1;
                        break;
                }
                loadmap();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Plane_tenVD = 0;
            }
        });
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(arrayAdapter);
        spinKD.setSelection(0);
        Plane_tenKD = 1;
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is E (+1) and position 1 is W (-1), matching arrKD.
                switch (position) {
                    case 0:
                        Plane_tenKD = 1;
                        break;
                    case 1:
                        Plane_tenKD = -1;
                        break;
                }
                loadmap();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Plane_tenKD = 0;
            }

        });
        // Emptying each field fires its watcher, so the result text and map are cleared, and
        // through edS tieptuc also becomes false.
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    edKDgi.setText("");
                                                    edKDph.setText("");
                                                    edKDdo.setText("");
                                                    edVDgi.setText("");
                                                    edVDph.setText("");
                                                    edVDdo.setText("");
                                                    edS.setText("");
                                                    edHT.setText("");
                                                    map.clear();
                                                    tvMAP.setText("");
                                                }
                                            }
        );
        // Calculation happens only inside loadmap; the spinners and the keyboard checkbox call it
        // as well.
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   loadmap();
                                               }
                                           }
        );
        // Removes any tapped marker, then animates back to the last end point at the current zoom
        // and reopens the end marker's info window. Both steps need a prior loadmap to have set
        // vtCamera and marker.
        imageButtonCenter .setOnClickListener(view -> {
            if (markerA != null) {
                markerA.remove();
            }
            CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
            map.animateCamera(camera);
            marker.showInfoWindow();});

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }

    //EnD OnCreate
    public void loadmap() {

        // When tieptuc is false, the calculation is skipped and ws is opened instead. This check
        // comes before the map check, so ws opens even when the map is not ready.
        if (!tieptuc) {
            Intent i = new Intent(plane_sailing_plus.this, ws.class);
            startActivity(i);
            return;
        }
        if (map == null) return;
        // Clearing first means each run redraws from scratch, and it also removes the tapped
        // marker from the map.
        map.clear();
        // GPS mode uses the last fix in VDgps and KDgps as the start, so only the angle and
        // distance fields are read.
        if (Type==1) {
            double HT = NhanDL(edHT);
            // Values above 360 are wrapped and written back: 725 becomes 725 % 360 = 5.0, and the
            // field shows "5.0". Exactly 360 and negative values pass unchanged.
            if (HT > 360.0) {
                HT = HT % 360;
                edHT.setText("" + HT);
            }
            double S = NhanDL(edS);
            // vitricuoi leaves its results in tinh's fields, which are read straight after. A
            // latitude beyond ±90 or a longitude beyond ±180 there stops the run with a dialog
            // titled by lblKetqua.
            tinh.vitricuoi(VDgps, KDgps, S, HT);
            if (Math.abs(tinh.POS2lat) > 90 || Math.abs(tinh.POS2long) > 180) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(plane_sailing_plus.this);
                alertDialog.setTitle(getString(R.string.lblKetqua));
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return;
            }
            else{
                VD2=tinh.POS2lat;
                KD2=tinh.POS2long;
                // Only the formatted end position is kept; GPS mode writes no result text to
                // tvMAP.
                strVD2=tinh.ToStringLatDB(VD2);
                strKD2=tinh.ToStringLongDB(KD2);
            }
        }
        else if (Type==2) {
            double HT = NhanDL(edHT);
            if (HT > 360.0) {
                HT = HT % 360;
                edHT.setText("" + HT);
            }
            double S = NhanDL(edS);
            // Degrees, minutes and seconds are summed into decimal degrees: 10, 30 and 36 give 10
            // + 30/60 + 36/3600 = 10.51. Empty fields become 0 through NhanDL.
            VD = NhanDL(edVDdo) + NhanDL(edVDph) / 60.0 + NhanDL(edVDgi) / 3600.0;
            // The range is checked on the unsigned sum, before the N/S sign is applied, so 90
            // itself is accepted.
            if (VD > 90) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(plane_sailing_plus.this);
                alertDialog.setTitle("Error in Lat !");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return;
            }
            // Plane_tenVD turns the magnitude into a signed latitude; with S selected, the example
            // above becomes -10.51.
            VD = VD * Plane_tenVD;
            KD = (NhanDL(edKDdo) + NhanDL(edKDph) / 60.0 + NhanDL(edKDgi) / 3600.0);
            // Longitude is checked against 180 in the same way, before the E/W sign is applied.
            if (KD > 180) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(plane_sailing_plus.this);
                alertDialog.setTitle("Error in Long !");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return;
            }
            KD = KD * Plane_tenKD;
            tinh.vitricuoi(VD, KD, S, HT);
            if (Math.abs(tinh.POS2lat) > 90 || Math.abs(tinh.POS2long) > 180) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(plane_sailing_plus.this);
                alertDialog.setTitle(getString(R.string.lblKetqua));
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return;
            }
            else{
                VD2=tinh.POS2lat;
                KD2=tinh.POS2long;
                strVD2=tinh.ToStringLatDB(VD2);
                strKD2=tinh.ToStringLongDB(KD2);
                // Besides the end position, the text shows tinh.POSlatTB and tinh.POScldt, which
                // vitricuoi also leaves behind. POScldt goes through LAMTRON with 100 and gets the
                // unit string appended.
                String VDTBstr=tinh.ToStringLatDB(tinh.POSlatTB);
                String KDdtstr=tinh.LAMTRON(tinh.POScldt, 100)+" "+getString(R.string._HAILY);

                String strTinhtoan=getString(R.string.lblTOADOCUOIdv)+": \n";
                strTinhtoan+=strVD2+" ; "+strKD2+"\n";
                strTinhtoan+=getString(R.string.lblDV_VidoTB)+" "+VDTBstr+"\n";
                strTinhtoan+=getString(R.string.lblDV_CulydongtayA)+" "+KDdtstr;
                tvMAP.setText(strTinhtoan);
            }
        }
        else{
            // Type 0 is the case where neither checkbox is set, or GPS could not start.
            Toast.makeText(plane_sailing_plus.this, getString(R.string.lblKetqua), Toast.LENGTH_LONG).show();
        }
        // The GPS branch never sets VD and KD, so the start used for drawing is copied from the
        // fix here.
        if(Type==1){
            VD=VDgps;
            KD=KDgps;
        }
        vtCamera = new LatLng(VD2, KD2);
        LatLng latLng = new LatLng(VD, KD);
        LatLng latLng2 = new LatLng(VD2, KD2);
        String VDstr = tinh.ToStringLatDB(VD);
        String KDstr = tinh.ToStringLongDB(KD);
        marker2 = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                .title(getString(R.string.lblTOADODAUdv)).snippet(VDstr + " ; " + KDstr).position(latLng));
        // Anchoring at 0.5, 0.5 places the point under the centre of the icon instead of its
        // bottom edge.
        marker2.setAnchor(0.5f, 0.5f);
        marker2.showInfoWindow();
        // The camera jumps to the end point at zoom 11 first. The animateCamera call below reads
        // the current zoom, so it keeps 11.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 11));
//----------vẽ vi tri cuoi tau A
        marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position)).
                title(getString(R.string.lblTOADOCUOIdv)).snippet(strVD2 + " ; " + strKD2).position(latLng2));
        marker.setAnchor(0.5f, 0.5f);
        // Google Maps shows one info window at a time, so this call leaves the end marker's window
        // open in place of the start marker's.
        marker.showInfoWindow();
        // geodesic(true) draws the line along the great circle between the two points, not as a
        // straight line on screen.
        map.addPolyline(new PolylineOptions()
                .add(new LatLng(VD, KD), new LatLng(VD2, KD2))
                .width(5)
                .color(Color.BLUE)
                .geodesic(true));
        vtCamera = new LatLng(VD2, KD2);
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
        map.animateCamera(camera);

    }
    public void getLocation2()
    {
        // Without fine location permission, no request is made: the panel shows a message and Type
        // drops to 0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            textViewGPS.setText(R.string.lblTieudeDV15a_6);
            Type=0;
            return;
        }
        textViewGPS.setText("Wait...");
        //tạo client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Requests high-accuracy fixes every 100 ms, accepting them as often as every 50 ms. They
        // are delivered on the main looper, so the callback can write to the views directly.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(100);
        locationRequest.setFastestInterval(50);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // A null result shows the same message as a disabled provider and sets Type to 0.
        // Otherwise each location in the batch overwrites VDgps and KDgps, so the last one wins,
        // and the panel shows it with its accuracy in metres.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    textViewGPS.setText(R.string.lblTieudeDV15a_1);
                    Type=0;
                    return;
                }
                //lấy location từ locationResult
                for (Location location : locationResult.getLocations()) {
                    VDgps=location.getLatitude();
                    KDgps=location.getLongitude();
                    String strVT=tinh.ToStringLatDB(location.getLatitude())+" ; "+tinh.ToStringLongDB(location.getLongitude());
                    strVT+="\n"+ getString(R.string.lblTieudeDV15b_6) +" "+ location.getAccuracy()+" m";
                    textViewGPS.setText(strVT);
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper());
    }
    @Override
    protected void onPause() {
        // Updates stop while the activity is paused, so no fix is requested in the background.
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates only if GPS mode is still active after the pause.
        if (checkBoxGPS.isChecked() && Type == 1) {
            getLocation2();
        }
    }

    private void stopLocationUpdates() {
        // fusedLocationClient is assigned before locationCallback in getLocation2, so it is set
        // whenever this check passes. Only the most recently created callback is removed.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Reads a field as a number. An empty field gets "0" written into it and yields 0.
     */
    private double NhanDL(EditText editText) {
        if (editText.getText().toString().isEmpty()) {
            editText.setText("0");
            return 0;
        } else {
            // Writing "0" into an empty field fires that field's text watcher. For edS this also
            // sets tieptuc to false, so the next loadmap call opens ws. Text that is not a number
            // counts as 0.
            try {
                return Double.parseDouble(editText.getText().toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Both this and the back key stop location updates before the screen is left.
        onBackPressed();
        stopLocationUpdates();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops updates, finishes the activity directly, and reports the key as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopLocationUpdates();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Gives each of the eight input fields a watcher that clears the result text and anything
     * drawn on the map at every change, so no stale result stays beside edited input.
     */
    private void xoaKQ() {
        EditText[] arredt = {edS, edVDdo, edVDph, edVDgi, edKDdo, edKDph, edKDgi, edHT};
        for (EditText edt : arredt) {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
                }

                @Override
                public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                    tvMAP.setText("");
                    // map can still be null here, because a field's text may change before
                    // onMapReady runs.
                    if (map != null) map.clear();
                    // Fields are compared by reference, and only edS also clears tieptuc.
                    if (edt == edS) {
                        tieptuc = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable p1) {
                }
            });

        }
    }
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Until this assignment map is null, and loadmap returns without drawing.
        map = googleMap;
        // Each tap replaces the previous tapped marker with one at the tapped point, titled with
        // its formatted latitude and longitude.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (markerA != null) {
                    markerA.remove();
                }
                String VDcham = tinh.ToStringLatDB(latLng.latitude);
                String KDcham = tinh.ToStringLongDB(latLng.longitude);
                markerA = map.addMarker(new MarkerOptions().position(latLng).title(VDcham + " ; " + KDcham));
                markerA.showInfoWindow();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_planesailing, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //When use clicks the item in action bar, respond to it, based on id of item.
        switch (item.getItemId()) {
            case R.id.Plane_normal:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.Plane_satellite:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.Plane_terrain:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.Plane_hybrid:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.Plane_clearmap:
                map.clear();
                break;
            // Unlike the center button, this jumps without animation and resets the zoom to 11; it
            // also relies on loadmap having set vtCamera and marker.
            case R.id.Plane_centermap:
                CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(vtCamera, 11);
                map.moveCamera(camera);
                marker.showInfoWindow();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Positions come through the fused-location callback in getLocation2, so this LocationListener
     * method does nothing.
     */
    @Override
    public void onLocationChanged(Location location) {

    }
}
