/*
 * Binds RecommendedProductBean rows with a shortage overlay, hot tag, activity labels, image,
 * name, lowest price and a cart-count badge. Nothing here changes the cart. Taps on the row and on
 * its add-to-cart icon are registered as child clicks, so the adapter's host decides what happens.
 */
package com.wellarix.kitchen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.GoodsLabelBean;
import com.wellarix.kitchen.data.entity.RecommendedProductBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecommendProductAdapter extends BaseQuickAdapter<RecommendedProductBean, BaseViewHolder> {

    public RecommendProductAdapter(List<RecommendedProductBean> data) {
        super(R.layout.item_recommend_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedProductBean item) {

        // The shortage overlay shows only when enoughFlag is 0. Any other value hides it.
        if (item.getEnoughFlag() == 0) {
            helper.setVisible(R.id.relatelayout_id, true);
        } else {
            helper.setVisible(R.id.relatelayout_id, false);
        }

        if (item.getLabel() == null) {
            helper.setVisible(R.id.tv_tag_fire, false);
        } else {
            helper.setVisible(R.id.tv_tag_fire, true);
            helper.setText(R.id.tv_tag_fire, item.getLabel().getName().trim());
        }

        TextView tv_label = helper.getView(R.id.tv_tag_goods);
        TagFlowLayout tagsFL = helper.getView(R.id.fl_label);

        if (ObjectUtils.isEmpty(item.getActivityLableList())) {
            // INVISIBLE keeps the space of the plain label when there are no activity labels,
            // while the flow layout is removed entirely.
            tv_label.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        } else {
            tv_label.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);
            List<GoodsLabelBean> goodsLabelBeans = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())) {
                goodsLabelBeans.addAll(item.getActivityLableList());
            }
            // A new TagAdapter on each bind inflates one view_activity_label TextView per label,
            // so recycled rows drop old tags.
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(goodsLabelBeans) {
                @Override
                public View getView(FlowLayout flowLayout, int position, GoodsLabelBean groupBean) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label, tagsFL, false);
                    tv.setText(groupBean.getName());
                    return tv;
                }
            });
        }

        Glide.with(mContext).load(item.getHomePageImg()).into((YLCircleImageView) helper.getView(R.id.item_pic));

        // lowPrice is divided by 100 and rounded half-up to two places. For example, 999 shows as
        // "¥ 9.99".
        BigDecimal cartPriceBig = new BigDecimal(item.getLowPrice() / 100d);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.price_tv, "¥ " + cartPriceBig.setScale(2, 4));
        if (item.getCartCount() > 0) {
            // The badge caps at two digits, so 120 shows "99+", and any count of zero or below
            // hides the badge.
            helper.setText(R.id.tv_cart_badge, item.getCartCount() > 99 ? "99+" : ("" + item.getCartCount()));
            helper.setVisible(R.id.tv_cart_badge, true);
        } else {
            helper.setVisible(R.id.tv_cart_badge, false);
        }
        // Both ids are routed to the adapter's item-child click listener along with the row
        // position.
        helper.addOnClickListener(R.id.item_ly);
        helper.addOnClickListener(R.id.addcarts_iv);
    }
}
