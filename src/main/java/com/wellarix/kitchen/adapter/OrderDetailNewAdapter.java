/*
 * Lists an order's items, and each row holds its own vertical list built by
 * OrderDetailNewItemAdapter. The constructor stores the order-level values once: status, delivery
 * method, order number, freight, supplier id and order type. Every nested adapter receives them
 * unchanged, together with the item's product name and image, for display and for the after-sales
 * screen.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;

import java.util.List;

public class OrderDetailNewAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean, BaseViewHolder> {


    private int orderStatus;
    private int orderType;
    private int deliveryMethod;
    private String number;
    private int freight;
    private String supplierId;

    public OrderDetailNewAdapter(List<OrderDetailEntity.OrderItemsVOListBean> list, int orderStatus, int deliveryMethod, String number, int freight, String supplierId, int orderType) {
        super(R.layout.item_order_detail_list, list);
        this.orderStatus = orderStatus;
        this.deliveryMethod = deliveryMethod;
        this.number = number;
        this.freight = freight;
        this.supplierId = supplierId;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.OrderItemsVOListBean item) {
        RecyclerView rv = holder.getView(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is made on every bind, so a recycled row never keeps the entries of
        // the item it showed before.
        OrderDetailNewItemAdapter adapter = new OrderDetailNewItemAdapter(item.getCombVOList(), item.getProductName(), item.getImg(), orderStatus, deliveryMethod, number, freight, supplierId, orderType);
        rv.setAdapter(adapter);
    }
}
