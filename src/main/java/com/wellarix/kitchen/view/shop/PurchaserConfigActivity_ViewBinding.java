/*
 * Binds the WebView of PurchaserConfigActivity, searching from the window's decor view when only
 * the activity is given, and nulls it on unbind, which may run only once.
 */
package com.wellarix.kitchen.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class PurchaserConfigActivity_ViewBinding implements Unbinder {
  private PurchaserConfigActivity target;

  @UiThread
  public PurchaserConfigActivity_ViewBinding(PurchaserConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaserConfigActivity_ViewBinding(PurchaserConfigActivity target, View source) {
    this.target = target;

    // The field webView is looked up under R.id.webview. The lookup throws if that id is absent or
    // is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaserConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
