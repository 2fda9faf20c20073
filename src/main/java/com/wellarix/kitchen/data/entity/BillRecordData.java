/*
 * Holds one bill record as four mutable fields: an order number, an int amount, a long confirmed
 * time and an item description. Each field is read and written through its own getter and setter,
 * with no validation.
 */
package com.wellarix.kitchen.data.entity;

public class BillRecordData {
    private String orderNumber;
    private int amount;
    /**
     * Stored as a raw long, so an unset value reads as 0.
     */
    private long confirmedTime;
    private String orderItemDesc;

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

    public String getOrderItemDesc() {
        return orderItemDesc;
    }

    public void setOrderItemDesc(String orderItemDesc) {
        this.orderItemDesc = orderItemDesc;
    }
}
