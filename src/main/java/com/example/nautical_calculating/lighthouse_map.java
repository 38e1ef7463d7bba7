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
 * Shows lighthouses on a map, with a spinner to pick one. markers, latLngs, arrNHANDANG, arrTENDEN
 * and arrStringVitri are parallel lists: index i in each, and spinner position i, refer to the
 * same lighthouse, so they must be filled in the same order and kept the same length.
 */
public class lighthouse_map extends AppCompatActivity implements
        OnMapReadyCallback , PopupMenu.OnMenuItemClickListener {
	GoogleMap map;
	TextView tvMAP;
	Spinner spinner;
	Marker markerA;
	LatLng vtCamera;
	List<Marker> markers;
	List<LatLng> latLngs;
	ArrayList<String>  arrTENDEN, arrNHANDANG, arrStringVitri;
	ArrayList<Double> arrLat, arrLong;
	ArrayAdapter adapterDEN;
	ImageButton imageButton, imageButtonRegion;
	TextView tvRegionOpption;
	LinearLayout lineRegionOption2;
	private int vWidth, vHeight;
	TinhToan tinh = new TinhToan();
	Globals g;
	list_lighthouse list_lighthouse = new list_lighthouse();
	/**
	 * -1 means no lighthouse has been picked yet, and the center button does nothing until one is.
	 */
	int lighthouse_index = -1;
	private ArrayList<dsLIGHTHOUSE> arrayListLIGHTHOUSE;
	@Override
	protected void attachBaseContext(Context newBase) {
		// Resources for this activity are resolved through the context returned by
		// LocaleHelper.onAttach.
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lighthouse_map);
		// Placeholder title; onMapReady replaces it once the map is available.
		this.getSupportActionBar().setTitle(getString(R.string.lighthouse));
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		//Height
		vHeight = displayMetrics.heightPixels;
		//Width
		vWidth = displayMetrics.widthPixels - 5;


		tvMAP =(TextView)findViewById(R.id.textMap_COMMON);
		tvRegionOpption = findViewById(R.id.textRegionOption);
		tvMAP.setText("");
		imageButton = findViewById(R.id.imagebuttonCenter);
		imageButtonRegion = findViewById(R.id.imageRegionOption);
		lineRegionOption2 = findViewById(R.id.line_RegionOption2);


		lineRegionOption2.setVisibility(View.GONE);
		MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.lighthouseMap_COMMON);
		// The map arrives later in onMapReady, so nothing here may touch map.
		mapFragment.getMapAsync(this);
		// The lists are created here, before the map is ready, so they already exist when
		// onMapReady fills them.
		arrNHANDANG = new ArrayList<>();
		arrStringVitri = new ArrayList<>();
		arrTENDEN = new ArrayList<>();
		markers =new ArrayList<>();
		latLngs = new ArrayList<>();
		arrLat = new ArrayList<>();
		arrLong = new ArrayList<>();

	}
	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.map =googleMap;
		g = (Globals) getApplication();
		spinner =(Spinner)findViewById(R.id.spinnerLighthouse);
		String vTit = g.getCountryTit();
		getSupportActionBar().setTitle(vTit );
		if (g.getCountryName() == "VIETNAM"){
			lineRegionOption2.setVisibility(View.VISIBLE);
			LAPDSDEN_vn();
		} else if (g.getCountryName() == "canada") {
			lineRegionOption2.setVisibility(View.VISIBLE);
			LAPDSDEN_canada();
		} else if (g.getCountryName() == "us") {
			lineRegionOption2.setVisibility(View.VISIBLE);
			LAPDSDEN_us();
		} else {
			list_lighthouse.LAPDSDEN(g.getCountryName());
			for (int i=0;i < list_lighthouse.arrayListLIGHTHOUSE.size();i++){
				arrNHANDANG.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getDACDIEM());
				arrLat.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLAT());
				arrLong.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLONG());
				String vlat = tinh.ToStringLatDB(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLAT());
				String vlong = tinh.ToStringLongDB(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLONG());
				arrStringVitri.add(vlat + "  " + vlong);
				latLngs.add(new LatLng(list_lighthouse.arrayListLIGHTHOUSE.get(i).getLAT(),list_lighthouse.arrayListLIGHTHOUSE.get(i).getLONG()));
				arrTENDEN.add(list_lighthouse.arrayListLIGHTHOUSE.get(i).getTENDEN());
			}

			// Starts at the stored position at zoom 10, not at a lighthouse.
			vtCamera = new LatLng(g.getLat(),g.getLon());
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera,10));
			adapterDEN = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, arrTENDEN);
			adapterDEN.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
			spinner.setAdapter(adapterDEN);
			// Markers are added in list order so that markers.get(i) matches latLngs.get(i) and
			// spinner position i.
			for (int i=0; i<list_lighthouse.arrayListLIGHTHOUSE.size();i++){
				Marker marker = map.addMarker(new MarkerOptions()
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.lighthouse))
						.title(list_lighthouse.arrayListLIGHTHOUSE.get(i).getTENDEN())
						.snippet(arrStringVitri.get(i))
						.position(latLngs.get(i)));
				// Centers the icon on the light's position instead of the default bottom-center
				// anchor.
				marker.setAnchor(0.5f,0.5f);
				markers.add(marker);
			}
		}

		// Only one tapped-point marker exists at a time; the previous one is removed before a new
		// one is added.
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener(){
			@Override
			public void onMapClick(LatLng point) {
				/**đánh dấu vị trí*/
				if (markerA != null){
					markerA.remove();
				}
				String lat = tinh.ToStringLatDB(point.latitude);
				String lon = tinh.ToStringLongDB(point.longitude);
				markerA = map.addMarker(new MarkerOptions()
						.position(point)
						.title(lat + " ; "+lon));
				markerA.showInfoWindow();
			}
		});
		// Returning true consumes the click, so the map's default camera move is skipped in favour
		// of the animation below. Markers not in the list, such as markerA, return false and get
		// the default behaviour.
		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener(){
			@Override
			public boolean onMarkerClick(Marker marker) {
				for (int i = 0; i< markers.size();i++){
					if (marker.equals(markers.get(i))){
						tvMAP.setText(arrNHANDANG.get(i));
						vtCamera = latLngs.get(i);
						lighthouse_index = i;
						markers.get(i).showInfoWindow();
						// Keeps the user's current zoom and only pans.
						CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLngs.get(i), map.getCameraPosition().zoom);
						map.animateCamera(update);
						// Changing the selection also fires the spinner listener, which runs
						// showLighthouse for the same index.
						spinner.setSelection(i);
						if (markerA !=null){
							markerA.remove();
						}
						return true;

					}
				}
				return false;
			}
		});
		// Android also reports the spinner's initial selection, so the first entry is normally
		// shown once the adapter is set.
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
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
// hien thi lai vi tri tim thay
				if (lighthouse_index >= 0){
					vtCamera = latLngs.get(lighthouse_index);
					CameraUpdate update = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
					map.animateCamera(update);
					markers.get(lighthouse_index).showInfoWindow();
					tvMAP.setText(arrNHANDANG.get(lighthouse_index));
					if (markerA !=null){
						markerA.remove();
					}
				}
			}
		});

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
	 * position must be a valid index into the parallel lists; it comes from the spinner, whose
	 * entries come from arrTENDEN.
	 */
	private  void  showLighthouse(int position){
		if (markerA !=null){
			markerA.remove();
		}
		tvMAP.setText(arrNHANDANG.get(position));
		markers.get(position).showInfoWindow();
		vtCamera = latLngs.get(position);
		lighthouse_index = position;
		// Pans at the current zoom rather than resetting it.
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(vtCamera, map.getCameraPosition().zoom);
		map.animateCamera(update);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_map_type, menu);
		return super.onCreateOptionsMenu(menu);
	}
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
		// Map-type items change the map and are still passed on to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The action-bar up arrow behaves like the back button.
		onBackPressed();
		return true;
	}



	public void showPopUp(View v) {

		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);
		// Only these three country names inflate a menu; for any other name the popup is shown
		// with no items.
		if (g.getCountryName() == "canada"){
			popup.inflate(R.menu.menu_canada);
		}
		if (g.getCountryName()== "us") {
			popup.inflate(R.menu.menu_us);
		}
		if (g.getCountryName() == "VIETNAM"){
			popup.inflate(R.menu.menu_vietnam);
		}
		popup.show();
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Each item stores the region label first, then rebuilds the list for that country, so the
		// rebuild sees the new region.
		switch (item.getItemId()) {
			case R.id.den_all:
				g.setRegionOption(getString(R.string.den_all));
				LAPDSDEN_vn();
				break;
			case R.id.den_bac:
				g.setRegionOption(getString(R.string.den_bac));
				LAPDSDEN_vn();
				break;
			case R.id.den_trung:
				g.setRegionOption(getString(R.string.den_trung));
				LAPDSDEN_vn();
				break;
			case R.id.den_nam:
				g.setRegionOption(getString(R.string.den_nam));
				LAPDSDEN_vn();
				break;
			case R.id.den_truongsa:
				g.setRegionOption(getString(R.string.den_truongsa));
				LAPDSDEN_vn();
				break;
			case R.id._Labrador:
				g.setRegionOption("Labrador");
				LAPDSDEN_canada();
				break;
			case R.id.Newfoundland_Atlantic_Coast:
				g.setRegionOption("Newfoundland Atlantic Coast");
				LAPDSDEN_canada();
				break;
			case R.id.Newfoundland_South_Coast:
				g.setRegionOption("Newfoundland South Coast");
				LAPDSDEN_canada();
				break;
			case R.id.Newfoundland_West_Coast:
				g.setRegionOption("Newfoundland West Coast");
				LAPDSDEN_canada();
				break;
			case R.id._all:
				g.setRegionOption("All of Regions");
				LAPDSDEN_canada();
				break;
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

			case R.id.New_Hampshire:
				g.setRegionOption("New Hampshire");
				LAPDSDEN_us();
				break;
			case R.id.New_Jersey:
				g.setRegionOption("New Jersey");
				LAPDSDEN_us();
				break;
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
			case R.id._All:
				g.setRegionOption("All of Regions");
				LAPDSDEN_us();
				break;
		}
		// Returns false for every item, handled or not.
		return false;
	}
}
