/*
 * Inflates the isolated danger mark layout and starts the night-light GIF in its GifImageView when
 * the fragment's view is created.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Shows the isolated danger mark: its picture, its text and its night light animation.
 */
public class PhaoIsolatedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_phao_isolated2, container, false);
        ((GifImageView)view.findViewById(R.id.GifImageView_isolated_dem)).setGifImageResource(R.drawable.isolated_night);
        return view;
    }
}
