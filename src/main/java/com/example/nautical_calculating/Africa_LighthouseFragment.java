/*
 * Builds a scrollable list of African countries and territories, each row pairing a flag drawable
 * with a localized name, and opens another screen when a row is tapped. onCreateView inflates the
 * layout, fills an ArrayList of Vandong items in a fixed order, hands it to a CustomAdapter and
 * attaches a click listener. The click listener depends on that order: positions 0 and 1 write a
 * country name and title into the shared Globals application object and then start lighthouse_map,
 * while every other position starts ws. The list is rebuilt from scratch on each onCreateView
 * call.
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

public class Africa_LighthouseFragment extends Fragment {
    /**
     * Bound in onCreateView to lvCountryAfrica in the inflated layout; it receives both the
     * adapter and the click listener.
     */
    ListView lvCountry;
    private CustomAdapter customAdapter;
    /**
     * Rows behind the adapter; a row's index here is the position the click listener receives, so
     * insertion order decides which country each branch handles.
     */
    private ArrayList<Vandong> arrayVandong;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the fragment framework adds the returned
        // view to the container itself; attaching it here as well would give the view a second
        // parent and fail.
        View view = inflater.inflate(R.layout.fragment_africa__lighthouse,
                container, false);
        arrayVandong = new ArrayList<>();
        // The adapter is built around the still-empty list with row_item_vandong as the row
        // layout; rows are added further down, before setAdapter is called.
        customAdapter = new CustomAdapter(getActivity(), R.layout.row_item_vandong, arrayVandong);

        lvCountry = view.findViewById (R.id.lvCountryAfrica);
        // The cast only works when the app's Application class is Globals, otherwise a
        // ClassCastException is thrown here. It is final so the anonymous click listener below can
        // capture it.
        final Globals globals = (Globals) getActivity().getApplication();
        // Each label is the localized resource string prefixed with one space. These strings only
        // build the rows; the click listener never reads them.
        final String _algeria = " " + getString(R.string.algeria);
        final String _angola = " " + getString(R.string.angola);
        final String _cameroon = " " + getString(R.string.cameroon);
        final String _egypt = " " + getString(R.string.egypt);
        final String _liberia = " " + getString(R.string.liberia);
        final String _nigeria = " " + getString(R.string.nigeria);
        final String _senegal = " " + getString(R.string.senegal);
        final String _southAfrica = " " + getString(R.string.SouthAfrica);
        final String _gabon = " " + getString(R.string.gabon);
        final String _guinea = " " + getString(R.string.guinea);
        final String _benin = " " + getString(R.string.Benin);
        final String _cnaryIslands = " " + getString(R.string.CanaryIslands);
        final String _vapeVerde = " " + getString(R.string.CapeVerde);
        final String _ceuta = " " + getString(R.string.Ceuta);
        final String _comoros = " " + getString(R.string.Comoros);
        final String _democraticRepubliccongo = " " + getString(R.string.DemocraticRepublicCongo);
        final String _republiccongo = " " + getString(R.string.RepublicCongo);
        final String _equatorialGuinea = " " + getString(R.string.EquatorialGuinea);
        final String _gambia = " " + getString(R.string.Gambia);
        final String _guineaBissau = " " + getString(R.string.GuineaBissau);
        final String _ivoryCoast = " " + getString(R.string.IvoryCoast);
        final String _kenya = " " + getString(R.string.Kenya);
        final String _libya = " " + getString(R.string.Libya);
        final String _madeira = " " + getString(R.string.Madeira);
        final String _mauritania = " " + getString(R.string.Mauritania);
        final String _mauritius = " " + getString(R.string.Mauritius);
        final String _mayotte = " " + getString(R.string.Mayotte);
        final String _melilla = " " + getString(R.string.Melilla);
        final String _morocco = " " + getString(R.string.Morocco);
        final String _mozambique = " " + getString(R.string.Mozambique);
        final String _reunion = " " + getString(R.string.Reunion);
        final String _saintHelena = " " + getString(R.string.SaintHelena);
        final String _saoTomeAndPrincipe = " " + getString(R.string.SaoTomeandPrincipe);
        final String _seychelles = " " + getString(R.string.Seychelles);
        final String _sierraLeone = " " + getString(R.string.SierraLeone);
        final String _somalia = " " + getString(R.string.Somalia);
        final String _somaliland = " " + getString(R.string.Somaliland);
        final String _tanzania = " " + getString(R.string.Tanzania);
        final String _togo = " " + getString(R.string.Togo);
        final String _tunisia = " " + getString(R.string.Tunisia);
        final String _madagascar = " " + getString(R.string.Madagascar);

        // The variable suffixes have gaps and do not give the list order; only the sequence of add
        // calls below does. Each Vandong pairs a drawable id with one label.
        Vandong v00 = new Vandong(R.drawable.algeria_flag, _algeria);
        Vandong v01 = new Vandong(R.drawable.angola_flag, _angola);
        Vandong v02 = new Vandong(R.drawable.benin_flag, _benin);
        Vandong v03 = new Vandong(R.drawable.cameroon_flag, _cameroon);
        Vandong v07 = new Vandong(R.drawable.canaryislands_flag, _cnaryIslands);
        Vandong v08 = new Vandong(R.drawable.capeverde_flag, _vapeVerde);
        Vandong v09 = new Vandong(R.drawable.ceuta_flag, _ceuta);
        Vandong v010 = new Vandong(R.drawable.comoros_flag, _comoros);
        Vandong v011 = new Vandong(R.drawable.democraticrepubliccongo_flag, _democraticRepubliccongo);
        Vandong v012 = new Vandong(R.drawable.republiccongo_flag, _republiccongo);
        Vandong v013 = new Vandong(R.drawable.egypt_flag, _egypt);
        Vandong v014 = new Vandong(R.drawable.equatorialguinea_flag, _equatorialGuinea);
        Vandong v015 = new Vandong(R.drawable.gabont_flag, _gabon);
        Vandong v016 = new Vandong(R.drawable.gambia_flag, _gambia);
        Vandong v017 = new Vandong(R.drawable.guinea_flag, _guinea);
        Vandong v018 = new Vandong(R.drawable.guineabissau_flag, _guineaBissau);
        Vandong v019 = new Vandong(R.drawable.ivorycoast_flag, _ivoryCoast);
        Vandong v020 = new Vandong(R.drawable.kenya_flag, _kenya);
        Vandong v021 = new Vandong(R.drawable.liberia_flag, _liberia);
        Vandong v022 = new Vandong(R.drawable.libya_flag, _libya);
        Vandong v029 = new Vandong(R.drawable.madagascar_flag, _madagascar);
        Vandong v023 = new Vandong(R.drawable.madeira_flag, _madeira);
        Vandong v024 = new Vandong(R.drawable.mauritania_flag, _mauritania);
        Vandong v025 = new Vandong(R.drawable.mauritius_flag, _mauritius);
        // Mayotte and, further down, Reunion both use france_flag rather than a drawable of their
        // own.
        Vandong v026 = new Vandong(R.drawable.france_flag, _mayotte);
        Vandong v027 = new Vandong(R.drawable.melilla_flag, _melilla);
        Vandong v028 = new Vandong(R.drawable.morocco_flag, _morocco);
        Vandong v030 = new Vandong(R.drawable.mozambique_flag, _mozambique);
        Vandong v031 = new Vandong(R.drawable.nigeria_flag, _nigeria);
        Vandong v032 = new Vandong(R.drawable.france_flag, _reunion);
        Vandong v033 = new Vandong(R.drawable.sainthelena_flag, _saintHelena);
        Vandong v034 = new Vandong(R.drawable.senegal_flag, _senegal);
        Vandong v035 = new Vandong(R.drawable.saotome_flag, _saoTomeAndPrincipe);
        Vandong v036 = new Vandong(R.drawable.seychelles_flag, _seychelles);
        Vandong v037 = new Vandong(R.drawable.sierraleone_flag, _sierraLeone);
        Vandong v038 = new Vandong(R.drawable.somalia_flag, _somalia);
        Vandong v039 = new Vandong(R.drawable.somaliland_flag, _somaliland);
        Vandong v040 = new Vandong(R.drawable.southafrica_flag, _southAfrica);
        Vandong v041 = new Vandong(R.drawable.tanzania_flag, _tanzania);
        Vandong v046 = new Vandong(R.drawable.togo_flag, _togo);
        Vandong v047 = new Vandong(R.drawable.tunisia_flag, _tunisia);

        // Insertion order fixes row positions: v00 (Algeria) is position 0 and v01 (Angola) is
        // position 1, the only two positions the click listener sends to lighthouse_map. 41 rows
        // are added in total.
        arrayVandong.add(v00);
        arrayVandong.add(v01);
        arrayVandong.add(v02);
        arrayVandong.add(v03);
        arrayVandong.add(v07);
        arrayVandong.add(v08);
        arrayVandong.add(v09);
        arrayVandong.add(v010);
        arrayVandong.add(v011);
        arrayVandong.add(v012);
        arrayVandong.add(v013);
        arrayVandong.add(v014);
        arrayVandong.add(v015);
        arrayVandong.add(v016);
        arrayVandong.add(v017);
        arrayVandong.add(v018);
        arrayVandong.add(v019);
        arrayVandong.add(v020);
        arrayVandong.add(v021);
        arrayVandong.add(v022);
        // Madagascar is added after Libya, so it sits at position 20, between Libya and Madeira,
        // even though its variable number is higher than Madeira's.
        arrayVandong.add(v029);
        arrayVandong.add(v023);
        arrayVandong.add(v024);
        arrayVandong.add(v025);
        arrayVandong.add(v026);
        arrayVandong.add(v027);
        arrayVandong.add(v028);
        arrayVandong.add(v030);
        arrayVandong.add(v031);
        arrayVandong.add(v032);
        arrayVandong.add(v033);
        arrayVandong.add(v034);
        arrayVandong.add(v035);
        arrayVandong.add(v036);
        arrayVandong.add(v037);
        arrayVandong.add(v038);
        arrayVandong.add(v039);
        arrayVandong.add(v040);
        arrayVandong.add(v041);
        arrayVandong.add(v046);
        arrayVandong.add(v047);

        // All rows are added before the adapter is attached to the ListView.
        lvCountry.setAdapter(customAdapter);
        // The listener branches on the row position alone, not on the Vandong at that position.
        // Inserting or reordering rows at index 0 or 1 therefore changes which country each branch
        // opens.
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the Algeria row.
                if(position==0)
                {
                    // The name is a fixed English literal, while the title comes from a localized
                    // string resource. Both are stored on Globals before startActivity, so they
                    // are already set when lighthouse_map is launched.
                    globals.setCountryName("Algeria");
                    globals.setCountryTit(getString(R.string.lighthouseAlgeria_tit));
                    Intent open = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(open);
                }
                else if(position==1)
                {
                    // Same steps as position 0, using Angola's name and title.
                    globals.setCountryName("Angola");
                    globals.setCountryTit(getString(R.string.lighthouseAngola_tit));
                    Intent open = new Intent(getActivity(), lighthouse_map.class);
                    startActivity(open);
                }
                else
                {
                    // Every row from position 2 onward, 39 of the 41, starts ws without writing to
                    // Globals, so Globals keeps whatever country name and title were last set.
                    Intent open = new Intent(getActivity(), ws.class);
                    startActivity(open);
                }
            }
        });
        // The view is returned with its adapter and listener already attached, ready for the
        // fragment to display.
        return view;
    }
}
