/*
 * Builds a list of European countries, each shown with a flag, and routes a tap either to the
 * lighthouse map or to another screen. onCreateView inflates the layout, reads localized names
 * into an array, pairs each name with a drawable in a Vandong row and attaches a CustomAdapter.
 * The click listener reads the tapped position, which follows the order in which rows were added,
 * not the order of the name array. For the first two positions it writes a country name and a
 * title into the application-wide Globals object before starting lighthouse_map; every other
 * position starts ws.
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

public class eu_lighthouseFragment extends Fragment {
    private ArrayList<Vandong> arrayVandong ;
    private CustomAdapter customAdapter;

    ListView lvCountry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_eu_lighthouse, container, false);
        arrayVandong = new ArrayList<>();
        customAdapter = new CustomAdapter(getActivity()
                , R.layout.row_item_vandong
                , arrayVandong);
        lvCountry = (ListView) v.findViewById(R.id.lvCountryEU);
        // Casts the application object to Globals, so the app must declare Globals as its
        // Application class or this line throws ClassCastException. The click listener below
        // captures this reference and uses it to pass on the chosen country.
        Globals g = (Globals)getActivity().getApplication();
        // Names are read through getString, so they follow the current locale, and each gets a
        // leading space as part of the shown text. The array holds 31 names, indices 0 to 30, in
        // an order that is not the display order.
        final String[] countryNames = {" " + getString(R.string.Albania), " " + getString(R.string.Austria)
                , " " + getString(R.string.BosniaandHerzegovina), " " + getString(R.string.Bulgaria)
                , " " + getString(R.string.ChannelIslands), " " + getString(R.string.Croatia)
                , " " + getString(R.string.Finland), " " + getString(R.string.France)
                , " " + getString(R.string.Georgia), " " + getString(R.string.Gibraltar)
                , " " + getString(R.string.Germany), " " + getString(R.string.Ireland)
                , " " + getString(R.string.IsleofMan), " " + getString(R.string.Italy)
                , " " + getString(R.string.Latvia), " " + getString(R.string.Monaco)
                , " " + getString(R.string.Montenegro), " " + getString(R.string.Netherlands)
                , " " + getString(R.string.Norway), " " + getString(R.string.Poland)
                , " " + getString(R.string.Romania), " " + getString(R.string.Slovenia)
                , " " + getString(R.string.Switzerland), " " + getString(R.string.uk)
                , " " + getString(R.string.Denmark)
                , " " + getString(R.string.Ukraine)
                , " " + getString(R.string.Spain)
                , " " + getString(R.string.Portugal)
                , " " + getString(R.string.Sweden)
                , " " + getString(R.string.Estonia)
                , " " + getString(R.string.Malta)
        };

        // Rows pick names by explicit index so the displayed order can differ from the array. For
        // example, the seventh row (vandong7) takes countryNames[24], Denmark, and the eighth
        // takes index 29, Estonia. Each of the 31 indices is used exactly once. Four rows, for the
        // Channel Islands, Gibraltar, the Isle of Man and the UK, share the uk_flag drawable.
        Vandong vandong1 = new Vandong(R.drawable.albania_flag, countryNames[0]);
        Vandong vandong2 = new Vandong(R.drawable.austria_flag, countryNames[1]);
        Vandong vandong3 = new Vandong(R.drawable.bosniaandherzegovina_flag, countryNames[2]);
        Vandong vandong4 = new Vandong(R.drawable.bulgaria_flag, countryNames[3]);
        Vandong vandong5 = new Vandong(R.drawable.uk_flag, countryNames[4]);
        Vandong vandong6 = new Vandong(R.drawable.croatia_flag, countryNames[5]);
        Vandong vandong7 = new Vandong(R.drawable.denmark_flag, countryNames[24]);
        Vandong vandong8 = new Vandong(R.drawable.estonia_flag, countryNames[29]);
        Vandong vandong9 = new Vandong(R.drawable.finland_flag, countryNames[6]);
        Vandong vandong10 = new Vandong(R.drawable.france_flag, countryNames[7]);
        Vandong vandong11 = new Vandong(R.drawable.georgia_flag, countryNames[8]);
        Vandong vandong12 = new Vandong(R.drawable.uk_flag, countryNames[9]);
        Vandong vandong13 = new Vandong(R.drawable.germany_flag, countryNames[10]);
        Vandong vandong14 = new Vandong(R.drawable.ireland_flag, countryNames[11]);
        Vandong vandong15 = new Vandong(R.drawable.uk_flag, countryNames[12]);
        Vandong vandong16 = new Vandong(R.drawable.italy_flag, countryNames[13]);
        Vandong vandong17 = new Vandong(R.drawable.latvia_flag, countryNames[14]);
        Vandong vandong18 = new Vandong(R.drawable.malta_flag, countryNames[30]);
        Vandong vandong19 = new Vandong(R.drawable.monaco_flag, countryNames[15]);
        Vandong vandong20 = new Vandong(R.drawable.montenegro_flag, countryNames[16]);
        Vandong vandong21 = new Vandong(R.drawable.netherlands_flag, countryNames[17]);
        Vandong vandong22 = new Vandong(R.drawable.norway_flag, countryNames[18]);
        Vandong vandong23 = new Vandong(R.drawable.poland_flag, countryNames[19]);
        Vandong vandong24 = new Vandong(R.drawable.portugal_flag, countryNames[27]);
        Vandong vandong25 = new Vandong(R.drawable.romania_flag, countryNames[20]);
        Vandong vandong26 = new Vandong(R.drawable.slovenia_flag, countryNames[21]);
        Vandong vandong27 = new Vandong(R.drawable.spain_flag, countryNames[26]);
        Vandong vandong28 = new Vandong(R.drawable.sweden_flag, countryNames[28]);
        Vandong vandong29 = new Vandong(R.drawable.switzerland_flag, countryNames[22]);
        Vandong vandong30 = new Vandong(R.drawable.ukraine_flag, countryNames[25]);
        Vandong vandong31 = new Vandong(R.drawable.uk_flag, countryNames[23]);

        // Add order sets each row's position, from vandong1 at 0 through vandong31 at 30, and the
        // click handler below keys on these positions.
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

        lvCountry.setAdapter(customAdapter);
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first added row, vandong1 with countryNames[0], so the literal
                // Albania here lines up with that row. The name passed is a fixed English string,
                // while the title comes from a string resource. Both are set before startActivity,
                // so they are already stored when lighthouse_map is created.
                if (position == 0) {
                    g.setCountryName("Albania");
                    g.setCountryTit(getString(R.string.lighthouseAlbania_tit));
                    Intent intent_Lighthouse = new Intent(eu_lighthouseFragment.this.getActivity(), lighthouse_map.class);
                    startActivity(intent_Lighthouse);
                } else if (position == 1) {
                    g.setCountryName("Austria");
                    g.setCountryTit(getString(R.string.lighthouseAustria_tit));
                    Intent intent_Lighthouse = new Intent(eu_lighthouseFragment.this.getActivity(), lighthouse_map.class);
                    startActivity(intent_Lighthouse);
                } else {
                    Intent intent = new Intent(eu_lighthouseFragment.this.getActivity(), ws.class);
                    startActivity(intent);
                }

            }
        });
        // Returns the inflated view, whose ListView now carries the adapter and the click listener
        // set above.
        return v;
    }
}
