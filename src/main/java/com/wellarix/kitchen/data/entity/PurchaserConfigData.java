/*
 * Holds a rule description string and an int pointRate; neither is validated, and pointRate reads
 * 0 until set.
 */
package com.wellarix.kitchen.data.entity;

public class PurchaserConfigData {
    private String ruleDesc;
    private int pointRate;

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public int getPointRate() {
        return pointRate;
    }

    public void setPointRate(int pointRate) {
        this.pointRate = pointRate;
    }
}
