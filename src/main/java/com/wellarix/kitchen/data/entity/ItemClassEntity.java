/*
 * Wraps a list of product summaries, each a ResultsBean with stock, labels, a home page image,
 * combs, name, an oversold value, a lowest price and an id. The wrapper and its entries only store
 * values; nothing here filters, sorts or derives one field from another.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class ItemClassEntity {
    /**
     * Null until setResults is called, and returned by reference, so edits made through the getter
     * change this object's list.
     */
    private List<ItemClassEntity.ResultsBean> results;

    public List<ItemClassEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ItemClassEntity.ResultsBean> results) {
        this.results = results;
    }

    /**
     * Has the fields of CollectionEntity.ResultsBean except status and supplierId, but as a
     * separate type it cannot stand in for that one.
     */
    public static class ResultsBean {
        /**
         * enoughFlag, oversold and stockQuantity are independent ints. The flags are not
         * recomputed when stockQuantity changes, so setting stock to 0 leaves enoughFlag as it
         * was.
         */
        private int enoughFlag;
        /**
         * label holds one GoodsLabelBean and activityLableList holds several; either may be null.
         */
        private GoodsLabelBean label;
        private List<GoodsLabelBean> activityLableList;
        private String homePageImg;
        private List<ProductCombsEntity> productCombs;
        private String name;
        private int oversold;
        private int stockQuantity;
        /**
         * Held as a plain int that nothing here computes from productCombs.
         */
        private int lowPrice;
        private int id;

        public int getEnoughFlag() {
            return enoughFlag;
        }

        public void setEnoughFlag(int enoughFlag) {
            this.enoughFlag = enoughFlag;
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

        public String getHomePageImg() {
            return homePageImg;
        }

        public void setHomePageImg(String homePageImg) {
            this.homePageImg = homePageImg;
        }

        public List<ProductCombsEntity> getProductCombs() {
            return productCombs;
        }

        public void setProductCombs(List<ProductCombsEntity> productCombs) {
            this.productCombs = productCombs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(int lowPrice) {
            this.lowPrice = lowPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
