/*
 * Holds one ordered spec row flat: an image, product name, spec name, quantity, unit, sell price
 * and two int ids, all with plain accessors. Its fields carry the same names as ItemsVOListBean's
 * img, productName and productSaleId plus CombVOListBean's name, quantity, combId, unit and
 * sellPrice in OrderListEntity, so one instance can hold one comb row together with its product.
 * OrderGoodsImageListAdapter takes a list of these and reads img for each thumbnail.
 */
package com.wellarix.kitchen.data.entity;

public class OrderGoodsItemData {
    private String img;
    private String productName;
    private String name;
    /**
     * A String, while sellPrice is an int, so a line total needs quantity parsed first: quantity
     * "2" with sellPrice 150 gives 300.
     */
    private String quantity;
    private int productSaleId;
    private int combId;
    private String unit;
    private int sellPrice;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public int getCombId() {
        return combId;
    }

    public void setCombId(int combId) {
        this.combId = combId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }
}
