/*
 * Holds a page of ResultsBean entries plus an int total. Each entry carries a supplier name and
 * logo, a number, an int type and status, a refund amount, a freight and a freightIncluded int,
 * and a list of AfterSaleItemsBean items. Each item has a product image and name, a comb name, a
 * standard, a combQuantity, an afterSaleCount and its own refundAmount. No method derives one
 * value from another, so totals and refund sums are whatever was stored.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class SaleListEntity {
    private List<SaleListEntity.ResultsBean> results;
    /**
     * total is stored separately from results and is not checked against its size, so it can
     * differ from results.size().
     */
    private int total;

    public List<SaleListEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SaleListEntity.ResultsBean> results) {
        this.results = results;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ResultsBean {
        private String supplierName;
        private String supplierLogo;
        private String number;
        private int type;
        private int status;
        /**
         * This refundAmount belongs to the entry and is not summed from the items' refundAmount
         * fields, so a caller that needs the sum must add them itself.
         */
        private int refundAmount;
        private int freight;
        /**
         * freightIncluded is an int, not a boolean, so any value can be stored, and it reads 0
         * when unset.
         */
        private int freightIncluded;
        /**
         * Stored and returned by reference and null until set, so iterate it only after a null
         * check.
         */
        private List<SaleListEntity.ResultsBean.AfterSaleItemsBean> afterSaleItems;

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierLogo() {
            return supplierLogo;
        }

        public void setSupplierLogo(String supplierLogo) {
            this.supplierLogo = supplierLogo;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getFreightIncluded() {
            return freightIncluded;
        }

        public void setFreightIncluded(int freightIncluded) {
            this.freightIncluded = freightIncluded;
        }

        public List<SaleListEntity.ResultsBean.AfterSaleItemsBean> getAfterSaleItems() {
            return afterSaleItems;
        }

        public void setAfterSaleItems(List<SaleListEntity.ResultsBean.AfterSaleItemsBean> afterSaleItems) {
            this.afterSaleItems = afterSaleItems;
        }

        /**
         * Static nested class inside ResultsBean, so it needs no enclosing instance and its full
         * name is SaleListEntity.ResultsBean.AfterSaleItemsBean.
         */
        public static class AfterSaleItemsBean {
            private String productImg;
            private String productName;
            private String combName;
            /**
             * standard, combQuantity and afterSaleCount are independent ints; nothing here
             * multiplies them or limits afterSaleCount by combQuantity.
             */
            private int standard;
            private int combQuantity;
            private int afterSaleCount;
            /**
             * Item-level refund amount, held apart from the entry's refundAmount above.
             */
            private int refundAmount;

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCombName() {
                return combName;
            }

            public void setCombName(String combName) {
                this.combName = combName;
            }

            public int getStandard() {
                return standard;
            }

            public void setStandard(int standard) {
                this.standard = standard;
            }

            public int getCombQuantity() {
                return combQuantity;
            }

            public void setCombQuantity(int combQuantity) {
                this.combQuantity = combQuantity;
            }

            public int getAfterSaleCount() {
                return afterSaleCount;
            }

            public void setAfterSaleCount(int afterSaleCount) {
                this.afterSaleCount = afterSaleCount;
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }
        }
    }
}
