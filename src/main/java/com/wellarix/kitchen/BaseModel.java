/*
 * Plain getter-and-setter holder that pairs one typed payload with a status code, a message and a
 * RestData part, with no checks of its own.
 */
package com.wellarix.kitchen;

import com.wellarix.kitchen.data.entity.RestData;

/**
 * 接口返回的统一外层：code、msg、data、rest。code 为 200 表示成功。
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    /**
     * Typed by the caller, so BaseModel<BalanceData> holds a BalanceData here; it is null until
     * set.
     */
    private T data;
    private RestData rest;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public RestData getRest() {
        return rest;
    }

    public void setRest(RestData rest) {
        this.rest = rest;
    }
}
