/*
 * Shows one star-sky picture and a caption, both chosen by the index StarsFragment stores with
 * g.setSttImage.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StarsImage extends AppCompatActivity {
    ImageView imageView_star;
    TextView tvsao;
    Tv tv = new Tv();
    String TIT="";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stars_image);
        getSupportActionBar().setTitle("Stars Sky");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageView_star=findViewById(R.id.Stars_Image);
        tvsao=findViewById(R.id.textViewChomsao);

        Globals g = (Globals) getApplication();
        tv.makeListStarsImage();
        // The same stored index selects the image and the caption, so it must be within range for
        // every list built here.
        imageView_star.setImageResource(tv.list_stars_images.get(g.getSttImage()));

        if(getResources().getConfiguration().locale.getLanguage()=="vi")
        {
            tv.tenChomsao();
            TIT=tv.list_name_chomsao.get(g.getSttImage());}
        else {
            tv.tenChomsao_ENG();
            TIT=tv.list_name_chomsao_ENG.get(g.getSttImage());
        }
        tvsao.setText(TIT);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar Up button behaves like Back; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
