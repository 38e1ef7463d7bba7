/*
 * Almanac screen: an activity whose four tabs, titled from string resources, page through star,
 * sun, twilight and Aries fragments in a ViewPager2. The inner adapter reads the activity's titles
 * array for its count, so titles must be filled before the adapter is attached, as onCreate does.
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

public class almanac extends AppCompatActivity {
    String[] titles;
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter3 viewPaperFragmentAdapter;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper before anything else uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanac);
        //gọi tittle
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV10));
        //xuất hiên nút trở về
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titles = new String[]{getString( R.string.lblTieudeDV10_1), getString( R.string.lblTieudeDV10_2)
                ,getString( R.string.lblTieudeDV10_3),getString( R.string.lblTieudeDV10_4)};
        tabLayout = findViewById(R.id.tab_layout2);
        viewPager2 = findViewById(R.id.viewPaper2);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter3(almanac.this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);
        // The mediator labels each tab with the title at the same index as the page.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
    }
    // ham xuat hien nut tro ve
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
    public class ViewPaperFragmentAdapter3 extends FragmentStateAdapter {
        public ViewPaperFragmentAdapter3(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new StarsFragment();
                case 1:
                    return new SunFragment();
                case 2:
                    return new TwilightFragment();
                case 3:
                    return new AriesFragment();
            }
            return null;
        }
        @Override
        public int getItemCount() {
            // Tied to the titles array, so adding a tab needs both a title and a case above.
            return titles.length;
        }
    }
}
