/*
 * Builds the Oceania country list for the lighthouse section. onCreateView turns 20 localized
 * names into Vandong rows with flag drawables, adds them in declaration order behind a
 * CustomAdapter, and attaches that adapter to the ListView. Only a click on position 0 stores
 * Australia's key and localized title in the Globals application object and opens lighthouse_map.
 * Every other row opens ws without touching Globals.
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

public class Oceania_LighthouseFragment extends Fragment {
    ListView lvCountry;
    private CustomAdapter customAdapter;
    /**
     * Holds the 20 rows. Position n in the ListView is vandong(n+1), because the rows are added in
     * numeric order.
     */
    private ArrayList<Vandong> arrayVandong;

    /**
     * Rebuilds the names, rows and adapter every time the fragment's view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oceania__lighthouse, container, false);
        arrayVandong = new ArrayList<>();
        customAdapter = new CustomAdapter(getActivity(), R.layout.row_item_vandong, arrayVandong);
        lvCountry = (ListView) view.findViewById(R.id.lvCountryOceania);

        // The cast only succeeds if the Application object is a Globals. It is final so the
        // anonymous listener below can read it.
        final Globals g = (Globals) getActivity().getApplication();

        // Here the declaration order is also the display order, so strings[i] ends up at list
        // position i.
        String[] strings = {" " + this.getString(R.string.Australia)
                , " " + this.getString(R.string.CookIslands)
                , " " + this.getString(R.string.CoralSeaIslands)
                , " " + this.getString(R.string.FederatedStates)
                , " " + this.getString(R.string.Fiji)
                , " " + this.getString(R.string.FrenchPolynesia)
                , " " + this.getString(R.string.Kiribati)
                , " " + this.getString(R.string.MarshallIslands)
                , " " + this.getString(R.string.NewCaledonia)
                , " " + this.getString(R.string.NewZealand)
                , " " + this.getString(R.string.Niue)
                , " " + this.getString(R.string.NorfolkIsland)
                , " " + this.getString(R.string.NorthernMarianaIslands)
                , " " + this.getString(R.string.Palau)
                , " " + this.getString(R.string.PapuaNewGuinea)
                , " " + this.getString(R.string.Samoa)
                , " " + this.getString(R.string.SolomonIslands)
                , " " + this.getString(R.string.Tonga)
                , " " + this.getString(R.string.Vanuatu)
                , " " + this.getString(R.string.WallisandFutuna)

        };

        // Several rows share a drawable: australia_flag for indices 0, 2 and 11; newzealand_flag
        // for 1, 9 and 10; france_flag for 5, 8 and 19; and us_flag for 12.
        Vandong vandong1 = new Vandong(R.drawable.australia_flag, strings[0]);
        Vandong vandong2 = new Vandong(R.drawable.newzealand_flag, strings[1]);
        Vandong vandong3 = new Vandong(R.drawable.australia_flag, strings[2]);
        Vandong vandong4 = new Vandong(R.drawable.federated_states_flag, strings[3]);
        Vandong vandong5 = new Vandong(R.drawable.fiji_flag, strings[4]);
        Vandong vandong6 = new Vandong(R.drawable.france_flag, strings[5]);
        Vandong vandong7 = new Vandong(R.drawable.kiribati_flag, strings[6]);
        Vandong vandong8 = new Vandong(R.drawable.marshall_islands_flag, strings[7]);
        Vandong vandong9 = new Vandong(R.drawable.france_flag, strings[8]);
        Vandong vandong10 = new Vandong(R.drawable.newzealand_flag, strings[9]);
        Vandong vandong11 = new Vandong(R.drawable.newzealand_flag, strings[10]);
        Vandong vandong12 = new Vandong(R.drawable.australia_flag, strings[11]);
        Vandong vandong13 = new Vandong(R.drawable.us_flag, strings[12]);
        Vandong vandong14 = new Vandong(R.drawable.palau_flag, strings[13]);
        Vandong vandong15 = new Vandong(R.drawable.papuanewguinea_flag, strings[14]);
        Vandong vandong16 = new Vandong(R.drawable.samoa_flag, strings[15]);
        Vandong vandong17 = new Vandong(R.drawable.solomonislands_flag, strings[16]);
        Vandong vandong18 = new Vandong(R.drawable.tonga_flag, strings[17]);
        Vandong vandong19 = new Vandong(R.drawable.vanuatu_flag, strings[18]);
        Vandong vandong20 = new Vandong(R.drawable.france_flag, strings[19]);

        // Rows are added in numeric order, so inserting a row anywhere but at the end shifts every
        // later position, including the position that onItemClick tests.
        arrayVandong.add(vandong1);
        arrayVandong.add(vandong2);
        arrayVandong.add(vandong3);
        arrayVandong.add(vandong4);
        arrayVandong.add(vandong5);
        arrayVandong.add(vandong6);
        arrayVandong.add(vandong7);
        arrayVandong.add(vandong8);
        arrayVandong.add(vandong9);
        arrayVandong.add(vandong10);
        arrayVandong.add(vandong11);
        arrayVandong.add(vandong12);
        arrayVandong.add(vandong13);
        arrayVandong.add(vandong14);
        arrayVandong.add(vandong15);
        arrayVandong.add(vandong16);
        arrayVandong.add(vandong17);
        arrayVandong.add(vandong18);
        arrayVandong.add(vandong19);
        arrayVandong.add(vandong20);

        lvCountry.setAdapter(customAdapter);

        /*Bat su kien listview*/
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only position 0, which is vandong1 (Australia), gets special handling.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key and title are written to Globals first, and then lighthouse_map starts.
                // If the list were reordered so that Australia left position 0, another country's
                // click would arrive here.
                if(position == 0){
                    g.setCountryName("Australia");
                    g.setCountryTit(Oceania_LighthouseFragment.this.getString(R.string.lighthouseAustralia_tit));
                    Intent intent = new Intent(getActivity(),lighthouse_map.class);
                    startActivity(intent);}
                else {
                    Intent intent = new Intent(getActivity(),ws.class);
                    startActivity(intent);}

            }

        });

        // Returned unattached because inflate was given false for attachToRoot. The fragment
        // manager places it in container.
        return view;
    }
}
