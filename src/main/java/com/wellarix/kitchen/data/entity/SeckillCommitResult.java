/*
 * Carries a single order number string, null until set, with no checks on its form.
 */
package com.wellarix.kitchen.data.entity;

public class SeckillCommitResult {
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
