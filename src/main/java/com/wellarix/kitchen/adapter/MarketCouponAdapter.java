/*
 * Lists coupons with name, value and range text, plus a claim button whose label, text color and
 * background show whether the coupon is still unclaimed; taps on that button go to the adapter's
 * item-child click listener.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MyCouponBean;

import java.util.List;

public class MarketCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    public MarketCouponAdapter(List<MyCouponBean> data) {
        super(R.layout.item_coupon_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        int type = item.getType();
        int used = item.getUsed();
        helper.setText(R.id.tv_tip1, item.getName());
        if (type == 1) {
            //折扣 传过来的是60 就是6折
            helper.setText(R.id.tv_price, item.getReduceAmount() / 10.0 + "折");
        } else {
            //满减
            helper.setText(R.id.tv_price, "¥ " + item.getReduceAmount() / 100.0);
        }

        helper.setText(R.id.tv_tip2, item.getRangeDesc());

        // Only a used value of 2 shows the claim-now state; any other value shows the claimed
        // state.
        if (used == 2) {
            helper.setText(R.id.tv_confirm, "立即领取");
            helper.setTextColor(R.id.tv_confirm, Color.parseColor("#FFFF3B30"));
            helper.setBackgroundRes(R.id.tv_confirm, R.drawable.shape_btn_yellow_r20);
        } else {
            helper.setText(R.id.tv_confirm, "已领取");
            helper.setTextColor(R.id.tv_confirm, Color.parseColor("#FFFFFFFF"));
            helper.setBackgroundRes(R.id.tv_confirm, R.drawable.shape_btn_white_r20);
        }
        helper.addOnClickListener(R.id.tv_confirm);
    }
}
