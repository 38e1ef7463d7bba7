/*
 * Inflates a fixed layout and returns it as this fragment's view, with no listeners or state of
 * its own.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ShapesColregsSub30Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_shapes_colregs_sub30, container, false);
        return view;
    }
}
