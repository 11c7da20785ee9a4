package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for a fused location result (stubs/): the location that one update brought.
 */
public class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
