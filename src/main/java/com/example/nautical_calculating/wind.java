/*
 * Shows two tabs, one for each wind calculation, built on ViewPager2 and labelled through
 * TabLayoutMediator. The titles array drives both: getItemCount returns its length and the
 * mediator names tab n after titles[n]. createFragment maps position 0 to WindTrueFragment and
 * position 1 to WindAppFragment, so adding a tab means extending titles and the switch together.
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

public class wind extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    String[] titles;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wind);
        getSupportActionBar().setTitle(getString(R.string.Tinh_gioT_gioCG));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Filled in onCreate before the adapter and the mediator read it, so getItemCount returns
        // 2.
        titles = new String[]{getString(R.string.Tinh_gioTHUC),getString(R.string.Tinh_gioCG)};
        tabLayout = findViewById(R.id.tab_layout6);
        viewPager2 = findViewById(R.id.viewPaper6);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(wind.this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();

    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    /**
     * An inner class, so it reads titles from the enclosing activity; titles must be set before
     * the pager asks for its item count.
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
                    return new WindTrueFragment();
                case 1:
                    return new WindAppFragment();
            }
            // Reached only for positions beyond the two cases; with two titles the pager never
            // asks for one.
            return null;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
