/*
 * Describes a product with image, name, points required, pay and sell prices, a limit count, a
 * unit, an id, remaining stock, a bought count and a supplier id. It is Serializable with no
 * declared serialVersionUID, so the JVM computes one from the class shape, and any field change
 * stops earlier streams from being read back.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class PurchaserProductData implements Serializable {
    private String homePageImg;
    private String name;
    /**
     * pointsRequired is a primitive int, while payPrice, sellPrice and limitCount below are boxed
     * Integers. Only those three can be null, and they need checking before unboxing.
     */
    private int pointsRequired;
    private Integer payPrice;
    private Integer sellPrice;
    private Integer limitCount;
    private String combUnit;
    private int id;
    /**
     * remainingStock and hadBuyNum are separate ints; nothing here subtracts or compares them, and
     * both read 0 until set.
     */
    private int remainingStock;
    private int hadBuyNum;
    private String supplierId;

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

    public int getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(int pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public Integer getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Integer payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Integer sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public String getCombUnit() {
        return combUnit;
    }

    public void setCombUnit(String combUnit) {
        this.combUnit = combUnit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRemainingStock() {
        return remainingStock;
    }

    public void setRemainingStock(int remainingStock) {
        this.remainingStock = remainingStock;
    }

    public int getHadBuyNum() {
        return hadBuyNum;
    }

    public void setHadBuyNum(int hadBuyNum) {
        this.hadBuyNum = hadBuyNum;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
