/*
 * Tabbed start screen that pages between three fragments in a ViewPager2. The titles array
 * supplies both the tab labels and the page count. An optional int extra "tab" picks the page
 * shown first.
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

public class open_app extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter2 viewPaperFragmentAdapter;
    String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_app);
        getSupportActionBar().setTitle("Nautical Calculator Preview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order here must match the cases in createFragment, because both are indexed by the
        // same position.
        titles = new String[]{getString(R.string.lblTitDV_1), getString(R.string.lblTitVDtau_1),  getString(R.string.lblLuatTracuu_1)};


        tabLayout = findViewById(R.id.tab_layout);
        viewPager2 = findViewById(R.id.viewPaper);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter2(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);
        // The start page comes from the "tab" extra, defaulting to 0; false jumps there without a
        // scroll animation.
        viewPager2.setCurrentItem(getIntent().getIntExtra("tab", 0), false);

        // The mediator labels each tab from titles by position; attach() links the tabs to the
        // pager and syncs them.
        new TabLayoutMediator(tabLayout,viewPager2,(tab, position) -> {
            tab.setText(titles[position]);

        }).attach();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public class ViewPaperFragmentAdapter2 extends FragmentStateAdapter {
        public ViewPaperFragmentAdapter2(@NonNull FragmentActivity fragment) {
            super(fragment);
        }

        @NonNull
        public Fragment createFragment(int position){
            // Positions 0, 1 and 2 give the fragments labelled by titles[0], titles[1] and
            // titles[2].
            switch (position){
                case 0:
                    return new MarineFragment();
                case 1:
                    return new ManeFragment();
                case 2:
                    return new LearnFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // The page count is tied to titles, so adding a title also needs a matching case in
            // createFragment.
            return titles.length;
        }
    }
}
