/*
 * Binds coupons that can be exchanged for points to item_jfshop_coupon rows: supplier, name,
 * points cost, discount, spend threshold, validity and exchange limit. Taps on the range
 * description and on tv_coupon_dh go to the adapter's child-click listener with the row's layout
 * position, so the host decides what each one does.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PurchaserCouponData;
import com.wellarix.kitchen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分兑换-优惠券
 */
public class PurchaserCouponAdapter extends BaseQuickAdapter<PurchaserCouponData, BaseViewHolder> {

    public PurchaserCouponAdapter(List<PurchaserCouponData> data) {
        super(R.layout.item_jfshop_coupon, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, PurchaserCouponData item) {
        holder.setText(R.id.tv_supplier_name, "仅用于:" + item.getSupplierName());


        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        holder.setText(R.id.tv_point, item.getIntegralCoupon().getPointsRequired() + "积分");
        // reduceAmount is in cents and printed as a plain double, e.g. 500 gives ¥ 5.0 and 1250
        // gives ¥ 12.5, not a fixed two decimals.
        holder.setText(R.id.tv_price, "\u00A5 " + item.getReduceAmount().intValue() / 100.0);
        holder.setText(R.id.tv_rangeDesc,  item.getRangeDesc());

        // conditionAmount is in cents, e.g. 10000 gives ·满100.0元可用; 0 or less shows the
        // no-threshold text.
        if (item.getConditionAmount().intValue() > 0) {
            holder.setText(R.id.tv_range, "·满" + item.getConditionAmount().intValue() / 100.0 + "元可用");
        } else {
            holder.setText(R.id.tv_range, "·无使用门槛");
        }
        // A fixed end date wins over a day count. If both are null, tv_exp is cleared.
        if (item.getValidEnded() != null) {
            // The range starts at validBegan, formatted as yyyy-MM-dd like the end.
            holder.setText(R.id.tv_exp, "·有效期" + TimeUtils.millis2String(item.getValidBegan(), new SimpleDateFormat("yyyy-MM-dd")) + "至 " + TimeUtils.millis2String(item.getValidEnded(), new SimpleDateFormat("yyyy-MM-dd")));
        } else if (item.getValidDays() != null) {
            holder.setText(R.id.tv_exp, "·领取后" + item.getValidDays() + "天内有效");
        } else {
            holder.setText(R.id.tv_exp, "");
        }

        // A null or non-positive limit leaves tv_limitCount empty, so a recycled row keeps no old
        // limit.
        if (item.getIntegralCoupon().getPurchaseLimit() != null && item.getIntegralCoupon().getPurchaseLimit() > 0) {
            holder.setText(R.id.tv_limitCount,  "限兑" + item.getIntegralCoupon().getPurchaseLimit() + "份");
        } else {
            holder.setText(R.id.tv_limitCount, "");
        }
        TextView tv = ((TextView) holder.getView(R.id.tv_rangeDesc));
        tv.setText(item.getRangeDesc());
        // Range type 0 clears any icon a recycled row may still carry; other types get
        // icon_wenhao, whose 24x24 pixel bounds must be set because setCompoundDrawables draws
        // with the drawable's own bounds.
        if (item.getRangeType() == 0) {
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable right = ContextCompat.getDrawable(mContext, R.mipmap.icon_wenhao);
            right.setBounds(0, 0, 24, 24);
            tv.setCompoundDrawables(null, null, right, null);

        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both taps reach the one child-click listener with the tapped view, so its id
                // tells them apart; a listener must be registered before the first tap.
                getOnItemChildClickListener().onItemChildClick(PurchaserCouponAdapter.this, view, holder.getLayoutPosition());
            }
        });

        holder.getView(R.id.tv_coupon_dh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(PurchaserCouponAdapter.this, view, holder.getLayoutPosition());
            }
        });


    }


}
