// Stand-in for Google Maps (its renderer lives in Google Play services, which no JVM has).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
