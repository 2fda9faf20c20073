/*
 * Lists cart entries with their name and cost, and forwards taps on each row's pay button to the
 * adapter's item-child click listener with the row's position.
 */
package com.wellarix.kitchen.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;

import java.math.BigDecimal;
import java.util.List;

public class ItemsAdapter extends BaseQuickAdapter<CartEntity, BaseViewHolder> {
    public ItemsAdapter(List<CartEntity> data) {
        super(R.layout.item_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartEntity item) {
        TextView pay_tv = helper.getView(R.id.pay_tv);
        TextView price_tv = helper.getView(R.id.price_tv);
        helper.setText(R.id.name_tv, item.getName());
        // Cost is held in cents; 1250 becomes "12.50" after half-up rounding to two places.
        price_tv.setText("" + new BigDecimal(
                item.getCost() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP));

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time, so the index matches the row even if
                // items shifted after binding; an item-child click listener must be set before any
                // tap.
                getOnItemChildClickListener().onItemChildClick(ItemsAdapter.this, pay_tv, helper.getLayoutPosition());
            }
        });
    }
}
