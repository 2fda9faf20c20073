/*
 * Renders product combinations as selectable spec chips, each with its name and a per-unit price
 * derived from the combination's total sell price; the item's checked flag chooses the colors for
 * both texts and the chip background.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;

import java.math.BigDecimal;
import java.util.List;

public class GoodsSpecAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {
    public GoodsSpecAdapter(List<ProductCombsEntity> data) {
        super(R.layout.item_goods_spec, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductCombsEntity item) {
        helper.setText(R.id.tv_quantity, item.getName());
        // Sell price is in cents, divided by the combination's quantity, then rounded half-up to
        // two places; for example 1200 over 4 gives 3.00, shown as "¥ 3.00/" followed by the unit.
        helper.setText(R.id.tv_single_quantity, "¥ " + new BigDecimal(
                (double) item.getSellPrice() / item.getQuantity() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_quantity, Color.parseColor("#ff9500"));
            helper.setTextColor(R.id.tv_single_quantity, Color.parseColor("#ff9500"));
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_goods_spec_selected);
        } else {
            helper.setTextColor(R.id.tv_quantity, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_single_quantity, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_goods_spec_unselected);
        }
    }
}
