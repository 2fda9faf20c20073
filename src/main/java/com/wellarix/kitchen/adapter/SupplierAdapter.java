/*
 * Binds supplier entries into item_supplier rows by setting the name text and an optional logo
 * loaded with Glide. The same entity is then handed to the row's data binding.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.databinding.ItemSupplierBinding;

import java.util.List;

public class SupplierAdapter extends BaseQuickAdapter<MerchGuyEntity,BaseViewHolder> {
    public SupplierAdapter(List<MerchGuyEntity> data) {
        super(R.layout.item_supplier,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchGuyEntity item) {
        ImageView logo = helper.getView(R.id.item_img);
        helper.setText(R.id.content_tv,item.getName());
        // Only null counts as no logo and collapses the image with GONE; any other value,
        // including an empty string, shows the view and starts a load.
        if (item.getLogoImg()!=null){
            logo.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(mContext)
                    .load(item.getLogoImg())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.item_img));
        }else {
            logo.setVisibility(View.GONE);
        }
        // Binding the row's convert view returns the binding attached to that row, and
        // executePendingBindings applies the new supplier at once instead of on the next frame, so
        // a recycled row does not briefly show the previous supplier.
        ItemSupplierBinding binding = DataBindingUtil.bind(helper.getConvertView());
        binding.setSupplier(item);
        binding.executePendingBindings();


    }
}
