/*
 * Runs a screen with a banner ad, a button that opens open_app, and an options menu that switches
 * the language between English and Vietnamese, opens about, starts a feedback email or opens a web
 * link. A popup menu can also open open_app at a chosen tab. The locale is applied in
 * attachBaseContext through LocaleHelper, and both language-change paths finish with recreate(),
 * so views and menus are rebuilt under the new language. onCreate also asks for fine-location
 * permission when it has not yet been granted.
 */
package com.example.nautical_calculating;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    TinhToan tinh;
    ImageButton imageButton;
  private AdView mAdView;

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so setContentView, string lookups and menu inflation all use
        // the resources of the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This needs a theme with an action bar; without one getSupportActionBar() returns null
        // and this line throws.
        getSupportActionBar().setTitle("Nautical Application");
        // The completion callback is empty, and the ad request below is sent right away without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // TinhToan.ImageTayLOGIN receives the button before the click listener is attached.
        imageButton = (ImageButton) findViewById(R.id.imagebuttonLOGIN);
        tinh = new TinhToan();
        tinh.ImageTayLOGIN(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, open_app.class);
                startActivity(i);
            }
        });

        // The request is made only when the permission is missing, so later launches skip it once
        // it has been granted. Code 100 identifies this request in the permission result callback.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly, and returning true stops the default back handling
        // from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every language other than "vi" gets menu_main, and Vietnamese gets menu_main2;
        // recreate() after a language change runs this again with the new language.
        if(!"vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        else {
            getMenuInflater().inflate(R.menu.menu_main2, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
    public void showPopUp(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        if(!"vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            popup.inflate(R.menu.menu_calc);
        }
        else{
            popup.inflate(R.menu.menu_calc2);
        }
        // Each item's order is the open_app tab it opens: 0 Marine, 1 Manoeuvring, 2 Learn.
        popup.setOnMenuItemClickListener(item -> {
            // The order value is read from the popup menu resource and sent as the "tab" extra;
            // for example, an item with order 2 opens open_app with tab 2.
            startActivity(new Intent(this, open_app.class).putExtra("tab", item.getOrder()));
            return true;
        });
        popup.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.changeEnglish:

                // If English is already active, only a toast is shown. Otherwise, on SDK levels up
                // to N (24) the base context's resources are updated directly, and on later levels
                // the change goes through LocaleHelper and updateViews; for example, a device on
                // level 26 takes the updateViews path. Either way the activity is recreated.
                if(!"en".equals(getResources().getConfiguration().locale.getLanguage())){
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ) this.onChangeLanguage(new Locale("en", "US"));
                    else updateViews( "en");
                    Toast.makeText(this, "The app language converted to English successfully",Toast.LENGTH_LONG).show();
                }
                else
                Toast.makeText(this, "The app language is currently English",Toast.LENGTH_LONG).show();
                break;
            case R.id.changeVietnames:
                if(!"vi".equals(getResources().getConfiguration().locale.getLanguage())){
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ) this.onChangeLanguage(new Locale("vi", "VN"));
                    else updateViews( "vi");
                    Toast.makeText(this, "The app language converted to Vietnamese successfully",Toast.LENGTH_LONG).show();
                }
                else        Toast.makeText(this, "The app language is currently Vietnamese",Toast.LENGTH_LONG).show();
                break;
            // about, main_feedback and main_update all act the same in both menu resources, since
            // they are matched by id.
            case R.id.main_about:
                Intent i = new Intent(this,about.class);
                startActivity(i);
                break;
            case R.id.main_feedback:
                sendEmail();
                break;
            case R.id.main_update:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.naucal.plus"));
                startActivity(intent);
                break;

        }

        // Whichever case ran, the result returned is the one from the superclass.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        // The ad view is paused before super.onPause(), resumed after super.onResume() and
        // destroyed before super.onDestroy(), so it stops only while the activity is still valid.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    private void updateViews(String languageCode) {
        // LocaleHelper.setLocale takes the language code. recreate() then rebuilds the activity,
        // which runs attachBaseContext again and reinflates every view and menu under the locale
        // that call yields.
        Context context = LocaleHelper.setLocale(this, languageCode);
        Resources resources = context.getResources();


        recreate();
    }
    protected void sendEmail() {
        Log.i("Send email", "");

        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle mailto; the
        // subject and body extras are set to empty strings.
        Intent intent=new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(android.content.Intent. EXTRA_SUBJECT, "");
        intent.putExtra(android.content.Intent. EXTRA_TEXT, "");

        // If starting the chooser throws ActivityNotFoundException, a short toast is shown and the
        // activity stays open.
        try {
            startActivity(Intent.createChooser(intent, "Send email using..."));
            Log.i("Finished sending email.", "");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    "No email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }

    }
    /* change locale */
    private void onChangeLanguage(Locale locale) {
        // A new Configuration with only the locale set is applied to the base context's resources.
        // recreate() then rebuilds the activity so that the new locale shows in every view.
        DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = locale;
        getBaseContext().getResources().updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf, dm);
        recreate();
    }

}
