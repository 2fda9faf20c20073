/*
 * Lists the gifts attached to an order, each with its image, product name and one specification
 * line.
 */
package com.wellarix.kitchen.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;

import java.util.List;

/**
 * 赠品列表适配器
 */

public class OrderGiftsAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean, BaseViewHolder> {


    public OrderGiftsAdapter(List<OrderDetailEntity.OrderItemsVOListBean> data) {
        super(R.layout.item_order_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderItemsVOListBean item) {
        ImageView img = helper.getView(R.id.iv_gift_image);
        Glide.with(mContext).load(item.getImg()).into(img);
        helper.setText(R.id.tv_gift_title, item.getProductName());
        OrderDetailEntity.OrderItemsVOListBean.CombVOListBean bean = null;
        // With no combination entries, the tip is blanked and the count defaults to "x1"; the
        // blank text also clears a value left by a recycled row. Otherwise only the first entry is
        // shown: a name "500g" with quantity 2 gives "500g：" and "x2".
        if (ObjectUtils.isEmpty(item.getCombVOList())) {
            helper.setText(R.id.tv_gift_sku_tip, "");
            helper.setText(R.id.tv_gift_sku, "x1");
        } else {
            bean = item.getCombVOList().get(0);
            helper.setText(R.id.tv_gift_sku_tip, bean.getName() + "：");
            helper.setText(R.id.tv_gift_sku, "x" + bean.getQuantity());
        }

    }
}
