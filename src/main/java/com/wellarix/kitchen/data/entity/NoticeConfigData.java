/*
 * Holds a notification setting as Gson-mapped fields: an id, a purchaserId, two separate int
 * switches, msgIsOpen and isOpen, and two long times, noticeTime and createTime.
 */
package com.wellarix.kitchen.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeConfigData implements Serializable {
    @SerializedName("msgIsOpen")
    private int msgIsOpen;

    public int getMsgIsOpen() {
        return msgIsOpen;
    }

    public void setMsgIsOpen(int msgIsOpen) {
        this.msgIsOpen = msgIsOpen;
    }

    @SerializedName("id")
    private int id;
    @SerializedName("purchaserId")
    private String purchaserId;
    /**
     * isOpen and msgIsOpen are read and written separately; changing one never touches the other,
     * and a missing key leaves either at 0.
     */
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("noticeTime")
    private long noticeTime;
    @SerializedName("createTime")
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(String purchaserId) {
        this.purchaserId = purchaserId;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
