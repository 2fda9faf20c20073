/*
 * Binds flash-sale products: picture, name, sold-percentage bar, discount price and a
 * struck-through list price. The buy button's text and background come from one shared status, not
 * from each item. Changing that status redraws every row.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;

import java.math.BigDecimal;
import java.util.List;

public class SeckillListAdapter extends BaseQuickAdapter<SeckillProductEntity, BaseViewHolder> {

    /**
     * Shared sale status: 0 preview, 1 running (button depends on remaining stock), 2 ended.
     */
    private int seckillStatus;

    public SeckillListAdapter(List<SeckillProductEntity> data, int seckillStatus) {
        super(R.layout.item_seckill, data);
        this.seckillStatus = seckillStatus;
    }

    public void setSeckillStatus(int seckillStatus) {
        this.seckillStatus = seckillStatus;
        // All rows are rebound, because every visible button depends on this status.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillProductEntity item) {
        ImageView imageView = helper.getView(R.id.iv_homepage_image);
        Glide.with(mContext).load(item.getHomePageImg()).centerInside().into(imageView);
        helper.setText(R.id.tv_title, item.getName());
        // Percentage sold is (stock - remainingStock) / stock * 100: stock 200 and remaining 50
        // give 75, shown as "75%" after truncation.
        float pb = ((float) (item.getStock() - item.getRemainingStock()) / (float) item.getStock()) * 100;
        ProgressBar progressBar = helper.getView(R.id.pb_seckill);
        progressBar.setProgress((int) (pb));
        helper.setText(R.id.tv_pbp, (int)pb + "%");
        helper.setText(R.id.tv_price, "" + new BigDecimal(item.getDiscountPrice() / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP));
        //价格
        TextView tv_price_delete = helper.getView(R.id.tv_price_delete);
        // setFlags replaces the paint's flags with the strike-through flag alone.
        tv_price_delete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getShowPrice() != null) {
            // showPrice comes as a string of cents and is parsed before formatting, so "1999"
            // gives ¥19.99.
            int showPrice = Integer.parseInt(item.getShowPrice());
            tv_price_delete.setText("¥" + new BigDecimal(showPrice / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tv_price_delete.setText("");
        }
        TextView tv_buy = helper.getView(R.id.tv_buy);
        // Any status other than 0, 1 or 2 leaves the button's text and background as the recycled
        // view had them.
        if (seckillStatus == 0) {
            tv_buy.setText("预览");
            tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seckill_buy));
        } else if (seckillStatus == 1) {
            if (item.getRemainingStock() <= 0) {
                tv_buy.setText("已抢光");
                tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seckill_buy_gray));
            }else {
                tv_buy.setText("马上抢");
                tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seckill_buy));
            }
        } else if (seckillStatus == 2) {
            tv_buy.setText("已结束");
            tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seckill_buy_gray));
        }
        // The host receives buy taps through its item child click listener.
        helper.addOnClickListener(R.id.tv_buy);
    }

}
