/*
 * Binds each MyCouponBean to an item_coupon0 row for a cash coupon. The satisfied flag picks a
 * highlighted or greyed look and decides which of the three mark images shows. The amount,
 * threshold, validity dates and scope text are then filled in. Taps on the range text and on the
 * check marks go to the adapter's item-child click listener with the row position. Mark taps also
 * store the choice in the bean, so rebinds redraw it consistently.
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

public class CouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    public CouponAdapter(List<MyCouponBean> data) {
        super(R.layout.item_coupon0,data);
    }

    /**
     * Called for every bind, recycled rows included, so every visibility, color and listener is
     * set afresh each time.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MyCouponBean item) {
        LinearLayout couponLy = helper.getView(R.id.coupon_ly);
        ImageView couponLine = helper.getView(R.id.coupon_line);
        final ImageView uncheck = helper.getView(R.id.uncheck);
        final ImageView imCheck = helper.getView(R.id.im_check);
        final ImageView check = helper.getView(R.id.check);
        // Values other than 1 count as unselected.
        int isChoose = item.getIsChoose();    //0 未选中   1 选中
        // Met condition: one of check or uncheck is visible for toggling. Unmet: both are hidden
        // and only imCheck shows, so no selection is possible.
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

        // The amount is in cents: 1250 gives 1250/100.0 = 12.5, shown as "¥ 12.5".
        helper.setText(R.id.value_tv,"¥ "+item.getReduceAmount()/100.0);
        helper.setText(R.id.name_tv,item.getName());
        // Threshold in cents, 5000 showing "·满50.0元可用". Zero or below shows the no-threshold text.
        if (item.getConditionAmount()>0){
            helper.setText(R.id.item_tv,"·满"+item.getConditionAmount()/100.0+"元可用");
        }else {
            helper.setText(R.id.item_tv,"·无使用门槛");
        }
        // Begin and end are millisecond timestamps formatted as year-month-day.
        helper.setText(R.id.date_tv,"·有效期"+TimeUtils.millis2String(item.getValidBegan(),new SimpleDateFormat("yyyy-MM-dd"))+"至 "+TimeUtils.millis2String(item.getValidEnded(),new SimpleDateFormat("yyyy-MM-dd")));
        // "-1" marks a platform-wide coupon, and any other id restricts it to the named supplier.
        // The id must not be null for equals to run.
        if (item.getSupplierId().equals("-1")){    //优惠券 使用范围
            helper.setText(R.id.range_tv,"·全平台可用");
        }else {
            helper.setText(R.id.range_tv,"·仅用于 "+item.getSupplierName());
        }
        helper.setText(R.id.tv_range,item.getRangeDesc());   //商品范围
        TextView tvRange =helper.getView(R.id.tv_range);
        tvRange.setText(item.getRangeDesc());
        // rangeType 0 means no icon, and any other value attaches a help icon on the right.
        if (item.getRangeType()==0){
            tvRange.setCompoundDrawables(null,null,null,null);
        }else {
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.icon_wenhao);
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set or the
            // icon has no size. Here it is 24 by 24 pixels.
            drawable.setBounds(0,0,24,24);
            tvRange.setCompoundDrawables(null,null,drawable,null);
        }

        tvRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the clicked view lets the listener distinguish this tap from a
                // check-mark tap.
                getOnItemChildClickListener().onItemChildClick(CouponAdapter.this,v,helper.getLayoutPosition());
            }
        });
        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap is shown at once, and setIsChoose records it so the next bind matches.
                uncheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                item.setIsChoose(1);
                // getLayoutPosition is evaluated when tapped, giving the row's current position.
                getOnItemChildClickListener().onItemChildClick(CouponAdapter.this,uncheck,helper.getLayoutPosition());
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheck.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
                // Resetting to 0 makes later binds show uncheck.
                item.setIsChoose(0);
                getOnItemChildClickListener().onItemChildClick(CouponAdapter.this,check,helper.getLayoutPosition());
            }
        });
    }
}
