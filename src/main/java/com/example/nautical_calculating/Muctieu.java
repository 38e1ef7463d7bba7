/*
 * Mutable holder for an int STT and three doubles: tm, bearing and distance. The no-argument
 * constructor leaves every field at zero. The four-argument constructor and the setters store
 * values as given, with no range checks, so negative, NaN or duplicate values are accepted
 * unchanged.
 */
package com.example.nautical_calculating;

public class Muctieu {
    private int STT;
    private double tm;
    private double bearing;
    private double distance;

    public Muctieu() {
    }

    public Muctieu(int STT, double tm, double bearing, double distance) {
        this.STT = STT;
        this.tm = tm;
        this.bearing = bearing;
        this.distance = distance;
    }

    public int getSTT() {
        return STT;
    }

    public void setSTT(int STT) {
        this.STT = STT;
    }

    public double getTm() {
        return tm;
    }

    public void setTm(double tm) {
        this.tm = tm;
    }

    public double getBearing() {
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
