/*
 * Inflates fragment_phao_emergency2 and returns it with no setup of its own. Passing false for
 * attachToRoot leaves attaching the view to the fragment manager.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PhaoEmergencyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phao_emergency2, container, false);
        return view;
    }
}
