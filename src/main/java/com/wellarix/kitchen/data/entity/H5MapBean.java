/*
 * Holds one map point as longitude and latitude doubles, plus adcode, citycode, a name and an
 * address name.
 */
package com.wellarix.kitchen.data.entity;

public class H5MapBean {
    /**
     * Both default to 0.0 and no range is checked, so an unset point reads as 0.0, 0.0 rather than
     * as missing.
     */
    private double lng;
    private double lat;
    /**
     * Strings, matching the adcode and citycode fields of the address classes.
     */
    private String adcode;
    private String citycode;
    private String name;
    private String addrName;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }
}
