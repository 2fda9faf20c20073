/*
 * Holds one entry made of an image string, a ContentDTOBean payload and an int state, all stored
 * as given by plain setters; the content object is shared, not copied.
 */
package com.wellarix.kitchen.data.entity;

public class SupplierLunboEntity {
    private String img;
    private ContentDTOBean content;
    private int state;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ContentDTOBean getContent() {
        return content;
    }

    public void setContent(ContentDTOBean content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
