/*
 * Lists cart entries with a name and a cost, and routes taps on the pay view to the adapter's item
 * child click listener along with the row position.
 */
package com.wellarix.kitchen.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.NewCartData;

import java.math.BigDecimal;
import java.util.List;

public class NewCartItemsAdapter extends BaseQuickAdapter<NewCartData, BaseViewHolder> {
    public NewCartItemsAdapter(List<NewCartData> list) {
        super(R.layout.item_items, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewCartData data) {
       final TextView pay_tv = helper.getView(R.id.pay_tv);
       final TextView priceView = helper.getView(R.id.price_tv);
        helper.setText(R.id.name_tv, data.getName());
        // Cost is in cents: 2550 shows as 25.50 after dividing by 100 and rounding HALF_UP to two
        // places.
        priceView.setText("" + new BigDecimal(((double) data.getCost() / 100)).setScale(2, BigDecimal.ROUND_HALF_UP));

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so one must be set with
                // setOnItemChildClickListener before any tap; getLayoutPosition supplies the row's
                // current position.
                getOnItemChildClickListener().onItemChildClick(NewCartItemsAdapter.this, pay_tv, helper.getLayoutPosition());
            }
        });
    }
}
