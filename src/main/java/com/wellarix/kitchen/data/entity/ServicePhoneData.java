/*
 * Carries a top-level phone string plus a list of CustomerListDTO entries, each with a supplier
 * id, a state description, a phone number and a default flag. Both levels are mutable beans with
 * no validation.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class ServicePhoneData {
    /**
     * Null until setCustomerList runs; the list is held by reference, so entries appended through
     * getCustomerList() become part of this object.
     */
    private List<ServicePhoneData.CustomerListDTO> customerList;
    private String phone;

    public List<ServicePhoneData.CustomerListDTO> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<ServicePhoneData.CustomerListDTO> customerList) {
        this.customerList = customerList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static class CustomerListDTO {
        private String supplierId;
        private String stateDesc;
        private String phoneNumber;
        /**
         * Read directly as a field by MeFragment and NewMarketFragment; the app sets it on the
         * "contact the driver" entry it appends to the list.
         */
        public boolean isDefault;

        /**
         * Leaves every String field null and isDefault false, so all values must come from the
         * setters or the field.
         */
        public CustomerListDTO() {
        }

        /**
         * phoneNumber is not among the arguments and stays null after this constructor.
         */
        public CustomerListDTO(String supplierId, String stateDesc, boolean isDefault) {
            this.supplierId = supplierId;
            this.stateDesc = stateDesc;
            this.isDefault = isDefault;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * No getter pairs with this setter, so the flag can only be read from the field itself.
         */
        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
