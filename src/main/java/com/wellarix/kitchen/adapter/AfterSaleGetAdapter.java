/*
 * Shows each line of an after-sale record: the product name, a center-cropped product image loaded
 * with Glide, a combination description and the quantity. Each row reads only its own item, and
 * the adapter keeps no state between rows.
 */
package com.wellarix.kitchen.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.AfterSaleGetEntity;

import java.util.List;

public class AfterSaleGetAdapter extends BaseQuickAdapter<AfterSaleGetEntity.OrderAfterSaleItemsBean, BaseViewHolder> {


    public AfterSaleGetAdapter(List<AfterSaleGetEntity.OrderAfterSaleItemsBean> data) {
        super(R.layout.item_after_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleGetEntity.OrderAfterSaleItemsBean item) {
        helper.setText(R.id.tv_product_name,item.getProductName());
        Glide.with(mContext)
                .load(item.getProductImg())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_image));
        // The combination name is followed by the total combination quantity and unit in
        // parentheses. For example, name "Box", quantity 12 and unit "pcs" give "Box(共12pcs)".
        helper.setText(R.id.tv_single_quantity,item.getCombName()+"(共"+item.getCombQuantity()+item.getUnit()+")");
        helper.setText(R.id.text_id,"x"+item.getQuantity());

    }

}
