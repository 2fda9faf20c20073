// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (the AMap search SDK library),
// written from the app's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * The places around a reverse-geocoded point, nearest first.
 */
public class RegeocodeAddress {

    private final List<PoiItem> pois;

    RegeocodeAddress(List<PoiItem> pois) {
        this.pois = pois;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
