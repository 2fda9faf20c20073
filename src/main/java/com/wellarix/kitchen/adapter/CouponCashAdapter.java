/*
 * Binds each MyCouponBean to an item_coupon0 row for a cash coupon. Whether the coupon's condition
 * is met selects the colors and which mark image is visible. The amount, threshold, dates and
 * scope text are then written. Taps on the range text and on the check marks are passed to the
 * item-child click listener with the row position. Mark taps also update the bean's choice, so
 * later binds redraw it the same way.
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

public class CouponCashAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    public CouponCashAdapter(List<MyCouponBean> data) {
        super(R.layout.item_coupon0,data);
    }

    /**
     * Invoked for each bind, recycled rows included, so all visibilities, colors and listeners are
     * reassigned every time.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MyCouponBean item) {
        LinearLayout couponLy = helper.getView(R.id.coupon_ly);
        ImageView couponLine = helper.getView(R.id.coupon_line);
        final ImageView uncheck = helper.getView(R.id.uncheck);
        final ImageView imCheck = helper.getView(R.id.im_check);
        final ImageView check = helper.getView(R.id.check);
        // Only 1 is drawn as selected.
        int isChoose = item.getIsChoose();    //0 未选中   1 选中
        // If met, check or uncheck shows depending on the choice. If not met, only imCheck is
        // visible and neither toggle can be tapped.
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

        // Cents to yuan: 1250 becomes 12.5, shown as "¥ 12.5".
        helper.setText(R.id.value_tv,"¥ "+item.getReduceAmount()/100.0);
        helper.setText(R.id.name_tv,item.getName());
        // 5000 cents gives "·满50.0元可用". A threshold of zero or below shows the no-threshold text.
        if (item.getConditionAmount()>0){
            helper.setText(R.id.item_tv,"·满"+item.getConditionAmount()/100.0+"元可用");
        }else {
            helper.setText(R.id.item_tv,"·无使用门槛");
        }
        // Validity start and end are millisecond timestamps shown as year-month-day.
        helper.setText(R.id.date_tv,"·有效期"+TimeUtils.millis2String(item.getValidBegan(),new SimpleDateFormat("yyyy-MM-dd"))+"至 "+TimeUtils.millis2String(item.getValidEnded(),new SimpleDateFormat("yyyy-MM-dd")));
        // Supplier id "-1" means platform-wide, and otherwise the supplier's name is shown. The id
        // must be non-null.
        if (item.getSupplierId().equals("-1")){    //优惠券 使用范围
            helper.setText(R.id.range_tv,"·全平台可用");
        }else {
            helper.setText(R.id.range_tv,"·仅用于 "+item.getSupplierName());
        }
        TextView tvRange =helper.getView(R.id.tv_range);
        tvRange.setText(item.getRangeDesc());
        // rangeType 0 clears any icon a previous bind set, and other values add a right-hand help
        // icon.
        if (item.getRangeType()==0){
            tvRange.setCompoundDrawables(null,null,null,null);
        }else {
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.icon_wenhao);
            // Bounds are required because setCompoundDrawables does not measure the drawable
            // itself. The icon is 24 by 24 pixels.
            drawable.setBounds(0,0,24,24);
            tvRange.setCompoundDrawables(null,null,drawable,null);
        }

        tvRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the tapped view to tell which child was clicked.
                getOnItemChildClickListener().onItemChildClick(CouponCashAdapter.this,v,helper.getLayoutPosition());
            }
        });
        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates both the views and the bean, so the choice survives a rebind.
                uncheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                item.setIsChoose(1);
                // The layout position is taken at tap time, not at bind time.
                getOnItemChildClickListener().onItemChildClick(CouponCashAdapter.this,uncheck,helper.getLayoutPosition());
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheck.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
                // Back to unselected in the bean, so the next bind shows uncheck.
                item.setIsChoose(0);
                getOnItemChildClickListener().onItemChildClick(CouponCashAdapter.this,check,helper.getLayoutPosition());
            }
        });
    }
}
