/*
 * Shows each gift product at checkout as a count such as "x2", next to the product name with its
 * combination name in parentheses.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartSettleEntity;

import java.util.List;

public class PaymentGiftAdapter extends BaseQuickAdapter<CartSettleEntity.GiftActivityProductBean, BaseViewHolder> {
    public PaymentGiftAdapter(List<CartSettleEntity.GiftActivityProductBean> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartSettleEntity.GiftActivityProductBean item) {
        helper.setText(R.id.tv_gift_num,"x"+ item.getGiftsCount());
        // The two names are joined as name(combName), with no space before the parenthesis.
        helper.setText(R.id.tv_gift_info,item.getName()+"("+item.getCombName()+")");

    }
}
