// Stand-in for com.luck.picture.lib.PictureSelectionModel (the PictureSelector 2.x library),
// written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * The options of one pick. The system picker has no grid, crop or compression settings, so only the
 * number of pictures counts: more than one allows a multiple pick, and obtainMultipleResult keeps
 * at most that many.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    /** Opens the system gallery or camera; the result comes back to the activity with requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            PictureSelector.sMaxSelectNum = 1;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            PictureSelector.sMaxSelectNum = maxSelectNum;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        PictureSelector.start(activity, intent, requestCode);
    }
}
