/*
 * Wraps a list of PopupAdEntity in data alongside an int code and a String msg. Nothing here
 * checks code before data is read, so a caller must test code and a null data list on its own.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PopupAdListEntity {
    private int code;
    private List<PopupAdEntity> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<PopupAdEntity> getData() {
        return data;
    }

    public void setData(List<PopupAdEntity> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
