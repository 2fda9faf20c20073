// Stand-in for com.umeng.socialize.shareboard.SnsPlatform (the Umeng U-Share library), written
// from the app's calls.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One entry of the share board, for one platform.
 */
public class SnsPlatform {

    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
