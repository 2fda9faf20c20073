/*
 * Gson fills this Serializable holder from a JSON object carrying activityId, noticeId,
 * frontTypeId, productPromotionId and productSaleId, a url, an order number and an after-sale
 * number, a notice name and a coupon list. Every method is a plain getter or setter, so which
 * fields matter for a given message is decided by callers, not here.
 */
package com.wellarix.kitchen.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PushLinkData implements Serializable {

    /**
     * Int ids come back as 0 when their key is absent, so an explicit 0 in the JSON and a missing
     * key look the same.
     */
    @SerializedName("activityId")
    private int activityId;
    @SerializedName("noticeId")
    private int noticeId;
    @SerializedName("url")
    private String url;
    @SerializedName("frontTypeId")
    private int frontTypeId;
    @SerializedName("productPromotionId")
    private int productPromotionId;
    @SerializedName("productSaleId")
    private int productSaleId;
    /**
     * Null when the key is absent or null but an empty list for [], so callers can tell the two
     * apart; the getter returns the stored list itself.
     */
    @SerializedName("couponList")
    private List<CouponListBean> couponList;
    /**
     * String fields such as orderNumber stay null when absent, unlike the int ids.
     */
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("orderAfterSaleNumber")
    private String orderAfterSaleNumber;
    @SerializedName("noticeName")
    private String noticeName;

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderAfterSaleNumber() {
        return orderAfterSaleNumber;
    }

    public void setOrderAfterSaleNumber(String orderAfterSaleNumber) {
        this.orderAfterSaleNumber = orderAfterSaleNumber;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getFrontTypeId() {
        return frontTypeId;
    }

    public void setFrontTypeId(int frontTypeId) {
        this.frontTypeId = frontTypeId;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getProductPromotionId() {
        return productPromotionId;
    }

    public void setProductPromotionId(int productPromotionId) {
        this.productPromotionId = productPromotionId;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Static, so entries need no enclosing PushLinkData instance; each holds a couponId, 0 when
     * absent, and a couponName, null when absent.
     */
    public static class CouponListBean implements Serializable {

        @SerializedName("couponId")
        private int couponId;
        @SerializedName("couponName")
        private String couponName;

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }
}
