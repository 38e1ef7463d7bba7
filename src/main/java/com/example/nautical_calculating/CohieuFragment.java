/*
 * Shows a fixed list of 36 rows labeled A-Alpha through Z-Zulu and then 0-Zero through 9-Nine,
 * each with an image and a description. onCreateView inflates the layout, builds each Cohieu from
 * a label, a drawable id and a description, and adds them in letter-then-digit order. Only then
 * does it attach a CustomAdapterCo that draws each row with row_item_co.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * All three fields are reassigned on every onCreateView call, so each new view starts with a new,
 * empty list.
 */
public class CohieuFragment extends Fragment {
    /**
     * Row data: 26 letter rows followed by 10 digit rows, 36 in all.
     */
    private ArrayList<Cohieu> arrayCohieu;
    private CustomAdapterCo customAdapter;
    private ListView lvCohieu;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate: Tạo ra layout của frg bằng file htian
        View view = inflater.inflate(R.layout.fragment_cohieu, container, false);
        // The lookup must come after inflate because the id is resolved inside this fragment's own
        // inflated layout.
        lvCohieu = (ListView) view.findViewById(R.id.lvCOHIEUa);
        arrayCohieu = new ArrayList<>();
        // The adapter receives the list while it is still empty. Rows are added after this and
        // before setAdapter.
        customAdapter = new CustomAdapterCo(getActivity(), R.layout.row_item_co, arrayCohieu);
        // Each letter row takes its description from a string resource named by the lowercase
        // letter, such as R.string.a for A-Alpha, so the text follows the device's resource
        // locale.
        Cohieu cohieu1 = new Cohieu("A-Alpha", R.drawable.alpha, getString(R.string.a));
        Cohieu cohieu2 = new Cohieu("B-Bravo", R.drawable.bravo, getString(R.string.b));
        Cohieu cohieu3 = new Cohieu("C-Charlie", R.drawable.charlie, getString(R.string.c));
        Cohieu cohieu4 = new Cohieu("D-Delta", R.drawable.delta, getString(R.string.d));
        Cohieu cohieu5 = new Cohieu("E-Echo", R.drawable.echo, getString(R.string.e));
        Cohieu cohieu6 = new Cohieu("F-Foxtrot", R.drawable.foxtrot, getString(R.string.f));
        Cohieu cohieu7 = new Cohieu("G-Golf", R.drawable.golf, getString(R.string.g));
        Cohieu cohieu8 = new Cohieu("H-Hotel", R.drawable.hotel, getString(R.string.h));
        Cohieu cohieu9 = new Cohieu("I-India", R.drawable.india, getString(R.string.i));
        Cohieu cohieu10 = new Cohieu("J-Juliet", R.drawable.juliet, getString(R.string.j));
        Cohieu cohieu11 = new Cohieu("K-Kilo", R.drawable.kilo, getString(R.string.k));
        Cohieu cohieu12 = new Cohieu("L-Lima", R.drawable.lima, getString(R.string.l));
        Cohieu cohieu13 = new Cohieu("M-Mike", R.drawable.mike, getString(R.string.m));
        Cohieu cohieu14 = new Cohieu("N-November", R.drawable.november, getString(R.string.n));
        Cohieu cohieu15 = new Cohieu("O-Oscar", R.drawable.oscar, getString(R.string.o));
        Cohieu cohieu16 = new Cohieu("P-Papa", R.drawable.papa, getString(R.string.p));
        Cohieu cohieu17 = new Cohieu("Q-Quebec", R.drawable.quebec, getString(R.string.q));
        // R-Romeo is numbered cohieu36 but is created between Q and S and added in that place
        // below, so the variable number is not its position; its list index is 17.
        Cohieu cohieu36 = new Cohieu("R-Romeo", R.drawable.romeo, getString(R.string.r));
        Cohieu cohieu18 = new Cohieu("S-Sierra", R.drawable.sierra, getString(R.string.s));
        Cohieu cohieu19 = new Cohieu("T-Tango", R.drawable.tango, getString(R.string.t));
        Cohieu cohieu20 = new Cohieu("U-Uniform", R.drawable.uniform, getString(R.string.u));
        Cohieu cohieu21 = new Cohieu("V-Victor", R.drawable.victor, getString(R.string.v));
        Cohieu cohieu22 = new Cohieu("W-Whiskey", R.drawable.whiskey, getString(R.string.w));
        Cohieu cohieu23 = new Cohieu("X-Xray", R.drawable.xray, getString(R.string.x));
        Cohieu cohieu24 = new Cohieu("Y-Yankee", R.drawable.yankee, getString(R.string.y));
        Cohieu cohieu25 = new Cohieu("Z-Zulu", R.drawable.zulu, getString(R.string.z));
        // Digit rows 0 to 9 carry an empty description instead of a string resource, so only their
        // label and image have content.
        Cohieu cohieu26 = new Cohieu("0-Zero", R.drawable.zero, "");
        Cohieu cohieu27 = new Cohieu("1-One", R.drawable.one, "");
        Cohieu cohieu28 = new Cohieu("2-Two", R.drawable.two, "");
        Cohieu cohieu29 = new Cohieu("3-Three", R.drawable.three, "");
        Cohieu cohieu30 = new Cohieu("4-Four", R.drawable.four, "");
        Cohieu cohieu31 = new Cohieu("5-Five", R.drawable.five, "");
        Cohieu cohieu32 = new Cohieu("6-Six", R.drawable.six, "");
        Cohieu cohieu33 = new Cohieu("7-Seven", R.drawable.seven, "");
        Cohieu cohieu34 = new Cohieu("8-Eight", R.drawable.eight, "");
        Cohieu cohieu35 = new Cohieu("9-Nine", R.drawable.nine, "");
        // Add order is display order. arrayCohieu index i holds cohieuN with N = i + 1 up to Q,
        // then R (cohieu36), then N = i; for example, index 26 is "0-Zero".
        arrayCohieu.add(cohieu1);
        arrayCohieu.add(cohieu2);
        arrayCohieu.add(cohieu3);
        arrayCohieu.add(cohieu4);
        arrayCohieu.add(cohieu5);
        arrayCohieu.add(cohieu6);
        arrayCohieu.add(cohieu7);
        arrayCohieu.add(cohieu8);
        arrayCohieu.add(cohieu9);
        arrayCohieu.add(cohieu10);
        arrayCohieu.add(cohieu11);
        arrayCohieu.add(cohieu12);
        arrayCohieu.add(cohieu13);
        arrayCohieu.add(cohieu14);
        arrayCohieu.add(cohieu15);
        arrayCohieu.add(cohieu16);
        arrayCohieu.add(cohieu17);
        arrayCohieu.add(cohieu36);
        arrayCohieu.add(cohieu18);
        arrayCohieu.add(cohieu19);
        arrayCohieu.add(cohieu20);
        arrayCohieu.add(cohieu21);
        arrayCohieu.add(cohieu22);
        arrayCohieu.add(cohieu23);
        arrayCohieu.add(cohieu24);
        arrayCohieu.add(cohieu25);
        arrayCohieu.add(cohieu26);
        arrayCohieu.add(cohieu27);
        arrayCohieu.add(cohieu28);
        arrayCohieu.add(cohieu29);
        arrayCohieu.add(cohieu30);
        arrayCohieu.add(cohieu31);
        arrayCohieu.add(cohieu32);
        arrayCohieu.add(cohieu33);
        arrayCohieu.add(cohieu34);
        arrayCohieu.add(cohieu35);
        // The adapter is attached only after all 36 entries are added. No click listener is set,
        // so the rows are display-only.
        lvCohieu.setAdapter(customAdapter);

        // The view is returned with its ListView already bound to the 36 rows.
        return view;
    }
}
