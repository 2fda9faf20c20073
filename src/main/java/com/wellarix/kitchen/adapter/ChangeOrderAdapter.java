/*
 * Binds one order line per product on an order-change screen: each row's nested RecyclerView gets
 * a ChangeOrderInnerAdapter over a copy of the product's combo list, plus the product name and
 * image, and long-pressing a combo posts a change_delete message with its combo ID.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;
import com.wellarix.kitchen.databinding.ItemChangeOrderBinding;
import com.wellarix.kitchen.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeOrderAdapter extends BaseQuickAdapter<ChangeOrderEntity.OrderItemsVOListBean, BaseViewHolder> {

    public ChangeOrderAdapter(List<ChangeOrderEntity.OrderItemsVOListBean> data) {
        super(R.layout.item_change_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeOrderEntity.OrderItemsVOListBean item) {
        // addAll copies references only, so quantity changes made by the inner adapter still reach
        // the combo objects held by item.
        List<ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean> data = new ArrayList<>();
        RecyclerView recyclerView = helper.getView(R.id.change_rv);
        data.clear();
        data.addAll(item.getCombVOList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChangeOrderInnerAdapter mAdapter;
        mAdapter = new ChangeOrderInnerAdapter(data, item.getProductName(), item.getImg());
        recyclerView.setAdapter(mAdapter);

        // This empty listener still matters: the inner adapter's minus and plus handlers call
        // getOnItemChildClickListener().onItemChildClick directly.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Returning false leaves the long press unconsumed.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean item = (ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean) adapter.getItem(position);
                EventBus.getDefault().post(new MessageEvent<>("change_delete", "" + item.getCombId()));
                return false;
            }
        });

        // Applies the row binding at once rather than on the next frame.
        ItemChangeOrderBinding itemChangeOrderBinding = DataBindingUtil.bind(helper.getConvertView());
        itemChangeOrderBinding.setChangeorder(item);
        itemChangeOrderBinding.executePendingBindings();

    }
}
