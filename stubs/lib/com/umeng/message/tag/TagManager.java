// Stand-in for com.umeng.message.tag.TagManager (the Umeng U-Push library), written from the
// app's calls.
package com.umeng.message.tag;

import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Device tags, kept by the push server. There is none to reach and the device has no token, so
 * every call reports failure: no tags read, none added or deleted.
 */
public class TagManager {

    private static final String NOT_REGISTERED = "push service unreachable: device not registered";

    public TagManager() {
    }

    public void addTags(UPushTagCallback<ITagManager.Result> callback, String... tags) {
        callback.onMessage(false, new ITagManager.Result("fail", NOT_REGISTERED));
    }

    public void deleteTags(UPushTagCallback<ITagManager.Result> callback, String... tags) {
        callback.onMessage(false, new ITagManager.Result("fail", NOT_REGISTERED));
    }

    public void getTags(UPushTagCallback<List<String>> callback) {
        callback.onMessage(false, new ArrayList<String>());
    }
}
