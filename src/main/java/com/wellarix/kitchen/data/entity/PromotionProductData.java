/*
 * Describes one promotion with an int status, a name, an image string, a validity window held as
 * two longs, and the list of sale products it covers. Each ProductSaleListBean in that list
 * carries its own id, name, image, enoughFlag and a list of ProductCombsEntity objects. No method
 * derives or checks anything, so the window bounds are never compared and the list may be null.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PromotionProductData {
    private int status;
    private String name;
    private String img;
    /**
     * Both bounds are primitive longs, so an unset bound reads as 0 rather than null; nothing here
     * checks that validBegan is not after validEnded.
     */
    private long validBegan;
    private long validEnded;
    /**
     * Stored and returned by reference, so edits made through the getter change this object.
     */
    private List<PromotionProductData.ProductSaleListBean> productSaleList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getValidBegan() {
        return validBegan;
    }

    public void setValidBegan(long validBegan) {
        this.validBegan = validBegan;
    }

    public long getValidEnded() {
        return validEnded;
    }

    public void setValidEnded(long validEnded) {
        this.validEnded = validEnded;
    }

    public List<PromotionProductData.ProductSaleListBean> getProductSaleList() {
        return productSaleList;
    }

    public void setProductSaleList(List<PromotionProductData.ProductSaleListBean> productSaleList) {
        this.productSaleList = productSaleList;
    }

    public static class ProductSaleListBean {
        /**
         * Kept as a plain int that defaults to 0, and the setter accepts any value.
         */
        private int enoughFlag;
        private String homePageImg;
        private String name;
        private List<ProductCombsEntity> productCombs;
        private int id;

        public int getEnoughFlag() {
            return enoughFlag;
        }

        public void setEnoughFlag(int enoughFlag) {
            this.enoughFlag = enoughFlag;
        }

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

        public List<ProductCombsEntity> getProductCombs() {
            return productCombs;
        }

        public void setProductCombs(List<ProductCombsEntity> productCombs) {
            this.productCombs = productCombs;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
