/*
 * Carries one freight amount as an int, which reads 0 when unset.
 */
package com.wellarix.kitchen.data.entity;

public class DeliveryEntity {


    /**
     * freight : 800
     */

    private int freight;

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }
}
