/*
 * Gson maps the JSON keys jumpType and linkData onto two String fields; a key missing from the
 * input leaves its field null.
 */
package com.wellarix.kitchen.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushExtraData implements Serializable {

    @SerializedName("linkData")
    private String linkData;
    @SerializedName("jumpType")
    private String jumpType;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getLinkData() {
        return linkData;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }
}
