/*
 * Binds supplier entries into the item_supplier layout, showing the name and an optional logo
 * loaded with Glide, without using data binding.
 */
package com.wellarix.kitchen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;

import java.util.List;

public class SupplierListAdapter extends BaseQuickAdapter<MerchGuyEntity,BaseViewHolder> {
    public SupplierListAdapter(List<MerchGuyEntity> data) {
        super(R.layout.item_supplier,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchGuyEntity item) {
        ImageView logo = helper.getView(R.id.item_img);
        helper.setText(R.id.content_tv,item.getName());
        // Both null and empty-string logos count as missing and collapse the image with GONE. Any
        // other value makes the view visible again, which a recycled row needs, and loads it
        // center-cropped.
        if (item.getLogoImg()!=null &&!item.getLogoImg().equals("")){
            logo.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(mContext)
                    .load(item.getLogoImg())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.item_img));
        }else {
            logo.setVisibility(View.GONE);
        }

    }

}
