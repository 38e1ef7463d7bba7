/*
 * Shows a list of 35 country rows, each a flag drawable and a name, and sends a tap either to a
 * lighthouse map screen or to another screen. onCreateView inflates the layout, builds the names
 * from string resources, pairs each name with a flag in a fixed display order, fills the list and
 * only then attaches the adapter. A tap on one of the first six rows writes a country key and a
 * title into the application-wide Globals object and then starts lighthouse_map. Every other row
 * starts ws without writing to Globals.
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

/**
 * The whole view is rebuilt on each onCreateView call, and the fields below are reassigned there
 * each time.
 */
public class Asia_LighthouseFragment extends Fragment {
    /**
     * Backing rows for the list, in display order: list position i holds the row added as
     * vandong(i+1).
     */
    private ArrayList<Vandong>arrayVandong;
    private CustomAdapter customAdapter;
    ListView lvCountry;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate: Tạo ra layout của frg bằng file htian
        View view = inflater.inflate(R.layout.fragment_asia__lighthouse, container, false);

        // The list and the adapter are created new here, so a recreated view starts from an empty
        // list rather than adding to an old one.
        arrayVandong =new ArrayList<>();
        customAdapter = new CustomAdapter(getActivity(), R.layout.row_item_vandong, arrayVandong);
        lvCountry = (ListView) view.findViewById(R.id.lvCountryAsia);

        // The cast works only if the app's Application object is a Globals instance, otherwise it
        // throws ClassCastException. The click listener below captures this local, which Java
        // allows because it is never reassigned.
        Globals globals = (Globals) getActivity().getApplication();

        // Each name gets one leading space before display. The array order is not the display
        // order: the rows below pick entries by index, for example index 31 is the
        // australiaChristmasIsland string and index 24 is bahrain. Inserting a name here shifts
        // every later index and breaks those picks.
        String[] countryNames = {
                " " + getString(R.string.india),
                " " + getString(R.string.newzealand),
                " " + getString(R.string.philippines),
                " " + getString(R.string.vietnam),
                " " + getString(R.string.hongkong),
                " " + getString(R.string.singapore),
                " " + getString(R.string.southkorea),
                " " + getString(R.string.japan),
                " " + getString(R.string.northkorea),
                " " + getString(R.string.bangladesh),
                " " + getString(R.string.brunei),
                " " + getString(R.string.sip),
                " " + getString(R.string.qatar),
                " " + getString(R.string.iran),
                " " + getString(R.string.uae),
                " " + getString(R.string.myanmar),
                " " + getString(R.string.pakistan),
                " " + getString(R.string.china),
                " " + getString(R.string.kuwait),
                " " + getString(R.string.yemen),
                " " + getString(R.string.oman),
                " " + getString(R.string.syria),
                " " + getString(R.string.jordan),
                " " + getString(R.string.maldives),
                " " + getString(R.string.bahrain),
                " " + getString(R.string.lebanon),
                " " + getString(R.string.turkey),
                " " + getString(R.string.srilanka),
                " " + getString(R.string.cambodia),
                " " + getString(R.string.easttimor),
                " " + getString(R.string.ukPacificOcean),
                " " + getString(R.string.australiaChristmasIsland),
                " " + getString(R.string.israel),
                " " + getString(R.string.Indonesia),
                " " + getString(R.string.Taiwan),
        };

        // Each row pairs a flag drawable with the name at a hand-picked index. vandongN is added
        // at list position N-1, so vandong1 (Australia flag, index 31) becomes position 0.
        Vandong vandong1 = new Vandong(R.drawable.australia_flag,countryNames[31]);
        Vandong vandong2 = new Vandong(R.drawable.bahrain_flag,countryNames[24]);
        Vandong vandong3 = new Vandong(R.drawable.banladesh_flag,countryNames[9]);
        Vandong vandong4 = new Vandong(R.drawable.brunei_flag,countryNames[10]);
        Vandong vandong5 = new Vandong(R.drawable.cambodia_flag,countryNames[28]);
        Vandong vandong6 = new Vandong(R.drawable.china_flag,countryNames[17]);
        Vandong vandong7 = new Vandong(R.drawable.sip_flag,countryNames[11]);
        Vandong vandong8 = new Vandong(R.drawable.east_timor_flag,countryNames[29]);
        Vandong vandong9 = new Vandong(R.drawable.hongkong_flag,countryNames[4]);
        Vandong vandong10 = new Vandong(R.drawable.india_flag,countryNames[0]);
        Vandong vandong11 = new Vandong(R.drawable.indonesia_flag,countryNames[33]);
        Vandong vandong12 = new Vandong(R.drawable.iran_flag,countryNames[13]);
        Vandong vandong13 = new Vandong(R.drawable.israel_flag,countryNames[32]);
        Vandong vandong14 = new Vandong(R.drawable.japan_flag,countryNames[7]);
        Vandong vandong15 = new Vandong(R.drawable.jordan_flag,countryNames[22]);
        Vandong vandong16 = new Vandong(R.drawable.kuwait_flag,countryNames[18]);
        Vandong vandong17 = new Vandong(R.drawable.lebanon_flag,countryNames[25]);
        Vandong vandong18 = new Vandong(R.drawable.maldives_flag,countryNames[23]);
        Vandong vandong19 = new Vandong(R.drawable.myanmar_flag,countryNames[15]);
        Vandong vandong20 = new Vandong(R.drawable.newzealand_flag,countryNames[1]);
        Vandong vandong21 = new Vandong(R.drawable.northkorea_flag,countryNames[8]);
        Vandong vandong22 = new Vandong(R.drawable.oman_flag,countryNames[20]);
        Vandong vandong23 = new Vandong(R.drawable.pakistan_flag,countryNames[16]);
        Vandong vandong24 = new Vandong(R.drawable.philippines_flag,countryNames[2]);
        Vandong vandong25 = new Vandong(R.drawable.qatar_flag,countryNames[12]);
        Vandong vandong26 = new Vandong(R.drawable.singapore_flag,countryNames[5]);
        Vandong vandong27 = new Vandong(R.drawable.korea_flag,countryNames[6]);
        Vandong vandong28 = new Vandong(R.drawable.srilanka_flag,countryNames[27]);
        Vandong vandong29 = new Vandong(R.drawable.syria_flag,countryNames[21]);
        Vandong vandong30 = new Vandong(R.drawable.taiwan_flag,countryNames[34]);
        Vandong vandong31 = new Vandong(R.drawable.turkey_flag,countryNames[26]);
        Vandong vandong32 = new Vandong(R.drawable.uae_flag,countryNames[14]);
        Vandong vandong33 = new Vandong(R.drawable.uk_flag,countryNames[30]);
        Vandong vandong34 = new Vandong(R.drawable.vienam_flag,countryNames[3]);
        Vandong vandong35 = new Vandong(R.drawable.yemen_flag,countryNames[19]);

        // The add order fixes the row positions that the click handler tests, so reordering these
        // lines changes which country each position branch handles.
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
        arrayVandong.add(vandong21);
        arrayVandong.add(vandong22);
        arrayVandong.add(vandong23);
        arrayVandong.add(vandong24);
        arrayVandong.add(vandong25);
        arrayVandong.add(vandong26);
        arrayVandong.add(vandong27);
        arrayVandong.add(vandong28);
        arrayVandong.add(vandong29);
        arrayVandong.add(vandong30);
        arrayVandong.add(vandong31);
        arrayVandong.add(vandong32);
        arrayVandong.add(vandong33);
        arrayVandong.add(vandong34);
        arrayVandong.add(vandong35);
        // The adapter is attached only after all 35 rows are added, so the first layout already
        // sees the full list.
        lvCountry.setAdapter(customAdapter);

        // Positions follow the add order above. For example, position 2 is vandong3, the
        // Bangladesh flag with countryNames[9], and it takes the BANGLADEHS branch.
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Branches 0 to 5 each store a country key string and a localized title in Globals
                // before calling startActivity, so both are set by the time the new activity is
                // launched. The key strings are stored exactly as written.
                if (position == 0) {
                    globals.setCountryName("australiaChristmasIsland");
                    globals.setCountryTit(getString(R.string.lighthouseAUSTRALIA_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);
                } else if (position == 1) {
                    globals.setCountryName("BAHRAIN");
                    globals.setCountryTit(getString(R.string.lighthouseBAHRAIN_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);
                } else if (position == 2) {
                    globals.setCountryName("BANGLADEHS");
                    globals.setCountryTit(getString(R.string.lighthouseBA_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);
                } else if (position == 3) {
                    globals.setCountryName("BRUNEI");
                    globals.setCountryTit(getString(R.string.lighthouseBRU_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);

                } else if (position == 4) {
                    globals.setCountryName("CAMBODIA");
                    globals.setCountryTit(getString(R.string.lighthouseCAMPUCHIA_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);

                } else if (position == 5) {
                    globals.setCountryName("CHINA");
                    globals.setCountryTit(getString(R.string.lighthouseCHINA_tit));
                    Intent intent = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(intent);

                }
                else {
                    // Positions 6 to 34 land here; position 6, for example, is the sip row.
                    // Globals is not written, so it keeps whatever key and title the last map
                    // branch set.
                    Intent intent = new Intent(getActivity(), ws.class);
                    startActivity(intent);
                }
            }
        });

        // The returned view holds the list with its adapter and listener already attached.
        return view;
    }
}
