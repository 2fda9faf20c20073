/*
 * Describes a coupon with its supplier name, name, reduce and condition amounts, a validity
 * window, a range type and range descriptions, and an optional IntegralCouponBean with points
 * required, purchase limit and id. Several numeric fields are boxed so they can be null, while
 * their neighbours are primitives that read 0 when absent. Readers must check the boxed ones
 * before unboxing. Nothing is computed or checked across fields.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PurchaserCouponData {
    private String supplierName;
    private String name;
    private PurchaserCouponData.IntegralCouponBean integralCoupon;
    /**
     * Boxed Integer, so it is null when unset; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer reduceAmount;
    private String rangeDesc;
    private Integer conditionAmount;
    /**
     * validEnded is a nullable Long while validBegan below is a primitive long, so an unset end is
     * null but an unset start is 0. Comparing the two needs a null check on the end first.
     */
    private Long validEnded;
    private long validBegan;
    /**
     * Kept as a string, not a number, and no code here ties it to the two valid fields.
     */
    private String validDays;
    private int rangeType;
    /**
     * Stored and returned by reference. This RangeRestDescBean is a separate type from
     * PurchaserRedeemedData.RecordDTO.RangeRestDescBean, even though both hold only a name.
     */
    private List<PurchaserCouponData.RangeRestDescBean> rangeRestDesc;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PurchaserCouponData.IntegralCouponBean getIntegralCoupon() {
        return integralCoupon;
    }

    public void setIntegralCoupon(PurchaserCouponData.IntegralCouponBean integralCoupon) {
        this.integralCoupon = integralCoupon;
    }

    public Integer getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(Integer reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getRangeDesc() {
        return rangeDesc;
    }

    public void setRangeDesc(String rangeDesc) {
        this.rangeDesc = rangeDesc;
    }

    public Integer getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(Integer conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    public Long getValidEnded() {
        return validEnded;
    }

    public void setValidEnded(Long validEnded) {
        this.validEnded = validEnded;
    }

    public long getValidBegan() {
        return validBegan;
    }

    public void setValidBegan(long validBegan) {
        this.validBegan = validBegan;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public List<PurchaserCouponData.RangeRestDescBean> getRangeRestDesc() {
        return rangeRestDesc;
    }

    public void setRangeRestDesc(List<PurchaserCouponData.RangeRestDescBean> rangeRestDesc) {
        this.rangeRestDesc = rangeRestDesc;
    }

    public static class IntegralCouponBean {
        /**
         * Both limits are nullable Integers, while id is a primitive int that reads 0 when unset.
         */
        private Integer pointsRequired;
        private Integer purchaseLimit;
        private int id;

        public Integer getPointsRequired() {
            return pointsRequired;
        }

        public void setPointsRequired(Integer pointsRequired) {
            this.pointsRequired = pointsRequired;
        }

        public Integer getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(Integer purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class RangeRestDescBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
