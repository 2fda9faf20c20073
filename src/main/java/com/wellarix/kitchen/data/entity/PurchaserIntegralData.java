/*
 * Holds one record with a string type, an int amount, an order number and a creation time. The
 * time is kept as a string, so nothing here parses or orders it, and amount reads 0 until set.
 */
package com.wellarix.kitchen.data.entity;

public class PurchaserIntegralData {
    private String type;
    private int amount;
    private String orderNumber;
    private String createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
