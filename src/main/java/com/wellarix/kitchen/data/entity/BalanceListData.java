/*
 * One list entry: an int amount, a long createTime, an int state and a String linkNo, with no
 * logic.
 */
package com.wellarix.kitchen.data.entity;

public class BalanceListData {
    private int amount;
    private long createTime;
    /**
     * A bare int with no values defined here; it reads 0 when absent.
     */
    private int state;
    private String linkNo;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }
}
