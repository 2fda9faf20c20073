// Stand-in for com.luck.picture.lib.config.PictureMimeType (the PictureSelector 2.x library),
// written from the app's calls.
package com.luck.picture.lib.config;

/**
 * The kind of media to pick.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images. */
    public static int ofImage() {
        return 1;
    }
}
