/*
 * Shows a fixed screen under the COLREG_Dieu23_tit title. onCreate inflates its layout, enables
 * the up arrow, sets that title, loads the demkhi_top drawable into imageDemkhi and starts it as a
 * frame animation. The up arrow then behaves like back.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class colregs_lights_23 extends AppCompatActivity {
    ImageView imageDemkhi;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colregs_lights_23);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu23_tit));
        imageDemkhi = findViewById(R.id.imageDemkhi);

        // The cast below needs demkhi_top to be an animation drawable, or it throws
        // ClassCastException. The animation is started in onCreate, right after the drawable is
        // set.
        Drawable drawable1 = getResources().getDrawable(R.drawable.demkhi_top);
        imageDemkhi.setImageDrawable(drawable1);
        ((AnimationDrawable) imageDemkhi.getDrawable()).start();


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
