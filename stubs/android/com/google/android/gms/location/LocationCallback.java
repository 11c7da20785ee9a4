package com.google.android.gms.location;

/**
 * Stand-in for the fused location callback (stubs/): told of each location that a request gets.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
