/*
 * Binds each cart product row by giving it a nested vertical RecyclerView of its combinations
 * through NewCartCombsAdapter. The product's name, image, oversold flag, stock and activity labels
 * are passed down and shared by every combination row.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartProductSaleVOListBean;

import java.util.List;

public class NewCartGoodsAdapter extends BaseQuickAdapter<CartProductSaleVOListBean, BaseViewHolder> {
    private int oversold ;
    public NewCartGoodsAdapter(List<CartProductSaleVOListBean> data, int overSold) {
        super(R.layout.item_new_cart_item, data);
        this.oversold = overSold;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProductSaleVOListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_cart_combs);
        // A new combination adapter and layout manager are created on every bind, so a recycled
        // row shows the current product's combinations.
        NewCartCombsAdapter cartCombsAdapter = new NewCartCombsAdapter(item.getCombVOList(),item.getName(),item.getHomePageImg(),item.getOverSold(),item.getStockQuantity(),item.getActivityLableList());
        LinearLayoutManager kLayoutManager2 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(kLayoutManager2);
        recyclerView.setAdapter(cartCombsAdapter);
    }
}
