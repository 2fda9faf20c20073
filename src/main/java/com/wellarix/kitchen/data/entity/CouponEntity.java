/*
 * Describes one coupon by name, description, validity window, type code, amount and id. It
 * implements Serializable, which lets ContentDTOBean, also Serializable, carry a list of coupons.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    private String couponName;
    private String couponDesc;
    /**
     * validBegan and validEnded are raw long values, and both read as 0 when unset. Nothing checks
     * that the start precedes the end.
     */
    private long validBegan;
    private long validEnded;
    /**
     * An int code with no constants defined here, so its meaning lies in the code that reads it.
     */
    private int couponType;
    private int couponAmount;
    private int couponId;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public long getValidBegan() {
        return validBegan;
    }

    public void setValidBegan(long validBegan) {
        this.validBegan = validBegan;
    }

    public long getValidEnded() {
        return validEnded;
    }

    public void setValidEnded(long validEnded) {
        this.validEnded = validEnded;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
