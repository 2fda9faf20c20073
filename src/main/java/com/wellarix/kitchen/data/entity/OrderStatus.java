/*
 * Holds two separate int codes, orderStatus and payState, each 0 until set; nothing here links one
 * to the other.
 */
package com.wellarix.kitchen.data.entity;

public class OrderStatus {
    private int orderStatus;
    private int payState;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }
}
