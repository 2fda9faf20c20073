/*
 * Carries three values about an order's delivery as a serializable object: a have flag, the order
 * number and a delivery method code, each stored exactly as set.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class DeliverMethodEntity implements Serializable {

    /**
     * have : 1
     * orderNumber : 201912110120180218
     * deliveryMethod : 10
     */

    private int have;
    /**
     * Kept as a String; a number with as many digits as the sample would overflow an int.
     */
    private String orderNumber;
    private int deliveryMethod;

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }
}
