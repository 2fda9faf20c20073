/*
 * Renders each gift sale combination as a selectable spec chip on the shared goods-spec layout,
 * showing only its name; the item's check flag alone chooses between the selected and unselected
 * text color and background.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.GiftProductDetailEntity;

import java.util.List;

public class GiftSpecAdapter extends BaseQuickAdapter<GiftProductDetailEntity.SaleCombListBean, BaseViewHolder> {
    public GiftSpecAdapter(List<GiftProductDetailEntity.SaleCombListBean> data) {
        super(R.layout.item_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftProductDetailEntity.SaleCombListBean item) {
        helper.setText(R.id.tv_quantity, item.getName());
        // The shared layout also has a per-unit price line, which GoodsSpecAdapter fills; gift
        // combinations have no unit price to show, so it is hidden.
        helper.setVisible(R.id.tv_single_quantity, false);
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_quantity, Color.parseColor("#ff9500"));
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_goods_spec_selected);
        } else {
            helper.setTextColor(R.id.tv_quantity, Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_goods_spec_unselected);
        }
    }
}
