// Stand-in for Google Maps' Marker: a marker kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int next;
    private final String id = "m" + next++;
    private final List<Marker> owner;
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private float anchorU, anchorV, rotation;
    private boolean visible, infoWindowShown;
    private Object tag;

    public Marker(MarkerOptions o, List<Marker> owner) {
        this.owner = owner;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        rotation = o.rotation;
        visible = o.visible;
    }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    /**
     * Only sets the flag that isInfoWindowShown reads; no window is drawn and nothing clears the
     * flag, where the real Marker also has hideInfoWindow.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setTag(Object tag) { this.tag = tag; }
    public Object getTag() { return tag; }
}
