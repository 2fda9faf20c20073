/*
 * Shows balance history entries with a signed amount, the creation time, and a label and reference
 * number that depend on the entry's state. Amounts are in hundredths and are formatted as in the
 * top-up list. Times use one formatter shared by all rows.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.BalanceListData;
import com.wellarix.kitchen.utils.TimeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 余额列表
 */
public class BalanceListAdapter extends BaseQuickAdapter<BalanceListData, BaseViewHolder> {

    /**
     * One formatter per adapter is reused by every row instead of one per bind. The pattern gives
     * year-month-day, then 24-hour time to the second.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BalanceListAdapter(List<BalanceListData> data) {
        super(R.layout.item_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListData item) {
        // The division is done in double, so the BigDecimal holds the double's binary value.
        // Rounding to two places with HALF_UP then removes that noise; for example, -250 becomes
        // -2.5.
        BigDecimal amount = new BigDecimal(item.getAmount() / 100.0);
        // Only positive amounts get an explicit plus, and negative ones already carry their minus.
        // Zero gets no sign.
        helper.setText(R.id.tv_amount, (amount.doubleValue() > 0 ? "+" : "") + amount
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), sdf));
        // States 1 to 7 each set the label, arrow and number. Any other state clears the label and
        // number and hides the arrow.
        if (item.getState() == 1) {
            helper.setText(R.id.tv_state, "后台充值");
            helper.setVisible(R.id.iv_arrow, false);
            helper.setText(R.id.tv_order_number, "充值编号：" + item.getLinkNo());
        } else if (item.getState() == 2) {
            helper.setText(R.id.tv_state, "订单支付调整");
            // States 2, 3 and 4 are the only ones that show the arrow, and they share the
            // order-number prefix.
            helper.setVisible(R.id.iv_arrow, true);
            helper.setText(R.id.tv_order_number, "订单编号：" + item.getLinkNo());
        } else if (item.getState() == 3) {
            helper.setText(R.id.tv_state, "欠款还款");
            helper.setVisible(R.id.iv_arrow, true);
            helper.setText(R.id.tv_order_number, "订单编号：" + item.getLinkNo());
        } else if (item.getState() == 4) {
            helper.setText(R.id.tv_state, "退款");
            helper.setVisible(R.id.iv_arrow, true);
            helper.setText(R.id.tv_order_number, "订单编号：" + item.getLinkNo());
        } else if (item.getState() == 5) {
            helper.setText(R.id.tv_state, "后台抵扣");
            helper.setVisible(R.id.iv_arrow, false);
            helper.setText(R.id.tv_order_number, "抵扣编号：" + item.getLinkNo());
        } else if (item.getState() == 6) {
            helper.setText(R.id.tv_state, "APP充值");
            helper.setVisible(R.id.iv_arrow, false);
            helper.setText(R.id.tv_order_number, "充值编号：" + item.getLinkNo());
        } else if (item.getState() == 7) {
            helper.setText(R.id.tv_state, "赠送余额");
            helper.setVisible(R.id.iv_arrow, false);
            helper.setText(R.id.tv_order_number, "充值编号：" + item.getLinkNo());
        } else {
            // Clearing the texts matters because rows are recycled. Without it, an unknown state
            // would keep the previous row's label and number.
            helper.setText(R.id.tv_state, "");
            helper.setVisible(R.id.iv_arrow, false);
            helper.setText(R.id.tv_order_number, "");
        }
    }
}
