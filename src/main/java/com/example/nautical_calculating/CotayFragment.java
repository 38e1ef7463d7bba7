/*
 * Builds a list of 30 semaphore signals, each a label paired with a picture. onCreateView inflates
 * the layout, fills arrayNutbuoc with Nut_buoc entries, and sets a CustomAdapterNut over that list
 * on the ListView. This fragment sets no click listener, so the rows are only shown. The first
 * four rows are the special signals, followed by A to Z in alphabetical order.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class CotayFragment extends Fragment {
    private ListView lvCotay;
    private ArrayList<Nut_buoc> arrayNutbuoc;
    private CustomAdapterNut customAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the returned view is added to container by the fragment
        // framework.
        View view = inflater.inflate(R.layout.fragment_cotay, container, false);
        lvCotay = (ListView) view.findViewById(R.id.lvCOTAYa);
        //listviews
        //Adding List into ArrayList
        arrayNutbuoc = new ArrayList<>();
        // arrayNutbuoc is still empty at this point; the entries below are all added to it before
        // setAdapter runs.
        customAdapter = new CustomAdapterNut(this.getActivity(), R.layout.row_item_nut, arrayNutbuoc);

        Nut_buoc nut1, nut2,nut3,nut4,nut5,nut6,nut7,nut8,nut9,nut10, nut11,nut12,nut13,nut14,nut15,nut16,nut17,nut18, nut19,nut20,nut21,nut22,nut23,nut24,nut25,nut26, nut27,nut28,nut29,nut30;
        // Each entry passes the label first, then the drawable, then an empty string as the third
        // argument. The labels for these four rows and for C and N come from string resources; the
        // others are literal text.
        nut1 = new Nut_buoc(getString(R.string.Cotay_huybo),  R.drawable.semaphore_cancel,"");
        nut2 = new Nut_buoc(getString(R.string.Cotay_so),  R.drawable.semaphore_numeric,"");
        nut3 = new Nut_buoc(getString(R.string.Cotay_Nghi),  R.drawable.rest_space,"");
        nut4 = new Nut_buoc(getString(R.string.Cotay_Sai),  R.drawable.semaphore_error,"");
        // A through J carry a digit after the slash, A/1 up to J/0, because these ten semaphore
        // signals also stand for the numerals. K onward are plain letters.
        nut5 = new Nut_buoc("A/1",  R.drawable.semaphore_alpha,"");
        nut6 = new Nut_buoc("B/2",  R.drawable.semaphore_bravo,"");
        nut7 = new Nut_buoc(getString(R.string.Cotay_C),  R.drawable.semaphore_charlie,"");
        nut8 = new Nut_buoc("D/4",  R.drawable.semaphore_delta,"");
        nut9 = new Nut_buoc("E/5",  R.drawable.semaphore_echo,"");
        nut10 = new Nut_buoc("F/6",  R.drawable.semaphore_foxtrot,"");
        nut11 = new Nut_buoc("G/7",  R.drawable.semaphore_golf,"");
        nut12 = new Nut_buoc("H/8",  R.drawable.semaphore_hotel,"");
        nut13 = new Nut_buoc("I/9",  R.drawable.semaphore_india,"");
        nut14 = new Nut_buoc("J/0",  R.drawable.semaphore_juliet,"");
        nut15 = new Nut_buoc("K",  R.drawable.semaphore_kilo,"");
        nut16 = new Nut_buoc("L",  R.drawable.semaphore_lima,"");
        nut17 = new Nut_buoc("M",  R.drawable.semaphore_mike,"");
        nut18 = new Nut_buoc(getString(R.string.Cotay_N),  R.drawable.semaphore_november,"");
        nut19 = new Nut_buoc("O",  R.drawable.semaphore_oscar,"");
        nut20 = new Nut_buoc("P",  R.drawable.semaphore_papa,"");
        nut21 = new Nut_buoc("Q",  R.drawable.semaphore_quebec,"");
        nut22 = new Nut_buoc("R",  R.drawable.semaphore_romeo,"");
        nut23 = new Nut_buoc("S",  R.drawable.semaphore_sierra,"");
        nut24 = new Nut_buoc("T",  R.drawable.semaphore_tango,"");
        nut25 = new Nut_buoc("U",  R.drawable.semaphore_uniform,"");
        nut26 = new Nut_buoc("V",  R.drawable.semaphore_victor,"");
        nut27 = new Nut_buoc("W",  R.drawable.semaphore_whiskey,"");
        nut28 = new Nut_buoc("X",  R.drawable.semaphore_xray,"");
        nut29 = new Nut_buoc("Y",  R.drawable.semaphore_yankee,"");
        nut30 = new Nut_buoc("Z",  R.drawable.semaphore_zulu,"");
        //Hình+ Tên

        arrayNutbuoc.add(nut1);
        // Add order sets list order: the four special signals occupy positions 0 to 3, and A
        // starts at position 4.
        arrayNutbuoc.add(nut2);
        arrayNutbuoc.add(nut3);
        arrayNutbuoc.add(nut4);
        arrayNutbuoc.add(nut5);
        arrayNutbuoc.add(nut6);
        arrayNutbuoc.add(nut7);
        arrayNutbuoc.add(nut8);
        arrayNutbuoc.add(nut9);
        arrayNutbuoc.add(nut10);
        arrayNutbuoc.add(nut11);
        arrayNutbuoc.add(nut12);
        arrayNutbuoc.add(nut13);
        arrayNutbuoc.add(nut14);
        arrayNutbuoc.add(nut15);
        arrayNutbuoc.add(nut16);
        arrayNutbuoc.add(nut17);
        arrayNutbuoc.add(nut18);
        arrayNutbuoc.add(nut19);
        arrayNutbuoc.add(nut20);
        arrayNutbuoc.add(nut21);
        arrayNutbuoc.add(nut22);
        arrayNutbuoc.add(nut23);
        arrayNutbuoc.add(nut24);
        arrayNutbuoc.add(nut25);
        arrayNutbuoc.add(nut26);
        arrayNutbuoc.add(nut27);
        arrayNutbuoc.add(nut28);
        arrayNutbuoc.add(nut29);
        arrayNutbuoc.add(nut30);
        // Setting the adapter after all 30 adds means the list is complete when the ListView first
        // reads it.
        lvCotay.setAdapter(customAdapter);


        return view;
    }
}
