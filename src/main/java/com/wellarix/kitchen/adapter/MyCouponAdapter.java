/*
 * Binds one coupon card: the name, spending threshold, validity dates, face value, styling for
 * available, used or expired, and the scope text with an optional help icon on the range
 * description. The coupon is also passed to data binding for layout-driven fields. A tap on the
 * range description is debounced by OnSingleClickListener and forwarded to the adapter's
 * item-child click listener with the current position.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.databinding.ItemMyCouponBinding;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    public MyCouponAdapter(List<MyCouponBean> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        // Used state 0 is shown as available (orange text, coupon_bg), 1 as used, and any other
        // value as expired.
        int st = item.getUsed();
        LinearLayout bgLY = helper.getView(R.id.bg_ly);
        ImageView line = helper.getView(R.id.bg_line);
        TextView tv = helper.getView(R.id.value_tv);
        helper.setText(R.id.name_tv, item.getName());
        // Amounts are in cents and are formatted as doubles; for example 5000 becomes "·满50.0元可用".
        if (item.getConditionAmount() > 0) {
            helper.setText(R.id.item_tv, "·满" + item.getConditionAmount() / 100.0 + "元可用");
        } else {
            helper.setText(R.id.item_tv, "·无使用门槛");
        }
        helper.setText(R.id.date_tv, "·有效期" + TimeUtils.millis2String(item.getValidBegan(), new SimpleDateFormat("yyyy-MM-dd")) + "至 "+TimeUtils.millis2String(item.getValidEnded(), new SimpleDateFormat("yyyy-MM-dd")));
        // Type 1 is a discount rate stored in tenths, e.g. 85 becomes "8.5折". Every other type is
        // a cash amount in cents, e.g. 1000 becomes "¥ 10.0".
        if (item.getType() == 1) {
            helper.setText(R.id.value_tv, item.getReduceAmount() / 10.0 + "折");
        } else {
            helper.setText(R.id.value_tv, "¥ " + item.getReduceAmount() / 100.0);
        }
        if (st == 0) {
            bgLY.setBackgroundResource(R.mipmap.coupon_bg);
            line.setImageResource(R.mipmap.line);
            tv.setTextColor(mContext.getResources().getColor(R.color.org));
        } else if (st == 1) {
            bgLY.setBackgroundResource(R.mipmap.used_bg);
            line.setImageResource(R.mipmap.line2);
            tv.setTextColor(mContext.getResources().getColor(R.color.dark_text));
        } else {
            bgLY.setBackgroundResource(R.mipmap.expired_bg);
            line.setImageResource(R.mipmap.line2);
            tv.setTextColor(mContext.getResources().getColor(R.color.dark_text));
        }
        // A supplier id of "-1" marks a platform-wide coupon; any other id shows the supplier
        // name.
        if (item.getSupplierId().equals("-1")) {
            helper.setText(R.id.range_tv, "·全平台可用");
        } else {
            helper.setText(R.id.range_tv, "·仅用于 " + item.getSupplierName());

        }
        TextView tvRang = helper.getView(R.id.tv_range);
        tvRang.setText(item.getRangeDesc());
        // Range type 0 explicitly clears the drawables, so a recycled row does not keep the help
        // icon from an earlier coupon.
        if (item.getRangeType() == 0) {
            tvRang.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws only within the drawable's bounds, so a 24×24 px size is
            // set first.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_wenhao);
            drawable.setBounds(0, 0, 24, 24);
            tvRang.setCompoundDrawables(null, null, drawable, null);
        }

        ItemMyCouponBinding itemMyCouponBinding = DataBindingUtil.bind(helper.getConvertView());
        itemMyCouponBinding.setMycoupon(item);
        itemMyCouponBinding.executePendingBindings();

        // A new listener replaces the old one on every bind; the position is read when the tap
        // happens, so it follows any later moves of the row.
        tvRang.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MyCouponAdapter.this, tvRang, helper.getLayoutPosition());

            }
        });

    }
}
