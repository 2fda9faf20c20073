/*
 * Holds a list of ResultsBean search results. Each result has an image, a name, an int lowPrice, a
 * GoodsLabelBean label and a list of activity labels, an enoughFlag, a list of ProductCombsEntity,
 * an oversold int, a stock quantity and an id. No method derives a value: lowPrice is not computed
 * from the combs, and stock is not checked against oversold.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class SearchEntity {
    private List<SearchEntity.ResultsBean> results;

    public List<SearchEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SearchEntity.ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String homePageImg;
        private String name;
        /**
         * Plain int that reads 0 when unset; it is stored as given and not taken from
         * productCombs.
         */
        private int lowPrice;
        private GoodsLabelBean label;
        private List<GoodsLabelBean> activityLableList;
        private int enoughFlag;
        /**
         * Same element type that PromotionProductData.ProductSaleListBean uses, stored and
         * returned by reference.
         */
        private List<ProductCombsEntity> productCombs;
        /**
         * oversold and stockQuantity are independent ints; nothing here compares them or keeps
         * stockQuantity non-negative.
         */
        private int oversold;
        private int stockQuantity;
        /**
         * Primitive int id, so an entry with no id reads 0.
         */
        private int id;

        public String getHomePageImg() {
            return homePageImg;
        }

        public void setHomePageImg(String homePageImg) {
            this.homePageImg = homePageImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(int lowPrice) {
            this.lowPrice = lowPrice;
        }

        public GoodsLabelBean getLabel() {
            return label;
        }

        public void setLabel(GoodsLabelBean label) {
            this.label = label;
        }

        public List<GoodsLabelBean> getActivityLableList() {
            return activityLableList;
        }

        public void setActivityLableList(List<GoodsLabelBean> activityLableList) {
            this.activityLableList = activityLableList;
        }

        public int getEnoughFlag() {
            return enoughFlag;
        }

        public void setEnoughFlag(int enoughFlag) {
            this.enoughFlag = enoughFlag;
        }

        public List<ProductCombsEntity> getProductCombs() {
            return productCombs;
        }

        public void setProductCombs(List<ProductCombsEntity> productCombs) {
            this.productCombs = productCombs;
        }

        public int getOversold() {
            return oversold;
        }

        public void setOversold(int oversold) {
            this.oversold = oversold;
        }

        public int getStockQuantity() {
            return stockQuantity;
        }

        public void setStockQuantity(int stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
