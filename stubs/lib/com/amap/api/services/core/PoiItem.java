// Stand-in for com.amap.api.services.core.PoiItem (the AMap search SDK library), written from the
// app's calls.
package com.amap.api.services.core;

/**
 * A place, as one entry of places.json (read by Places).
 */
public class PoiItem {

    private String name;
    private String address;
    private String province;
    private String city;
    private String district;
    private String adcode;
    private String citycode;
    private double lat;
    private double lng;

    public String getTitle() {
        return name;
    }

    public String getSnippet() {
        return address;
    }

    public String getProvinceName() {
        return province;
    }

    public String getCityName() {
        return city;
    }

    public String getAdName() {
        return district;
    }

    public String getAdCode() {
        return adcode;
    }

    public String getCityCode() {
        return citycode;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(lat, lng);
    }
}
