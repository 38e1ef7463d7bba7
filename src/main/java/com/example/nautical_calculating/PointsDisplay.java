/*
 * Shows the saved navigational points from DatabasePoints on a Google map and lets the user pick
 * one from a spinner or by tapping its marker, then shows that point's coordinates, note and
 * decoded image. onCreate binds the views and asks the map fragment for the map. onMapReady stores
 * the map, calls _loaddata and installs the tap handlers. _loaddata builds parallel lists and one
 * marker per point, all sharing one index. Spinner selections and marker taps both use that index
 * to fill the views, move the camera and record points_index. A tap on empty map drops one
 * temporary marker.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Activity displays a list of saved Navigational Points on the map.
 * It allows users to select a point from a list or map markers to view its details (name, notes, coordinates, and image).
 * Users can also manipulate the map view (e.g., change map types, center camera, clear map).
 */
public class PointsDisplay extends AppCompatActivity implements OnMapReadyCallback {

    private int vHeight, vWidth;
    GoogleMap map;
    /**
     * Parallel lists filled together in _loaddata: index i in each of these, in latLngs and in
     * markers refers to the same saved point, and it equals the spinner position.
     */
    ArrayList<String> arrStringName, arrStringNote, arrStringVitri, arrStringImage;
    DatabasePoints db;
    ImageView imageView;
    TextView tvNote, tvToado;
    List<LatLng> latLngs;
    /**
     * markerA is the single temporary marker placed by a map tap; it is removed before a new one
     * is added and when a saved point is picked.
     */
    Marker markerA, marker;
    Marker marker2;
    String strKD2, strVD2;
    LatLng vtCamera;
    TinhToan tinh = new TinhToan();
    ArrayAdapter adapterName;
    Spinner spinName;
    List<Marker> markers = new ArrayList<Marker>();
    Base64CODEC base64CODEC = new Base64CODEC();
    /**
     * Stays -1 until a point has been shown; the center-map menu action does nothing while it is
     * negative.
     */
    int points_index = -1;
    List<Points> pp;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper before anything else uses it, so later resource
        // lookups such as getString go through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_points_display);
        //----ActionBar---
        PointsDisplay.this.getSupportActionBar().setTitle(getString(R.string.NavigationalPoints));
        // The Up arrow enabled here is handled in onSupportNavigateUp.
        PointsDisplay.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //***************measure map***********
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight = displayMetrics.heightPixels;
        vWidth = displayMetrics.widthPixels;
        // Width is kept 5 pixels short of the screen, e.g. 1080 becomes 1075.
        vWidth-=5;
        //************************************************
        // Obtain the MapFragment and get notified when the map is ready to be used.
        ((MapFragment) getFragmentManager().findFragmentById(R.id.points_map)).getMapAsync(this);
        //anh xa
        spinName = findViewById(R.id.spinnerPoints);
        tvNote = findViewById(R.id.textPoints_note);
        tvToado = findViewById(R.id.textPoints_toado);
        imageView = findViewById(R.id.PointDisplayImage);
        // Placeholder picture shown until a point is selected.
        imageView.setImageResource(R.drawable.no_picture);
    }

    public void _loaddata() {

        db = new DatabasePoints(this);
        // With an empty table this shows a toast and returns before clearing the map or rebuilding
        // any list, so whatever was displayed before stays.
        if (db.numberOfRows()==0)
        {
            Toast.makeText(PointsDisplay.this, getString(R.string.RoutePlan_dataEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        // display all waypoint with touch on each waypoint to display Title and Snippet in marker
        map.clear();
        // Fresh lists on every call restart the indexes at 0, matching the markers re-added after
        // map.clear.
        latLngs = new ArrayList<LatLng>();
        arrStringVitri = new ArrayList<>();// tọa độ
        arrStringName = new ArrayList<>();// tên waypoint
        arrStringNote = new ArrayList<>();// ghi chú
        arrStringImage = new ArrayList<>();// hình ảnh-base64
        markers = new ArrayList<Marker>();// marker wp
        // get ra arraylist waypoint trong db

        List<Points> pp = db.getAllWaypoints();
        // Each row adds one entry to every parallel list and one marker, keeping index i aligned
        // across all of them.
        for (int i = 0; i < db.numberOfRows(); i++) {
            // Latitude and longitude are stored as strings; a non-numeric value makes parseDouble
            // throw NumberFormatException.
            latLngs.add(new LatLng(Double.parseDouble(pp.get(i).getLat()), Double.parseDouble(pp.get(i).getLon())));
            // đọc ra các giá trị cho waypoint
            arrStringName.add(pp.get(i).getName());
            arrStringNote.add(pp.get(i).getGhichu());
            arrStringImage.add(pp.get(i).getImage());

            String strLat = tinh.ToStringLatDB(Double.parseDouble(pp.get(i).getLat()));
            String strLog = tinh.ToStringLongDB(Double.parseDouble(pp.get(i).getLon()));
            // Two spaces join the formatted latitude and longitude; the same text is the marker
            // snippet and the coordinate label.
            arrStringVitri.add(strLat + "  " + strLog);

            Marker markertam = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.point_region))
                    .title(arrStringName.get(i))
                    .snippet(arrStringVitri.get(i))
                    .position(latLngs.get(i)));

            // An anchor of 0.5, 0.5 centers the icon on the coordinate instead of the default
            // bottom-center.
            markertam.setAnchor((float) 0.5, (float) 0.5);// vị trí đẻ icon hiển thị cho pit
            markers.add(markertam);// điểm đặt marker
        }
        // load arraylist for spinner display all waypoint
        // get wp trong db + name vào spinner
        adapterName = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrStringName);
        adapterName.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        // The adapter is backed by arrStringName, so spinner position i is list index i.
        spinName.setAdapter(adapterName);
        //display first item in spinner
        spinName.setSelection(0);

        //sau khi load dữ liệu vào spinner+waypoint trên map
        spinName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections made in code, such as spinName.setSelection from a marker tap, also
                // arrive here and go through showPoints.
                showPoints(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //============POINTS displays============
    private void showPoints(int intvtspin) {
        tvToado.setText(arrStringVitri.get(intvtspin));
        tvNote.setText(arrStringNote.get(intvtspin));
        Bitmap BMimage;
        // The stored image is a Base64 string turned into a Bitmap by Base64CODEC.
        BMimage = base64CODEC.convertToBitmap(arrStringImage.get(intvtspin));
        imageView.setImageBitmap(BMimage);
        vtCamera = latLngs.get(intvtspin);
        float zoom=11;
        // The jump fixes the zoom at 11, so the animation that follows reads zoom 11 back from the
        // camera and only re-centers on the same point.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(intvtspin),zoom));
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
        map.animateCamera(camera);// di toi waypoint
        markers.get(intvtspin).showInfoWindow();// info waypoint
        // Remembered for the center-map menu action.
        points_index=intvtspin;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before _loaddata because that method adds markers to this map.
        map = googleMap;
        //-------------------------Load data--------------
        _loaddata();
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the tapped marker's index by comparing it with each saved marker in turn.
                for (int i = 0; i < markers.size(); i++)
                {
                    if (marker.equals(markers.get(i)))
                    {
                        // display Vitri + note + anh
                        tvToado.setText(arrStringVitri.get(i));
                        tvNote.setText(arrStringNote.get(i));
                        Bitmap BMimage;
                        BMimage = base64CODEC.convertToBitmap(arrStringImage.get(i));
                        imageView.setImageBitmap(BMimage);

                        vtCamera = latLngs.get(i);
                        points_index=i;
                        // di chuyển camera va ve marker wp dc chọn
                        markers.get(i).showInfoWindow();
                        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(latLngs.get(i), map.getCameraPosition().zoom);
                        map.animateCamera(camera);
                        // di chuyển spinner tới position wp dc chọn
                        spinName.setSelection(i);
                        // xóa marker khác
                        if (markerA != null) markerA.remove();
                        // Returning true consumes the tap, so the map's own tap handling does not
                        // run on top of the handling done here.
                        return true;
                    }
                }
                // Any other marker, such as markerA, falls through to the map's default tap
                // handling.
                return false;
            }
        });
        //==============================================================
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //xoa marker truoc
                if (markerA != null) markerA.remove();
                // snipet marker
                String strVitri = tinh.ToStringLatDB(latLng.latitude) + " ; " + tinh.ToStringLongDB(latLng.longitude);
                // The title is the formatted latitude and longitude joined by " ; ".
                markerA = map.addMarker(new MarkerOptions().position(latLng).title(strVitri));
                markerA.showInfoWindow();
            }
        });
    }

    //***********Option Menu trong ActionBar***********
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // tải layout menu XML
        getMenuInflater().inflate(R.menu.menu_points, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Points_clearmap:
                // The map is cleared and the labels and image reset, but the lists and
                // points_index keep their values; the display action rebuilds markers from the
                // database.
                map.clear();
                tvToado.setText("");
                tvNote.setText("");
                imageView.setImageResource(R.drawable.no_picture);
                break;
            case R.id.Points_display:
                _loaddata();
                break;
            case R.id.Points_centermap:
                // Only acts after a point has been shown, since points_index starts at -1.
                if (points_index >= 0) {
                    vtCamera = latLngs.get(points_index);
                    // Keeps the current zoom and only re-centers on the remembered point.
                    CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
                    map.animateCamera(camera);
                    // di chuyển camera va ve marker
                    markers.get(points_index).showInfoWindow();
                    // xóa marker khác
                    if (markerA != null) markerA.remove();
                }
                break;
            case R.id.MAP_satellite3:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.MAP_normal3:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.MAP_terrain3:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.MAP_hybrid3:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            default:
                break;
        }
        // Every case breaks to here, so the superclass still sees each item.
        return super.onOptionsItemSelected(item);
    }
}
