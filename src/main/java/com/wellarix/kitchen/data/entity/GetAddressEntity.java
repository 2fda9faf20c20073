/*
 * Carries the fields of one address: receiver name, phone, formatted and detail text, area codes,
 * location and a default marker. Unlike DefaultAddressEntity it has no id field, and every field
 * is set and read directly with no checks.
 */
package com.wellarix.kitchen.data.entity;

public class GetAddressEntity {
    private String receiveName;
    private String phone;
    private String formatAddress;
    private String detailAddress;
    private String adcode;
    private String citycode;
    /**
     * A single string that nothing here parses or checks.
     */
    private String location;
    /**
     * An int rather than a boolean, so the setter accepts any int value; its getter is named
     * getIsDefault, not isDefault.
     */
    private int isDefault;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
