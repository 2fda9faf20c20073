/*
 * Holds two ints, amount and freezeAmount, each 0 until set; neither is derived from the other.
 */
package com.wellarix.kitchen.data.entity;

public class BalanceData {
    private int amount;
    private int freezeAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(int freezeAmount) {
        this.freezeAmount = freezeAmount;
    }
}
