/*
 * Binds each product into a card row: a stock-flag overlay, a hot-sale label, a flow of activity
 * tags, an image sized by the product's own height, the lowest price and a cart-count badge.
 * BaseQuickAdapter calls convert once for each row it shows. Rows are recycled, so every view
 * toggled here is set in both branches. Taps on the card and on the add-to-cart icon are
 * registered as child clicks, so the owner handles them through the adapter's child-click
 * listener.
 */
package com.wellarix.kitchen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.GoodsLabelBean;
import com.wellarix.kitchen.data.entity.ProductBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OptimizationProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * This field hides the base adapter's field of the same name, so the code below uses the
     * context given to the constructor to inflate tags and load images.
     */
    private Context mContext;

    public OptimizationProductAdapter(Context context, List<ProductBean> res) {
        super(R.layout.item_opt_product, res);


        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductBean bean) {
        TagFlowLayout tagsFL;
        //enoughFlag 为 0 时显示 relatelayout_id
        if (bean.getEnoughFlag() == 0) {
            helper.setVisible(R.id.relatelayout_id, true);
        } else {
            helper.setVisible(R.id.relatelayout_id, false);
        }
        //热销标签
        if (bean.getLabel() == null) {
            helper.setVisible(R.id.tv_tag_fire, false);
        } else {
            helper.setVisible(R.id.tv_tag_fire, true);
            // The label's name must not be null, because trim is called on it.
            helper.setText(R.id.tv_tag_fire, bean.getLabel().getName().trim());
        }

        //活动标签
        final TextView tvActivity = helper.getView(R.id.tv_tag_goods);
        tagsFL = helper.getView(R.id.fl_label);
        //数据为空
        if (ObjectUtils.isEmpty(bean.getActivityLableList())) {
            // INVISIBLE keeps the space of the single-tag text in the layout, unlike the GONE used
            // when tags exist.
            tvActivity.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        } else {
            //数据不为空，现在支持多个标签
            tvActivity.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);
            List<GoodsLabelBean> tempTags = new ArrayList<>();
            if (!ObjectUtils.isEmpty(bean.getActivityLableList())) {
                tempTags.addAll(bean.getActivityLableList());
            }
            // 标签填充
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(tempTags) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean tag) {
                    TextView tv = (TextView) LayoutInflater.from(mContext)
                            .inflate(R.layout.view_activity_label, tagsFL, false);
                    tv.setText(tag.getName());
                    return tv;
                }
            });
        }

        //商品图片
        RoundedImageView itemImg = helper.getView(R.id.item_pic);
        // The width fills the parent and the height comes from the product, so cards can differ in
        // height. The FrameLayout params require the image to sit inside a FrameLayout.
        itemImg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bean.getHeight()));
        final String imgUrl = bean.getHomePageImg();
        Glide.with(mContext)
                .load(imgUrl).into((RoundedImageView) helper.getView(R.id.item_pic));

        // lowPrice is kept in hundredths: 1999 becomes 19.99 and shows as "¥ 19.99" after
        // two-place half-up rounding.
        BigDecimal tempPrice = new BigDecimal(bean.getLowPrice() / 100.0);
        helper.setText(R.id.name_tv, bean.getName());
        helper.setText(R.id.price_tv, "¥ " + tempPrice.setScale(2, BigDecimal.ROUND_HALF_UP));

        //配置角标数字
        if (bean.getCartCount() > 0) {
            // Counts above 99 collapse to "99+", so 150 shows "99+" and 7 shows "7".
            helper.setText(R.id.tv_cart_badge, bean.getCartCount() > 99 ? "99+" : (bean.getCartCount() + ""));
            helper.setVisible(R.id.tv_cart_badge, true);
        } else {
            helper.setVisible(R.id.tv_cart_badge, false);
        }

        helper.addOnClickListener(R.id.item_ly);
        helper.addOnClickListener(R.id.addcarts_iv);
    }

}
