/*
 * Shows a static help page. It applies the app's locale before the layout's text is read, titles
 * the toolbar and adds an up arrow that behaves like back.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help for tinh_saiso: the formulas of the mean and the errors of repeated measurements.
 */
public class saiso_note extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources resolve through the context LocaleHelper.onAttach returns, so the help text
        // follows the app's chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saiso_note);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV14b));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to whichever screen opened this help page; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }
}
