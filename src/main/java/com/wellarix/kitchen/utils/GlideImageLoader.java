package com.wellarix.kitchen.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * The image picker's loader, backed by Glide. The picker hands over local file paths.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * A grid thumbnail: decoded at width x height and cropped to fill the cell.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    /**
     * A full preview: the whole picture, fitted inside the view.
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .fitCenter()
                .into(imageView);
    }

    /**
     * Drops Glide's in-memory image cache. Must run on the main thread.
     */
    @Override
    public void clearMemoryCache() {
        if (Utils.getContext() != null) {
            Glide.get(Utils.getContext()).clearMemory();
        }
    }
}
