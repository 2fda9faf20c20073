/*
 * Plain mutable holder of three URL strings and an int exist flag, read and written through paired
 * getters and setters with no checks. Being Serializable, it can pass through Java serialization
 * as a whole; unset strings stay null and exist stays 0.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class ActivityExistEntity implements Serializable {
    private String ruleUrl;
    private String contentUrl;
    private int exist;
    private String url;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
