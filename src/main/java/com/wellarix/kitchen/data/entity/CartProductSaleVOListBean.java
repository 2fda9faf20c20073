/*
 * Serializable description of one product in the cart: supplier, identifiers, image and name,
 * stock figures, an over-sold code, a label list and the list of combinations already added. A
 * local checked flag starts false and is changed only through setChecked. The lists are stored and
 * returned by reference, so callers share them with this object.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

public class CartProductSaleVOListBean implements Serializable {
    /**
     * Only a getter is declared. The field is private and no method in this class assigns it, so
     * it stays null unless something fills it reflectively, such as a deserializer.
     */
    private List<GoodsLabelBean> activityLableList;
    private String supplierId;
    //    此商品sku在购物车中加入购物车的组合标的物列表
    private List<ProductCombsEntity> combVOList;
    private int productSaleId;
    private String homePageImg;
    private String name;
    private int productStockId;
    //当前总库存
    private int stockQuantity;
    //是否超卖   0:正常   1:部分超卖    2:全部超卖
    private int overSold;
    //在售总库存
    private int sellTotal;
    /**
     * Explicitly false at construction. It is not transient, so it is written along with the other
     * fields when the object is serialized.
     */
    private boolean checked = false;

    public List<GoodsLabelBean> getActivityLableList() {
        return activityLableList;
    }

    public int getOverSold() {
        return overSold;
    }

    public void setOverSold(int overSold) {
        this.overSold = overSold;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public String getHomePageImg() {
        return homePageImg;
    }

    public void setHomePageImg(String homePageImg) {
        this.homePageImg = homePageImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductStockId() {
        return productStockId;
    }

    public void setProductStockId(int productStockId) {
        this.productStockId = productStockId;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public int getSellTotal() {
        return sellTotal;
    }

    public void setSellTotal(int sellTotal) {
        this.sellTotal = sellTotal;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the same list object that was stored, or null if none was set.
     */
    public List<ProductCombsEntity> getCombVOList() {
        return combVOList;
    }

    public void setCombVOList(List<ProductCombsEntity> combVOList) {
        this.combVOList = combVOList;
    }

}
