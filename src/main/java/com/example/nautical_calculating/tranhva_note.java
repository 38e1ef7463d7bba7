/*
 * Screen that shows a fixed note layout under the "Avoid Collisions" title, with an Up button that
 * acts like Back.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class tranhva_note extends AppCompatActivity {
@Override
protected void attachBaseContext(Context newBase) {
  super.attachBaseContext(LocaleHelper.onAttach(newBase));
}

@Override
protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_tranhva_note);
  getSupportActionBar().setTitle("Avoid Collisions");
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
}
  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
