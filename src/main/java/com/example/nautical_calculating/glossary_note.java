/*
 * Hosts two swipeable pages under a tab bar. ViewPager2 gets its pages from
 * ViewPaperFragmentAdapter, and TabLayoutMediator labels each tab from titles. The titles array
 * also sets the page count, so it must stay in step with the cases in createFragment.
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

public class glossary_note extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    String[] titles;

    @Override
    protected void attachBaseContext(Context newBase) {
        // As in glossary, the base context is swapped for the one LocaleHelper.onAttach returns,
        // so resources resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glossary_note);

        // Title
        getSupportActionBar().setTitle(getString(R.string.lblTitThuatngu));
        // Back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set before the adapter is attached because getItemCount and the tab labels both read it;
        // its order is the page order.
        titles = new String[]{"TRANSLATION", "NOTE"};

        // TODO Mapping
        tabLayout = findViewById(R.id.tab_layoutGlossary);
        viewPager2 = findViewById(R.id.viewPaperGlossary);
        // FragmentStateAdapter binds to this activity's fragment manager and lifecycle.
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);

        // TODO Match the titles to their sliding pages
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
    }

    public boolean onSupportNavigateUp(){
        // The Up arrow behaves like Back.
        onBackPressed();
        return true;
    }

    // TODO Inner class for Adapter
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {

        public ViewPaperFragmentAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the translation page and 1 the note page. getItemCount limits
            // positions to 0 and 1 while titles has two entries, so the null return is not
            // reached.
            switch (position){
                case 0:
                    return new glossary_translateFragment();
                case 1:
                    return new glossary_noteFragment();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // The page count comes from titles, two here.
            return titles.length;
        }
    }
}
