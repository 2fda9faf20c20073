// Stand-in for com.umeng.message.entity.UMessage (the Umeng U-Push library), written from the
// app's calls.
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * One push message, as the raw JSON it arrived as.
 */
public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
