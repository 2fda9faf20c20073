// Stand-in for com.amap.api.services.district.DistrictItem (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.district;

/**
 * A district's codes.
 */
public class DistrictItem {

    private final String adcode;
    private final String citycode;

    DistrictItem(String adcode, String citycode) {
        this.adcode = adcode;
        this.citycode = citycode;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCitycode() {
        return citycode;
    }
}
