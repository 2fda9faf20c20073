/*
 * Holds app-wide static state (supplier id and name, an address, an id, a cart position, two
 * flags) plus three product-type tags, none final, so any caller may reassign them.
 */
package com.wellarix.kitchen.constant;

import com.wellarix.kitchen.data.entity.AddressEntity;

public class BaseCom {
    public static String supplierId = "";
    public static String supplierName = "";
    public static AddressEntity.ResultsBean mAddressEntity = new AddressEntity.ResultsBean();
    public static String id = "";
    public static int cartPosition = 0;
    public static int isWX = 0;
    public static String SECKILL_PRODUCT = "SeckillProduct";
    public static String DEFAULT_PRODUCT = "DefaultProduct";
    public static String JFSHOP_PRODUCT = "JFShopProduct";
    public static boolean isIMOpen = false;
}
