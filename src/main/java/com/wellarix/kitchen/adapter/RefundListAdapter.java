/*
 * Binds refund records into rows with the order number, refund amount, confirmed time and order
 * amount. A tap on the detail text is passed to the adapter's child-click listener.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.RefundResultData;
import com.wellarix.kitchen.utils.TimeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<RefundResultData, BaseViewHolder> {

    /**
     * A single formatter serves every bind of this adapter, giving 24-hour times with seconds.
     */
    private SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public RefundListAdapter(List<RefundResultData> data) {
        super(R.layout.item_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundResultData item) {

        helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderNumber());
        // Both money fields are divided by 100 and rounded half-up to two decimals, so 2000 reads
        // "¥ 20.00".
        helper.setText(R.id.tv_amount, "¥ " + new BigDecimal(item.getAmount() / 100d).setScale(2, 4));
        helper.setText(R.id.tv_time, "交易时间："+ TimeUtils.millis2String(item.getConfirmedTime(), sdf));
        helper.setText(R.id.tv_order_total, "订单金额：¥ " + new BigDecimal(item.getOrderAmount() / 100d).setScale(2, 4));
        helper.addOnClickListener(R.id.tv_detail);

    }

}
