/*
 * Holds one coupon record as a Serializable set of fields: ids, name, supplier, type, a condition
 * amount and a reduce amount, a validity window given by two long values, used and valid flags,
 * range data, and two per-order fields, isChoose and satisfy. Every method is a plain getter or
 * setter, so no amount, time or flag is checked or derived here. Each int starts at 0, satisfy at
 * false and each reference at null until set.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

public class MyCouponBean implements Serializable {

    private int id;
    private int couponGetRecordId;
    private String name;
    private String supplierId;
    private String supplierName;
    private int type;
    /**
     * conditionAmount and reduceAmount sit side by side with no check between them; setting
     * reduceAmount to 50 while conditionAmount is 0 is accepted as is.
     */
    private int conditionAmount;
    private int reduceAmount;
    /**
     * validBegan and validEnded are independent longs; nothing here keeps validBegan at or before
     * validEnded.
     */
    private long validBegan;
    private long validEnded;
    private int used;
    private int rangeType;
    private String rangeDesc;
    private int valid;

    private int isChoose; // 1: 选中; 0: 未选中

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Starts false for every new instance, so a coupon reads as unusable for the order until
     * setSatisfy(true) is called.
     */
    private boolean satisfy;  // true: 订单能用; false: 订单不能用

    public boolean isSatisfy() {
        return satisfy;
    }

    public void setSatisfy(boolean satisfy) {
        this.satisfy = satisfy;
    }

    /**
     * Stays null, not empty, until setRangeRestDesc runs, and the getter hands back the same list
     * object the setter received.
     */
    private List<RangeRestDescBean> rangeRestDesc;

    public List<RangeRestDescBean> getRangeRestDesc() {
        return rangeRestDesc;
    }

    public void setRangeRestDesc(List<RangeRestDescBean> rangeRestDesc) {
        this.rangeRestDesc = rangeRestDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponGetRecordId() {
        return couponGetRecordId;
    }

    public void setCouponGetRecordId(int couponGetRecordId) {
        this.couponGetRecordId = couponGetRecordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(int conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public long getValidBegan() {
        return validBegan;
    }

    public void setValidBegan(long validBegan) {
        this.validBegan = validBegan;
    }

    public long getValidEnded() {
        return validEnded;
    }

    public void setValidEnded(long validEnded) {
        this.validEnded = validEnded;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public String getRangeDesc() {
        return rangeDesc;
    }

    public void setRangeDesc(String rangeDesc) {
        this.rangeDesc = rangeDesc;
    }

    /**
     * Not static, so each instance belongs to an enclosing MyCouponBean and can only be created
     * through one; it holds just an id and a name.
     */
    public class RangeRestDescBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
