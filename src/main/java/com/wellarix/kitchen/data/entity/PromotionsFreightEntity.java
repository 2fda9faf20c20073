/*
 * Holds a processing flag and an int condition amount. It is Serializable without a declared
 * serialVersionUID, so changing its fields changes the computed stream identifier.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class PromotionsFreightEntity implements Serializable {
    private boolean processing;
    private int conditionAmount;

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public int getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(int conditionAmount) {
        this.conditionAmount = conditionAmount;
    }
}
