/*
 * Holds a title, an image string, an int id and a long createTime, each with a plain getter and
 * setter.
 */
package com.wellarix.kitchen.data.entity;

public class NoticeEntity {
    private String title;
    /**
     * A long, so values past the int range, such as millisecond timestamps, fit; it reads 0 until
     * set.
     */
    private long createTime;
    private String img;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
