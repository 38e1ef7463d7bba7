/*
 * Shows a celestial line of position on a Google map, using a double array passed in the launching
 * Intent. onCreate reads the bundle through setDataByBundleArr, which fills the position, Hc, Ho,
 * altitude difference, azimuth and star index fields and writes a text summary. The map is
 * requested asynchronously, and onMapReady then draws lines with loadmap, places markers and wires
 * the click handlers. The tinh helper is shared state: each vitricuoi call leaves its result in
 * POS2lat and POS2long, so each result is read before the next call overwrites it.
 */
package com.example.nautical_calculating;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class starlop_kq extends AppCompatActivity implements OnMapReadyCallback {
    TinhToan tinh = new TinhToan();
    GoogleMap map;
    /**
     * Starts at 0,0 and is replaced in onCreate with the received position; onMapReady centres the
     * camera on it and the centre button animates back to it.
     */
    LatLng vtCamera = new LatLng(0, 0);
    LatLng vtAC;
    double[] dulieunhan;
    ImageButton imageButtonCenter;
    private int vHeight, vWidth;
    /**
     * Holds the single marker dropped by a map tap; each new tap and each centre-button press
     * removes the previous one first.
     */
    Marker markerA;
    TextView tvMAP;
    double vd, kd, AC_vd, AC_kd, hc, ho, hdc, ac;
    Tv tv = new Tv();
    String TENSAO;
    /**
     * Only the position marker and the azimuth marker are added here, so the marker click listener
     * consumes clicks on just those two.
     */
    List<Marker> markers = new ArrayList<>();
    int vitriSAO;
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starlop_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeTV18a)+"("+getString(R.string.lblTieudeTV18b) +")");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageButtonCenter = findViewById(R.id.buttonSetCenter_starLop);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight = displayMetrics.heightPixels;
        vWidth = displayMetrics.widthPixels - 5;
        tvMAP = findViewById(R.id.textMap_StarLop);
        tvMAP.setText("");
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.Map_StarLop);
        // onMapReady is delivered later on the main thread, after onCreate returns, so vd, kd and
        // vtCamera set by the next two lines are already filled when it runs.
        mapFragment.getMapAsync(this);
        setDataByBundleArr();
        vtCamera = new LatLng(vd, kd);
    }

    private void loadmap() {
        // An altitude difference whose absolute value exceeds 25 shows a dialog and draws no
        // lines; setDataByBundleArr shows "?" in the text for the same case.
        if (Math.abs(hdc) > 25) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("There is a large error in Ho");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
            return;
        }
        // Blue azimuth line: vitricuoi moves from the position a distance of 20 along bearing ac,
        // and the end point is copied out of tinh before the next call reuses POS2lat and
        // POS2long.
        tinh.vitricuoi(vd, kd, 20, ac);
        AC_vd = tinh.POS2lat;
        AC_kd = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd, kd), new LatLng(AC_vd, AC_kd))
                .width(3).color(Color.BLUE).geodesic(true)
        );
        // đường Hc-Ho
        double vtVi_vd, vtKinh_kd;
        // A zero or positive difference moves the point hdc along ac. A negative one moves the
        // absolute value along the bearing tinh.azimuth_reverse gives for ac; for example, hdc of
        // -4 moves 4 along that bearing. The red line joins the position to this point.
        if (hdc >= 0) {
            tinh.vitricuoi(vd, kd, hdc, ac);
            vtVi_vd = tinh.POS2lat;
            vtKinh_kd = tinh.POS2long;
        } else {
            tinh.vitricuoi(vd, kd, hdc * (-1), tinh.azimuth_reverse(ac));
            vtVi_vd = tinh.POS2lat;
            vtKinh_kd = tinh.POS2long;
        }
        map.addPolyline(new PolylineOptions().add(
                new LatLng(vd, kd), new LatLng(vtVi_vd, vtKinh_kd))
                .width(3).color(Color.RED).geodesic(true)
        );
        // The black line is drawn through the red line's end at right angles to the azimuth. It
        // reaches abMIN out on each side along ac+90 and ac-90, after tinh.handle_angle, so it is
        // twice abMIN long.
        double abMIN = 15;
        tinh.vitricuoi(vtVi_vd, vtKinh_kd, abMIN, tinh.handle_angle(ac + 90));
        double anhien_vd1 = tinh.POS2lat;
        double anhien_kd1 = tinh.POS2long;
        tinh.vitricuoi(vtVi_vd, vtKinh_kd, abMIN, tinh.handle_angle(ac - 90));
        double anhien_vd2 = tinh.POS2lat;
        double anhien_kd2 = tinh.POS2long;
        map.addPolyline(new PolylineOptions().add(
                new LatLng(anhien_vd1, anhien_kd1), new LatLng(anhien_vd2, anhien_kd2))
                .width(3).color(Color.BLACK).geodesic(true)
        );
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map must be assigned before loadmap runs, because loadmap draws its polylines on it.
        map = googleMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 10));
        loadmap();
        // Uses the blue line's end point, which loadmap left in AC_vd and AC_kd.
        vtAC = new LatLng(AC_vd, AC_kd);
        String TEN_VT = tinh.ToStringLatDB(vd) + " ; " + tinh.ToStringLongDB(kd);
        @SuppressLint("UseCompatLoadingForDrawables") BitmapDescriptor CHAM_VITRI = BitmapDescriptorFactory.fromResource(R.drawable.fix_position4);
        final Marker centerMarker = map.addMarker(new MarkerOptions()
                .icon(CHAM_VITRI)
                .title(getString(R.string.lblTOADODAUtv))
                .snippet(TEN_VT)
                .position(vtCamera));
        // Anchoring at 0.5,0.5 centres the icon on the coordinate instead of placing its bottom
        // edge there.
        centerMarker.setAnchor(0.5f, 0.5f);
        centerMarker.showInfoWindow();
        markers.add(centerMarker);
        @SuppressLint("UseCompatLoadingForDrawables") BitmapDescriptor MUI_TEN = BitmapDescriptorFactory.fromResource(R.drawable.star_logo2);
        // The title shows ac after tinh.LAMTRON with 100, the same rounding used for the text
        // summary.
        Marker ACC_Marker = map.addMarker(new MarkerOptions().icon(MUI_TEN).title("Azimuth " + tinh.LAMTRON(ac, 100) +"\u00BA").position(vtAC));
        ACC_Marker.setAnchor(0.5f, 0.5f);
        markers.add(ACC_Marker);
        // A tap replaces any earlier tap marker with one whose title is the tapped latitude and
        // longitude formatted by tinh.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                if (markerA != null)
                    markerA.remove();
                String snippet_vd = tinh.ToStringLatDB(point.latitude);
                String snippet_kd = tinh.ToStringLongDB(point.longitude);

                markerA = map.addMarker(new MarkerOptions()
                        .position(point).
                                title(snippet_vd + " ; " + snippet_kd));
                markerA.showInfoWindow();
            }
        });
        // Returning true for a listed marker only opens its info window and consumes the click.
        // Any other marker, such as the tap marker, returns false and gets the map's default
        // handling.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < markers.size(); i++) {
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
                if (markerA != null)
                    markerA.remove();
                // Keeps the current zoom while moving back to the received position, then reopens
                // the position marker's info window.
                CameraUpdate movecam = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
                map.animateCamera(movecam);
                centerMarker.showInfoWindow();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Expects the Intent's BUNDLE extra to hold a double array in this order: 0 latitude, 1
     * longitude, 2 Hc, 3 Ho, 4 altitude difference, 5 azimuth, 6 star index.
     */
    private void setDataByBundleArr() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        String title = bundle.getString(TITLE);
        double[] mang = bundle.getDoubleArray(DESCRIPTION);
        dulieunhan = mang;
        vd = mang[0];
        kd = mang[1];
        hc = mang[2];
        ho = mang[3];
        hdc = mang[4];
        ac = mang[5];
        // The cast truncates toward zero, so 3.0 gives list index 3.
        vitriSAO = (int) mang[6];
        // The star list is built in Vietnamese when the locale language is "vi" and in English
        // otherwise, and the name at vitriSAO is then taken from it.
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage()))
            tv.LAPDSSAO();
        else
            tv.LAPDSSAO_ENG();
        TENSAO = tv.arrayListSAO.get(vitriSAO).getTENSAO();
        double ACCC = tinh.LAMTRON(ac, 100);
        double HdcC = tinh.LAMTRON(hdc, 100);
        String tvSAO = TENSAO + "\n";
        String tvHc = "Hc " + tinh.ToStringAngleA(hc) + "\n";
        String tvHo = "Ho " + tinh.ToStringAngleA(ho) + "\n";
        String tvHDC;
        // Uses the same 25 limit as loadmap; within it, the rounded difference is shown with a
        // minute mark.
        if (Math.abs(hdc) > 25)
            tvHDC = getString(R.string.lbltvHIEUDOCAOa) + " ? " + "\n";
        else
            tvHDC = getString(R.string.lbltvHIEUDOCAOa) + " " + (HdcC) + "\' " + "\n";
        String tvAC = getString(R.string.lbltvPHUONGVIa) + " " + ACCC + "\u00BA" + " " + "\n";
        String mang_tv = tvSAO + tvHc
                        + tvHo + tvHDC + tvAC;

        tvMAP.setText(mang_tv);
    }
}
