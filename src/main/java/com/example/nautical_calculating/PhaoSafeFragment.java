/*
 * Inflates the safe water mark layout and starts the night-light GIF in its GifImageView when the
 * fragment's view is created.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Shows the safe water mark: its picture, its text and its night light animation.
 */
public class PhaoSafeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_phao_safe2, container, false);
        ((GifImageView)view.findViewById(R.id.GifImageView_safe_dem)).setGifImageResource(R.drawable.safe_night);
        return view;
    }
}
