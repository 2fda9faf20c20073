// Stand-in for com.amap.api.services.core.LatLonPoint (the AMap search SDK library), written from
// the app's calls.
package com.amap.api.services.core;

/**
 * A point in degrees.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
