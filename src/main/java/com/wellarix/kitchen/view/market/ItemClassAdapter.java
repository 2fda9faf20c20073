/*
 * Fills each item_class row with an item's image (loaded by Glide), name and price, and also hands
 * the item to the row's data binding. The price is getLowPrice divided by 100 and rounded half-up
 * to two decimals.
 */
package com.wellarix.kitchen.view.market;

import android.databinding.DataBindingUtil;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.databinding.ItemClassBinding;

import java.math.BigDecimal;
import java.util.List;

public class ItemClassAdapter extends BaseQuickAdapter<ItemClassEntity.ResultsBean, BaseViewHolder> {


    public ItemClassAdapter(List<ItemClassEntity.ResultsBean> data) {
        super(R.layout.item_class, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ItemClassEntity.ResultsBean item) {

        Glide.with(mContext).load(item.getHomePageImg()).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        // Example: a low price of 12345 becomes "¥123.45", and 5 becomes "¥0.05".
        helper.setText(R.id.price_tv,"¥"+new BigDecimal(item.getLowPrice()/(double) 100).setScale(2, BigDecimal.ROUND_HALF_UP));

        // The row view is bound to ItemClassBinding and updated at once, so its values are set
        // before the row is shown.
        ItemClassBinding binding = DataBindingUtil.bind(helper.getConvertView());
        binding.setItemclass(item);
        binding.executePendingBindings();
        // Clicks on addcarts_iv are passed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.addcarts_iv);
    }
}
