/*
 * Pairs a product sale id with a quantity and can also carry a MarketRecommandListItemData item.
 * Both constructors require the id and the quantity, and the class has no no-argument constructor.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class UpdateHomeCartsCountEntity implements Serializable{
    private int productSaleId;
    private int quantity;
    private MarketRecommandListItemData itemData;

    /**
     * Leaves itemData null, so code calling getItemData on an instance built this way must handle
     * null.
     */
    public UpdateHomeCartsCountEntity(int productSaleId, int quantity) {
        this.productSaleId = productSaleId;
        this.quantity = quantity;
    }

    public UpdateHomeCartsCountEntity(int productSaleId, int quantity, MarketRecommandListItemData itemData) {
        this.productSaleId = productSaleId;
        this.quantity = quantity;
        this.itemData = itemData;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public MarketRecommandListItemData getItemData() {
        return itemData;
    }

    public void setItemData(MarketRecommandListItemData itemData) {
        this.itemData = itemData;
    }

    /**
     * Prints only productSaleId and quantity and leaves out itemData, so two instances with
     * different items can print the same text.
     */
    @Override
    public String toString() {
        return "UpdateHomeCartsCountEntity{" +
                "productSaleId=" + productSaleId +
                ", quantity=" + quantity +
                '}';
    }
}
