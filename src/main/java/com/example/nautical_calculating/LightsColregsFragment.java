/*
 * Shows a list of ten Vandong rows and opens an activity when a row is tapped. Each row pairs the
 * drawable den with a title resource, running from COLREG_Dieu21_tit to COLREG_Dieu30_tit in that
 * order. The list is given to a CustomAdapter that renders it with row_item_vandong, and the item
 * listener chooses the next screen by position.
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

public class LightsColregsFragment extends Fragment {
    private ListView lvColreg;
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter customAdapter;
    public static final String BUNDLE="bundle";
    public static final String TITLE="title";
    public static final String DESCRIPTION="description";
    int dem=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View light_colreg= inflater.inflate(R.layout.fragment_lights_colregs,container,false);
        lvColreg=(ListView) light_colreg.findViewById(R.id.lvLIGHTS);
        arrayVandong=new ArrayList<Vandong>();
        customAdapter=new CustomAdapter(getActivity(),R.layout.row_item_vandong,arrayVandong);


        // Every row uses the same icon; only the title string differs.
        Vandong mb1= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu21_tit));
        Vandong mb2= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu22_tit));
        Vandong mb3= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu23_tit));
        Vandong mb4= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu24_tit));
        Vandong mb5= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu25_tit));
        Vandong mb6= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu26_tit));
        Vandong mb7= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu27_tit));
        Vandong mb8= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu28_tit));
        Vandong mb9= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu29_tit));
        Vandong mb10= new Vandong(R.drawable.den,getString(R.string.COLREG_Dieu30_tit));

        // Rows are added in order 21 to 30, so the list position equals the number in the title
        // name minus 21.
        arrayVandong.add(mb1);
        arrayVandong.add(mb2);
        arrayVandong.add(mb3);
        arrayVandong.add(mb4);
        arrayVandong.add(mb5);
        arrayVandong.add(mb6);
        arrayVandong.add(mb7);
        arrayVandong.add(mb8);
        arrayVandong.add(mb9);
        arrayVandong.add(mb10);
        lvColreg.setAdapter(customAdapter);
        // The listener uses only the position; the row view supplies the context for the intent.
        lvColreg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int possition, long id) {

                // Position 0 is the COLREG_Dieu21_tit row and opens colregs_lights_dinhnghia.
                // Positions 1 to 9 all open ws; for example, tapping the third row (position 2,
                // COLREG_Dieu23_tit) opens ws.
                if(possition==0) {
                    Intent i = new Intent(view.getContext(), colregs_lights_dinhnghia.class);
                    startActivity(i);
                }
                else {
                    Intent i = new Intent(view.getContext(), ws.class);
                    startActivity(i);
                }
            }
        });

        return  light_colreg;
    }


}
