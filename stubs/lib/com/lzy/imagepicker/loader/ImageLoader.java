// Stand-in for com.lzy.imagepicker.loader.ImageLoader (the ImagePicker library), written from
// the app's calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * How the picker loads images; the app implements it with Glide (utils.GlideImageLoader).
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView,
                             int width, int height);

    void clearMemoryCache();
}
