/*
 * Inflates the lateral layout and assigns two night GIF drawables, one to each GifImageView,
 * before handing the view back.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PhaoLateralFragment extends Fragment {
    /**
     * Both ids must be present in fragment_phao_lateral2 as GifImageView widgets, or the null
     * result or the cast makes onCreateView throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phao_lateral2, container, false);
        ((GifImageView)view.findViewById(R.id.GifImageView_lateral_dem1)).setGifImageResource(R.drawable.lateral_port_night);
        ((GifImageView)view.findViewById(R.id.GifImageView_lateral_dem2)).setGifImageResource(R.drawable.lateral_starboard_night);
        return view;
    }
}
