// Stand-in for Google Maps' Circle: a circle kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

public final class Circle {
    private LatLng center;
    private double radius;
    private boolean visible = true;

    public Circle(CircleOptions o) {
        center = o.center;
        radius = o.radius;
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; }
    public void setRadius(double radius) { this.radius = radius; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
