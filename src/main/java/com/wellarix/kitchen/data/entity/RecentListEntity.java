/*
 * Wraps a list of ProductBean results, stored and returned by reference and null until set.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class RecentListEntity {
    private List<ProductBean> results;

    public List<ProductBean> getResults() {
        return results;
    }

    public void setResults(List<ProductBean> results) {
        this.results = results;
    }
}
