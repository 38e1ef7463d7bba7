/*
 * Hosts two swipeable tabs, a bearing page and a GK page, in a ViewPager2 linked to a TabLayout.
 * onCreate fills the title array before creating the adapter, because the adapter's item count and
 * the tab labels both read that array. The inner adapter builds a new fragment for each position.
 * TabLayoutMediator gives each tab the title at its own position.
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

public class tsh_main extends AppCompatActivity {
  ViewPager2 viewPager2;
  TabLayout tabLayout;
  ViewPaperFragmentAdapter viewPaperFragmentAdapter;
  String[] titles;
  
  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleHelper.onAttach(newBase));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tsh_main);
    getSupportActionBar().setTitle(getString(R.string.lblTieudeVD3a));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The order must match createFragment: index 0 titles the bearing page and index 1 the GK
    // page.
    titles = new String[]{
            getString(R.string.lblTieudeVD_Bearing),
            getString(R.string.lblTieudeVD_GK)
    };
    tabLayout = findViewById(R.id.tab_layoutTSH);
    //viewpaper2
    viewPager2 = findViewById(R.id.viewPaperTSH);
    
    //fargment
    viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
    viewPager2.setAdapter(viewPaperFragmentAdapter);
    
    // attach() links the tabs to the pager's pages, naming each tab from titles[position].
    new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
  }
  @Override
  public boolean onSupportNavigateUp(){
    onBackPressed();
    return true;
  }
  
  //tạo lop abt cho fragment viewpaper cho adapter
  public class ViewPaperFragmentAdapter extends FragmentStateAdapter {
    
    public ViewPaperFragmentAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
    }
    
    @Override
    public Fragment createFragment(int position) {
      // Only positions 0 and 1 give a fragment, which matches the two entries in titles that
      // getItemCount reports.
      switch (position) {
        case 0:
          return new tshbearingFragment();
        case 1:
          return new tshgkFragment();
      }
      return null;
    }
    
    @Override
    public int getItemCount() {
      // The page count comes from the outer activity's titles, so this inner class must be
      // non-static and titles must be set before the adapter is used.
      return titles.length;
    }
  }
}
