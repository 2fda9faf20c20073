/*
 * Binds each MyCouponBean to an item_coupon1 row for a discount-rate coupon. The satisfied flag
 * picks a highlighted or greyed look and decides which of the three mark images shows. The value,
 * threshold, validity dates and scope text are then filled in. Taps on the range text and on the
 * check marks go to the adapter's item-child click listener with the row's layout position. Mark
 * taps also write the choice back into the bean, so a later rebind draws the row the same way.
 */
package com.wellarix.kitchen.adapter;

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
import com.wellarix.kitchen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class Coupon0Adapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    public Coupon0Adapter(List<MyCouponBean> data) {
        super(R.layout.item_coupon1,data);
    }

    /**
     * Runs on every bind, recycled rows included, so it sets every visibility, color and listener
     * again instead of relying on what a previous item left in the views.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MyCouponBean item) {
        LinearLayout couponLy = helper.getView(R.id.coupon_ly);
        ImageView couponLine = helper.getView(R.id.coupon_line);
        final ImageView uncheck = helper.getView(R.id.uncheck);
        final ImageView imCheck = helper.getView(R.id.im_check);
        final ImageView check = helper.getView(R.id.check);
        // Any value other than 1 is drawn as unselected.
        int isChoose = item.getIsChoose();    //0 未选中   1 选中
        // When the condition is met, exactly one of check or uncheck is visible so the user can
        // toggle. When it is not, both are hidden and only imCheck shows, leaving nothing to tap.
        if (item.isSatisfy()){     //true 满足 橙色
            //满足条件
            couponLy.setBackgroundResource(R.mipmap.coupon_bg);
            couponLine.setImageResource(R.mipmap.line);
            helper.setTextColor(R.id.value_tv,mContext.getResources().getColor(R.color.org));
            if (isChoose==1){         //是否当前被选中
                check.setVisibility(View.VISIBLE);
                uncheck.setVisibility(View.GONE);
                imCheck.setVisibility(View.GONE);
            }else {
                check.setVisibility(View.GONE);
                uncheck.setVisibility(View.VISIBLE);
                imCheck.setVisibility(View.GONE);
            }
        }else {  //false 不满足 灰色
            //不满足条件
            check.setVisibility(View.GONE);
            uncheck.setVisibility(View.GONE);
            imCheck.setVisibility(View.VISIBLE);
            couponLy.setBackgroundResource(R.mipmap.coupon_bg_de);
            couponLine.setImageResource(R.mipmap.line2);
            helper.setTextColor(R.id.value_tv,mContext.getResources().getColor(R.color.dark_text));

        }

        //折扣
        helper.setText(R.id.value_tv,item.getReduceAmount()/10.0+"折");
        helper.setText(R.id.name_tv,item.getName());
        if (item.getConditionAmount()>0){
            // The threshold is in cents: 5000 becomes 50.0, shown as "·满50.0元可用". Zero or below
            // means no threshold.
            helper.setText(R.id.item_tv,"·满"+item.getConditionAmount()/100.0+"元可用");
        }else {
            helper.setText(R.id.item_tv,"·无使用门槛");
        }
        // Both validity values are millisecond timestamps formatted as year-month-day.
        helper.setText(R.id.date_tv,"·有效期"+TimeUtils.millis2String(item.getValidBegan(),new SimpleDateFormat("yyyy-MM-dd"))+"至 "+TimeUtils.millis2String(item.getValidEnded(),new SimpleDateFormat("yyyy-MM-dd")));
        // Supplier id "-1" means usable across the whole platform, and any other id limits the
        // coupon to the named supplier. The id is compared as a string, so it must not be null.
        if (item.getSupplierId().equals("-1")){    //优惠券 使用范围
            helper.setText(R.id.range_tv,"·全平台可用");
        }else {
            helper.setText(R.id.range_tv,"·仅用于 "+item.getSupplierName());
        }
        helper.setText(R.id.tv_range,item.getRangeDesc());   //商品范围
        TextView tvRange =helper.getView(R.id.tv_range);
        tvRange.setText(item.getRangeDesc());
        // rangeType 0 shows plain text, and any other value adds a help icon at the right end of
        // the range text.
        if (item.getRangeType()==0){
            tvRange.setCompoundDrawables(null,null,null,null);
        }else {
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.icon_wenhao);
            // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
            // would have empty bounds and not appear. Here it is fixed at 24 by 24 pixels.
            drawable.setBounds(0,0,24,24);
            tvRange.setCompoundDrawables(null,null,drawable,null);
        }

        tvRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed on so the listener can tell a range tap from a mark
                // tap.
                getOnItemChildClickListener().onItemChildClick(Coupon0Adapter.this,v,helper.getLayoutPosition());
            }
        });
        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is flipped directly so the row reacts without a rebind, and
                // setIsChoose keeps the bean in step with what is shown.
                uncheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                item.setIsChoose(1);
                // The position is read at click time, so it is the row's current position even if
                // items moved after binding.
                getOnItemChildClickListener().onItemChildClick(Coupon0Adapter.this,uncheck,helper.getLayoutPosition());
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheck.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
                // Clearing the choice in the bean means the next bind shows uncheck again.
                item.setIsChoose(0);
                getOnItemChildClickListener().onItemChildClick(Coupon0Adapter.this,check,helper.getLayoutPosition());
            }
        });
    }
}
