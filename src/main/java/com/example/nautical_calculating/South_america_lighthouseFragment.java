/*
 * Lists South American countries with flags and opens a further screen for the tapped row.
 * onCreateView builds Vandong rows from localized names and flag drawables and shows them through
 * CustomAdapter. On a click, it either stores a country name and title in the Globals application
 * object and starts lighthouse_map, or starts ws directly.
 */
package com.example.nautical_calculating;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class South_america_lighthouseFragment extends Fragment {
    ListView lvCountry;
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter customAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_south_america_lighthouse, container, false);
        arrayVandong = new ArrayList<Vandong>();
        customAdapter = new CustomAdapter(getActivity(), R.layout.row_item_vandong, arrayVandong);
        lvCountry = (ListView) view.findViewById(R.id.lvCountryS_America);
        Globals g = (Globals) getActivity().getApplication();
        // Each name gets a leading space before the localized string. Easter Island sits at index
        // 8 of this array.
        String NAME[] = {
                " "+getString(R.string.argentina),
                " "+getString(R.string.bolivia),
                " "+getString(R.string.brazil),
                " "+getString(R.string.FalklandIslands),
                " "+getString(R.string.FrenchGuiana),
                " "+getString(R.string.guyana),
                " "+getString(R.string.uruguay),
                " "+getString(R.string.venezuela),
                " "+getString(R.string.EasterIsland),
        };
        Vandong argentina = new Vandong(R.drawable.argentina_flag, NAME[0]);
        Vandong bolivia = new Vandong(R.drawable.bolivia_flag, NAME[1]);
        Vandong brazil = new Vandong(R.drawable.brazil_flag, NAME[2]);
        Vandong easterisland = new Vandong(R.drawable.easterisland_flag, NAME[8]);
        Vandong falklandislands = new Vandong(R.drawable.falklandislands_flag, NAME[3]);
        Vandong french_guiana = new Vandong(R.drawable.french_guiana_flag, NAME[4]);
        Vandong guyana = new Vandong(R.drawable.guyana_flag, NAME[5]);
        Vandong uruguay = new Vandong(R.drawable.uruguay_flag, NAME[6]);
        Vandong venezuela = new Vandong(R.drawable.venezuela_flag, NAME[7]);
        // Rows are added in this order, not in NAME order. Easter Island comes fourth, so the list
        // positions run argentina 0, bolivia 1, brazil 2, easterisland 3, falklandislands 4, and
        // so on through venezuela 8.
        arrayVandong.add(argentina);
        arrayVandong.add(bolivia);
        arrayVandong.add(brazil);
        arrayVandong.add(easterisland);
        arrayVandong.add(falklandislands);
        arrayVandong.add(french_guiana);
        arrayVandong.add(guyana);
        arrayVandong.add(uruguay);
        arrayVandong.add(venezuela);
        lvCountry.setAdapter(customAdapter);
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Here i is the row position from the add order above. Only positions 0 and 1 set
                // the Globals fields before starting lighthouse_map. Any other position, for
                // example Brazil at 2 or Easter Island at 3, opens ws and leaves those fields
                // unchanged.
                if (i == 0){
                    g.setCountryName("Argentina");
                    g.setCountryTit(getString(R.string.lighthouseArgentina_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);
                }else if(i == 1){
                    g.setCountryName("Bolivia");
                    g.setCountryTit(getString(R.string.lighthouseBolivia_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(),ws.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
