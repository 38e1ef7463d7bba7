/*
 * Inflates the fixed layout for the rule 25 shapes page shown as the second tab of
 * ShapesColregsSub.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ShapesColregsSub25Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shapes_colregs_sub25, container, false);
        return view;
    }
}
