/*
 * Binds a merchant row: the name, an optional center-cropped logo loaded with Glide, and then data
 * binding of the whole entity onto the row's root view for any fields wired in the layout.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.databinding.ItemMerchGuyBinding;

import java.util.List;

public class MerchGuyAdapter extends BaseQuickAdapter<MerchGuyEntity, BaseViewHolder> {

    public MerchGuyAdapter(List<MerchGuyEntity> data) {
        super(R.layout.item_merch_guy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchGuyEntity item) {
        ImageView imageView = helper.getView(R.id.item_img);
        helper.setText(R.id.content_tv, item.getName());
        // Only a null logo hides the image; any non-null value, even an empty string, keeps it
        // visible and is passed to Glide.
        if (item.getLogoImg() != null) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getLogoImg()).centerCrop().into((ImageView) helper.getView(R.id.item_img));
        } else {
            imageView.setVisibility(View.GONE);
        }
        // executePendingBindings applies the bound values at once, so a recycled row does not
        // briefly show the previous merchant.
        ItemMerchGuyBinding merchGuyBinding = DataBindingUtil.bind(helper.getConvertView());
        merchGuyBinding.setMerchguy(item);
        merchGuyBinding.executePendingBindings();
    }
}
