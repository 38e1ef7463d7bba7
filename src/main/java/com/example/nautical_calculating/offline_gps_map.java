/*
 * Shows the position received from offline_gps as a single marker on a map. onCreate starts the
 * asynchronous map load and then reads the Bundle. onMapReady runs later on the main thread, so
 * lat, lon and tit are set before the marker is placed. The received Type picks one of two marker
 * titles. A menu item re-centres the camera at zoom 11 on that same point.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class offline_gps_map extends AppCompatActivity implements OnMapReadyCallback {

    GoogleMap map;
    String tit;
    private double lat;
    private double lon;
    Marker marker;
    Marker markerA;
    private int vHeight;
    private int vWidth;
    double vdMoveCamera;
    double kdMoveCamera;
    LatLng vtCamera;
    double Type;
    double[] dulieunhan;
    TinhToan tinhToan = new TinhToan();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_gps_map);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV15));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight =  displayMetrics.heightPixels;
        vWidth = displayMetrics.widthPixels - 5;
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.MapGPS);
        mapFragment.getMapAsync(this);
        setDataByBundleArr();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        try {
            // The snippet gives the position in degrees-minutes-seconds text from TinhToan, and
            // the title follows Type.
            LatLng AA = new LatLng(lat, lon);
            String TTRMio = tinhToan.ToStringLatDB(lat) + " ; " + tinhToan.ToStringLongDB(lon);
            marker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                    .title(tit).snippet(TTRMio)
                    .position(AA));
            // Opens the info window at once instead of waiting for a tap.
            marker.showInfoWindow();

            vdMoveCamera = lat;
            kdMoveCamera = lon;
            // Saved so the menu item can return to the same point later.
            vtCamera = new LatLng(vdMoveCamera, kdMoveCamera);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 11));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads the literal keys that match offline_gps's constants. Nothing is checked, so a missing
     * Bundle or an array shorter than three elements makes this throw.
     */
    private void setDataByBundleArr(){
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bundle.getString("title");
        double[] description = bundle.getDoubleArray("description");
        dulieunhan = description;
        lat = dulieunhan[0];
        lon = dulieunhan[1];
        Type = dulieunhan[2];
        // Type 1 means a live fix; any other value, including a typed position, gets the second
        // title.
        if(Type == 1){
            tit = getString(R.string.lblTieudeDV15b_4);
        }
        else{
            tit = getString(R.string.lblTieudeDV15b_5);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gps, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // map stays null until onMapReady runs, so pressing the item before that does nothing.
        if (item.getItemId() == R.id.menuGPS && map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 11));
            marker.showInfoWindow();
        }
        return super.onOptionsItemSelected(item);
    }

}
