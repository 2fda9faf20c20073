/*
 * Binds the sixteen views of the registration screen into the fields of a RegisterActivity and
 * later clears them again. The constructors look up each view by id under a root view and store it
 * in the activity. unbind() nulls every field and may run only once per binding.
 * Utils.findRequiredViewAsType throws if an id is absent or the view is not of the expected class,
 * so the layout must contain all of these views.
 */
package com.wellarix.kitchen.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind() sets it to null, which also marks the binding
   * as used.
   */
  private RegisterActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given class; the quoted text
    // names the field in the error raised when it does not.
    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'ivStoreImage'", ImageView.class);
    target.etConcatName = Utils.findRequiredViewAsType(source, R.id.et_concat_name, "field 'etConcatName'", EditText.class);
    target.etConcatPhone = Utils.findRequiredViewAsType(source, R.id.et_concat_phone, "field 'etConcatPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvFormatAddress = Utils.findRequiredViewAsType(source, R.id.tv_format_address, "field 'tvFormatAddress'", TextView.class);
    target.llFormatAddress = Utils.findRequiredViewAsType(source, R.id.ll_format_address, "field 'llFormatAddress'", LinearLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.btnSubmite = Utils.findRequiredViewAsType(source, R.id.btn_submite, "field 'btnSubmite'", Button.class);
    target.tvSupplierid = Utils.findRequiredViewAsType(source, R.id.tv_supplierid, "field 'tvSupplierid'", TextView.class);
    target.llSupplierid = Utils.findRequiredViewAsType(source, R.id.ll_supplierid, "field 'llSupplierid'", LinearLayout.class);
    target.tvIsRegister = Utils.findRequiredViewAsType(source, R.id.tv_is_register, "field 'tvIsRegister'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() on the same binding throws here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding; code that touches
    // these fields afterwards gets null.
    target.backLy = null;
    target.titleTv = null;
    target.etStoreName = null;
    target.ivStoreImage = null;
    target.etConcatName = null;
    target.etConcatPhone = null;
    target.etCode = null;
    target.tvFormatAddress = null;
    target.llFormatAddress = null;
    target.etDetailAddress = null;
    target.btnSubmite = null;
    target.tvSupplierid = null;
    target.llSupplierid = null;
    target.tvIsRegister = null;
    target.llCode = null;
    target.tvSendCode = null;
  }
}
