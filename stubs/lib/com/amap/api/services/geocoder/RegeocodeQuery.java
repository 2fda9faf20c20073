// Stand-in for com.amap.api.services.geocoder.RegeocodeQuery (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * A point to reverse geocode and the radius, in metres, of the places to list around it.
 */
public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
