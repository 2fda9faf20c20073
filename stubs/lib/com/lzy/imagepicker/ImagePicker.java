// Stand-in for com.lzy.imagepicker.ImagePicker (the ImagePicker library), written from the app's
// calls.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The process-wide picker settings; the app only hands it the image loader, which is kept.
 */
public class ImagePicker {

    private static ImagePicker sInstance;

    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
