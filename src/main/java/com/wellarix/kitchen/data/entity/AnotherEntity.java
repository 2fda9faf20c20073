/*
 * Plain data holder for an order number, a random key, an int result type and a list of
 * product-sale summaries. Values arrive only through the setters, which store them as given
 * without checks. The nested ProductSaleVOListBean is a static class, so its instances stand alone
 * and need no enclosing AnotherEntity. This class is not Serializable, unlike several neighbouring
 * entities.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class AnotherEntity {
    private String orderNumber;
    private String randomKey;
    /**
     * Any int is accepted, and the field stays 0 until set, so 0 cannot be told apart from "never
     * set".
     */
    private int anotherResultType;

    private List<ProductSaleVOListBean> productSaleVOList;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public int getAnotherResultType() {
        return anotherResultType;
    }

    public void setAnotherResultType(int anotherResultType) {
        this.anotherResultType = anotherResultType;
    }

    /**
     * Returns the stored reference itself, so edits made through the returned list change this
     * entity; it is null until the setter runs.
     */
    public List<ProductSaleVOListBean> getProductSaleVOList() {
        return productSaleVOList;
    }

    public void setProductSaleVOList(List<ProductSaleVOListBean> productSaleVOList) {
        this.productSaleVOList = productSaleVOList;
    }

    /**
     * One product-sale summary with an int id, two names and an image string; all fields keep Java
     * defaults until set.
     */
    public static class ProductSaleVOListBean {
        private int id;
        private String name;
        private String combName;
        private String homePageImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCombName() {
            return combName;
        }

        public void setCombName(String combName) {
            this.combName = combName;
        }

        public String getHomePageImg() {
            return homePageImg;
        }

        public void setHomePageImg(String homePageImg) {
            this.homePageImg = homePageImg;
        }
    }
}
