/*
 * Binds each collected product to an item_collection row: the image, the name, and a price from
 * lowPrice in hundredths (1999 shows as ¥19.99), plus a data binding of the whole entity.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.databinding.ItemCollectionBinding;

import java.math.BigDecimal;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionEntity.ResultsBean, BaseViewHolder> {

    public CollectionAdapter(List<CollectionEntity.ResultsBean> data) {
        super(R.layout.item_collection, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionEntity.ResultsBean item) {
        Glide.with(mContext).load(item.getHomePageImg()).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        helper.setText(R.id.price_tv, "¥" + new BigDecimal((item.getLowPrice() / 100.0)).setScale(2, BigDecimal.ROUND_HALF_UP));

        // Binds the row's root view and applies pending bindings at once, so a recycled row shows
        // this item straight away.
        ItemCollectionBinding collectionBinding = DataBindingUtil.bind(helper.getConvertView());
        collectionBinding.setCollection(item);
        collectionBinding.executePendingBindings();

        // Taps on the add-to-cart icon go to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.addcarts_iv);

    }


}
