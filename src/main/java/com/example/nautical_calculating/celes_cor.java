/*
 * Shows a screen with two swipeable tabs under a localized title with an up arrow: the first tab
 * hosts StarsCorFragment and the second hosts SunCorFragment. onCreate fills titles before it
 * builds the adapter. The page count and the TabLayoutMediator's tab labels both read that array
 * by position, so its length and order must match the cases in createFragment.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class celes_cor extends AppCompatActivity {
    String[] titles;
    ViewPager2 viewPager;
    TabLayout tabLayout;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it, so the
        // strings fetched in onCreate are resolved through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celes_cor);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV12a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titles = new String[]{getString(R.string.lblTieudeTV18b), getString(R.string.lblTieudeTV18c)};

        viewPager = findViewById(R.id.viewPaperTVcor);
        tabLayout = findViewById(R.id.tab_layoutTVcor);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager.setAdapter(viewPaperFragmentAdapter);
        // attach() binds tabs to pages, and the lambda labels each tab from titles at the same
        // index as its page.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(titles[position]);
        }).attach();
    }

    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {
        public ViewPaperFragmentAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new StarsCorFragment();
                case 1:
                    return new SunCorFragment();
            }
            // Reached only for positions other than 0 and 1; while titles has two entries,
            // getItemCount keeps positions to 0 and 1.
            return null;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
