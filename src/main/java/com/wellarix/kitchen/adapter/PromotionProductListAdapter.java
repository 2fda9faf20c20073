/*
 * Binds sale products to item_promotion_product rows, taking prices, purchase limit and cart count
 * from the first entry of each product's combination list, so every item needs at least one
 * combination. The host sets status, which decides whether relatelayout_id is shown, and handles
 * taps on item_ly and addcarts_iv through the adapter's child-click listener.
 */
package com.wellarix.kitchen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PromotionProductData;

import java.math.BigDecimal;
import java.util.List;

public class PromotionProductListAdapter extends BaseQuickAdapter<PromotionProductData.ProductSaleListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Read on every bind, so a new value shows only on rows bound or refreshed after setStatus is
     * called.
     */
    private int status = 0;

    public PromotionProductListAdapter(Context context, List<PromotionProductData.ProductSaleListBean> data) {
        super(R.layout.item_promotion_product, data);
        this.mContext = context;

    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, PromotionProductData.ProductSaleListBean item) {
        // With status 2 relatelayout_id is always shown; with any other status only when
        // enoughFlag is 0.
        if (status != 2) {
            if (item.getEnoughFlag() == 0) {
                helper.setVisible(R.id.relatelayout_id, true);
            } else {
                helper.setVisible(R.id.relatelayout_id, false);
            }
        } else {
            helper.setVisible(R.id.relatelayout_id, true);
        }
        Glide.with(mContext).load(item.getHomePageImg()).into((RoundedImageView) helper.getView(R.id.item_pic));
        helper.setText(R.id.name_tv, item.getName());
        TextView tvPriceDelete = (TextView) helper.getView(R.id.tv_price_delete);
        tvPriceDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // Prices are in cents and rounded half-up (mode 4) to two places, e.g. showPrice 1999
        // becomes ¥ 19.99.
        tvPriceDelete.setText("¥ " + new BigDecimal(item.getProductCombs().get(0).getShowPrice() / 100.0).setScale(2, 4));
        helper.setText(R.id.price_tv, "¥ " + new BigDecimal(item.getProductCombs().get(0).getSellPrice() / 100.0).setScale(2, 4));

        TextView tv = helper.getView(R.id.tv_promotion_count);
        // A limit of 0 or less makes the label INVISIBLE, so it keeps its space in the layout.
        if (item.getProductCombs().get(0).getCatchLimit() > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("限购" + item.getProductCombs().get(0).getCatchLimit() + "件");

        } else {
            tv.setVisibility(View.INVISIBLE);
        }

        //小红点
        if (item.getProductCombs().get(0).getCartCount() > 0) {
            // Counts above 99 show as 99+; a count of 0 or less hides the badge.
            helper.setText(R.id.tv_cart_badge, item.getProductCombs().get(0).getCartCount() > 99 ? "99+" : item.getProductCombs().get(0).getCartCount() + "");
            helper.setVisible(R.id.tv_cart_badge, true);

        } else {
            helper.setVisible(R.id.tv_cart_badge, false);

        }
        helper.addOnClickListener(R.id.item_ly);
        helper.addOnClickListener(R.id.addcarts_iv);
    }
}
