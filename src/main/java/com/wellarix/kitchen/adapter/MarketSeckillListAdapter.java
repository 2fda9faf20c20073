/*
 * Binds one product tile in the flash-sale grid: image, name, purchase limit, a struck-through
 * list price and the discount price, both given in cents. Each bind replays a short fade-and-grow
 * entrance animation on the tile.
 */
package com.wellarix.kitchen.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;

import java.math.BigDecimal;
import java.util.List;

import static java.math.BigDecimal.ROUND_HALF_UP;

public class MarketSeckillListAdapter extends BaseQuickAdapter<SeckillProductEntity, BaseViewHolder> {
    Context mContext;
    public MarketSeckillListAdapter(Context context, List<SeckillProductEntity> data) {
        super(R.layout.item_market_seckill, data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SeckillProductEntity item) {
        Glide.with(mContext).load(item.getHomePageImg()).into((YLCircleImageView)helper.getView(R.id.iv_product_logo));

        helper.setText(R.id.tv_title,item.getName());

        TextView showPrice=helper.getView(R.id.tv_showPrice);
        // The strike-through flag is OR'd into the existing paint flags, so other flags are kept
        // while the list price is drawn crossed out.
        showPrice.setPaintFlags(showPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_limitCount,"限购"+item.getLimitCount()+item.getCombUnit());

        // An empty list price hides the view but keeps its space, so the layout does not shift.
        if(TextUtils.isEmpty(item.getShowPrice())){
            showPrice.setVisibility(View.INVISIBLE);
        }else{
            // The list price arrives as integer cents in a string; for example "1999" becomes
            // 19.99 and is shown as "¥19.99" after half-up rounding to two places.
            BigDecimal showPriceBigDecimal = new BigDecimal(Integer.parseInt(item.getShowPrice())/100.0) ;
            showPrice.setText("¥"+showPriceBigDecimal.setScale(2, ROUND_HALF_UP));
            showPrice.setVisibility(View.VISIBLE);
        }

        //DISCOUNT_PRICE
        BigDecimal sellPriceBigDecimal = new BigDecimal(item.getDiscountPrice()/100.0) ;
        // The discount price is in cents as well; for example 1250 is shown as "¥12.50".
        helper.setText(R.id.tv_sellPrice,"¥"+sellPriceBigDecimal.setScale(2, ROUND_HALF_UP));
        //使用属性动画
        helper.itemView.setAlpha(0);
        // The view is reset to transparent and half size before animating, so recycled tiles also
        // start from the hidden state.
        helper.itemView.setScaleX(0.5f);
        helper.itemView.setScaleY(0.5f);
        //设置view透明度动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(helper.itemView, "alpha", 0f,1f);
        animator1.setDuration(200);
        //设置view缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(helper.itemView, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(helper.itemView, "scaleY", 0.5f, 1f);
        scaleX.setDuration(100);
        scaleY.setDuration(100);
        //将动画用动画集合连接起来
        AnimatorSet animSet = new AnimatorSet();
        //同时执行透明度和缩放动画
        animSet.playTogether(animator1,scaleX, scaleY);
        // Alpha runs for 200 ms and scale for 100 ms, all started together, so the tile reaches
        // full size before it is fully opaque.
        animSet.start();

    }
}
