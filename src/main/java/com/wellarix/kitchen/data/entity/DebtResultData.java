/*
 * Describes one debt row by order number, int amount, confirmed and payment times, and an int
 * status, all set and read without checks.
 */
package com.wellarix.kitchen.data.entity;

public class DebtResultData {
    private String orderNumber;
    private int amount;
    private long confirmedTime;
    /**
     * As a primitive long it cannot be null, so an unset time reads as 0.
     */
    private long paymentTime;
    /**
     * An int code with no constants here; an unset value reads as 0.
     */
    private int status;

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

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
