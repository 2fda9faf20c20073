// Stand-in for com.wildma.pictureselector.PictureSelectActivity (the PictureSelector by wildma
// library), written from the app's calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen without a view of its own. It opens the system picker (Intent.ACTION_GET_CONTENT,
 * images), saves the picked picture (cropped if asked) as a JPEG in the cache folder and returns
 * RESULT_OK with its path in "image_Path"; a cancelled or unreadable pick returns RESULT_CANCELED
 * without data. Declared in the app's manifest, as the library's manifest would add it.
 */
public class PictureSelectActivity extends Activity {

    static final String EXTRA_CROPPED = "cropped";
    static final String EXTRA_CROP_WIDTH = "cropWidth";
    static final String EXTRA_CROP_HEIGHT = "cropHeight";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    /** The result extra that holds the picture's file path. */
    static final String PICTURE_PATH = "image_Path";

    private static final String TAG = "PictureSelectActivity";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the pick is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app picks images", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            path = save(data.getData());
        }
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra(PICTURE_PATH, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Decodes the picture, crops it if asked, and writes it to a cache file; null on failure. */
    private String save(Uri uri) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Intent request = getIntent();
        if (request.getBooleanExtra(EXTRA_CROPPED, false)) {
            bitmap = crop(bitmap,
                    request.getIntExtra(EXTRA_ASPECT_X, 1), request.getIntExtra(EXTRA_ASPECT_Y, 1),
                    request.getIntExtra(EXTRA_CROP_WIDTH, 0), request.getIntExtra(EXTRA_CROP_HEIGHT, 0));
        }
        File dir = new File(getCacheDir(), "pictureselector");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            Log.e(TAG, "cannot save the picture", e);
            return null;
        }
    }

    /** The largest centred aspectX:aspectY part, scaled to width x height when both are set. */
    private static Bitmap crop(Bitmap source, int aspectX, int aspectY, int width, int height) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                w = (int) ((long) h * aspectX / aspectY);
            } else {
                h = (int) ((long) w * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source,
                (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, Math.max(w, 1), Math.max(h, 1));
        if (width > 0 && height > 0) {
            return Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        return cropped;
    }
}
