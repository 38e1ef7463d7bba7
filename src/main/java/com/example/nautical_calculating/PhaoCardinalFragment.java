/*
 * Inflates the cardinal layout and loads four night GIF drawables into four GifImageView widgets
 * before returning the view.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PhaoCardinalFragment extends Fragment {
    /**
     * Each id must exist in fragment_phao_cardinal2 as a GifImageView. A missing id makes
     * findViewById return null and setGifImageResource throw, and a view of another type fails the
     * cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phao_cardinal2, container, false);
        ((GifImageView)view.findViewById(R.id.GifImageView_Cardinal_n_dem)).setGifImageResource(R.drawable.cardinal_n_night);
        ((GifImageView)view.findViewById(R.id.GifImageView_Cardinal_s_dem)).setGifImageResource(R.drawable.cardinal_s_night);
        ((GifImageView)view.findViewById(R.id.GifImageView_Cardinal_e_dem)).setGifImageResource(R.drawable.cardinal_e_night);
        ((GifImageView)view.findViewById(R.id.GifImageView_Cardinal_w_dem)).setGifImageResource(R.drawable.cardinal_w_night);
        return view;
    }
}
