// Stand-in for com.umeng.message.tag.TagManager (the Umeng U-Push library), written from the
// app's calls.
package com.umeng.message.tag;

import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Device tags. No push server holds them, so they are kept here on the device; every call fails
 * until the device is registered (PushAgent.register).
 */
public class TagManager {

    private static final String NOT_REGISTERED = "device not registered";

    /** Set by PushAgent.register. */
    public boolean registered;
    private final List<String> tags = new ArrayList<>();

    public TagManager() {
    }

    public void addTags(UPushTagCallback<ITagManager.Result> callback, String... tags) {
        if (!registered) {
            callback.onMessage(false, new ITagManager.Result("fail", NOT_REGISTERED));
            return;
        }
        for (String t : tags) if (!this.tags.contains(t)) this.tags.add(t);
        callback.onMessage(true, new ITagManager.Result("ok", "added " + tags.length));
    }

    public void deleteTags(UPushTagCallback<ITagManager.Result> callback, String... tags) {
        if (!registered) {
            callback.onMessage(false, new ITagManager.Result("fail", NOT_REGISTERED));
            return;
        }
        for (String t : tags) this.tags.remove(t);
        callback.onMessage(true, new ITagManager.Result("ok", "deleted " + tags.length));
    }

    public void getTags(UPushTagCallback<List<String>> callback) {
        callback.onMessage(registered, new ArrayList<String>(tags));
    }
}
