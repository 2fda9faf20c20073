/*
 * Shows brands as rows with a name and a center-cropped logo loaded with Glide. The layout has a
 * second image view that this adapter always hides, leaving the logo view visible.
 */
package com.wellarix.kitchen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.BrandItemEntity;

import java.util.List;

public class BrandItemsV2Adapter extends BaseQuickAdapter<BrandItemEntity, BaseViewHolder> {

    public BrandItemsV2Adapter(List<BrandItemEntity> data) {
        super(R.layout.item_item_brands, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandItemEntity item) {

        helper.setText(R.id.name_tv, item.getName());

        Glide.with(mContext).load(item.getUrl()).centerCrop().into((ImageView) helper.getView(R.id.logo_img));
        // Both visibilities are set on every bind, so a recycled view always ends with the logo
        // shown and the other image gone, whatever state it had before.
        helper.getView(R.id.logo_img).setVisibility(View.VISIBLE);
        helper.getView(R.id.other_img).setVisibility(View.GONE);
    }
}
