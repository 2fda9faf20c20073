/*
 * Splits MyCouponBean items into three lists, totalReduce, percentage and cash, each with its own
 * getter and setter. Each list is null until set, and nothing here stops one coupon object from
 * appearing in more than one list.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PayCouponEntity {
    private List<MyCouponBean> totalReduce;
    private List<MyCouponBean> percentage;
    private List<MyCouponBean> cash;

    public List<MyCouponBean> getTotalReduce() {
        return totalReduce;
    }

    public void setTotalReduce(List<MyCouponBean> totalReduce) {
        this.totalReduce = totalReduce;
    }

    public List<MyCouponBean> getPercentage() {
        return percentage;
    }

    public void setPercentage(List<MyCouponBean> percentage) {
        this.percentage = percentage;
    }

    public List<MyCouponBean> getCash() {
        return cash;
    }

    public void setCash(List<MyCouponBean> cash) {
        this.cash = cash;
    }
}
