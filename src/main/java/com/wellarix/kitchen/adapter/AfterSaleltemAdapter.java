/*
 * Serves as the nested list inside each AfterSaleAdapter row, with one row per combination of an
 * order item. The product name and image come from the constructor and are the same on every row.
 * The combination name, quantity, unit and ordered count come from each item.
 */
package com.wellarix.kitchen.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;

import java.math.BigDecimal;
import java.util.List;

public class AfterSaleltemAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean, BaseViewHolder> {
    private String productName;
    private String img;

    public AfterSaleltemAdapter(List<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean> data, String productName, String img, int orderStatus) {
        // Shares the item_after_sale row layout with AfterSaleGetAdapter, so both adapters fill
        // the same view ids.
        super(R.layout.item_after_sale, data);
        this.productName = productName;
        this.img = img;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderItemsVOListBean.CombVOListBean item) {
        helper.setText(R.id.tv_product_name, productName);
        Glide.with(mContext)
                .load(img)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_image));
        double price1 = item.getSellPrice() / 100.00;
        double price2 = item.getCombQuantity();
        BigDecimal priceBigDecimal = new BigDecimal(price1 / price2);
        // Unlike AfterSaleGetAdapter, nothing else goes inside the parentheses. For example, name
        // "Box", quantity 12 and unit "pcs" give "Box(12pcs)".
        helper.setText(R.id.tv_single_quantity, item.getName() + "(" + item.getCombQuantity() + item.getUnit() + ")");
        helper.setText(R.id.text_id, " x" + item.getQuantity());
    }
}
