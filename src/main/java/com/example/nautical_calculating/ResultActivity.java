/*
 * Shows a title in the action bar and a text in one TextView. Both come from the TinhHuongKC
 * bundle when one is present, and from string resources otherwise; the up arrow returns as back
 * does.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen TinhHuongKC opens instead of calculating again: shows the title and description of
 * the bundle it is given (TinhHuongKC.BUNDLE), or this edition's note when there is none.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved language before any resource is read.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Bundle bundle = getIntent().getBundleExtra(TinhHuongKC.BUNDLE);
        String title = getString(R.string.lblTieudeDV1);
        String description = getString(R.string.ws_link);
        // With no bundle, both defaults stay. A bundle that lacks one key keeps the default for
        // that key only.
        if (bundle != null) {
            title = bundle.getString(TinhHuongKC.TITLE, title);
            description = bundle.getString(TinhHuongKC.DESCRIPTION, description);
        }
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvDescription = findViewById(R.id.textViewResult_description);
        tvDescription.setText(description);
        // Lets link spans in the description open when tapped; plain text is not affected.
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
