/*
 * Carries three int flags, each with a plain getter and setter and each 0 until set; nothing here
 * checks their values.
 */
package com.wellarix.kitchen.data.entity;

public class SendCodeEntity {
    /**
     * An int rather than a boolean, so callers compare it against numbers instead of testing it
     * for truth.
     */
    private int hadRegistered;
    private int underReview;//是否在审核中
    private int isCustomer;

    public int getHadRegistered() {
        return hadRegistered;
    }

    public void setHadRegistered(int hadRegistered) {
        this.hadRegistered = hadRegistered;
    }

    public int getUnderReview() {
        return underReview;
    }

    public void setUnderReview(int underReview) {
        this.underReview = underReview;
    }

    public int getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }
}
