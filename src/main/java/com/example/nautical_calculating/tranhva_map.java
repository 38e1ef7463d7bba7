/*
 * Shows on a map the tracks of an own ship and a target ship after a chosen run time, with each
 * end position marked and given an arrow. onCreate reads twelve numbers from the intent bundle
 * into fields and asks for the map. onMapReady then picks one course/time pair by type and calls
 * loadmap. loadmap computes every position with the shared TinhToan instance and draws markers and
 * polylines. The camera centre comes from loadmap's own-ship result, so loadmap must run before
 * the camera is placed. The map-click and centre-button handlers are set up once the map exists.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class tranhva_map extends AppCompatActivity implements OnMapReadyCallback {
GoogleMap map;
ImageButton imageButtonCenter;
    /**
     * Filled only by setDataByBundleArr, in array order; type picks the htm1/tm1 pair when equal
     * to 1 and the htm2/tm2 pair otherwise. If the bundle is missing they all stay 0.
     */
    double htm1,tm1, htm2,tm2, htk, vk, pt0, d0, vm, vdm1,kdm1, type;
    double vdm2,kdm2;
    LatLng vtCamera;
    /**
     * One shared calculator: each vitricuoi call leaves its result in POS2lat/POS2long, so callers
     * read those right after the call, before the next call replaces them.
     */
    TinhToan tinh = new TinhToan();
    private int vWidth,vHeight;
    Circle circleM, circleK;
 Marker marker,markerA;

    /**
     * Scratch points written by VEMUITEN and VETAU; every call overwrites them, so loadmap draws
     * each arrow's lines before making the next one.
     */
    double vd1,vd2,vd3,vd4,vd5,kd1,kd2,kd3,kd4,kd5;

@Override
protected void attachBaseContext(Context newBase) {
  super.attachBaseContext(LocaleHelper.onAttach(newBase));
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranhva_map);
        getSupportActionBar().setTitle(getString(R.string.lblThaydoiHuong));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight = displayMetrics.heightPixels;
        vWidth = displayMetrics.widthPixels - 5;
        imageButtonCenter = (ImageButton) findViewById(R.id.imageTranhvaH_SetCenter);
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.myMap5);
        mapFragment.getMapAsync(this);
        setDataByBundleArr();
    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    /**
     * Builds an arrowhead at the end of a track: tip vd1/kd1 lies ahead along the course at a
     * distance of speed*0.05, and the two barbs vd2/kd2 and vd3/kd3 lie 0.1 from the tip at
     * course+135 and course-135. For course 90 and speed 10 the tip is 0.5 out, with barbs at 225
     * and -45 before handle_angle.
     */
    private void VEMUITEN (double vtTT,double ktTT,double vdcuoi_tuabien,double vtcuoi_tuabiena){
        tinh.vitricuoi(vtTT, ktTT,vtcuoi_tuabiena * 0.05, vdcuoi_tuabien);
        vd1 = tinh.POS2lat;
        kd1 = tinh.POS2long;
        // MŨI TÊN BÊN PHẢI
        double hd_TBP = tinh.handle_angle(vdcuoi_tuabien + 135);
        tinh.vitricuoi(vd1, kd1,  0.1, hd_TBP);
        vd2 = tinh.POS2lat;
        kd2 = tinh.POS2long;
        // MŨI TÊN BÊN TRÁI
        double hd_TB_Trai = tinh.handle_angle(vdcuoi_tuabien - 135);
        tinh.vitricuoi(vd1, kd1,  0.1, hd_TB_Trai);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
    }
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        // Any value other than 1, including 0 from a missing bundle, takes the second course/time
        // pair.
        if (type==1){
            loadmap(htm1,tm1);
        }else {
            loadmap(htm2,tm2);
        }
        // vdm2/kdm2 were just set by loadmap to the own ship's end position; it is also the point
        // the centre button returns to.
        vtCamera = new LatLng(vdm2, kdm2);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 11));

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Removing the previous tap marker keeps at most one such marker on the map.
                    if (markerA!=null){ markerA.remove();}
                   String vtstmp=tinh.ToStringLatDB(latLng.latitude);
                    String ktstmp=tinh.ToStringLongDB(latLng.longitude);
                    markerA = map.addMarker(new MarkerOptions().
                            position(latLng).title(vtstmp+" ; "+ktstmp));
                    markerA.showInfoWindow();
                }
            });

        imageButtonCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerA!=null){ markerA.remove();}
                // Keeps the user's current zoom and only moves the centre back to the own ship.
                CameraUpdate center=
                        CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);

                map.animateCamera(center);
                // marker is set in loadmap, which runs in onMapReady before this listener can
                // fire.
                marker.showInfoWindow();
            }
        });
    }

    private void setDataByBundleArr() {
        // Throws if the array has fewer than 12 values. The indices fix the order the sender must
        // use.
        Bundle ketqua = getIntent().getBundleExtra("bundle");
        if (ketqua == null) return; // opened from outside the app, with no result to show
        ketqua.getString("title");
        double[] description = ketqua.getDoubleArray("description");
        htm1 = description[0];
        tm1 = description[1];
        htm2 = description[2];
        tm2 = description[3];
        htk = description[4];
        vk = description[5];
        pt0 = description[6];
        d0 = description[7];
        vm = description[8];
        vdm1 = description[9];
        kdm1 = description[10];
        type = description[11];
    }
private  void VETAU (double vtTT,double ktTT,double vdcuoi_tuabien)
        {
        tinh.vitricuoi(vtTT, ktTT, 0.075, vdcuoi_tuabien);
        vd1 = tinh.POS2lat;
        kd1 = tinh.POS2long;
        double hd_MuiP = tinh.handle_angle(vdcuoi_tuabien + 135);
        tinh.vitricuoi(vd1, kd1, 0.035, hd_MuiP);
        vd2 = tinh.POS2lat;
        kd2 = tinh.POS2long;
        double hd_GiuaTau = tinh.azimuth_reverse(vdcuoi_tuabien);
        tinh.vitricuoi(vd2, kd2, 0.1, hd_GiuaTau);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
        double hd_TraiMui = tinh.handle_angle(hd_GiuaTau + 90);
        tinh.vitricuoi(vd3, kd3, 0.05, hd_TraiMui);
        vd4 = tinh.POS2lat;
        kd4 = tinh.POS2long;
        tinh.vitricuoi(vd4, kd4, 0.1, vdcuoi_tuabien);
        vd5 = tinh.POS2lat;
        kd5 = tinh.POS2long;

        }
    private void loadmap(double htm,double tm) {
        // Own ship end position: from its start vdm1/kdm1, run vm*tm/60 along course htm; vm=12
        // and tm=30 give a distance of 6.
        tinh.vitricuoi(vdm1,kdm1,vm*tm/60,htm);
        vdm2=tinh.POS2lat;
        kdm2=tinh.POS2long;
        LatLng vitri1 = new LatLng(vdm2, kdm2);
       String vtstmp=tinh.ToStringLatDB(vdm2);
        String ktstmp=tinh.ToStringLongDB(kdm2);
        //*** Vẽ điểm đầu tiên của tàu Target*******
        tinh.vitricuoi(vdm1, kdm1, d0, pt0);
        double vd_tm1 = tinh.POS2lat;
        double kd_tm1 = tinh.POS2long;
        //******* Điểm cuối của tàu Target
        tinh.vitricuoi(vd_tm1, kd_tm1, vk * tm/60, htk);
        double vd_tauT_dk = tinh.POS2lat;
        double kd_tauT_dk = tinh.POS2long;
       LatLng vitriMT = new LatLng(vd_tauT_dk, kd_tauT_dk);
        String stmp=tinh.ToStringLatDB(vd_tauT_dk);
        String stm2=tinh.ToStringLongDB(kd_tauT_dk);
        Marker targetMarker =map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position)).title("Target Ship").snippet(stmp+" ; "+stm2).position(vitriMT));

        // Anchoring at the centre puts the icon's middle, not its bottom edge, on the position.
        targetMarker.setAnchor( 0.5f, 0.5f);
        targetMarker.showInfoWindow();

        /*******************ĐIỂM GÓC CÓNG HƯỚNG*******************/
        VEMUITEN(vd_tauT_dk,kd_tauT_dk,htk,vk);
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vd_tauT_dk, kd_tauT_dk), new LatLng(vd1, kd1)).
                width(4).color(Color.BLACK).geodesic(true));
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vd2, kd2), new LatLng(vd1, kd1)).
                width(4).color(Color.BLACK).geodesic(true));
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vd3, kd3), new LatLng(vd1, kd1)).
                width(4).color(Color.BLACK).geodesic(true));
        /*******************End ĐIỂM GÓC CÚNG HƯỚNG*******************/

        MarkerOptions markerOptions = new MarkerOptions()
                .title("Own Ship")
                .snippet(vtstmp+" ; "+ktstmp)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                .position(vitri1);
       marker = map.addMarker(markerOptions);
       marker.setAnchor( 0.5f, 0.5f);
        marker.showInfoWindow();

        // The same arrowhead for the own ship along htm, scaled by vm, drawn right away for the
        // same reason.
        VEMUITEN(vdm2,kdm2,htm,vm);
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vdm2, kdm2), new LatLng(vd1, kd1)).
                width(4).color(Color.BLACK).geodesic(true));
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vd2, kd2), new LatLng(vd1, kd1)).
                width(4).color(Color.BLACK).geodesic(true));
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vd3, kd3), new LatLng(vd1, kd1)).
                width(4).color(Color.BLACK).geodesic(true));

        // Red line: own ship track from start to end position.
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vdm1, kdm1), new LatLng(vdm2, kdm2)).
                width(2).color(Color.RED).geodesic(true));

        // Blue line: target track from its start to its end position.
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vd_tm1, kd_tm1), new LatLng(vd_tauT_dk, kd_tauT_dk)).
                width(2).color(Color.BLUE).geodesic(true));

        // The two white lines join the ships' start positions and their end positions, showing how
        // the line between them shifts over the run.
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vdm1, kdm1), new LatLng(vd_tm1, kd_tm1)).
                width(1).color(Color.WHITE).geodesic(true));
        map.addPolyline(new PolylineOptions().
                add(new LatLng(vdm2, kdm2), new LatLng(vd_tauT_dk, kd_tauT_dk)).
                width(1).color(Color.WHITE).geodesic(true));

    }
       @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_map_type,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()){
           case R.id.MAP_nomarl:
               map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
               break;
           case R.id.MAP_hybrid:
               map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
               break;
           case R.id.MAP_satellite:
               map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
               break;
           case R.id.MAP_terrain:
               map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
               break;
       }

        return super.onOptionsItemSelected(item);
    }
}
