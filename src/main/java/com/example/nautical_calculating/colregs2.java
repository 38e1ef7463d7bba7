/*
 * Shows four COLREG tabs in a ViewPager2, holding ContentColregsFragment, LightsColregsFragment,
 * ShapesColregsFragment and SoundsColregsFragment in that order, each labelled from a string
 * resource. The inner adapter creates each fragment by position and takes its page count from
 * titles. So titles must be filled before the adapter is attached, and its order must match the
 * switch in createFragment. TabLayoutMediator links the tab strip to the pager and names each tab
 * from the same array.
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

public class colregs2 extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter4 viewPaperFragmentAdapter;
    String[] titles;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colregs2);
        getSupportActionBar().setTitle(getString(R.string.COLREG_TIT));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Entry i labels the tab whose fragment createFragment returns for position i.
        titles = new String[]{getString(R.string.COLREG_Dieuluat), getString(R.string.COLREG_Den), getString(R.string.COLREG_Dauhieu), getString(R.string.COLREG_AMTHANH_Tit)};

        tabLayout= findViewById(R.id.tab_layout3);
        viewPager2 = findViewById(R.id.viewPaper3);

        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter4(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);
        // attach() fills the tab strip from the adapter, calling the lambda once for each position
        // below getItemCount.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tab.setText(titles[position]);
        }).attach();
    }



    /**
     * Declared as an inner class, not static, so getItemCount can read the activity's titles
     * array.
     */
    public class ViewPaperFragmentAdapter4 extends FragmentStateAdapter {
        public ViewPaperFragmentAdapter4(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }



        @NonNull
        @Override
        public Fragment createFragment(int pos) {
            switch (pos) {
                case 3:
                    return new SoundsColregsFragment();
                case 2:
                    return new ShapesColregsFragment();
                case 1:
                    return new LightsColregsFragment();
                case 0:
                    return new ContentColregsFragment();
            }
            // Reached only for positions outside 0 to 3, which a page count of 4 never asks for.
            return null;

        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    /**
     * The up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
