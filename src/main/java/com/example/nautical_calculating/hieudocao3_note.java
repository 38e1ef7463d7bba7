/*
 * Shows a static note screen from activity_hieudocao3_note, titled lblTieudeTV23, with an Up arrow
 * that leaves the screen.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class hieudocao3_note extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hieudocao3_note);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeTV23));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * The Up arrow acts like Back and returns true to mark the event handled.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
