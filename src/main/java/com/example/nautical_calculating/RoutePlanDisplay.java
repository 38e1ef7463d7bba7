/*
 * Shows a saved route of waypoints on a Google map and lets the user draw a new route by tapping
 * and save it to the local database. The map arrives asynchronously, so onMapReady stores it,
 * loads the saved route and only then installs the checkbox, center-button, map-click and
 * marker-click listeners. The byHand flag, driven by the checkbox, decides whether a tap adds a
 * route point or drops a single inspection marker. The Save menu item checks how many points were
 * drawn and may wipe the stored rows first. savedata then turns each pair of points into a leg
 * with TinhToan and inserts one row per point. markers, latLngs and Wayp are filled in database
 * row order, so one index selects the same waypoint in each.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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

public class RoutePlanDisplay extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Screen height and width in pixels, read in onCreate; the width is taken 5 pixels short.
     */
    private int vHeight,vWidth;
    /**
     * Leg data for each drawn point, built during a save; the Save menu item creates a new list
     * before savedata appends to it.
     */
    private  ArrayList<TDD2> arrayTDD2Plus;
    TinhToan tinh = new TinhToan();
    /**
     * Markers of the loaded route, in row order; marker clicks look up their index here.
     */
    List<Marker> markers;
    /**
     * Rows read at the end of loaddata; they supply the distance, direction and note shown in
     * tvInfo.
     */
    List<Waypoints> Wayp;
    DatabaseHandler db;
    /**
     * Note string written with every leg and every inserted row in savedata.
     */
    String GHICHU = "";

    GoogleMap map;
     /**
      * Mirrors the checkbox: true means map taps append to latLngs_make instead of placing
      * markerA.
      */
     boolean byHand = false;
    /**
     * Lone marker placed by a tap outside drawing mode; it is replaced on each such tap and
     * removed when a route marker is clicked.
     */
    Marker markerA;
    ArrayList<String> arrStringVitri;
    List<LatLng> latLngs;
    /**
     * Points tapped while drawing, in tap order; cleared after a save, on a checkbox toggle and by
     * Clear map.
     */
    List<LatLng> latLngs_make;
    /**
     * Current camera target: the first waypoint, or the position of the last route marker clicked.
     */
    LatLng vtCamera;
    TextView tvInfo;
    CheckBox checkBox;
    ImageButton imageButtonCenter;
    @Override
    protected void attachBaseContext(Context context) {
        // The context passes through LocaleHelper.onAttach before the superclass attaches it, so
        // resource lookups use the context that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_plan_display);
        getSupportActionBar().setTitle(getString(R.string.RoutePlan));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        vHeight = metrics.heightPixels;
        // Width is the full pixel width minus 5.
        vWidth = metrics.widthPixels - 5;

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.RoutePlan_Display_map);
        // The map is delivered later through onMapReady, so anything that touches map must wait
        // for that callback.
        mapFragment.getMapAsync(this);
        markers = new ArrayList<Marker>();
        latLngs = new ArrayList<LatLng>();
        latLngs_make = new ArrayList<LatLng>();
        arrStringVitri = new ArrayList<String>();
        checkBox =(CheckBox)findViewById(R.id.check_RoutePlan_map);
        imageButtonCenter =(ImageButton) findViewById(R.id.imagebuttonRoute_centermap);
        // Hidden until loaddata succeeds, because its click handler reads Wayp.get(0).
        imageButtonCenter.setVisibility(View.GONE);
        tvInfo = (TextView)findViewById(R.id.textView_info);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back and then starts RoutePlan, so the up arrow always opens the route-plan screen.
        onBackPressed();
        Intent intent = new Intent(RoutePlanDisplay.this, RoutePlan.class);
        startActivity(intent);
        return true;
    }

    /**
     * Rebuilds the map from the stored waypoints. It places a marker per row, joins consecutive
     * rows with lines, centres on the first row and shows that row's leg data. If the table is
     * empty it only shows a toast, and the map and lists stay as they were.
     */
    public void loaddata() {
        db= new DatabaseHandler(this);

        if (db.numberOfRows()==0){
            Toast.makeText(this,getString(R.string.RoutePlan_dataEmpty) , Toast.LENGTH_SHORT).show();
            return;
        }
        // setChecked does not fire the click listener, so _checkBox is called directly to clear
        // byHand and discard any half-drawn route.
        if(checkBox.isChecked()){
            checkBox.setChecked(false);
            this._checkBox();
        }
        map.clear();
        // New lists ensure that indexes in latLngs, arrStringVitri and markers match the rows just
        // read.
        this.latLngs = new ArrayList<LatLng>();
        this.arrStringVitri = new ArrayList<String>();
        this.markers = new ArrayList<Marker>();
        List<Waypoints> Wa=db.getAllWaypoints();

        // The loop bound is the row count from the database, so Wa must hold at least that many
        // entries.
        for (int i=0;i<db.numberOfRows();i++){
            latLngs.add(new LatLng(Double.parseDouble(Wa.get(i).getLat()),Double.parseDouble(Wa.get(i).getLon())));
            //arrStringVitri
            String strLatitude = this.tinh.ToStringLatDB(Double.parseDouble(Wa.get(i).getLat()));
            String strLongitude = this.tinh.ToStringLongDB(Double.parseDouble(Wa.get(i).getLon()));
            arrStringVitri.add(strLatitude +"  "+ strLongitude);
            // Row 0 gets the anchor icon as the departure; the others are titled by index. Three
            // rows give Departure Point, Waypoint 1 and Waypoint 2, and the last is retitled
            // Arrival Point below.
            if (i==0){
                Marker marker = this.map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.neo_route)).title("Departure Point").snippet(arrStringVitri.get(i)).position(latLngs.get(i)));
                marker.setAnchor(0.5f, 0.5f);
                this.markers.add(marker);
            }else{
                Marker marker=this.map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.routeplan)).title("Waypoint "+String.valueOf(i)).snippet(arrStringVitri.get(i)).position(latLngs.get(i)));
                marker.setAnchor(0.5f, 0.5f);
                this.markers.add(marker);
            }
        }

        // One geodesic segment per consecutive pair, so n rows give n-1 segments and a single row
        // gives none.
        for (int i=0;i<(db.numberOfRows()-1);i++ ){
            map.addPolyline(new PolylineOptions()
                    .add(new LatLng(Double.parseDouble(Wa.get(i).getLat()),Double.parseDouble(Wa.get(i).getLon())),
                            new LatLng(Double.parseDouble(Wa.get(i+1).getLat()),Double.parseDouble(Wa.get(i+1).getLon())))
                    .width(5).color(Color.BLUE).geodesic(true));
        }
        // The last marker becomes the arrival. With only one row, marker 0 is both the departure
        // and the arrival, and it ends up titled Arrival Point.
        markers.get(markers.size()-1).setIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.neo_route));
        markers.get(markers.size()-1).setTitle("Arrival Point");
        this.markers.get(0).showInfoWindow();

        this.vtCamera = new LatLng(Double.parseDouble(Wa.get(0).getLat()),Double.parseDouble(Wa.get(0).getLon()));
        // Jumps to the first waypoint at zoom 7, then animates to the same target at the zoom now
        // in effect.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 7f));
        CameraUpdate center= CameraUpdateFactory.newLatLngZoom (vtCamera, map.getCameraPosition().zoom);
        this.map.animateCamera(center);
        imageButtonCenter.setVisibility(View.VISIBLE);

        Toast.makeText(this, getString(R.string.RoutePlan_databaseLoad), Toast.LENGTH_SHORT).show();
        // Wayp is read again here so that marker clicks and the center button can index leg data
        // by marker position.
        this.Wayp =db.getAllWaypoints();
        String  strAll =  this.markers.get(0).getTitle()
                + "\n"+ getString(R.string.lblQUANGDUONGdv) + " "+ this.Wayp.get(0).getDistance() + " "+ getString(R.string._HAILY)
                + "\n"+getString(R.string._Hgiothuc) + " " + this.Wayp.get(0).getDirection() + "º"
                + "\n"+ getString(R.string.RoutePlan_note) +" " + " \n" + this.Wayp.get(0).getGhichu();
        tvInfo.setText(strAll);
    }

    /**
     * Writes the drawn route. The menu allows this only with 2 to 4 points and a freshly created
     * arrayTDD2Plus. For each i from 1, lxDrome runs from point i-1 to point i, and its DISlxDrome
     * and DIRlxDrome results pass through LAMTRON with 100. That leg lands at list index i-1, so
     * each point's row holds the leg that starts there.
     */
    public void savedata() {
        this.map.clear();
        for (int i = 1; i < this.latLngs_make.size(); i++) {
            //lxDrome
            this.tinh.lxDrome(this.latLngs_make.get(i - 1).latitude,this.latLngs_make.get(i - 1).longitude,this.latLngs_make.get(i).latitude,this.latLngs_make.get(i).longitude);
            TDD2 TddLeg =new TDD2(i ,this.tinh.LAMTRON(this.tinh.DISlxDrome,100),this.tinh.LAMTRON(this.tinh.DIRlxDrome,100),GHICHU);
            arrayTDD2Plus.add(TddLeg);
        }
        // The final point gets a zero leg so that the list has one entry per point. For example, 3
        // points give legs 1 and 2 plus this entry with index 2, which makes 3 entries and 3
        // inserted rows.
        TDD2 TddLegED =new TDD2(arrayTDD2Plus.size() ,0,0,"");
        arrayTDD2Plus.add(TddLegED);
        for(int i =0;i<this.latLngs_make.size();i++){
            db.insertWaypoints(String.valueOf(this.latLngs_make.get(i).latitude), String.valueOf(this.latLngs_make.get(i).longitude),
                    String.valueOf(arrayTDD2Plus.get(i).getDistance()),String.valueOf(arrayTDD2Plus.get(i).getDirection()), GHICHU);
        }
        // The map was already cleared at the start, so after a save neither the map nor the
        // drawing buffer holds the drawn route.
        this.latLngs_make.clear();

        AlertDialog.Builder builder = new AlertDialog.Builder(RoutePlanDisplay.this);
        builder.setTitle(getString(R.string.RoutePlan_noteSave2) );
        // The positive button opens RoutePlan; the negative button only closes the dialog.
        builder.setPositiveButton(getString(R.string.lblTieudeDV15a_4), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(RoutePlanDisplay.this, RoutePlan.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.lblTieudeDV15a_5),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
        return;
    }

    /**
     * Sets byHand from the checkbox and clears the whole map and the drawn points, so each mode
     * switch starts blank. The loaded route disappears from the map, but markers and Wayp keep
     * their contents.
     */
    private void _checkBox() {
        if(checkBox.isChecked()){
            byHand = true;
        }else{
            byHand= false;
        }
        this.map.clear();
        if(this.latLngs_make.size()>0){this.latLngs_make.clear();}
        tvInfo.setText("");
    }

    /**
     * Keeps the map, loads the stored route, and only then installs the listeners that depend on
     * map, markers and Wayp.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.loaddata();

        this.checkBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                _checkBox();
            }
        });
        //center
        this.imageButtonCenter.setOnClickListener(v -> {
            // Recentres on the first stored waypoint at the current zoom and shows row 0's leg
            // data; the button becomes visible only after loaddata has filled Wayp.
            vtCamera = new LatLng(Double.parseDouble(Wayp.get(0).getLat()),Double.parseDouble(Wayp.get(0).getLon()));
            CameraUpdate center= CameraUpdateFactory.newLatLngZoom (vtCamera, map.getCameraPosition().zoom);
            map.animateCamera(center);
            if (markers.get(0) != null) {
                markers.get(0).showInfoWindow();
                String  strAll =  markers.get(0).getTitle() +  "\n"+ getString(R.string.lblQUANGDUONGdv) + " "
                        + Wayp.get(0).getDistance() + " "+ getString(R.string._HAILY) + "\n"+getString(R.string._Hgiothuc) + " "+ Wayp.get(0).getDirection() + "º"+
                        "\n"+ getString(R.string.RoutePlan_note)+" " + " \n" + Wayp.get(0).getGhichu();
                tvInfo.setText(strAll);
            }
        });
        this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // Every tap clears the info text, whichever mode is active.
                tvInfo.setText("");
                if (byHand) {
                    // In drawing mode the tap is appended, then the loop places the departure
                    // marker at point 0 and a thin segment for each consecutive pair from the
                    // start of the list.
                    latLngs_make.add(point);
                    String strTo = tinh.ToStringLatDB(point.latitude) + " " + tinh.ToStringLongDB(point.longitude);
                    for (int i = 0; i < latLngs_make.size(); i++) {
                        if (i == 0) {
                            Marker marker = map.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.neo_route))
                                    .title("Departure Point")
                                    .snippet(strTo)
                                    .position(latLngs_make.get(0)));
                            marker.setAnchor(0.5f, 0.5f);
                            marker.showInfoWindow();
                        }
                        if (i >= 1) {
                            map.addPolyline(new PolylineOptions().add(new LatLng(latLngs_make.get(i - 1).latitude,latLngs_make.get(i - 1).longitude),
                                    new LatLng(latLngs_make.get(i).latitude, latLngs_make.get(i).longitude))
                                    .width(2).color(Color.BLUE).geodesic(true));
                        }
                    }

                } else {
                    // Outside drawing mode only one inspection marker exists at a time; its title
                    // shows the tapped position formatted by TinhToan.
                    if (markerA != null) {
                        markerA.remove();
                    }
                    String strViTriA1 = tinh.ToStringLatDB(point.latitude);
                    String strViTriA2 = tinh.ToStringLongDB(point.longitude);
                    markerA = map.addMarker(new MarkerOptions()
                            .position(point)
                            .title(strViTriA1 + " ; " + strViTriA2)
                    );
                    markerA.showInfoWindow();
                }
            }
        });
        // Finds the clicked marker's index in markers and uses the same index in latLngs and Wayp.
        // It returns true to consume the click; markers not in the list, such as markerA, return
        // false and get the map's default handling.
        this.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < markers.size(); i++) {
                    if (marker.equals(markers.get(i))) {
                        vtCamera = latLngs.get(i);
                        markers.get(i).showInfoWindow();
                        String  strAll =  markers.get(i).getTitle() +  "\n"+ getString(R.string.lblQUANGDUONGdv) + " "
                                + Wayp.get(i).getDistance() + " "+ getString(R.string._HAILY) + "\n"+ getString(R.string._Hgiothuc) + " "+ Wayp.get(i).getDirection() + "º "
                                + "\n"+ getString(R.string.RoutePlan_note) +" " + " \n" + Wayp.get(i).getGhichu();
                        tvInfo.setText(strAll);
                        // The last marker shows only "Arrival Point", since its row carries the
                        // zero terminal leg.
                        if(i== (markers.size() -1)){
                            tvInfo.setText("Arrival Point");
                        }
                        CameraUpdate center= CameraUpdateFactory.newLatLngZoom (latLngs.get(i), map.getCameraPosition().zoom);
                        map.animateCamera(center);
                        if (markerA != null) {
                            markerA.remove();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }
        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_routeplan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Map-type items switch the tile style. Save accepts 2 to 4 drawn points: fewer shows a toast
     * and more shows a dialog, so 5 points are refused. If rows already exist, saving asks first
     * and deletes them all before savedata. Display reloads the stored route, and Clear map wipes
     * the overlays and the drawn points.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.MAP_normal2:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.MAP_satellite2:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.MAP_terrain2:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.MAP_hybrid2:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.RoutePlan_save:
                // Created before the count checks, so a save confirmed later through the dialog
                // also starts from an empty list.
                arrayTDD2Plus = new ArrayList<TDD2>();
                if (this.latLngs_make.size()<= 1) {
                    Toast.makeText(this, getString(R.string.RoutePlan_noData ), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (this.latLngs_make.size()> 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RoutePlanDisplay.this);
                    builder.setTitle(getString(R.string.RoutePlan_tieptuc));
                    builder.setPositiveButton("OK" ,new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                    return false;

                } else if (this.latLngs_make.size() > 1 && this.latLngs_make.size() <= 4) {
                    if (db.numberOfRows() == 0) {
                        this.savedata();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RoutePlanDisplay.this);
                        builder.setTitle(getString(R.string.RoutePlan_noteSave ) );
                        builder.setPositiveButton(getString(R.string.RoutePlan_continueSave),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                db.deleteAlldata();
                                savedata();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.RoutePlan_continueCancel),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }
                break;
            case R.id.RoutePlan_display:
                this.loaddata();
                break;
            case R.id.RoutePlan_clearmap:
                this.map.clear();
                if (this.latLngs_make.size() > 0) {
                    this.latLngs_make.clear();
                }
                tvInfo.setText("");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
