/*
 * Shows a static screen with a fixed action bar title and a text view whose links can be tapped.
 * Setting LinkMovementMethod on textLink2 is what makes link spans in its text respond to touches;
 * without it they display but do nothing. Up navigation acts as back.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ws extends AppCompatActivity {
    TextView textViewLink2;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws);
        getSupportActionBar().setTitle("Nautical Calculators");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        textViewLink2 = (TextView) findViewById(R.id.textLink2);
        textViewLink2.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
