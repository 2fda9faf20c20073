/*
 * Describes a cart as a tree of plain mutable beans: a CartEntity keyed by supplierId holds
 * product-sale entries, and each entry holds combination entries. There is no logic beyond getters
 * and setters. Nothing keeps the nested supplierId values equal to the outer one, or keeps the
 * isChoose and choose flags at different levels in step, so whatever fills the tree must do that.
 * Until set, numbers are 0 and lists and references are null, so readers should check the lists
 * for null before iterating.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

/**
 * @Description: 购物车列表实体
 */

public class CartEntity {


    private String supplierId;
    private String name;
    /**
     * This is a double, while combination prices are int. Adding them together needs an explicit
     * widening, and sums of doubles can carry rounding remainders.
     */
    private double cost;
    private String logo;
    /**
     * An int flag rather than a boolean; the setter accepts any value.
     */
    private int isChoose;
    //是否超卖   0:正常   1:部分超卖    2:全部超卖
    private int overSold;

    /**
     * Both references point to separate entity types and stay null unless their setters are
     * called.
     */
    private PromotionsFreightEntity promotionFreight;
    private GiftActivityDetailEntity giftActivityDetail;

    public GiftActivityDetailEntity getGiftActivityDetail() {
        return giftActivityDetail;
    }

    public void setGiftActivityDetail(GiftActivityDetailEntity giftActivityDetail) {
        this.giftActivityDetail = giftActivityDetail;
    }


    public PromotionsFreightEntity getPromotionFreight() {
        return promotionFreight;
    }

    public void setPromotionFreight(PromotionsFreightEntity promotionFreight) {
        this.promotionFreight = promotionFreight;
    }

    public int getOverSold() {
        return overSold;
    }

    /**
     * Stores the value as given; values outside the codes listed on the field are not rejected.
     */
    public void setOverSold(int overSold) {
        this.overSold = overSold;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The backing field is declared further down, which Java allows. The getter hands back the
     * same list object, so changes to it show up in this entity.
     */
    public List<ProductSaleVOListBean> getProductSaleVOList() {
        return productSaleVOList;
    }

    public void setProductSaleVOList(List<ProductSaleVOListBean> productSaleVOList) {
        this.productSaleVOList = productSaleVOList;
    }

    /**
     * 真正的商品
     */
    private List<ProductSaleVOListBean> productSaleVOList;

    /**
     * Static nested class, so an entry can be built without an outer CartEntity. It holds one
     * product's stock figures, its own selection flag and its list of combinations.
     */
    public static class ProductSaleVOListBean {
        private int productSaleId;
        private String homePageImg;
        private String name;
        private int productStockId;
        //当前总库存
        private int stockQuantity;
        //可用总库存
        private int availableStockQuantity;
        /**
         * Int flag whose allowed values are not defined here; defaults to 0.
         */
        private int isAll;
        private int isChoose;
        /**
         * A double price at product level, in contrast with the int sellPrice and showPrice on
         * each combination.
         */
        private double innerCost;
        private String supplierId;
        private List<CombVOListBean> combVOList;
        /**
         * Kept separately from stockQuantity and availableStockQuantity; no relation among the
         * three values is enforced here.
         */
        private int sellTotal;

        public int getSellTotal() {
            return sellTotal;
        }

        public void setSellTotal(int sellTotal) {
            this.sellTotal = sellTotal;
        }

        public int getAvailableStockQuantity() {
            return availableStockQuantity;
        }

        public void setAvailableStockQuantity(int availableStockQuantity) {
            this.availableStockQuantity = availableStockQuantity;
        }

        public int getProductStockId() {
            return productStockId;
        }

        public void setProductStockId(int productStockId) {
            this.productStockId = productStockId;
        }

        public int getStockQuantity() {
            return stockQuantity;
        }

        public void setStockQuantity(int stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        public double getInnerCost() {
            return innerCost;
        }

        public void setInnerCost(double innerCost) {
            this.innerCost = innerCost;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public int getIsAll() {
            return isAll;
        }

        public void setIsAll(int isAll) {
            this.isAll = isAll;
        }

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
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

        public List<CombVOListBean> getCombVOList() {
            return combVOList;
        }

        public void setCombVOList(List<CombVOListBean> combVOList) {
            this.combVOList = combVOList;
        }

        /**
         * One combination within a product entry. It repeats productSaleId and supplierId, and
         * nothing checks these against the enclosing entry.
         */
        public static class CombVOListBean {
            private int sellTotal;
            private String supplierId;
            private int combId;
            private String name;
            /**
             * Both prices are int, so they carry no fractional part; combining them with the
             * double cost fields needs a conversion.
             */
            private int sellPrice;
            private int showPrice;
            /**
             * Named choose, not isChoose as on the outer levels, so mapping code must use this
             * exact name.
             */
            private int choose;
            private int productSaleId;
            /**
             * num and quantity are two independent int counters; no code here keeps them equal or
             * ordered.
             */
            private int num;
            private String unit;

            //是否允许购买 1:正常 0:无货
            private int buyFlag;
            //是否营销标志 0:否 1:在列表显示标的物 2:详情显示标的物 3:购物车套餐显示标的物
            private int promotionFlag;

            /**
             * catchLimit is declared after this accessor, which Java resolves regardless of
             * declaration order; it defaults to 0 until set.
             */
            public int getCatchLimit() {
                return catchLimit;
            }

            public void setCatchLimit(int catchLimit) {
                this.catchLimit = catchLimit;
            }

            //    该标的物购买限制量
            private int catchLimit;
            //活动剩余库存
            private int combActivityStock;
            //    组合标的物限时商品可以加入购物车数量（包含限时商品已加入购物车数量）
            private int canBuyCount;
            //规格
            private String showDesc;

            public int getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(int showPrice) {
                this.showPrice = showPrice;
            }

            public int getSellTotal() {
                return sellTotal;
            }

            public void setSellTotal(int sellTotal) {
                this.sellTotal = sellTotal;
            }

            public int getPromotionFlag() {
                return promotionFlag;
            }

            public void setPromotionFlag(int promotionFlag) {
                this.promotionFlag = promotionFlag;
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

            public String getShowDesc() {
                return showDesc;
            }

            public void setShowDesc(String showDesc) {
                this.showDesc = showDesc;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Reads the quantity field declared just below the setter.
             */
            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            /**
             * Defaults to 0. Nothing here bounds it by catchLimit, canBuyCount or
             * combActivityStock; any such check has to happen where the value is set.
             */
            private int quantity;


            public int getProductSaleId() {
                return productSaleId;
            }

            public void setProductSaleId(int productSaleId) {
                this.productSaleId = productSaleId;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public int getChoose() {
                return choose;
            }

            public void setChoose(int choose) {
                this.choose = choose;
            }

            public int getCombId() {
                return combId;
            }

            public void setCombId(int combId) {
                this.combId = combId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
            }
        }
    }
}
