/*
 * Shows each promotion rule's coupon name in a list row; every rule must have a non-null coupon.
 */
package com.wellarix.kitchen.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PromotionEntity;

import java.util.List;

public class RulesAdapter extends BaseQuickAdapter<PromotionEntity.RulesBean, BaseViewHolder> {

    private int type;

    public RulesAdapter(List<PromotionEntity.RulesBean> data) {
        super(R.layout.item_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionEntity.RulesBean item) {
        TextView ruleTv = helper.getView(R.id.item_tv);
        // type is overwritten on each bind, so it holds the coupon type of the last row bound.
        type = item.getCoupon().getType();
        ruleTv.setText(item.getCoupon().getName());
    }
}
