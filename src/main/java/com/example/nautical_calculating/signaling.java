/*
 * Hosts the three signaling tabs. onCreate builds the tab titles first, then sets an adapter whose
 * page count and pages follow that array, then links tabs to pages, so the titles array drives
 * both the tab labels and the page count.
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

/**
 * Signaling screen: flags, semaphore and Morse code in three tabs over a ViewPager2.
 */
public class signaling extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    /**
     * This must be filled before the adapter is used, because getItemCount reads its length.
     */
    String[] titles;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signaling);
        getSupportActionBar().setTitle(getString(R.string.Signaling_tit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The order must match the positions in createFragment.
        titles = new String[]{getString(R.string.Signaling_Co), getString(R.string.Signaling_Cotay), getString(R.string.Signaling_Morse)};
        tabLayout = findViewById(R.id.tab_layoutSIG);
        viewPager2 = findViewById(R.id.viewPaperSIG);
        // The adapter is built with this activity, so its fragments are tied to this activity's
        // lifecycle.
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);
        // attach needs the pager to have an adapter already, which is why this runs after
        // setAdapter. The lambda labels tab n with titles[n].
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
    }

    /**
     * An inner, non-static class, so getItemCount can read the enclosing activity's titles.
     */
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {
        public ViewPaperFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 falls to default and gives the flags page, so tab 0 is flags, 1
            // semaphore, 2 Morse. A new tab needs both a case here and a title in the array.
            switch (position) {
                case 1:
                    return new CotayFragment();
                case 2:
                    return new MorseFragment();
                default:
                    return new CohieuFragment();
            }
        }

        @Override
        public int getItemCount() {
            // With three titles the pager has three pages. The count comes from the titles array,
            // never from the switch above.
            return titles.length;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
