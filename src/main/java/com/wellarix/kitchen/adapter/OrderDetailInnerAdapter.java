/*
 * Renders one combination entry of an order item as its name and an "x"-prefixed quantity, so a
 * quantity of 3 reads "x3". It is the nested adapter that OrderDetailAdapter creates for each item
 * row.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;

import java.util.List;

public class OrderDetailInnerAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean, BaseViewHolder> {

    public OrderDetailInnerAdapter(List<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean> list) {
        super(R.layout.item_order_detail_inner, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.OrderItemsVOListBean.CombVOListBean item) {
        //前端显示规格
        holder.setText(R.id.name_tv, item.getName());
        //前端显示数量
        holder.setText(R.id.amount, "x" + item.getQuantity());
    }
}
