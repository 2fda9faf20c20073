/*
 * Shows each order item as a row with its image, product name and a divider. Inside the row it
 * nests a vertical list of the item's combination entries, drawn by OrderDetailInnerAdapter. Each
 * bind builds a fresh inner adapter and layout manager for the row's RecyclerView, so a recycled
 * row shows only the current item's entries.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean, BaseViewHolder> {

    public OrderDetailAdapter(List<OrderDetailEntity.OrderItemsVOListBean> list) {
        super(R.layout.item_order_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.OrderItemsVOListBean item) {
        List<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean> list = new ArrayList<>();
        RecyclerView rv = holder.getView(R.id.detail_rv);
        ImageView imageView = holder.getView(R.id.pic);
        TextView line = holder.getView(R.id.line_tv);
        Glide.with(mContext).load(item.getImg()).centerCrop().into(imageView);
        holder.setText(R.id.item_name_tv, item.getProductName());

        // The item flagged as last hides its divider, so the final row has no trailing line.
        if (item.getLast()) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        list.clear();
        // getCombVOList must not return null, since addAll throws NullPointerException on a null
        // collection.
        list.addAll(item.getCombVOList());
        OrderDetailInnerAdapter adapter = new OrderDetailInnerAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

    }
}
