/*
 * Pairs a list of MyCouponBean results with an int total. Nothing here keeps total equal to the
 * list size; each is set on its own.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class MyCouponEntity {
    private List<MyCouponBean> results;
    private int total;

    public List<MyCouponBean> getResults() {
        return results;
    }

    public void setResults(List<MyCouponBean> results) {
        this.results = results;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
