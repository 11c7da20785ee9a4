package com.google.android.gms.location;

/**
 * Stand-in for a location request (stubs/): how often and how exactly the app wants locations.
 */
public class LocationRequest {
    long interval, fastestInterval;
    /**
     * Starts at PRIORITY_HIGH_ACCURACY here; the library's create() starts at balanced power
     * accuracy.
     */
    int numUpdates = Integer.MAX_VALUE, priority = 100;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setNumUpdates(int count) {
        numUpdates = count;
        return this;
    }

    public LocationRequest setPriority(int value) {
        priority = value;
        return this;
    }

    public static final int PRIORITY_HIGH_ACCURACY = 100;
}
