/*
 * Inflates a layout that holds an image and keeps a reference to its ImageView in a field; the
 * fragment sets no data or listeners.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class MorseFragment extends Fragment {
    private ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_morse, container, false);
        // The view is looked up inside the inflated layout, so that layout must contain an element
        // with this id.
        imageView = view.findViewById(R.id.imageViewMO);

        return view;
    }
}
