/*
 * Carries a name, a url and an int image id, and the constructor sets the name and url together.
 */
package com.wellarix.kitchen.data.entity;

public class BrandItemEntity {
    private String name;
    private String url;
    private int imageId;

    /**
     * Takes url before name, which is the reverse of the field order; imageId stays 0 until
     * setImageId is called.
     */
    public BrandItemEntity(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
