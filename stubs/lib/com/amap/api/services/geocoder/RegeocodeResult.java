// Stand-in for com.amap.api.services.geocoder.RegeocodeResult (the AMap search SDK library),
// written from the app's calls.
package com.amap.api.services.geocoder;

/**
 * The answer of a reverse geocode.
 */
public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
