/*
 * Renders one recommended product card inside a section's horizontal list: stock overlay, hot
 * label, activity tags in a flow layout, image, name, price and a cart badge. Taps on the card
 * body and the add-to-cart icon are registered as child clicks, which MarketAdapter turns into
 * EventBus events.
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
import com.wellarix.kitchen.data.entity.RecommendListEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MarketInnerAdapter extends BaseQuickAdapter<RecommendListEntity.ResultsBean, BaseViewHolder> {


    public MarketInnerAdapter(List<RecommendListEntity.ResultsBean> data) {
        super(R.layout.item_recommend_product2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity.ResultsBean item) {

        // An enough flag of 0 shows the overlay layout; any other value hides it.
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

        TextView tv_tag_goods = helper.getView(R.id.tv_tag_goods);
        TagFlowLayout fl_label = helper.getView(R.id.fl_label);
        // With no activity labels the goods tag is hidden but keeps its space, and the flow layout
        // is removed; otherwise the tag is removed and the flow layout shows the labels.
        if (ObjectUtils.isEmpty(item.getActivityLableList())){
            tv_tag_goods.setVisibility(View.INVISIBLE);
            fl_label.setVisibility(View.GONE);
        }else {
            tv_tag_goods.setVisibility(View.GONE);
            fl_label.setVisibility(View.VISIBLE);
            List<GoodsLabelBean> goodsLabels = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())){
                goodsLabels.addAll(item.getActivityLableList());
            }
            TagAdapter<GoodsLabelBean> tagAdapter = new TagAdapter<GoodsLabelBean>(goodsLabels){
                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean s) {
                    // Inflated against fl_label without attaching, so layout params come from the
                    // flow layout while TagFlowLayout adds the view itself.
                    TextView label = (TextView) LayoutInflater.from(mContext).inflate(R.layout.
                            view_activity_label, fl_label,false);
                    label.setText(s.getName());
                    return label;
                }
            };
            fl_label.setAdapter(tagAdapter);
        }

        Glide.with(mContext).load(item.getImg()).into((YLCircleImageView) helper.getView(R.id.item_pic));
        // Price is in cents, so 1999 becomes "¥ 19.99" after half-up rounding to two places.
        BigDecimal bg = new BigDecimal(item.getPrice()/100.0);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.price_tv, "¥ " + bg.setScale(2, BigDecimal.ROUND_HALF_UP));

        if (item.getCartCount() > 0) {
            // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7"; zero or less hides
            // the badge.
            helper.setText(R.id.tv_cart_badge, item.getCartCount() > 99 ? "99+" : item.getCartCount() + "");
            helper.setVisible(R.id.tv_cart_badge, true);
        } else {
            helper.setVisible(R.id.tv_cart_badge, false);
        }

        helper.addOnClickListener(R.id.item_ly);
        helper.addOnClickListener(R.id.addcarts_iv);
    }
}
