/*
 * Holds name, logoImg, id and nickname as strings with plain accessors. It implements Serializable
 * and every field is a String, so Java serialization can write an instance whole, for example into
 * an Android Bundle.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class MerchGuyEntity implements Serializable {
    private String name;
    private String logoImg;
    private String id;
    private String nickname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
