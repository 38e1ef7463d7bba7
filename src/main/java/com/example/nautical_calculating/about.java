/*
 * Builds the About screen: it applies the app's locale before any resource is read, then fills the
 * version line from the build constants and treats the toolbar's up arrow as back.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and its version from BuildConfig.
 */
public class about extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context from LocaleHelper.onAttach replaces the base one, so every getString below
        // resolves through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setTitle(getString(R.string.menu_main_about));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView version = findViewById(R.id.textAboutVersion);
        // The version text is formatted from the build's version name and code, so it changes with
        // every release and nothing here needs editing.
        version.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes back to whichever screen opened this one; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
}
