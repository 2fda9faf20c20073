/*
 * Holds a list of orders three levels deep: results is a list of ResultsBean, each holds
 * itemsVOList of ItemsVOListBean, and each of those holds combVOList of CombVOListBean. All four
 * classes are plain field holders with getters and setters. The nested classes are static, so each
 * can be created without an outer instance. Getters return the stored lists themselves and every
 * list starts null, so readers walking the tree must check each level for null before iterating.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class OrderListEntity {
    private List<OrderListEntity.ResultsBean> results;

    public List<OrderListEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<OrderListEntity.ResultsBean> results) {
        this.results = results;
    }

    /**
     * One order's header fields plus its items. All its counts and codes are set one by one
     * through setters, and no method checks them against each other or against the items below.
     */
    public static class ResultsBean {
        private String supplierName;
        private int amount;
        private int orderType;
        /**
         * An Integer, unlike the other numbers here, so it can be null as well as 0; unboxing a
         * null into an int throws NullPointerException, so check it before any arithmetic.
         */
        private Integer pointsRequired;
        private String logo;
        /**
         * The order's items; this class never fills or sorts the list itself, so order and
         * contents are exactly what the setter was given.
         */
        private List<OrderListEntity.ResultsBean.ItemsVOListBean> itemsVOList;
        /**
         * status, deliveryMethod and afterSaleStatus are three separate int codes with no named
         * constants here, and the class keeps no rule between them.
         */
        private int status;
        private int deliveryMethod;
        private int afterSaleStatus;
        private String driverPhone;
        /**
         * An int, not a boolean, with no bound on its value in this class.
         */
        private int canUpdate;
        private String address;
        /**
         * A String, matching orderNumber in PayInfoEntity, so the two compare with equals, not ==.
         */
        private String orderNumber;
        private String supplierId;
        /**
         * paymentAmount, receiveAmount, usedBalance and balanceAmount sit beside amount as
         * separate ints; nothing here derives one from the others, so a reader must not assume
         * they add up unless the sender sets them that way.
         */
        private int paymentAmount;
        private int receiveAmount;
        private int usedBalance;
        private int balanceAmount;

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * Returns the boxed value as stored, which may be null.
         */
        public Integer getPointsRequired() {
            return pointsRequired;
        }

        public void setPointsRequired(Integer pointsRequired) {
            this.pointsRequired = pointsRequired;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<OrderListEntity.ResultsBean.ItemsVOListBean> getItemsVOList() {
            return itemsVOList;
        }

        public void setItemsVOList(List<OrderListEntity.ResultsBean.ItemsVOListBean> itemsVOList) {
            this.itemsVOList = itemsVOList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(int deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public int getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public void setAfterSaleStatus(int afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public int getCanUpdate() {
            return canUpdate;
        }

        public void setCanUpdate(int canUpdate) {
            this.canUpdate = canUpdate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public int getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(int paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public int getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(int receiveAmount) {
            this.receiveAmount = receiveAmount;
        }

        public int getUsedBalance() {
            return usedBalance;
        }

        public void setUsedBalance(int usedBalance) {
            this.usedBalance = usedBalance;
        }

        public int getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(int balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        /**
         * One product within an order: its image, name and productSaleId, with one CombVOListBean
         * per spec in combVOList. The flat OrderGoodsItemData uses the same field names, so an
         * item with two comb rows can be copied into two OrderGoodsItemData instances that share
         * img, productName and productSaleId.
         */
        public static class ItemsVOListBean {
            private String img;
            private String productName;
            private List<OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean> combVOList;
            /**
             * An int, matching productSaleId in OrderGoodsItemData and ProductCombsEntity, so it
             * can be copied across directly.
             */
            private int productSaleId;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public List<OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean> getCombVOList() {
                return combVOList;
            }

            public void setCombVOList(List<OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean> combVOList) {
                this.combVOList = combVOList;
            }

            public int getProductSaleId() {
                return productSaleId;
            }

            public void setProductSaleId(int productSaleId) {
                this.productSaleId = productSaleId;
            }

            /**
             * One spec row: name, quantity, combId, unit and sellPrice. quantity is a String while
             * sellPrice is an int, so a line total needs quantity parsed first; "3" and 250 give
             * 750, and a null or non-numeric quantity makes Integer.parseInt throw.
             */
            public static class CombVOListBean {
                private String name;
                private String quantity;
                private int combId;
                private String unit;
                private int sellPrice;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public int getCombId() {
                    return combId;
                }

                public void setCombId(int combId) {
                    this.combId = combId;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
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
}
