/*
 * Displays lighthouses on a Google Maps fragment for the country stored in the shared Globals
 * object. A spinner lists their names, a text view shows the selected light's description, and a
 * popup narrows the list to one region. Records come from built-in tables (three country-specific
 * builders) or from list_lighthouse, and are copied into parallel lists of descriptions, position
 * strings, map positions, names and markers that share one index, the spinner position. Marker
 * taps, spinner picks and the centre button each resolve to that index and drive the same camera,
 * info-window and text updates. Nothing loads before onMapReady, because the builders use map,
 * spinner and g, which are only assigned there.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the callback passed to getMapAsync and the click listener of the region popup.
 * The framework therefore calls onMapReady and onMenuItemClick on this same instance, and both
 * work on the fields declared below.
 */
public class lighthouse_map extends AppCompatActivity implements
        OnMapReadyCallback , PopupMenu.OnMenuItemClickListener {
	/**
	 * Assigned in onMapReady. The builders and the listeners registered there reach the map
	 * through this field, and makeLighthouses clears and refills it on every region change.
	 */
	GoogleMap map;
	/**
	 * Label under the map for the description text of the selected lighthouse. It is cleared in
	 * onCreate and rewritten on every selection, centre-button press and marker tap.
	 */
	TextView tvMAP;
	/**
	 * Looked up in onMapReady, not in onCreate. Its selected position is the index into markers,
	 * latLngs and the string lists, and makeLighthouses gives it a new adapter on every rebuild.
	 */
	Spinner spinner;
	/**
	 * The one marker dropped by a tap on empty map. Each new tap, each lighthouse selection, the
	 * centre button and the region button remove the previous one first, so at most one tap marker
	 * is on screen.
	 */
	Marker markerA;
	/**
	 * Most recent camera target. Builders set it to g's home position, and selections set it to
	 * the chosen lighthouse's position, which the centre button reads again later.
	 */
	LatLng vtCamera;
	/**
	 * Lighthouse markers in list order, so markers.get(i) belongs to spinner entry i. The
	 * marker-click handler finds a tapped marker's index by searching this list, so its order must
	 * match arrayListLIGHTHOUSE.
	 */
	List<Marker> markers;
	/**
	 * Marker positions, index-aligned with markers. Selection code animates the camera to
	 * latLngs.get(i), so a list out of step with the spinner would move the camera to the wrong
	 * lighthouse.
	 */
	List<LatLng> latLngs;
	/**
	 * Three string lists sharing the list index. arrTENDEN holds names for the spinner and marker
	 * titles, arrNHANDANG the description shown in tvMAP, and arrStringVitri the position text
	 * used as marker snippet.
	 */
	ArrayList<String>  arrTENDEN, arrNHANDANG, arrStringVitri;
	ArrayList<Double> arrLat, arrLong;
	/**
	 * Used only on the list_lighthouse path in onMapReady. makeLighthouses builds a local adapter
	 * of its own each time, so this field keeps whatever that path set.
	 */
	ArrayAdapter adapterDEN;
	/**
	 * imageButton re-centres on the last selected lighthouse; imageButtonRegion clears the tap
	 * marker and opens the region popup.
	 */
	ImageButton imageButton, imageButtonRegion;
	/**
	 * Label showing the region option that the most recent builder read from g. Each builder sets
	 * it before filtering, so it updates even when the filter yields nothing.
	 */
	TextView tvRegionOpption;
	/**
	 * Row holding the region controls. It is hidden in onCreate and shown in onMapReady only for
	 * the three countries whose builders filter by region.
	 */
	LinearLayout lineRegionOption2;
	private int vWidth, vHeight;
	/**
	 * Helper whose ToStringLatDB and ToStringLongDB take decimal-degree values and return the text
	 * used for marker snippets and tap-marker titles. The same calls appear in onMapReady, the
	 * map-click handler and makeLighthouses.
	 */
	TinhToan tinh = new TinhToan();
	/**
	 * Application object, cast in onMapReady. It supplies the country name and title, the home
	 * camera position, and the region option that the builders filter on and onMenuItemClick
	 * writes.
	 */
	Globals g;
	/**
	 * Data source for countries without a built-in table. Its LAPDSDEN call fills its own
	 * arrayListLIGHTHOUSE field, which onMapReady then reads element by element.
	 */
	list_lighthouse list_lighthouse = new list_lighthouse();
	/**
	 * -1 means nothing has been selected yet. The centre button ignores clicks until a marker tap
	 * or spinner pick stores a real index, which then also indexes markers, latLngs and
	 * arrNHANDANG.
	 */
	int lighthouse_index = -1;
	/**
	 * Records of the current region, replaced by every LAPDSDEN_* builder. makeLighthouses walks
	 * it in order, so its index i becomes index i of every parallel list, every marker and the
	 * spinner.
	 */
	private ArrayList<dsLIGHTHOUSE> arrayListLIGHTHOUSE;
	/**
	 * Hands the superclass the context returned by LocaleHelper.onAttach instead of newBase
	 * itself. Resources read later, such as the action-bar title and the lighthouse names fetched
	 * with getString, are resolved through that context.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}
	/**
	 * Only wires views and creates empty lists. The map arrives asynchronously, and all data
	 * loading and listener registration wait for onMapReady.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lighthouse_map);
		// Provisional title; onMapReady replaces it with the country title read from g.
		this.getSupportActionBar().setTitle(getString(R.string.lighthouse));
		// The up arrow is routed to onSupportNavigateUp, which behaves like the back button.
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		//Height
		vHeight = displayMetrics.heightPixels;
		//Width
		vWidth = displayMetrics.widthPixels - 5;


		tvMAP =(TextView)findViewById(R.id.textMap_COMMON);
		tvRegionOpption = findViewById(R.id.textRegionOption);
		// Starts empty so that no description shows until a lighthouse is selected.
		tvMAP.setText("");
		imageButton = findViewById(R.id.imagebuttonCenter);
		imageButtonRegion = findViewById(R.id.imageRegionOption);
		lineRegionOption2 = findViewById(R.id.line_RegionOption2);


		// Hidden by default; onMapReady makes it visible only for the countries that have a region
		// menu in showPopUp.
		lineRegionOption2.setVisibility(View.GONE);
		// A framework MapFragment, so it is found through getFragmentManager, not the support
		// fragment manager that AppCompatActivity also offers.
		MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.lighthouseMap_COMMON);
		// onMapReady is called later, once the map exists. Nothing in onCreate may use map, which
		// is still null here.
		mapFragment.getMapAsync(this);
		// Created empty here because the list_lighthouse path in onMapReady only appends to them.
		// The LAPDSDEN_* builders later replace all of them except arrLat and arrLong with new
		// lists.
		arrNHANDANG = new ArrayList<>();
		arrStringVitri = new ArrayList<>();
		arrTENDEN = new ArrayList<>();
		markers =new ArrayList<>();
		latLngs = new ArrayList<>();
		arrLat = new ArrayList<>();
		arrLong = new ArrayList<>();

	}
	/**
	 * Loads the first list and then registers every map, spinner and button listener. That order
	 * means a handler never runs before map, g, spinner and the parallel lists exist.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Stored before any builder runs, because makeLighthouses calls map.clear, moveCamera and
		// addMarker.
		this.map =googleMap;
		// The cast throws ClassCastException unless the application class is Globals. g must be
		// set before the builders, which read the region option and home position from it.
		g = (Globals) getApplication();
		// Found before the builders run, since makeLighthouses sets its adapter.
		spinner =(Spinner)findViewById(R.id.spinnerLighthouse);
		String vTit = g.getCountryTit();
		getSupportActionBar().setTitle(vTit );
		// Each of the three countries with its own builder reveals the region row and builds the
		// list for the region option already stored in g. Any other country name drops to the
		// list_lighthouse branch, which offers no region choice.
		if (g.getCountryName() == "VIETNAM"){
			// Made visible before the builder runs, so the row and its region label appear
			// together with the first list.
			lineRegionOption2.setVisibility(View.VISIBLE);
			LAPDSDEN_vn();
		} else if (g.getCountryName() == "canada") {
			lineRegionOption2.setVisibility(View.VISIBLE);
			LAPDSDEN_canada();
		} else if (g.getCountryName() == "us") {
			lineRegionOption2.setVisibility(View.VISIBLE);
			LAPDSDEN_us();
		} else {
			// Fills list_lighthouse.arrayListLIGHTHOUSE for the country name. The loop then copies
			// each record into the lists created in onCreate, appending rather than replacing, in
			// the same order the markers are added below.
			list_lighthouse.LAPDSDEN(g.getCountryName());
			// One pass fills every parallel list at the same index, so entry i of arrNHANDANG,
			// arrStringVitri, latLngs and arrTENDEN all describe record i.
			for (int i=0;i < list_lighthouse.arrayListLIGHTHOUSE.size();i++){
				arrNHANDANG.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getDACDIEM());
				arrLat.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLAT());
				arrLong.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLONG());
				// Position text is built from the same latitude and longitude as the LatLng added
				// below, so snippet and marker point agree. Two spaces separate the two parts.
				String vlat = tinh.ToStringLatDB(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLAT());
				String vlong = tinh.ToStringLongDB(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLONG());
				arrStringVitri.add(vlat + "  " + vlong);
				// LatLng takes latitude first and longitude second, the same order the getters are
				// read in.
				latLngs.add(new LatLng(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLAT(),list_lighthouse.arrayListLIGHTHOUSE.get(i).getLONG()));
				arrTENDEN.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getTENDEN());
			}

			// The camera opens on the home position stored in g at zoom level 10, not on any
			// lighthouse.
			vtCamera = new LatLng(g.getLat(),g.getLon());
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera,10));
			// The closed spinner uses simple_spinner_dropdown_item rows and the open list
			// single-choice rows. Spinner position i shows name i of arrTENDEN, which keeps
			// spinner index and list index equal.
			adapterDEN = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, arrTENDEN);
			adapterDEN.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
			spinner.setAdapter(adapterDEN);
			// Second pass over the same records. Marker i gets name i as title, position text i as
			// snippet and position i as location, so markers stays aligned with the spinner.
			for (int i=0; i<list_lighthouse.arrayListLIGHTHOUSE.size();i++){
				Marker marker = map.addMarker(new MarkerOptions()
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.lighthouse))
						.title(list_lighthouse.arrayListLIGHTHOUSE.get(i).getTENDEN())
						.snippet(arrStringVitri.get(i))
						.position(latLngs.get(i)));
				// Anchor (0.5, 0.5) puts the centre of the lighthouse icon on the coordinate; the
				// Google Maps default anchor is the bottom centre of the icon.
				marker.setAnchor(0.5f,0.5f);
				markers.add(marker);
			}
		}

		// A tap on empty map drops a temporary marker whose title shows the tapped coordinates,
		// formatted by tinh like the lighthouse snippets.
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener(){
			@Override
			public void onMapClick(LatLng point) {
				/**đánh dấu vị trí*/
				if (markerA != null){
					markerA.remove();
				}
				// Same formatters as the lighthouse snippets, joined with " ; " for the title
				// instead of the two spaces used in snippets.
				String lat = tinh.ToStringLatDB(point.latitude);
				String lon = tinh.ToStringLongDB(point.longitude);
				// No icon is set, so the library's default marker is drawn, which sets it apart
				// from the lighthouse icons.
				markerA = map.addMarker(new MarkerOptions()
						.position(point)
						.title(lat + " ; "+lon));
				// Opened at once so the coordinates show without a second tap on the marker.
				markerA.showInfoWindow();
			}
		});
		// Maps a tapped marker back to its list index and makes that record the selection. Markers
		// not in the list, such as markerA, fall through to return false.
		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener(){
			@Override
			public boolean onMarkerClick(Marker marker) {
				for (int i = 0; i< markers.size();i++){
					// Marker equality identifies the same marker on the map, so this linear search
					// yields the index shared with latLngs, arrNHANDANG and the spinner. For
					// example, tapping the fifth lighthouse marker gives i = 4.
					if (marker.equals(markers.get(i))){
						tvMAP.setText(arrNHANDANG.get(i));
						vtCamera = latLngs.get(i);
						// Remembered so the centre button can return to this lighthouse later.
						lighthouse_index = i;
						markers.get(i).showInfoWindow();
						// Keeps the current zoom and changes only the camera target; the move is
						// animated.
						CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLngs.get(i), map.getCameraPosition().zoom);
						map.animateCamera(update);
						// Moves the spinner to the same index. When this changes the selection,
						// the spinner listener runs showLighthouse for that index, repeating the
						// text, info-window and camera updates above with the same values.
						spinner.setSelection(i);
						// Any tap marker is removed so that only the selected lighthouse's marker
						// and info window stand out.
						if (markerA !=null){
							markerA.remove();
						}
						// Returning true consumes the event, so the map skips its default centring
						// and info-window handling; the code above does both itself.
						return true;

					}
				}
				// false hands taps on markers outside the list, such as the tap marker, to the
				// map's default handling, which opens their info window.
				return false;
			}
		});
		// Spinner picks are the main way to choose a lighthouse. The position passed in is the
		// list index, because the adapter is built over arrTENDEN in list order.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
// hien thi vi tri sau khi chon tren spinner
				showLighthouse(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// Returns to the last selected lighthouse at the current zoom and restores its info window
		// and description, which panning, a map tap or another info window may have replaced.
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
// hien thi lai vi tri tim thay
				if (lighthouse_index >= 0){
					vtCamera = latLngs.get(lighthouse_index);
					// Zoom is read from the current camera so that only the target changes; the
					// update animates.
					CameraUpdate update = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
					map.animateCamera(update);
					markers.get(lighthouse_index).showInfoWindow();
					tvMAP.setText(arrNHANDANG.get(lighthouse_index));
					// Removed so the tap marker does not remain next to the restored lighthouse
					// info window.
					if (markerA !=null){
						markerA.remove();
					}
				}
			}
		});

		// Clears the tap marker before showing the region menu; choosing a region rebuilds the
		// whole map in any case.
		imageButtonRegion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (markerA !=null){
					markerA.remove();
				}
				showPopUp(view);
			}
		});
	}
	/**
	 * Selection routine behind the spinner. Precondition: position is a valid index into
	 * arrNHANDANG, markers and latLngs, which holds while those lists were filled from the same
	 * records as the spinner's adapter. Example: picking the third spinner row passes 2, showing
	 * arrNHANDANG.get(2) and animating to latLngs.get(2).
	 */
	private  void  showLighthouse(int position){
		if (markerA !=null){
			markerA.remove();
		}
		// The description of the chosen record goes into the label under the map.
		tvMAP.setText(arrNHANDANG.get(position));
		// The map shows one info window at a time, so this replaces any other window that was
		// open.
		markers.get(position).showInfoWindow();
		vtCamera = latLngs.get(position);
		// Saved for the centre button, which re-reads latLngs and arrNHANDANG at this index.
		lighthouse_index = position;
		// Uses the current zoom so a spinner pick only pans; animateCamera gives a smooth move
		// rather than a jump.
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
		map.animateCamera(update);
	}
	/**
	 * Adds the four map-type choices from menu_map_type to the action bar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_map_type, menu);
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Switches the map layer for the four map-type items. Other items pass through the switch
	 * unchanged, and every item is still handed to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.MAP_nomarl:
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				break;
			case R.id.MAP_satellite:
				map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				break;
			case R.id.MAP_terrain:
				map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
				break;
			case R.id.MAP_hybrid:
				map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Treats the action-bar up arrow as back, so it returns to whatever screen started this one;
	 * true reports the navigation as handled.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}



	/**
	 * Builds the region popup for the current country by inflating the menu whose check matches
	 * the country name. For any other name no menu is inflated and the popup has no items.
	 * Selections arrive at onMenuItemClick on this activity.
	 */
	public void showPopUp(View v) {

		PopupMenu popup = new PopupMenu(this, v);
		// The activity itself receives the clicks, so all region handling lives in
		// onMenuItemClick.
		popup.setOnMenuItemClickListener(this);
		if (g.getCountryName() == "canada"){
			popup.inflate(R.menu.menu_canada);
		}
		if (g.getCountryName()== "us") {
			popup.inflate(R.menu.menu_us);
		}
		if (g.getCountryName() == "VIETNAM"){
			popup.inflate(R.menu.menu_vietnam);
		}
		// show returns immediately; the user's choice arrives later through the listener.
		popup.show();
	}
	/**
	 * Stores the chosen region in g and rebuilds that country's list. Canadian and US items store
	 * literal keys that LAPDSDEN_canada and LAPDSDEN_us compare against, so a label here must
	 * match its builder's text exactly. Vietnamese items store getString text, which LAPDSDEN_vn
	 * compares to getString of the same resources. Example: the _Alaska item stores "Alaska",
	 * whose block in LAPDSDEN_us holds den369 to den381.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			// The five Vietnamese options all call LAPDSDEN_vn and differ only in the stored text,
			// which picks the index range there; den_all takes every table index, 0 to 94.
			case R.id.den_all:
				g.setRegionOption(getString(R.string.den_all));
				LAPDSDEN_vn();
				break;
			// den_bac selects table indexes 0 to 25 in LAPDSDEN_vn, 26 records.
			case R.id.den_bac:
				g.setRegionOption(getString(R.string.den_bac));
				LAPDSDEN_vn();
				break;
			// den_trung selects table indexes 26 to 59, 34 records.
			case R.id.den_trung:
				g.setRegionOption(getString(R.string.den_trung));
				LAPDSDEN_vn();
				break;
			// den_nam selects table indexes 73 to 94, 22 records.
			case R.id.den_nam:
				g.setRegionOption(getString(R.string.den_nam));
				LAPDSDEN_vn();
				break;
			// den_truongsa selects table indexes 60 to 72, 13 records.
			case R.id.den_truongsa:
				g.setRegionOption(getString(R.string.den_truongsa));
				LAPDSDEN_vn();
				break;
			// Canadian regions: each stored key matches one block in LAPDSDEN_canada. Labrador
			// covers d0 to d10.
			case R.id._Labrador:
				g.setRegionOption("Labrador");
				LAPDSDEN_canada();
				break;
			// Key for the block of d11 to d43.
			case R.id.Newfoundland_Atlantic_Coast:
				g.setRegionOption("Newfoundland Atlantic Coast");
				LAPDSDEN_canada();
				break;
			// Key for the block of d44 to d60.
			case R.id.Newfoundland_South_Coast:
				g.setRegionOption("Newfoundland South Coast");
				LAPDSDEN_canada();
				break;
			// Key for the block of d61 to d69.
			case R.id.Newfoundland_West_Coast:
				g.setRegionOption("Newfoundland West Coast");
				LAPDSDEN_canada();
				break;
			// Canada's and the US's "all" items store the same text. Which list it means depends
			// only on the builder called next, here LAPDSDEN_canada, whose All block adds d0 to
			// d69.
			case R.id._all:
				g.setRegionOption("All of Regions");
				LAPDSDEN_canada();
				break;
			// US states: each stored key matches one block in LAPDSDEN_us. Alabama's block holds
			// the single record den444.
			case R.id._Alabama:
				g.setRegionOption("Alabama");
				LAPDSDEN_us();
				break;
			case R.id._Alaska:
				g.setRegionOption("Alaska");
				LAPDSDEN_us();
				break;
			case R.id._California:
				g.setRegionOption("California");
				LAPDSDEN_us();
				break;
			// One key for two states; LAPDSDEN_us has a block with this exact text, holding den295
			// to den298.
			case R.id.Illinois_and_Indiana:
				g.setRegionOption("Illinois and Indiana");
				LAPDSDEN_us();
				break;
			case R.id._Connecticut:
				g.setRegionOption("Connecticut");
				LAPDSDEN_us();
				break;
			case R.id._Delaware:
				g.setRegionOption("Delaware");
				LAPDSDEN_us();
				break;
			case R.id._Florida:
				g.setRegionOption("Florida");
				LAPDSDEN_us();
				break;
			case R.id._Georgia:
				g.setRegionOption("Georgia");
				LAPDSDEN_us();
				break;
			case R.id._Hawaii:
				g.setRegionOption("Hawaii");
				LAPDSDEN_us();
				break;
			case R.id._Louisiana:
				g.setRegionOption("Louisiana");
				LAPDSDEN_us();
				break;
			case R.id._Maine:
				g.setRegionOption("Maine");
				LAPDSDEN_us();
				break;
			case R.id._Maryland:
				g.setRegionOption("Maryland");
				LAPDSDEN_us();
				break;
			case R.id._Massachusetts:
				g.setRegionOption("Massachusetts");
				LAPDSDEN_us();
				break;
			case R.id._Michigan:
				g.setRegionOption("Michigan");
				LAPDSDEN_us();
				break;
			case R.id._Minnesota:
				g.setRegionOption("Minnesota");
				LAPDSDEN_us();
				break;
			case R.id._Mississippi:
				g.setRegionOption("Mississippi");
				LAPDSDEN_us();
				break;
			case R.id._Nebraska:
				g.setRegionOption("Nebraska");
				LAPDSDEN_us();
				break;

			// Key for the two-record block of den124 and den125.
			case R.id.New_Hampshire:
				g.setRegionOption("New Hampshire");
				LAPDSDEN_us();
				break;
			case R.id.New_Jersey:
				g.setRegionOption("New Jersey");
				LAPDSDEN_us();
				break;
			// Key for den178 to den253, the largest single-state block.
			case R.id.New_York:
				g.setRegionOption("New York");
				LAPDSDEN_us();
				break;
			case R.id.North_Carolina:
				g.setRegionOption("North Carolina");
				LAPDSDEN_us();
				break;
			case R.id._Oregon:
				g.setRegionOption("Oregon");
				LAPDSDEN_us();
				break;
			case R.id._Pennsylvania:
				g.setRegionOption("Pennsylvania");
				LAPDSDEN_us();
				break;
			case R.id.Rhode_Island:
				g.setRegionOption("Rhode Island");
				LAPDSDEN_us();
				break;
			case R.id.South_Carolina:
				g.setRegionOption("South Carolina");
				LAPDSDEN_us();
				break;
			case R.id._Texas:
				g.setRegionOption("Texas");
				LAPDSDEN_us();
				break;
			case R.id._Vermont:
				g.setRegionOption("Vermont");
				LAPDSDEN_us();
				break;
			case R.id._Virginia:
				g.setRegionOption("Virginia");
				LAPDSDEN_us();
				break;
			case R.id._Washington:
				g.setRegionOption("Washington");
				LAPDSDEN_us();
				break;
			// Same text as the Canadian all item; here it selects the 482-entry All block of
			// LAPDSDEN_us.
			case R.id._All:
				g.setRegionOption("All of Regions");
				LAPDSDEN_us();
				break;
		}
		// The return value only tells the popup whether the click was consumed; the region has
		// already been rebuilt by then.
		return false;
	}

    /*
     * Builds the list of lighthouses for the selected region, with their names,
     * positions and light descriptions, and then calls makeLighthouses().
     */
    public void LAPDSDEN_vn() {

        // The label is updated first, so it shows the stored region even when no block below
        // matches and the list stays empty.
        tvRegionOpption.setText(g.getRegionOption());

        // Names come from string resources, so they follow the context set in attachBaseContext.
        // Entry i here pairs with latitude[i], longitude[i] and stringArrAnhSang.get(i); all four
        // tables hold 95 entries.
        String[] stringName = new String[]{
                getString(R.string.vinh_thuc),
                getString(R.string.dao_tran),
                getString(R.string.co_to),
                getString(R.string.ha_mai),
                getString(R.string.hon_bai),
                getString(R.string.long_chau),
                getString(R.string.ba_lat),
                getString(R.string.quat_lam),
                getString(R.string.hon_dau),
                getString(R.string.diem_dien),
                getString(R.string.bach_long_vi),
                getString(R.string.lach_giang),
                getString(R.string.lach_trao),
                getString(R.string.hon_me),
                getString(R.string.bien_son),
                getString(R.string.hon_mat),
                getString(R.string.cua_hoi),
                getString(R.string.cua_sot),
                getString(R.string.cua_nhuong),
                getString(R.string.mui_ron),
                getString(R.string.cua_ranh),
                getString(R.string.nhat_le),
                getString(R.string.mui_lay),
                getString(R.string.cua_tung),
                getString(R.string.con_co),
                getString(R.string.cua_viet),
                getString(R.string.thuan_an),
                getString(R.string.chan_may),
                getString(R.string.son_tra),
                getString(R.string.tien_sa),
                getString(R.string.quan_tuong),
                getString(R.string.tan_hiep),
                getString(R.string.cu_lao_cham),
                getString(R.string.cua_dai),
                getString(R.string.ky_ha),
                getString(R.string.van_ca),
                getString(R.string.ly_son),
                getString(R.string.cang_ly_son),
                getString(R.string.bai_can_ly_son),
                getString(R.string.sa_ky),
                getString(R.string.ba_lang_an),
                getString(R.string.sa_huynh),
                getString(R.string.hon_nuoc),
                getString(R.string.phuoc_mai),
                getString(R.string.cu_lao_xanh),
                getString(R.string.ganh_den),
                getString(R.string.dai_lanh),
                getString(R.string.hon_nua),
                getString(R.string.hon_do),
                getString(R.string.hon_lon),
                getString(R.string.mui_chut),
                getString(R.string.ba_ngoi),
                getString(R.string.hon_chut),
                getString(R.string.mui_dinh),
                getString(R.string.phan_thiet),
                getString(R.string.trieu_duong),
                getString(R.string.phu_quy),
                getString(R.string.phan_ri),
                getString(R.string.hon_hai),
                getString(R.string.da_rang),
                getString(R.string.da_lat),
                getString(R.string.da_tay),
                getString(R.string.an_bang),
                getString(R.string.tien_nu),
                getString(R.string.song_tu_tay),
                getString(R.string.truong_sa_lon),
                getString(R.string.son_ca),
                getString(R.string.sinh_ton),
                getString(R.string.nam_yet),
                getString(R.string.phuc_tan),
                getString(R.string.que_duong),
                getString(R.string.huyen_tran),
                getString(R.string.ba_ke),
                getString(R.string.vung_tau),
                getString(R.string.bay_canh),
                getString(R.string.ke_ga),
                getString(R.string.ba_kiem),
                getString(R.string.aval),
                getString(R.string.da_trang),
                getString(R.string.cua_tieu),
                getString(R.string.hon_khoai),
                getString(R.string.hon_chuoi),
                getString(R.string.tho_chu),
                getString(R.string.hon_kho),
                getString(R.string.duong_dong),
                getString(R.string.an_thoi),
                getString(R.string.hon_dam),
                getString(R.string.nam_du),
                getString(R.string.rach_gia),
                getString(R.string.hon_chong),
                getString(R.string.nui_nai),
                getString(R.string.bo_de),
                getString(R.string.ong_doc),
                getString(R.string.ho_tau),
                getString(R.string.ba_dong)
        };

        // Signed decimal degrees, positive north. Inserting or removing a row here means doing the
        // same at the same index in the other three tables and moving the region bounds below.
        Double[] latitude = new Double[]{
                21.3962777778,
                21.2376944444,
                20.9992777778,
                20.71847222,
                20.73758333,
                20.6243333333,
                20.25666667,
                20.18372222,
                20.6664166667,
                20.55980556,
                20.1338333333,
                19.98672222,
                19.79013889,
                19.3688611111,
                19.33894444,
                18.79555556,
                18.76491667,
                18.468888889,
                18.26569444,
                18.1189166667,
                17.7011944444,
                17.4825833333,
                17.084,
                17.0198055556,
                17.15775,
                16.90194444,
                16.5700277778,
                16.3382778,
                16.21686111,
                16.1396666667,
                16.12230556,
                15.95833333,
                15.95611111,
                15.87655556,
                15.4820833333,
                15.423888888889,
                15.38655556,
                15.3805,
                15.3800555556,
                15.2079166667,
                15.2418333333,
                14.66772222,
                14.2490555556,
                13.76130556,
                13.6145,
                13.36397222,
                12.89655556,
                12.82805556,
                12.48136111,
                12.19430556,
                12.2106388889,
                11.88108333,
                11.78252778,
                11.36083333,
                10.9174722222,
                10.4998611111,
                10.5393055556,
                11.1649166667,
                9.9737222222,
                13.0910277778,
                8.6661944444,
                8.8450833333,
                7.8919166667,
                8.8711388889,
                11.4281944444,
                8.64066667,
                10.3739722222,
                9.88586111,
                10.17913889,
                8.1664166667,
                7.8193888889,
                8.0201666667,
                7.9363888889,
                10.3340555556,
                8.66652778,
                10.69516667,
                10.50775,
                10.4014444444,
                8.65755556,
                10.2257222222,
                8.42902778,
                8.9475,
                9.29283333,
                9.2972222222,
                10.21725,
                10.01183333,
                10.00136111,
                9.6788055556,
                10.00822222,
                10.1436388889,
                10.3658611111,
                8.7566944444,
                9.03877778,
                9.5310833333,
                9.6861111111
        };

        // Positive values lie east of Greenwich. Each entry must stay at the same index as its
        // latitude and name.
        Double[] longitude = new Double[]{
                108.0024722222,
                107.9632222222,
                107.7574444444,
                107.45455556,
                107.17902778,
                107.1551111111,
                106.59630556,
                106.36222222,
                106.8163888889,
                106.57763889,
                107.7259722222,
                106.18147222,
                105.92861111,
                105.9312777778,
                105.82533333,
                105.96191667,
                105.7591667,
                105.94122222,
                106.12247222,
                106.4307222222,
                106.491,
                106.6256111111,
                107.1141944444,
                107.1096666667,
                107.3384722222,
                107.19186111,
                107.6282222222,
                108.0172778,
                108.20555556,
                108.3220833333,
                108.21386111,
                108.50352778,
                108.53691667,
                108.3895,
                108.6914722222,
                108.7986944444,
                109.14183333,
                109.09575,
                109.1463611111,
                108.92375,
                108.9400277778,
                109.08105556,
                109.1925277778,
                109.25088889,
                109.35775,
                109.29411111,
                109.4570556,
                109.39316667,
                109.35961111,
                109.33411111,
                109.1999166667,
                109.20419444,
                109.22138889,
                109.01433333,
                108.1064444444,
                108.9531666667,
                108.9331944444,
                108.5640277778,
                109.0843611111,
                109.3266388889,
                111.6642222222,
                112.1952222222,
                112.9215277778,
                114.6807777778,
                114.3311666667,
                111.91733333,
                114.4814444444,
                114.33002778,
                114.36305556,
                110.5965277778,
                110.5009444444,
                110.6308888889,
                111.7180555556,
                107.0776944444,
                106.70591667,
                107.9915,
                107.50966667,
                107.014,
                106.60455556,
                106.863188889,
                104.83222222,
                104.52544444,
                103.47444444,
                103.4506388889,
                103.9563333333,
                104.01208333,
                104.03355556,
                104.3531666667,
                105.07658333,
                104.6011111111,
                104.4445,
                105.2227222222,
                104.81163889,
                106.3768333333,
                106.5760555556
        };

        // Description text, one entry per name in table order, passed as the last dsLIGHTHOUSE
        // argument. Nothing in this class parses it, so decimal commas and units stay exactly as
        // written.
        ArrayList<String> stringArrAnhSang = new ArrayList<>();
        // Index 0, paired with the first name, latitude and longitude.
        stringArrAnhSang.add("Fl W 5s 84,5m 20,7M");
        stringArrAnhSang.add("Fl(4) W 30s 200,8m 20,7M");
        stringArrAnhSang.add("Fl(2+1) W 30s 126,0m 20,7M");
        stringArrAnhSang.add("Fl(3) W 30s 181,0m 20,7M");
        stringArrAnhSang.add("Fl(3+1) W 23s 45,1m 18,2M");
        stringArrAnhSang.add("Fl(3) W 30s 110,0m 21,6M");
        stringArrAnhSang.add("Fl(3+1) W 20s 36,6m 17,9M");
        stringArrAnhSang.add("Fl(3) W 10s 29,1m 17,8M");
        stringArrAnhSang.add("Fl(2) W 15s 63,5m 20,7M");
        stringArrAnhSang.add("Fl W 5s 26,5m 17,5M");
        stringArrAnhSang.add("Fl(2) W 10s 80,0m 20,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 29,8m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 27,0m 15,0M");
        stringArrAnhSang.add("Fl(4) W 30s 154,0m 20,7M");
        stringArrAnhSang.add("Fl W 5s 33,5m 18,8M");
        stringArrAnhSang.add("Fl(2+1) W 30s 201,3m 20,6M");
        stringArrAnhSang.add("Fl(3) W 15s 28,2m 18,6M");
        stringArrAnhSang.add("Fl(2) W 6s 90,2m 19,0M");
        stringArrAnhSang.add("Fl W 4s 35,0m 19,6M");
        stringArrAnhSang.add("Fl(4) W 20s 205,0m 20,4M");
        stringArrAnhSang.add("Fl(3+1) W 16s 20,6m 18,8M");
        stringArrAnhSang.add("Fl(2+1) W 12s 35,5m 18,9M");
        stringArrAnhSang.add("Fl(2) W 10s 37,5m 18,0M");
        stringArrAnhSang.add("Fl(3+1) W 20s 44,0m 10,8M");
        stringArrAnhSang.add("Fl(3) W 15s 76,0m 22,1M");
        // Index 25, the last entry of the den_bac range.
        stringArrAnhSang.add("Fl(2) W 6s 22,4m 17,0M");
        // Index 26, the first entry of the den_trung range.
        stringArrAnhSang.add("Fl(3) W 10s 36,8m 18,5M");
        stringArrAnhSang.add("Fl W 5s 60,4m 17,9M");
        stringArrAnhSang.add("Fl(2+1) W 6s 238,4m 10,1M");
        stringArrAnhSang.add("Fl(2) W 10s 158,5m 23,0M");
        stringArrAnhSang.add("Fl W 3s 41,9m 17,8M");
        stringArrAnhSang.add("Fl W 10s 46,1m 10,8M");
        stringArrAnhSang.add("Fl(3+1) W 30s 139,5m 20,7M");
        stringArrAnhSang.add("Fl(4) W 15s 28,3m 20,7M");
        stringArrAnhSang.add("Fl(2+1) W 12s 29,4m 17,0M");
        stringArrAnhSang.add("Fl(3) W 10s 32,6m 16,0M");
        stringArrAnhSang.add("Fl W 5s 50,0m 21,5M");
        stringArrAnhSang.add("Fl(3) W 12s 14,6m 10,8M");
        stringArrAnhSang.add("Fl(3+1) W 15s 11,1m 10,8M");
        stringArrAnhSang.add("Fl(2) W 20s 14,6m 16,0M");
        stringArrAnhSang.add("Fl(2) W 6s 48,0m 18,3M");
        stringArrAnhSang.add("Fl(2) W 10s 87,1m 18,0M");
        stringArrAnhSang.add("Fl W 5s 62,5m 18,0M");
        stringArrAnhSang.add("Fl(2+1) W 15s 54,0m 18,0M");
        stringArrAnhSang.add("Fl(3+1) W 12s 119,0m 27,0M");
        stringArrAnhSang.add("Fl W 5s 22,5m 17,0M");
        stringArrAnhSang.add("Fl(3) W 16s 110,0m 16,0M");
        stringArrAnhSang.add("Fl(4) W 15s 87,5m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 81,0m 12,0M");
        stringArrAnhSang.add("Fl(3) W 10s 102,0m 26,0M");
        stringArrAnhSang.add("Fl(2) W 7s 42,0m 9,0M");
        stringArrAnhSang.add("Fl(3+1) W 7s 89,5m 24,0M");
        stringArrAnhSang.add("Fl W 5s 58,0m 10,0M");
        stringArrAnhSang.add("Fl(2+1) W 20s 186,0m 26,0M");
        stringArrAnhSang.add("Fl(3) W 10s 15,0m 10,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 11,5m 10,0M");
        stringArrAnhSang.add("Fl(2) W 15s 124,0m 20,0M");
        stringArrAnhSang.add("Fl(4) W 10s 19,2m 11,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 122,0m 20,0M");
        // Index 59, the last entry of the den_trung range.
        stringArrAnhSang.add("Fl(2) W 6s 20,5m 12,0M");
        // Index 60, the first entry of the den_truongsa range.
        stringArrAnhSang.add("Fl W 5s 40.0m 18,0M");
        stringArrAnhSang.add("Fl(3) W 10s 22,0m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 22,2m 15,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 20,5m 15,0M");
        stringArrAnhSang.add("Fl W 15s 36,0m 21,0M");
        stringArrAnhSang.add("Fl W 10s 25,0m 18,5M");
        stringArrAnhSang.add("Fl(2) W 10s 25,5m 15,0M");
        stringArrAnhSang.add("Fl(2+1) W 15s 25,0m 20,0M");
        stringArrAnhSang.add("Fl(3) W 15s 25,0m 15,0M");
        stringArrAnhSang.add("Fl W 5s 23,4m 12,0M");
        stringArrAnhSang.add("Fl(3) W 10s 23,4m 12,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 23,4m 12,0M");
        // Index 72, the last entry of the den_truongsa range.
        stringArrAnhSang.add("Fl(3+1) W 12s 22,5m 12,0M");
        // Index 73, the first entry of the den_nam range.
        stringArrAnhSang.add("Fl(2) W 12s 193,0m 15,0M");
        stringArrAnhSang.add("Fl(3) W 20s 212,0m 26,7M");
        stringArrAnhSang.add("Fl(3+1) W 20s 65,0m 22,0M");
        stringArrAnhSang.add("Fl(3) W 10s 122,0m 18,0M");
        stringArrAnhSang.add("Fl W 5s 22,5m 15,0M");
        stringArrAnhSang.add("Fl W 5s 16,8m 17,0M");
        stringArrAnhSang.add("Fl(3+1) W 10s 22,3m 14,0M");
        stringArrAnhSang.add("Fl(2) W 10s 300,0m 26,7M");
        stringArrAnhSang.add("Fl(2) W 7s 131,0m 23,0M");
        stringArrAnhSang.add("Fl(2) W 7s 131,0m 23,0M");
        stringArrAnhSang.add("Fl W 5s 15,0m 10,0M");
        stringArrAnhSang.add("Fl(2) W 10s 15,0m 15,0M");
        stringArrAnhSang.add("Fl(2) W 6s 16,8m 13,0M");
        stringArrAnhSang.add("Fl(2) W 10s 22,7m 10,0M");
        stringArrAnhSang.add("Fl(3) W 10s 295,0m 25,0M");
        stringArrAnhSang.add("Fl(2) W 8s 26,5m 18,0M");
        stringArrAnhSang.add("Fl(3+1) W 16s 36,6m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 122,4m 19,0M");
        stringArrAnhSang.add("Fl(4) W 12s 20,0m 12,0M");
        stringArrAnhSang.add("Fl(2+1) W 12s 16,8m 13,0M");
        stringArrAnhSang.add("Fl(2) W 7s 22,0m 12,0M");
        // Index 94, the last entry of every table and of the den_nam range.
        stringArrAnhSang.add("Fl W 5s 30,4m 19,0M");




        // Fresh lists for each call, so the previous region's records, names and markers are
        // dropped rather than appended to, and indexes start again at 0.
        arrayListLIGHTHOUSE = new ArrayList<>();

        arrNHANDANG = new ArrayList<>();
        arrStringVitri = new ArrayList<>();
        arrTENDEN = new ArrayList<>();

        // markers is replaced rather than emptied; makeLighthouses removes every old marker from
        // the map with clear before it adds the new ones.
        markers = new ArrayList<>();
        latLngs = new ArrayList<>();

        // At most one block can match, since each compares with a different resource string.
        // den_all walks the whole table by stringName.length; the four region blocks use inclusive
        // bounds 0 to 25, 26 to 59, 60 to 72 and 73 to 94, which cover indexes 0 to 94 with no gap
        // or overlap. Example: with den_trung stored, i runs 26 to 59, and spinner row 0 becomes
        // stringName[26].
        if (getString(R.string.den_all).equals(g.getRegionOption())) {
            for (int i = 0; i < stringName.length; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }
        if (getString(R.string.den_bac).equals(g.getRegionOption())) {
            // 26 records. The bound is inclusive, so raising any upper bound past 94 would read
            // beyond the 95-entry tables.
            for (int i = 0; i <= 25; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        if (getString(R.string.den_trung).equals(g.getRegionOption())) {
            // 34 records, starting right after the den_bac range.
            for (int i = 26; i <= 59; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        if (getString(R.string.den_truongsa).equals(g.getRegionOption())) {
            // 13 records. The den_nam block follows below, but its range, 73 to 94, comes after
            // this one in the tables.
            for (int i = 60; i <= 72; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        if (getString(R.string.den_nam).equals(g.getRegionOption())) {
            // 22 records, ending at the last index of the tables.
            for (int i = 73; i <= 94; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        // Called even when no block matched, which yields an empty spinner and a map with no
        // markers.
        makeLighthouses();
    }

    /**
     * Creates every US record on each call, then keeps only the block whose text matches the
     * region option in g, and hands the result to makeLighthouses. Blocks appear in den order, at
     * most one matches because each tests a different text, and with no match the list stays
     * empty.
     */
    public void LAPDSDEN_us(){

        // Label first, so it shows the stored option even if no block matches.
        tvRegionOpption.setText(g.getRegionOption());

        // Arguments are name, latitude, longitude and description text; longitudes are negative
        // because these points lie west of Greenwich. den1 to den72 are taken by the Maine block.
        dsLIGHTHOUSE den1 = new dsLIGHTHOUSE("Avery Point Lighthouse",41.315222,-72.063611,"Fl G 4s 17,0m 3,5M");
        dsLIGHTHOUSE den2 = new dsLIGHTHOUSE("Baker Island Light",44.241209,-68.199012,"Fl W 10s 32,0m 10,0M");
        dsLIGHTHOUSE den3= new dsLIGHTHOUSE("Bass Harbor Head Light",44.221806,-68.337278,"Oc R 4s 17,0m 13,0M");
        dsLIGHTHOUSE den4 = new dsLIGHTHOUSE("Bear Island Light",44.2838,-68.27,"Fl W 5s  30,0m 10,0M");
        dsLIGHTHOUSE den5= new dsLIGHTHOUSE("Blue Hill Bay Light",44.248778,-68.497889,"Fl G 4s 7,6m 5,0M");
        dsLIGHTHOUSE den6 = new dsLIGHTHOUSE("Boon Island Light",43.121449,-70.476422,"Fl W 5s 42,0m 5,0M");
        dsLIGHTHOUSE den7= new dsLIGHTHOUSE("Browns Head Light",44.111764,-68.909496,"F W(2) R sectors 12,0m 14,0M");
        dsLIGHTHOUSE den8 = new dsLIGHTHOUSE("Burnt Coat Harbor Light",44.134222,-68.447278,"Oc W 4s 23,0m 9,0M");
        dsLIGHTHOUSE den9 = new dsLIGHTHOUSE("Burnt Island Light",43.825194,-69.640222,"Fl R 6s 2 white sectors 19,0m red 12,0M white 15,0M");
        dsLIGHTHOUSE den10 = new dsLIGHTHOUSE("Cape Elizabeth Light",43.566068,-70.200058,"Fl W(4) 15s 39,0m 15,0M");
        dsLIGHTHOUSE den11 = new dsLIGHTHOUSE("Cape Neddick Light",43.165204,-70.591095,"Iso R 5s 27,0m 13,0M");
        dsLIGHTHOUSE den12 = new dsLIGHTHOUSE("Crabtree Ledge Light",44.471778,-68.220861,"F W 11,0m n/a");
        // den13, den14 and den15 name the same object as den12, not copies. Maine adds den12 and
        // All adds den13, so each of those lists receives that record once.
        dsLIGHTHOUSE den13= den12;
        dsLIGHTHOUSE den14= den12;
        dsLIGHTHOUSE den15= den12;
        dsLIGHTHOUSE den16 = new dsLIGHTHOUSE("Cuckolds Light",43.779444,-69.65,"Fl (2) W 6s 18,0m 14,0M");
        dsLIGHTHOUSE den17 = new dsLIGHTHOUSE("Curtis Island Light",44.201366,-69.048859,"Oc G 4s 16,0m 6,0M");
        // den18 to den20 are the same object as den17; Maine adds den17 and All adds den19.
        dsLIGHTHOUSE den18 = den17;
        dsLIGHTHOUSE den19= den17;
        dsLIGHTHOUSE den20= den17;
        dsLIGHTHOUSE den21= new dsLIGHTHOUSE("Deer Island Thorofare Light",44.134367,-68.703275,"Fl W 6s 16,0m 8,0M");
        dsLIGHTHOUSE den22= new dsLIGHTHOUSE("Dice Head Light",44.382667,-68.81885,"Fl W 6s 41,0m 11,0M");
        // den23 to den25 are the same object as den22; Maine adds den24 and All adds den25.
        dsLIGHTHOUSE den23= den22;
        dsLIGHTHOUSE den24= den22;
        dsLIGHTHOUSE den25= den22;
        dsLIGHTHOUSE den26 = new dsLIGHTHOUSE("Doubling Point Range Light",43.88286,-69.79564,"Q W 41,0m n/a");
        dsLIGHTHOUSE den27 = new dsLIGHTHOUSE("Doubling Point Light",43.8825,-69.806806,"Fl W 4s 7,0m 9,0M");
        dsLIGHTHOUSE den28= new dsLIGHTHOUSE("Eagle Island Light",44.217647,-68.767772,"Fl W 4s 32,0m 9,0M");
        dsLIGHTHOUSE den29= new dsLIGHTHOUSE("Egg Rock Light",44.353941,-68.138343,"Fl R 5s 20,0m 18,0M");
        dsLIGHTHOUSE den30= new dsLIGHTHOUSE("Fort Point Light",44.467134,-68.811683,"F W 27,0m 15,0M");
        dsLIGHTHOUSE den31= new dsLIGHTHOUSE("Franklin Island Light",43.892056,-69.374611,"Fl W 6s 17,0m 8,0M");
        dsLIGHTHOUSE den32= new dsLIGHTHOUSE("Goat Island Light",43.357778,-70.425,"Fl W 6s 12,0m 14,0M");
        dsLIGHTHOUSE den33= new dsLIGHTHOUSE("Goose Rocks Light",44.135417,-68.830667,"Fl W 6s R sector 16,0m 12,0M");
        dsLIGHTHOUSE den34= new dsLIGHTHOUSE("Great Duck Island Light",44.14198,-68.245819,"Fl R 5s 20,0m 19,0M");
        dsLIGHTHOUSE den35= new dsLIGHTHOUSE("Grindel Point Light",44.281431,-68.943055,"Fl G 4s 12,0m 4,0M");
        dsLIGHTHOUSE den36= new dsLIGHTHOUSE("Halfway Rock Light",43.655778,-70.036785,"Fl R 5s 23,0m 19,0M");
        dsLIGHTHOUSE den37= new dsLIGHTHOUSE("Hendricks Head Light",43.822578,-69.689725,"F W R sector 13,0m 9,0M");
        dsLIGHTHOUSE den38= new dsLIGHTHOUSE("Heron Neck Light",44.025111,-68.862167,"F R W sector 28,0m 9,0M");
        dsLIGHTHOUSE den39= new dsLIGHTHOUSE("Isle Au Haut Light",44.064743,-68.651376,"Fl R 4s W sector 28,0m white 8,0M red 6,0M");
        dsLIGHTHOUSE den40= new dsLIGHTHOUSE("Libby Island Light",44.568329,-67.367376,"Fl (2) W 20s 28,0m 18,0M");
        dsLIGHTHOUSE den41= new dsLIGHTHOUSE("Little River Light",44.650885,-67.192096,"Fl W 6s 17,0m 13,0M");
        dsLIGHTHOUSE den42= new dsLIGHTHOUSE("Lubec Channel Light",44.842052,-66.976617,"Fl W 6s 16,0m 6,0M");
        dsLIGHTHOUSE den43= new dsLIGHTHOUSE("Machias Seal Island Light",44.5,-67.101111,"Fl W 3s 18,0m 17,0M");
        dsLIGHTHOUSE den44= new dsLIGHTHOUSE("Marshall Point Light",43.917422,-69.261269,"F W 9,0m 13,0M");
        dsLIGHTHOUSE den45= new dsLIGHTHOUSE("Matinicus Rock Light",43.783473,-68.855033,"Fl W 10s 27,0m 20,0M");
        dsLIGHTHOUSE den46= new dsLIGHTHOUSE("Monhegan Island Light",43.76483,-69.3157,"Fl W 15s 54,0m 20,0M");
        dsLIGHTHOUSE den47= new dsLIGHTHOUSE("Moose Peak Light",44.474581,-67.531992,"Fl W 30s 22,0m 20,0M");
        dsLIGHTHOUSE den48= new dsLIGHTHOUSE("Mount Desert Light",43.968614,-68.128337,"Fl W 15s 23,0m 20,0M");
        dsLIGHTHOUSE den49= new dsLIGHTHOUSE("Owls Head Light",44.091667,-69.043889,"F W 30,0m 16,0M");
        dsLIGHTHOUSE den50= new dsLIGHTHOUSE("Pemaquid Point Light",43.836953,-69.506047,"Fl W 6s 24,0m 14,0M");
        dsLIGHTHOUSE den51= new dsLIGHTHOUSE("Perkins Island Light",43.786766,-69.785247,"Fl R 2.5s 2 W sectors 12,0m 6,0M");
        dsLIGHTHOUSE den52= new dsLIGHTHOUSE("Petit Manan Light",44.367581,-67.864361,"Fl W 10s 37,0m 19,0M");
        dsLIGHTHOUSE den53= new dsLIGHTHOUSE("Pond Island Light",43.740036,-69.770303,"Iso W 6s 16,0m 9,0M");
        dsLIGHTHOUSE den54= new dsLIGHTHOUSE("Portland Breakwater Light",43.65552,-70.234853,"Fl W 4s 9,1m n/a");
        dsLIGHTHOUSE den55= new dsLIGHTHOUSE("Portland Head Light",43.623056,-70.207778,"Fl W 4s 31,0m 24,0M");
        dsLIGHTHOUSE den56= new dsLIGHTHOUSE("Prospect Harbor Point Light",44.40325,-68.012889,"Fl R 6s 2 W sectors 13,0m 9,0M");
        dsLIGHTHOUSE den57= new dsLIGHTHOUSE("Pumpkin Island Light",44.309167,-68.742889,"n/a");
        dsLIGHTHOUSE den58= new dsLIGHTHOUSE("Ram Island Ledge Light",43.631472,-70.187361,"Fl (2)W 6s 23,0m 8,0M");
        dsLIGHTHOUSE den59= new dsLIGHTHOUSE("Ram Island Light",43.803944,-69.599361,"Iso R 6s 2 W sectors 11,0m 11,0M");
        dsLIGHTHOUSE den60= new dsLIGHTHOUSE("Rockland Harbor Breakwater Light",44.104042,-69.077544,"Fl W 5s 12,0m 17,0M");
        dsLIGHTHOUSE den61= new dsLIGHTHOUSE("Saddleback Ledge Light",44.01436,-68.726449,"Fl W 6s 16,0m 9,0M");
        dsLIGHTHOUSE den62= new dsLIGHTHOUSE("Saint Croix River Light",45.128242,-67.133819,"Fl W 2.5s 31,0m 7,0M");
        dsLIGHTHOUSE den63= new dsLIGHTHOUSE("Seguin Light",43.707472,-69.758028,"F W 55,0m 21,0M");
        dsLIGHTHOUSE den64= new dsLIGHTHOUSE("Spring Point Ledge Light",43.652114,-70.223906,"Fl W 6s 2 R sectors 31,0m white 12,0M red 10,0M");
        dsLIGHTHOUSE den65= new dsLIGHTHOUSE("Squirrel Point Light",43.816523,-69.802381,"Iso R 6s W sector 7,6m white 8,0M red 7,0M");
        dsLIGHTHOUSE den66= new dsLIGHTHOUSE("Tenants Harbor Light",43.961111,-69.184833,"n/a");
        dsLIGHTHOUSE den67= new dsLIGHTHOUSE("Two Bush Island Light",43.964239,-69.073906,"Fl W 5s R sector 20,0m 21,0M ");
        dsLIGHTHOUSE den68= new dsLIGHTHOUSE("West Quoddy Head Light",44.815108,-66.950671,"Fl(2) W 15s 25,0m 18,0M");
        dsLIGHTHOUSE den69= new dsLIGHTHOUSE("Whaleback Light",43.058759,-70.696306,"Gp Fl (2) W 10s 18,0m 14,0M");
        dsLIGHTHOUSE den70= new dsLIGHTHOUSE("Whitehead Light",43.978714,-69.124277,"Oc G 4s 23,0m 6,0M");
        dsLIGHTHOUSE den71= new dsLIGHTHOUSE("Whitlocks Mill Light",45.162603,-67.227379,"Iso G 6s 9,8m 6,0M");
        dsLIGHTHOUSE den72= new dsLIGHTHOUSE("Wood Island Light",43.456861,-70.329056,"Alt WG 10s 22,0m 18,0M");
        // den73 to den123 are selected by the Massachusetts option.
        dsLIGHTHOUSE den73= new dsLIGHTHOUSE("Annisquam Harbor Light",42.661884,-70.681511,"Fl W 7.5s R sector 14,0m  white 14,0M red 11,0M");
        dsLIGHTHOUSE den74= new dsLIGHTHOUSE("Bakers Island Light",42.536469,-70.785961,"Alt WG 20s 34,0m white 16,0m red 14,0M");
        dsLIGHTHOUSE den75= new dsLIGHTHOUSE("Bird Island Light",41.669306,-70.717333,"Fl W 6s 16,0m n/a");
        dsLIGHTHOUSE den76= new dsLIGHTHOUSE("Boston Light",42.32794,-70.8901,"Fl W 10s 31,0m 27,0M");
        dsLIGHTHOUSE den77= new dsLIGHTHOUSE("Brant Point Light",41.29,-70.09,"Oc R 4s 7,9m 10,0M");
        dsLIGHTHOUSE den78= new dsLIGHTHOUSE("Butler Flats Light",41.60375,-70.894444,"Fl W 4s 16,0m n/a");
        dsLIGHTHOUSE den79= new dsLIGHTHOUSE("Cape Ann Light Station",42.637,-70.575,"Fl R 5s 51,0m 17,0M");
        dsLIGHTHOUSE den80= new dsLIGHTHOUSE("Cape Poge Light",41.419442,-70.452319,"Fl W 6s 20,0m 9,0M");
        dsLIGHTHOUSE den81= new dsLIGHTHOUSE("Chatham Light",41.671307,-69.950154,"Fl (2) W 10s 24,0m 24,0M");
        dsLIGHTHOUSE den82= new dsLIGHTHOUSE("Clarks Point Light",41.593178,-70.90135,"F W 21,0m 9,0M");
        dsLIGHTHOUSE den83= new dsLIGHTHOUSE("Cleveland East Ledge Light",41.630964,-70.694179,"Fl W 10s 23,0m 15,0M");
        dsLIGHTHOUSE den84= new dsLIGHTHOUSE("Derby Wharf Light",42.516556,-70.883583,"Fl R 6s 7,6m 4,0M");
        dsLIGHTHOUSE den85= new dsLIGHTHOUSE("Duxbury Pier Light",41.987425,-70.648547,"Fl R 5s 11,0m 6,0M");
        dsLIGHTHOUSE den86= new dsLIGHTHOUSE("East Chop Light",41.470264,-70.567451,"Iso G 6s 24,0m 9,0M");
        dsLIGHTHOUSE den87= new dsLIGHTHOUSE("Eastern Point Light",42.580167,-70.664444,"Fl W 5s 17,0m 20,0M");
        dsLIGHTHOUSE den88= new dsLIGHTHOUSE("Edgartown Harbor Light",41.390847,-70.503022,"Fl R 6s 14,0m 5,0M");
        dsLIGHTHOUSE den89= new dsLIGHTHOUSE("Fort Pickering Light",42.526472,-70.866472,"Fl W 4s 8,5m n/a");
        dsLIGHTHOUSE den90= new dsLIGHTHOUSE("Gay Head Light",41.348444,-70.834944,"Alt WR 15s 14,0m white 24,0M red 20,0M");
        dsLIGHTHOUSE den91= new dsLIGHTHOUSE("Great Point Light",41.390167,-70.04827,"Fl W 5s R sector 22,0m white 14,0M red 12,0M");
        dsLIGHTHOUSE den92= new dsLIGHTHOUSE("Highland Light",42.039523,-70.060938,"Fl W 5s 22,0m 18,0M");
        dsLIGHTHOUSE den93= new dsLIGHTHOUSE("Hospital Point Range Front Light",42.5465,-70.855944,"F W 21,0m n/a");
        dsLIGHTHOUSE den94= new dsLIGHTHOUSE("Hospital Point Range Rear Light",42.548317,-70.878453,"Fl W 56,0m n/a");
        dsLIGHTHOUSE den95= new dsLIGHTHOUSE("Ipswich Rear Range Light",42.68525,-70.766167,"Oc W 4s 9,1m 5,0M");
        dsLIGHTHOUSE den96= new dsLIGHTHOUSE("Long Island Head Light",42.330216,-70.957673,"Fl W 2.5s 37,0m 6,0M");
        dsLIGHTHOUSE den97= new dsLIGHTHOUSE("Long Point Light",42.033119,-70.168653,"Oc G 4s 10,8m 8,0M");
        dsLIGHTHOUSE den98= new dsLIGHTHOUSE("Marblehead Light",42.505444,-70.833667,"FG 40,0m 7,0M");
        dsLIGHTHOUSE den99= new dsLIGHTHOUSE("Mayo Beach Light",41.9307,-70.0343,"n/a");
        dsLIGHTHOUSE den100= new dsLIGHTHOUSE("Minot's Ledge Light",42.26971,-70.75914,"Fl W 45s 26,0m 10,0M");
        dsLIGHTHOUSE den101= new dsLIGHTHOUSE("Monomoy Point Light",41.559333,-69.993722,"n/a");
        dsLIGHTHOUSE den102= new dsLIGHTHOUSE("Nantucket Cliff Range Light",41.29,-70.11,"F W");
        dsLIGHTHOUSE den103= new dsLIGHTHOUSE("Nantucket Range Rear Light",41.2892,-70.0917,"F W 14,0m n/a");
        dsLIGHTHOUSE den104= new dsLIGHTHOUSE("Nauset Beach Light",41.860139,-69.952944,"Alt W R 37,0m white 24,0M red 20,0M");
        dsLIGHTHOUSE den105= new dsLIGHTHOUSE("Ned Point Light",41.65087,-70.795649,"Iso W 6s 12,0m 12,0M");
        dsLIGHTHOUSE den106= new dsLIGHTHOUSE("Newburyport Harbor Light",42.815231,-70.818939,"Oc (2) G 15s 15,0m 10,0M");
        dsLIGHTHOUSE den107= new dsLIGHTHOUSE("Nobska Light",41.515806,-70.655111,"FI W 6s red sector 27,0m white 13,0M red 11,0M");
        dsLIGHTHOUSE den108= new dsLIGHTHOUSE("Old Scituate Light",42.20475,-70.715833,"Fl W 15s 15,0m n/a");
        dsLIGHTHOUSE den109= new dsLIGHTHOUSE("Palmer Island Light",41.626944,-70.909167,"Fl W 8s 13,0m n/a");
        dsLIGHTHOUSE den110= new dsLIGHTHOUSE("Plymouth Light",42.003694,-70.600611,"Fl W (3) 10s with R sector 31,0m white 17,0M red 15,0M");
        dsLIGHTHOUSE den111= new dsLIGHTHOUSE("Point Gammon Light",41.609722,-70.266111,"n/a");
        dsLIGHTHOUSE den112= new dsLIGHTHOUSE("Race Point Light",42.062333,-70.243028,"Fl W 10s 12,0m 16,0M");
        dsLIGHTHOUSE den113= new dsLIGHTHOUSE("Sandy Neck Light",41.722778,-70.281111,"Fl W 6s 15,0m 4,0M");
        dsLIGHTHOUSE den114= new dsLIGHTHOUSE("Sankaty Head Light",41.284383,-69.966236,"Fl W 15s 48,0m 24,0M");
        dsLIGHTHOUSE den115= new dsLIGHTHOUSE("Stage Harbor Light",41.6586,-69.9836,"Fl W 6s 42,0m 7,0M");
        dsLIGHTHOUSE den116= new dsLIGHTHOUSE("Straitsmouth Island Light",42.662261,-70.588069,"Fl G 6s 14,0m 6,0M");
        dsLIGHTHOUSE den117= new dsLIGHTHOUSE("Tarpaulin Cove Light",41.468817,-70.757498,"Fl W 6s 24,0m 9,0M");
        dsLIGHTHOUSE den118= new dsLIGHTHOUSE("Ten Pound Island Light",42.601861,-70.665556,"Iso R 6s 17,0m 5,0M");
        dsLIGHTHOUSE den119= new dsLIGHTHOUSE("The Graves Light",42.364889,-70.869083,"Fl (2) W 12s 29,0m 15,0M");
        dsLIGHTHOUSE den120= new dsLIGHTHOUSE("Three Sisters of Nauset Light",41.859444,-69.956944,"n/a");
        dsLIGHTHOUSE den121= new dsLIGHTHOUSE("West Chop Light",41.480797,-70.599781,"Oc W 4s R sector 26,0m 14,0M");
        dsLIGHTHOUSE den122= new dsLIGHTHOUSE("West Dennis Light",41.651733,-70.169186,"Fl W 6s 13,0m 12,0M");
        dsLIGHTHOUSE den123= new dsLIGHTHOUSE("Wood End Light",42.021222,-70.1935,"Fl R 10s 14,0m 13,0M");
        // den124 and den125 form the New Hampshire block.
        dsLIGHTHOUSE den124= new dsLIGHTHOUSE("Isles of Shoals Light",42.967233,-70.623269,"Fl W 15s 25,0m 14,0M");
        dsLIGHTHOUSE den125= new dsLIGHTHOUSE("Portsmouth Harbor Light",43.071028,-70.708583,"FG 16,0m 12,0M");
        // den126 to den152 form the Rhode Island block, 27 records.
        dsLIGHTHOUSE den126= new dsLIGHTHOUSE("Block Island North Light",41.2275,-71.576111,"Fl W 5s 19,0m 11,0M");
        dsLIGHTHOUSE den127= new dsLIGHTHOUSE("Block Island Southeast Light",41.153417,-71.552139,"Fl G 5s 80,0m 20,0M");
        dsLIGHTHOUSE den128= new dsLIGHTHOUSE("Brenton Reef Light",41.4264,-71.3894,"Fl(2) W 10s  n/a");
        dsLIGHTHOUSE den129= new dsLIGHTHOUSE("Bullock's Point Light",41.7377,-71.3642,"FR 15,0m 7,5M");
        dsLIGHTHOUSE den130= new dsLIGHTHOUSE("Castle Hill Light",41.462,-71.363,"Iso R 6s 12,0m 12,0M");
        dsLIGHTHOUSE den131= new dsLIGHTHOUSE("Dutch Island Light",41.496742,-71.404264,"Fl R 5s 17,0m n/a");
        dsLIGHTHOUSE den132= new dsLIGHTHOUSE("Fuller Rock Light",41.7941,-71.3797,"Iso R 6s 8,5m n/a");
        dsLIGHTHOUSE den133= new dsLIGHTHOUSE("Gould Island Light",41.534444,-71.343889,"Fl W 30s 16,0m n/a");
        dsLIGHTHOUSE den134= new dsLIGHTHOUSE("Gull Rocks Light",41.502361,-71.333056,"n/a");
        dsLIGHTHOUSE den135= new dsLIGHTHOUSE("Hog Island Shoal Light",41.632306,-71.273222,"Iso W 6s 16,0m 12,0M");
        dsLIGHTHOUSE den136= new dsLIGHTHOUSE("Ida Lewis Rock Light",41.477778,-71.326389,"n/a");
        dsLIGHTHOUSE den137= new dsLIGHTHOUSE("Musselbed Shoals Light",41.636297,-71.259944,"F R 8,0m 6,0M");
        dsLIGHTHOUSE den138= new dsLIGHTHOUSE("Nayatt Point Light",41.725,-71.339722,"n/a");
        dsLIGHTHOUSE den139= new dsLIGHTHOUSE("Newport Harbor Light",41.493311,-71.327039,"FG 10,0m 11,0M");
        dsLIGHTHOUSE den140= new dsLIGHTHOUSE("Plum Beach Light",41.5303,-71.4052,"FG 10,0m 11,0M");
        dsLIGHTHOUSE den141= new dsLIGHTHOUSE("Point Judith Light",41.361028,-71.481389,"Gp Oc(3) W 15s 20,0m 16,0M");
        dsLIGHTHOUSE den142= new dsLIGHTHOUSE("Pomham Rocks Light",41.777517,-71.369554,"F R 20,0m 6,0M");
        dsLIGHTHOUSE den143= new dsLIGHTHOUSE("Poplar Point Light",41.570833,-71.439722,"n/a");
        dsLIGHTHOUSE den144= new dsLIGHTHOUSE("Prudence Island Light",41.605861,-71.303528,"Fl G 6s 8,5m 6,0M");
        dsLIGHTHOUSE den145= new dsLIGHTHOUSE("Rose Island Light",41.495467,-71.342717,"Fl W 6s 15,0m n/a");
        dsLIGHTHOUSE den146= new dsLIGHTHOUSE("Sabin Point Light",41.761944,-71.374167,"F R 11,0m 6,5M");
        dsLIGHTHOUSE den147= new dsLIGHTHOUSE("Sakonnet Light",41.453167,-71.202472,"Fl W 6s R sector white 7,0M red 5,0M");
        dsLIGHTHOUSE den148= new dsLIGHTHOUSE("Sassafras Point Light",41.800431,-71.392058,"F R  7,6m n/a");
        dsLIGHTHOUSE den149= new dsLIGHTHOUSE("Warwick Light",41.667167,-71.378306,"Oc G 4s 20,0m 12,0M");
        dsLIGHTHOUSE den150= new dsLIGHTHOUSE("Watch Hill Light",41.303889,-71.858417,"Alt RW 19,0m 14,0M");
        dsLIGHTHOUSE den151= new dsLIGHTHOUSE("Whale Rock Light",41.44,-71.42,"n/a");
        dsLIGHTHOUSE den152= new dsLIGHTHOUSE("Wickford Harbor Light",41.573436,-71.436167,"Fl G 6s 6,1m 6,0M");
        // den153 to den172 form the Connecticut block, 20 records.
        dsLIGHTHOUSE den153= new dsLIGHTHOUSE("Avery Point Light",41.315,-72.064,"Fl G 4s 17,0m 3,5M");
        dsLIGHTHOUSE den154= new dsLIGHTHOUSE("Black Rock Harbor Light",41.1424,-73.2167,"FW n/a 11,0M");
        dsLIGHTHOUSE den155= new dsLIGHTHOUSE("Bridgeport Harbor Light",41.1567,-73.18,"QG 17,0m n/a");
        dsLIGHTHOUSE den156= new dsLIGHTHOUSE("Falkner Island Light",41.2119,-72.6536,"Fl W 10s 29,0m 13,0M");
        dsLIGHTHOUSE den157= new dsLIGHTHOUSE("Great Captain Island Light",40.9825,-73.6235,"Fl G 5s 16,0m n/a");
        dsLIGHTHOUSE den158= new dsLIGHTHOUSE("Greens Ledge Light",41.042,-73.444,"Al WR 12s white 18,0M red 15,0M");
        dsLIGHTHOUSE den159= new dsLIGHTHOUSE("Lynde Point Light",41.271373,-72.343254,"FW 22,0m 14,0M");
        dsLIGHTHOUSE den160= new dsLIGHTHOUSE("Morgan Point Light",41.3164,-71.9894,"n/a 19,0m n/a");
        dsLIGHTHOUSE den161= new dsLIGHTHOUSE("Mystic Seaport Light",41.3615,-71.967,"FW n/a 7,9m n/a");
        dsLIGHTHOUSE den162= new dsLIGHTHOUSE("New London Harbor Light",41.316667,-72.08975,"Iso W 6s, R sector 27,0m 20,0M");
        dsLIGHTHOUSE den163= new dsLIGHTHOUSE("New London Ledge Light",41.305883,-72.07745,"");
        dsLIGHTHOUSE den164= new dsLIGHTHOUSE("Pecks Ledge Light",41.077333,-73.369828,"Fl G 2.5s 19,0m 5,0M");
        dsLIGHTHOUSE den165= new dsLIGHTHOUSE("Penfield Reef Light",41.117,-73.222,"Fl R 6s 16,0m 15,0M");
        dsLIGHTHOUSE den166= new dsLIGHTHOUSE("Saybrook Breakwater Light",41.263244,-72.342778,"Fl G 6s 18,0m n/a");
        dsLIGHTHOUSE den167= new dsLIGHTHOUSE("Southwest Ledge Light",41.234467,-72.912097,"Fl R 5s 17,0m 14,0M");
        dsLIGHTHOUSE den168= new dsLIGHTHOUSE("Stamford Harbor Ledge Light",41.013667,-73.542589,"Fl W 4s 24,0m n/a");
        dsLIGHTHOUSE den169= new dsLIGHTHOUSE("Stonington Harbor Light",41.33,-71.91,"Fl G 5s 19,0m 15,0M");
        dsLIGHTHOUSE den170= new dsLIGHTHOUSE("Stratford Point Light",41.151997,-73.103272,"Fl (2) W 20s 16,0m 16,0M");
        dsLIGHTHOUSE den171= new dsLIGHTHOUSE("Stratford Shoal Light",41.059806,-73.101306,"Fl W 5s 18,0m 13,0M");
        dsLIGHTHOUSE den172= new dsLIGHTHOUSE("Tongue Point Light",41.166611,-73.1775,"Fl G 4s 9,4m 5,0M");
        // den173 to den177 are selected by the Vermont option.
        dsLIGHTHOUSE den173= new dsLIGHTHOUSE("Burlington Breakwater North Light",44.4806,-73.2298,"Fl R 2.5s 3,7m 7,0M");
        dsLIGHTHOUSE den174= new dsLIGHTHOUSE("Burlington Breakwater South Light",44.47,-73.2257,"Fl R 2.5s 11,0m 12,0M");
        dsLIGHTHOUSE den175= new dsLIGHTHOUSE("Colchester Reef Light",44.3753,-73.2314,"n/a");
        dsLIGHTHOUSE den176= new dsLIGHTHOUSE("Isle La Motte Light",44.9065,-73.3435,"n/a");
        dsLIGHTHOUSE den177= new dsLIGHTHOUSE("Juniper Island Light",44.45,-73.2763,"n/a");
        // den178 starts the New York block, which runs to den253.
        dsLIGHTHOUSE den178= new dsLIGHTHOUSE("Ambrose Light",40.45,-73.8,"Fl W 5s 23,0m 18,0M");
        dsLIGHTHOUSE den179= new dsLIGHTHOUSE("Barber's Point Light",44.1543,-73.4045,"F W n/a 12,0M");
        dsLIGHTHOUSE den180= new dsLIGHTHOUSE("Barcelona Light",42.340833,-79.595," n/a ");
        dsLIGHTHOUSE den181= new dsLIGHTHOUSE("Blackwell Island Light",40.772778,-73.940167," n/a ");
        dsLIGHTHOUSE den182= new dsLIGHTHOUSE("Bluff Point Light",44.62282,-73.43116,"Fl W 4s 29,0m 7,0M");
        dsLIGHTHOUSE den183= new dsLIGHTHOUSE("Braddock Point Light",43.341111,-77.7625,"Iso W 6s 17,0m 15,0M");
        dsLIGHTHOUSE den184= new dsLIGHTHOUSE("Buffalo Main Light",42.880278,-78.895833,"F W 17,0m n/a");
        dsLIGHTHOUSE den185= new dsLIGHTHOUSE("Buffalo Harbor South Entrance Light",42.833333,-78.8675,"n/a");
        dsLIGHTHOUSE den186= new dsLIGHTHOUSE("Buffalo North Breakwater South End Light",42.880278,-78.895833,"n/a");
        dsLIGHTHOUSE den187= new dsLIGHTHOUSE("Cape Vincent Breakwater Lighthouse",44.119444,-76.332222,"n/a");
        dsLIGHTHOUSE den188= new dsLIGHTHOUSE("Cedar Island Light",41.040806,-72.260972,"Fl G 4s 17,0m 5,0M");
        dsLIGHTHOUSE den189= new dsLIGHTHOUSE("Charlotte Genesee Lighthouse",43.252778,-77.611111,"n/a 14,0m 9,0M");
        dsLIGHTHOUSE den190= new dsLIGHTHOUSE("Cold Spring Harbor Light",40.907222,-73.509861,"Fl W R sector 11,0m 7,0M");
        dsLIGHTHOUSE den191= new dsLIGHTHOUSE("Coney Island Light",40.576667,-74.011667,"Fl R 5s 23,0m 16,0M");
        dsLIGHTHOUSE den192= new dsLIGHTHOUSE("Coxsackie Light",42.379722,-73.794722,"FW n/a");
        dsLIGHTHOUSE den193= new dsLIGHTHOUSE("Crossover Island Light",44.496944,-75.778333,"n/a");
        dsLIGHTHOUSE den194= new dsLIGHTHOUSE("Crown Point Light",44.0299,-73.4216,"n/a");
        dsLIGHTHOUSE den195= new dsLIGHTHOUSE("Cumberland Head Light",44.691389,-73.385278,"Fl W 4s 23,0m 7,0M");
        dsLIGHTHOUSE den196= new dsLIGHTHOUSE("Dunkirk Light",42.493889,-79.353889,"Oc W 4s 25,0m 13,0M");
        dsLIGHTHOUSE den197= new dsLIGHTHOUSE("East Charity Shoal Light",44.036667,-76.481667,"Fl R 4s 16,0m 9,0M");
        dsLIGHTHOUSE den198= new dsLIGHTHOUSE("Eatons Neck Light",40.954028,-73.395139,"FW 44,0m 18,0M");
        new dsLIGHTHOUSE("Elm Tree Beacon Light",40.563889,-74.095278,"FW n/a");
        dsLIGHTHOUSE den200= den198;
        dsLIGHTHOUSE den201= new dsLIGHTHOUSE("Esopus Meadows Light",41.868389,-73.941611,"Fl W 2,5s 16,0m 6,0M");
        dsLIGHTHOUSE den202= new dsLIGHTHOUSE("Execution Rocks Light",40.878139,-73.737861,"Fl W 10s 19,0m 15,0M");
        dsLIGHTHOUSE den203= new dsLIGHTHOUSE("Fire Island Light",40.632444,-73.218583,"Fl W 7,5s 55,0m 24,0M");
        dsLIGHTHOUSE den204= new dsLIGHTHOUSE("Fort Niagara Light",43.261667,-79.063333,"Oc W 4s 28,0m 10,0M");
        dsLIGHTHOUSE den205= new dsLIGHTHOUSE("Fort Tompkins Light",40.6057,-74.0539,"n/a");
        dsLIGHTHOUSE den206= new dsLIGHTHOUSE("Fort Wadsworth Light",40.605833,-74.053889,"n/a 23,0m 14,0M");
        dsLIGHTHOUSE den207= new dsLIGHTHOUSE("Frenchman Island Light",43.218333,-76.049722,"n/a ");
        dsLIGHTHOUSE den208= new dsLIGHTHOUSE("Galloo Island Light",43.888333,-76.445,"Fl W 6s 18,0m 11,0M");
        dsLIGHTHOUSE den209= new dsLIGHTHOUSE("Horse Island Light",43.9431,-76.1444,"Fl W 2.5s 17,0m 5,0M");
        dsLIGHTHOUSE den210= new dsLIGHTHOUSE("Horton Point Light",41.085142,-72.445769,"Fl G 6s 31,0m 14,0M");
        dsLIGHTHOUSE den211= new dsLIGHTHOUSE("Hudson Athens Lighthouse",42.251944,-73.808611,"n/a 15,0m 4,0M");
        dsLIGHTHOUSE den212= new dsLIGHTHOUSE("Huntington Harbor Light",40.910722,-73.431306,"Iso W 6s 12,0m 9,0M");
        dsLIGHTHOUSE den213= new dsLIGHTHOUSE("Latimer Reef Light",41.305,-71.933333,"Fl W 6s 17,0m 9,0M");
        dsLIGHTHOUSE den214= new dsLIGHTHOUSE("Little Gull Island Light",41.206389,-72.106944,"Fl W 15s 28,0m 18,0M");
        dsLIGHTHOUSE den215= new dsLIGHTHOUSE("Little Red Lighthouse",40.8503,-73.9469,"Fl R 3s n/a");
        dsLIGHTHOUSE den216= new dsLIGHTHOUSE("Montauk Point Light",41.07099,-71.85709,"Fl W 5s 51,0m 18,0M");
        dsLIGHTHOUSE den217= new dsLIGHTHOUSE("New Dorp Light",40.580833,-74.12,"F W 58,0m n/a");
        dsLIGHTHOUSE den218= new dsLIGHTHOUSE("North Brother Island Light",40.79925,-73.899583,"n/a");
        dsLIGHTHOUSE den219= new dsLIGHTHOUSE("North Dumpling Light",41.288056,-72.019444,"n/a 18,0m 9,0M");
        dsLIGHTHOUSE den220= new dsLIGHTHOUSE("Oak Orchard Light",43.371111,-78.193056,"F W 11,0m n/a");
        dsLIGHTHOUSE den221= new dsLIGHTHOUSE("Ogdensburg Harbor Light",44.697778,-75.503333,"Fl W 10s 21,0m n/a");
        dsLIGHTHOUSE den222= new dsLIGHTHOUSE("Olcott Light",43.338889,-78.715,"n/a");
        dsLIGHTHOUSE den223= new dsLIGHTHOUSE("Old Field Point Light",40.977,-73.118583,"Alt R G 24s 23,0m 14,0M");
        dsLIGHTHOUSE den224= new dsLIGHTHOUSE("Old Orchard Shoal Light",40.512298,-74.098714,"Fl W 6s 16,0m 7,0M");
        dsLIGHTHOUSE den225= new dsLIGHTHOUSE("Orient Long Beach Bar Light",41.108889,-72.306389,"Fl 4s 19,0m 8,0M");
        dsLIGHTHOUSE den226= new dsLIGHTHOUSE("Orient Long Beach Bar Light",41.108889,-72.306389,"Fl 4s 19,0m 8,0M");
        dsLIGHTHOUSE den227= new dsLIGHTHOUSE("Oswego Harbor West Pierhead Light",43.47332,-76.51682,"n/a 17,5m 9,0M");
        dsLIGHTHOUSE den228= new dsLIGHTHOUSE("Plum Island Light",41.173667,-72.211519,"Fl W 2,5s 15,0m 5,0M");
        dsLIGHTHOUSE den229= new dsLIGHTHOUSE("Point Aux Roches Light",44.799444,-73.360556,"n/a");
        dsLIGHTHOUSE den230= new dsLIGHTHOUSE("Prince's Bay Light",40.507694,-74.213417,"n/a");
        dsLIGHTHOUSE den231= new dsLIGHTHOUSE("Race Rock Light",41.2435,-72.047,"Fl R 10s 20,0m 16,0M");
        dsLIGHTHOUSE den232= new dsLIGHTHOUSE("Rock Island Light",44.280556,-76.016944,"F W 15,0m n/a");
        dsLIGHTHOUSE den233= new dsLIGHTHOUSE("Rondout Light",41.920833,-73.9625,"Fl W 6s 16,0m 9,0M");
        dsLIGHTHOUSE den234= new dsLIGHTHOUSE("Sands Point Light",40.865889,-73.7295,"n/a");
        dsLIGHTHOUSE den235= new dsLIGHTHOUSE("Saugerties Light",42.072092,-73.929644,"Oc W 4s 13,0m 5,0M");
        dsLIGHTHOUSE den236= new dsLIGHTHOUSE("Selkirk Light",43.573333,-76.201667,"Fl W 2s 15,0m n/a");
        dsLIGHTHOUSE den237= new dsLIGHTHOUSE("Shinnecock Light",40.850556,-72.504167,"n/a");
        dsLIGHTHOUSE den238= new dsLIGHTHOUSE("Sodus Outer Light",43.277306,-76.974,"Iso W 6s 16,0m 10,0M");
        dsLIGHTHOUSE den239= new dsLIGHTHOUSE("Sodus Point Light",43.273806,-76.986167,"n/a");
        dsLIGHTHOUSE den240= new dsLIGHTHOUSE("South Buffalo North Side Light",42.835278,-78.8675,"n/a");
        dsLIGHTHOUSE den241= new dsLIGHTHOUSE("Staten Island Light",40.576056,-74.14125,"F W  70,0m 18,0M");
        dsLIGHTHOUSE den242= new dsLIGHTHOUSE("Stepping Stones Light",40.824333,-73.77475,"Oc G 4s 70,0m 18,0M");
        dsLIGHTHOUSE den243= new dsLIGHTHOUSE("Stony Point (Henderson) Light",43.839444,-76.298333,"n/a");
        dsLIGHTHOUSE den244= new dsLIGHTHOUSE("Stony Point Light",41.241389,-73.972222,"Fl W 4s 18,0m n/a");
        dsLIGHTHOUSE den245= new dsLIGHTHOUSE("Stuyvesant Light",42.411667,-73.778333,"F R 13,0m 11,0M");
        dsLIGHTHOUSE den246= new dsLIGHTHOUSE("Sunken Rock Light",44.345556,-75.915278,"Fl G 4s 9,0m n/a");
        dsLIGHTHOUSE den247= new dsLIGHTHOUSE("Tarrytown Light",41.084056,-73.87425,"F W 17,0m 13,0M");
        dsLIGHTHOUSE den248= new dsLIGHTHOUSE("Thirty Mile Point Light",43.375,-78.486389,"Fl W 10s 22,0m n/a");
        dsLIGHTHOUSE den249= new dsLIGHTHOUSE("Throgs Neck Light",40.804444,-73.790556,"F R 18,0m n/a");
        dsLIGHTHOUSE den250= new dsLIGHTHOUSE("Tibbetts Point Light",44.1,-76.37,"Oc W 10s 21,0m 16,0M");
        dsLIGHTHOUSE den251= new dsLIGHTHOUSE("West Point Light",41.395833,-73.950833,"F W 12,0m n/a");
        dsLIGHTHOUSE den252= new dsLIGHTHOUSE("West Bank Light",40.538,-74.042806,"Iso W 6s 21,0m 16,0M");
        dsLIGHTHOUSE den253= new dsLIGHTHOUSE("Whitestone Point Light",40.801667,-73.819444,"F W 17,0m 3,0M");
        // den254 to den268 form the New Jersey block, 15 records.
        dsLIGHTHOUSE den254= new dsLIGHTHOUSE("Absecon Light",39.366111,-74.414167,"F W 51,0m 19,5M");
        dsLIGHTHOUSE den255= new dsLIGHTHOUSE("Barnegat Lighthouse",39.76434,-74.10622,"Fl W 10s 50,0m 22,0M");
        dsLIGHTHOUSE den256= new dsLIGHTHOUSE("Brandywine Shoal Light",38.9864,-75.1135,"Fl W 10s 18,0m 13,0M");
        dsLIGHTHOUSE den257= new dsLIGHTHOUSE("Cape May Light",38.933,-74.960417,"Fl W 15s 50,0m 24,0M");
        dsLIGHTHOUSE den258= new dsLIGHTHOUSE("Chapel Hill Rear Range Light",40.3983,-74.0587,"n/a");
        dsLIGHTHOUSE den259= new dsLIGHTHOUSE("East Point (Maurice River) Light",39.195833,-75.027222,"Iso W 6s 13,0m 9,0M");
        dsLIGHTHOUSE den260= new dsLIGHTHOUSE("Elbow of Cross Ledge Light",39.1816,-75.2683,"Iso W 6s 13,0m n/a");
        dsLIGHTHOUSE den261= new dsLIGHTHOUSE("Great Beds Light",40.486667,-74.253333,"Fl R 6s 19,0m 6,0M");
        dsLIGHTHOUSE den262= new dsLIGHTHOUSE("Hereford Inlet Light",39.006667,-74.792222,"Fl W 10s 17,0m 13,0M");
        dsLIGHTHOUSE den263= new dsLIGHTHOUSE("Ludlam's Beach Light",39.15978,-74.68807,"Fl W 15s n/a");
        dsLIGHTHOUSE den264= new dsLIGHTHOUSE("Miah Maull Shoal Light",39.126667,-75.209722,"Oc 4s 18,0m 12,0M");
        dsLIGHTHOUSE den265= new dsLIGHTHOUSE("Romer Shoal Light",40.513006,-74.01352,"Fl W 15s 16,0m 15,0M");
        dsLIGHTHOUSE den266= new dsLIGHTHOUSE("Sandy Hook Light",40.461667,-74.001944,"F W 27,0m 19,0M");
        dsLIGHTHOUSE den267= new dsLIGHTHOUSE("Ship John Shoal Light",39.305278,-75.376667,"Fl W 5s red sector 15,0m white 16,0M red 12,0M");
        dsLIGHTHOUSE den268= new dsLIGHTHOUSE("Tinicum Island Rear Range Light",39.8475,-75.24,"F R 34,0m 18,0M");
        // den269 to den271 form the Pennsylvania block.
        dsLIGHTHOUSE den269= new dsLIGHTHOUSE("Erie Harbor North Pier Light",42.1567,-80.0706,"Fl R 2.5s 13,0m 6,0M");
        dsLIGHTHOUSE den270= new dsLIGHTHOUSE("Erie Land Light",42.143917,-80.06225,"F W 39,0m 17,0M");
        dsLIGHTHOUSE den271= new dsLIGHTHOUSE("Presque Isle Light",42.165778,-80.115417,"Iso W 6s 19,0m 15,0M");
        // den272 to den278 form the Delaware block.
        dsLIGHTHOUSE den272= new dsLIGHTHOUSE("Bellevue Range Rear Light",39.720315,-75.517895,"F G 28,0m n/a");
        dsLIGHTHOUSE den273= new dsLIGHTHOUSE("Cherry Island Range Rear Light",39.762077,-75.489736,"F R 37,0m n/a");
        dsLIGHTHOUSE den274= new dsLIGHTHOUSE("Fenwick Island Light",38.4514,-75.0548,"Fl W 13s 25,0m 15,0M");
        dsLIGHTHOUSE den275= new dsLIGHTHOUSE("Fourteen Foot Bank Light",39.0482,-75.1836,"Fl W 9s red sector white 13,0M red 10,0M");
        dsLIGHTHOUSE den276= new dsLIGHTHOUSE("Harbor of Refuge Light",38.814611,-75.092389,"Fl W 5s 22,0m 19,0M");
        dsLIGHTHOUSE den277= new dsLIGHTHOUSE("Marcus Hook Range Front Light",39.762278,-75.503139,"Fix R W 85,0m n/a");
        dsLIGHTHOUSE den278= new dsLIGHTHOUSE("New Castle Range Front Light",39.642389,-75.595417,"Iso G 2s 17,0m n/a");
        // den279 to den294 form the Maryland block, 16 records.
        dsLIGHTHOUSE den279= new dsLIGHTHOUSE("Baltimore Harbor Light",39.05919,-76.399,"Fl W 2,5s red sector 16,0m white 7,0M red 5,0M");
        dsLIGHTHOUSE den280= new dsLIGHTHOUSE("Bloody Point Bar Light",38.833,-76.391,"Fl W 6s two red sector 16,0m white 8,0M 6,0M");
        dsLIGHTHOUSE den281= new dsLIGHTHOUSE("Cove Point Light",38.38625,-76.38175,"Fl W 10s 14,0m 12,0M");
        dsLIGHTHOUSE den282= new dsLIGHTHOUSE("Craighill Channel Lower Range Front Light",39.188614,-76.3944,"Fl W 3s red sector 7,6m 6,0M");
        dsLIGHTHOUSE den283= new dsLIGHTHOUSE("Craighill Channel Lower Range Rear Light",39.2291,-76.3942,"F W 32,0m 16,0M");
        dsLIGHTHOUSE den284= new dsLIGHTHOUSE("Craighill Channel Upper Range Front Light",39.1971,-76.4482,"F R 4,5m n/a");
        dsLIGHTHOUSE den285= new dsLIGHTHOUSE("Craighill Channel Upper Range Rear Light",39.2162,-76.4627,"22,5m n/a");
        dsLIGHTHOUSE den286= new dsLIGHTHOUSE("Fort Washington Light",38.712,-77.037,"Fl R 6s 8,5m 8,0M");
        dsLIGHTHOUSE den287= new dsLIGHTHOUSE("Great Shoals Light",38.2143,-75.8794,"Fl W 6s 11,0m n/a");
        dsLIGHTHOUSE den288= new dsLIGHTHOUSE("Hooper Island Light",38.25625,-76.249806,"Fl W 6s 19,0m 9,0M");
        dsLIGHTHOUSE den289= new dsLIGHTHOUSE("Point Lookout Light",38.0387,-76.3221,"Fl(2) W 5s 12,0m n/a");
        dsLIGHTHOUSE den290= new dsLIGHTHOUSE("Point No Point Light",38.128,-76.29,"Fl W 6s 16,0m 9,0M");
        dsLIGHTHOUSE den291= new dsLIGHTHOUSE("Pooles Island Light",39.290444,-76.266333,"Fl(4+3) W 16s 13,0m n/a");
        dsLIGHTHOUSE den292= new dsLIGHTHOUSE("Sandy Point Shoal Light",39.016,-76.3845,"Fl W 6s 16,0m 9,0M");
        dsLIGHTHOUSE den293= new dsLIGHTHOUSE("Solomons Lump Light",38.04806,-76.01502,"Fl W 6s 2 red sectors 14,0m white 8,0M red 6,0M");
        dsLIGHTHOUSE den294= new dsLIGHTHOUSE("Thomas Point Shoal Light",38.899,-76.436,"Fl W 5s two red sectors 13,0m white 16,0M red 11,0M");
        // den295 to den298 form the Illinois and Indiana block.
        dsLIGHTHOUSE den295= new dsLIGHTHOUSE("Chicago Harbor Light",41.88936,-87.5906,"Fl R 5s 25,0m 24,0M");
        dsLIGHTHOUSE den296= new dsLIGHTHOUSE("Grosse Point Light",42.063889,-87.676111,"Fl (2) W 15s 36,0m 18,0M");
        dsLIGHTHOUSE den297= new dsLIGHTHOUSE("Waukegan Harbor Light",42.360694,-87.813417,"Oc G 4s 11,0m 14,0M");
        dsLIGHTHOUSE den298= new dsLIGHTHOUSE("Indiana Harbor East Breakwater Light",41.680833,-87.441111,"Iso G 6s 24,0m 12,0M");
        // den299 to den361 form the Michigan block, 63 records.
        dsLIGHTHOUSE den299= new dsLIGHTHOUSE("Alpena Light",45.060417,-83.4229,"Fl R 5s 13,0m 12,0M");
        dsLIGHTHOUSE den300= new dsLIGHTHOUSE("Au Sable Light",46.673056,-86.139333,"Fl W 5s 33,0m 11,0M");
        dsLIGHTHOUSE den301= new dsLIGHTHOUSE("Beaver Island Harbor Light",45.742778,-85.508611,"Iso R 6s 12,0m 10,0M");
        dsLIGHTHOUSE den302= new dsLIGHTHOUSE("Big Bay Point Light",46.840278,-87.681944,"Fl W 6s  33,0m 9,6M");
        dsLIGHTHOUSE den303= new dsLIGHTHOUSE("Big Sable Point Light",44.057722,-86.514444,"F W 32,0m 15,0M");
        dsLIGHTHOUSE den304= new dsLIGHTHOUSE("Charlevoix South Pier Light",45.32024,-85.26491,"Fl R 4s 13,0m 10,0M");
        dsLIGHTHOUSE den305= new dsLIGHTHOUSE("Copper Harbor Light",47.474472,-87.86025,"Fl G 6s 27,0m 21,0M");
        dsLIGHTHOUSE den306= new dsLIGHTHOUSE("DeTour Reef Light",45.948922,-83.90305,"Fl W 10s R sector 23,0m white 16,0M red 15,0M");
        dsLIGHTHOUSE den307= new dsLIGHTHOUSE("Detroit River Light",42.00075,-83.140681,"Fl(2) W 6s 17,0m 10,0M");
        dsLIGHTHOUSE den308= new dsLIGHTHOUSE("Eagle Harbor Light",47.459722,-88.159167,"Alt W R 20s 18,0m 29,0M");
        dsLIGHTHOUSE den309= new dsLIGHTHOUSE("Fort Gratiot Light",43.006306,-82.422472,"Fl G 6s 25,0m 18,0M");
        dsLIGHTHOUSE den310= new dsLIGHTHOUSE("Forty Mile Point Light",45.486667,-83.913333,"Fl(3) W 6s 20,0m 16,0M");
        dsLIGHTHOUSE den311= new dsLIGHTHOUSE("Fourteen Foot Shoal Light",45.679806,-84.435,"Oc W 4s 17,0m 9,0M");
        dsLIGHTHOUSE den312= new dsLIGHTHOUSE("Frankfort Light",44.6306,-86.2522,"F W 22,0m 16,0M");
        dsLIGHTHOUSE den313= new dsLIGHTHOUSE("Grand Haven South Pierhead Entrance Light",43.056944,-86.255917,"Fl R 10s  13,0m 17,0M");
        dsLIGHTHOUSE den314= new dsLIGHTHOUSE("Grand Haven South Pierhead Inner Light",43.05725,-86.253806,"Oc R 4s 16,0m 3,0M");
        dsLIGHTHOUSE den315= new dsLIGHTHOUSE("Grand Marais Range Light",46.68389,-85.97222,"F W 16,0m 16,0M");
        dsLIGHTHOUSE den316= new dsLIGHTHOUSE("Granite Island Light",46.720833,-87.411944,"W 6s 28,0m 10,0M");
        dsLIGHTHOUSE den317= new dsLIGHTHOUSE("Grays Reef Light",45.766667,-85.153333,"Fl R 10s 25,0m 15,0M");
        dsLIGHTHOUSE den318= new dsLIGHTHOUSE("Gull Rock Light",47.417222,-87.663611,"Fl(2) W 5s 15,0m 7,8M");
        dsLIGHTHOUSE den319= new dsLIGHTHOUSE("Harbor Beach Light",43.845,-82.631667,"Al WR 10s 16,0m white 19,0M red 16,0M");
        dsLIGHTHOUSE den320= new dsLIGHTHOUSE("Holland Harbor Light",42.772694,-86.212417,"Alt WR 10s 15,0m 16,0M");
        dsLIGHTHOUSE den321= new dsLIGHTHOUSE("Huron Island Light",46.963333,-87.998333,"Fl W 10s 60,0m 15,0M");
        dsLIGHTHOUSE den322= new dsLIGHTHOUSE("Ile Aux Galets Light",45.676389,-85.173056,"Fl W 6s 18,0m 11,0M");
        dsLIGHTHOUSE den323= new dsLIGHTHOUSE("Isle Royale Light",47.9479,-88.7612,"Fl W 6s 23,0m 8,7M");
        dsLIGHTHOUSE den324= new dsLIGHTHOUSE("Keweenaw Waterway Lower Entrance Light",46.968889,-88.431111,"Fl W 6s 21,0m 9,0M");
        dsLIGHTHOUSE den325= new dsLIGHTHOUSE("Keweenaw Waterway Upper Entrance Light",47.234444,-88.630278,"Fl W 15s 25,0m 15,0M");
        dsLIGHTHOUSE den326= new dsLIGHTHOUSE("Lansing Shoals Light",45.903333,-85.561667,"Fl W 10s 21,0m 14,0M");
        dsLIGHTHOUSE den327= new dsLIGHTHOUSE("Little Sable Point Light",43.651667,-86.538889,"Fl W 6s 35,0m 15,0M");
        dsLIGHTHOUSE den328= new dsLIGHTHOUSE("Little Traverse Light",45.419188,-84.977412,"Fl G 6s  12,0m 10,0M");
        dsLIGHTHOUSE den329= new dsLIGHTHOUSE("Ludington Light",43.953612,-86.469371,"Iso G 6s 17,0m 5,0M");
        dsLIGHTHOUSE den330= new dsLIGHTHOUSE("Manistee Pierhead Light",44.2517,-86.3464,"Iso W 6s 17,0m 15,0M");
        dsLIGHTHOUSE den331= new dsLIGHTHOUSE("Manistique East Breakwater Light",45.944786,-86.247654,"Iso R 6s 15,0m 10,0M");
        dsLIGHTHOUSE den332= new dsLIGHTHOUSE("Manitou Island Light",47.419722,-87.587222,"Fl W 10s 25,0m n/a");
        dsLIGHTHOUSE den333= new dsLIGHTHOUSE("Marquette Harbor Light",46.546689,-87.376044,"Fl W 10s 23,0m 10,0M");
        dsLIGHTHOUSE den334= new dsLIGHTHOUSE("Martin Reef Light",45.913333,-84.148333,"Fl R 10s 20,0m 13,0M");
        dsLIGHTHOUSE den335= new dsLIGHTHOUSE("McGulpin Point Light",45.7869,-84.7722,"Fl W 4s 31,0m n/a");
        dsLIGHTHOUSE den336= new dsLIGHTHOUSE("Mendota (Bete Grise) Light",47.374167,-87.966667,"Fl W 20s 13,0m 14,0M");
        dsLIGHTHOUSE den337= new dsLIGHTHOUSE("Menominee Pier Light",45.097278,-87.586,"Fl R 4s 14,0m 9,0M");
        dsLIGHTHOUSE den338= new dsLIGHTHOUSE("Middle Island Light",45.193056,-83.321111,"Alt 5s Fl W 5s n/a");
        dsLIGHTHOUSE den339= new dsLIGHTHOUSE("Minneapolis Shoal Light",45.536111,-86.998333,"Fl W 5s  25,0m n/a");
        dsLIGHTHOUSE den340= new dsLIGHTHOUSE("Muskegon Breakwater Light",43.224038,-86.346818,"Fl R 3s 21,0m 8,0M");
        dsLIGHTHOUSE den341= new dsLIGHTHOUSE("Muskegon Pier Light",43.226653,-86.341262,"Fl R 4s 15,0m 6,0M");
        dsLIGHTHOUSE den342= new dsLIGHTHOUSE("North Manitou Shoal Light",45.02,-85.956667,"Fl R 15s  24,0m 12,0M");
        dsLIGHTHOUSE den343= new dsLIGHTHOUSE("Pentwater North Pierhead Light",43.78,-86.44,"Fl G 2.5s 13,0m 9,0M");
        dsLIGHTHOUSE den344= new dsLIGHTHOUSE("Pipe Island Light",46.016333,-83.899306,"Fl W 5s n/a 11,0M");
        dsLIGHTHOUSE den345= new dsLIGHTHOUSE("Poe Reef Light",45.695,-84.361667,"Iso W 2s 22,0m 9,0M");
        dsLIGHTHOUSE den346= new dsLIGHTHOUSE("Point Betsie Light",44.6913,-86.2552,"Fl W 10s  16,0m 16,0M");
        dsLIGHTHOUSE den347= new dsLIGHTHOUSE("Port Sanilac Light",43.428889,-82.54,"Fl W 2.5s 21,0m 16,0M");
        dsLIGHTHOUSE den348= new dsLIGHTHOUSE("Presque Isle Light (new)",45.356528,-83.492333,"Fl W 15s 37,0m 22,0M");
        dsLIGHTHOUSE den349= new dsLIGHTHOUSE("Rock of Ages Light",47.866667,-89.313333,"Fl(2) W 10s 40,0m 15,0M");
        dsLIGHTHOUSE den350= new dsLIGHTHOUSE("Round Island Light",45.837167,-84.616583,"Fl W 10s 16,0m 16,0M");
        dsLIGHTHOUSE den351= new dsLIGHTHOUSE("Round Island Passage Light",45.8433,-84.615,"Fl R 4s 22,0m 14,0M");
        dsLIGHTHOUSE den352= new dsLIGHTHOUSE("Seul Choix Light",45.921389,-85.911944,"Fl W 6s 24,0m 16,0M");
        dsLIGHTHOUSE den353= new dsLIGHTHOUSE("South Haven Light",42.402222,-86.284444,"Fl R 4s 11,0m 13,0M");
        dsLIGHTHOUSE den354= new dsLIGHTHOUSE("South Manitou Island Light",45.007682,-86.093783,"F W 32,0m n/a");
        dsLIGHTHOUSE den355= new dsLIGHTHOUSE("St. Helena Island Light",45.855,-84.863333,"Fl W 6s 22,0m 6,0M");
        dsLIGHTHOUSE den356= new dsLIGHTHOUSE("Stannard Rock Light",47.183506,-87.225117,"Fl W 6s 31,0m 18,0M");
        dsLIGHTHOUSE den357= new dsLIGHTHOUSE("Sturgeon Point Light",44.712694,-83.272722,"Fl W 6s 21,0m 9,0M");
        dsLIGHTHOUSE den358= new dsLIGHTHOUSE("Thunder Bay Island Light",45.041667,-83.2,"Fl G 10s 19,0m 16,0M");
        dsLIGHTHOUSE den359= new dsLIGHTHOUSE("Wawatam Lighthouse",45.87,-84.72,"Fl W 5s 19,0m 13,0M");
        dsLIGHTHOUSE den360= new dsLIGHTHOUSE("White Shoal Light",45.842222,-85.135278,"Fl W 5s 38,0m 17,0M");
        dsLIGHTHOUSE den361= new dsLIGHTHOUSE("Whitefish Point Light",46.770556,-84.956667,"Fl(2) W 20s 24,0m 15,0M");
        // den362 to den366 form the Minnesota block.
        dsLIGHTHOUSE den362= new dsLIGHTHOUSE("Duluth North Pier Light",46.780944,-92.088278,"Iso R 4s 13,0m 11,0M");
        dsLIGHTHOUSE den363= new dsLIGHTHOUSE("Duluth South Breakwater Inner Light",46.778722,-92.092028,"Fl W 5s 21,0m 15,0M");
        dsLIGHTHOUSE den364= new dsLIGHTHOUSE("Duluth South Breakwater Outer Light",46.780083,-92.087778,"F G 13,0m 13,0M");
        dsLIGHTHOUSE den365= new dsLIGHTHOUSE("Grand Marais Light",47.7451,-90.3382,"Fl W 2.5s 15,0m n/a");
        dsLIGHTHOUSE den366= new dsLIGHTHOUSE("Two Harbors Breakwater Light",47.010608,-91.669472,"Fl R 6s 9,8m 9,0M");
        // den367 and den368 form the Nebraska block.
        dsLIGHTHOUSE den367= new dsLIGHTHOUSE("Linoma Lighthouse",41.062222,-96.318889,"n/a");
        dsLIGHTHOUSE den368= new dsLIGHTHOUSE("Lake Minatare Lighthouse",41.930556,-103.501389,"n/a");
        // den369 to den381 form the Alaska block.
        dsLIGHTHOUSE den369= new dsLIGHTHOUSE("Cape Decision Light",56.001463,-134.135822,"Fl W 5s 23,0m 18,0M");
        dsLIGHTHOUSE den370= new dsLIGHTHOUSE("Cape Hinchinbrook Light",60.23734,-146.64665,"Fl W 15s 72,0m 19,0M");
        dsLIGHTHOUSE den371= new dsLIGHTHOUSE("Cape Spencer Light",58.19891,-136.64018,"Fl W 6s 32,0m 17,0M");
        dsLIGHTHOUSE den372= new dsLIGHTHOUSE("Cape St. Elias Light",59.79844,-144.59897,"Fl W 10s 26,0m 17,0M");
        dsLIGHTHOUSE den373= new dsLIGHTHOUSE("Eldred Rock Light",58.97096,-135.22026,"Fl W 6s 28,0m 8,0M");
        dsLIGHTHOUSE den374= new dsLIGHTHOUSE("Five Finger Islands Light",57.27038,-133.63154,"Fl W 10s 25,0m 18,0M");
        dsLIGHTHOUSE den375= new dsLIGHTHOUSE("Guard Island Light",55.44599,-131.881165,"Fl W 10s 23,0m 17,0M");
        dsLIGHTHOUSE den376= new dsLIGHTHOUSE("Mary Island Light",55.098889,-131.182778,"Fl W 6s 23,0m 6,0M");
        dsLIGHTHOUSE den377= new dsLIGHTHOUSE("Point Retreat Light",58.41147,-134.95502,"Fl W 6s 19,0m 9,0M");
        dsLIGHTHOUSE den378= new dsLIGHTHOUSE("Point Sherman Light",58.853126,-135.151531,"F W n/a");
        dsLIGHTHOUSE den379= new dsLIGHTHOUSE("Scotch Cap Light",54.3944,-164.7447,"Fl W 6s 34,0m 9,0M");
        dsLIGHTHOUSE den380= new dsLIGHTHOUSE("Sentinel Island Light",58.54625,-134.923222,"Fl W 10s 26,0m 14,0M");
        dsLIGHTHOUSE den381= new dsLIGHTHOUSE("Tree Point Light",54.802778,-130.933889,"Fl W 6s 26,0m 9,0M");
        // den382 to den401 form the Washington block.
        dsLIGHTHOUSE den382= new dsLIGHTHOUSE("Alki Point Light",47.576054,-122.420242,"Fl W 5s 12,0m 15,0M");
        dsLIGHTHOUSE den383= new dsLIGHTHOUSE("Browns Point Light",47.305917,-122.444278,"Fl W 5s 12,0m 12,0M");
        dsLIGHTHOUSE den384= new dsLIGHTHOUSE("Burrows Island Light",48.478056,-122.713611,"Fl W 6s 17,0m 9,0M");
        dsLIGHTHOUSE den385= new dsLIGHTHOUSE("Cape Disappointment Light",46.2756,-124.0518,"Alt WR 30s 67,0m n/a");
        dsLIGHTHOUSE den386= new dsLIGHTHOUSE("Cattle Point Light",48.4504,-122.9635,"Fl W 4s  29,0m 7,0M");
        dsLIGHTHOUSE den387= new dsLIGHTHOUSE("Destruction Island Light",47.6742,-124.4869,"Fl W 5s 45,0m 18,0M");
        dsLIGHTHOUSE den388= new dsLIGHTHOUSE("Dofflemyer Point Light",47.140833,-122.9075,"Fl W 6s  9,0m 7,0M");
        dsLIGHTHOUSE den389= new dsLIGHTHOUSE("Grays Harbor Light",46.8883,-124.117,"Alt R W 15s 37,0m 19,0M");
        dsLIGHTHOUSE den390;
                den390= new dsLIGHTHOUSE("Lime Kiln Light",48.5157,-123.1527,"Fl W 10s 19,0m 15,0M");
        dsLIGHTHOUSE den392= new dsLIGHTHOUSE("Marrowstone Point",48.1018,-122.6879,"Oc W 4s 8,5m 7,0M");
        dsLIGHTHOUSE den393= new dsLIGHTHOUSE("Mukilteo Light",47.948611,-122.304444,"Fl W 5s 10,0m n/a");
        dsLIGHTHOUSE den394= new dsLIGHTHOUSE("New Dungeness Light",48.18175,-123.11029,"Fl W 5s 20,0m 18,0M");
        dsLIGHTHOUSE den395= new dsLIGHTHOUSE("North Head Light",46.299,-124.0785,"Fl (2) W 5s 59,0m 26,0M");
        dsLIGHTHOUSE den396= new dsLIGHTHOUSE("Patos Island Light",48.789,-122.9715,"Fl W 6s two red sector 12,0m white 9,0M red 6,0M");
        dsLIGHTHOUSE den397= new dsLIGHTHOUSE("Point No Point Light",47.9123,-122.5268,"Fl (3) W 10s 8,2m 14,0M");
        dsLIGHTHOUSE den398= new dsLIGHTHOUSE("Point Robinson Light",47.3881,-122.375,"Fl(2) W 12s 12,0m 10,0M");
        dsLIGHTHOUSE den399= new dsLIGHTHOUSE("Point Wilson Light",48.144167,-122.755278,"n/a 16,0m 16,0M");
        dsLIGHTHOUSE den400= new dsLIGHTHOUSE("Turn Point Light",48.689167,-123.237222,"Fl W 2,5s 13,0m 8,0M");
        dsLIGHTHOUSE den401= new dsLIGHTHOUSE("West Point Light",47.661667,-122.435556,"Alt WR 10s 8,2m white 16,0M red 13,0M");
        // den402 to den410 form the Oregon block.
        dsLIGHTHOUSE den402= new dsLIGHTHOUSE("Cape Blanco Light",42.836667,-124.563333,"Fl W 20s 78,0m 23,0M");
        dsLIGHTHOUSE den403= new dsLIGHTHOUSE("Cape Meares Light",45.486474,-123.978309,"Fl W 15s  n/a 21,0M");
        dsLIGHTHOUSE den404= new dsLIGHTHOUSE("Cleft of the Rock Light",44.290479,-124.110773,"Alt WR 10s 34,0m 16,0M");
        dsLIGHTHOUSE den405= new dsLIGHTHOUSE("Coquille River Light",43.123911,-124.424222,"n/a 14,0m 12,0M");
        dsLIGHTHOUSE den406= new dsLIGHTHOUSE("Heceta Head Light",44.13737,-124.127835,"Fl W 10s 62,0m 21,0M");
        dsLIGHTHOUSE den407= new dsLIGHTHOUSE("Pelican Bay Light",42.04175,-124.26279,"Fl (3) W 19,5s 43,0m 11,0M");
        dsLIGHTHOUSE den408= new dsLIGHTHOUSE("Umpqua River Light",43.662291,-124.198476,"n/a 50,0m 21,0M");
        dsLIGHTHOUSE den409= new dsLIGHTHOUSE("Warrior Rock Light",45.84858,-122.78835,"Fl W 4s 6,1m n/a");
        dsLIGHTHOUSE den410= new dsLIGHTHOUSE("Yaquina Head Light",44.676778,-124.079417,"n/a 49,0m 18,5M");
        // den411 to den438 form the California block, 28 records.
        dsLIGHTHOUSE den411= new dsLIGHTHOUSE("Alcatraz Island Light",37.82625,-122.422167,"Fl W 5s 65,0m 22,0M");
        dsLIGHTHOUSE den412= new dsLIGHTHOUSE("Anacapa Island Light",34.015827,-119.359548,"Fl (2) W 60s 84,0m 20,0M");
        dsLIGHTHOUSE den413= new dsLIGHTHOUSE("East Brother Island Light",37.963233,-122.433643,"Fl W 5s 19,0m n/a");
        dsLIGHTHOUSE den414= new dsLIGHTHOUSE("Farallon Island Light",37.698966,-123.001651,"Fl W 15s 109,0m 14,0M");
        dsLIGHTHOUSE den415= new dsLIGHTHOUSE("Long Beach Light",33.723237,-118.186821,"Fl W 5s 15,0m 20,0M");
        dsLIGHTHOUSE den416= new dsLIGHTHOUSE("Los Angeles Harbor Light",33.70857,-118.2516,"Fl G 15s 22,0m 18,0M");
        dsLIGHTHOUSE den417= new dsLIGHTHOUSE("Mile Rocks Light",37.792778,-122.510278,"Fl W 5s 15,0m 15,0M");
        dsLIGHTHOUSE den418= new dsLIGHTHOUSE("Oakland Harbor Light",37.781335,-122.243817,"Fl W 5s 26,0m 14,0M");
        dsLIGHTHOUSE den419= new dsLIGHTHOUSE("Piedras Blancas Light",35.665639,-121.284333,"Fl W 10s 43,0m 21,0M");
        dsLIGHTHOUSE den420= new dsLIGHTHOUSE("Point Arena Light",38.95475,-123.740611,"Fl W 15s 47,0m 25,0M");
        dsLIGHTHOUSE den421= new dsLIGHTHOUSE("Point Arguello Light",34.577056,-120.647194,"Fl W 15s 38,0m 9,0M");
        dsLIGHTHOUSE den422= new dsLIGHTHOUSE("Point Blunt Light",37.853233,-122.419236,"Fl G 5s 18,0m n/a");
        dsLIGHTHOUSE den423= new dsLIGHTHOUSE("Point Bonita Light",37.815614,-122.52957,"Oc W 4s 38,0m 18,0M");
        dsLIGHTHOUSE den424= new dsLIGHTHOUSE("Point Cabrillo Light",39.348603,-123.826117,"Fl W 10s 25,0m 22,0M");
        dsLIGHTHOUSE den425= new dsLIGHTHOUSE("Point Conception Light",34.448753,-120.470753,"Fl W 30s 41,0m 20,0M");
        dsLIGHTHOUSE den426= new dsLIGHTHOUSE("Point Diablo Light",37.820171,-122.499423,"Iso W 6s 26,0m n/a");
        dsLIGHTHOUSE den427= new dsLIGHTHOUSE("Point Hueneme Light",34.145176,-119.210019,"Fl W 5s 16,0m 20,0M");
        dsLIGHTHOUSE den428= new dsLIGHTHOUSE("Point Loma Light (new)",32.665071,-117.242621,"Fl W 15s 27,0m 22,0M");
        dsLIGHTHOUSE den429= new dsLIGHTHOUSE("Point Montara Light",37.536503,-122.519311,"Fl W 5s 21,0m 14,0M");
        dsLIGHTHOUSE den430= new dsLIGHTHOUSE("Point Pinos Light",36.633389,-121.933783,"Oc W 4s 27,0m 17,0M");
        dsLIGHTHOUSE den431= new dsLIGHTHOUSE("Point Reyes Light",37.995621,-123.023215,"Fl W 5s 81,0m 21,0M");
        dsLIGHTHOUSE den432= new dsLIGHTHOUSE("Point San Luis Light",35.160362,-120.760882,"Fl W 5s 35,0m 17,0M");
        dsLIGHTHOUSE den433= new dsLIGHTHOUSE("Point Sur Light",36.306331,-121.901489,"Fl W 15s 82,0m n/a");
        dsLIGHTHOUSE den434= new dsLIGHTHOUSE("Point Vicente Light",33.741944,-118.410556,"Fl (2) W 20s 47,0m 24,0M");
        dsLIGHTHOUSE den435= new dsLIGHTHOUSE("Santa Barbara Light",34.39632,-119.722625,"Fl W 10s 43,0m n/a");
        dsLIGHTHOUSE den436= new dsLIGHTHOUSE("Santa Cruz Breakwater Light",36.960694,-122.002222,"Oc G 4s 18,1m 8,0M");
        dsLIGHTHOUSE den437= new dsLIGHTHOUSE("Trinidad Head Light",41.051944,-124.151444,"Oc W 4s 60,0m 14,0M");
        dsLIGHTHOUSE den438= new dsLIGHTHOUSE("Yerba Buena Light",37.807297,-122.362303,"Oc W 4s 29,0m 14,0M");
        // den439 to den443 form the Hawaii block.
        dsLIGHTHOUSE den439= new dsLIGHTHOUSE("Barbers Point Light",21.296389,-158.106194,"Fl W 7.5s 26,0m 24,0M");
        dsLIGHTHOUSE den440= new dsLIGHTHOUSE("Cape Kumukahi Light",19.516,-154.811,"Fl W 15s 48,0m 24,0M");
        dsLIGHTHOUSE den441= new dsLIGHTHOUSE("Diamond Head Light",21.25575,-157.809583,"Oc (2) WR 10s 45,0m white 17,0M red 14,0M");
        dsLIGHTHOUSE den442= new dsLIGHTHOUSE("Makapuu Point Light",21.309889,-157.649748,"Oc W 10s 130,0m 17,0M");
        dsLIGHTHOUSE den443= new dsLIGHTHOUSE("Moloka'i Light",21.212222,-156.9725,"n/a n/a");
        // den444 alone forms the Alabama block.
        dsLIGHTHOUSE den444= new dsLIGHTHOUSE("Middle Bay Light",30.438222,-88.011244,"Fl R 6s 15,0m 4,0M");
        // den445 to den463 form the Florida block, 19 records.
        dsLIGHTHOUSE den445= new dsLIGHTHOUSE("Amelia Island Light",30.673175,-81.442483,"Fl W 10s red sector 33,0m white 23,0M red 19,0M");
        dsLIGHTHOUSE den446= new dsLIGHTHOUSE("Cape Canaveral Light (New)",28.460355,-80.543455,"Fl W 60s 18,3m 12,0M");
        dsLIGHTHOUSE den447= new dsLIGHTHOUSE("Cape San Blas Light",29.813199,-85.306499,"Fl W 20s 31,0m 14,0M");
        dsLIGHTHOUSE den448= new dsLIGHTHOUSE("Cape St. George Light (New)",29.587556,-85.047033,"Fl W 6s 23,0m n/a");
        dsLIGHTHOUSE den449= new dsLIGHTHOUSE("Carysfort Reef Light",25.221947,-80.21145,"Fl (3) W 60s red sectors white 15,0M red 13,0M");
        dsLIGHTHOUSE den450= new dsLIGHTHOUSE("Crooked River Light",29.8275,-84.701111,"Fl (2) W 15s 35,0m 17,0M");
        dsLIGHTHOUSE den451= new dsLIGHTHOUSE("Dry Tortugas Light",24.633361,-82.920556,"Fl W 20s 46,0m 20,0M");
        dsLIGHTHOUSE den452= new dsLIGHTHOUSE("Egmont Key Light",27.600833,-82.760694,"Fl W 15s 26,0m 24,0M");
        dsLIGHTHOUSE den453= new dsLIGHTHOUSE("Fowey Rocks Light",25.590611,-80.096667,"Fl W 10s two red sectors white 15,0M red 10,0M");
        dsLIGHTHOUSE den454= new dsLIGHTHOUSE("Gasparilla Island Light",26.717361,-82.260944,"Fl W 20s 13,0m 12,0M");
        dsLIGHTHOUSE den455= new dsLIGHTHOUSE("Hillsboro Inlet Light",26.258889,-80.080833,"Fl W 20s 41,0m 28,0M");
        dsLIGHTHOUSE den456= new dsLIGHTHOUSE("Jupiter Inlet Light",26.94861,-80.08204,"F W 30s 47,0m 25,0M");
        dsLIGHTHOUSE den457= new dsLIGHTHOUSE("Pensacola Light",30.3464,-87.3081,"Fl W 20s 58,0m 27,0M");
        dsLIGHTHOUSE den458= new dsLIGHTHOUSE("Ponce de Leon Inlet Light",29.080617,-80.928017,"Gp Fl(6) 30s 48,0m 17,0M");
        dsLIGHTHOUSE den459= new dsLIGHTHOUSE("Port Boca Grande Light",26.717361,-82.260944,"Fl W 20s 13,0m 12,0M");
        dsLIGHTHOUSE den460= new dsLIGHTHOUSE("Sanibel Island Light",26.452944,-82.014278,"Gp Fl(2) W 10s 31,0m 13,0M");
        dsLIGHTHOUSE den461= new dsLIGHTHOUSE("St.Augustine Light (New)",29.88543,-81.28852,"Fl W 30s 49,0m 21,0M");
        dsLIGHTHOUSE den462= new dsLIGHTHOUSE("St.Johns Light",30.38615,-81.398,"Gp Fl W 20s 25,0m 19,0M");
        dsLIGHTHOUSE den463= new dsLIGHTHOUSE("St.Marks Light (New)",30.071944,-84.18,"Oc W 4s 25,0m 8,0M");
        // den464 to den468 form the Georgia block.
        dsLIGHTHOUSE den464= new dsLIGHTHOUSE("Cockspur Island Light",32.022667,-80.879944,"Fl W 4s 12,5m 9,0M");
        dsLIGHTHOUSE den465= new dsLIGHTHOUSE("Little Cumberland Island Light",30.976111,-81.413056,"F W 22,0m 14,0M");
        dsLIGHTHOUSE den466= new dsLIGHTHOUSE("Sapelo Island Light",31.39127,-81.28568,"F W 23,0m n/a");
        dsLIGHTHOUSE den467= new dsLIGHTHOUSE("Tybee Island Light",32.02223,-80.84566,"F W 44,0m 16,0M");
        dsLIGHTHOUSE den468= new dsLIGHTHOUSE("Tybee Island Range Front Light",32.032,-80.905,"F W n/a n/a");
        // den469 to den473 form the Louisiana block.
        dsLIGHTHOUSE den469= new dsLIGHTHOUSE("New Canal Light",30.027111,-90.113208,"Fl (2) 5s 15,0m n/a");
        dsLIGHTHOUSE den470= new dsLIGHTHOUSE("Point Au Fer Reef Light",29.372222,-91.384167,"Fl W 6s 16,0m n/a");
        dsLIGHTHOUSE den471= new dsLIGHTHOUSE("Sabine Pass Light",29.7165,-93.85018,"Fl W 6s 26,0m n/a");
        dsLIGHTHOUSE den472= new dsLIGHTHOUSE("South Pass Light",29.01524,-89.16685,"Fl(5) W 60s 33,0m 14,0M");
        dsLIGHTHOUSE den473= new dsLIGHTHOUSE("Tchefuncte River Range Front Light",30.38,-90.17,"Iso W 6s 15,0m 15,0M");
        // den474 alone forms the Mississippi block.
        dsLIGHTHOUSE den474= new dsLIGHTHOUSE("Biloxi Light",30.3946,-88.9015,"Oc W 4s 18,5m n/a");
        // den475 to den480 form the North Carolina block.
        dsLIGHTHOUSE den475= new dsLIGHTHOUSE("Bodie Island Light",35.8185,-75.5633,"n/a 50,0m 19,0M");
        dsLIGHTHOUSE den476= new dsLIGHTHOUSE("Cape Hatteras Light",35.250556,-75.528806,"Fl W 7.5s 58,6m 24,0M");
        dsLIGHTHOUSE den477= new dsLIGHTHOUSE("Cape Lookout Light",34.605278,-76.536111,"Fl W 15s 52,0m 12-19,0M");
        dsLIGHTHOUSE den478= new dsLIGHTHOUSE("Currituck Beach Light",36.376667,-75.830833,"Fl W 20s 48,0m 18,0M");
        dsLIGHTHOUSE den479= new dsLIGHTHOUSE("Oak Island Light",33.8929,-78.035,"Fl  W(4) 10s 52,0m 20,5M");
        dsLIGHTHOUSE den480= new dsLIGHTHOUSE("Ocracoke Light",35.108972,-75.986056,"F W 23,0m 15,0M");
        // den481 to den484 form the South Carolina block.
        dsLIGHTHOUSE den481= new dsLIGHTHOUSE("Charleston Light",32.757917,-79.84325,"Fl W(2) 30s 50,0m 26,0M");
        dsLIGHTHOUSE den482= new dsLIGHTHOUSE("Georgetown Light",33.222631,-79.18505,"Fl W (2) 15s  26,0m 15,0M");
        dsLIGHTHOUSE den483= new dsLIGHTHOUSE("Harbour Town Light",32.138611,-80.812778,"Fl W 2.5s 28,0m n/a");
        dsLIGHTHOUSE den484= new dsLIGHTHOUSE("Hunting Island Light",32.375556,-80.4375,"Fl W 30s 40,0m 17,0M");
        // den485 alone forms the Texas block.
        dsLIGHTHOUSE den485= new dsLIGHTHOUSE("Aransas Pass Light",27.864167,-97.056389,"F W  18,0m 13,0M");
        // den486 to den493 form the Virginia block, the last records built here.
        dsLIGHTHOUSE den486= new dsLIGHTHOUSE("Assateague Light",37.91118,-75.356,"Fl W (2) 5s 47,0m 19,0M");
        dsLIGHTHOUSE den487= new dsLIGHTHOUSE("Cape Charles Light",37.12292,-75.90647,"Fl W 5s  55,0m 18,0M");
        dsLIGHTHOUSE den488= new dsLIGHTHOUSE("Jones Point Light",38.790389,-77.040639,"n/a");
        dsLIGHTHOUSE den489= new dsLIGHTHOUSE("Jordan Point Range Rear Light",37.31304,-77.22344,"F W 11,0m n/a");
        dsLIGHTHOUSE den490= new dsLIGHTHOUSE("Newport News Middle Ground Light",36.945,-76.391667,"Fl R 10s 16,0m 12,0M");
        dsLIGHTHOUSE den491= new dsLIGHTHOUSE("Old Point Comfort Light",37.00178,-76.30643,"Fl R(2) 16,5m 11,0M");
        dsLIGHTHOUSE den492= new dsLIGHTHOUSE("Smith Point Light",37.88,-76.1839,"Fl W 10s 16,0m 16,0M");
        dsLIGHTHOUSE den493= new dsLIGHTHOUSE("Thimble Shoal Light",37.0146,-76.2399,"Fl W 10s 17,0m 18,0M");


        //khoi tao
        arrayListLIGHTHOUSE = new ArrayList<>();
        // The display lists are replaced here, after all records exist, so makeLighthouses fills
        // them from index 0 for the chosen region only.
        arrNHANDANG = new ArrayList<>();
        arrStringVitri = new ArrayList<>();
        arrTENDEN = new ArrayList<>();
        markers = new ArrayList<Marker>();
        latLngs = new ArrayList<LatLng>();



        //add vao array
        if(g.getRegionOption() == "All of Regions"){
            // All adds 482 entries: the same objects, in the same order, as the regional blocks
            // below taken one after another. Its spinner therefore starts with Maine and ends with
            // Virginia; row 63, for example, is den73, the first Massachusetts record.
            this.arrayListLIGHTHOUSE.add(den1);
            this.arrayListLIGHTHOUSE.add(den2);
            this.arrayListLIGHTHOUSE.add(den3);
            this.arrayListLIGHTHOUSE.add(den4);
            this.arrayListLIGHTHOUSE.add(den5);
            this.arrayListLIGHTHOUSE.add(den6);
            this.arrayListLIGHTHOUSE.add(den7);
            this.arrayListLIGHTHOUSE.add(den8);
            this.arrayListLIGHTHOUSE.add(den9);
            this.arrayListLIGHTHOUSE.add(den10);
            this.arrayListLIGHTHOUSE.add(den11);
            this.arrayListLIGHTHOUSE.add(den13);
            this.arrayListLIGHTHOUSE.add(den16);
            this.arrayListLIGHTHOUSE.add(den19);
            this.arrayListLIGHTHOUSE.add(den21);
            this.arrayListLIGHTHOUSE.add(den25);
            this.arrayListLIGHTHOUSE.add(den26);
            this.arrayListLIGHTHOUSE.add(den27);
            this.arrayListLIGHTHOUSE.add(den28);
            this.arrayListLIGHTHOUSE.add(den29);
            this.arrayListLIGHTHOUSE.add(den30);
            this.arrayListLIGHTHOUSE.add(den31);
            this.arrayListLIGHTHOUSE.add(den32);
            this.arrayListLIGHTHOUSE.add(den33);
            this.arrayListLIGHTHOUSE.add(den34);
            this.arrayListLIGHTHOUSE.add(den35);
            this.arrayListLIGHTHOUSE.add(den36);
            this.arrayListLIGHTHOUSE.add(den37);
            this.arrayListLIGHTHOUSE.add(den38);
            this.arrayListLIGHTHOUSE.add(den39);
            this.arrayListLIGHTHOUSE.add(den40);
            this.arrayListLIGHTHOUSE.add(den41);
            this.arrayListLIGHTHOUSE.add(den42);
            this.arrayListLIGHTHOUSE.add(den43);
            this.arrayListLIGHTHOUSE.add(den44);
            this.arrayListLIGHTHOUSE.add(den45);
            this.arrayListLIGHTHOUSE.add(den46);
            this.arrayListLIGHTHOUSE.add(den47);
            this.arrayListLIGHTHOUSE.add(den48);
            this.arrayListLIGHTHOUSE.add(den49);
            this.arrayListLIGHTHOUSE.add(den50);
            this.arrayListLIGHTHOUSE.add(den51);
            this.arrayListLIGHTHOUSE.add(den52);
            this.arrayListLIGHTHOUSE.add(den53);
            this.arrayListLIGHTHOUSE.add(den54);
            this.arrayListLIGHTHOUSE.add(den55);
            this.arrayListLIGHTHOUSE.add(den56);
            this.arrayListLIGHTHOUSE.add(den57);
            this.arrayListLIGHTHOUSE.add(den58);
            this.arrayListLIGHTHOUSE.add(den59);
            this.arrayListLIGHTHOUSE.add(den60);
            this.arrayListLIGHTHOUSE.add(den61);
            this.arrayListLIGHTHOUSE.add(den62);
            this.arrayListLIGHTHOUSE.add(den63);
            this.arrayListLIGHTHOUSE.add(den64);
            this.arrayListLIGHTHOUSE.add(den65);
            this.arrayListLIGHTHOUSE.add(den66);
            this.arrayListLIGHTHOUSE.add(den67);
            this.arrayListLIGHTHOUSE.add(den68);
            this.arrayListLIGHTHOUSE.add(den69);
            this.arrayListLIGHTHOUSE.add(den70);
            this.arrayListLIGHTHOUSE.add(den71);
            this.arrayListLIGHTHOUSE.add(den72);
            this.arrayListLIGHTHOUSE.add(den73);
            this.arrayListLIGHTHOUSE.add(den74);
            this.arrayListLIGHTHOUSE.add(den75);
            this.arrayListLIGHTHOUSE.add(den76);
            this.arrayListLIGHTHOUSE.add(den77);
            this.arrayListLIGHTHOUSE.add(den78);
            this.arrayListLIGHTHOUSE.add(den79);
            this.arrayListLIGHTHOUSE.add(den80);
            this.arrayListLIGHTHOUSE.add(den81);
            this.arrayListLIGHTHOUSE.add(den82);
            this.arrayListLIGHTHOUSE.add(den83);
            this.arrayListLIGHTHOUSE.add(den84);
            this.arrayListLIGHTHOUSE.add(den85);
            this.arrayListLIGHTHOUSE.add(den86);
            this.arrayListLIGHTHOUSE.add(den87);
            this.arrayListLIGHTHOUSE.add(den88);
            this.arrayListLIGHTHOUSE.add(den89);
            this.arrayListLIGHTHOUSE.add(den90);
            this.arrayListLIGHTHOUSE.add(den91);
            this.arrayListLIGHTHOUSE.add(den92);
            this.arrayListLIGHTHOUSE.add(den93);
            this.arrayListLIGHTHOUSE.add(den94);
            this.arrayListLIGHTHOUSE.add(den95);
            this.arrayListLIGHTHOUSE.add(den96);
            this.arrayListLIGHTHOUSE.add(den97);
            this.arrayListLIGHTHOUSE.add(den98);
            this.arrayListLIGHTHOUSE.add(den99);
            this.arrayListLIGHTHOUSE.add(den100);
            this.arrayListLIGHTHOUSE.add(den101);
            this.arrayListLIGHTHOUSE.add(den102);
            this.arrayListLIGHTHOUSE.add(den103);
            this.arrayListLIGHTHOUSE.add(den104);
            this.arrayListLIGHTHOUSE.add(den105);
            this.arrayListLIGHTHOUSE.add(den106);
            this.arrayListLIGHTHOUSE.add(den107);
            this.arrayListLIGHTHOUSE.add(den108);
            this.arrayListLIGHTHOUSE.add(den109);
            this.arrayListLIGHTHOUSE.add(den110);
            this.arrayListLIGHTHOUSE.add(den111);
            this.arrayListLIGHTHOUSE.add(den112);
            this.arrayListLIGHTHOUSE.add(den113);
            this.arrayListLIGHTHOUSE.add(den114);
            this.arrayListLIGHTHOUSE.add(den115);
            this.arrayListLIGHTHOUSE.add(den116);
            this.arrayListLIGHTHOUSE.add(den117);
            this.arrayListLIGHTHOUSE.add(den118);
            this.arrayListLIGHTHOUSE.add(den119);
            this.arrayListLIGHTHOUSE.add(den120);
            this.arrayListLIGHTHOUSE.add(den121);
            this.arrayListLIGHTHOUSE.add(den122);
            this.arrayListLIGHTHOUSE.add(den123);
            this.arrayListLIGHTHOUSE.add(den124);
            this.arrayListLIGHTHOUSE.add(den125);
            this.arrayListLIGHTHOUSE.add(den126);
            this.arrayListLIGHTHOUSE.add(den127);
            this.arrayListLIGHTHOUSE.add(den128);
            this.arrayListLIGHTHOUSE.add(den129);
            this.arrayListLIGHTHOUSE.add(den130);
            this.arrayListLIGHTHOUSE.add(den131);
            this.arrayListLIGHTHOUSE.add(den132);
            this.arrayListLIGHTHOUSE.add(den133);
            this.arrayListLIGHTHOUSE.add(den134);
            this.arrayListLIGHTHOUSE.add(den135);
            this.arrayListLIGHTHOUSE.add(den136);
            this.arrayListLIGHTHOUSE.add(den137);
            this.arrayListLIGHTHOUSE.add(den138);
            this.arrayListLIGHTHOUSE.add(den139);
            this.arrayListLIGHTHOUSE.add(den140);
            this.arrayListLIGHTHOUSE.add(den141);
            this.arrayListLIGHTHOUSE.add(den142);
            this.arrayListLIGHTHOUSE.add(den143);
            this.arrayListLIGHTHOUSE.add(den144);
            this.arrayListLIGHTHOUSE.add(den145);
            this.arrayListLIGHTHOUSE.add(den146);
            this.arrayListLIGHTHOUSE.add(den147);
            this.arrayListLIGHTHOUSE.add(den148);
            this.arrayListLIGHTHOUSE.add(den149);
            this.arrayListLIGHTHOUSE.add(den150);
            this.arrayListLIGHTHOUSE.add(den151);
            this.arrayListLIGHTHOUSE.add(den152);
            this.arrayListLIGHTHOUSE.add(den153);
            this.arrayListLIGHTHOUSE.add(den154);
            this.arrayListLIGHTHOUSE.add(den155);
            this.arrayListLIGHTHOUSE.add(den156);
            this.arrayListLIGHTHOUSE.add(den157);
            this.arrayListLIGHTHOUSE.add(den158);
            this.arrayListLIGHTHOUSE.add(den159);
            this.arrayListLIGHTHOUSE.add(den160);
            this.arrayListLIGHTHOUSE.add(den161);
            this.arrayListLIGHTHOUSE.add(den162);
            this.arrayListLIGHTHOUSE.add(den163);
            this.arrayListLIGHTHOUSE.add(den164);
            this.arrayListLIGHTHOUSE.add(den165);
            this.arrayListLIGHTHOUSE.add(den166);
            this.arrayListLIGHTHOUSE.add(den167);
            this.arrayListLIGHTHOUSE.add(den168);
            this.arrayListLIGHTHOUSE.add(den169);
            this.arrayListLIGHTHOUSE.add(den170);
            this.arrayListLIGHTHOUSE.add(den171);
            this.arrayListLIGHTHOUSE.add(den172);
            this.arrayListLIGHTHOUSE.add(den173);
            this.arrayListLIGHTHOUSE.add(den174);
            this.arrayListLIGHTHOUSE.add(den175);
            this.arrayListLIGHTHOUSE.add(den176);
            this.arrayListLIGHTHOUSE.add(den177);
            this.arrayListLIGHTHOUSE.add(den178);
            this.arrayListLIGHTHOUSE.add(den179);
            this.arrayListLIGHTHOUSE.add(den180);
            this.arrayListLIGHTHOUSE.add(den181);
            this.arrayListLIGHTHOUSE.add(den182);
            this.arrayListLIGHTHOUSE.add(den183);
            this.arrayListLIGHTHOUSE.add(den184);
            this.arrayListLIGHTHOUSE.add(den185);
            this.arrayListLIGHTHOUSE.add(den186);
            this.arrayListLIGHTHOUSE.add(den187);
            this.arrayListLIGHTHOUSE.add(den188);
            this.arrayListLIGHTHOUSE.add(den189);
            this.arrayListLIGHTHOUSE.add(den190);
            this.arrayListLIGHTHOUSE.add(den191);
            this.arrayListLIGHTHOUSE.add(den192);
            this.arrayListLIGHTHOUSE.add(den193);
            this.arrayListLIGHTHOUSE.add(den194);
            this.arrayListLIGHTHOUSE.add(den195);
            this.arrayListLIGHTHOUSE.add(den196);
            this.arrayListLIGHTHOUSE.add(den197);
            this.arrayListLIGHTHOUSE.add(den200);
            this.arrayListLIGHTHOUSE.add(den200);
            this.arrayListLIGHTHOUSE.add(den201);
            this.arrayListLIGHTHOUSE.add(den202);
            this.arrayListLIGHTHOUSE.add(den203);
            this.arrayListLIGHTHOUSE.add(den204);
            this.arrayListLIGHTHOUSE.add(den205);
            this.arrayListLIGHTHOUSE.add(den206);
            this.arrayListLIGHTHOUSE.add(den207);
            this.arrayListLIGHTHOUSE.add(den208);
            this.arrayListLIGHTHOUSE.add(den209);
            this.arrayListLIGHTHOUSE.add(den210);
            this.arrayListLIGHTHOUSE.add(den211);
            this.arrayListLIGHTHOUSE.add(den212);
            this.arrayListLIGHTHOUSE.add(den213);
            this.arrayListLIGHTHOUSE.add(den214);
            this.arrayListLIGHTHOUSE.add(den215);
            this.arrayListLIGHTHOUSE.add(den216);
            this.arrayListLIGHTHOUSE.add(den217);
            this.arrayListLIGHTHOUSE.add(den218);
            this.arrayListLIGHTHOUSE.add(den219);
            this.arrayListLIGHTHOUSE.add(den220);
            this.arrayListLIGHTHOUSE.add(den221);
            this.arrayListLIGHTHOUSE.add(den222);
            this.arrayListLIGHTHOUSE.add(den223);
            this.arrayListLIGHTHOUSE.add(den224);
            this.arrayListLIGHTHOUSE.add(den225);
            this.arrayListLIGHTHOUSE.add(den226);
            this.arrayListLIGHTHOUSE.add(den227);
            this.arrayListLIGHTHOUSE.add(den228);
            this.arrayListLIGHTHOUSE.add(den229);
            this.arrayListLIGHTHOUSE.add(den230);
            this.arrayListLIGHTHOUSE.add(den231);
            this.arrayListLIGHTHOUSE.add(den232);
            this.arrayListLIGHTHOUSE.add(den233);
            this.arrayListLIGHTHOUSE.add(den234);
            this.arrayListLIGHTHOUSE.add(den235);
            this.arrayListLIGHTHOUSE.add(den236);
            this.arrayListLIGHTHOUSE.add(den237);
            this.arrayListLIGHTHOUSE.add(den238);
            this.arrayListLIGHTHOUSE.add(den239);
            this.arrayListLIGHTHOUSE.add(den240);
            this.arrayListLIGHTHOUSE.add(den241);
            this.arrayListLIGHTHOUSE.add(den242);
            this.arrayListLIGHTHOUSE.add(den243);
            this.arrayListLIGHTHOUSE.add(den244);
            this.arrayListLIGHTHOUSE.add(den245);
            this.arrayListLIGHTHOUSE.add(den246);
            this.arrayListLIGHTHOUSE.add(den247);
            this.arrayListLIGHTHOUSE.add(den248);
            this.arrayListLIGHTHOUSE.add(den249);
            this.arrayListLIGHTHOUSE.add(den250);
            this.arrayListLIGHTHOUSE.add(den251);
            this.arrayListLIGHTHOUSE.add(den252);
            this.arrayListLIGHTHOUSE.add(den253);
            this.arrayListLIGHTHOUSE.add(den254);
            this.arrayListLIGHTHOUSE.add(den255);
            this.arrayListLIGHTHOUSE.add(den256);
            this.arrayListLIGHTHOUSE.add(den257);
            this.arrayListLIGHTHOUSE.add(den258);
            this.arrayListLIGHTHOUSE.add(den259);
            this.arrayListLIGHTHOUSE.add(den260);
            this.arrayListLIGHTHOUSE.add(den261);
            this.arrayListLIGHTHOUSE.add(den262);
            this.arrayListLIGHTHOUSE.add(den263);
            this.arrayListLIGHTHOUSE.add(den264);
            this.arrayListLIGHTHOUSE.add(den265);
            this.arrayListLIGHTHOUSE.add(den266);
            this.arrayListLIGHTHOUSE.add(den267);
            this.arrayListLIGHTHOUSE.add(den268);
            this.arrayListLIGHTHOUSE.add(den269);
            this.arrayListLIGHTHOUSE.add(den270);
            this.arrayListLIGHTHOUSE.add(den271);
            this.arrayListLIGHTHOUSE.add(den272);
            this.arrayListLIGHTHOUSE.add(den273);
            this.arrayListLIGHTHOUSE.add(den274);
            this.arrayListLIGHTHOUSE.add(den275);
            this.arrayListLIGHTHOUSE.add(den276);
            this.arrayListLIGHTHOUSE.add(den277);
            this.arrayListLIGHTHOUSE.add(den278);
            this.arrayListLIGHTHOUSE.add(den279);
            this.arrayListLIGHTHOUSE.add(den280);
            this.arrayListLIGHTHOUSE.add(den281);
            this.arrayListLIGHTHOUSE.add(den282);
            this.arrayListLIGHTHOUSE.add(den283);
            this.arrayListLIGHTHOUSE.add(den284);
            this.arrayListLIGHTHOUSE.add(den285);
            this.arrayListLIGHTHOUSE.add(den286);
            this.arrayListLIGHTHOUSE.add(den287);
            this.arrayListLIGHTHOUSE.add(den288);
            this.arrayListLIGHTHOUSE.add(den289);
            this.arrayListLIGHTHOUSE.add(den290);
            this.arrayListLIGHTHOUSE.add(den291);
            this.arrayListLIGHTHOUSE.add(den292);
            this.arrayListLIGHTHOUSE.add(den293);
            this.arrayListLIGHTHOUSE.add(den294);
            this.arrayListLIGHTHOUSE.add(den295);
            this.arrayListLIGHTHOUSE.add(den296);
            this.arrayListLIGHTHOUSE.add(den297);
            this.arrayListLIGHTHOUSE.add(den298);
            this.arrayListLIGHTHOUSE.add(den299);
            this.arrayListLIGHTHOUSE.add(den300);
            this.arrayListLIGHTHOUSE.add(den301);
            this.arrayListLIGHTHOUSE.add(den302);
            this.arrayListLIGHTHOUSE.add(den303);
            this.arrayListLIGHTHOUSE.add(den304);
            this.arrayListLIGHTHOUSE.add(den305);
            this.arrayListLIGHTHOUSE.add(den306);
            this.arrayListLIGHTHOUSE.add(den307);
            this.arrayListLIGHTHOUSE.add(den308);
            this.arrayListLIGHTHOUSE.add(den309);
            this.arrayListLIGHTHOUSE.add(den310);
            this.arrayListLIGHTHOUSE.add(den311);
            this.arrayListLIGHTHOUSE.add(den312);
            this.arrayListLIGHTHOUSE.add(den313);
            this.arrayListLIGHTHOUSE.add(den314);
            this.arrayListLIGHTHOUSE.add(den315);
            this.arrayListLIGHTHOUSE.add(den316);
            this.arrayListLIGHTHOUSE.add(den317);
            this.arrayListLIGHTHOUSE.add(den318);
            this.arrayListLIGHTHOUSE.add(den319);
            this.arrayListLIGHTHOUSE.add(den320);
            this.arrayListLIGHTHOUSE.add(den321);
            this.arrayListLIGHTHOUSE.add(den322);
            this.arrayListLIGHTHOUSE.add(den323);
            this.arrayListLIGHTHOUSE.add(den324);
            this.arrayListLIGHTHOUSE.add(den325);
            this.arrayListLIGHTHOUSE.add(den326);
            this.arrayListLIGHTHOUSE.add(den327);
            this.arrayListLIGHTHOUSE.add(den328);
            this.arrayListLIGHTHOUSE.add(den329);
            this.arrayListLIGHTHOUSE.add(den330);
            this.arrayListLIGHTHOUSE.add(den331);
            this.arrayListLIGHTHOUSE.add(den332);
            this.arrayListLIGHTHOUSE.add(den333);
            this.arrayListLIGHTHOUSE.add(den334);
            this.arrayListLIGHTHOUSE.add(den335);
            this.arrayListLIGHTHOUSE.add(den336);
            this.arrayListLIGHTHOUSE.add(den337);
            this.arrayListLIGHTHOUSE.add(den338);
            this.arrayListLIGHTHOUSE.add(den339);
            this.arrayListLIGHTHOUSE.add(den340);
            this.arrayListLIGHTHOUSE.add(den341);
            this.arrayListLIGHTHOUSE.add(den342);
            this.arrayListLIGHTHOUSE.add(den343);
            this.arrayListLIGHTHOUSE.add(den344);
            this.arrayListLIGHTHOUSE.add(den345);
            this.arrayListLIGHTHOUSE.add(den346);
            this.arrayListLIGHTHOUSE.add(den347);
            this.arrayListLIGHTHOUSE.add(den348);
            this.arrayListLIGHTHOUSE.add(den349);
            this.arrayListLIGHTHOUSE.add(den350);
            this.arrayListLIGHTHOUSE.add(den351);
            this.arrayListLIGHTHOUSE.add(den352);
            this.arrayListLIGHTHOUSE.add(den353);
            this.arrayListLIGHTHOUSE.add(den354);
            this.arrayListLIGHTHOUSE.add(den355);
            this.arrayListLIGHTHOUSE.add(den356);
            this.arrayListLIGHTHOUSE.add(den357);
            this.arrayListLIGHTHOUSE.add(den358);
            this.arrayListLIGHTHOUSE.add(den359);
            this.arrayListLIGHTHOUSE.add(den360);
            this.arrayListLIGHTHOUSE.add(den361);
            this.arrayListLIGHTHOUSE.add(den362);
            this.arrayListLIGHTHOUSE.add(den363);
            this.arrayListLIGHTHOUSE.add(den364);
            this.arrayListLIGHTHOUSE.add(den365);
            this.arrayListLIGHTHOUSE.add(den366);
            this.arrayListLIGHTHOUSE.add(den367);
            this.arrayListLIGHTHOUSE.add(den368);
            this.arrayListLIGHTHOUSE.add(den369);
            this.arrayListLIGHTHOUSE.add(den370);
            this.arrayListLIGHTHOUSE.add(den371);
            this.arrayListLIGHTHOUSE.add(den372);
            this.arrayListLIGHTHOUSE.add(den373);
            this.arrayListLIGHTHOUSE.add(den374);
            this.arrayListLIGHTHOUSE.add(den375);
            this.arrayListLIGHTHOUSE.add(den376);
            this.arrayListLIGHTHOUSE.add(den377);
            this.arrayListLIGHTHOUSE.add(den378);
            this.arrayListLIGHTHOUSE.add(den379);
            this.arrayListLIGHTHOUSE.add(den380);
            this.arrayListLIGHTHOUSE.add(den381);
            this.arrayListLIGHTHOUSE.add(den382);
            this.arrayListLIGHTHOUSE.add(den383);
            this.arrayListLIGHTHOUSE.add(den384);
            this.arrayListLIGHTHOUSE.add(den385);
            this.arrayListLIGHTHOUSE.add(den386);
            this.arrayListLIGHTHOUSE.add(den387);
            this.arrayListLIGHTHOUSE.add(den388);
            this.arrayListLIGHTHOUSE.add(den389);
            this.arrayListLIGHTHOUSE.add(den389);
            this.arrayListLIGHTHOUSE.add(den392);
            this.arrayListLIGHTHOUSE.add(den393);
            this.arrayListLIGHTHOUSE.add(den394);
            this.arrayListLIGHTHOUSE.add(den395);
            this.arrayListLIGHTHOUSE.add(den396);
            this.arrayListLIGHTHOUSE.add(den397);
            this.arrayListLIGHTHOUSE.add(den398);
            this.arrayListLIGHTHOUSE.add(den399);
            this.arrayListLIGHTHOUSE.add(den400);
            this.arrayListLIGHTHOUSE.add(den401);
            this.arrayListLIGHTHOUSE.add(den402);
            this.arrayListLIGHTHOUSE.add(den403);
            this.arrayListLIGHTHOUSE.add(den404);
            this.arrayListLIGHTHOUSE.add(den405);
            this.arrayListLIGHTHOUSE.add(den406);
            this.arrayListLIGHTHOUSE.add(den407);
            this.arrayListLIGHTHOUSE.add(den408);
            this.arrayListLIGHTHOUSE.add(den409);
            this.arrayListLIGHTHOUSE.add(den410);
            this.arrayListLIGHTHOUSE.add(den411);
            this.arrayListLIGHTHOUSE.add(den412);
            this.arrayListLIGHTHOUSE.add(den413);
            this.arrayListLIGHTHOUSE.add(den414);
            this.arrayListLIGHTHOUSE.add(den415);
            this.arrayListLIGHTHOUSE.add(den416);
            this.arrayListLIGHTHOUSE.add(den417);
            this.arrayListLIGHTHOUSE.add(den418);
            this.arrayListLIGHTHOUSE.add(den419);
            this.arrayListLIGHTHOUSE.add(den420);
            this.arrayListLIGHTHOUSE.add(den421);
            this.arrayListLIGHTHOUSE.add(den422);
            this.arrayListLIGHTHOUSE.add(den423);
            this.arrayListLIGHTHOUSE.add(den424);
            this.arrayListLIGHTHOUSE.add(den425);
            this.arrayListLIGHTHOUSE.add(den426);
            this.arrayListLIGHTHOUSE.add(den427);
            this.arrayListLIGHTHOUSE.add(den428);
            this.arrayListLIGHTHOUSE.add(den429);
            this.arrayListLIGHTHOUSE.add(den430);
            this.arrayListLIGHTHOUSE.add(den431);
            this.arrayListLIGHTHOUSE.add(den432);
            this.arrayListLIGHTHOUSE.add(den433);
            this.arrayListLIGHTHOUSE.add(den434);
            this.arrayListLIGHTHOUSE.add(den435);
            this.arrayListLIGHTHOUSE.add(den436);
            this.arrayListLIGHTHOUSE.add(den437);
            this.arrayListLIGHTHOUSE.add(den438);
            this.arrayListLIGHTHOUSE.add(den439);
            this.arrayListLIGHTHOUSE.add(den440);
            this.arrayListLIGHTHOUSE.add(den441);
            this.arrayListLIGHTHOUSE.add(den442);
            this.arrayListLIGHTHOUSE.add(den443);
            this.arrayListLIGHTHOUSE.add(den444);
            this.arrayListLIGHTHOUSE.add(den445);
            this.arrayListLIGHTHOUSE.add(den446);
            this.arrayListLIGHTHOUSE.add(den447);
            this.arrayListLIGHTHOUSE.add(den448);
            this.arrayListLIGHTHOUSE.add(den449);
            this.arrayListLIGHTHOUSE.add(den450);
            this.arrayListLIGHTHOUSE.add(den451);
            this.arrayListLIGHTHOUSE.add(den452);
            this.arrayListLIGHTHOUSE.add(den453);
            this.arrayListLIGHTHOUSE.add(den454);
            this.arrayListLIGHTHOUSE.add(den455);
            this.arrayListLIGHTHOUSE.add(den456);
            this.arrayListLIGHTHOUSE.add(den457);
            this.arrayListLIGHTHOUSE.add(den458);
            this.arrayListLIGHTHOUSE.add(den459);
            this.arrayListLIGHTHOUSE.add(den460);
            this.arrayListLIGHTHOUSE.add(den461);
            this.arrayListLIGHTHOUSE.add(den462);
            this.arrayListLIGHTHOUSE.add(den463);
            this.arrayListLIGHTHOUSE.add(den464);
            this.arrayListLIGHTHOUSE.add(den465);
            this.arrayListLIGHTHOUSE.add(den466);
            this.arrayListLIGHTHOUSE.add(den467);
            this.arrayListLIGHTHOUSE.add(den468);
            this.arrayListLIGHTHOUSE.add(den469);
            this.arrayListLIGHTHOUSE.add(den470);
            this.arrayListLIGHTHOUSE.add(den471);
            this.arrayListLIGHTHOUSE.add(den472);
            this.arrayListLIGHTHOUSE.add(den473);
            this.arrayListLIGHTHOUSE.add(den474);
            this.arrayListLIGHTHOUSE.add(den475);
            this.arrayListLIGHTHOUSE.add(den476);
            this.arrayListLIGHTHOUSE.add(den477);
            this.arrayListLIGHTHOUSE.add(den478);
            this.arrayListLIGHTHOUSE.add(den479);
            this.arrayListLIGHTHOUSE.add(den480);
            this.arrayListLIGHTHOUSE.add(den481);
            this.arrayListLIGHTHOUSE.add(den482);
            this.arrayListLIGHTHOUSE.add(den483);
            this.arrayListLIGHTHOUSE.add(den484);
            this.arrayListLIGHTHOUSE.add(den485);
            this.arrayListLIGHTHOUSE.add(den486);
            this.arrayListLIGHTHOUSE.add(den487);
            this.arrayListLIGHTHOUSE.add(den488);
            this.arrayListLIGHTHOUSE.add(den489);
            this.arrayListLIGHTHOUSE.add(den490);
            this.arrayListLIGHTHOUSE.add(den491);
            this.arrayListLIGHTHOUSE.add(den492);
            this.arrayListLIGHTHOUSE.add(den493);
        }


        // 63 adds covering den1 to den72. Of each alias group it takes den12, den17 and den24.
        if(g.getRegionOption() == "Maine"){
            this.arrayListLIGHTHOUSE.add(den1);
            this.arrayListLIGHTHOUSE.add(den2);
            this.arrayListLIGHTHOUSE.add(den3);
            this.arrayListLIGHTHOUSE.add(den4);
            this.arrayListLIGHTHOUSE.add(den5);
            this.arrayListLIGHTHOUSE.add(den6);
            this.arrayListLIGHTHOUSE.add(den7);
            this.arrayListLIGHTHOUSE.add(den8);
            this.arrayListLIGHTHOUSE.add(den9);
            this.arrayListLIGHTHOUSE.add(den10);
            this.arrayListLIGHTHOUSE.add(den11);
            this.arrayListLIGHTHOUSE.add(den12);
            this.arrayListLIGHTHOUSE.add(den16);
            this.arrayListLIGHTHOUSE.add(den17);
            this.arrayListLIGHTHOUSE.add(den21);
            this.arrayListLIGHTHOUSE.add(den24);
            this.arrayListLIGHTHOUSE.add(den26);
            this.arrayListLIGHTHOUSE.add(den27);
            this.arrayListLIGHTHOUSE.add(den28);
            this.arrayListLIGHTHOUSE.add(den29);
            this.arrayListLIGHTHOUSE.add(den30);
            this.arrayListLIGHTHOUSE.add(den31);
            this.arrayListLIGHTHOUSE.add(den32);
            this.arrayListLIGHTHOUSE.add(den33);
            this.arrayListLIGHTHOUSE.add(den34);
            this.arrayListLIGHTHOUSE.add(den35);
            this.arrayListLIGHTHOUSE.add(den36);
            this.arrayListLIGHTHOUSE.add(den37);
            this.arrayListLIGHTHOUSE.add(den38);
            this.arrayListLIGHTHOUSE.add(den39);
            this.arrayListLIGHTHOUSE.add(den40);
            this.arrayListLIGHTHOUSE.add(den41);
            this.arrayListLIGHTHOUSE.add(den42);
            this.arrayListLIGHTHOUSE.add(den43);
            this.arrayListLIGHTHOUSE.add(den44);
            this.arrayListLIGHTHOUSE.add(den45);
            this.arrayListLIGHTHOUSE.add(den46);
            this.arrayListLIGHTHOUSE.add(den47);
            this.arrayListLIGHTHOUSE.add(den48);
            this.arrayListLIGHTHOUSE.add(den49);
            this.arrayListLIGHTHOUSE.add(den50);
            this.arrayListLIGHTHOUSE.add(den51);
            this.arrayListLIGHTHOUSE.add(den52);
            this.arrayListLIGHTHOUSE.add(den53);
            this.arrayListLIGHTHOUSE.add(den54);
            this.arrayListLIGHTHOUSE.add(den55);
            this.arrayListLIGHTHOUSE.add(den56);
            this.arrayListLIGHTHOUSE.add(den57);
            this.arrayListLIGHTHOUSE.add(den58);
            this.arrayListLIGHTHOUSE.add(den59);
            this.arrayListLIGHTHOUSE.add(den60);
            this.arrayListLIGHTHOUSE.add(den61);
            this.arrayListLIGHTHOUSE.add(den62);
            this.arrayListLIGHTHOUSE.add(den63);
            this.arrayListLIGHTHOUSE.add(den64);
            this.arrayListLIGHTHOUSE.add(den65);
            this.arrayListLIGHTHOUSE.add(den66);
            this.arrayListLIGHTHOUSE.add(den67);
            this.arrayListLIGHTHOUSE.add(den68);
            this.arrayListLIGHTHOUSE.add(den69);
            this.arrayListLIGHTHOUSE.add(den70);
            this.arrayListLIGHTHOUSE.add(den71);
            this.arrayListLIGHTHOUSE.add(den72);
        }
        // 51 records, shown in the spinner in den order.
        if(g.getRegionOption() == "Massachusetts"){
            this.arrayListLIGHTHOUSE.add(den73);
            this.arrayListLIGHTHOUSE.add(den74);
            this.arrayListLIGHTHOUSE.add(den75);
            this.arrayListLIGHTHOUSE.add(den76);
            this.arrayListLIGHTHOUSE.add(den77);
            this.arrayListLIGHTHOUSE.add(den78);
            this.arrayListLIGHTHOUSE.add(den79);
            this.arrayListLIGHTHOUSE.add(den80);
            this.arrayListLIGHTHOUSE.add(den81);
            this.arrayListLIGHTHOUSE.add(den82);
            this.arrayListLIGHTHOUSE.add(den83);
            this.arrayListLIGHTHOUSE.add(den84);
            this.arrayListLIGHTHOUSE.add(den85);
            this.arrayListLIGHTHOUSE.add(den86);
            this.arrayListLIGHTHOUSE.add(den87);
            this.arrayListLIGHTHOUSE.add(den88);
            this.arrayListLIGHTHOUSE.add(den89);
            this.arrayListLIGHTHOUSE.add(den90);
            this.arrayListLIGHTHOUSE.add(den91);
            this.arrayListLIGHTHOUSE.add(den92);
            this.arrayListLIGHTHOUSE.add(den93);
            this.arrayListLIGHTHOUSE.add(den94);
            this.arrayListLIGHTHOUSE.add(den95);
            this.arrayListLIGHTHOUSE.add(den96);
            this.arrayListLIGHTHOUSE.add(den97);
            this.arrayListLIGHTHOUSE.add(den98);
            this.arrayListLIGHTHOUSE.add(den99);
            this.arrayListLIGHTHOUSE.add(den100);
            this.arrayListLIGHTHOUSE.add(den101);
            this.arrayListLIGHTHOUSE.add(den102);
            this.arrayListLIGHTHOUSE.add(den103);
            this.arrayListLIGHTHOUSE.add(den104);
            this.arrayListLIGHTHOUSE.add(den105);
            this.arrayListLIGHTHOUSE.add(den106);
            this.arrayListLIGHTHOUSE.add(den107);
            this.arrayListLIGHTHOUSE.add(den108);
            this.arrayListLIGHTHOUSE.add(den109);
            this.arrayListLIGHTHOUSE.add(den110);
            this.arrayListLIGHTHOUSE.add(den111);
            this.arrayListLIGHTHOUSE.add(den112);
            this.arrayListLIGHTHOUSE.add(den113);
            this.arrayListLIGHTHOUSE.add(den114);
            this.arrayListLIGHTHOUSE.add(den115);
            this.arrayListLIGHTHOUSE.add(den116);
            this.arrayListLIGHTHOUSE.add(den117);
            this.arrayListLIGHTHOUSE.add(den118);
            this.arrayListLIGHTHOUSE.add(den119);
            this.arrayListLIGHTHOUSE.add(den120);
            this.arrayListLIGHTHOUSE.add(den121);
            this.arrayListLIGHTHOUSE.add(den122);
            this.arrayListLIGHTHOUSE.add(den123);

        }

        // Two records, the smallest block that still gives a choice.
        if(g.getRegionOption() == "New Hampshire"){
            this.arrayListLIGHTHOUSE.add(den124);
            this.arrayListLIGHTHOUSE.add(den125);
        }

        // 27 records.
        if(g.getRegionOption() == "Rhode Island"){
            this.arrayListLIGHTHOUSE.add(den126);
            this.arrayListLIGHTHOUSE.add(den127);
            this.arrayListLIGHTHOUSE.add(den128);
            this.arrayListLIGHTHOUSE.add(den129);
            this.arrayListLIGHTHOUSE.add(den130);
            this.arrayListLIGHTHOUSE.add(den131);
            this.arrayListLIGHTHOUSE.add(den132);
            this.arrayListLIGHTHOUSE.add(den133);
            this.arrayListLIGHTHOUSE.add(den134);
            this.arrayListLIGHTHOUSE.add(den135);
            this.arrayListLIGHTHOUSE.add(den136);
            this.arrayListLIGHTHOUSE.add(den137);
            this.arrayListLIGHTHOUSE.add(den138);
            this.arrayListLIGHTHOUSE.add(den139);
            this.arrayListLIGHTHOUSE.add(den140);
            this.arrayListLIGHTHOUSE.add(den141);
            this.arrayListLIGHTHOUSE.add(den142);
            this.arrayListLIGHTHOUSE.add(den143);
            this.arrayListLIGHTHOUSE.add(den144);
            this.arrayListLIGHTHOUSE.add(den145);
            this.arrayListLIGHTHOUSE.add(den146);
            this.arrayListLIGHTHOUSE.add(den147);
            this.arrayListLIGHTHOUSE.add(den148);
            this.arrayListLIGHTHOUSE.add(den149);
            this.arrayListLIGHTHOUSE.add(den150);
            this.arrayListLIGHTHOUSE.add(den151);
            this.arrayListLIGHTHOUSE.add(den152);
        }

        // 20 records.
        if(g.getRegionOption() == "Connecticut"){
            this.arrayListLIGHTHOUSE.add(den153);
            this.arrayListLIGHTHOUSE.add(den154);
            this.arrayListLIGHTHOUSE.add(den155);
            this.arrayListLIGHTHOUSE.add(den156);
            this.arrayListLIGHTHOUSE.add(den157);
            this.arrayListLIGHTHOUSE.add(den158);
            this.arrayListLIGHTHOUSE.add(den159);
            this.arrayListLIGHTHOUSE.add(den160);
            this.arrayListLIGHTHOUSE.add(den161);
            this.arrayListLIGHTHOUSE.add(den162);
            this.arrayListLIGHTHOUSE.add(den163);
            this.arrayListLIGHTHOUSE.add(den164);
            this.arrayListLIGHTHOUSE.add(den165);
            this.arrayListLIGHTHOUSE.add(den166);
            this.arrayListLIGHTHOUSE.add(den167);
            this.arrayListLIGHTHOUSE.add(den168);
            this.arrayListLIGHTHOUSE.add(den169);
            this.arrayListLIGHTHOUSE.add(den170);
            this.arrayListLIGHTHOUSE.add(den171);
            this.arrayListLIGHTHOUSE.add(den172);
        }

        // Five records.
        if(g.getRegionOption() == "Vermont"){
            this.arrayListLIGHTHOUSE.add(den173);
            this.arrayListLIGHTHOUSE.add(den174);
            this.arrayListLIGHTHOUSE.add(den175);
            this.arrayListLIGHTHOUSE.add(den176);
            this.arrayListLIGHTHOUSE.add(den177);
        }

        // den178 to den253; den198 enters through its alias den200.
        if(g.getRegionOption() == "New York"){
            this.arrayListLIGHTHOUSE.add(den178);
            this.arrayListLIGHTHOUSE.add(den179);
            this.arrayListLIGHTHOUSE.add(den180);
            this.arrayListLIGHTHOUSE.add(den181);
            this.arrayListLIGHTHOUSE.add(den182);
            this.arrayListLIGHTHOUSE.add(den183);
            this.arrayListLIGHTHOUSE.add(den184);
            this.arrayListLIGHTHOUSE.add(den185);
            this.arrayListLIGHTHOUSE.add(den186);
            this.arrayListLIGHTHOUSE.add(den187);
            this.arrayListLIGHTHOUSE.add(den188);
            this.arrayListLIGHTHOUSE.add(den189);
            this.arrayListLIGHTHOUSE.add(den190);
            this.arrayListLIGHTHOUSE.add(den191);
            this.arrayListLIGHTHOUSE.add(den192);
            this.arrayListLIGHTHOUSE.add(den193);
            this.arrayListLIGHTHOUSE.add(den194);
            this.arrayListLIGHTHOUSE.add(den195);
            this.arrayListLIGHTHOUSE.add(den196);
            this.arrayListLIGHTHOUSE.add(den197);
            this.arrayListLIGHTHOUSE.add(den200);
            this.arrayListLIGHTHOUSE.add(den200);
            this.arrayListLIGHTHOUSE.add(den201);
            this.arrayListLIGHTHOUSE.add(den202);
            this.arrayListLIGHTHOUSE.add(den203);
            this.arrayListLIGHTHOUSE.add(den204);
            this.arrayListLIGHTHOUSE.add(den205);
            this.arrayListLIGHTHOUSE.add(den206);
            this.arrayListLIGHTHOUSE.add(den207);
            this.arrayListLIGHTHOUSE.add(den208);
            this.arrayListLIGHTHOUSE.add(den209);
            this.arrayListLIGHTHOUSE.add(den210);
            this.arrayListLIGHTHOUSE.add(den211);
            this.arrayListLIGHTHOUSE.add(den212);
            this.arrayListLIGHTHOUSE.add(den213);
            this.arrayListLIGHTHOUSE.add(den214);
            this.arrayListLIGHTHOUSE.add(den215);
            this.arrayListLIGHTHOUSE.add(den216);
            this.arrayListLIGHTHOUSE.add(den217);
            this.arrayListLIGHTHOUSE.add(den218);
            this.arrayListLIGHTHOUSE.add(den219);
            this.arrayListLIGHTHOUSE.add(den220);
            this.arrayListLIGHTHOUSE.add(den221);
            this.arrayListLIGHTHOUSE.add(den222);
            this.arrayListLIGHTHOUSE.add(den223);
            this.arrayListLIGHTHOUSE.add(den224);
            this.arrayListLIGHTHOUSE.add(den225);
            this.arrayListLIGHTHOUSE.add(den226);
            this.arrayListLIGHTHOUSE.add(den227);
            this.arrayListLIGHTHOUSE.add(den228);
            this.arrayListLIGHTHOUSE.add(den229);
            this.arrayListLIGHTHOUSE.add(den230);
            this.arrayListLIGHTHOUSE.add(den231);
            this.arrayListLIGHTHOUSE.add(den232);
            this.arrayListLIGHTHOUSE.add(den233);
            this.arrayListLIGHTHOUSE.add(den234);
            this.arrayListLIGHTHOUSE.add(den235);
            this.arrayListLIGHTHOUSE.add(den236);
            this.arrayListLIGHTHOUSE.add(den237);
            this.arrayListLIGHTHOUSE.add(den238);
            this.arrayListLIGHTHOUSE.add(den239);
            this.arrayListLIGHTHOUSE.add(den240);
            this.arrayListLIGHTHOUSE.add(den241);
            this.arrayListLIGHTHOUSE.add(den242);
            this.arrayListLIGHTHOUSE.add(den243);
            this.arrayListLIGHTHOUSE.add(den244);
            this.arrayListLIGHTHOUSE.add(den245);
            this.arrayListLIGHTHOUSE.add(den246);
            this.arrayListLIGHTHOUSE.add(den247);
            this.arrayListLIGHTHOUSE.add(den248);
            this.arrayListLIGHTHOUSE.add(den249);
            this.arrayListLIGHTHOUSE.add(den250);
            this.arrayListLIGHTHOUSE.add(den251);
            this.arrayListLIGHTHOUSE.add(den252);
            this.arrayListLIGHTHOUSE.add(den253);
        }

        // 15 records.
        if(g.getRegionOption() == "New Jersey"){
            this.arrayListLIGHTHOUSE.add(den254);
            this.arrayListLIGHTHOUSE.add(den255);
            this.arrayListLIGHTHOUSE.add(den256);
            this.arrayListLIGHTHOUSE.add(den257);
            this.arrayListLIGHTHOUSE.add(den258);
            this.arrayListLIGHTHOUSE.add(den259);
            this.arrayListLIGHTHOUSE.add(den260);
            this.arrayListLIGHTHOUSE.add(den261);
            this.arrayListLIGHTHOUSE.add(den262);
            this.arrayListLIGHTHOUSE.add(den263);
            this.arrayListLIGHTHOUSE.add(den264);
            this.arrayListLIGHTHOUSE.add(den265);
            this.arrayListLIGHTHOUSE.add(den266);
            this.arrayListLIGHTHOUSE.add(den267);
            this.arrayListLIGHTHOUSE.add(den268);
        }

        // Three records.
        if(g.getRegionOption() == "Pennsylvania"){
            this.arrayListLIGHTHOUSE.add(den269);
            this.arrayListLIGHTHOUSE.add(den270);
            this.arrayListLIGHTHOUSE.add(den271);
        }

        // Seven records.
        if(g.getRegionOption() == "Delaware"){
            this.arrayListLIGHTHOUSE.add(den272);
            this.arrayListLIGHTHOUSE.add(den273);
            this.arrayListLIGHTHOUSE.add(den274);
            this.arrayListLIGHTHOUSE.add(den275);
            this.arrayListLIGHTHOUSE.add(den276);
            this.arrayListLIGHTHOUSE.add(den277);
            this.arrayListLIGHTHOUSE.add(den278);

        }

        // 16 records.
        if(g.getRegionOption() == "Maryland"){
            this.arrayListLIGHTHOUSE.add(den279);
            this.arrayListLIGHTHOUSE.add(den280);
            this.arrayListLIGHTHOUSE.add(den281);
            this.arrayListLIGHTHOUSE.add(den282);
            this.arrayListLIGHTHOUSE.add(den283);
            this.arrayListLIGHTHOUSE.add(den284);
            this.arrayListLIGHTHOUSE.add(den285);
            this.arrayListLIGHTHOUSE.add(den286);
            this.arrayListLIGHTHOUSE.add(den287);
            this.arrayListLIGHTHOUSE.add(den288);
            this.arrayListLIGHTHOUSE.add(den289);
            this.arrayListLIGHTHOUSE.add(den290);
            this.arrayListLIGHTHOUSE.add(den291);
            this.arrayListLIGHTHOUSE.add(den292);
            this.arrayListLIGHTHOUSE.add(den293);
            this.arrayListLIGHTHOUSE.add(den294);
        }

        // One key shared by two states; four records.
        if(g.getRegionOption() == "Illinois and Indiana"){
            this.arrayListLIGHTHOUSE.add(den295);
            this.arrayListLIGHTHOUSE.add(den296);
            this.arrayListLIGHTHOUSE.add(den297);
            this.arrayListLIGHTHOUSE.add(den298);
        }

        // 63 records, den299 to den361.
        if(g.getRegionOption() == "Michigan"){
            this.arrayListLIGHTHOUSE.add(den299);
            this.arrayListLIGHTHOUSE.add(den300);
            this.arrayListLIGHTHOUSE.add(den301);
            this.arrayListLIGHTHOUSE.add(den302);
            this.arrayListLIGHTHOUSE.add(den303);
            this.arrayListLIGHTHOUSE.add(den304);
            this.arrayListLIGHTHOUSE.add(den305);
            this.arrayListLIGHTHOUSE.add(den306);
            this.arrayListLIGHTHOUSE.add(den307);
            this.arrayListLIGHTHOUSE.add(den308);
            this.arrayListLIGHTHOUSE.add(den309);
            this.arrayListLIGHTHOUSE.add(den310);
            this.arrayListLIGHTHOUSE.add(den311);
            this.arrayListLIGHTHOUSE.add(den312);
            this.arrayListLIGHTHOUSE.add(den313);
            this.arrayListLIGHTHOUSE.add(den314);
            this.arrayListLIGHTHOUSE.add(den315);
            this.arrayListLIGHTHOUSE.add(den316);
            this.arrayListLIGHTHOUSE.add(den317);
            this.arrayListLIGHTHOUSE.add(den318);
            this.arrayListLIGHTHOUSE.add(den319);
            this.arrayListLIGHTHOUSE.add(den320);
            this.arrayListLIGHTHOUSE.add(den321);
            this.arrayListLIGHTHOUSE.add(den322);
            this.arrayListLIGHTHOUSE.add(den323);
            this.arrayListLIGHTHOUSE.add(den324);
            this.arrayListLIGHTHOUSE.add(den325);
            this.arrayListLIGHTHOUSE.add(den326);
            this.arrayListLIGHTHOUSE.add(den327);
            this.arrayListLIGHTHOUSE.add(den328);
            this.arrayListLIGHTHOUSE.add(den329);
            this.arrayListLIGHTHOUSE.add(den330);
            this.arrayListLIGHTHOUSE.add(den331);
            this.arrayListLIGHTHOUSE.add(den332);
            this.arrayListLIGHTHOUSE.add(den333);
            this.arrayListLIGHTHOUSE.add(den334);
            this.arrayListLIGHTHOUSE.add(den335);
            this.arrayListLIGHTHOUSE.add(den336);
            this.arrayListLIGHTHOUSE.add(den337);
            this.arrayListLIGHTHOUSE.add(den338);
            this.arrayListLIGHTHOUSE.add(den339);
            this.arrayListLIGHTHOUSE.add(den340);
            this.arrayListLIGHTHOUSE.add(den341);
            this.arrayListLIGHTHOUSE.add(den342);
            this.arrayListLIGHTHOUSE.add(den343);
            this.arrayListLIGHTHOUSE.add(den344);
            this.arrayListLIGHTHOUSE.add(den345);
            this.arrayListLIGHTHOUSE.add(den346);
            this.arrayListLIGHTHOUSE.add(den347);
            this.arrayListLIGHTHOUSE.add(den348);
            this.arrayListLIGHTHOUSE.add(den349);
            this.arrayListLIGHTHOUSE.add(den350);
            this.arrayListLIGHTHOUSE.add(den351);
            this.arrayListLIGHTHOUSE.add(den352);
            this.arrayListLIGHTHOUSE.add(den353);
            this.arrayListLIGHTHOUSE.add(den354);
            this.arrayListLIGHTHOUSE.add(den355);
            this.arrayListLIGHTHOUSE.add(den356);
            this.arrayListLIGHTHOUSE.add(den357);
            this.arrayListLIGHTHOUSE.add(den358);
            this.arrayListLIGHTHOUSE.add(den359);
            this.arrayListLIGHTHOUSE.add(den360);
            this.arrayListLIGHTHOUSE.add(den361);

        }

        // Five records.
        if(g.getRegionOption() == "Minnesota"){
            this.arrayListLIGHTHOUSE.add(den362);
            this.arrayListLIGHTHOUSE.add(den363);
            this.arrayListLIGHTHOUSE.add(den364);
            this.arrayListLIGHTHOUSE.add(den365);
            this.arrayListLIGHTHOUSE.add(den366);
        }

        // Two records.
        if(g.getRegionOption() == "Nebraska"){
            this.arrayListLIGHTHOUSE.add(den367);
            this.arrayListLIGHTHOUSE.add(den368);
        }

        // 13 records.
        if(g.getRegionOption() == "Alaska"){
            this.arrayListLIGHTHOUSE.add(den369);
            this.arrayListLIGHTHOUSE.add(den370);
            this.arrayListLIGHTHOUSE.add(den371);
            this.arrayListLIGHTHOUSE.add(den372);
            this.arrayListLIGHTHOUSE.add(den373);
            this.arrayListLIGHTHOUSE.add(den374);
            this.arrayListLIGHTHOUSE.add(den375);
            this.arrayListLIGHTHOUSE.add(den376);
            this.arrayListLIGHTHOUSE.add(den377);
            this.arrayListLIGHTHOUSE.add(den378);
            this.arrayListLIGHTHOUSE.add(den379);
            this.arrayListLIGHTHOUSE.add(den380);
            this.arrayListLIGHTHOUSE.add(den381);

        }

        // Records den382 to den401.
        if(g.getRegionOption() == "Washington"){
            this.arrayListLIGHTHOUSE.add(den382);
            this.arrayListLIGHTHOUSE.add(den383);
            this.arrayListLIGHTHOUSE.add(den384);
            this.arrayListLIGHTHOUSE.add(den385);
            this.arrayListLIGHTHOUSE.add(den386);
            this.arrayListLIGHTHOUSE.add(den387);
            this.arrayListLIGHTHOUSE.add(den388);
            this.arrayListLIGHTHOUSE.add(den389);
            this.arrayListLIGHTHOUSE.add(den389);
            this.arrayListLIGHTHOUSE.add(den392);
            this.arrayListLIGHTHOUSE.add(den393);
            this.arrayListLIGHTHOUSE.add(den394);
            this.arrayListLIGHTHOUSE.add(den395);
            this.arrayListLIGHTHOUSE.add(den396);
            this.arrayListLIGHTHOUSE.add(den397);
            this.arrayListLIGHTHOUSE.add(den398);
            this.arrayListLIGHTHOUSE.add(den399);
            this.arrayListLIGHTHOUSE.add(den400);
            this.arrayListLIGHTHOUSE.add(den401);

        }

        // Nine records.
        if(g.getRegionOption() == "Oregon"){
            this.arrayListLIGHTHOUSE.add(den402);
            this.arrayListLIGHTHOUSE.add(den403);
            this.arrayListLIGHTHOUSE.add(den404);
            this.arrayListLIGHTHOUSE.add(den405);
            this.arrayListLIGHTHOUSE.add(den406);
            this.arrayListLIGHTHOUSE.add(den407);
            this.arrayListLIGHTHOUSE.add(den408);
            this.arrayListLIGHTHOUSE.add(den409);
            this.arrayListLIGHTHOUSE.add(den410);
        }

        // 28 records.
        if(g.getRegionOption() == "California"){
            this.arrayListLIGHTHOUSE.add(den411);
            this.arrayListLIGHTHOUSE.add(den412);
            this.arrayListLIGHTHOUSE.add(den413);
            this.arrayListLIGHTHOUSE.add(den414);
            this.arrayListLIGHTHOUSE.add(den415);
            this.arrayListLIGHTHOUSE.add(den416);
            this.arrayListLIGHTHOUSE.add(den417);
            this.arrayListLIGHTHOUSE.add(den418);
            this.arrayListLIGHTHOUSE.add(den419);
            this.arrayListLIGHTHOUSE.add(den420);
            this.arrayListLIGHTHOUSE.add(den421);
            this.arrayListLIGHTHOUSE.add(den422);
            this.arrayListLIGHTHOUSE.add(den423);
            this.arrayListLIGHTHOUSE.add(den424);
            this.arrayListLIGHTHOUSE.add(den425);
            this.arrayListLIGHTHOUSE.add(den426);
            this.arrayListLIGHTHOUSE.add(den427);
            this.arrayListLIGHTHOUSE.add(den428);
            this.arrayListLIGHTHOUSE.add(den429);
            this.arrayListLIGHTHOUSE.add(den430);
            this.arrayListLIGHTHOUSE.add(den431);
            this.arrayListLIGHTHOUSE.add(den432);
            this.arrayListLIGHTHOUSE.add(den433);
            this.arrayListLIGHTHOUSE.add(den434);
            this.arrayListLIGHTHOUSE.add(den435);
            this.arrayListLIGHTHOUSE.add(den436);
            this.arrayListLIGHTHOUSE.add(den437);
            this.arrayListLIGHTHOUSE.add(den438);

        }

        // Five records.
        if(g.getRegionOption() == "Hawaii"){
            this.arrayListLIGHTHOUSE.add(den439);
            this.arrayListLIGHTHOUSE.add(den440);
            this.arrayListLIGHTHOUSE.add(den441);
            this.arrayListLIGHTHOUSE.add(den442);
            this.arrayListLIGHTHOUSE.add(den443);

        }

        // A single record, so the spinner offers one entry.
        if(g.getRegionOption() == "Alabama"){
            this.arrayListLIGHTHOUSE.add(den444);
        }

        // 19 records.
        if(g.getRegionOption() == "Florida"){
            this.arrayListLIGHTHOUSE.add(den445);
            this.arrayListLIGHTHOUSE.add(den446);
            this.arrayListLIGHTHOUSE.add(den447);
            this.arrayListLIGHTHOUSE.add(den448);
            this.arrayListLIGHTHOUSE.add(den449);
            this.arrayListLIGHTHOUSE.add(den450);
            this.arrayListLIGHTHOUSE.add(den451);
            this.arrayListLIGHTHOUSE.add(den452);
            this.arrayListLIGHTHOUSE.add(den453);
            this.arrayListLIGHTHOUSE.add(den454);
            this.arrayListLIGHTHOUSE.add(den455);
            this.arrayListLIGHTHOUSE.add(den456);
            this.arrayListLIGHTHOUSE.add(den457);
            this.arrayListLIGHTHOUSE.add(den458);
            this.arrayListLIGHTHOUSE.add(den459);
            this.arrayListLIGHTHOUSE.add(den460);
            this.arrayListLIGHTHOUSE.add(den461);
            this.arrayListLIGHTHOUSE.add(den462);
            this.arrayListLIGHTHOUSE.add(den463);

        }

        // Five records.
        if(g.getRegionOption() == "Georgia"){
            this.arrayListLIGHTHOUSE.add(den464);
            this.arrayListLIGHTHOUSE.add(den465);
            this.arrayListLIGHTHOUSE.add(den466);
            this.arrayListLIGHTHOUSE.add(den467);
            this.arrayListLIGHTHOUSE.add(den468);
        }

        // Five records.
        if(g.getRegionOption() == "Louisiana"){
            this.arrayListLIGHTHOUSE.add(den469);
            this.arrayListLIGHTHOUSE.add(den470);
            this.arrayListLIGHTHOUSE.add(den471);
            this.arrayListLIGHTHOUSE.add(den472);
            this.arrayListLIGHTHOUSE.add(den473);
        }

        // A single record.
        if(g.getRegionOption() == "Mississippi"){
            this.arrayListLIGHTHOUSE.add(den474);
        }

        // Six records.
        if(g.getRegionOption() == "North Carolina"){
            this.arrayListLIGHTHOUSE.add(den475);
            this.arrayListLIGHTHOUSE.add(den476);
            this.arrayListLIGHTHOUSE.add(den477);
            this.arrayListLIGHTHOUSE.add(den478);
            this.arrayListLIGHTHOUSE.add(den479);
            this.arrayListLIGHTHOUSE.add(den480);
        }

        // Four records.
        if(g.getRegionOption() == "South Carolina"){
            this.arrayListLIGHTHOUSE.add(den481);
            this.arrayListLIGHTHOUSE.add(den482);
            this.arrayListLIGHTHOUSE.add(den483);
            this.arrayListLIGHTHOUSE.add(den484);
        }

        // A single record.
        if(g.getRegionOption() == "Texas"){
            this.arrayListLIGHTHOUSE.add(den485);
        }

        // Eight records, the last block.
        if(g.getRegionOption() == "Virginia"){
            this.arrayListLIGHTHOUSE.add(den486);
            this.arrayListLIGHTHOUSE.add(den487);
            this.arrayListLIGHTHOUSE.add(den488);
            this.arrayListLIGHTHOUSE.add(den489);
            this.arrayListLIGHTHOUSE.add(den490);
            this.arrayListLIGHTHOUSE.add(den491);
            this.arrayListLIGHTHOUSE.add(den492);
            this.arrayListLIGHTHOUSE.add(den493);
        }


        // Runs even when no block matched, leaving an empty spinner and a cleared map.
        makeLighthouses();

    }

    // Builds the Canadian lighthouse records, keeps those of the selected region and shows them.
    public void LAPDSDEN_canada() {
        // Label set first, as in the other builders, so it reflects the stored option whatever the
        // filter yields.
        tvRegionOpption.setText(g.getRegionOption());
        // Records are built on every call. d0 to d10 make up the Labrador block, and the blank
        // lines below mark the starts of the Atlantic Coast (d11), South Coast (d44) and West
        // Coast (d61) blocks.
        dsLIGHTHOUSE d0 = new dsLIGHTHOUSE("Belle Isle Northeast Light", 52.013944, -55.280611, "Fl W 10s 137m 17,0M");
        dsLIGHTHOUSE d1 = new dsLIGHTHOUSE("Belle Isle South End Lower Light", 51.878346, -55.383561, "Fl W 20s 50,0m 18,0M");
        dsLIGHTHOUSE d2 = new dsLIGHTHOUSE("Belle Isle South End Upper Light", 51.880293, -55.382059, "Fl W 20s 137,0m 18,0M");
        dsLIGHTHOUSE d3 = new dsLIGHTHOUSE("Camp Island Light", 52.169796, -55.648834, "Fl W 5s 42,0m 15,0M");
        dsLIGHTHOUSE d4 = new dsLIGHTHOUSE("Castle Island Light", 51.972214, -55.853042, "Fl W 6s 20,0m 15,0M");
        dsLIGHTHOUSE d5 = new dsLIGHTHOUSE("Double Island Light", 52.255532, -55.553845, "Fl W 6s 38,0m 7,0M");
        dsLIGHTHOUSE d6 = new dsLIGHTHOUSE("Kenamu River Range Front Light", 53.480079, -59.897464, "Oc G 6s 7,0m 13,0M");
        dsLIGHTHOUSE d7 = new dsLIGHTHOUSE("Kenamu River Range Rear Light", 53.474703, -59.91718, "Oc G 6s 7,0m 13,0M");
        dsLIGHTHOUSE d8 = new dsLIGHTHOUSE("Point Amour Lighthouse", 51.460616, -56.858281, "Oc W 20s 46,0m 24,0M");
        dsLIGHTHOUSE d9 = new dsLIGHTHOUSE("Red Bay Light", 51.724709, -56.436001, "Fl W 5s 36,0m 15,0M");
        dsLIGHTHOUSE d10 = new dsLIGHTHOUSE("Terrington Narrows Light", 53.343961, -60.401736, "Dir WRG 10,0m 19,0M");

        // d11 starts the Newfoundland Atlantic Coast block, which runs to d43.
        dsLIGHTHOUSE d11 = new dsLIGHTHOUSE("Bacalhao Island Light", 49.686896, -54.556774, "Fl W 10s 106,0m 17,0M");
        // Same coordinates as d11, so the two markers are drawn at one point while remaining
        // separate spinner entries.
        dsLIGHTHOUSE d12 = new dsLIGHTHOUSE("Bacalhao Island Sector Light", 49.686896, -54.556774, "Dir WRG 71,0m 23,0M");
        dsLIGHTHOUSE d13 = new dsLIGHTHOUSE("Baccalieu Island North Point Light", 48.149909, -52.798229, "Fl W 6s 176,0m 7,0M");
        dsLIGHTHOUSE d14 = new dsLIGHTHOUSE("Baccalieu Island Southwest Point Light", 48.107307, -52.810917, "Fl W 10s 53,0m 16,0M");
        dsLIGHTHOUSE d15 = new dsLIGHTHOUSE("Bay Bulls Light", 47.310878, -52.747054, "Fl W 6s 62,5m 7,0M");
        dsLIGHTHOUSE d16 = new dsLIGHTHOUSE("Bell Island Light", 47.65503, -52.916379, "Fl W 6s 53,0m 17,0M");
        dsLIGHTHOUSE d17 = new dsLIGHTHOUSE("Brigus Light", 47.548469, -53.182095, "Fl W 3s. 34,0m 8,0M");
        dsLIGHTHOUSE d18 = new dsLIGHTHOUSE("Cabot Islands Light", 49.175125, -53.36684, "Fl W 10s 23,0m 17,0M");
        dsLIGHTHOUSE d19 = new dsLIGHTHOUSE("Cape Bauld Light", 51.640074, -55.427249, "Fl W 15s 23,0m 17,0M");
        dsLIGHTHOUSE d20 = new dsLIGHTHOUSE("Cape Bonavista Light", 48.701521, -53.08523, "Fl W 10s 51,0m 16,0M");
        dsLIGHTHOUSE d21 = new dsLIGHTHOUSE("Cape Norman Light", 51.628254, -55.905872, "Fl (3) W 30s 35,0m 21,0M");
        dsLIGHTHOUSE d22 = new dsLIGHTHOUSE("Cape Race Lighthouse", 46.658667, -53.073778, "Fl W 7.5s 52,0m 24,0M");
        dsLIGHTHOUSE d23 = new dsLIGHTHOUSE("Cape Spear Light", 47.520028, -52.623611, "Fl (3) W 15s 71,0m 20,0M");
        dsLIGHTHOUSE d24 = new dsLIGHTHOUSE("Cape St. Francis Light", 47.808799, -52.786696, "Fl W 5s 29,0m 15,0M");
        dsLIGHTHOUSE d25 = new dsLIGHTHOUSE("Conche Light", 50.886167, -55.897514, "Fl R 6s 6,0m 4,0M");
        dsLIGHTHOUSE d26 = new dsLIGHTHOUSE("Ferryland Head Light", 47.0169, -52.857512, "Fl W 10s 58,0m 15,0M");
        dsLIGHTHOUSE d27 = new dsLIGHTHOUSE("Fort Amherst Lighthouse", 47.563524, -52.680424, "Fl W 15s 40,0m 17,0M");
        dsLIGHTHOUSE d28 = new dsLIGHTHOUSE("Fox Point Light", 51.356172, -55.555109, "Fl W 10s 27,0m 17,0M");
        dsLIGHTHOUSE d29 = new dsLIGHTHOUSE("Green Island Light", 48.504133, -53.043268, "Fl W 4s 28,0m 15,0M");
        dsLIGHTHOUSE d30 = new dsLIGHTHOUSE("Green Point Light", 47.611522, -53.176714, "L Fl W 10s 17,0m 6,0M");
        dsLIGHTHOUSE d31 = new dsLIGHTHOUSE("Gull Island Lighthouse", 49.997388, -55.363336, "Fl W 10s 160,0m 17,0M");
        dsLIGHTHOUSE d32 = new dsLIGHTHOUSE("Hant's Harbour Light", 48.021832, -53.254533, "Iso W 6s 20,0m 13,0M");
        dsLIGHTHOUSE d33 = new dsLIGHTHOUSE("Heart's Content Light", 47.882348, -53.385264, "Oc W 6s 25,0m 8,0M");
        dsLIGHTHOUSE d34 = new dsLIGHTHOUSE("King's Cove Head Light", 48.575787, -53.322554, "Fl W 4s 54,0m 5,0M");
        dsLIGHTHOUSE d35 = new dsLIGHTHOUSE("Little Denier Island Lighthouse", 48.685787, -53.589702, "Fl W 3s 91,0m 7,0M");
        dsLIGHTHOUSE d36 = new dsLIGHTHOUSE("Long Island East End Light", 49.597612, -55.580435, "Fl W 6s 31,0m 7,0M");
        dsLIGHTHOUSE d37 = new dsLIGHTHOUSE("Long Point Lighthouse", 49.687746, -54.80007, "Fl W 5s 101,0m 16,0M");
        dsLIGHTHOUSE d38 = new dsLIGHTHOUSE("Offer Wadham Lighthouse", 49.593495, -53.762956, "Fl W 3s 30,0m 6,0M");
        dsLIGHTHOUSE d39 = new dsLIGHTHOUSE("Peckford Island Lighthouse", 49.530516, -53.851437, "Fl W 10s 16,0m 17,0M");
        dsLIGHTHOUSE d40 = new dsLIGHTHOUSE("Puffin Island Light", 49.061652, -53.551048, "Fl W 5s 21,0m 16,0M");
        dsLIGHTHOUSE d41 = new dsLIGHTHOUSE("Random Head Harbour Light", 48.094731, -53.545303, "Fl W 3s 38,0m 7,0M");
        dsLIGHTHOUSE d42 = new dsLIGHTHOUSE("Surgeon Cove Point Light", 49.518825, -55.117349, "Fl W 5s 74,0m 16,0M");
        dsLIGHTHOUSE d43 = new dsLIGHTHOUSE("Westport Cove Light", 49.786348, -56.645903, "Fl W 4s 10,0m 7,0M");

        // d44 starts the Newfoundland South Coast block, which runs to d60.
        dsLIGHTHOUSE d44 = new dsLIGHTHOUSE("Boar Island Light", 47.606622, -57.586649, "Fl W 5s 63,0m 15,0M");
        dsLIGHTHOUSE d45 = new dsLIGHTHOUSE("Cape Pine Light", 46.617142, -53.531591, "Fl W 5s 96,0m 16,0M");
        dsLIGHTHOUSE d46 = new dsLIGHTHOUSE("Cape Ray Light", 47.621139, -59.303944, "Fl W 15s 36,0m 17,0M");
        dsLIGHTHOUSE d47 = new dsLIGHTHOUSE("Cape St. Mary's Light", 46.823065, -54.196105, "Fl W 5s 119,0m 21,0M");
        dsLIGHTHOUSE d48 = new dsLIGHTHOUSE("Channel Head Light", 47.565876, -59.123659, "Fl W 10s 29,0m 17,0M");
        dsLIGHTHOUSE d49 = new dsLIGHTHOUSE("Colombier Islands Light", 47.591885, -58.897382, "Fl W 5s 18,0m 15,0M");
        dsLIGHTHOUSE d50 = new dsLIGHTHOUSE("Dawson Point Light", 47.643491, -57.617, "Fl W 5s 17,0m 16,0M");
        dsLIGHTHOUSE d51 = new dsLIGHTHOUSE("Garnish Light", 47.236495, -55.35831, "Q R 8,0m 6,0M");
        dsLIGHTHOUSE d52 = new dsLIGHTHOUSE("Grand Bank East Pier Light", 47.101295, -55.749384, "Q G 8,0m 5,0M");
        dsLIGHTHOUSE d53 = new dsLIGHTHOUSE("Green Island Light", 46.88009, -56.085543, "Fl W 10s 45,0m 15,0M");
        dsLIGHTHOUSE d54 = new dsLIGHTHOUSE("Little Burin Island Light", 46.980564, -55.190916, "Fl W 10s 26,0m 17,0M");
        dsLIGHTHOUSE d55 = new dsLIGHTHOUSE("Long Island South Point Light", 47.298112, -54.704554, "Fl W 5s 72,0m 15,0M");
        dsLIGHTHOUSE d56 = new dsLIGHTHOUSE("Northwest Head Light", 47.512489, -57.408663, "Fl W 3s 38,0m 13,0M");
        dsLIGHTHOUSE d57 = new dsLIGHTHOUSE("Point Verde Light", 47.237558, -54.015327, "Fl W 5s 30,0m 13,0M");
        dsLIGHTHOUSE d58 = new dsLIGHTHOUSE("Powles Head Light", 46.690229, -53.401609, "Fl W 10s 31,0m 22,0M");
        dsLIGHTHOUSE d59 = new dsLIGHTHOUSE("Rose Blanche Light", 47.601676, -58.694592, "Fl R 10s 29,0m 13,0M");
        dsLIGHTHOUSE d60 = new dsLIGHTHOUSE("St. Jacques Island Light", 47.473746, -55.406051, "Fl W 6s 40,0m 16,0M");

        // d61 starts the Newfoundland West Coast block, which runs to d69.
        dsLIGHTHOUSE d61 = new dsLIGHTHOUSE("Cape Anguille Lighthouse", 47.900703, -59.411101, "Fl W 5s 25,0m 15,0M");
        dsLIGHTHOUSE d62 = new dsLIGHTHOUSE("Flowers Cove Light", 51.30838, -56.748497, "Fl G 3s 5,0m 4,0M");
        dsLIGHTHOUSE d63 = new dsLIGHTHOUSE("Harbour Point Light", 48.457238, -58.488707, "Fl W 6s 11,0m 5,0M");
        dsLIGHTHOUSE d64 = new dsLIGHTHOUSE("Keppel Island Light", 50.633116, -57.322133, "Fl W 15s 36,0m 17,0M");
        dsLIGHTHOUSE d65 = new dsLIGHTHOUSE("Lobster Cove Head Light", 49.60288, -57.955876, "Iso W 4s 35,0m 12,0M");
        dsLIGHTHOUSE d66 = new dsLIGHTHOUSE("New Ferolle Peninsula Light", 51.022574, -57.09569, "Q (4) W 7.5s 28,0m 20,0M");
        dsLIGHTHOUSE d67 = new dsLIGHTHOUSE("Point Riche Lighthouse", 50.6984, -57.4105, "Fl W 5s 29,0m 15,0M");
        dsLIGHTHOUSE d68 = new dsLIGHTHOUSE("South Head Light", 49.146667, -58.370361, "Fl W 4s 35,0m 6,0M");
        dsLIGHTHOUSE d69 = new dsLIGHTHOUSE("Woody Point Light", 49.504795, -57.912532, "Fl R 4s 14,0m 4,0M");

        // Lists are replaced after the records exist, so makeLighthouses starts from index 0 for
        // the chosen region.
        arrayListLIGHTHOUSE = new ArrayList<>();

        arrNHANDANG = new ArrayList<String>();
        arrStringVitri = new ArrayList<String>();
        arrTENDEN = new ArrayList<String>();
        markers = new ArrayList<>();
        latLngs = new ArrayList<>();

        // 70 entries, d0 to d69, in the same order as the four blocks below taken one after
        // another. Spinner row 11, for example, is d11.
        if (g.getRegionOption()=="All of Regions")
        {
            arrayListLIGHTHOUSE.add(d0);
            arrayListLIGHTHOUSE.add(d1);
            arrayListLIGHTHOUSE.add(d2);
            arrayListLIGHTHOUSE.add(d3);
            arrayListLIGHTHOUSE.add(d4);
            arrayListLIGHTHOUSE.add(d5);
            arrayListLIGHTHOUSE.add(d6);
            arrayListLIGHTHOUSE.add(d7);
            arrayListLIGHTHOUSE.add(d8);
            arrayListLIGHTHOUSE.add(d9);
            arrayListLIGHTHOUSE.add(d10);

            arrayListLIGHTHOUSE.add(d11);
            arrayListLIGHTHOUSE.add(d12);
            arrayListLIGHTHOUSE.add(d13);
            arrayListLIGHTHOUSE.add(d14);
            arrayListLIGHTHOUSE.add(d15);
            arrayListLIGHTHOUSE.add(d16);
            arrayListLIGHTHOUSE.add(d17);
            arrayListLIGHTHOUSE.add(d18);
            arrayListLIGHTHOUSE.add(d19);
            arrayListLIGHTHOUSE.add(d20);
            arrayListLIGHTHOUSE.add(d21);
            arrayListLIGHTHOUSE.add(d22);
            arrayListLIGHTHOUSE.add(d23);
            arrayListLIGHTHOUSE.add(d24);
            arrayListLIGHTHOUSE.add(d25);
            arrayListLIGHTHOUSE.add(d26);
            arrayListLIGHTHOUSE.add(d27);
            arrayListLIGHTHOUSE.add(d28);
            arrayListLIGHTHOUSE.add(d29);
            arrayListLIGHTHOUSE.add(d30);
            arrayListLIGHTHOUSE.add(d31);
            arrayListLIGHTHOUSE.add(d32);
            arrayListLIGHTHOUSE.add(d33);
            arrayListLIGHTHOUSE.add(d34);
            arrayListLIGHTHOUSE.add(d35);
            arrayListLIGHTHOUSE.add(d36);
            arrayListLIGHTHOUSE.add(d37);
            arrayListLIGHTHOUSE.add(d38);
            arrayListLIGHTHOUSE.add(d39);
            arrayListLIGHTHOUSE.add(d40);
            arrayListLIGHTHOUSE.add(d41);
            arrayListLIGHTHOUSE.add(d42);
            arrayListLIGHTHOUSE.add(d43);

            arrayListLIGHTHOUSE.add(d44);
            arrayListLIGHTHOUSE.add(d45);
            arrayListLIGHTHOUSE.add(d46);
            arrayListLIGHTHOUSE.add(d47);
            arrayListLIGHTHOUSE.add(d48);
            arrayListLIGHTHOUSE.add(d49);
            arrayListLIGHTHOUSE.add(d50);
            arrayListLIGHTHOUSE.add(d51);
            arrayListLIGHTHOUSE.add(d52);
            arrayListLIGHTHOUSE.add(d53);
            arrayListLIGHTHOUSE.add(d54);
            arrayListLIGHTHOUSE.add(d55);
            arrayListLIGHTHOUSE.add(d56);
            arrayListLIGHTHOUSE.add(d57);
            arrayListLIGHTHOUSE.add(d58);
            arrayListLIGHTHOUSE.add(d59);
            arrayListLIGHTHOUSE.add(d60);

            arrayListLIGHTHOUSE.add(d61);
            arrayListLIGHTHOUSE.add(d62);
            arrayListLIGHTHOUSE.add(d63);
            arrayListLIGHTHOUSE.add(d64);
            arrayListLIGHTHOUSE.add(d65);
            arrayListLIGHTHOUSE.add(d66);
            arrayListLIGHTHOUSE.add(d67);
            arrayListLIGHTHOUSE.add(d68);
            arrayListLIGHTHOUSE.add(d69);
        }
        // 11 records.
        if (g.getRegionOption() == "Labrador")
        {
            arrayListLIGHTHOUSE.add(d0);arrayListLIGHTHOUSE.add(d1);arrayListLIGHTHOUSE.add(d2);
            arrayListLIGHTHOUSE.add(d3);arrayListLIGHTHOUSE.add(d4);arrayListLIGHTHOUSE.add(d5);
            arrayListLIGHTHOUSE.add(d6);arrayListLIGHTHOUSE.add(d7);arrayListLIGHTHOUSE.add(d8);
            arrayListLIGHTHOUSE.add(d9);arrayListLIGHTHOUSE.add(d10);

        }
        // 33 records.
        if (g.getRegionOption() == "Newfoundland Atlantic Coast")
        {
            arrayListLIGHTHOUSE.add(d11);arrayListLIGHTHOUSE.add(d12);arrayListLIGHTHOUSE.add(d13);
            arrayListLIGHTHOUSE.add(d14);arrayListLIGHTHOUSE.add(d15);arrayListLIGHTHOUSE.add(d16);
            arrayListLIGHTHOUSE.add(d17);arrayListLIGHTHOUSE.add(d18);arrayListLIGHTHOUSE.add(d19);
            arrayListLIGHTHOUSE.add(d20);arrayListLIGHTHOUSE.add(d21);arrayListLIGHTHOUSE.add(d22);
            arrayListLIGHTHOUSE.add(d23);arrayListLIGHTHOUSE.add(d24);arrayListLIGHTHOUSE.add(d25);
            arrayListLIGHTHOUSE.add(d26);arrayListLIGHTHOUSE.add(d27);arrayListLIGHTHOUSE.add(d28);
            arrayListLIGHTHOUSE.add(d29);arrayListLIGHTHOUSE.add(d30);arrayListLIGHTHOUSE.add(d31);
            arrayListLIGHTHOUSE.add(d32);arrayListLIGHTHOUSE.add(d33);arrayListLIGHTHOUSE.add(d34);
            arrayListLIGHTHOUSE.add(d35);arrayListLIGHTHOUSE.add(d36);arrayListLIGHTHOUSE.add(d37);
            arrayListLIGHTHOUSE.add(d38);arrayListLIGHTHOUSE.add(d39);arrayListLIGHTHOUSE.add(d40);
            arrayListLIGHTHOUSE.add(d41);arrayListLIGHTHOUSE.add(d42);arrayListLIGHTHOUSE.add(d43);

        }
        // 17 records.
        if (g.getRegionOption() == "Newfoundland South Coast")
        {
            arrayListLIGHTHOUSE.add(d44);arrayListLIGHTHOUSE.add(d45);arrayListLIGHTHOUSE.add(d46);
            arrayListLIGHTHOUSE.add(d47);arrayListLIGHTHOUSE.add(d48);arrayListLIGHTHOUSE.add(d49);
            arrayListLIGHTHOUSE.add(d50);arrayListLIGHTHOUSE.add(d51);arrayListLIGHTHOUSE.add(d52);
            arrayListLIGHTHOUSE.add(d53);arrayListLIGHTHOUSE.add(d54);arrayListLIGHTHOUSE.add(d55);
            arrayListLIGHTHOUSE.add(d56);arrayListLIGHTHOUSE.add(d57);arrayListLIGHTHOUSE.add(d58);
            arrayListLIGHTHOUSE.add(d59);arrayListLIGHTHOUSE.add(d60);
        }
        // Nine records.
        if (g.getRegionOption() == "Newfoundland West Coast")
        {
            arrayListLIGHTHOUSE.add(d61);arrayListLIGHTHOUSE.add(d62);arrayListLIGHTHOUSE.add(d63);
            arrayListLIGHTHOUSE.add(d64);arrayListLIGHTHOUSE.add(d65);arrayListLIGHTHOUSE.add(d66);
            arrayListLIGHTHOUSE.add(d67);arrayListLIGHTHOUSE.add(d68);arrayListLIGHTHOUSE.add(d69);

        }

        // Runs even when no block matched, leaving an empty spinner and a cleared map.
        makeLighthouses();

    }

    /**
     * Turns arrayListLIGHTHOUSE into the screen state: parallel lists, a new spinner adapter and
     * one marker per record. Precondition: the caller has just replaced arrNHANDANG,
     * arrStringVitri, arrTENDEN, markers and latLngs with empty lists, since this method only
     * appends; map, g and spinner must already be set by onMapReady. Example: Labrador gives 11
     * records, so spinner rows 0 to 10 and marker 3 sits at d3.
     */
    private void makeLighthouses() {
        // One pass fills every list at the same index, so entry i of each list describes record i.
        for (int i = 0; i < arrayListLIGHTHOUSE.size(); i++) {
            // The description that is later shown in tvMAP when record i is selected.
            arrNHANDANG.add(arrayListLIGHTHOUSE.get(i).getDACDIEM());
            arrLat.add(arrayListLIGHTHOUSE.get(i).getLAT());
            arrLong.add(arrayListLIGHTHOUSE.get(i).getLONG());
            // Position text uses the same values as the LatLng below, so marker snippet and marker
            // point agree.
            String LAT = tinh.ToStringLatDB(arrayListLIGHTHOUSE.get(i).getLAT());        //latD chuỗi
            String LONG = tinh.ToStringLongDB(arrayListLIGHTHOUSE.get(i).getLONG());    //longD chuỗi
            // Two spaces separate the latitude and longitude text in the snippet.
            arrStringVitri.add(LAT + "  " + LONG);
            // LatLng takes latitude first, then longitude.
            latLngs.add(new LatLng(arrayListLIGHTHOUSE.get(i).getLAT(), arrayListLIGHTHOUSE.get(i).getLONG()));
            arrTENDEN.add(arrayListLIGHTHOUSE.get(i).getTENDEN());
        }
        // Removes every marker of the previous list and any tap marker before the new ones are
        // added.
        map.clear();
        // Each rebuild puts the camera back on g's home position at zoom 10; the region's
        // lighthouses are reached by picking one.
        vtCamera = new LatLng(g.getLat(), g.getLon());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 10));
        // A new adapter per rebuild, so the spinner lists exactly this list's names in record
        // order.
        ArrayAdapter adapter = new ArrayAdapter<String>(
                lighthouse_map.this,
                android.R.layout.simple_spinner_dropdown_item,
                arrTENDEN);
        // The open list uses single-choice rows, as on the list_lighthouse path.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        // Spinner position i now means record i, matching markers and latLngs.
        spinner.setAdapter(adapter);

        // Added after map.clear, which would otherwise remove them. Marker i carries name i,
        // snippet i and position i.
        for (int i = 0; i < arrayListLIGHTHOUSE.size(); i++) {
            Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.lighthouse)).title(arrayListLIGHTHOUSE.get(i).getTENDEN()).snippet(arrStringVitri.get(i)).position(latLngs.get(i)));
            // Centres the icon on its coordinate instead of the default bottom-centre anchor.
            marker.setAnchor(0.5f, 0.5f);
            // Stored in the same order, so the click handler's search returns the record index.
            markers.add(marker);
        }
    }
}
