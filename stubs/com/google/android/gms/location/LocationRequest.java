// Stand-in for Google Play services' LocationRequest: how often and how exactly to ask for fixes.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval = 10000, fastestInterval = 5000;
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }
    /**
     * Any int is kept, whereas Play services throws on a priority it does not know.
     */
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
}
