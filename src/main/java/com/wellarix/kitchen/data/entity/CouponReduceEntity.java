/*
 * Wraps one int reduction amount in a serializable object; it reads 0 until set.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class CouponReduceEntity implements Serializable {
    private int reduceAmount;

    public int getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }
}
