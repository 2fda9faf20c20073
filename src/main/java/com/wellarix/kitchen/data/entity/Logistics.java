/*
 * Holds a freight value and a disabled flag as Integers. disabled starts at 0, but
 * setDisabled(null) stores null, which throws if unboxed.
 */
package com.wellarix.kitchen.data.entity;

public class Logistics {

    private Integer calculateFreight;
    private Integer disabled = 0;//默认为0，=1的时候不配送

    public Integer getDisabled() {
        return disabled;
    }

    public void setDisabled(Integer disabled) {
        this.disabled = disabled;
    }

    public Integer getCalculateFreight() {
        return calculateFreight;
    }

    public void setCalculateFreight(Integer calculateFreight) {
        this.calculateFreight = calculateFreight;
    }


}
