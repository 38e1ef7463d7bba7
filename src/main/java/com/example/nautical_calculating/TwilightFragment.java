/*
 * Shows the Globals data in a fragment: the observation date, the indicate text, the coordinates,
 * and eleven labelled rows of times and directions. Each row pairs a string resource label with a
 * string from a Globals getter. The rows are shown in a ListView through CustomAdapterSAM.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class TwilightFragment extends Fragment {
	TextView tvDateQS3;
	TextView tvToado3;
	TextView tvIndicate;

	private ListView lvSAM;
	private ArrayList<sam> arraySam;
	private CustomAdapterSAM customAdapter2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_twilight2, container, false);

		// The application object must be a Globals instance; otherwise this cast throws
		// ClassCastException before the view is returned.
		final Globals gv = ((Globals) getActivity().getApplication());

		tvDateQS3 = v.findViewById(R.id.textViewBTSn_DATE_new);
		tvToado3 = v.findViewById(R.id.textViewBTSn_COOR_new);
		lvSAM = v.findViewById(R.id.lvBTSn_twilight);
		tvIndicate = v.findViewById(R.id.textViewBTSn_indicate_new);

		// The header texts are copied from Globals once, when the view is created, so later
		// changes in Globals do not show until the view is created again.
		tvDateQS3.setText(gv.getNgaygioQSn());
		tvIndicate.setText(gv.get_indicate());
		tvToado3.setText(gv.getStrToado());


		arraySam = new ArrayList<sam>();
		// The adapter is built on arraySam before the eleven rows are added; the list is attached
		// to lvSAM only at the end, after it is filled.
		customAdapter2 = new CustomAdapterSAM(getActivity(), R.layout.row_item_sunmoon, arraySam);

		// Each row is a label from a string resource paired with a value from a Globals getter;
		// the add order below decides their positions in arraySam.
		sam moon1 = new sam(getString(R.string.THIENVAN_GIOBMHH), gv.getTc_bmhh());
		sam moon2 = new sam(getString(R.string.THIENVAN_GIOBMDD), gv.getTc_bmdd());
		sam moon3 = new sam(getString(R.string.THIENVAN_GIOHHHH), gv.getTc_hhhh());
		sam moon4 = new sam(getString(R.string.THIENVAN_GIOHHDD), gv.getTc_hhdd());
		sam moon5 = new sam(getString(R.string.THIENVAN_GIOMTMOC), gv.getTc_mtmoc());
		sam moon6 = new sam(getString(R.string.THIENVAN_GIOMTLAN), gv.getTc_mtlan());
		sam moon7 = new sam(getString(R.string.lblTieudeTV21), gv.getTc_MTQKT());
		sam moon8 = new sam(getString(R.string.THIENVAN_GIOTrangMOC), gv.getTc_trangmoc());
		sam moon9 = new sam(getString(R.string.THIENVAN_GIOTrangLAN), gv.getTc_tranglan());
		sam moon10 = new sam(getString(R.string.THIENVAN_PhuongviMTMOC), gv.getStrPsunrise());
		sam moon11 = new sam(getString(R.string.THIENVAN_PhuongviMTLAN), gv.getStrPsunset());


		arraySam.add(moon1);
		arraySam.add(moon2);
		arraySam.add(moon3);
		arraySam.add(moon4);
		arraySam.add(moon5);
		arraySam.add(moon6);
		arraySam.add(moon7);
		arraySam.add(moon8);
		arraySam.add(moon9);
		arraySam.add(moon10);
		arraySam.add(moon11);


		lvSAM.setAdapter(customAdapter2);

		return v;
	}
}
