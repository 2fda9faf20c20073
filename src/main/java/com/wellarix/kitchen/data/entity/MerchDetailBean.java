/*
 * Carries a supplierId, productSaleId and combId as a Serializable value, built through one of
 * three constructors or filled field by field through setters.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class MerchDetailBean implements Serializable {
    private String supplierId;
    private int productSaleId;
    private int combId;

    public MerchDetailBean(String supplierId, int productSaleId, int combId) {
        this.supplierId = supplierId;
        this.productSaleId = productSaleId;
        this.combId = combId;
    }

    /**
     * Leaves combId at 0, so a caller that needs a combId must use the three-argument form or call
     * setCombId.
     */
    public MerchDetailBean(String supplierId, int productSaleId) {
        this.supplierId = supplierId;
        this.productSaleId = productSaleId;
    }

    /**
     * Starts with supplierId null and both ints at 0 until setters run.
     */
    public MerchDetailBean() {

    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getProductSaleId() {
        return productSaleId;
    }

    public void setProductSaleId(int productSaleId) {
        this.productSaleId = productSaleId;
    }

    public int getCombId() {
        return combId;
    }

    public void setCombId(int combId) {
        this.combId = combId;
    }
}
