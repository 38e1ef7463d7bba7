// Stand-in for Google Maps' Polyline: a line kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private List<LatLng> points;
    private int color;
    private float width;

    public Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
    }

    public List<LatLng> getPoints() { return points; }
}
