/*
 * Describes one product inside a flash-sale activity. It carries display fields (image, name,
 * unit, price text, introduction lines), stock counts and the purchase limit. It also holds the
 * ids that tie the product to its activity, sale record and combination, its timing and status,
 * share text, and the supplier with its messaging user name. It is a passive bean: each getter
 * returns exactly what the matching setter stored, and unset fields stay null, 0 or 0L.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class SeckillProductEntity {
    private String homePageImg;
    private String name;
    /**
     * limitCount is a plain int with no check; zero or a negative number is stored as given.
     */
    private int limitCount;
    private String combUnit;
    /**
     * The price is held twice in different forms, showPrice as ready text and discountPrice as an
     * int. Neither is derived from the other, so changing one leaves the other as it was.
     */
    private String showPrice;
    private int discountPrice;
    /**
     * stock and remainingStock are separate ints; no code here keeps remainingStock at or below
     * stock or recomputes it when either changes.
     */
    private int stock;
    private int remainingStock;
    /**
     * activityId, activityProductId, productSaleId and combId are ints while supplierId is a
     * String, so code comparing supplier ids across beans must use equals rather than ==.
     */
    private int activityId;
    private int activityProductId;
    private long endTime;
    private long startTime;
    private int productSaleId;
    /**
     * activityStatus is a raw int kept apart from the status field of SeckillListEntity; nothing
     * keeps the two in step.
     */
    private int activityStatus;
    /**
     * Null until setIntroduce runs; the list is kept by reference, so changes made through
     * getIntroduce() alter this bean.
     */
    private List<String> introduce;
    private String shareUrl;
    private String shareContent;
    private String combName;
    private int combId;
    private String supplierId;
    private String imUsername;
    private String supplierName;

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

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public String getCombUnit() {
        return combUnit;
    }

    public void setCombUnit(String combUnit) {
        this.combUnit = combUnit;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getRemainingStock() {
        return remainingStock;
    }

    public void setRemainingStock(int remainingStock) {
        this.remainingStock = remainingStock;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityProductId() {
        return activityProductId;
    }

    public void setActivityProductId(int activityProductId) {
        this.activityProductId = activityProductId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public List<String> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<String> introduce) {
        this.introduce = introduce;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getCombName() {
        return combName;
    }

    public void setCombName(String combName) {
        this.combName = combName;
    }

    public int getCombId() {
        return combId;
    }

    public void setCombId(int combId) {
        this.combId = combId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
