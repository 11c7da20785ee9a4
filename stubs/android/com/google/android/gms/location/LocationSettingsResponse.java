package com.google.android.gms.location;

/**
 * Stand-in for the answer of a met location settings check (stubs/).
 */
public class LocationSettingsResponse {
}
