/*
 * Renders a daily bill record as an expandable row. The row has a day heading, replaced by a
 * relative day word when it matches today or yesterday, a summed amount, and a detail area whose
 * visibility follows the item's isView flag. Amounts are in hundredths and are shown with exactly
 * two decimals. Taps on the title area are reported as item-child clicks; the row changes shape
 * only when it is rebound after isView changes.
 */
package com.wellarix.kitchen.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.BillDetailData;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillDetailItemAdapter extends BaseQuickAdapter<BillDetailData.RecordListBean, BaseViewHolder> {

    public BillDetailItemAdapter(List<BillDetailData.RecordListBean> data) {
        super(R.layout.item_bill_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailData.RecordListBean item) {
        helper.setText(R.id.tv_dayTime, convertDayTime(item.getDayTime()));
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // An isView of 0 means collapsed, with the arrow at 0 degrees. Any other value shows the
        // detail area and turns the arrow 90 degrees.
        if (item.getIsView() == 0) {
            iv_arrow.setRotation(0);
            helper.setGone(R.id.ll_view_other, false);
        } else {
            iv_arrow.setRotation(90);
            helper.setGone(R.id.ll_view_other, true);
        }
        // There is no stripTrailingZeros here, so 1200 shows as ¥12.00, unlike the balance lists.
        helper.setText(R.id.tv_sumAmount, "¥" + new BigDecimal(item.getSumAmount() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP));
        String orderStr = "¥" + new BigDecimal(item.getOrderAmount() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        // The discount suffix is added for any nonzero reduceAmount, including negative values.
        if (item.getReduceAmount() != 0) {
            helper.setText(R.id.tv_order_reduceAmount, orderStr + "（优惠" + new BigDecimal(item.getReduceAmount() / 100.0)
                    .setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
        } else {
            helper.setText(R.id.tv_order_reduceAmount, orderStr);
        }
        // The sign picks the label. A positive debtAmount, such as 350, shows 3.50 with the first
        // label. Zero or a negative value, such as -350, is negated and shows 3.50 with the second
        // label, so zero shows 0.00 with the second label.
        if (item.getDebtAmount() > 0) {
            helper.setText(R.id.tv_debtAmount, "退款¥" + new BigDecimal(item.getDebtAmount() / 100.0)
                    .setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        } else {
            helper.setText(R.id.tv_debtAmount, "补交¥" + new BigDecimal(-item.getDebtAmount() / 100.0)
                    .setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        }
        helper.setText(R.id.tv_refundAmount, "¥" + new BigDecimal(item.getRefundAmount() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP));
        helper.addOnClickListener(R.id.ll_title_view);
    }

    /**
     * 转换时间显示 今天 昨天
     */
    public String convertDayTime(String dayTime) {
        // dayTime must be non-null and in yyyy-MM-dd form to match either helper's output;
        // anything else is returned unchanged.
        if (dayTime.equals(getTodayDate())) {
            return "今天";
        } else if (dayTime.equals(getYestoryDate())) {
            return "昨天";
        } else {
            return dayTime;
        }
    }

    // 获得昨天的日期
    public String getYestoryDate() {
        // Adding -1 to DATE rolls the month and year back as needed, so the first day of a month
        // gives the last day of the previous month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);//向前走一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(c.getTime());
        return date;
    }

    // 获得当前日期
    public String getTodayDate() {
        // Both helpers use the device's default time zone and build a new formatter on each call.
        // convertDayTime calls this one first and the yesterday helper only when today does not
        // match.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(d);
        return date;
    }

}
