/*
 * Holds one order's details as plain fields, each with a getter and setter: address and contact,
 * supplier, money amounts, pay, cancel and after-sale states, a run of event times, logistics
 * entries, and two item lists, regular and gift, that share the nested OrderItemsVOListBean type,
 * whose items each carry CombVOListBean rows. No method computes or checks anything; each getter
 * returns what its setter or initializer stored. Neither this class nor any nested bean implements
 * Serializable.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class OrderDetailEntity {
    /**
     * The only field with an initializer: a fresh instance reports getCanUpdate() as 1, while
     * every other int reads 0 until set, so a source that never sets canUpdate leaves it at 1.
     */
    private int canUpdate = 1;

    /**
     * orderType is declared below its accessors; Java lets fields appear anywhere in the class
     * body, so the order of declaration here has no effect.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private int orderType;
    /**
     * remark, address, number and the address contact strings start null; addressId is an int that
     * starts at 0, and nothing checks it against address.
     */
    private String remark;
    private String address;
    private String number;
    private int addressId;
    private String addressReceiveName;
    private String addressPhone;
    /**
     * remainPayTime, cancelEndedTime and the other time fields are raw longs with no unit or
     * conversion applied here; a value goes out exactly as it came in.
     */
    private long remainPayTime;
    private int cancelType;
    private int integral;
    private String driverPhone;
    private int deliveryMethod;
    private long cancelEndedTime;
    /**
     * payStatus and payState are two separate fields with their own accessors; setting one leaves
     * the other unchanged, so code must read the one its source filled.
     */
    private int payStatus;
    private int payState;
    /**
     * supplierName and supplierId are independent strings; setting one does not look up or change
     * the other.
     */
    private String supplierName;
    private String supplierId;
    private int paidType;
    private long sendTime;
    private long paidTime;
    /**
     * freight, amount, adjustmentsTotal and itemsTotal are stored independently: with itemsTotal
     * 100 and freight 10, amount still returns whatever was last set, not 110, because no accessor
     * adds them.
     */
    private int freight;
    private int status;
    private int amount;
    private int adjustmentsTotal;
    private int itemsTotal;
    private long cancelTime;
    private int debtAmount;  // 欠款

    /**
     * Static nested, so entries need no enclosing order; each pairs a logisticsId with a
     * logisticsCategory, both strings and null until set.
     */
    public static class LogisticsInfoListBean {

        private String logisticsId;
        private String logisticsCategory;

        public String getLogisticsId() {
            return logisticsId;
        }

        public void setLogisticsId(String logisticsId) {
            this.logisticsId = logisticsId;
        }

        public String getLogisticsCategory() {
            return logisticsCategory;
        }

        public void setLogisticsCategory(String logisticsCategory) {
            this.logisticsCategory = logisticsCategory;
        }
    }

    /**
     * receiveAmount, balanceAmount, usedBalance, refundAmount and needPay are likewise separate
     * ints; none is derived from amount or from each other, so a change to one must be made by
     * whoever fills the object.
     */
    private int receiveAmount;

    public int getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(int receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public int getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public void setAfterSaleStatus(int afterSaleStatus) {
        this.afterSaleStatus = afterSaleStatus;
    }

    /**
     * A fresh instance holds 0, which is outside the listed codes, until setAfterSaleStatus runs.
     */
    private int afterSaleStatus;  // 售后状态，已申请退单：1, 已拒绝退单: 2,已同意退单: 3, 已申请退款: 4, 已拒绝退款: 5, 已退款: 6
    private int balanceAmount;   // 待支付的金额

    public int getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(int balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    private int usedBalance;   // 可以使用余额支付的金额

    public int getUsedBalance() {
        return usedBalance;
    }

    public void setUsedBalance(int usedBalance) {
        this.usedBalance = usedBalance;
    }

    public long getRemainPayTime() {
        return remainPayTime;
    }

    public void setRemainPayTime(long remainPayTime) {
        this.remainPayTime = remainPayTime;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(int debtAmount) {
        this.debtAmount = debtAmount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    private int refundAmount;  // 退款金额

    /**
     * Null until setLogisticsInfoList runs; the getter hands back the stored list itself, so
     * changes made through it show up in this object.
     */
    private List<LogisticsInfoListBean> logisticsInfoList;

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    private int needPay; // 线上支付金额

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(int canUpdate) {
        this.canUpdate = canUpdate;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * Stores the caller's list reference directly, not a copy; its getter sits further down, next
     * to the field declarations.
     */
    public void setOrderItemsVOList(List<OrderItemsVOListBean> orderItemsVOList) {
        this.orderItemsVOList = orderItemsVOList;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public long getCancelEndedTime() {
        return cancelEndedTime;
    }

    public void setCancelEndedTime(long cancelEndedTime) {
        this.cancelEndedTime = cancelEndedTime;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressReceiveName() {
        return addressReceiveName;
    }

    public void setAddressReceiveName(String addressReceiveName) {
        this.addressReceiveName = addressReceiveName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getPaidType() {
        return paidType;
    }

    public void setPaidType(int paidType) {
        this.paidType = paidType;
    }

    public int getItemsTotal() {
        return itemsTotal;
    }

    public void setItemsTotal(int itemsTotal) {
        this.itemsTotal = itemsTotal;
    }

    public int getAdjustmentsTotal() {
        return adjustmentsTotal;
    }

    public void setAdjustmentsTotal(int adjustmentsTotal) {
        this.adjustmentsTotal = adjustmentsTotal;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    /**
     * These seven times start at 0 and stay 0 for any step the source never filled, so an unset
     * time cannot be told apart from an explicit zero.
     */
    private long confirmedTime;  // 确认时间
    private long fulfilledTime;  // 执行时间
    private long stockOutTime;  // 出库时间
    private long receiveTime;  // 收货时间
    private long applyRefundSalesTime;  // 退货申请时间
    private long refundAmountTime;  // 退款时间
    private long rejectApplyRefundTime; //拒绝退货申请时间

    public long getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(long confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public long getFulfilledTime() {
        return fulfilledTime;
    }

    public void setFulfilledTime(long fulfilledTime) {
        this.fulfilledTime = fulfilledTime;
    }

    public long getStockOutTime() {
        return stockOutTime;
    }

    public void setStockOutTime(long stockOutTime) {
        this.stockOutTime = stockOutTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getApplyRefundSalesTime() {
        return applyRefundSalesTime;
    }

    public void setApplyRefundSalesTime(long applyRefundSalesTime) {
        this.applyRefundSalesTime = applyRefundSalesTime;
    }

    public long getRefundAmountTime() {
        return refundAmountTime;
    }

    public void setRefundAmountTime(long refundAmountTime) {
        this.refundAmountTime = refundAmountTime;
    }

    public long getRejectApplyRefundTime() {
        return rejectApplyRefundTime;
    }

    public void setRejectApplyRefundTime(long rejectApplyRefundTime) {
        this.rejectApplyRefundTime = rejectApplyRefundTime;
    }

    /**
     * The gift list uses the same OrderItemsVOListBean type as orderItemsVOList but is a separate
     * field, so filling one never fills the other.
     */
    public List<OrderItemsVOListBean> getGiftOrderItemsVOList() {
        return giftOrderItemsVOList;
    }

    public void setGiftOrderItemsVOList(List<OrderItemsVOListBean> giftOrderItemsVOList) {
        this.giftOrderItemsVOList = giftOrderItemsVOList;
    }

    /**
     * Static nested item type shared by both item lists; each item holds a productSaleId, name,
     * image, an itemsType, a giftProductId and its own combVOList rows.
     */
    public static class OrderItemsVOListBean {

        /**
         * Boxed Boolean, so it stays null when never set; unboxing getLast() into a boolean in
         * that state throws NullPointerException.
         */
        private Boolean isLast;
        private int productSaleId;
        private String productName;
        private String img;
        private List<CombVOListBean> combVOList;
        /**
         * itemsType here is kept apart from the itemsType on each CombVOListBean row; nothing
         * keeps the two in step.
         */
        private int itemsType;
        private int giftProductId;

        public int getItemsType() {
            return itemsType;
        }

        public void setItemsType(int itemsType) {
            this.itemsType = itemsType;
        }

        public int getGiftProductId() {
            return giftProductId;
        }

        public void setGiftProductId(int giftProductId) {
            this.giftProductId = giftProductId;
        }

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
        }

        /**
         * The accessors are named getLast and setLast rather than after the field, so JavaBeans
         * introspection reports a property called last.
         */
        public Boolean getLast() {
            return isLast;
        }

        public void setLast(Boolean last) {
            isLast = last;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns the stored list itself, null until setCombVOList runs.
         */
        public List<CombVOListBean> getCombVOList() {
            return combVOList;
        }

        public void setCombVOList(List<CombVOListBean> combVOList) {
            this.combVOList = combVOList;
        }

        /**
         * Static nested row type for one comb entry of an item, carrying quantities, prices,
         * after-sale fields and a points requirement.
         */
        public static class CombVOListBean {

            private String name;
            private int standard;
            private String unit;
            private int quantity;
            private int orderItemId;
            /**
             * sellPrice, discountPrice and dealAmount are separate ints; with sellPrice 20 and
             * quantity 3, dealAmount still returns only what was set, not 60, since nothing
             * multiplies them here.
             */
            private int sellPrice;
            private int combId;
            /**
             * actualQuantity is a double while quantity, combQuantity and needQuantity are ints,
             * so a row can hold an actual amount such as 2.5 beside a quantity of 3.
             */
            private double actualQuantity;
            private int combQuantity;
            /**
             * afterSaleNumber and afterSaleFinished are both strings, null until set;
             * afterSaleFinished is not a boolean, so any check on it works on text rather than a
             * true or false value.
             */
            private String afterSaleNumber;
            private String afterSaleFinished;
            private int discountPrice;
            private int itemsType;
            private int dealAmount;
            /**
             * Boxed Integer, so it can be null when never set, apart from an explicit 0; unboxing
             * a null throws NullPointerException.
             */
            private Integer pointsRequired;
            private int needQuantity;

            public Integer getPointsRequired() {
                return pointsRequired;
            }

            public void setPointsRequired(Integer pointsRequired) {
                this.pointsRequired = pointsRequired;
            }

            public int getItemsType() {
                return itemsType;
            }

            public void setItemsType(int itemsType) {
                this.itemsType = itemsType;
            }

            public String getAfterSaleNumber() {
                return afterSaleNumber;
            }

            public void setAfterSaleNumber(String afterSaleNumber) {
                this.afterSaleNumber = afterSaleNumber;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getAfterSaleFinished() {
                return afterSaleFinished;
            }

            public void setAfterSaleFinished(String afterSaleFinished) {
                this.afterSaleFinished = afterSaleFinished;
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


            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(int orderItemId) {
                this.orderItemId = orderItemId;
            }

            public int getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
            }

            public int getCombQuantity() {
                return combQuantity;
            }

            public void setCombQuantity(int combQuantity) {
                this.combQuantity = combQuantity;
            }

            public int getStandard() {
                return standard;
            }

            public void setStandard(int standard) {
                this.standard = standard;
            }

            public double getActualQuantity() {
                return actualQuantity;
            }

            public void setActualQuantity(double actualQuantity) {
                this.actualQuantity = actualQuantity;
            }

            public int getNeedQuantity() {
                return needQuantity;
            }

            public void setNeedQuantity(int needQuantity) {
                this.needQuantity = needQuantity;
            }

            public int getDealAmount() {
                return dealAmount;
            }

            public void setDealAmount(int dealAmount) {
                this.dealAmount = dealAmount;
            }
        }
    }

    /**
     * Both lists start null, not empty, and stay so unless their setters run, so a loop over
     * either needs a null check first.
     */
    private List<OrderItemsVOListBean> orderItemsVOList;
    private List<OrderItemsVOListBean> giftOrderItemsVOList;

    /**
     * Returns the same list object that setOrderItemsVOList stored.
     */
    public List<OrderItemsVOListBean> getOrderItemsVOList() {
        return orderItemsVOList;
    }

    public List<LogisticsInfoListBean> getLogisticsInfoList() {
        return logisticsInfoList;
    }

    public void setLogisticsInfoList(List<LogisticsInfoListBean> logisticsInfoList) {
        this.logisticsInfoList = logisticsInfoList;
    }
}
