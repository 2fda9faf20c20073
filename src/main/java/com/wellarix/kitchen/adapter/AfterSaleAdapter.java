/*
 * Renders an order's items for an after-sale screen. Each item row holds its own nested vertical
 * list of that item's combination entries. The order status given to the constructor is passed
 * unchanged to every nested adapter, together with the item's product name and image.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;

import java.util.List;

public class AfterSaleAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean, BaseViewHolder> {
    private int orderStatus;

    public AfterSaleAdapter(List<OrderDetailEntity.OrderItemsVOListBean> data,int orderStatus) {
        super(R.layout.item_after_sale_list, data);
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderItemsVOListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the nested list of the item it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new AfterSaleltemAdapter(item.getCombVOList(),item.getProductName(),item.getImg(),orderStatus));
    }
}
