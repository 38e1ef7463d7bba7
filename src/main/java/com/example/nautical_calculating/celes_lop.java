/*
 * Hosts two tabbed pages, starlopFragment and then sunlopFragment, in a ViewPager2 under a
 * localized title and an up arrow. The titles array drives both the number of pages and each tab's
 * label, so it is filled in onCreate before the adapter and mediator are created. Its two entries
 * line up with the two cases in createFragment.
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

public class celes_lop extends AppCompatActivity {
    String[] titles;
    ViewPager2 viewPager;
    TabLayout tabLayout;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale-wrapped context from LocaleHelper.onAttach becomes this activity's base, so
        // getString in onCreate resolves through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celes_lop);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeTV18a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titles = new String[]{getString(R.string.lblTieudeTV18b), getString(R.string.lblTieudeTV18c)};

        viewPager = findViewById(R.id.viewPaperTV2);
        tabLayout = findViewById(R.id.tab_layoutTV2);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager.setAdapter(viewPaperFragmentAdapter);
        // Each tab gets the title at its page's index once attach() connects the TabLayout to the
        // pager.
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
                    return new starlopFragment();
                case 1:
                    return new sunlopFragment();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Sizing by titles.length ties the page count to the tab labels.
            return titles.length;
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Handles the action bar's up arrow like the back button and returns true to mark the
        // event consumed.
        onBackPressed();
        return true;
    }
}
