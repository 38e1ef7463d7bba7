/*
 * Activity that shows two tabs, one built from tstbearingFragment and one from tstgkFragment, in a
 * ViewPager2. TabLayoutMediator links the pager to the TabLayout and labels each tab from the
 * titles array, which also sets the page count. Up navigation acts like the back button.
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

public class tst_main extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    String[] titles;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tst_main);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD5));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // titles must be filled before the adapter is attached, since getItemCount and the tab
        // labels both read it.
        titles = new String[]{getString(R.string.lblTieudeVD_Bearing), getString(R.string.lblTieudeVD_GK)};

        tabLayout = findViewById(R.id.tab_layoutTST);
        viewPager2 = findViewById(R.id.viewPaperTST);

        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);

        // The lambda labels tab i with titles[i], so titles and createFragment positions must stay
        // in the same order.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Inner class, so getItemCount reads the activity's titles array directly.
     */
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {

        public ViewPaperFragmentAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new tstbearingFragment();
                case 1:
                    return new tstgkFragment();
            }
            // Only positions 0 and 1 are ever requested, since the count is the two titles.
            return null;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

    }
}
