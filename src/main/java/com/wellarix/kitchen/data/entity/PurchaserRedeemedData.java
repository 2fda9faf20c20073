/*
 * Pairs a supplier name, a nullable points count and a creation time string with a nested
 * RecordDTO. RecordDTO has the same field names and types as the coupon fields of
 * PurchaserCouponData, apart from supplierName and integralCoupon. Its range entries use its own
 * RangeRestDescBean, so those lists cannot be assigned across the two classes without converting
 * each element. No method derives or validates anything.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PurchaserRedeemedData {
    private String supplierName;
    /**
     * Boxed Integer that is null when unset; unbox it only after a null check.
     */
    private Integer pointsRequired;
    /**
     * Null until set, and callers reach the nested fields through this reference.
     */
    private PurchaserRedeemedData.RecordDTO record;
    private String createTime;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Integer getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(Integer pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public PurchaserRedeemedData.RecordDTO getRecord() {
        return record;
    }

    public void setRecord(PurchaserRedeemedData.RecordDTO record) {
        this.record = record;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public static class RecordDTO {
        /**
         * Stored and returned by reference, so edits made through the getter change this record.
         */
        private List<PurchaserRedeemedData.RecordDTO.RangeRestDescBean> rangeRestDesc;
        private int rangeType;
        private String name;
        private Integer reduceAmount;
        private Integer conditionAmount;
        /**
         * validEnded is a nullable Long and validBegan a primitive long that reads 0 when unset,
         * so an absent end is null but an absent start is 0.
         */
        private Long validEnded;
        private long validBegan;
        /**
         * validDays is a string, and no code here links it to the two valid fields.
         */
        private String validDays;
        private String rangeDesc;

        public List<PurchaserRedeemedData.RecordDTO.RangeRestDescBean> getRangeRestDesc() {
            return rangeRestDesc;
        }

        public void setRangeRestDesc(List<PurchaserRedeemedData.RecordDTO.RangeRestDescBean> rangeRestDesc) {
            this.rangeRestDesc = rangeRestDesc;
        }

        public int getRangeType() {
            return rangeType;
        }

        public void setRangeType(int rangeType) {
            this.rangeType = rangeType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(Integer reduceAmount) {
            this.reduceAmount = reduceAmount;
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

        public String getRangeDesc() {
            return rangeDesc;
        }

        public void setRangeDesc(String rangeDesc) {
            this.rangeDesc = rangeDesc;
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
}
