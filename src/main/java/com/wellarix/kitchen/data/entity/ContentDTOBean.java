/*
 * Holds the target of a content item: several int ids, two link strings, a type id and name, and a
 * coupon list. It implements Serializable, so every field it holds at serialization time must be
 * serializable too. CouponEntity is serializable, and the list instance set in couponList must be
 * as well.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * alters it.
 */
public class ContentDTOBean implements Serializable {
    private int productId;
    private int noticeId;
    private int frontTypeId;
    private int activityId;
    /**
     * h5Link and h5LinkUrl are separate strings; nothing here copies one into the other or picks
     * between them.
     */
    private String h5Link;
    private int productPromotionId;
    /**
     * Null until set, and stored by reference.
     */
    private List<CouponEntity> couponList;
    private int productSaleId;
    private String frontTypeName;
    private String h5LinkUrl;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getFrontTypeId() {
        return frontTypeId;
    }

    public void setFrontTypeId(int frontTypeId) {
        this.frontTypeId = frontTypeId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public int getProductPromotionId() {
        return productPromotionId;
    }

    public void setProductPromotionId(int productPromotionId) {
        this.productPromotionId = productPromotionId;
    }

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponEntity> couponList) {
        this.couponList = couponList;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public String getFrontTypeName() {
        return frontTypeName;
    }

    public void setFrontTypeName(String frontTypeName) {
        this.frontTypeName = frontTypeName;
    }

    public String getH5LinkUrl() {
        return h5LinkUrl;
    }

    public void setH5LinkUrl(String h5LinkUrl) {
        this.h5LinkUrl = h5LinkUrl;
    }
}
