// Stand-in for com.umeng.socialize.media.UMImage (the Umeng U-Share library), written from the
// app's calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, by URL.
 */
public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
