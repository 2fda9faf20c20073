/*
 * Groups combId, name, sellPrice, quantity, homePageImg, supplierId, productSaleId, num, choose
 * and stockQuantity as private Serializable fields with no methods.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class ProductsCombVOData implements Serializable {
    private int combId;
    private String name;
    private int sellPrice;
    private int quantity;
    private String homePageImg;
    private String supplierId;
    private int productSaleId;
    private int num;
    private int choose;
    private int stockQuantity;
}
