/*
 * Holds a list of address records as results, each a ResultsBean of plain fields with getters and
 * setters and no logic.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

public class AddressEntity {
    /**
     * Null until set; getResults returns this same list, so changes made through it show here.
     */
    private List<AddressEntity.ResultsBean> results;

    public List<AddressEntity.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<AddressEntity.ResultsBean> results) {
        this.results = results;
    }

    /**
     * Serializable, so one address can be put in an Intent extra or Bundle on its own; being a
     * static nested class, it holds no reference to an AddressEntity.
     */
    public static class ResultsBean implements Serializable {
        private String receiveName;
        private String phone;
        /**
         * An int flag with no values defined here; it reads 0 when never set.
         */
        private int isDefault;
        private String formatAddress;
        private String detailAddress;
        private int id;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int minimumDeliveryAmount;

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

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getFormatAddress() {
            return formatAddress;
        }

        public void setFormatAddress(String formatAddress) {
            this.formatAddress = formatAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMinimumDeliveryAmount() {
            return minimumDeliveryAmount;
        }

        public void setMinimumDeliveryAmount(int minimumDeliveryAmount) {
            this.minimumDeliveryAmount = minimumDeliveryAmount;
        }
    }
}
