/*
 * Shows lighthouse lists as six swipeable pages, one per region, under a tab strip. A ViewPager2
 * gets its pages from the inner FragmentStateAdapter, which builds the fragment for each position.
 * A TabLayoutMediator labels each tab from titles. The titles array drives both: getItemCount
 * returns its length and the mediator reads titles[position], so its entries must stay in step
 * with the cases in createFragment.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class lighthouses_main extends AppCompatActivity {
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    ViewPager2 viewPager; //This is a widget that controls sliding between page views, called a ViewPager.
    String[] titles;
    TabLayout tabLayout;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lighthouses_main);
        getSupportActionBar().setTitle(getString(R.string.lighthouse));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tab labels in the same order as createFragment's cases: position 0 is the Africa page
        // and 5 the Oceania page.
        titles = new String[]{"AF.", "AS.", "EU.", "N.A.", "S.A.", "OCE."};//Array
        viewPager = (ViewPager2) findViewById(R.id.viewPaperLighthouse);
        tabLayout = (TabLayout) findViewById(R.id.tab_layoutLighthouse);


        //adapter
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager.setAdapter(viewPaperFragmentAdapter);

        // The mediator names each tab from titles[position]. attach() must come after setAdapter,
        // because attaching to a ViewPager2 that has no adapter throws.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, ((tab, position) -> {
            tab.setText(titles[position]);

        }));
        tabLayoutMediator.attach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Declared as an inner, non-static class so getItemCount can read the activity's titles field.
     */
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {

        public ViewPaperFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new Africa_LighthouseFragment();
                case 1:
                    return new Asia_LighthouseFragment();
                case 2:
                    return new eu_lighthouseFragment();
                case 3:
                    return new North_america_lighthouseFragment();
                case 4:
                    return new South_america_lighthouseFragment();
                case 5:
                    return new Oceania_LighthouseFragment();

            }
            return null;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
