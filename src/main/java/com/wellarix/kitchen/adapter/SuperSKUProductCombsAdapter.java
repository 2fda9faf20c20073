/*
 * Binds each spec combination of a product into a selectable chip showing its name and its price
 * per unit. The item's isCheck flag chooses selected or unselected styling, so changing the
 * selection means updating that flag and refreshing the row.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SuperSKUData;

import java.math.BigDecimal;
import java.util.List;

public class SuperSKUProductCombsAdapter extends BaseQuickAdapter<SuperSKUData.ProductCombsBean, BaseViewHolder> {


    public SuperSKUProductCombsAdapter(List<SuperSKUData.ProductCombsBean> data) {
        super(R.layout.item_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperSKUData.ProductCombsBean item) {
        helper.setText(R.id.tv_quantity, item.getName());
        // The unit price is sellPrice / quantity / 100, rounded half-up to two places. For
        // example, sellPrice 1200 with quantity 4 gives "¥ 3.00/" plus the unit. The cast to
        // double keeps the division from truncating, and the quantity must be nonzero.
        helper.setText(R.id.tv_single_quantity, "¥ " + new BigDecimal((double) item.getSellPrice() / item.getQuantity() / 100.00).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        // Both branches set both text colors and the background, so a recycled chip never keeps
        // the styling of its previous item.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_quantity, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_single_quantity, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_btn_org_small_radius);
        } else {
            helper.setTextColor(R.id.tv_quantity, Color.parseColor("#ff9500"));
            helper.setTextColor(R.id.tv_single_quantity, Color.parseColor("#ff9500"));
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_org_small_radius_order);
        }
    }
}
