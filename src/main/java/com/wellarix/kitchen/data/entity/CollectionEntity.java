/*
 * Wraps a list of product summaries, each a ResultsBean with status, stock, labels, a home page
 * image, combs, name, ids, an oversold value and a lowest price. The wrapper and its entries only
 * store values; no method filters, sorts or checks them.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class CollectionEntity {
    /**
     * Null until setResults is called, and callers that iterate must treat an empty list and a
     * null list as different states.
     */
    private List<CollectionEntity.ResultsBean> results;

    public List<CollectionEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<CollectionEntity.ResultsBean> results) {
        this.results = results;
    }

    /**
     * Has the same fields as ItemClassEntity.ResultsBean plus status and supplierId. The two are
     * separate types, so one cannot be passed where the other is expected without copying fields.
     */
    public static class ResultsBean {
        private int status;
        /**
         * stockQuantity, enoughFlag and oversold are stored independently. Nothing here derives
         * enoughFlag from stock, so the values can disagree if they are set inconsistently.
         */
        private int stockQuantity;
        private int enoughFlag;
        /**
         * label holds a single GoodsLabelBean while activityLableList holds several; either may be
         * null.
         */
        private GoodsLabelBean label;
        private List<GoodsLabelBean> activityLableList;
        private String homePageImg;
        private List<ProductCombsEntity> productCombs;
        private String name;
        /**
         * A String, while id below is an int, so comparisons need the matching type.
         */
        private String supplierId;
        private int id;
        private int oversold;
        private int lowPrice;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStockQuantity() {
            return stockQuantity;
        }

        public void setStockQuantity(int stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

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

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOversold() {
            return oversold;
        }

        public void setOversold(int oversold) {
            this.oversold = oversold;
        }

        public int getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(int lowPrice) {
            this.lowPrice = lowPrice;
        }
    }
}
