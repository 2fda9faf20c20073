/*
 * Holds a single name string with plain accessors; it is null until set.
 */
package com.wellarix.kitchen.data.entity;

public class PaymentDetailEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
