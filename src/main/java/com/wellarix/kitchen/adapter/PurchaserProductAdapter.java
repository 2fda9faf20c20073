/*
 * Binds points-exchange products to item_jfshop_product rows: image, name, a price in points with
 * optional cash, the struck-through sell price and any exchange limit. Taps on tv_add_carts go to
 * the adapter's child-click listener with the row's layout position.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PurchaserProductData;

import java.math.BigDecimal;
import java.util.List;

/**
 * 积分兑换-商品
 */
public class PurchaserProductAdapter extends BaseQuickAdapter<PurchaserProductData, BaseViewHolder> {

    public PurchaserProductAdapter(List<PurchaserProductData> data) {
        super(R.layout.item_jfshop_product, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, PurchaserProductData item) {
        Glide.with(mContext).load(item.getHomePageImg()).into((RoundedImageView) holder.getView(R.id.item_pic));
        holder.setText(R.id.name_tv, item.getName());



        String price = item.getPointsRequired()+"积分";
        // Cash is appended only when payPrice in cents is positive, e.g. 200 points and payPrice
        // 1550 give 200积分+15.50元.
        if (item.getPayPrice().intValue()>0){
            price =price+ "+"+new BigDecimal(item.getPayPrice().intValue()/100.0).setScale(2,BigDecimal.ROUND_HALF_UP)+"元";
        }
        holder.setText(R.id.price_tv, price);

        TextView tvPriceDelete = (TextView) holder.getView(R.id.tv_price_delete);
        tvPriceDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A null sellPrice clears the struck-through text so a recycled row does not keep another
        // item's price.
        if(item.getSellPrice()!=null){
            tvPriceDelete.setText("\u00A5 " + new BigDecimal(item.getSellPrice().intValue() / 100.0).setScale(2,BigDecimal.ROUND_HALF_UP));

        }else {
            tvPriceDelete.setText("");
        }


        // The limit is followed by the item's unit, e.g. 2 and 件 give 限兑2件; null or 0 clears the
        // text.
        if(item.getLimitCount()!=null&&item.getLimitCount().intValue()>0){
            holder.setText(R.id.tv_promotion_count, "限兑" + item.getLimitCount()+item.getCombUnit());

        }else {
            holder.setText(R.id.tv_promotion_count, "");
        }


        TextView tvAddcart = (TextView) holder.getView(R.id.tv_add_carts);
        // Set on every bind; the listener reads the holder's layout position at tap time, not at
        // bind time.
        tvAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(PurchaserProductAdapter.this, view, holder.getLayoutPosition());
            }
        });
    }


}
