/*
 * Shows a position-line result on a map from six numbers passed in the launching intent's bundle.
 * onCreate reads those numbers into fields, prints Hc, Ho, the altitude difference and the azimuth
 * in a text view, and requests the map. When the map is ready, onMapReady centres the camera on
 * the start position and lets loadmap draw three lines through TinhToan's vitricuoi: the azimuth
 * line, the intercept and a perpendicular position line. It then adds the start and sun markers
 * and wires the tap, marker and centre-button handlers, which share markerA so that only one
 * tapped marker is on the map at a time.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class sunlop_kq extends AppCompatActivity implements OnMapReadyCallback {
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * hdc is the signed altitude difference: its sign picks the intercept direction in loadmap,
     * and a magnitude above 25 stops all drawing; ac is the azimuth every line is built from.
     */
    double ac, hc, ho, hdc;
    double vd, kd;
    double[] dulieunhan;
    /**
     * End of the 20-unit azimuth line set in loadmap and also where the sun marker is placed, so
     * they stay 0 when loadmap returns early.
     */
    double AC_vd, AC_kd;
    TextView tvMAP;
    // variables use in grounds map - start
    GoogleMap map;
    TinhToan tinh = new TinhToan();
    private int vHeight;
    private int vWidth;
    ImageButton imageButtonCenter;
    /**
     * Replaced in onCreate by the start position and then used for the first camera move, the
     * start marker and the centre button.
     */
    LatLng vtCamera = new LatLng(0, 0);
    LatLng vtAC;
    Tv tv = new Tv();
    /**
     * Holds only the start and sun markers, which the marker click listener compares against.
     */
    List<Marker> markers = new ArrayList<>();
    /**
     * The one marker made by the last map tap, removed before a new tap replaces it and when the
     * view is re-centred.
     */
    Marker markerA;
    // variables use in grounds map - end

    @Override
    protected void attachBaseContext(Context base) {
        // Resources for this activity come from the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunlop_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeTV18a) + "(" + getString(R.string.lblTieudeTV18c) + ")");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // variables to use in grounds map - start
        imageButtonCenter = findViewById(R.id.buttonSetCenter_sunLop);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight = displayMetrics.heightPixels;
        vWidth = displayMetrics.widthPixels - 5;
        tvMAP = findViewById(R.id.textMap_SunLop);
        tvMAP.setText("");
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.Map_SunLop);
        // onMapReady reads vd, kd and vtCamera, which the next two lines fill in.
        mapFragment.getMapAsync(this);
        setDataByBundleArr();
        vtCamera = new LatLng(vd, kd);
    }

    private void loadmap() {
        // ve duong di -
        if (Math.abs(hdc) > 25) { //hiệu độ cao vượt qua 25
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("There is a large error in Ho");
            alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
            return;
        } else {
            // vitricuoi leaves its result in POS2lat and POS2long, so each result must be read
            // before the next call overwrites it.
            tinh.vitricuoi(vd, kd, 20, ac);
            AC_vd = tinh.POS2lat;
            AC_kd = tinh.POS2long;
            map.addPolyline(new PolylineOptions()
                    .add(new LatLng(vd, kd), new LatLng(AC_vd, AC_kd))
                    .width(3)
                    .color(Color.BLUE).geodesic(true));
            double logo_lat, logo_long;
            // The intercept runs toward the azimuth for a positive difference and away from it
            // otherwise, e.g. hdc 3.5 goes 3.5 along ac and hdc -3.5 goes 3.5 along
            // azimuth_reverse(ac).
            if (hdc >= 0) {
                tinh.vitricuoi(vd, kd, hdc, ac);
                logo_lat = tinh.POS2lat;
                logo_long = tinh.POS2long;
            } else {
                tinh.vitricuoi(vd, kd, hdc * -1, tinh.azimuth_reverse(ac));
                logo_lat = tinh.POS2lat;
                logo_long = tinh.POS2long;
            }
            map.addPolyline(new PolylineOptions()
                    .add(new LatLng(vd, kd), new LatLng(logo_lat, logo_long))
                    .width(3)
                    .color(Color.RED).geodesic(true));
            // ve LOP
            double lon1, lat1, lon2, lat2;
            // The position line goes 15 units each way from the intercept end at ac+90 and ac-90,
            // giving 30 units square to the azimuth. lon1/lat1 receive POS2lat then POS2long,
            // which matches the latitude-first LatLng order.
            tinh.vitricuoi(logo_lat, logo_long, 15, tinh.handle_angle(ac + 90));
            lon1 = tinh.POS2lat;
            lat1 = tinh.POS2long;
            tinh.vitricuoi(logo_lat, logo_long, 15, tinh.handle_angle(ac - 90));
            lon2 = tinh.POS2lat;
            lat2 = tinh.POS2long;
            map.addPolyline(new PolylineOptions()
                    .add(new LatLng(lon1, lat1), new LatLng(lon2, lat2))
                    .width(3)
                    .color(Color.BLACK)
                    .geodesic(true));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 10));
        // loadmap has to run before vtAC is built, because loadmap is where AC_vd and AC_kd are
        // set.
        loadmap();
        vtAC = new LatLng(AC_vd, AC_kd);
        Marker marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position4))
                .title(getString(R.string.lblTOADODAUtv))
                .snippet(tinh.ToStringLatDB(vd) + " ; " + tinh.ToStringLongDB(kd))
                .position(vtCamera));
        // Centres the icon on its coordinates instead of using the default bottom-centre anchor.
        marker.setAnchor(0.5f, 0.5f);
        marker.showInfoWindow();
        markers.add(marker);
        Marker marker2 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.sun_logo))
                .title("Azimuth " + tinh.LAMTRON(ac, 100) + "º")
                .position(vtAC));
        marker2.setAnchor(0.5f, 0.5f);
        markers.add(marker2);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                String vt_LAT, vt_LONG;
                // Removing the old tap marker first keeps at most one tap marker on the map.
                if (markerA != null)
                    markerA.remove();
                vt_LAT = tinh.ToStringLatDB(latLng.latitude);
                vt_LONG = tinh.ToStringLongDB(latLng.longitude);
                markerA = map.addMarker(new MarkerOptions().position(latLng).title(vt_LAT + " ; " + vt_LONG));
                markerA.showInfoWindow();
            }
        });

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < markers.size(); i++) {
                    // Returning true consumes the click after showing the info window for the
                    // start or sun marker; for markerA, false leaves the map's default click
                    // handling in place.
                    if (marker.equals(markers.get(i))) {
                        markers.get(i).showInfoWindow();
                        return true;
                    }
                }
                return false;
            }
        });

        imageButtonCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerA != null) {
                    markerA.remove();
                }
                // Keeps the current zoom. The marker whose info window is shown is the start
                // marker captured from onMapReady.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
                map.animateCamera(cameraUpdate);
                marker.showInfoWindow();
            }
        });
    }

    // button back
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setDataByBundleArr() {
        // Needs a bundle under BUNDLE holding at least six doubles under DESCRIPTION; a missing
        // bundle or a shorter array throws here.
        Bundle extras = getIntent().getBundleExtra(BUNDLE);
        extras.getString(TITLE);
        dulieunhan = extras.getDoubleArray(DESCRIPTION);
        vd = dulieunhan[0];
        kd = dulieunhan[1];
        hc = dulieunhan[2];
        ho = dulieunhan[3]; // goc trên đường chân trời
        hdc = dulieunhan[4]; // hiệu độ cao
        ac = dulieunhan[5];
        double AC_t = tinh.LAMTRON(ac, 100);
        double hdc_t = tinh.LAMTRON(hdc, 100);
        String str1, str2, str3, str4, str5;
        str1 = "Hc " + (tinh.ToStringAngleA(hc)) + "\n";
        str2 = "Ho " + (tinh.ToStringAngleA(ho)) + "\n";
        if (Math.abs(hdc) > 25) {// hiệu độ cao vượt qua 25
            str3 = getString(R.string.lbltvHIEUDOCAOa) + " ? \n";
        } else {
            str3 = getString(R.string.lbltvHIEUDOCAOa) + " " + hdc_t + "' \n";
        }
        str4 = getString(R.string.lbltvPHUONGVIa) + " " + AC_t + "º \n";
        str5 = str1 + str2 + str3 + str4;
        tvMAP.setText(str5);
    }
}
