/*
 * Wraps one package-private int, success, which reads 0 until setSuccess stores another value.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class SyncCartResultData implements Serializable{
    int success;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
