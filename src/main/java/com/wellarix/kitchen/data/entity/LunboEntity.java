/*
 * Holds an image string, an int type, a content string and a nested ContentDTOBean, each with a
 * plain getter and setter. Nothing here ties type to content or contentDTO, so a reader must check
 * contentDTO for null on its own.
 */
package com.wellarix.kitchen.data.entity;

public class LunboEntity {
    private String img;
    private int type;
    private String content;
    private ContentDTOBean contentDTO;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ContentDTOBean getContentDTO() {
        return contentDTO;
    }

    public void setContentDTO(ContentDTOBean contentDTO) {
        this.contentDTO = contentDTO;
    }
}
