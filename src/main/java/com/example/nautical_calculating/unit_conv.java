/*
 * Shows a list of conversion categories and, when a row is tapped, opens unit_conv_intent with
 * that row's position. onCreate fills an ArrayList of Vandong rows, hands it to CustomAdapter and
 * binds that adapter to the ListView. The click listener then packs the tapped index into a
 * Bundle, stored under the BUNDLE key of the Intent. The receiving screen gets only the index, so
 * the order in which rows are added is what tells it which category was chosen.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class unit_conv extends AppCompatActivity {

    /**
     * Keys for the inner Bundle; the receiver must read these same strings, and the whole Bundle
     * travels as one extra under BUNDLE.
     */
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";
    public static final String BUNDLE = "bundle";

    ListView lvConv;
    int dem = 0;
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter customAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.onAttach first, so the getString calls in
        // onCreate resolve against the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_conv);
        getSupportActionBar().setTitle(getString(R.string.lblTitChuyendoi));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lvConv = (ListView) findViewById(R.id.lvUnitConv);
        arrayVandong = new ArrayList<>();
        customAdapter = new CustomAdapter(unit_conv.this, R.layout.row_item_vandong, arrayVandong);

        Vandong vandong0 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_dientich));
        Vandong vandong1 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_thienvan));
        Vandong vandong2 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_haido));
        Vandong vandong3 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_quadat));
        Vandong vandong4 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_dodai));
        Vandong vandong5 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_khoiluong));
        Vandong vandong6 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_khituong));
        Vandong vandong7 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_apsuat));
        Vandong vandong8 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_vantoc));
        Vandong vandong9 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_thetich));
        Vandong vandong10 = new Vandong(R.drawable.conv, getString(R.string.lblTitChuyendoi_thetich_kl));



        // Insertion order fixes each row's position: vandong0 is position 0 and vandong10 is
        // position 10.
        arrayVandong.add(vandong0);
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


        // The list is already filled here, so the ListView sees all eleven rows when it first asks
        // the adapter.
        lvConv.setAdapter(customAdapter);


        lvConv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is the same fixed string for every row; only the description changes
                // with the row tapped.
                String title = "Cu Tèo";
                // The zero-based position becomes text, e.g. tapping the fifth row sends "4".
                String description = String.valueOf(position);
                Intent intent = new Intent(view.getContext(), unit_conv_intent.class);
                Bundle bundle = new Bundle();
                bundle.putString(TITLE, title);
                bundle.putString(DESCRIPTION, description);
                intent.putExtra(BUNDLE, bundle);
                startActivity(intent);
            }
        });

    }
    @Override
    public boolean onSupportNavigateUp(){
        // Up in the action bar behaves like the back button, and returning true marks it handled.
        onBackPressed();
        return true;
    }
}
