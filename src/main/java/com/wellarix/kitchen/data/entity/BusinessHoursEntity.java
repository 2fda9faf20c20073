/*
 * Mutable record of a supplierId, a began/ended pair of long values, an int open flag and a
 * reminder text. The setters store values without checking, so nothing enforces endedTime being
 * after beganTime or open holding particular values. Serializable, so it can pass through Java
 * serialization.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class BusinessHoursEntity implements Serializable {

    private long beganTime;
    private long endedTime;
    private int open;
    private String supplierId;
    private String businessRemind;

    public String getBusinessRemind() {
        return businessRemind;
    }

    public void setBusinessRemind(String businessRemind) {
        this.businessRemind = businessRemind;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public long getBeganTime() {
        return beganTime;
    }

    public void setBeganTime(long beganTime) {
        this.beganTime = beganTime;
    }

    public long getEndedTime() {
        return endedTime;
    }

    public void setEndedTime(long endedTime) {
        this.endedTime = endedTime;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
