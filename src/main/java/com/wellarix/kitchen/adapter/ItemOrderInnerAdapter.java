/*
 * Lists the combinations inside one order item, each as its name and its quantity prefixed with
 * "x", for example "x3".
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderListEntity;

import java.util.List;

public class ItemOrderInnerAdapter extends BaseQuickAdapter<OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean, BaseViewHolder> {

    public ItemOrderInnerAdapter(List<OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean> data) {
        super(R.layout.item_order_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.ResultsBean.ItemsVOListBean.CombVOListBean item) {
        helper.setText(R.id.item_name,item.getName());
        helper.setText(R.id.mount_tv,"x"+item.getQuantity());
        // Marks the holder as not recyclable, so RecyclerView keeps this row's view instead of
        // reusing it for another position.
        helper.setIsRecyclable(false);
    }
}
