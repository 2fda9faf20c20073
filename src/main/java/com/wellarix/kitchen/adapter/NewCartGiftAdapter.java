/*
 * Shows a supplier's gift activities in the cart, each with spend thresholds (rules) and the spend
 * so far (cost), both in cents. A collapsed row renders one sentence with clickable gift names and
 * red shortfall amounts, and an expanded row lists every rule in a nested RecyclerView through
 * GiftActivityExpandAdapter. The expand flag is stored on each GiftActivityDetailEntity and is
 * flipped by the arrow, after which the whole list is rebound. Each tap on a gift name or a rule
 * posts Start_Gift_Product_Detail with the supplier id and the gift product id on the default
 * EventBus.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.GiftActivityDetailEntity;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewCartGiftAdapter extends BaseQuickAdapter<GiftActivityDetailEntity, BaseViewHolder> {
    /**
     * Supplier id attached to every gift detail event posted from this adapter.
     */
    String mSupplierId;

    public NewCartGiftAdapter(List<GiftActivityDetailEntity> data, String supplierId) {
        super(R.layout.item_cart_gift, data);
        this.mSupplierId = supplierId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftActivityDetailEntity item) {
        // BaseViewHolder.setGone(id, true) makes the view visible and false sets it GONE, so the
        // collapsed state shows the summary and hides the nested list.
        if (!item.isExpand()) {
            helper.setGone(R.id.ll_gift_info, true);
            helper.setGone(R.id.tv_gift_info, true);
            helper.setGone(R.id.rv_expand_gift, false);
            TextView giftInfo = helper.getView(R.id.tv_gift_info);
            // LinkMovementMethod is needed for taps on the ClickableSpans in the summary to be
            // delivered.
            giftInfo.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannable = null;
            // Rules are scanned in list order, and the first matching case builds the sentence and
            // breaks. With an empty rules list the loop never runs, spannable stays null and the
            // text is cleared. Example with thresholds 10000 and 20000: cost 5000 takes the third
            // case at index 0, cost 15000 takes the second case at index 0, and cost 25000 reaches
            // index 1 and takes the first case.
            for (int i = 0; i < item.getRules().size(); i++) {
                BigDecimal needAmount = new BigDecimal((double) item.getRules().get(i).getNeedAmount() / 100);
                // First case: the final rule is met, so the text is the two-character prefix plus
                // that rule's name, and only the name, the last name.length() characters, is
                // clickable.
                if (item.getCost() >= item.getRules().get(i).getNeedAmount() && i == item.getRules().size() - 1) {
                    String str = "已得" + item.getRules().get(i).getName();
                    spannable = new SpannableStringBuilder(str);
                    final int finalI1 = i;
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            EventBus.getDefault().post(new MessageEvent<String>(mSupplierId, item.getRules().get(finalI1).getGiftProductId() + "", "Start_Gift_Product_Detail", null));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#FF3824"));
                            ds.setUnderlineText(false);
                        }
                    }, str.length() - item.getRules().get(i).getName().length(), str.length(), 0);
                    break;

                } else if (item.getCost() >= item.getRules().get(i).getNeedAmount() && item.getCost() < item.getRules().get(i + 1).getNeedAmount()) {
                    double needAmountnext = item.getRules().get(i + 1).getNeedAmount() - item.getCost();
                    BigDecimal paus = new BigDecimal(needAmountnext / 100);
                    String str0 = "已得" + item.getRules().get(i).getName() + "，还差";
                    String str1 = paus.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "元";
                    String str2 = "，可得" + item.getRules().get(i + 1).getName();
                    String str = str0 + str1 + str2;
                    spannable = new SpannableStringBuilder(str);
                    final int finalI = i;
                    // The first span covers this rule's name starting at offset 2, just after the
                    // two-character prefix. The amount in str1 is then colored red, and the next
                    // rule's name at the end of str2 gets its own span that opens finalI + 1.
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            EventBus.getDefault().post(new MessageEvent<String>(mSupplierId, item.getRules().get(finalI).getGiftProductId() + "", "Start_Gift_Product_Detail", null));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#FF3824"));
                            ds.setUnderlineText(false);
                        }
                    }, 2, 2 + item.getRules().get(i).getName().length(), 0);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3824")), (str0.length()), (str0.length()) + str1.length(), 0);
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            EventBus.getDefault().post(new MessageEvent<String>(mSupplierId, item.getRules().get(finalI + 1).getGiftProductId() + "", "Start_Gift_Product_Detail", null));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);

                            ds.setColor(Color.parseColor("#FF3824"));
                            ds.setUnderlineText(false);
                        }
                    }, (str0.length() + str1.length() + str2.length()) - item.getRules().get(i + 1).getName().length(), (str0.length() + str1.length() + str2.length()), 0);
                    break;
                } else if (item.getCost() < item.getRules().get(i).getNeedAmount()) {
                    double needAmountnext = item.getRules().get(i).getNeedAmount() - item.getCost();
                    BigDecimal paus = new BigDecimal(needAmountnext / 100);
                    String str0 = "满" + needAmount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "元赠" + item.getRules().get(i).getName();
                    String str1 = paus.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "元";
                    String str2 = "，还差" + str1;
                    String str = str0 + str2;
                    spannable = new SpannableStringBuilder(str);
                    final int finalI1 = i;
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            EventBus.getDefault().post(new MessageEvent<String>(mSupplierId, item.getRules().get(finalI1).getGiftProductId() + "", "Start_Gift_Product_Detail", null));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#FF3824"));
                            ds.setUnderlineText(false);
                        }
                    }, str0.length() - item.getRules().get(i).getName().length(),str0.length() , 0);
                    // The red amount starts 3 characters after str0, skipping the comma and the
                    // two-character prefix that open str2.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3824")), str0.length() + 3, (str0.length() + 3) + str1.length(), 0);
                    break;
                }
            }
            giftInfo.setText(spannable);
        } else {
            helper.setGone(R.id.ll_gift_info, false);
            helper.setGone(R.id.tv_gift_info, false);
            helper.setGone(R.id.rv_expand_gift, true);
            RecyclerView recyclerView = helper.getView(R.id.rv_expand_gift);
            // Expanded rows build a new adapter on every bind, fed the same rules list as the
            // summary.
            GiftActivityExpandAdapter activityExpandAdapter = new GiftActivityExpandAdapter(item.getRules());
            LinearLayoutManager kLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(kLayoutManager);
            recyclerView.setAdapter(activityExpandAdapter);
            activityExpandAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GiftActivityDetailEntity.RulesBean itemRule = (GiftActivityDetailEntity.RulesBean) adapter.getItem(position);
                    EventBus.getDefault().post(new MessageEvent<String>(mSupplierId, itemRule.getGiftProductId() + "", "Start_Gift_Product_Detail", null));
                }
            });
        }
        ImageView iv_arrow = helper.getView(R.id.iv_gift_arrow);
        // The arrow appears only when there is more than one rule; INVISIBLE keeps its space in
        // the layout. Rotation 270 marks the expanded state and 90 the collapsed one.
        if (item.getRules().size() > 1) {
            iv_arrow.setVisibility(View.VISIBLE);
            if (item.isExpand()) {
                iv_arrow.setRotation(270);
            } else {
                iv_arrow.setRotation(90);
            }

            helper.getView(R.id.iv_gift_arrow).setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // notifyDataSetChanged rebinds the whole list, which redraws this row in its
                    // other state.
                    item.setExpand(!item.isExpand());
                    NewCartGiftAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            iv_arrow.setVisibility(View.INVISIBLE);
        }
    }
}
