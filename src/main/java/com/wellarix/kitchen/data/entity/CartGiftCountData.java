/*
 * Groups per-activity amounts under one supplier id. The outer object holds the supplier and a
 * list of DataListBean entries, and each entry pairs an int activity id with an int amount.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class CartGiftCountData {
    private String supplierId;
    /**
     * Null until set. The setter keeps the caller's list itself, so later edits to that list show
     * through getDataList.
     */
    private List<CartGiftCountData.DataListBean> dataList;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public List<CartGiftCountData.DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CartGiftCountData.DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int activityId;
        private int amount;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
