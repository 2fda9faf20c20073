/*
 * Describes one saved address: id, formatted and detail text, receiver name and phone, area codes,
 * a location string and a minimum delivery amount. All fields are plain mutable values with no
 * validation or parsing.
 */
package com.wellarix.kitchen.data.entity;

public class DefaultAddressEntity {
    /**
     * An int here, while ChangeOrderEntity keeps addressId as a long, so copying this id there
     * widens it without loss.
     */
    private int id;
    private String formatAddress;
    private String detailAddress;
    private String receiveName;
    private String phone;
    private String adcode;
    private String citycode;
    /**
     * Kept as one string; nothing here splits it into coordinates, unlike H5MapBean, which holds
     * lng and lat as doubles.
     */
    private String location;
    /**
     * An int with no check against any order total in this class; an unset value reads as 0.
     */
    private int minimumDeliveryAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getMinimumDeliveryAmount() {
        return minimumDeliveryAmount;
    }

    public void setMinimumDeliveryAmount(int minimumDeliveryAmount) {
        this.minimumDeliveryAmount = minimumDeliveryAmount;
    }
}
