/*
 * Hosts four COLREG shape pages in a ViewPager2 with a TabLayout. The titles array sets both the
 * tab labels and the page count, and createFragment maps each position to its page fragment.
 * Because of this, titles and the switch in createFragment must stay the same length and order.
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

public class ShapesColregsSub extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // The context passes through LocaleHelper.onAttach before the superclass attaches it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    String titles[];
    ViewPaperFragmentAdapter viewPaperFragmentAdapter;
    ViewPager2 viewPager2;
    TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shapes_colregs_sub);

        getSupportActionBar().setTitle(getString(R.string.COLREG_Dauhieu_tit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Index order here is the tab order, and position n must match case n in createFragment.
        this.titles = new String[]{
                getString(R.string.COLREG_SHAPES_24),
                getString(R.string.COLREG_SHAPES_25),
                getString(R.string.COLREG_SHAPES_27),
                getString(R.string.COLREG_SHAPES_30)
        };
        tabLayout = findViewById(R.id.tab_layout4);
        viewPager2 = findViewById(R.id.viewPaper4);
        viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
        viewPager2.setAdapter(viewPaperFragmentAdapter);
        // Attached after the adapter is set, so the mediator builds one tab per page and labels
        // each from titles.
        new TabLayoutMediator(tabLayout,viewPager2, (tab,position)->tab.setText(titles[position])).attach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Inner class so that getItemCount can read the activity's titles.
     */
    public class ViewPaperFragmentAdapter extends FragmentStateAdapter {

        public ViewPaperFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Every position below titles.length needs a case here; a position without one reaches
            // return null.
            switch (position) {
                case 0:
                    return new ShapesColregsSub24Fragment();
                case 1:
                    return new ShapesColregsSub25Fragment();
                case 2:
                    return new ShapesColregsSub27Fragment();
                case 3:
                    return new ShapesColregsSub30Fragment();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
