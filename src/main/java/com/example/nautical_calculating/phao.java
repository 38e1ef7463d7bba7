/*
 * Buoy screen with six tabs, each labelled by an abbreviation and showing one fragment in a
 * ViewPager2. The titles array supplies the tab labels and, through getItemCount, the number of
 * pages. The adapter maps each position to a matching fragment. A TabLayoutMediator keeps the tabs
 * and the pager in step.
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

public class phao extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    String[] titles;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phao);

        getSupportActionBar().setTitle(getString(R.string._Phao));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The positions in this array must line up with the cases in createFragment: CM is 0, IDM
        // is 1, SM is 2, SWM is 3, LM is 4 and EM is 5.
        titles = new String[]{"CM","IDM","SM","SWM","LM","EM"};

        tabLayout = findViewById(R.id.tab_layout8);
        viewPager2 = findViewById(R.id.viewPaper8);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);

        // attach() is what links the tab strip to the pager; the lambda names each tab from
        // titles.
        new TabLayoutMediator(tabLayout,viewPager2,(tab, position) -> {
            tab.setText(titles[position]);
        }).attach();
    }
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter{
        public ViewPaperFragmentAdapter(@NonNull FragmentActivity fragment) {
            super(fragment);
        }

        @NonNull
        public Fragment createFragment(int position){
            // Each case returns a new fragment for the abbreviation at the same index in titles.
            switch (position){
                case 0:
                    return new PhaoCardinalFragment();
                case 1:
                    return new PhaoIsolatedFragment();
                case 2:
                    return new PhaoSpecialFragment();
                case 3:
                    return new PhaoSafeFragment();
                case 4:
                    return new PhaoLateralFragment();
                case 5:
                    return new PhaoEmergencyFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // Taken from titles, so the six labels fix the page count at six.
            return titles.length;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
}
