/*
 * Shows a fixed screen: onCreate inflates activity_colregs_lights_26, enables the up arrow and
 * sets the COLREG_Dieu26_tit title. attachBaseContext first routes the context through
 * LocaleHelper.onAttach, so that title string is read through the returned context.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class colregs_lights_26 extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colregs_lights_26);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu26_tit));
    }

    /**
     * The up arrow behaves like back; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
