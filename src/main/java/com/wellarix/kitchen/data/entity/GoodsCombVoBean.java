/*
 * Holds two independent ints, quantity and num, both 0 until set, and nothing here relates one to
 * the other.
 */
package com.wellarix.kitchen.data.entity;

public class GoodsCombVoBean {
    private int quantity;
    private int num;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
