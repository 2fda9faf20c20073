/*
 * Binds each DebtResultData to an item_debt2 row showing the order number, owed amount,
 * transaction and repayment times, and a status label. The label's text and colors follow the
 * status code. Taps on ll_item are routed to the adapter's item-child click listener.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.DebtResultData;
import com.wellarix.kitchen.utils.TimeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class DebtListAdapter extends BaseQuickAdapter<DebtResultData, BaseViewHolder> {

    /**
     * Created once in the constructor and reused for every bind, with minute precision.
     */
    private SimpleDateFormat sdf;

    public DebtListAdapter(List<DebtResultData> data) {
        super(R.layout.item_debt2, data);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtResultData item) {
        helper.setText(R.id.tv_orderNumber, "订单编号：" + item.getOrderNumber());
        // The amount is in cents and its sign is dropped: -12345 becomes 12345/100.00 = 123.45.
        // setScale(2, ROUND_HALF_UP) then fixes two decimals, giving "欠款¥ 123.45".
        helper.setText(R.id.tv_amount, "欠款¥ " + new BigDecimal(Math.abs(item.getAmount()) / 100.00).setScale(2, BigDecimal.ROUND_HALF_UP));
        helper.setText(R.id.tv_confirmedTime, "交易时间：" + TimeUtils.millis2String(item.getConfirmedTime(), sdf));
        helper.setText(R.id.tv_paymentTime, "还款时间：" + TimeUtils.millis2String(item.getPaymentTime(), sdf));
        // Status 1 is unpaid, 2 repaid and 3 a reversed entry, and only repaid rows show the
        // repayment time. Other status values match no branch, so the label, visibility and colors
        // keep whatever the previous bind set.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.tv_paymentTime, false);
            helper.setText(R.id.tv_status, "未还");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF0B0B"));
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#FF0B0B"));
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.tv_paymentTime, true);
            helper.setText(R.id.tv_status, "已还");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#38CC0A"));
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#A19797"));
        } else if (item.getStatus() == 3) {
            helper.setVisible(R.id.tv_paymentTime, false);
            helper.setText(R.id.tv_status, "撤销入账");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#A19797"));
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#A19797"));
        }

        // Registers ll_item as a clickable child, so its taps reach the item-child listener with
        // this row's position.
        helper.addOnClickListener(R.id.ll_item);
    }
}
