/*
 * Holds a single int amount, which is 0 until set.
 */
package com.wellarix.kitchen.data.entity;

public class AmountData {
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
