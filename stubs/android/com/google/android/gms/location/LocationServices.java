package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location entry point (stubs/, not the library): there are
 * no Play services on the host, so its clients answer from the platform LocationManager.
 */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
