/*
 * Holds one flash-sale activity as a plain mutable bean: its name, status, start and end times,
 * activity id, the products on sale, an index value, supplier id, image, and share link and text.
 * Each field starts at its Java default (null, 0 or 0L). It is read and written only through its
 * own getter and setter, none of which copies or checks the value.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class SeckillListEntity {
    private String name;
    private int status;
    /**
     * startTime and endTime are stored independently; nothing here checks that one comes before
     * the other or what unit they are in.
     */
    private long startTime;
    private int activityId;
    private long endTime;
    /**
     * Stored and returned by reference, so edits made to the list from getProducts() are seen by
     * every holder of this object; it is null until setProducts runs.
     */
    private List<SeckillProductEntity> products;
    private int indicatoIndex;
    private String supplierId;
    private String image;
    private String shareUrl;
    private String shareContent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<SeckillProductEntity> getProducts() {
        return products;
    }

    public void setProducts(List<SeckillProductEntity> products) {
        this.products = products;
    }

    public int getIndicatoIndex() {
        return indicatoIndex;
    }

    public void setIndicatoIndex(int indicatoIndex) {
        this.indicatoIndex = indicatoIndex;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
