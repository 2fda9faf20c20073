/*
 * Binds each MyCouponBean to an item_coupon row that holds two alternative layouts. The used flag
 * decides which layout is visible and which set of text views is filled. Type chooses between a
 * discount rate and a cash amount. Scope and range text go into both layouts. Taps on available_tv
 * are forwarded to the item-child click listener with the row position.
 */
package com.wellarix.kitchen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class DialogCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    public DialogCouponAdapter(List<MyCouponBean> data) {
        super(R.layout.item_coupon,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyCouponBean item) {
        LinearLayout availableLy = helper.getView(R.id.available_ly);
        LinearLayout unavailableLy = helper.getView(R.id.unavailable_ly);
        final TextView availableTv = helper.getView(R.id.available_tv);
        // 1 means a discount rate, and any other value means a cash amount.
        int type = item.getType();
        // used 2 shows the available layout and fills the unsuffixed views. Any other value shows
        // the unavailable layout and fills the views ending in 0.
        if (item.getUsed()==2){
            availableLy.setVisibility(View.VISIBLE);
            unavailableLy.setVisibility(View.GONE);
            helper.setText(R.id.name_tv,item.getName());
            // A discount is in tenths, so 85 gives "8.5折". Cash is in cents, so 1250 gives "¥
            // 12.5".
            if (type==1){
                helper.setText(R.id.value_tv,item.getReduceAmount()/10.0+"折");
            }else {
                helper.setText(R.id.value_tv,"¥ "+item.getReduceAmount()/100.0);
            }
            // The threshold is in cents: 5000 shows "·满50.0元可用", and zero or below shows the
            // no-threshold text.
            if (item.getConditionAmount()>0){
                helper.setText(R.id.item_tv,"·满"+item.getConditionAmount()/100.0+"元可用");
            }else {
                helper.setText(R.id.item_tv,"·无使用门槛");
            }
            // Validity bounds are millisecond timestamps printed as year-month-day.
            helper.setText(R.id.date_tv,"·有效期"+TimeUtils.millis2String(item.getValidBegan(),new SimpleDateFormat("yyyy-MM-dd"))+"至 "+TimeUtils.millis2String(item.getValidEnded(),new SimpleDateFormat("yyyy-MM-dd")));
        }else {
            availableLy.setVisibility(View.GONE);
            unavailableLy.setVisibility(View.VISIBLE);
            if (type==1){
                // Same value rules as the available branch, written to the views of the
                // unavailable layout.
                helper.setText(R.id.value_tv0,item.getReduceAmount()/10.0+"折");
            }else {
                helper.setText(R.id.value_tv0,"¥ "+item.getReduceAmount()/100.0);
            }
            helper.setText(R.id.name_tv0,item.getName());
            if (item.getConditionAmount()>0){
                helper.setText(R.id.item_tv0,"·满"+item.getConditionAmount()/100.0+"元可用");
            }else {
                helper.setText(R.id.item_tv0,"·无使用门槛");
            }
            helper.setText(R.id.date_tv0,"·有效期"+TimeUtils.millis2String(item.getValidBegan(),new SimpleDateFormat("yyyy-MM-dd"))+"至 "+TimeUtils.millis2String(item.getValidEnded(),new SimpleDateFormat("yyyy-MM-dd")));
        }
        // Written to both layouts whatever the used value, since only one of them is visible. "-1"
        // means platform-wide, and the id must be non-null.
        if (item.getSupplierId().equals("-1")){    //优惠券 使用范围
            helper.setText(R.id.range_tv,"·全平台可用");
            helper.setText(R.id.range_tv0,"·全平台可用");
        }else {
            helper.setText(R.id.range_tv,"·仅用于"+item.getSupplierName());
            helper.setText(R.id.range_tv0,"·仅用于"+item.getSupplierName());
        }
        // The range description also goes to both layouts.
        helper.setText(R.id.tv_range,item.getRangeDesc());   //商品范围
        helper.setText(R.id.tv_range0,item.getRangeDesc());
        // Only available_tv forwards a tap. The unavailable layout gets no listener here.
        availableTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it reflects the row's current place.
                getOnItemChildClickListener().onItemChildClick(DialogCouponAdapter.this,availableTv,helper.getLayoutPosition());
            }
        });
        // Asks RecyclerView not to recycle this holder, so its views are not reused for another
        // coupon.
        helper.setIsRecyclable(false);
    }
}
