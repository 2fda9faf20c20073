/*
 * Holds one after-sale record as plain fields: its codes, amounts and times, the supplier, the
 * reason texts, a list of item lines and two address blocks. Each nested bean is a static class of
 * getters and setters. None of the classes checks, converts or derives any value, so every figure
 * read back is the one last set. Fields never set keep Java defaults: 0 for the int and long
 * fields, null for strings, lists and nested beans.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class AfterSaleGetEntity {
    /**
     * Shares receiveName, phone and addr with ReturnAddressBean but adds a location, region codes
     * and an id, so the two blocks are distinct types and can't be swapped.
     */
    private AfterSaleGetEntity.SenderAddressBean senderAddress;
    /**
     * Null, not empty, when never set, so iterating it needs a null check first.
     */
    private List<AfterSaleGetEntity.OrderAfterSaleItemsBean> orderAfterSaleItems;
    /**
     * status, type and returnMethod are bare ints; this class defines no constants or checks for
     * their values, so any int is kept as given.
     */
    private int status;
    private int type;
    private int returnMethod;
    /**
     * A String, unlike the int codes above, so an absent value is null rather than 0.
     */
    private String cancelType;
    /**
     * An int beside freight; this class never combines the two or adjusts refundAmount by them.
     */
    private int freightIncluded;
    /**
     * Stored as given; nothing here relates it to the refundAmount of each item line, so no total
     * is checked or computed.
     */
    private int refundAmount;
    private int freight;
    /**
     * supplierLogo and supplierName are plain Strings; no URL or format check is made here.
     */
    private String supplierLogo;
    private String supplierName;
    private String refundReason;
    /**
     * Held as a String, so the number keeps its exact text, including any leading zeros or
     * letters.
     */
    private String orderAfterSaleNumber;
    /**
     * The time fields are longs, so they can hold values beyond the int range; each reads 0 when
     * absent.
     */
    private long createTime;
    private long supplierDealTime;
    private long finishTime;
    /**
     * Kept as free text; null when no reason was set.
     */
    private String rejectReason;
    private long supplierRefuseTime;
    private long purchaserCancelTime;
    /**
     * A separate block from senderAddress, and either one can be null on its own.
     */
    private AfterSaleGetEntity.ReturnAddressBean returnAddress;
    /**
     * An int, not a boolean, so any value is stored; it reads 0 when absent.
     */
    private int allAfterSale;
    private String productStatus;
    private String description;
    /**
     * Each entry is a String; the list is null when it was never set.
     */
    private List<String> img;

    public AfterSaleGetEntity.SenderAddressBean getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(AfterSaleGetEntity.SenderAddressBean senderAddress) {
        this.senderAddress = senderAddress;
    }

    /**
     * Returns the stored list itself, so edits through the result change this entity.
     */
    public List<AfterSaleGetEntity.OrderAfterSaleItemsBean> getOrderAfterSaleItems() {
        return orderAfterSaleItems;
    }

    public void setOrderAfterSaleItems(List<AfterSaleGetEntity.OrderAfterSaleItemsBean> orderAfterSaleItems) {
        this.orderAfterSaleItems = orderAfterSaleItems;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReturnMethod() {
        return returnMethod;
    }

    public void setReturnMethod(int returnMethod) {
        this.returnMethod = returnMethod;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public int getFreightIncluded() {
        return freightIncluded;
    }

    public void setFreightIncluded(int freightIncluded) {
        this.freightIncluded = freightIncluded;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getOrderAfterSaleNumber() {
        return orderAfterSaleNumber;
    }

    public void setOrderAfterSaleNumber(String orderAfterSaleNumber) {
        this.orderAfterSaleNumber = orderAfterSaleNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSupplierDealTime() {
        return supplierDealTime;
    }

    public void setSupplierDealTime(long supplierDealTime) {
        this.supplierDealTime = supplierDealTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public long getSupplierRefuseTime() {
        return supplierRefuseTime;
    }

    public void setSupplierRefuseTime(long supplierRefuseTime) {
        this.supplierRefuseTime = supplierRefuseTime;
    }

    public long getPurchaserCancelTime() {
        return purchaserCancelTime;
    }

    public void setPurchaserCancelTime(long purchaserCancelTime) {
        this.purchaserCancelTime = purchaserCancelTime;
    }

    public AfterSaleGetEntity.ReturnAddressBean getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(AfterSaleGetEntity.ReturnAddressBean returnAddress) {
        this.returnAddress = returnAddress;
    }

    public int getAllAfterSale() {
        return allAfterSale;
    }

    public void setAllAfterSale(int allAfterSale) {
        this.allAfterSale = allAfterSale;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    /**
     * One line of the after-sale record: product text, combination details, counts and two
     * amounts. Being static, it can be created without an AfterSaleGetEntity.
     */
    public static class OrderAfterSaleItemsBean {
        private String productName;
        private String productImg;
        private String combName;
        /**
         * combQuantity, quantity, afterSaleCount and standard are separate ints with no rule
         * between them; for example, an afterSaleCount above quantity is stored as given.
         */
        private int combQuantity;
        private String unit;
        private int quantity;
        private int afterSaleCount;
        private int standard;
        /**
         * A per-line amount, independent of the record-level refundAmount; receiveAmount below is
         * likewise stored with no relation to it.
         */
        private int refundAmount;
        private int receiveAmount;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getCombName() {
            return combName;
        }

        public void setCombName(String combName) {
            this.combName = combName;
        }

        public int getCombQuantity() {
            return combQuantity;
        }

        public void setCombQuantity(int combQuantity) {
            this.combQuantity = combQuantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getAfterSaleCount() {
            return afterSaleCount;
        }

        public void setAfterSaleCount(int afterSaleCount) {
            this.afterSaleCount = afterSaleCount;
        }

        public int getStandard() {
            return standard;
        }

        public void setStandard(int standard) {
            this.standard = standard;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(int receiveAmount) {
            this.receiveAmount = receiveAmount;
        }
    }

    /**
     * Three fields only: no id, location or region codes.
     */
    public static class ReturnAddressBean {
        private String receiveName;
        private String phone;
        private String addr;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }

    /**
     * Ten fields, including an int id and a location held as a single String rather than separate
     * numbers.
     */
    public static class SenderAddressBean {
        private String receiveName;
        private String phone;
        private String addr;
        private String logisticsId;
        private String formatAddress;
        /**
         * adcode and citycode are Strings, so any leading zeros in a code are kept, which an int
         * field would drop.
         */
        private String adcode;
        private String citycode;
        private String detailAddress;
        private String location;
        private int id;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getLogisticsId() {
            return logisticsId;
        }

        public void setLogisticsId(String logisticsId) {
            this.logisticsId = logisticsId;
        }

        public String getFormatAddress() {
            return formatAddress;
        }

        public void setFormatAddress(String formatAddress) {
            this.formatAddress = formatAddress;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Defaults to 0 when absent, so this class can't tell a 0 id from an unset one.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
