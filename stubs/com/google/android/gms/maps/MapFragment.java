// Stand-in for Google Maps' MapFragment: shows a plain area and hands a GoogleMap to onMapReady.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout area = new FrameLayout(inflater.getContext());
        area.setBackgroundColor(0xFFB3D4E8);
        return area;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // No main-thread check here, unlike Google Maps, which throws when called off the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
