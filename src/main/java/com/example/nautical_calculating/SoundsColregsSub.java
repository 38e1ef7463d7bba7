/*
 * Hosts two tabs over a ViewPager2, under an action bar with an up arrow. onCreate first builds
 * the titles array from string resources. It then creates the inner adapter, which reads that
 * array for its page count and makes a new fragment for each position, and TabLayoutMediator
 * labels each tab from the same array by position. LocaleHelper wraps the base context before the
 * activity is created.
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

public class SoundsColregsSub extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager2 viewPager2;
    String[] titles;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sounds_colregs_sub);
        // show back arrow button
        getSupportActionBar().setTitle(getString(R.string.COLREG_AMTHANH));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This array must be filled before the adapter and the mediator use it, because
        // getItemCount and the tab labels both index it; its length of 2 matches the two cases in
        // createFragment.
        titles = new String[]{getString(R.string.COLREG_AMTHANHc), getString(R.string.COLREG_AMTHANHd)};
        tabLayout = findViewById(R.id.tab_layout5);
        viewPager2 = findViewById(R.id.viewPaper5);

        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);

        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> tab.setText(titles[position])).attach();
    }

    /**
     * Up navigation is handled as a back press, and returning true reports it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        //close activity
        onBackPressed();
        return true;
    }

    /**
     * A non-static inner class, so getItemCount can read the activity's titles field.
     */
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {
        public  ViewPaperFragmentAdapter(FragmentActivity activity){
            super(activity);
        }
        @Override
        public Fragment createFragment(int position) {
            switch (position){
                case 0:
                    return new SoundsColregsSub34Fragment();
                case 1:
                    return new SoundsColregsSub35Fragment();
            }
            // Reached only for positions other than 0 and 1, which the count of 2 titles keeps the
            // pager from requesting.
            return null;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
