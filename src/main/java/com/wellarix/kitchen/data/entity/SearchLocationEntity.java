/*
 * Holds a place result with a title, area and city codes, latitude and longitude, province and
 * city names and a business area. All values are stored as given, with no lookup or conversion.
 */
package com.wellarix.kitchen.data.entity;

public class SearchLocationEntity {
    private String title;
    /**
     * adCode and cityCode are strings, so any leading zeros in a code are kept.
     */
    private String adCode;
    private String cityCode;
    /**
     * lat and lng are primitive doubles that read 0.0 when unset, so an unset coordinate cannot be
     * told apart from a real 0.0; nothing checks their ranges.
     */
    private double lat;
    private double lng;
    private String provinceName;
    private String cityName;
    private String businessArea;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }
}
