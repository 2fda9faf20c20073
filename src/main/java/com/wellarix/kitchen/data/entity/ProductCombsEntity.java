/*
 * Holds one comb entry of a product with prices, cart counts, flags and ids, all behind plain
 * accessors. It implements Serializable and every field is a primitive, String or Integer, so Java
 * serialization can write an instance whole. It is shared: ProductBean.productCombs and
 * MerchDetailEntity.saleCombList both hold lists of it, so a change to one instance shows through
 * every list that holds that same object.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class ProductCombsEntity implements Serializable {
    /**
     * sellPrice and showPrice are separate ints; nothing here keeps one above or below the other.
     */
    private int sellPrice;
    private int showPrice;
    private boolean checked;
    /**
     * Kept apart from totalCartCount; no method derives one from the other, so both must be set.
     */
    private int cartCount;
    private int syncState;
    /**
     * id, combId and productSaleId are three separate int ids with no link enforced here, and 0 is
     * also the unset value of each.
     */
    private int id;
    private int combId;
    private int productSaleId;
    private String supplierId;
    private int totalCartCount;
    private String name;
    /**
     * An int here, while OrderGoodsItemData and CombVOListBean keep quantity as a String, so
     * copying between them needs Integer.parseInt or String.valueOf.
     */
    private int quantity;
    /**
     * Boxed, so null is possible and distinct from 0; auto-unboxing a null num into an int throws
     * NullPointerException.
     */
    private Integer num;
    private String unit;
    private int promotionFlag;
    private int catchLimit;
    private String showDesc;
    /**
     * Read through isSingle, not getSingle, following the boolean getter pattern the class uses
     * for checked too.
     */
    private boolean single;
    /**
     * A long, so values past the int range fit; it reads 0 until set.
     */
    private long validEnded;
    /**
     * Same name as enoughFlag in ProductBean, but the two are stored separately and neither
     * updates the other.
     */
    private int enoughFlag;
    private int sellTotal;

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCombId() {
        return combId;
    }

    public void setCombId(int combId) {
        this.combId = combId;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getTotalCartCount() {
        return totalCartCount;
    }

    public void setTotalCartCount(int totalCartCount) {
        this.totalCartCount = totalCartCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPromotionFlag() {
        return promotionFlag;
    }

    public void setPromotionFlag(int promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public int getCatchLimit() {
        return catchLimit;
    }

    public void setCatchLimit(int catchLimit) {
        this.catchLimit = catchLimit;
    }

    public String getShowDesc() {
        return showDesc;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public long getValidEnded() {
        return validEnded;
    }

    public void setValidEnded(long validEnded) {
        this.validEnded = validEnded;
    }

    public int getEnoughFlag() {
        return enoughFlag;
    }

    public void setEnoughFlag(int enoughFlag) {
        this.enoughFlag = enoughFlag;
    }

    public int getSellTotal() {
        return sellTotal;
    }

    public void setSellTotal(int sellTotal) {
        this.sellTotal = sellTotal;
    }
}
