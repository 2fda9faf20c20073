/*
 * Wraps a list of MerchGuyEntity results, held by reference and null until setResults is called.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class SupplierListEntity {
    private List<MerchGuyEntity> results;

    public List<MerchGuyEntity> getResults() {
        return results;
    }

    public void setResults(List<MerchGuyEntity> results) {
        this.results = results;
    }
}
