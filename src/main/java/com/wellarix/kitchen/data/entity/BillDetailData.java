/*
 * Pairs one TotalRecordBean of totals with a list of RecordListBean rows, each row holding a
 * dayTime label, an isView flag and five amounts. The totals bean uses the same five amount names
 * as a row. No code here sums the rows or checks the totals against them, so both are kept exactly
 * as set.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class BillDetailData {
    private BillDetailData.TotalRecordBean totalRecord;
    /**
     * Null, not empty, when never set.
     */
    private List<BillDetailData.RecordListBean> recordList;

    public BillDetailData.TotalRecordBean getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(BillDetailData.TotalRecordBean totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<BillDetailData.RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<BillDetailData.RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public static class RecordListBean {
        /**
         * A String, so it keeps whatever text it is given; nothing parses it into a date.
         */
        private String dayTime;
        /**
         * An int flag with no values defined here; it reads 0 when absent.
         */
        private int isView;
        /**
         * Stored as given and not computed from the other four amounts; for example, setting only
         * orderAmount to 500 leaves sumAmount at 0.
         */
        private int sumAmount;
        private int orderAmount;
        private int reduceAmount;
        private int debtAmount;
        private int refundAmount;

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public int getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(int sumAmount) {
            this.sumAmount = sumAmount;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(int reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public int getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(int debtAmount) {
            this.debtAmount = debtAmount;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }
    }

    /**
     * Has the five amount fields of a row but no dayTime or isView.
     */
    public static class TotalRecordBean {
        private int sumAmount;
        private int reduceAmount;
        private int orderAmount;
        private int debtAmount;
        /**
         * Each total is an int that defaults to 0, so a missing total and a zero total look alike.
         */
        private int refundAmount;

        public int getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(int sumAmount) {
            this.sumAmount = sumAmount;
        }

        public int getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(int reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(int debtAmount) {
            this.debtAmount = debtAmount;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
