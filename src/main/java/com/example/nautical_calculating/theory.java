/*
 * Shows a fixed list of ten lesson rows in lvLessons and routes taps: the first row opens viewdoc
 * with a title and description passed in a nested Bundle, and every other row opens ws. The row
 * labels come from string resources read after the base context has been wrapped by
 * LocaleHelper.onAttach, so the language of that wrapped context decides the text shown.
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

public class theory extends AppCompatActivity {

    ListView lvLessons;
    private CustomAdapter customAdapter;
    private ArrayList<Vandong> arrayVandong;
    /**
     * Public keys shared with the receiving activity: the extras hold a Bundle under BUNDLE, and
     * inside it the two strings under TITLE and DESCRIPTION, so the reader must use these same
     * constants.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory);
        getSupportActionBar().setTitle(getString(R.string.lblTheory));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        arrayVandong = new ArrayList<>();
        // The adapter wraps arrayVandong by reference; the rows are added below before setAdapter
        // runs, so they appear without a notifyDataSetChanged call.
        customAdapter = new CustomAdapter(theory.this, R.layout.row_item_vandong, arrayVandong);

        // The order of this array sets the row positions the click listener tests; lesArray is
        // used inside the anonymous listener, so it must stay effectively final.
        String[] lesArray =  {getString(R.string.lblTheory_TDD_hinhhoc),
                getString(R.string.lblTheory_TDD_giaitich),
                getString(R.string.lblTheory_XacdinhVTT),
                getString(R.string.lblTheory_Vetinh),
                getString(R.string.lblTheory_Coastal),
                getString(R.string.lblTheory_Avoidance),
                getString(R.string.lblTheory_Colregs),
                "2023 Nautical Almanac","2024 Nautical Almanac",
                getString(R.string.lblTheory_saiso)
        };
        lvLessons =findViewById(R.id.lvLessons);
        Vandong vdA =new Vandong(R.drawable.book2,lesArray[0]);
        Vandong vdB =new Vandong(R.drawable.book2,lesArray[1]);
        Vandong vdC =new Vandong(R.drawable.book2,lesArray[2]);
        Vandong vdD =new Vandong(R.drawable.book2,lesArray[3]);
        Vandong vdE =new Vandong(R.drawable.book2,lesArray[4]);
        Vandong vdF =new Vandong(R.drawable.book2,lesArray[5]);
        Vandong vdG =new Vandong(R.drawable.book2,lesArray[6]);
        Vandong vdH =new Vandong(R.drawable.book2,lesArray[7]);
        Vandong vdI =new Vandong(R.drawable.book2,lesArray[8]);
        Vandong vdJ =new Vandong(R.drawable.book2,lesArray[9]);

        arrayVandong.add(vdA);
        arrayVandong.add(vdB);
        arrayVandong.add(vdC);
        arrayVandong.add(vdD);
        arrayVandong.add(vdE);
        arrayVandong.add(vdF);
        arrayVandong.add(vdG);
        arrayVandong.add(vdH);
        arrayVandong.add(vdI);
        arrayVandong.add(vdJ);

        lvLessons.setAdapter(customAdapter);
        lvLessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long arg3) {
                //open view.
                if (pos ==0){
                    String strTen =lesArray[0];
                    byBundle("Cu T\u00e8o:",strTen);
                } else{
                    Intent inContent =new Intent(theory.this,ws.class);
                    startActivity(inContent);
                }
            }
        });
    }

    private void byBundle(String title, String description) {
        Intent intent=new Intent(this,viewdoc.class);
        Bundle bundle=new Bundle();
        bundle.putString(TITLE,title);
        bundle.putString(DESCRIPTION,description);
        intent.putExtra(BUNDLE,bundle);
        startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow enabled in onCreate behaves as the back key.
        onBackPressed();
        return true;
    }
}
