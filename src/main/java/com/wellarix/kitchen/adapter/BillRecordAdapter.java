/*
 * Shows each bill record with its order number, confirmed time, item description, and an amount
 * labelled by its sign. Amounts are in hundredths and are shown without a sign, with two decimals;
 * the label tells the direction.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.BillRecordData;
import com.wellarix.kitchen.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class BillRecordAdapter extends BaseQuickAdapter<BillRecordData, BaseViewHolder> {

    public BillRecordAdapter(List<BillRecordData> data) {
        super(R.layout.item_bill_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillRecordData item) {
        helper.setText(R.id.tv_orderNumber, item.getOrderNumber());
        // A positive amount, such as 500, shows ¥5.00 with the first label. Zero or a negative
        // amount, such as -500, is negated to ¥5.00 and gets the second label.
        if (item.getAmount() > 0) {
            helper.setText(R.id.tv_amount_tip, "退款");
            helper.setText(R.id.tv_amount, "¥" + new BigDecimal(item.getAmount() / 100.0)
                    .setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            helper.setText(R.id.tv_amount_tip, "补交");
            helper.setText(R.id.tv_amount, "¥" + new BigDecimal(-item.getAmount() / 100.0)
                    .setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        helper.setText(R.id.tv_confirmedTime, TimeUtils.millis2String(item.getConfirmedTime()));
        helper.setText(R.id.tv_orderItemDesc, item.getOrderItemDesc());
    }
}
