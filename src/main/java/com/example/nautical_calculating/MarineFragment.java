/*
 * Builds a second list screen of twenty-one rows that launches a different activity for each row
 * tapped, following the same pattern as the other list fragment. onCreateView inflates the layout,
 * creates Vandong rows that all share one drawable and take their titles from string resources,
 * adds them to an ArrayList, hands that list to a CustomAdapter and sets a click listener on the
 * ListView. The listener switches on the tapped position to choose the activity class. The order
 * of the add calls and the case numbers must therefore move together when rows are inserted,
 * removed or reordered.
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

public class MarineFragment extends Fragment {
    /**
     * ListView from the inflated layout that shows the rows and reports taps.
     */
    private ListView lvDV;
    /**
     * Rows in display order; index n here is the position that selects case n in the click switch.
     */
    private ArrayList<Vandong> arrayDiavan;
    private CustomAdapter customAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment system attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_marine, container, false);
        lvDV = view.findViewById(R.id.lvDiavan);
        arrayDiavan = new ArrayList<>();
        // Created with the empty list; every row is added before setAdapter is called further
        // down.
        customAdapter = new CustomAdapter(getActivity(), R.layout.row_item_vandong, arrayDiavan);

        // Variable names and title resources do not line up: dv6 shows lblTieudeDV5, and TV9 shows
        // NavigationalPoints. Only the add order below decides each row's position and target
        // screen.
        Vandong dv3a = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV3a));
        Vandong dv4  = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV4));
        Vandong dv5  = new Vandong(R.drawable.dv, getString(R.string.RoutePlan));
        Vandong TV9 = new Vandong(R.drawable.dv, getString(R.string.NavigationalPoints));
        Vandong dv6  = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV5));
        Vandong dv7  = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV6));
        Vandong dv8  = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV10));
        Vandong dv9 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeTV18a));
        Vandong dv10 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeTV22));
        Vandong dv11 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeTV23));
        Vandong dv12 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV11));
        Vandong dv13 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV12a));
        Vandong dv14 = new Vandong(R.drawable.dv, getString(R.string.Tinh_gioT_gioCG));
        Vandong dv15 =  new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV1));
        Vandong dv16 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV1_1));
        Vandong dv17 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV2));
        Vandong dv18 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV15));
        Vandong dv19 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV16));
        Vandong dv20 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV7));
        Vandong dv30 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV14a));
        Vandong dv31 = new Vandong(R.drawable.dv, getString(R.string.lblTieudeDV14b));

        // Twenty-one adds give positions 0 to 20. For example, TV9 is added fourth, lands at
        // position 3 and opens NavigationalPoints in case 3, while dv5 at position 2 opens
        // RoutePlan.
        arrayDiavan.add(dv3a);
        arrayDiavan.add(dv4);
        arrayDiavan.add(dv5);
        arrayDiavan.add(TV9);
        arrayDiavan.add(dv6);
        arrayDiavan.add(dv7);
        arrayDiavan.add(dv8);
        arrayDiavan.add(dv9);
        arrayDiavan.add(dv10);
        arrayDiavan.add(dv11);
        arrayDiavan.add(dv12);
        arrayDiavan.add(dv13);
        arrayDiavan.add(dv14);
        arrayDiavan.add(dv15);
        arrayDiavan.add(dv16);
        arrayDiavan.add(dv17);
        arrayDiavan.add(dv18);
        arrayDiavan.add(dv19);
        arrayDiavan.add(dv20);
        arrayDiavan.add(dv30);
        arrayDiavan.add(dv31);

        // The adapter is set only after all rows are in the list.
        lvDV.setAdapter(customAdapter);
        lvDV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the zero-based row position and the id l is ignored. The cases cover 0 to
                // 20 with no default, so a position outside that range starts nothing.
                switch (i) {
                    case 0: {
                        // Each case builds an explicit Intent to one activity class, with no
                        // extras, and starts it from the host activity.
                        Intent intent1 = new Intent(getActivity(), plane_sailing_plus.class);
                        startActivity(intent1);
                        break;}
                    case 1: {
                        Intent intent1 = new Intent(getActivity(), traverse_sailing_plus.class);
                        startActivity(intent1);
                        break;}
                    case 2: {
                        Intent intent1 = new Intent(getActivity(), RoutePlan.class);
                        startActivity(intent1);
                        break;}
                    case 3: {
                        Intent intent1 = new Intent(getActivity(), NavigationalPoints.class);
                        startActivity(intent1);
                        break;}
                    case 4: {
                        Intent intent = new Intent(getActivity(), btt.class);
                        startActivity(intent);
                        break;}
                    case 5: {
                        Intent intent = new Intent(getActivity(), btn.class);
                        startActivity(intent);
                        break;}
                    case 6: {
                        // Position 6 is dv8, whose title comes from lblTieudeDV10; it opens
                        // nautical_almanac.
                        Intent intent0 = new Intent(getActivity(), nautical_almanac.class);
                        startActivity(intent0);
                        break;}
                    case 7: {
                        Intent intent = new Intent(getActivity(), celes_lop.class);
                        startActivity(intent);
                        break;}
                    case 8: {
                        Intent intent0 = new Intent(getActivity(), hieudocao.class);
                        startActivity(intent0);
                        break;}
                    case 9: {
                        Intent intent = new Intent(getActivity(), hieudocao3.class);
                        startActivity(intent);
                        break;}
                    case 10: {
                        Intent intent0 = new Intent(getActivity(), nds.class);
                        startActivity(intent0);
                        break;}
                    case 11: {
                        Intent intent = new Intent(getActivity(), celes_cor.class);
                        startActivity(intent);
                        break;}
                    case 12: {
                        Intent intent0 = new Intent(getActivity(), wind.class);
                        startActivity(intent0);
                        break;}
                    case 13: {
                        // Position 13 is dv15 (title lblTieudeDV1), which opens TinhHuongKC.
                        Intent intent0 = new Intent(getActivity(), TinhHuongKC.class);
                        startActivity(intent0);
                        break;}
                    case 14: {
                        Intent intent0 = new Intent(getActivity(), cungvonglon.class);
                        startActivity(intent0);
                        break;}
                    case 15: {
                        Intent intent0 = new Intent(getActivity(), vddd.class);
                        startActivity(intent0);
                        break;}
                    case 16: {
                        Intent intent1 = new Intent(getActivity(), offline_gps2.class);
                        startActivity(intent1);
                        break;}
                    case 17: {
                        Intent intent1 = new Intent(getActivity(), luonvong.class);
                        startActivity(intent1);
                        break;}
                    case 18: {
                        Intent intent0 = new Intent(getActivity(), hcds.class);
                        startActivity(intent0);
                        break;}
                    case 19: {
                        Intent intent0 = new Intent(getActivity(), ppx.class);
                        startActivity(intent0);
                        break;}
                    // Final case, paired with dv31, the last row added; a new row needs both an
                    // add above and a case here at the same position.
                    case 20: {
                        Intent intent = new Intent(getActivity(), tinh_saiso.class);
                        startActivity(intent);
                        break;}
                }
            }
        });
        // The returned view is the fragment's UI; the fields keep references to the list, its data
        // and the adapter.
        return view;
    }
}
