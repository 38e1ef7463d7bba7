/*
 * Shows a map screen with two modes, chosen by check boxes. In GPS mode it follows the device
 * through fused location updates, drawing a rotated marker and an accuracy circle and writing
 * position, accuracy, true heading, declination and magnetic field strength into a text view. In
 * keyboard mode it places a search marker at a latitude and longitude typed as degrees, minutes
 * and seconds. Accelerometer and magnetometer events keep the azimuth and strength fields current,
 * and each processed fix reads them through getData. The field Type records the active mode, and
 * location callbacks are removed on every mode change, pause or exit, then re-requested from
 * onResume or the stop check box.
 */
package com.example.nautical_calculating;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * Positions arrive through the fused LocationCallback built in getLocation2, not through the
 * LocationListener method, which is empty; the SensorEventListener side feeds heading and field
 * strength.
 */
public class offline_gps2 extends AppCompatActivity implements LocationListener, OnMapReadyCallback, SensorEventListener {
    public static final String BUNDLE = "bundle";
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";
    /**
     * Signed decimal degrees of the typed position, filled when the map button is pressed in
     * keyboard mode.
     */
    double latK,lonK;
    /**
     * Sign multipliers set by the spinners: +1 for N or E, -1 for S or W, and 0 when nothing is
     * selected.
     */
    int tenVD=0, tenKD=0;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * marker is the GPS position marker, created on the first fix and then animated; markerS is
     * the typed search marker, removed whenever an input, spinner or mode changes.
     */
    Marker marker, markerS;
    /**
     * Accuracy circle around the GPS marker; its radius is the fix accuracy in metres.
     */
    Circle circle;
    GoogleMap map;
    LinearLayout linearGPS;
    LinearLayout linearKeyboard;
    LinearLayout linearButton;
    EditText edVDdo, edVDph, edVDgi,edKDdo, edKDph, edKDgi;
    TextView textViewGPS;
    Spinner spinVD, spinKD;
    /**
     * 1000 lies outside every valid latitude and longitude, so these values stand until the first
     * fix overwrites them.
     */
    double lat=1000, lon=1000;
    String[] arrVD ={"N","S"};
    String[] arrKD ={"E","W"};
    CheckBox checkBoxGPS, checkBoxStopGPS, checkBoxKeyboard;
    TinhToan tinh = new TinhToan();
    Button btnGPS;
    /**
     * Active mode: 0 none, 1 GPS tracking, 2 typed position; onResume restarts updates only when
     * it is 1.
     */
    double Type=0;
    /**
     * True while the user has paused updates with the stop check box; it keeps onResume from
     * restarting them and a second stop from removing them again.
     */
    boolean stopUpdate=false;
    /**
     * Latest accelerometer and magnetometer vectors, the 3x3 rotation matrix built from them, and
     * the resulting orientation angles in radians.
     */
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    /**
     * azimuth is the magnetic heading in degrees, azimuthTrue adds the declination, and strength
     * is the field magnitude in microtesla, with -1 meaning no magnetometer reading yet.
     */
    private double azimuthTrue, strength = -1, azimuth;
    /**
     * -1000 marks that no declination has been computed yet; getData omits the declination line
     * while it holds.
     */
    private float declination = -1000;
    double acuracy;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Static because the static animateCircle reads it on every frame as the starting radius.
     */
    static float acuracyOLD;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Holds up to two fixes: the first fix of a pair sits at index 0, the second at index 1
     * triggers the animation, and then the list is cleared.
     */
    ArrayList<LatLng> arrVTad = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context base) { super.attachBaseContext(LocaleHelper.onAttach(base)); }
    @Override
    public boolean onSupportNavigateUp() {
        // The callback is removed before leaving so no further fix touches this screen's map or
        // views.
        if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
        startActivity(new Intent(this, ws.class));
        // After starting the ws activity, the back handling closes this one.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_gps2);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV15));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        linearGPS = findViewById(R.id.lineGPS2_latlon);
        linearKeyboard = findViewById(R.id.lineKeyboard2_latlon);
        linearButton = findViewById(R.id.LinearButton2);
        checkBoxGPS = findViewById(R.id.checkBox1_GPS2);
        checkBoxKeyboard = findViewById(R.id.checkBox2_GPS2);
        checkBoxStopGPS = findViewById(R.id.checkBox_StopGPS);
        // Stop stays disabled until the first location result arrives, which enables it inside the
        // callback of getLocation2.
        checkBoxStopGPS.setEnabled( false );
        textViewGPS = findViewById(R.id.tvGPS2location);
        btnGPS = findViewById(R.id.buttonGPS2_Map);
        btnGPS.setText("GOOGLE MAP VIEW");
        linearGPS.setVisibility(View.GONE);
        linearKeyboard.setVisibility(View.GONE);
        linearButton.setVisibility(View.GONE);

        edVDdo = (EditText) findViewById(R.id.editTextGPS2_VDdo);
        edVDph = (EditText) findViewById(R.id.editTextGPS2_VDph);
        edVDgi = (EditText) findViewById(R.id.editTextGPS2_VDgi);
        edKDdo = (EditText) findViewById(R.id.editTextGPS2_KDdo);
        edKDph = (EditText) findViewById(R.id.editTextGPS2_KDph);
        edKDgi = (EditText) findViewById(R.id.editTextGPS2_KDgi);
        spinVD = findViewById(R.id.spinGPS2_VD);
        spinKD = findViewById(R.id.spinGPS2_KD);

        // Selecting all on focus makes a typed value replace the old one instead of being appended
        // to it.
        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);

        MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.MapGPS2);
        // Map setup continues asynchronously in onMapReady once the map is available.
        mapFragment.getMapAsync(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back does the same as the up arrow: stop updates, start the ws activity, then
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
            startActivity(new Intent(this, ws.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map_type, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.MAP_hybrid:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);break;
            case R.id.MAP_nomarl:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);break;
            case R.id.MAP_satellite:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);break;
            case R.id.MAP_terrain:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLng sydney = new LatLng(0, 0);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom( sydney, 18));

        //++++++++++++ Move Marker++++++++++++++++++++++++++//
        checkBoxGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

                // GPS mode is switched on. setChecked on the other box does not fire its click
                // listener, so this branch does the cleanup for keyboard mode itself.
                if(checkBoxGPS.isChecked()){
                    checkBoxKeyboard.setChecked(false);
                    linearButton.setVisibility(View.GONE);
                    linearKeyboard.setVisibility(View.GONE);
                    linearGPS.setVisibility(View.VISIBLE);
                    // The old callback is removed before getLocation2 builds a new one, so two
                    // callbacks never deliver fixes at once.
                    if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
                    if (marker!=null){ marker.setVisible(true); }
                    if( circle!=null ){ circle.setVisible(true); }
                    // The search marker is removed, so only the GPS marker stays on the map.
                    if (markerS!=null){ markerS.remove(); }
                    // A new tracking session always starts unpaused.
                    if (checkBoxStopGPS.isChecked()){ checkBoxStopGPS.setChecked(false); stopUpdate=false; }

                    // Type is set before the request, so onResume can restart this session after a
                    // pause.
                    Type = 1;
                    getLocation2();
                }
                else{
                    // GPS mode is switched off: updates stop, and the marker and circle are hidden
                    // but kept, so switching back shows them again and animates them from where
                    // they were.
                    linearGPS.setVisibility(View.GONE);
                    linearButton.setVisibility(View.GONE);
                    if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
                    if (marker!=null){ marker.setVisible(false); }
                    if( circle!=null ){ circle.setVisible(false); }
                    stopUpdate=false;

                    Type = 0;
                }
            }
        });
        checkBoxStopGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

                if(checkBoxStopGPS.isChecked()){

                    // Does nothing when no callback exists yet or updates are already stopped, so
                    // the removal and the toast are not repeated.
                    if (locationCallback==null||stopUpdate){ return; }
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    stopUpdate=true;
                    Toast.makeText(offline_gps2.this, "Updating location has been stopped", Toast.LENGTH_LONG).show();
                }
                else{
                    // Resumes only if this box stopped updates, reusing the request and callback
                    // that getLocation2 built.
                    if (stopUpdate){
                        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper());
                        Toast.makeText(offline_gps2.this, "Updating location has been actived again", Toast.LENGTH_LONG).show();
                        stopUpdate=false;
                    }
                }
            }
        });
        checkBoxKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

                // Keyboard mode: GPS updates stop and the GPS drawings are hidden, while the
                // typed-entry panel and the map button appear.
                if(checkBoxKeyboard.isChecked()){
                    checkBoxGPS.setChecked(false);
                    linearGPS.setVisibility(View.GONE);
                    linearKeyboard.setVisibility(View.VISIBLE);
                    linearButton.setVisibility(View.VISIBLE);
                    Type = 2;

                    if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
                    if (marker!=null){ marker.setVisible(false); }
                    if( circle!=null ){ circle.setVisible(false); }
                }
                else{
                    // Leaving keyboard mode removes the search marker and clears the mode.
                    linearKeyboard.setVisibility(View.GONE);
                    linearButton.setVisibility(View.GONE);
                    if (markerS!=null){ markerS.remove(); }
                    Type = 0;
                }
            }
        });

        /*******VD *********/
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        // The latitude spinner offers N and S; tenVD is set to 1 here as well as in the listener,
        // so the sign is defined before any selection event.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(arrayAdapter);
        spinVD.setSelection(0);
        tenVD=1;
        spinVD.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 (N) gives +1 and position 1 (S) gives -1; the search marker is
                // removed because it no longer matches the inputs.
                if ( position==0 ) {
                    tenVD = 1;
                }
                else if ( position==1 ) {
                    tenVD = -1;
                }
                if (markerS!=null){ markerS.remove(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // A zero sign would place the typed latitude on the equator.
                tenVD = 0;
            }
        });
        /*******KD *********/
        ArrayAdapter arrayAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        // Same arrangement for longitude: E gives +1 and W gives -1.
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(arrayAdapter1);
        spinKD.setSelection(0);
        tenKD=1;
        spinKD.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if ( position==0 ) {
                    tenKD = 1;
                }
                else if ( position==1 ) {
                    tenKD = -1;
                }
                if (markerS!=null){ markerS.remove(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tenKD = 0;
            }
        });
        /*******edText change *********/
        EditText[] edTextArray = {edVDdo,edVDph,edVDgi,edKDdo,edKDph,edKDgi };
        // Any edit in one of the six coordinate fields removes the search marker, so a marker
        // shown always matches the current text.
        for (int i=0;i<edTextArray.length;i++) {
            edTextArray[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (markerS!=null){ markerS.remove(); }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        btnGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only in keyboard mode; in other modes a press does nothing.
                if ( Type==2 ) {
                    if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
                    //================= Lay gia tri ===================//
                    double latDo=tinh.NhanDLv(edVDdo);
                    double latPh=tinh.NhanDLv(edVDph);
                    double latGi=tinh.NhanDLv(edVDgi);
                    // Example: 10, 30 and 36 give 10 + 30/60 + 36/3600 = 10.51 degrees.
                    latK=latDo+latPh/60+latGi/3600;
                    // The range check runs on the unsigned value, before the hemisphere sign is
                    // applied; an error shows a dialog and no marker.
                    if (latK>90) {
                        AlertDialog.Builder alertError = new AlertDialog.Builder(offline_gps2.this);
                        alertError.setTitle("Error in Lat !");
                        alertError.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        alertError.show();
                        return;
                    }
                    // With S selected, 10.51 becomes -10.51.
                    latK =latK*tenVD;
                    double lonDo=tinh.NhanDLv(edKDdo);
                    double lonPh=tinh.NhanDLv(edKDph);
                    double lonGi=tinh.NhanDLv(edKDgi);
                    // Example: 106, 45 and 0 give 106.75, which becomes -106.75 with W selected.
                    lonK=lonDo+lonPh/60+lonGi/3600;
                    if (lonK>180) {
                        AlertDialog.Builder alertError = new AlertDialog.Builder(offline_gps2.this);
                        alertError.setTitle("Error in Long !");
                        alertError.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        alertError.show();
                        return;
                    }

                    lonK=lonK*tenKD;
                    //================= Hien thi ================//
                    LatLng location = new LatLng(latK, lonK);
                    // Each press adds a new marker, and markerS refers to the latest one; the
                    // snippet shows the signed values formatted by tinh.
                    markerS = map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_nut_search))
                            .title(getString(R.string.lblTieudeDV15b_5))
                            .snippet(tinh.ToStringLatDB(latK)
                                    +" ; "
                                    +tinh.ToStringLongDB(lonK)
                            )
                            .position(location));
                    // Centres the icon on the point instead of the default bottom-centre anchor.
                    markerS.setAnchor(0.5f, 0.5f);
                    markerS.showInfoWindow();
                    // Pans to the typed point and keeps the current zoom.
                    CameraUpdate cul = CameraUpdateFactory.newLatLngZoom(location, map.getCameraPosition().zoom);
                    map.animateCamera(cul);
                }
            }
        });
    }
    /**
     * Builds the accuracy circle centred on latLng with a radius of range metres; fill and stroke
     * share a green at alpha 40 of 255, with a 2 pixel border.
     */
    public CircleOptions getCircleOptions(LatLng latLng, double range) {
        CircleOptions circleOptions = new CircleOptions();
        //  Specifying the color of the circle
        int strokeColor = Color.argb(40, 0, 255, 0);
        int fillColor = Color.argb(40, 0, 255, 0);
       //  Specifying the center of the circle
        circleOptions.center(latLng);
        //  Radius of the circle
        circleOptions.radius(range);
        //  Filling color of the circle
        circleOptions.fillColor(fillColor);
        //  Border color of the circle
        circleOptions.strokeColor(strokeColor);
        //  Border width of the circle
        circleOptions.strokeWidth(2);

        return circleOptions;
    }

    /**
     * Glides the circle from its current centre to final_position over two seconds; on each frame
     * its radius is set by circleSpan between the current acuracyOLD and range. A null circle is
     * ignored.
     */
    public static void animateCircle(LatLng final_position, Circle circle, float range) {
        if (circle != null ) {
            final LatLng startPosition = circle.getCenter();
            final LatLng endPosition = new LatLng(final_position.latitude, final_position.longitude);

            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
            // The animated fraction runs from 0 to 1, and the linear interpolator makes it advance
            // evenly in time.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1); // Ratio between 0 and 1
            valueAnimator.setDuration(2000); // duration 2 second
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        // Each frame computes a new point between the start and end positions with
                        // LatLngInterpolator.LinearFixed.
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        circle.setCenter(newPosition);
                        circle.setRadius(circleSpan(v, acuracyOLD, (float)range) );

                    } catch (Exception ex) {
                    }
                }
            });

            valueAnimator.start();
        }
    }
    /**
     * Moves the marker from its current position to final_position over two seconds, using the
     * same fraction and interpolator as animateCircle; a null marker is ignored.
     */
    public static void animateMarker(LatLng final_position, Marker marker) {
        if (marker != null ) {
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(final_position.latitude, final_position.longitude);

            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1); // Ratio between 0 and 1
            valueAnimator.setDuration(2000); // duration 2 second
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);

                    } catch (Exception ex) {
                    }
                }
            });

            valueAnimator.start();
        }
    }

    /**
     * Starts continuous high-accuracy updates about every 10 seconds, delivered on the main looper
     * so the callback can touch the map and views. Without location permission or an enabled GPS
     * provider, it writes a message and returns, leaving any earlier callback fields as they were.
     */
    public void getLocation2(){

        if (ActivityCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                textViewGPS.setText(R.string.lblTieudeDV15a_6);
            return;
        }

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gps_enabled) {
            textViewGPS.setText(getString(R.string.lblTieudeDV15a_1));
            return;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The callback handles fixes in pairs: fix 1 creates the marker, fix 2 moves it, then the
        // list empties, so fix 3 is only stored and fix 4 moves it again. After the first fix, the
        // marker moves on every second fix, about every 20 seconds.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    // Only the most recent location in the result is used.
                    Location location = locationResult.getLastLocation();
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    LatLng latLng = new LatLng(lat, lon);
                    arrVTad.add(latLng);
                     // Lan dau timm

                    if(marker==null&&arrVTad.size()>0){
                        getData(location);
                        CameraUpdate cul = CameraUpdateFactory.newLatLngZoom(arrVTad.get(0), map.getCameraPosition().zoom);
                        map.animateCamera(cul);
                        // Flat, so the rotation by azimuthTrue turns the icon relative to the map
                        // and not the screen.
                        marker = map.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_nut))
                                .title(getString(R.string.lblTieudeDV15b_4))
                                .snippet(location.getLatitude()+" ; "+location.getLongitude())
                                .flat(true)
                                .position(arrVTad.get(0)));
                        marker.setAnchor(0.5f, 0.5f);
                        marker.setRotation((float) azimuthTrue );

                        circle = map.addCircle(getCircleOptions(marker.getPosition(), acuracy ));
                        // Records the starting radius that the next circle animation reads.
                        acuracyOLD =(float)acuracy;
                    }
                     // This check also runs right after the first-fix branch, but with only one
                     // stored fix it is skipped.
                     if ( marker!=null&&arrVTad.size()>=2 )
                     {
                        getData(location);
                        CameraUpdate cul = CameraUpdateFactory.newLatLngZoom(arrVTad.get(1), map.getCameraPosition().zoom);
                        map.animateCamera(cul);
                        animateMarker(arrVTad.get(1),marker);
                        marker.setRotation((float) azimuthTrue );
                       
                        animateCircle(arrVTad.get(1),circle,(float)acuracy);
                        acuracyOLD =(float)acuracy;
                        arrVTad.clear();
                     }
                     // The first result of any kind enables the stop box.
                     checkBoxStopGPS.setEnabled( true );
                }
                else { textViewGPS.setText(R.string.lblTieudeDV15a_1); }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper());
    }

    /**
     * Computes the magnetic declination at the fix's latitude, longitude, altitude and the current
     * time, then adds it to the magnetic azimuth. Example: azimuth 90 and declination -1.5 give
     * 88.5 before tinh.handle_angle. A failure here leaves declination at -1000 or its last value.
     */
    public void calc_declination(Location location) {
        GeomagneticField field = new GeomagneticField(
            (float)location.getLatitude(),
            (float)location.getLongitude(),
            (float)location.getAltitude(),
            System.currentTimeMillis()
        );

        declination = field.getDeclination();
        azimuthTrue = tinh.handle_angle(azimuth + declination);
    }

    private void getData(Location location) {
        // A failure in the declination step is ignored, so the text is still shown, with the last
        // heading values.
        try { calc_declination(location); } catch (Exception e) { }

        String str_declination = "";
        if (declination != -1000) {
            str_declination = getString(R.string.lblTieudeDV15a_14)+
                " " +
                tinh.LAMTRON(declination,10) +
                "\u00BA " +
                "\n";
        }

        // acuracy is stored here; the marker and circle code in the callback reads it right after
        // this call.
        acuracy = location.getAccuracy();
        String str_acuracy = getString(R.string.lblTieudeDV15b_6) +
            " " +
            location.getAccuracy() +
            " " +
            "m";

        // Uses the fields lat and lon, which the callback sets before calling getData.
        String str_minA = tinh.ToStringLatDB(lat) +
            " ; "+
            tinh.ToStringLongDB(lon) +
            "\n";

        String str_azimuth =
            getString(R.string.lblTieudeDV15a_13)+
            " " +
            tinh.LAMTRON(azimuthTrue,10 )+ "\u00BA " +
            "\n";

        String str_strength =
            getString(R.string.lblTieudeDV15a_12) +
            " " +
            strength +
            " " +
            "\u00B5T";

        // A strength of -1 means no magnetometer event has arrived. The fallback texts then
        // replace heading and strength, and the declination line is left out.
        if (azimuth == -1 || strength == -1) {
            str_azimuth = getString(R.string.lblTieudeDV15a_13)+" : " +
                getString(R.string.lblTieudeDV15a_13a)+
                "\n";

            str_strength = getString(R.string.lblTieudeDV15a_12a);
        }
        if ( azimuth == -1 || strength == -1 ){
            textViewGPS.setText(
                str_minA +
                str_acuracy + "\n" +
                str_azimuth +
                str_strength
            );
            return;
        }

        textViewGPS.setText(
            str_minA +
                str_acuracy + "\n" +
                str_azimuth +
                str_declination +
                str_strength
        );
    }
    // +++++++++++++ Get azimuth & get strength MAG +++++++++++++++++++++++++++++++++//

    @Override
    protected void onResume() {
        // Restarts updates only in GPS mode, when a callback exists and the user has not paused
        // them. The sensors are registered again because onPause unregisters them; a device
        // without a sensor simply skips it.
        super.onResume();
        if (Type==1 && locationCallback!=null && !stopUpdate){ fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper()); }
        Sensor mAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if(mAccelerometer!=null) {
            sensorManager.registerListener(this,mAccelerometer,SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        }
        Sensor mMagnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if(mMagnetometer!=null) {
            sensorManager.registerListener(this,mMagnetometer,SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Sensors are unregistered again at stop; onPause has normally done this already.
        sensorManager.unregisterListener(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Only the updates are removed; the request and callback objects stay, so onResume can
        // reuse them.
        if (locationCallback!=null){ fusedLocationClient.removeLocationUpdates(locationCallback); }
        sensorManager.unregisterListener(this);
    }
    @Override
    public void onLocationChanged(Location location) {  }
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Accelerometer values are copied only, because the heading is computed when magnetometer
        // values arrive and uses the latest copy.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(sensorEvent.values, 0, accelerometerReading, 0, accelerometerReading.length);
        }
        else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            //=========== Calculate Magnetometer ==============//
            if ( sensorEvent.values != null ) {
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];
                // Field magnitude from the three axes. Example: x 20, y 0, z -40 gives sqrt(400 +
                // 1600), about 44.72 microtesla.
                double strength_calc = Math.sqrt(x*x + y*y + z*z);
                strength = tinh.LAMTRON(strength_calc, 10);
            }
            //=========== Calculate Azimuth ==============//
            System.arraycopy(sensorEvent.values, 0, magnetometerReading, 0, magnetometerReading.length);
            // The rotation matrix needs both vectors, so the heading is meaningful only once an
            // accelerometer event has also arrived.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            // orientationAngles[0] is the azimuth in radians from -pi to pi; a value of -pi/2
            // becomes -90 degrees before tinh.handle_angle.
            double azimuth_calc = tinh.handle_angle( Math.toDegrees(orientationAngles[0]) );
            azimuth = tinh.LAMTRON(azimuth_calc, 10);
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }


    /**
     * One-shot variant: fetches the last known location, writes it formatted by tinh, adds a fix
     * marker and centres the camera at the current zoom. A null location shows the GPS message
     * instead.
     */
    public void getLocation(){
        try {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                textViewGPS.setText(R.string.lblTieudeDV15a_6);
                Type = 1;
                return;
            }

            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if(!gps_enabled) {
                textViewGPS.setText(getString(R.string.lblTieudeDV15a_1));
                return;
            }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            lat=location.getLatitude();
                            lon=location.getLongitude();

                            String diachiA=tinh.ToStringLatDB(lat);
                            String Longitude=tinh.ToStringLongDB(lon);

                            LatLng location1 = new LatLng(lat, lon);
                            textViewGPS.setText(diachiA+" ; "+Longitude);
                            marker = map.addMarker(
                            new MarkerOptions()
                                .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.fix_position2))
                                .position(location1));
                            marker.setAnchor(0.5f, 0.5f);
                            CameraUpdate cul = CameraUpdateFactory.newLatLngZoom(location1, map.getCameraPosition().zoom);
                            map.animateCamera(cul);
                        }else{ textViewGPS.setText(R.string.lblTieudeDV15a_1); }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear interpolation between two radii. Example: from 20, to 10 and fraction 0.25 give -10 ×
     * 0.25 + 20 = 17.5 metres.
     */
    private static float circleSpan(float fraction, float from_range, float to_range) {
        return  (to_range - from_range) * fraction + from_range ;
    }
}
