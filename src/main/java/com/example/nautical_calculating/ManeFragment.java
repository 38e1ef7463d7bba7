/*
 * Builds a list screen of eighteen rows and opens a different activity for each row tapped.
 * onCreateView inflates the layout, fills an ArrayList of Vandong rows, hands the list to a
 * CustomAdapter on the ListView and installs a click listener. Each row has the same drawable and
 * a title from string resources. The listener maps the tapped row position to an activity class
 * through a switch, so the order of the add calls and the case numbers must stay in step. Nothing
 * is kept between view creations except the three fields, which are reassigned each time
 * onCreateView runs.
 */
package com.example.nautical_calculating;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class ManeFragment extends Fragment {
    /**
     * ListView looked up in the inflated layout; it receives both the adapter and the click
     * listener.
     */
    private ListView lvVD;
    /**
     * Row data in display order; an item's index in this list is the position the click switch
     * receives.
     */
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter customAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; attaching here as well would give the view a parent before the
        // fragment tries to add it.
        View view = inflater.inflate(R.layout.fragment_mane, container, false);
        lvVD = view.findViewById(R.id.lvVandong);
        arrayVandong = new ArrayList<>();
        // The adapter is built with the row layout and the still-empty list; rows are added below,
        // and setAdapter runs only after that.
        customAdapter = new CustomAdapter(getActivity(), R.layout.row_item_vandong, arrayVandong);

        // Every row uses the same icon and differs only in its title. The variable names do not
        // decide where a row appears; only the add order below does.
        Vandong vd1 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD1));
        Vandong vd11b = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD11b));
        Vandong vd11 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD11));
        Vandong vd11a = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD11a));
        Vandong vd2 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD2));
        Vandong vd2a = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD2a));
        Vandong vd13 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD13));
        Vandong vd9 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD9));
        Vandong vd9a = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD9a));
        Vandong vd4 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD4));
        Vandong vd5 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD5));
        Vandong vd3a = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD3a));
        Vandong vd6 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD6));
        Vandong vd7 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD7));
        Vandong vd8 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD8));
        Vandong vd10 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD10));
        Vandong vd16 = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD16));
        Vandong vd4a = new Vandong(R.drawable.smartphonevd, getString(R.string.lblTieudeVD4a));

        // Add order fixes row positions: vd11b, added second, sits at position 1 and therefore
        // opens tinhtruoc_tmin in case 1, while vd11 at position 2 opens tinhtruoc.
        arrayVandong.add(vd1);
        arrayVandong.add(vd11b);
        arrayVandong.add(vd11);
        arrayVandong.add(vd11a);
        arrayVandong.add(vd2);
        arrayVandong.add(vd2a);
        arrayVandong.add(vd13);
        arrayVandong.add(vd9);
        arrayVandong.add(vd9a);
        arrayVandong.add(vd4);
        arrayVandong.add(vd5);
        arrayVandong.add(vd3a);
        arrayVandong.add(vd6);
        arrayVandong.add(vd7);
        arrayVandong.add(vd8);
        arrayVandong.add(vd10);
        arrayVandong.add(vd16);
        arrayVandong.add(vd4a);

        // The adapter is attached only once the list holds all eighteen rows.
        lvVD.setAdapter(customAdapter);
        lvVD.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the zero-based row position and the row id l is not used. Positions 0 to 17
                // each have a case and there is no default, so any other position does nothing.
                switch (i) {
                    case 0: {
                        // Each case builds an explicit Intent from the host activity to one
                        // activity class, with no extras, and starts it.
                        Intent intent1 = new Intent(getActivity(), target_motion.class);
                        startActivity(intent1);
                        break;
                    }
                    case 1: {
                        Intent intent1 = new Intent(getActivity(), tinhtruoc_tmin.class);
                        startActivity(intent1);
                        break;
                    }
                    case 2: {
                        Intent intent1 = new Intent(getActivity(), tinhtruoc.class);
                        startActivity(intent1);
                        break;
                    }
                    case 3: {
                        Intent intent1 = new Intent(getActivity(), tinhtruoc_t.class);
                        startActivity(intent1);
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(getActivity(), saomua_ha.class);
                        startActivity(intent);
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(getActivity(), bautroisao.class);
                        startActivity(intent);
                        break;
                    }
                    case 6: {
                        Intent intent = new Intent(getActivity(), tiepcan_v_lonhon.class);
                        startActivity(intent);
                        break;
                    }
                    case 7: {
                        Intent intent2 = new Intent(getActivity(), cml.class);
                        startActivity(intent2);
                        break;
                    }
                    case 8: {
                        Intent intent2 = new Intent(getActivity(), cm.class);
                        startActivity(intent2);
                        break;
                    }
                    // Position 9 holds vd4, which opens tsv_main; vd4a, added last, is reached
                    // through case 17 instead.
                    case 9: {
                        Intent intent = new Intent(getActivity(), tsv_main.class);
                        startActivity(intent);
                        break;
                    }
                    case 10: {
                        Intent intent = new Intent(getActivity(), tst_main.class);
                        startActivity(intent);
                        break;
                    }
                    case 11: {
                        Intent intent = new Intent(getActivity(), tsh_main.class);
                        startActivity(intent);
                        break;
                    }
                    case 12: {
                        Intent intent0 = new Intent(getActivity(), oactm.class);
                        startActivity(intent0);
                        break;
                    }
                    case 13: {
                        Intent intent = new Intent(getActivity(), oacp.class);
                        startActivity(intent);
                        break;
                    }
                    case 14: {
                        Intent intent0 = new Intent(getActivity(), oact.class);
                        startActivity(intent0);
                        break;
                    }
                    case 15: {
                        Intent intent1 = new Intent(getActivity(), tc_dmin.class);
                        startActivity(intent1);
                        break;
                    }
                    case 16: {
                        Intent intent1 = new Intent(getActivity(), daikc.class);
                        startActivity(intent1);
                        break;
                    }
                    // Last case, matching the eighteenth add (vd4a); adding a row to the list also
                    // needs a new case here at the matching position.
                    case 17: {
                        Intent intent = new Intent(getActivity(), tsv_lv.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
        // The returned view becomes the fragment's UI; the fields keep references to its list,
        // data and adapter.
        return view;
    }
}
