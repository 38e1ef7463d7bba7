/*
 * Lets the user pick a position, either from the device's live location or from typed degrees,
 * minutes and seconds with N/S and E/W selectors, and then opens offline_gps_map with it. The two
 * checkboxes act as exclusive mode switches, and the field Type records the mode: 0 for none, 1
 * for a live fix and 2 for keyboard entry. The mode decides what the map button packs. Live mode
 * goes through getLocation2, which registers a fused-provider callback that writes lat and lon and
 * reveals the button; stopLocationUpdates removes that callback when the mode is left or the
 * activity is destroyed. The button handler builds the array [latitude, longitude, Type] and hands
 * it to byBundleArr.
 */
package com.example.nautical_calculating;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.DecimalFormat;

public class offline_gps extends AppCompatActivity implements LocationListener {

    /**
     * Created on the first location request, so it stays null until then; stopLocationUpdates
     * checks for that.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The callback currently registered with fusedLocationClient. stopLocationUpdates resets it to
     * null, so a second stop does nothing.
     */
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    CheckBox checkBoxGPS;
    CheckBox checkBoxKeyboard;
    TextView textViewGPS;
    Button btnGPS;

    EditText edVDdo;
    EditText edVDph;
    EditText edVDgi;
    EditText edKDdo;
    EditText edKDph;
    EditText edKDgi;
    Spinner spinVD;
    Spinner spinKD;
    LinearLayout linearGPS;
    LinearLayout linearKeyboard;
    /**
     * Rebuilt on every map-button press: [0] latitude, [1] longitude, [2] Type, with the
     * coordinates in signed decimal degrees.
     */
    private double[] ArrData;

    /**
     * Starts at 1000, outside any valid latitude or longitude, until a live fix overwrites it.
     */
    double lat = 1000;
    double lon = 1000;
    /**
     * The keyboard-entered position after the sign from the spinners is applied.
     */
    double latK;
    double lonK;
    /**
     * Sign multipliers taken from the spinners: 1 for N or E, -1 for S or W, and 0 when nothing is
     * selected, which would turn the coordinate into 0.
     */
    int tenVD = 0;
    int tenKD = 0;
    /**
     * Keys for the Bundle sent to offline_gps_map, which reads the same literal strings back.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    String[] arrVD = {"N","S"};
    String[] arrKD = {"E", "W"};
    TinhToan tinh = new TinhToan();

    /**
     * Kept as a double because it travels as element 2 of the double array.
     */
    double Type = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_gps);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV15));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textViewGPS = (TextView)findViewById(R.id.tvGPSlocation);
        linearGPS = (LinearLayout)findViewById(R.id.lineGPS_latlon);
        linearKeyboard = (LinearLayout)findViewById(R.id.lineKeyboard_latlon);

        checkBoxGPS = (CheckBox) findViewById(R.id.checkBox1_GPS);
        checkBoxKeyboard = (CheckBox) findViewById(R.id.checkBox2_GPS);
        btnGPS = (Button) findViewById(R.id.buttonGPS_Map);
        btnGPS.setText("GOOGLE MAP VIEW");
        // Hidden until a mode can supply a position.
        btnGPS.setVisibility(View.INVISIBLE);

        linearGPS.setVisibility(View.GONE);
        linearKeyboard.setVisibility(View.GONE);

        edVDdo = (EditText) findViewById(R.id.editTextGPS_VDdo);
        edVDph = (EditText) findViewById(R.id.editTextGPS_VDph);
        edVDgi = (EditText) findViewById(R.id.editTextGPS_VDgi);
        edKDdo = (EditText) findViewById(R.id.editTextGPS_KDdo);
        edKDph = (EditText) findViewById(R.id.editTextGPS_KDph);
        edKDgi = (EditText) findViewById(R.id.editTextGPS_KDgi);
        spinVD = (Spinner) findViewById(R.id.spinGPS_VD);
        spinKD = (Spinner) findViewById(R.id.spinGPS_KD);

        // Focusing a field selects its text, so typing replaces the old value instead of appending
        // to it.
        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);

        checkBoxGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBoxGPS.isChecked()){
                    // setChecked only changes the box's state and does not fire the other box's
                    // OnClickListener, so this handler must itself hide the keyboard panel.
                    checkBoxKeyboard.setChecked(false);
                    btnGPS.setVisibility(View.INVISIBLE);
                    linearKeyboard.setVisibility(View.GONE);
                    linearGPS.setVisibility(View.VISIBLE);
                    // If the GPS provider is off, only a message is shown and Type stays 0, so the
                    // map button remains hidden. Otherwise getLocation2 starts updates, and the
                    // first fix reveals the button.
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    // With the provider off, only a message is shown, so the map button stays
                    // hidden.
                    if (!gps) {
                        textViewGPS.setText(getString(R.string.lblTieudeDV15a_1));
                        Type = 0;
                    }
                    else {
                        Type = 1;
                        getLocation2();
                    }
                }
                else
                {
                    linearGPS.setVisibility(View.GONE);
                    btnGPS.setVisibility(View.INVISIBLE);
                    Type = 0;
                    // Unchecking GPS drops the registered callback so fixes stop arriving.
                    stopLocationUpdates();
                }
            }
        });


        checkBoxKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBoxKeyboard.isChecked()){
                    checkBoxGPS.setChecked(false);
                    // Unchecking the GPS box through setChecked does not run its handler, so live
                    // updates are stopped here explicitly.
                    stopLocationUpdates();
                    linearGPS.setVisibility(View.GONE);
                    linearKeyboard.setVisibility(View.VISIBLE);
                    // Keyboard mode shows the button at once, because the fields are read only
                    // when it is pressed.
                    btnGPS.setVisibility(View.VISIBLE);
                    Type = 2;
                }
                else
                {
                    linearKeyboard.setVisibility(View.GONE);
                    btnGPS.setVisibility(View.INVISIBLE);
                    Type = 0;
                }
            }
        });


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,arrVD);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(adapter);
        spinVD.setSelection(0);
        // Set directly to match the preselected "N", without waiting for the listener's first
        // call.
        tenVD = 1;
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch(i){
                    case 0: tenVD = 1; break;
                    case 1:tenVD = -1; break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tenVD = 0;
            }
        });

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,arrKD);
        adapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(adapter2);
        spinKD.setSelection(0);
        // Set directly to match the preselected "E", without waiting for the listener's first
        // call.
        tenKD = 1;
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch(i){
                    case 0: tenKD = 1; break;
                    case 1:tenKD = -1; break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tenKD = 0;
            }
        });

        btnGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh array on each press; with Type 0 neither branch fills it, and all three
                // elements stay 0.0.
                ArrData = new double[3];
                if(Type == 1){
                    ArrData[0] = lat;
                    ArrData[1] = lon;
                    ArrData[2] = Type;
                }
                if(Type == 2){
                    double VDdo = NhanDL(edVDdo);
                    double VDph = NhanDL(edVDph);
                    double VDgi = NhanDL(edVDgi);
                    // For example, 10°30'36" gives 10 + 30/60 + 36/3600 = 10 + 0.5 + 0.01 = 10.51.
                    latK = VDdo + VDph / 60 + VDgi / 3600;
                    // Only a total above 90 is rejected, so minutes or seconds of 60 or more still
                    // pass if the sum fits. The return leaves the map closed.
                    if(latK > 90){
                        AlertDialog.Builder builder = new AlertDialog.Builder(offline_gps.this);
                        builder.setTitle("Error in Lat !");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {dialog.cancel();}
                        });
                        builder.show();
                        return;
                    }
                    // Applied after the range check, so S turns 10.51 into -10.51.
                    latK=latK*tenVD;


                    double KDdo   =NhanDL(edKDdo);
                    double KDph   =NhanDL(edKDph);
                    double KDgi   =NhanDL(edKDgi);
                    lonK = KDdo + KDph / 60 + KDgi / 3600;
                    // Same check as for latitude, with the 180° limit for longitude.
                    if(lonK > 180){
                        AlertDialog.Builder builder = new AlertDialog.Builder(offline_gps.this);
                        builder.setTitle("Error in Long !");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {dialog.cancel();}
                        });
                        builder.show();
                        return;
                    }
                    lonK=lonK*tenKD;

                    ArrData[0] = latK;
                    ArrData[1] = lonK;
                    ArrData[2] = Type;
                }
                // Both modes end here; the array's third element tells the map screen which source
                // was used.
                byBundleArr("Cu Tèo:",ArrData);
            }
        });
    }

    /**
     * Wraps the title and the array in an inner Bundle stored under BUNDLE, so the receiver must
     * first call getBundleExtra(BUNDLE) and then read TITLE and DESCRIPTION.
     */
    private void byBundleArr(String title, double[] description) {
        Intent newIntent = new Intent(this, offline_gps_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);
        newIntent.putExtra(BUNDLE, bundle);
        startActivity(newIntent);
    }

    public void getLocation2(){
        // Only checks the permission and does not request it; without it, a message is shown and
        // nothing is registered.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            textViewGPS.setText(R.string.lblTieudeDV15a_6);
            return;
        }
        textViewGPS.setText("Wait...");
        // Removes any earlier callback first, so repeated checkbox clicks never leave two
        // callbacks registered.
        stopLocationUpdates();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        // Asks for updates about every 100 ms, accepting them as often as every 50 ms, at high
        // accuracy.
        locationRequest.setInterval(100);
        locationRequest.setFastestInterval(50);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult != null) {
                    // A result can batch several locations; each one overwrites lat and lon, so
                    // the last one wins.
                    for(Location location : locationResult.getLocations()){
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                        textViewGPS.setText( tinh.ToStringLatDB(location.getLatitude()) + " ; "
                                + tinh.ToStringLongDB(location.getLongitude())+"\n"
                                + getString(R.string.lblTieudeDV15b_6)+" "+location.getAccuracy() + " m");
                        // The first delivered fix makes the map button usable.
                        btnGPS.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    textViewGPS.setText(R.string.lblTieudeDV15a_1);
                }
            }
        };
        // Callbacks run on the main looper, so they can update views directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }



    /**
     * One-shot variant that reads the last known location and formats it into degrees, minutes and
     * seconds in place, instead of using TinhToan.
     */
    public void getLocation() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                textViewGPS.setText(R.string.lblTieudeDV15a_6);
                return;
            }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation().addOnSuccessListener(offline_gps.this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location!=null) {
                        lat = location.getLatitude();
                        lon = location.getLongitude();

                        // degrees, minutes and seconds (one decimal) of the latitude
                        int DoLat = (int)lat;
                        double DmLat =  (lat - DoLat) * 60;
                        int PhutLat = (int)DmLat;
                        double GiayLat =  (DmLat - PhutLat) * 60;
                        // Rounds to one decimal: multiply by 10, round to a whole number, then
                        // divide by 10.
                        GiayLat =java.lang.Math.round(GiayLat*10)/(double)10.0;
                        String DirectLat = "";
                        if(lat> 0){DirectLat = "N";}
                        if(lat < 0){DirectLat = "S";}
                        // At exactly 0 the direction letter is left empty.
                        if(lat == 0){DirectLat = "";}
                        // "00" pads degrees and minutes to two digits; longitude degrees use "000"
                        // to fill three.
                        DecimalFormat FM1 = new DecimalFormat("00");
                        String Output="";
                        Output = FM1.format(java.lang.Math.abs(DoLat)) + "\u00BA"+ FM1.format(java.lang.Math.abs(PhutLat)) + "'"+ String.valueOf(java.lang.Math.abs(GiayLat)) + "''" +" " + DirectLat;

                        // degrees, minutes and seconds (one decimal) of the longitude
                        int DoLon = (int)lon;
                        double DmLon =  (lon - DoLon) * 60;
                        int PhutLon = (int)DmLon;
                        double GiayLon =  (DmLon - PhutLon) * 60;
                        GiayLon =java.lang.Math.round(GiayLon*10)/(double)10.0;
                        String DirectLon = "";
                        if(lon> 0){DirectLon = "E";}
                        if(lon < 0){DirectLon = "W";}
                        if(lon == 0){DirectLon = "";}
                        DecimalFormat FM2 = new DecimalFormat("000");
                        FM1 = new DecimalFormat("00");
                        Output += " ; ";

                        Output += FM2.format(java.lang.Math.abs(DoLon)) + "\u00BA"+ FM1.format(java.lang.Math.abs(PhutLon)) + "'"+ String.valueOf(java.lang.Math.abs(GiayLon)) + "''" +" "  + DirectLon ;

                        textViewGPS.setText(Output);
                        Toast.makeText(offline_gps.this, R.string.lblTieudeDV15a_2, Toast.LENGTH_LONG).show();
                        btnGPS.setVisibility(View.VISIBLE);
                    }
                    else{
                        textViewGPS.setText(R.string.lblTieudeDV15a_1);
                    }
                }
            });

        }
        catch (Exception ex){
            // Any failure in setting up the request is only printed, and the text view keeps its
            // previous content.
            ex.printStackTrace();
        }
    }

    /**
     * Positions arrive through locationCallback; this LocationListener method has no body.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    /**
     * An empty field, or text that Double.parseDouble rejects, is written back as "0" and counts
     * as 0.
     */
    private double NhanDL(EditText ed){
        // The empty field is shown as "0", so the user sees the value that was used.
        if(ed.getText().toString().isEmpty()){{ed.setText("0");return 0;}}
        return tinh.NhanDLv(ed);
    }

    /**
     * Can be called any number of times; with no client or callback it only clears the field.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = null;
    }

    @Override
    protected void onDestroy() {
        // The callback refers to this activity's views, so it is removed before the activity goes
        // away.
        stopLocationUpdates();
        super.onDestroy();
    }
}
