/*
 * Holds one int, isExist, behind a getter and setter; it reads 0 until set.
 */
package com.wellarix.kitchen.data.entity;

public class LocalEntity {
    private int isExist;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }
}
