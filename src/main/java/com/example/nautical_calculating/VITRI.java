/*
 * Holds one position as two doubles that only the constructor sets. The no-argument form leaves
 * both at 0.0, and no setter exists, so a VITRI never changes once made.
 */
package com.example.nautical_calculating;

/**
 * A position: latitude and longitude in decimal degrees, north and east positive.
 */
public class VITRI {
    /**
     * Negative values mean south. No range check is made here, so a value past ±90 is kept as
     * given.
     */
    private double lat;
    private double lon;

    public VITRI() {
    }

    public VITRI(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
