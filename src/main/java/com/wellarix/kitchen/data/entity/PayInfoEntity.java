/*
 * Holds three strings, qrCodeUrl, payUid and orderNumber, with plain accessors. Each is null until
 * set and none is checked for format, so a caller using qrCodeUrl must handle null or empty text
 * itself.
 */
package com.wellarix.kitchen.data.entity;

public class PayInfoEntity {
    private String qrCodeUrl;
    private String payUid;
    private String orderNumber;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getPayUid() {
        return payUid;
    }

    public void setPayUid(String payUid) {
        this.payUid = payUid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
