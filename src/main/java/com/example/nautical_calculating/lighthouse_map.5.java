package com.example.nautical_calculating;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows lighthouses as map markers and lists their names in a spinner, in the same order as
 * arrayListLIGHTHOUSE.
 */
public class lighthouse_map extends AppCompatActivity implements OnMapReadyCallback, PopupMenu.OnMenuItemClickListener {
    GoogleMap map;
    Spinner spinner;
    Globals g;
    LatLng vtCamera;

    List<Marker> markers;
    List<LatLng> latLngs;
    private ArrayList<dsLIGHTHOUSE> arrayListLIGHTHOUSE;
    TinhToan tinh = new TinhToan();
    ArrayList<String> arrNHANDANG, arrTENDEN, arrStringVitri;
    ArrayList<Double> arrLat, arrLong;


    /**
     * Fills parallel lists indexed like arrayListLIGHTHOUSE. The second loop reads index i of
     * arrStringVitri and latLngs, so these lists must start empty for i to match the same
     * lighthouse.
     */
    private void makeLighthouses() {
        for (int i = 0; i < arrayListLIGHTHOUSE.size(); i++) {
            arrNHANDANG.add(arrayListLIGHTHOUSE.get(i).getDACDIEM());
            arrLat.add(arrayListLIGHTHOUSE.get(i).getLAT());
            arrLong.add(arrayListLIGHTHOUSE.get(i).getLONG());
            String LAT = tinh.ToStringLatDB(arrayListLIGHTHOUSE.get(i).getLAT());        //latD chuỗi
            String LONG = tinh.ToStringLongDB(arrayListLIGHTHOUSE.get(i).getLONG());    //longD chuỗi
            arrStringVitri.add(LAT + "  " + LONG);
            latLngs.add(new LatLng(arrayListLIGHTHOUSE.get(i).getLAT(), arrayListLIGHTHOUSE.get(i).getLONG()));
            arrTENDEN.add(arrayListLIGHTHOUSE.get(i).getTENDEN());
        }
        // Removes every marker from the map before this batch is added.
        map.clear();
        vtCamera = new LatLng(g.getLat(), g.getLon());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 10));
        ArrayAdapter adapter = new ArrayAdapter<String>(
                lighthouse_map.this,
                android.R.layout.simple_spinner_dropdown_item,
                arrTENDEN);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        // Spinner position i is the same lighthouse as markers.get(i).
        spinner.setAdapter(adapter);

        for (int i = 0; i < arrayListLIGHTHOUSE.size(); i++) {
            Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.lighthouse)).title(arrayListLIGHTHOUSE.get(i).getTENDEN()).snippet(arrStringVitri.get(i)).position(latLngs.get(i)));
            // Centres the icon on the coordinate instead of the default bottom-centre anchor.
            marker.setAnchor(0.5f, 0.5f);
            markers.add(marker);
        }
    }
}
