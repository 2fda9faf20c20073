/*
 * Holds one product's display and stock values, a single label plus a list of activity labels, and
 * its ProductCombsEntity list, all with plain getters and setters and no logic. Several values,
 * such as cartCount, enoughFlag and supplierId, also exist per comb in ProductCombsEntity; this
 * class neither sums nor copies them, so whoever changes a comb's cartCount must also update the
 * product's own cartCount if both are shown.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class ProductBean {
    private int enoughFlag;
    /**
     * A single label object, separate from the list that follows; either may be null and neither
     * is built from the other.
     */
    private GoodsLabelBean label;
    private List<GoodsLabelBean> activityLableList;
    /**
     * height and width are ints, so a ratio needs a float cast: 300 / 200 gives 1 in int division
     * but 1.5 as 300f / 200. A width of 0, the unset value, makes int division throw
     * ArithmeticException.
     */
    private int height;
    private String homePageImg;
    /**
     * An int with no unit fixed here; it is not derived from the combs' sellPrice values, so it
     * can disagree with them.
     */
    private int lowPrice;
    private String name;
    private int cartCount;
    private int status;
    private int stockQuantity;
    /**
     * Spelled oversold here but overSold in MerchDetailEntity and NewCartData, so code moving the
     * value between them must use each class's own accessor name.
     */
    private int oversold;
    /**
     * Holds the shared ProductCombsEntity type, so a comb taken from here can be passed as is to
     * code that reads MerchDetailEntity.saleCombList.
     */
    private List<ProductCombsEntity> productCombs;
    private int buyCount;
    private String supplierId;
    private int id;
    private int width;

    public int getEnoughFlag() {
        return enoughFlag;
    }

    public void setEnoughFlag(int enoughFlag) {
        this.enoughFlag = enoughFlag;
    }

    public GoodsLabelBean getLabel() {
        return label;
    }

    public void setLabel(GoodsLabelBean label) {
        this.label = label;
    }

    public List<GoodsLabelBean> getActivityLableList() {
        return activityLableList;
    }

    public void setActivityLableList(List<GoodsLabelBean> activityLableList) {
        this.activityLableList = activityLableList;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHomePageImg() {
        return homePageImg;
    }

    public void setHomePageImg(String homePageImg) {
        this.homePageImg = homePageImg;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public int getOversold() {
        return oversold;
    }

    public void setOversold(int oversold) {
        this.oversold = oversold;
    }

    public List<ProductCombsEntity> getProductCombs() {
        return productCombs;
    }

    public void setProductCombs(List<ProductCombsEntity> productCombs) {
        this.productCombs = productCombs;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
