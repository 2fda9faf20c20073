/*
 * Models a product with its list of purchase options. The outer class holds the sale id, seller
 * id, name, image, and the stock, cart and oversold counts. The nested ProductCombsBean describes
 * each option with its prices, quantity, stock id, unit, flags, limits and an end time. All
 * members are plain accessors with no validation or derived values. Both classes implement
 * Serializable, so a whole instance, option list included, can pass through Java serialization.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

public class SuperSKUData implements Serializable {

    private int productSaleId;
    private String supplierId;
    private String name;
    private String image;
    private int stockQuantity;
    private int cartCount;
    private int oversold;
    /**
     * Null until set. The getter returns this same list, so callers that add or remove options
     * change the bean's state directly.
     */
    private List<ProductCombsBean> productCombs;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getOversold() {
        return oversold;
    }

    public void setOversold(int oversold) {
        this.oversold = oversold;
    }

    public List<ProductCombsBean> getProductCombs() {
        return productCombs;
    }

    public void setProductCombs(List<ProductCombsBean> productCombs) {
        this.productCombs = productCombs;
    }

    /**
     * Static, so an option holds no reference to an enclosing SuperSKUData and can be created,
     * serialized or passed on alone. Its productSaleId is set separately and is never checked
     * against the outer object's value.
     */
    public static class ProductCombsBean implements Serializable {
        private int id;
        private int productSaleId;
        private String name;
        /**
         * Both prices are ints with no relation enforced; neither setter compares sellPrice
         * against showPrice.
         */
        private int sellPrice;
        private int showPrice;
        private int quantity;
        private int productStockId;
        private String unit;
        /**
         * A per-option cart count, stored apart from the outer cartCount; nothing here sums the
         * options into the outer value.
         */
        private int cartCount;
        private int promotionFlag;
        private int catchLimit;
        private int buyFlag;
        /**
         * Defaults to false. Its getter is named isCheck, following the JavaBeans convention for
         * boolean properties.
         */
        private boolean check;
        private int  combActivityStock;
        /**
         * A long, unlike the other numeric fields, so it can hold values beyond the int range; it
         * is 0 until set.
         */
        private long  validEnded;//有效期结束时间
        /**
         * Kept apart from quantity, catchLimit and combActivityStock; this class does not compute
         * it from them.
         */
        private int canBuyCount;//可购买数量

        public long getValidEnded() {
            return validEnded;
        }

        public void setValidEnded(long validEnded) {
            this.validEnded = validEnded;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getProductStockId() {
            return productStockId;
        }

        public void setProductStockId(int productStockId) {
            this.productStockId = productStockId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getCartCount() {
            return cartCount;
        }

        public void setCartCount(int cartCount) {
            this.cartCount = cartCount;
        }

        public int getPromotionFlag() {
            return promotionFlag;
        }

        public void setPromotionFlag(int promotionFlag) {
            this.promotionFlag = promotionFlag;
        }

        public int getCatchLimit() {
            return catchLimit;
        }

        public void setCatchLimit(int catchLimit) {
            this.catchLimit = catchLimit;
        }

        public int getBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(int buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCombActivityStock() {
            return combActivityStock;
        }

        public void setCombActivityStock(int combActivityStock) {
            this.combActivityStock = combActivityStock;
        }

        public int getCanBuyCount() {
            return canBuyCount;
        }

        public void setCanBuyCount(int canBuyCount) {
            this.canBuyCount = canBuyCount;
        }
    }
}
