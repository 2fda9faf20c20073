/*
 * Holds a name, an int cost, a checked flag, a list of CartProductSaleVOListBean rows, an overSold
 * int, a PromotionsFreightEntity, a list of GiftActivityDetailEntity and a supplierId string, each
 * with a plain getter and setter. No method recomputes cost or checked from the rows, so a caller
 * that changes the rows must set those values again itself. Lists and objects start null until
 * set.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class NewCartData {
    private String name;
    /**
     * A whole int, so fractional amounts cannot be held here; every reader and writer must agree
     * on the unit.
     */
    private int cost;
    /**
     * A separate boolean, not derived from any row's state; toggling rows leaves it unchanged
     * until setChecked is called.
     */
    private boolean checked;
    private List<CartProductSaleVOListBean> productSaleVOList;
    /**
     * Spelled overSold here and in MerchDetailEntity, but oversold in ProductBean, so code copying
     * the value between them must use each class's own accessor.
     */
    private int overSold;
    private PromotionsFreightEntity promotionFreight;
    private List<GiftActivityDetailEntity> giftActivityDetailList;
    /**
     * A String, matching supplierId in ProductBean, ProductCombsEntity and the order classes, so
     * equal ids compare with equals, not ==.
     */
    private String supplierId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CartProductSaleVOListBean> getProductSaleVOList() {
        return productSaleVOList;
    }

    public void setProductSaleVOList(List<CartProductSaleVOListBean> productSaleVOList) {
        this.productSaleVOList = productSaleVOList;
    }

    public int getOverSold() {
        return overSold;
    }

    public void setOverSold(int overSold) {
        this.overSold = overSold;
    }

    public PromotionsFreightEntity getPromotionFreight() {
        return promotionFreight;
    }

    public void setPromotionFreight(PromotionsFreightEntity promotionFreight) {
        this.promotionFreight = promotionFreight;
    }

    public List<GiftActivityDetailEntity> getGiftActivityDetailList() {
        return giftActivityDetailList;
    }

    public void setGiftActivityDetailList(List<GiftActivityDetailEntity> giftActivityDetailList) {
        this.giftActivityDetailList = giftActivityDetailList;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
