/*
 * Hosts a two-tab pager: a ViewPager2 backed by a FragmentStateAdapter builds one fragment per
 * page, and a TabLayoutMediator labels each tab from titles. The page count comes from titles, so
 * titles must be filled before the adapter is attached, and its length must match the cases that
 * createFragment handles.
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

public class tsv_main extends AppCompatActivity {
	public class  ViewPaperFragmentAdapter extends FragmentStateAdapter{

		public ViewPaperFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
			super(fragmentActivity);
		}

		@NonNull
		@Override
		public Fragment createFragment(int position) {
			// Position 0 gives tsvbearingFragment and position 1 gives tsvgkFragment. Positions
			// come from getItemCount, which returns titles.length, and titles has two entries.
			switch (position){
				case 0:return new tsvbearingFragment();
				case 1: return new tsvgkFragment();
			}
			return null;
		}

		@Override
		public int getItemCount() {
			return titles.length;
		}
	}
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
		setContentView(R.layout.activity_tsv_main);
		getSupportActionBar().setTitle(getString(R.string.lblTieudeVD4));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The order of these titles sets both the tab labels and the page count. Their order must
		// match the fragment cases in createFragment.
		titles=new String[]{getString(R.string.lblTieudeVD_Bearing),getString(R.string.lblTieudeVD_GK)};
		tabLayout=(TabLayout)findViewById(R.id.tab_layoutTSV);
		viewPager2=(ViewPager2)findViewById(R.id.viewPaperTSV);
		viewPaperFragmentAdapter = new ViewPaperFragmentAdapter(this);
		viewPager2.setAdapter(viewPaperFragmentAdapter);
		// attach() links the tabs to the pager, so selecting a tab switches the page and swiping
		// selects its tab. Each label is titles[position].
		new TabLayoutMediator(tabLayout,viewPager2,(tab, position) -> tab.setText(titles[position])).attach();
	}
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
