/*
 * Holds a page of ResultsBean items with an int pageSize. Each item carries a product sale id, an
 * enoughFlag, a label and a list of activity labels, an image, an int price, a name and a cart
 * count. RecommendEntity reuses this item type inside its page beans. Nothing is computed, so
 * pageSize is not tied to the list size.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class RecommendListEntity {
    private List<RecommendListEntity.ResultsBean> results;
    /**
     * Primitive int that reads 0 when unset; the results list is never resized or checked against
     * it.
     */
    private int pageSize;

    public List<RecommendListEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<RecommendListEntity.ResultsBean> results) {
        this.results = results;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class ResultsBean {
        private int productSaleId;
        private int enoughFlag;
        private GoodsLabelBean label;
        /**
         * label holds one GoodsLabelBean and activityLableList a list of them; both are null until
         * set.
         */
        private List<GoodsLabelBean> activityLableList;
        private String img;
        /**
         * price and cartCount are plain ints that read 0 when unset; no code here multiplies or
         * totals them.
         */
        private int price;
        private String name;
        private int cartCount;

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCartCount() {
            return cartCount;
        }

        public void setCartCount(int cartCount) {
            this.cartCount = cartCount;
        }
    }
}
