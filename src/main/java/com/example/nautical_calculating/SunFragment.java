/*
 * Displays values that were computed elsewhere and are held in the Globals application object. It
 * shows a time-format label, the date string and the coordinates, and lists six labelled angle
 * values through CustomAdapterSAM. Nothing is recalculated here; the screen reflects whatever
 * Globals holds when the view is created.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SunFragment extends Fragment {
    TextView tvTimeFormat_sun,  tvDateQS2, tvToado2;
    private ListView lvMT;
    private CustomAdapterSAM adapter;
    private int time_format;
    private ArrayList<sam> angleEntries;
    Tv tv = new Tv();
    TinhToan tinh = new TinhToan();

    public SunFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_sun2, container, false);



        // The cast requires the app's Application object to be a Globals; otherwise a
        // ClassCastException is thrown.
        Globals globals = ((Globals)getActivity().getApplication());
        tvTimeFormat_sun = v.findViewById(R.id.textViewMT_TimeFormat_new);
        tvDateQS2 = v.findViewById(R.id.textViewMT_Date_new);
        tvToado2 = v.findViewById(R.id.textViewMT_Coordinates_new);
        lvMT = (ListView) v.findViewById(R.id.lvMTa_new);

        // The time format is stored as text, so parseInt throws NumberFormatException for
        // non-integer or null values. A value of 0 picks one label, and any other integer picks
        // the other.
        time_format = Integer.parseInt(globals.getTime_format());
        if (time_format == 0) {
            tvTimeFormat_sun.setText(getString(R.string.THIENVAN_GIOMUIb));
        } else {
            tvTimeFormat_sun.setText(getString(R.string.THIENVAN_GIOMUIc));
        }
        tvDateQS2.setText(globals.getNgaygioQS());
        tvToado2.setText(globals.getStrToado());

        //ListView
        angleEntries = new ArrayList<>();
        adapter = new CustomAdapterSAM(getActivity(),R.layout.row_item_sunmoon, angleEntries);
        // Each sam pairs a string-resource label with a value read from Globals, and the order of
        // the add calls below sets the row order.
        sam angleEntry1 = new sam(getString(R.string.THIENVAN_XICHVI),globals.getXv());
        sam angleEntry2= new sam(getString(R.string.THIENVAN_GOCGIO),globals.getGg() );
        sam angleEntry3 = new sam(getString(R.string.THIENVAN_XICHKINHa), globals.getXkn());
        sam angleEntry4= new sam(getString(R.string.THIENVAN_GOCGIOtg),globals.getGgtg());
        sam angleEntry5 = new sam(getString(R.string.lbltvPHUONGVIa),globals.getPv());
        sam angleEntry6= new sam(getString(R.string.lbltvDOCAOa), globals.getDc());
        angleEntries.add(angleEntry1);angleEntries.add(angleEntry2);angleEntries.add(angleEntry3);angleEntries.add(angleEntry4); angleEntries.add(angleEntry5);angleEntries.add(angleEntry6);
        lvMT.setAdapter(adapter);

        return v;
    }
}
