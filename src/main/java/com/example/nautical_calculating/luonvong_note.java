/*
 * Shows the turn-calculation note layout under the same title as the turn screen. LocaleHelper is
 * applied to the base context, and the up arrow acts as back.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public  class luonvong_note extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luonvong_note);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV16));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
