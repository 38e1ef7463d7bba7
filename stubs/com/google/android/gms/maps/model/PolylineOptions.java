// Stand-in for Google Maps' PolylineOptions: the points and look of a line to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    float width = 10;
    boolean geodesic;

    public PolylineOptions add(LatLng... more) { Collections.addAll(points, more); return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    /**
     * Polyline never reads this flag.
     */
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
}
