/*
 * Pairs a productSaleId with an index as a Serializable value; the id is required at construction
 * while the index is optional.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class MarketRecommandListItemData implements Serializable {
    private int productSaleId;
    private int index;

    /**
     * Leaves index at 0, so new MarketRecommandListItemData(42).getIndex() returns 0.
     */
    public MarketRecommandListItemData(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public MarketRecommandListItemData(int productSaleId, int index) {
        this.productSaleId = productSaleId;
        this.index = index;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
