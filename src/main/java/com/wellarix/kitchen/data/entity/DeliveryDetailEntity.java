/*
 * Holds a status string, a message and a list of DataBean entries, each pairing a context string
 * with a time string.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class DeliveryDetailEntity {
    /**
     * A String, unlike the int status fields in other classes here, so comparisons must use
     * equals.
     */
    private String status;
    private List<DeliveryDetailEntity.DataBean> data;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DeliveryDetailEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<DeliveryDetailEntity.DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private String context;
        /**
         * Left as text and never parsed here, so sorting by it gives string order.
         */
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
