/*
 * Binds points-history entries to item_jfshop_point rows: a title chosen from the entry's type
 * code, the signed point amount, the order number and the creation time.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PurchaserIntegralData;

import java.util.List;

/**
 * 积分兑换-积分流水
 */
public class PurchaserIntegralAdapter extends BaseQuickAdapter<PurchaserIntegralData, BaseViewHolder> {


    public PurchaserIntegralAdapter(List<PurchaserIntegralData> data) {
        super(R.layout.item_jfshop_point, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, PurchaserIntegralData item) {
        String title;
        // Type codes 0 to 3 each have their own title; any other code falls back to the same title
        // as 1.
        if (item.getType().equalsIgnoreCase("0")) {
            title = "商品消费积分";
        } else if (item.getType().equalsIgnoreCase("1")) {
            title = "兑换商品";
        } else if (item.getType().equalsIgnoreCase("2")) {
            title = "兑换优惠券";
        } else if (item.getType().equalsIgnoreCase("3")) {
            title = "订单取消积分退回";
        } else {
            title = "兑换商品";
        }
        // Positive amounts get a plus sign, e.g. 50 shows +50, while negatives and zero print as
        // they are.
        holder.setText(R.id.tv_point, (item.getAmount() > 0 ? ("+" + item.getAmount()) : item.getAmount())+"");
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_order_number, "订单编号：" + item.getOrderNumber());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }


}
