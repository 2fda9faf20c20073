/*
 * Callback with three outcomes: success, failure with a message, or cancellation.
 */
package com.wellarix.kitchen;

public interface OnResponseListener {

    void onSuccess();

    void onFail(String msg);

    void onCancel();
}
