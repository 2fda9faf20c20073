/*
 * Binds one supplier group in the shopping cart: the supplier checkbox and name, a nested list of
 * goods, a free-shipping progress line while a freight promotion is processing, and a nested gift
 * list when there are gifts. Checking the supplier box stores the new state on the item and posts
 * a MessageEvent tagged "SupplierCheckbox" on the default EventBus. The event carries the item and
 * leaves any follow-up work to its subscribers.
 */
package com.wellarix.kitchen.adapter;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.NewCartData;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static java.math.BigDecimal.ROUND_HALF_UP;

public class NewCartAdapter extends BaseQuickAdapter<NewCartData, BaseViewHolder> {

    public NewCartAdapter(List<NewCartData> data) {
        super(R.layout.item_new_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCartData item) {
        CheckBox checkBox = helper.getView(R.id.cb_cart_supplier);
        checkBox.setChecked(item.isChecked());
        helper.setText(R.id.shop_name, item.getName());
        RecyclerView rvCartGoods = (RecyclerView) helper.getView(R.id.rv_cart_goods);
        // A new goods adapter is built on every bind and receives the group's overSold value along
        // with its products.
        NewCartGoodsAdapter newCartGoodsAdapter = new NewCartGoodsAdapter(item.getProductSaleVOList(),item.getOverSold());
        rvCartGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvCartGoods.setAdapter(newCartGoodsAdapter);

        // The free-shipping line is shown only when a promotion exists and isProcessing is true;
        // otherwise it is removed with GONE.
        if (item.getPromotionFreight() != null && item.getPromotionFreight().isProcessing()) {
            helper.setGone(R.id.ll_promotion_freight, true);
            TextView textView = (TextView) helper.getView(R.id.tv_promotion_freight);
            // The threshold is in cents; for example 9900 becomes 99.
            BigDecimal conditionAmountBigDecimal = new BigDecimal(item.getPromotionFreight().getConditionAmount() / 100.0);
            // A cost of zero or less shows only the threshold. A cost at or above the threshold
            // shows free shipping reached, and anything lower shows the shortfall: threshold 9900
            // with cost 6550 leaves 3350, displayed as "33.5元".
            if (item.getCost() > 0) {
                if(item.getCost()>=item.getPromotionFreight().getConditionAmount()){
                    // The flags overload of Html.fromHtml exists from API 24 on; older devices use
                    // the one-argument form on the same HTML, where the span sets the highlight
                    // color.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Rounding to two places and then stripping trailing zeros turns 99.00
                        // into "99" and 33.50 into "33.5"; toPlainString keeps a value like 100
                        // from printing as "1E+2".
                        textView.setText(Html.fromHtml("满" + conditionAmountBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，已<span style='color:#FF3B30;'>免邮</span>", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        textView.setText(Html.fromHtml("满" + conditionAmountBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，已<span style='color:#FF3B30;'>免邮</span>"));
                    }
                }else{
                    double wait = item.getPromotionFreight().getConditionAmount() - item.getCost();
                    BigDecimal waitBigDecimal = new BigDecimal(wait / 100.0);

                    if (Build.VERSION.SDK_INT >= 24) {
                        textView.setText(Html.fromHtml("满" + conditionAmountBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，还差<span style='color:#FF3B30;'>" + waitBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元</span>", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        textView.setText(Html.fromHtml("满" + conditionAmountBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，还差<span style='color:#FF3B30;'>" + waitBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元</span>"));
                    }
                }



            } else {
                textView.setText("满" + conditionAmountBigDecimal.setScale(2, ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮");
            }


        } else {
            helper.setGone(R.id.ll_promotion_freight, false);
        }

        // The gift section appears only for a non-empty gift list, and its adapter also receives
        // the supplier id.
        if (!ObjectUtils.isEmpty(item.getGiftActivityDetailList())) {
            helper.setGone(R.id.ll_gift, true);
            RecyclerView rvGifts = (RecyclerView) helper.getView(R.id.rv_gifts);

            NewCartGiftAdapter giftAdapter = new NewCartGiftAdapter(item.getGiftActivityDetailList(), item.getSupplierId());
            rvGifts.setLayoutManager(new LinearLayoutManager(mContext));
            rvGifts.setAdapter(giftAdapter);
        } else {
            helper.setGone(R.id.ll_gift, false);
        }

        // By the time the click listener runs the checkbox has already toggled, so the item takes
        // the new state. The event text is "true" or "false", and repeated fast taps are debounced
        // by OnSingleClickListener.
        checkBox.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                item.setChecked(checkBox.isChecked());
                EventBus.getDefault().post(new MessageEvent("" + checkBox.isChecked(), "SupplierCheckbox", item));
            }
        });
    }
}
