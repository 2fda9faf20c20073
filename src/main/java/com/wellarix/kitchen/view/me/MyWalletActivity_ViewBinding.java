/*
 * Finds each view that MyWalletActivity marks with @BindView inside a root view and assigns it to
 * the matching field, and clears those fields again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view has another type,
 * naming the field in its message.
 */
package com.wellarix.kitchen.view.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no explicit root, the search covers the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    // The target is kept so that unbind can clear the same activity later.
    this.target = target;

    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.iv_amount, "field 'ivAmount'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivFreezeAmount = Utils.findRequiredViewAsType(source, R.id.iv_freezeAmount, "field 'ivFreezeAmount'", ImageView.class);
    target.tvFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freezeAmount, "field 'tvFreezeAmount'", TextView.class);
    target.llQkmx = Utils.findRequiredViewAsType(source, R.id.ll_qkmx, "field 'llQkmx'", LinearLayout.class);
    target.llTkjl = Utils.findRequiredViewAsType(source, R.id.ll_tkjl, "field 'llTkjl'", LinearLayout.class);
    target.llYemx = Utils.findRequiredViewAsType(source, R.id.ll_yemx, "field 'llYemx'", LinearLayout.class);
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
    target.rlFreezeAmount = Utils.findRequiredViewAsType(source, R.id.rl_freezeAmount, "field 'rlFreezeAmount'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etCustomAmount = Utils.findRequiredViewAsType(source, R.id.et_custom_amount, "field 'etCustomAmount'", EditText.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAliPay'", CheckBox.class);
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'llWeChat'", LinearLayout.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wxpay, "field 'cbWxPay'", CheckBox.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the view tree be collected even if the activity object
    // outlives it.
    target.backLy = null;
    target.ivAmount = null;
    target.tvAmount = null;
    target.ivFreezeAmount = null;
    target.tvFreezeAmount = null;
    target.llQkmx = null;
    target.llTkjl = null;
    target.llYemx = null;
    target.rlAmount = null;
    target.rlFreezeAmount = null;
    target.rvList = null;
    target.etCustomAmount = null;
    target.llAlipay = null;
    target.cbAliPay = null;
    target.llWeChat = null;
    target.cbWxPay = null;
    target.tvPayAmount = null;
  }
}
