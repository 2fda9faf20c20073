/*
 * Binds each tracked product into item_track: it loads the image, writes the name, and formats
 * lowPrice from cents with two decimals rounded half-up, so 1999 shows "¥19.99". The item is then
 * set on the row's data binding, and executePendingBindings applies it at once. Clicks on
 * addcarts_iv go to the adapter's item-child-click listener.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.TrackEntity;
import com.wellarix.kitchen.databinding.ItemTrackBinding;

import java.math.BigDecimal;
import java.util.List;

public class TrackAdapter extends BaseQuickAdapter<TrackEntity.ResultsBean, BaseViewHolder> {

    public TrackAdapter(List<TrackEntity.ResultsBean> data) {
        super(R.layout.item_track, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackEntity.ResultsBean item) {
        Glide.with(mContext)
                .load(item.getHomePageImg())
                .into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        helper.setText(R.id.price_tv, "¥" + new BigDecimal(item.getLowPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
        ItemTrackBinding binding = DataBindingUtil.bind(helper.getConvertView());
        binding.setTrack(item);
        binding.executePendingBindings();
        helper.addOnClickListener(R.id.addcarts_iv);
    }
}
