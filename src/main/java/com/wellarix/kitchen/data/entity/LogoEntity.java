/*
 * Holds a single logoImg string, null until setLogoImg stores a value.
 */
package com.wellarix.kitchen.data.entity;

public class LogoEntity {
    private String logoImg;

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}
