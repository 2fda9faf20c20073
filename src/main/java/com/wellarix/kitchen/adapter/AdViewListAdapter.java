/*
 * Shows each pop-up ad entry as one picture per list row, loading the entry's image reference with
 * Glide into the row's image view. A single options object is built in the constructor and applied
 * to every row, so all rows share the same placeholder, error image and disk caching.
 */
package com.wellarix.kitchen.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PopupAdEntity;

import java.util.List;

public class AdViewListAdapter extends BaseQuickAdapter<PopupAdEntity, BaseViewHolder> {

    private Context mContext;
    RequestOptions requestOptions;

    public AdViewListAdapter(Context mContext, List<PopupAdEntity> data) {
        super(R.layout.item_ad_view, data);
        this.mContext = mContext;

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_image_loading);
        requestOptions.error(R.mipmap.logo);
        // Caching ALL keeps both the downloaded original and the resized result on disk, so rows
        // scrolled back into view can be drawn from disk.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder holder, PopupAdEntity item) {
        Glide.with(mContext)
                .load(item.getImage())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.iv_pic));
    }
}
