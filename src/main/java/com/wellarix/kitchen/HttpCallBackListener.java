/*
 * Callback for a request that yields a Bitmap on success or an Exception on failure.
 */
package com.wellarix.kitchen;

import android.graphics.Bitmap;

public interface HttpCallBackListener {
    void onFinish(Bitmap bitmap);

    void onError(Exception e);
}
