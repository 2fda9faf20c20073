/*
 * Binds one product entry of an order: its image goes into a circular image view, its name into
 * the title, and its combination entries into a nested vertical list driven by
 * ItemOrderInnerAdapter.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品子列表
 */
public class OrderItemAdapter extends BaseQuickAdapter<OrderListEntity.ResultsBean.ItemsVOListBean, BaseViewHolder> {

    public OrderItemAdapter(List<OrderListEntity.ResultsBean.ItemsVOListBean> data) {
        super(R.layout.item_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListEntity.ResultsBean.ItemsVOListBean item) {

        // Each bind builds a new list and a new inner adapter, so entries from an earlier product
        // never carry over into this row.
        List<OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean> combVOList = new ArrayList<>();

        RecyclerView order_rv = helper.getView(R.id.order_rv);
        Glide.with(mContext).load(item.getImg()).into((YLCircleImageView) helper.getView(R.id.pic));

        helper.setText(R.id.item_name_tv, item.getProductName());

        combVOList.clear();
        combVOList.addAll(item.getCombVOList());
        ItemOrderInnerAdapter adapter = new ItemOrderInnerAdapter(combVOList);
        order_rv.setLayoutManager(new LinearLayoutManager(mContext));
        order_rv.setAdapter(adapter);

        // Marking the holder non-recyclable keeps RecyclerView from handing this row, with its
        // nested list already set up, to a different product.
        helper.setIsRecyclable(false);
    }


}
