/*
 * Shows the selectable top-up options, each with an amount, an optional gift amount and a
 * highlighted look when selected. Amounts are held in hundredths and are shown divided by 100,
 * with at most two decimals and no trailing zeros. The selection flag lives on each item, so the
 * list must be refreshed after it changes for the highlight to move.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.BalanceConfigItemData;

import java.math.BigDecimal;
import java.util.List;

/**
 * 充值列表
 */
public class BalanceConfigListAdapter extends BaseQuickAdapter<BalanceConfigItemData, BaseViewHolder> {

    public BalanceConfigListAdapter(List<BalanceConfigItemData> data) {
        super(R.layout.item_balance_config, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceConfigItemData item) {
        // The amount is cut to an int before dividing. For example, 1050 gives "10.5" and 10000
        // gives "100"; toPlainString avoids the "1E+2" form that stripTrailingZeros would
        // otherwise print.
        helper.setText(R.id.tv_amount, new BigDecimal(item.getAmount().intValue() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString() + "元");
        if (item.getGiftAmount() != null && item.getGiftAmount().intValue() > 0) {
            // In this adapter library, setGone(id, true) makes the view visible and false hides
            // it. So the gift label shows only for a non-null gift amount greater than zero.
            helper.setGone(R.id.tv_giftAmount, true);
            helper.setText(R.id.tv_giftAmount, "赠送" + new BigDecimal(item.getGiftAmount().intValue() / 100.0)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString());
        } else {
            helper.setGone(R.id.tv_giftAmount, false);
        }
        // Both branches reset the background and the text color, because a recycled row may have
        // been drawn as selected before.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_item_box_selected_orange);
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#FFFF9500"));
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_input_box_gray);
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#FF333333"));
        }
    }
}
