/*
 * Holds an order number, an int amount, an int orderAmount and a long confirmedTime. amount and
 * orderAmount are independent fields that no code here compares, and all three numbers read 0
 * until set.
 */
package com.wellarix.kitchen.data.entity;

public class RefundResultData {
    private String orderNumber;
    private int amount;
    private long confirmedTime;
    private int orderAmount;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(long confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }
}
