/*
 * Holds image, name and supplierId strings, int contentType and id, and a ContentDTOBean, each
 * with a plain getter and setter. It implements Serializable, so it can go through Java
 * serialization as an Intent extra does; that works only if ContentDTOBean is Serializable too or
 * contentDTO is null, otherwise writing throws NotSerializableException.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class PopupAdEntity implements Serializable {
    private String image;
    private int contentType;
    private int id;
    /**
     * The one field that is not a primitive or String; its type decides whether serializing this
     * object succeeds.
     */
    private ContentDTOBean contentDTO;
    private String name;
    private String supplierId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ContentDTOBean getContentDTO() {
        return contentDTO;
    }

    public void setContentDTO(ContentDTOBean contentDTO) {
        this.contentDTO = contentDTO;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
