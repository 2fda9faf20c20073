/*
 * Describes one supplier's order with its items, address, totals, payment and delivery codes, and
 * chosen coupons. Items nest two levels: each OrderItemsVOListBean is a product holding a list of
 * CombVOListBean lines with price, quantity and unit. Nothing here computes totals from those
 * lines or checks one field against another, so every value is exactly what was last set. Both
 * lists are stored and returned by reference, never copied.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class ChangeOrderEntity {
    /**
     * Typed as PromotionsFreightEntity and held alongside the plain int freight below; no code in
     * this class relates the two.
     */
    private PromotionsFreightEntity promotionFreight;
    private List<ChangeOrderEntity.OrderItemsVOListBean> orderItemsVOList;
    private String supplierName;
    private String addressReceiveName;
    private String addressPhone;
    private String address;
    /**
     * A long, unlike the int id in DefaultAddressEntity. An int id widens into it without loss,
     * but going the other way needs a cast that can drop high bits.
     */
    private long addressId;
    private String supplierId;
    /**
     * itemsTotal, adjustmentsTotal and freight are independent ints, and none is derived from
     * orderItemsVOList. A caller that edits the items must update these itself.
     */
    private int itemsTotal;
    private String remark;
    private int adjustmentsTotal;
    private int freight;
    /**
     * payState and deliveryMethod are bare int codes with no constants here. An unset one reads as
     * 0, which cannot be told apart from a code of 0.
     */
    private int payState;
    private int deliveryMethod;
    /**
     * Each entry holds a boxed coupon record id and a name; the list is null until set.
     */
    private List<ChangeOrderEntity.CouponGetRecordListBean> couponGetRecordList;

    public PromotionsFreightEntity getPromotionFreight() {
        return promotionFreight;
    }

    public void setPromotionFreight(PromotionsFreightEntity promotionFreight) {
        this.promotionFreight = promotionFreight;
    }

    public List<ChangeOrderEntity.OrderItemsVOListBean> getOrderItemsVOList() {
        return orderItemsVOList;
    }

    public void setOrderItemsVOList(List<ChangeOrderEntity.OrderItemsVOListBean> orderItemsVOList) {
        this.orderItemsVOList = orderItemsVOList;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getItemsTotal() {
        return itemsTotal;
    }

    public void setItemsTotal(int itemsTotal) {
        this.itemsTotal = itemsTotal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAdjustmentsTotal() {
        return adjustmentsTotal;
    }

    public void setAdjustmentsTotal(int adjustmentsTotal) {
        this.adjustmentsTotal = adjustmentsTotal;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public List<ChangeOrderEntity.CouponGetRecordListBean> getCouponGetRecordList() {
        return couponGetRecordList;
    }

    public void setCouponGetRecordList(List<ChangeOrderEntity.CouponGetRecordListBean> couponGetRecordList) {
        this.couponGetRecordList = couponGetRecordList;
    }

    /**
     * One product in the order, identified by productSaleId, with its name, image and the comb
     * lines bought under it.
     */
    public static class OrderItemsVOListBean {
        private List<ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean> combVOList;
        private String productName;
        private String img;
        private int productSaleId;

        public List<ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean> getCombVOList() {
            return combVOList;
        }

        public void setCombVOList(List<ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean> combVOList) {
            this.combVOList = combVOList;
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

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
        }

        /**
         * One priced line of a product. sellPrice and quantity are stored separately and never
         * multiplied here, so a line total, such as 2 at 350 giving 700, must be computed by the
         * caller.
         */
        public static class CombVOListBean {
            private int combId;
            private String name;
            private int sellPrice;
            private int quantity;
            private String unit;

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

            public int getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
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
        }
    }

    public static class CouponGetRecordListBean {
        /**
         * A boxed Integer, unlike the other ids, so it can be null; assigning a null value to an
         * int unboxes it and throws NullPointerException.
         */
        private Integer couponGetRecordId;
        private String name;

        public Integer getCouponGetRecordId() {
            return couponGetRecordId;
        }

        public void setCouponGetRecordId(Integer couponGetRecordId) {
            this.couponGetRecordId = couponGetRecordId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
