/*
 * Wraps one Integer, needPay, which stays null until set.
 */
package com.wellarix.kitchen.data.entity;

public class Location {

    private Integer needPay;

    public Integer getNeedPay() {
        return needPay;
    }

    public void setNeedPay(Integer needPay) {
        this.needPay = needPay;
    }
}
