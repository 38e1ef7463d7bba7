/*
 * Builds the North America country list for the lighthouse section. onCreateView resolves 36
 * localized country names, pairs each with a flag drawable in a Vandong row, adds the rows to the
 * list behind a CustomAdapter, and attaches that adapter to the ListView. A click listener turns a
 * list position into an action: positions 0 and 1 write a country key and a localized title into
 * the Globals application object and open lighthouse_map, and every other position opens ws. The
 * listener tests raw positions, so the order in which rows are added and the branches in
 * onItemClick must be changed together.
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

public class North_america_lighthouseFragment extends Fragment {
    /**
     * Looked up from the newly inflated layout on each onCreateView call, so it always refers to
     * the most recent view.
     */
    ListView lvCountry;
    private CustomAdapter customAdapter;
    /**
     * onItemClick's position checks assume that position 0 is the first row added here and
     * position 1 the second.
     */
    private ArrayList<Vandong> arrayVandong;

    /**
     * Runs every time the fragment's view is created, so the names, rows and adapter are rebuilt
     * from scratch each time rather than reused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_north_america_lighthouse, container, false);
        arrayVandong = new ArrayList<>();
        customAdapter= new CustomAdapter(getActivity(), R.layout.row_item_vandong,arrayVandong);
        lvCountry=(ListView) view.findViewById(R.id.lvCountryN_America);

        // The cast only succeeds if the app's Application object is a Globals. It is final so the
        // anonymous click listener below can capture it.
        final Globals g = (Globals) getActivity().getApplication();

        // Index i of this array feeds vandong(i+1) below, so the declaration order here is not the
        // display order. For example, strings[23] (barbados) becomes vandong24. Every name gets a
        // leading space, so every row label begins with one.
        String[] strings = {" " + this.getString(R.string.anguilla)
                , " " + this.getString(R.string.AntiguaandBarbuda)
                , " " + this.getString(R.string.aruba)
                , " " + this.getString(R.string.bermuda)
                , " " + this.getString(R.string.BritishVirginIslands)
                , " " + this.getString(R.string.canada)
                , " " + this.getString(R.string.CaymanIslands)
                , " " + this.getString(R.string.CostaRica)
                , " " + this.getString(R.string.cuba)
                , " " + this.getString(R.string.ElSalvador)
                , " " + this.getString(R.string.guatemala)
                , " " + this.getString(R.string.haiti)
                , " " + this.getString(R.string.mexico)
                , " " + this.getString(R.string.panama)
                , " " + this.getString(R.string.us)
                , " " + this.getString(R.string.nicaragua)
                , " " + this.getString(R.string.honduras)
                , " " + this.getString(R.string.jamaica)
                , " " + this.getString(R.string.DominicanRepublic)
                , " " + this.getString(R.string.TurksandCaicosIslands)
                , " " + this.getString(R.string.curacao)
                , " " + this.getString(R.string.grenada)
                , " " + this.getString(R.string.PuertoRico)
                , " " + this.getString(R.string.barbados)
                , " " + this.getString(R.string.martinique)
                , " " + this.getString(R.string.guadeloupe)
                , " " + this.getString(R.string.montserrat)
                , " " + this.getString(R.string.saba)
                , " " + this.getString(R.string.SaintBarthelemy)
                , " " + this.getString(R.string.SaintKittsandNevis)
                , " " + this.getString(R.string.SaintLucia)
                , " " + this.getString(R.string.SaintMartin)
                , " " + this.getString(R.string.SaintPierreandMiquelon)
                , " " + this.getString(R.string.SaintVincentandtheGrenadines)
                , " " + this.getString(R.string.SintMaarten)
                , " " + this.getString(R.string.TrinidadandTobago)

        };

        // Each row pairs a flag drawable with one name. Three rows, built from strings[28],
        // strings[31] and strings[32], share france_flag instead of each having a distinct
        // drawable.
        Vandong vandong1 = new Vandong(R.drawable.anguilla_flag, strings[0]);
        Vandong vandong2 = new Vandong(R.drawable.antiguaandbarbuda_flag, strings[1]);
        Vandong vandong3 = new Vandong(R.drawable.aruba_flag, strings[2]);
        Vandong vandong4 = new Vandong(R.drawable.bermuda_flag, strings[3]);
        Vandong vandong5 = new Vandong(R.drawable.britishvirginisland_flag, strings[4]);
        Vandong vandong6 = new Vandong(R.drawable.canada_flag, strings[5]);
        Vandong vandong7 = new Vandong(R.drawable.caymanisland_flag, strings[6]);
        Vandong vandong8 = new Vandong(R.drawable.costarica_flag, strings[7]);
        Vandong vandong9 = new Vandong(R.drawable.cuba_flag, strings[8]);
        Vandong vandong10 = new Vandong(R.drawable.elsalvador_flag, strings[9]);
        Vandong vandong11 = new Vandong(R.drawable.guatemala_flag, strings[10]);
        Vandong vandong12 = new Vandong(R.drawable.haiti_flag, strings[11]);
        Vandong vandong13 = new Vandong(R.drawable.mexico_flag, strings[12]);
        Vandong vandong14 = new Vandong(R.drawable.panama_flag, strings[13]);
        Vandong vandong15 = new Vandong(R.drawable.us_flag, strings[14]);
        Vandong vandong16 = new Vandong(R.drawable.nicaragua_flag, strings[15]);
        Vandong vandong17 = new Vandong(R.drawable.honduras_flag, strings[16]);
        Vandong vandong18 = new Vandong(R.drawable.jamaica_flag, strings[17]);
        Vandong vandong19 = new Vandong(R.drawable.dominicapublic_flag, strings[18]);
        Vandong vandong20 = new Vandong(R.drawable.turksandcaicos_flag, strings[19]);
        Vandong vandong21 = new Vandong(R.drawable.curacao_flag, strings[20]);
        Vandong vandong22 = new Vandong(R.drawable.grenada_flag, strings[21]);
        Vandong vandong23 = new Vandong(R.drawable.puertorico_flag, strings[22]);
        Vandong vandong24 = new Vandong(R.drawable.barbados_flag, strings[23]);
        Vandong vandong25 = new Vandong(R.drawable.martinique_flag, strings[24]);
        Vandong vandong26 = new Vandong(R.drawable.guadeloupe_flag, strings[25]);
        Vandong vandong27 = new Vandong(R.drawable.montserrat_flag, strings[26]);
        Vandong vandong28 = new Vandong(R.drawable.saba_flag, strings[27]);
        Vandong vandong29 = new Vandong(R.drawable.france_flag, strings[28]);
        Vandong vandong30 = new Vandong(R.drawable.saintkittsandnevis_flag, strings[29]);
        Vandong vandong31 = new Vandong(R.drawable.saintlucia_flag, strings[30]);
        Vandong vandong32 = new Vandong(R.drawable.france_flag, strings[31]);
        Vandong vandong33 = new Vandong(R.drawable.france_flag, strings[32]);
        Vandong vandong34 = new Vandong(R.drawable.saintvincent_flag, strings[33]);
        Vandong vandong35 = new Vandong(R.drawable.sintmaarten_flag, strings[34]);
        Vandong vandong36 = new Vandong(R.drawable.trinidadtobago_flag, strings[35]);

        // These adds, not the constructor numbering, set the display order, which runs
        // alphabetically by English name. For example, vandong24 (Barbados) goes fourth, between
        // Aruba and Bermuda, and vandong15 (US) goes last at position 35. Each of the 36 rows is
        // added exactly once.
        arrayVandong.add(vandong1);
        arrayVandong.add(vandong2);
        arrayVandong.add(vandong3);
        arrayVandong.add(vandong24);
        arrayVandong.add(vandong4);
        arrayVandong.add(vandong5);
        arrayVandong.add(vandong6);
        arrayVandong.add(vandong7);
        arrayVandong.add(vandong8);
        arrayVandong.add(vandong9);
        arrayVandong.add(vandong21);
        arrayVandong.add(vandong19);
        arrayVandong.add(vandong10);
        arrayVandong.add(vandong22);
        arrayVandong.add(vandong26);
        arrayVandong.add(vandong11);
        arrayVandong.add(vandong12);
        arrayVandong.add(vandong17);
        arrayVandong.add(vandong18);
        arrayVandong.add(vandong25);
        arrayVandong.add(vandong13);
        arrayVandong.add(vandong27);
        arrayVandong.add(vandong16);
        arrayVandong.add(vandong14);
        arrayVandong.add(vandong23);
        arrayVandong.add(vandong28);
        arrayVandong.add(vandong29);
        arrayVandong.add(vandong30);
        arrayVandong.add(vandong31);
        arrayVandong.add(vandong32);
        arrayVandong.add(vandong33);
        arrayVandong.add(vandong34);
        arrayVandong.add(vandong35);
        arrayVandong.add(vandong36);
        arrayVandong.add(vandong20);
        arrayVandong.add(vandong15);

        // The adapter was created over arrayVandong before the list was filled and is attached
        // only now, after all 36 adds.
        lvCountry.setAdapter(customAdapter);

        /*Bat su kien listview*/
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the row index in the order the rows were added above. id is ignored.
            // Only the first two rows have their own handling.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is vandong1 (anguilla). The key is a fixed literal, while the title comes
                // from a string resource and so follows the device locale. Both are stored in
                // Globals before the activity starts.
                if(position == 0){
                    g.setCountryName("anguilla");
                    // The qualified this is needed because a bare this inside the anonymous
                    // listener would refer to the listener, not the fragment.
                    g.setCountryTit(North_america_lighthouseFragment.this.getString(R.string.lighthouseAnguilla_tit));
                    Intent intent = new Intent(getActivity(),lighthouse_map.class);
                    startActivity(intent);}
                else if (position == 1){
                    // Row 1 is vandong2. Its key is mixed case while row 0's key is all lowercase,
                    // and each is passed on exactly as spelled here.
                    g.setCountryName("AntiguaandBarbuda");
                    g.setCountryTit(North_america_lighthouseFragment.this.getString(R.string.lighthouseAntiguaandBarbuda_tit));
                    Intent intent = new Intent(getActivity(),lighthouse_map.class);
                    startActivity(intent);}
                else {
                    // Rows 2 through 35 land here, for example position 3 (Barbados). They open ws
                    // and leave Globals holding whatever an earlier click stored.
                    Intent intent = new Intent(getActivity(),ws.class);
                    startActivity(intent);}

            }

        });

        // Returned unattached because inflate was given false for attachToRoot. The fragment
        // manager adds it to container.
        return view;
    }
}
