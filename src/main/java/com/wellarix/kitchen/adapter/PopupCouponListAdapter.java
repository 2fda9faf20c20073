/*
 * Binds each coupon in a popup list: its name, description, an optional validity range, and a
 * value label whose form depends on coupon type.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CouponEntity;
import com.wellarix.kitchen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class PopupCouponListAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {
    public PopupCouponListAdapter( List<CouponEntity> data) {
        super(R.layout.item_popup_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        helper.setText(R.id.name_tv,item.getCouponName());
        helper.setText(R.id.range_tv,item.getCouponDesc());
        // Dates appear only when both bounds are positive, each formatted as year-month-day.
        // Otherwise the date view is made invisible, which keeps its space.
        if (item.getValidBegan()>0&&item.getValidEnded()>0)
            helper.setVisible(R.id.date_tv,true).setText(R.id.date_tv,"·有效期"+ TimeUtils.millis2String(item.getValidBegan(), new SimpleDateFormat("yyyy-MM-dd"))
                    +" 至 "+TimeUtils.millis2String(item.getValidEnded(), new SimpleDateFormat("yyyy-MM-dd")));
        else helper.setVisible(R.id.date_tv,false);
        // Type 1 is a discount: amount 85 divides by 10 to "8.5折". Other types are cash in
        // hundredths: 500 gives "¥ 5.0", because the double is printed as is, without rounding to
        // two places.
        if (item.getCouponType()==1)
            helper.setText(R.id.value_tv,item.getCouponAmount() / 10.0+"折");
        else helper.setText(R.id.value_tv,"¥ "+item.getCouponAmount() / 100.0 );
    }
}
