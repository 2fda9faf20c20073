/*
 * Serializable holder of a single int count, which is 0 until set.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class CartCountEntity implements Serializable {
    private int countNum;

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }
}
