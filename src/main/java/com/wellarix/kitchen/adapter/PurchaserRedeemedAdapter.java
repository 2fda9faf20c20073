/*
 * Binds coupons already exchanged for points to item_jfshop_order_coupon rows. Points cost,
 * supplier and exchange time come from the entry itself, while the name, discount, threshold,
 * validity and range come from its nested record, so getRecord() must not be null. Only taps on
 * the range description go to the adapter's child-click listener.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PurchaserRedeemedData;
import com.wellarix.kitchen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分兑换-已兑换优惠券
 */
public class PurchaserRedeemedAdapter extends BaseQuickAdapter<PurchaserRedeemedData, BaseViewHolder> {

    public PurchaserRedeemedAdapter(List<PurchaserRedeemedData> data) {
        super(R.layout.item_jfshop_order_coupon, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, PurchaserRedeemedData item) {
        holder.setText(R.id.tv_supplier_name, item.getSupplierName());


        holder.setText(R.id.tv_point,  item.getPointsRequired() + "积分");
        holder.setText(R.id.tv_name, item.getRecord().getName());
        // reduceAmount is in cents and shown as a plain double, e.g. 800 gives ¥ 8.0.
        holder.setText(R.id.tv_price, "\u00A5 " + item.getRecord().getReduceAmount().intValue() / 100.0);


        // createTime is shown as delivered, with no formatting here.
        holder.setText(R.id.tv_time,  "兑换于" + item.getCreateTime());

        // A threshold of 0 or less shows the no-threshold text instead of an amount.
        if (item.getRecord().getConditionAmount().intValue() > 0) {
            holder.setText(R.id.tv_range, "·满" + item.getRecord().getConditionAmount().intValue() / 100.0 + "元可用");
        } else {
            holder.setText(R.id.tv_range, "·无使用门槛");
        }
        // A fixed end date wins over a day count. If both are null, tv_exp is cleared.
        if (item.getRecord().getValidEnded() != null) {
            // Both ends of the range are formatted as yyyy-MM-dd.
            holder.setText(R.id.tv_exp, "·有效期" + TimeUtils.millis2String(item.getRecord().getValidBegan(), new SimpleDateFormat("yyyy-MM-dd")) + "至 " + TimeUtils.millis2String(item.getRecord().getValidEnded(), new SimpleDateFormat("yyyy-MM-dd")));
        } else if (item.getRecord().getValidDays() != null) {
            holder.setText(R.id.tv_exp, "·领取后" + item.getRecord().getValidDays() + "天内有效");
        } else {
            holder.setText(R.id.tv_exp, "");
        }

        TextView tv = ((TextView) holder.getView(R.id.tv_rangeDesc));
        tv.setText(item.getRecord().getRangeDesc());
        // Range type 0 removes any icon a recycled row may carry; other types show icon_wenhao at
        // 24x24 pixels, bounds that setCompoundDrawables needs.
        if (item.getRecord().getRangeType() == 0) {
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable right = ContextCompat.getDrawable(mContext, R.mipmap.icon_wenhao);
            right.setBounds(0, 0, 24, 24);
            tv.setCompoundDrawables(null, null, right, null);

        }
        // The listener receives the tapped view and the row's layout position at tap time.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(PurchaserRedeemedAdapter.this, view, holder.getLayoutPosition());
            }
        });
    }


}
