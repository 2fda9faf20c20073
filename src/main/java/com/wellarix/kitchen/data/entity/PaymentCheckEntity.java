/*
 * Carries one int, payStatus, which reads 0 until set, so an unset value cannot be told from a
 * real 0.
 */
package com.wellarix.kitchen.data.entity;

public class PaymentCheckEntity {
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
