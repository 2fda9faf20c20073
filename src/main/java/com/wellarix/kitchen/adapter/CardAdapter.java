/*
 * Binds each cart group, one CartEntity per row with its supplier id, logo, name and product list,
 * into the item_cart layout. For each row, convert builds a free-shipping line from the promotion
 * threshold and the group's cost. It also builds a gift-tier sentence or an expanded gift list,
 * and a nested CartItemAdapter for the products. The group check images and the isChoose flags on
 * the entity, its products and their comb entries are kept in step both ways: tapping the group
 * check sets every product, and child clicks recount chosen products through the shared
 * MainViewModel's mCart list. Navigation, delete dialogs and the pay_check notice are posted as
 * MessageEvent objects on the default EventBus.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.FeedBack;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.GiftActivityDetailEntity;
import com.wellarix.kitchen.data.entity.MerchDetailBean;
import com.wellarix.kitchen.databinding.ItemCartBinding;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;
import com.wellarix.kitchen.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardAdapter extends BaseQuickAdapter<CartEntity, BaseViewHolder> {

    /**
     * Passed to each nested CartItemAdapter; its mCart list is read by the child click handler at
     * this row's adapter position, and supplier ids are compared first, so a mismatch leaves the
     * group flag untouched.
     */
    private MainViewModel viewModel;

    /**
     * Every row inflates R.layout.item_cart; data is the list of groups handed to
     * BaseQuickAdapter.
     */
    public CardAdapter(List<CartEntity> data, MainViewModel viewModel) {
        super(R.layout.item_cart, data);
        this.viewModel = viewModel;
    }

    /**
     * Runs on each bind and rebuilds every listener and nested adapter from scratch; the gift
     * arrow relies on this by flipping the expand flag and rebinding all rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, CartEntity item) {

        ImageView uncheckImg = helper.getView(R.id.uncheck_img);
        ImageView checkImg = helper.getView(R.id.check_img);
        RoundImageView logoImg = helper.getView(R.id.logo_img);
        RecyclerView cartItemRv = helper.getView(R.id.cart_item_rv);
        // The free-shipping line shows only when a promotion exists and reports isProcessing;
        // otherwise the whole ll_promotion_freight block is hidden.
        if (item.getPromotionFreight() != null && item.getPromotionFreight().isProcessing()) {
            helper.setVisible(R.id.ll_promotion_freight, true);
            TextView tvPromotionFreight = helper.getView(R.id.tv_promotion_freight);
            // Amounts are stored times 100 and divided here for display; each shown number goes
            // through setScale(2, HALF_UP), stripTrailingZeros and toPlainString, so 9900 prints
            // as 99, 9950 as 99.5, and 10000 as 100 even though stripTrailingZeros alone would
            // give 1E+2.
            final BigDecimal bigDecimalPromotionFreight = new BigDecimal(item.getPromotionFreight().getConditionAmount() / 100d);
            // A cost of zero or below falls to the plain branch that only states the threshold,
            // with no HTML colouring.
            if (item.getCost() > 0d) {
                // Reaching the threshold exactly counts as met: cost 9900 against a condition of
                // 9900 takes this branch.
                if (item.getCost() >= item.getPromotionFreight().getConditionAmount()) {
                    // Html.fromHtml(String, int) exists only from API 24, so older devices use the
                    // one-argument form with the same markup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvPromotionFreight.setText(
                                Html.fromHtml("满" +
                                        bigDecimalPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                        "元免邮，已<span style='color:#FF3B30;'>免邮</span>", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvPromotionFreight.setText(
                                Html.fromHtml("满" +
                                        bigDecimalPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                        "元免邮，已<span style='color:#FF3B30;'>免邮</span>"));
                    }
                } else {
                    // Shortfall to the threshold, e.g. condition 9900 and cost 5050 leave 4850,
                    // shown as 48.5 inside the red span.
                    final double surplusPromotionFreight = item.getPromotionFreight().getConditionAmount() - item.getCost();
                    final BigDecimal bigDecimalSurplusPromotionFreight = new BigDecimal(surplusPromotionFreight / 100d);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvPromotionFreight.setText(
                                Html.fromHtml("满" +
                                                bigDecimalPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                                "元免邮，还差<span style='color:#FF3B30;'>" +
                                                bigDecimalSurplusPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                                "元</span>",
                                        Html.FROM_HTML_MODE_LEGACY)
                        );
                    } else {
                        tvPromotionFreight.setText(
                                Html.fromHtml("满" +
                                        bigDecimalPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                        "元免邮，还差<span style='color:#FF3B30;'>" +
                                        bigDecimalSurplusPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                        "元</span>")
                        );
                    }
                }
            } else {
                tvPromotionFreight.setText(
                        "满" +
                                bigDecimalPromotionFreight.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() +
                                "元免邮"
                );
            }
        } else {
            helper.setVisible(R.id.ll_promotion_freight, false);
        }
        // Gift tiers show only when the group carries a gift activity; the collapsed form is one
        // spannable sentence, the expanded form a list with one row per rule.
        if (item.getGiftActivityDetail() != null) {
            helper.setVisible(R.id.ll_gift, true);
            if (!item.getGiftActivityDetail().isExpand()) {
                helper.setVisible(R.id.ll_gift_info, true);
                helper.setVisible(R.id.tv_gift_info, true);
                helper.setVisible(R.id.rv_expand_gift, false);
                TextView tvGiftInfo = helper.getView(R.id.tv_gift_info);
                // Without LinkMovementMethod the ClickableSpan objects set below would draw but
                // never receive taps.
                tvGiftInfo.setMovementMethod(LinkMovementMethod.getInstance());
                // Stays null if the rules list is empty or no branch matches, and is then passed
                // to setText as is.
                SpannableStringBuilder builder = null;
                // Walks the rules in list order and stops at the first matching branch, so the
                // text assumes needAmount rises with the index. A cost at or above a non-last rule
                // and also at or above the next one matches none of the three branches and moves
                // on. The middle branch reads rule i + 1 only after cost >= needAmount(i) holds,
                // and the first branch already catches that case at the last index, so i + 1 is in
                // range there.
                for (int i = 0; i < item.getGiftActivityDetail().getRules().size(); i++) {
                    final BigDecimal bigDecimalCondition = new BigDecimal(item.getGiftActivityDetail().getRules().get(i).getNeedAmount() / 100d);
                    // Top tier reached: with rules of 10000 and 20000 and cost 25000, i = 0
                    // matches nothing and i = 1 lands here.
                    if ((item.getCost() >= item.getGiftActivityDetail().getRules().get(i).getNeedAmount() && i == item.getGiftActivityDetail().getRules().size() - 1)) {
                        String overText1 = "已得" + item.getGiftActivityDetail().getRules().get(i).getName();
                        builder = new SpannableStringBuilder(overText1);
                        //点击事件设置
                        final int clickGiftPosition = i;
                        // The tap posts rule i's gift product id as a string with the group's
                        // supplier id; clickGiftPosition is copied into a final local so the
                        // anonymous class can capture it.
                        ClickableSpan span1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                EventBus.getDefault().post(new MessageEvent(item.getSupplierId(),
                                        item.getGiftActivityDetail().getRules().get(clickGiftPosition).getGiftProductId() + "",
                                        "Start_Gift_Product_Detail", null));
                            }

                            // Keeps the base link drawing but forces the red colour and drops the
                            // underline; each clickable span below repeats this.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF3824"));    //设置其他字体颜色
                                ds.setUnderlineText(false);
                            }
                        };
                        // The span covers the last name.length() characters of overText1, which is
                        // exactly the rule name after the fixed prefix.
                        builder.setSpan(
                                span1,
                                overText1.length() - item.getGiftActivityDetail().getRules().get(i).getName().length(),
                                overText1.length(),
                                0
                        );
                        break;
                    } else if (item.getCost() >= item.getGiftActivityDetail().getRules().get(i).getNeedAmount() && item.getCost() < item.getGiftActivityDetail().getRules().get(i + 1).getNeedAmount()) {
                        //如"已得**，还差**，可得**"
                        final double surplus = item.getGiftActivityDetail().getRules().get(i + 1).getNeedAmount() - item.getCost();
                        // Middle branch: cost has passed rule i but not rule i + 1. With rules of
                        // 10000 and 20000 and cost 15000, i = 0 matches and the shortfall 5000
                        // shows as 50.
                        final BigDecimal bigDecimalSurplus = new BigDecimal(surplus / 100d);
                        String overText1 = "已得" + item.getGiftActivityDetail().getRules().get(i).getName() + "，还差";
                        String overText2 = bigDecimalSurplus.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元";
                        String overText3 = "，可得" + item.getGiftActivityDetail().getRules().get(i + 1).getName();
                        builder = new SpannableStringBuilder(overText1 + overText2 + overText3);
                        //点击事件设置
                        final int clickGiftPosition = i;
                        ClickableSpan span1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                EventBus.getDefault().post(new MessageEvent(item.getSupplierId(),
                                        item.getGiftActivityDetail().getRules().get(clickGiftPosition).getGiftProductId() + "",
                                        "Start_Gift_Product_Detail", null));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF3824"));    //设置其他字体颜色
                                ds.setUnderlineText(false);
                            }
                        };
                        // Offset 2 is the length of the two-character prefix before rule i's name,
                        // so this span covers exactly that name.
                        builder.setSpan(
                                span1,
                                2,
                                2 + item.getGiftActivityDetail().getRules().get(i).getName().length(),
                                0
                        );
                        // Colours the shortfall amount and its unit, which start right after
                        // overText1.
                        builder.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#FF3824")),
                                overText1.length(),
                                overText1.length() + overText2.length(),
                                0
                        );
                        //点击事件设置
                        final int clickGiftPosition2 = i + 1;
                        ClickableSpan span2 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                EventBus.getDefault().post(new MessageEvent(item.getSupplierId(),
                                        item.getGiftActivityDetail().getRules().get(clickGiftPosition2).getGiftProductId() + "",
                                        "Start_Gift_Product_Detail", null));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF3824"));    //设置其他字体颜色
                                ds.setUnderlineText(false);
                            }
                        };
                        // The second link covers rule i + 1's name at the very end of the combined
                        // text and opens that rule's gift product, not rule i's.
                        builder.setSpan(
                                span2,
                                overText1.length() + overText2.length() + overText3.length() - item.getGiftActivityDetail().getRules().get(i + 1).getName().length(),
                                overText1.length() + overText2.length() + overText3.length(),
                                0
                        );
                        break;
                    } else if (item.getCost() < item.getGiftActivityDetail().getRules().get(i).getNeedAmount()) {
                        //如"满**元赠**，还差**元"
                        final double surplus = item.getGiftActivityDetail().getRules().get(i).getNeedAmount() - item.getCost();
                        // Last branch: cost is below rule i, which with rising amounts means below
                        // every tier; with a first rule of 10000 and cost 5000 the text shows
                        // threshold 100 and shortfall 50.
                        final BigDecimal bigDecimalSurplus = new BigDecimal(surplus / 100d);

                        String overText1 = "满" + bigDecimalCondition.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元赠" + item.getGiftActivityDetail().getRules().get(i).getName();
                        String overText2 = bigDecimalSurplus.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元";
                        builder = new SpannableStringBuilder(overText1 + "，还差" + overText2);
                        //点击事件设置
                        final int clickGiftPosition = i;
                        ClickableSpan span1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                EventBus.getDefault().post(new MessageEvent(item.getSupplierId(),
                                        item.getGiftActivityDetail().getRules().get(clickGiftPosition).getGiftProductId() + "",
                                        "Start_Gift_Product_Detail", null));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF3824"));    //设置其他字体颜色
                                ds.setUnderlineText(false);
                            }
                        };
                        // The link covers the rule name at the end of overText1, after the
                        // threshold amount.
                        builder.setSpan(
                                span1,
                                overText1.length() - item.getGiftActivityDetail().getRules().get(i).getName().length(),
                                overText1.length(),
                                0
                        );
                        // skip the 3-character "，还差" separator
                        builder.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#FF3824")),
                                overText1.length() + 3,
                                overText1.length() + 3 + overText2.length(),
                                0
                        );
                        break;
                    }
                }
                tvGiftInfo.setText(builder);
            } else {
                // The expanded form hides the sentence and lists every rule in rv_expand_gift,
                // with a fresh GiftActivityExpandAdapter and layout manager on each bind.
                helper.setVisible(R.id.ll_gift_info, false);
                helper.setVisible(R.id.tv_gift_info, false);
                helper.setVisible(R.id.rv_expand_gift, true);
                RecyclerView rvExpandGift = helper.getView(R.id.rv_expand_gift);
                GiftActivityExpandAdapter giftActivityExpandAdapter = new GiftActivityExpandAdapter(item.getGiftActivityDetail().getRules());
                rvExpandGift.setLayoutManager(new LinearLayoutManager(mContext));
                rvExpandGift.setAdapter(giftActivityExpandAdapter);

                // Tapping a listed rule posts the same gift detail event as the links in the
                // collapsed sentence, for that rule's gift product.
                giftActivityExpandAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GiftActivityDetailEntity.RulesBean data = (GiftActivityDetailEntity.RulesBean) adapter.getItem(position);

                        EventBus.getDefault().post(new MessageEvent(item.getSupplierId(), data.getGiftProductId() + "", "Start_Gift_Product_Detail", null));
                    }
                });
            }
            final ImageView ivArrow = helper.getView(R.id.iv_gift_arrow);
            // The arrow is offered only with two or more rules; with one rule it is INVISIBLE
            // rather than GONE, so it still keeps its space in the layout.
            if (item.getGiftActivityDetail().getRules().size() > 1) {
                ivArrow.setVisibility(View.VISIBLE);
                if (item.getGiftActivityDetail().isExpand()) {
                    // 270 degrees marks the expanded state, 90 the collapsed one.
                    ivArrow.setRotation(270f);
                } else {
                    ivArrow.setRotation(90f);
                }
                helper.getView(R.id.iv_gift_arrow).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // The flag lives on the entity, so after the full rebind convert picks the
                        // other gift form for this row.
                        item.getGiftActivityDetail().setExpand(!item.getGiftActivityDetail().isExpand());
                        notifyDataSetChanged();
                    }
                });
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.setVisible(R.id.ll_gift, false);
        }
        helper.setText(R.id.shop_name, item.getName());
        Glide.with(mContext).load(item.getLogo()).centerCrop().into(logoImg);
        // The FeedBack callback only swaps the two check images and does not change item.isChoose;
        // overSold is handed on to the nested adapter unchanged.
        final CartItemAdapter mAdapter = new CartItemAdapter(item.getProductSaleVOList(), viewModel, new FeedBack() {
            @Override
            public void feedback(boolean b) {
                if (b) {
                    uncheckImg.setVisibility(View.GONE);
                    checkImg.setVisibility(View.VISIBLE);
                } else {
                    uncheckImg.setVisibility(View.VISIBLE);
                    checkImg.setVisibility(View.GONE);
                }
            }
        }, item.getOverSold());
        cartItemRv.setLayoutManager(new LinearLayoutManager(mContext));
        cartItemRv.setAdapter(mAdapter);
        // Runs after any child click in the product list, before the id switch, so the group
        // recount happens whatever child view was tapped.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The recount runs only when the mCart entry at this row's adapter position has
                // the same supplier id as the bound item.
                if (viewModel.mCart.get(helper.getAdapterPosition()).getSupplierId().equals(item.getSupplierId())) {
                    int size1 = viewModel.mCart.get(helper.getAdapterPosition()).getProductSaleVOList().size();
                    int mCheck = 0;
                    for (int i = 0; i < size1; i++) {
                        if (viewModel.mCart.get(helper.getAdapterPosition()).getProductSaleVOList().get(i).getIsChoose() == 1) {
                            mCheck = mCheck + 1;
                        }
                    }
                    // All products chosen marks the group chosen, and any unchosen product clears
                    // it; an empty product list gives 0 == 0 and counts as chosen.
                    if (mCheck == size1) {
                        viewModel.mCart.get(helper.getAdapterPosition()).setIsChoose(1);
                        uncheckImg.setVisibility(View.GONE);
                        checkImg.setVisibility(View.VISIBLE);
                    } else {
                        viewModel.mCart.get(helper.getAdapterPosition()).setIsChoose(0);
                        uncheckImg.setVisibility(View.VISIBLE);
                        checkImg.setVisibility(View.GONE);
                    }
                }
                // Stores this row's layout position in the shared static BaseCom.cartPosition.
                BaseCom.cartPosition = helper.getLayoutPosition();
                // Only detail_ly opens the product page, posting start_detail with the product's
                // supplier id and sale id; other child views stop after the recount.
                switch (view.getId()) {
                    case R.id.detail_ly:
                        CartEntity.ProductSaleVOListBean productSaleVOListBean = (CartEntity.ProductSaleVOListBean) adapter.getItem(position);
                        EventBus.getDefault().post(new MessageEvent("start_detail", new MerchDetailBean(productSaleVOListBean.getSupplierId(), productSaleVOListBean.getProductSaleId())));
                        break;
                }
            }
        });
        // A long press on detail_ly posts show_delete_dialog0 with the product sale id and
        // supplier id as strings.
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CartEntity.ProductSaleVOListBean productSaleVOListBean = (CartEntity.ProductSaleVOListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.detail_ly:
                        EventBus.getDefault().post(new MessageEvent("show_delete_dialog0", productSaleVOListBean.getProductSaleId() + "", productSaleVOListBean.getSupplierId() + ""));
                        break;

                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The initial state of the group check comes from the entity flag; the FeedBack callback
        // and the handlers below change it afterwards.
        if (item.getIsChoose() == 1) {
            uncheckImg.setVisibility(View.GONE);
            checkImg.setVisibility(View.VISIBLE);
        } else {
            uncheckImg.setVisibility(View.VISIBLE);
            checkImg.setVisibility(View.GONE);
        }
        // Tapping the empty check selects the whole group: each product and each comb entry of
        // every product is set to 1, then the group flag.
        uncheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheckImg.setVisibility(View.GONE);
                checkImg.setVisibility(View.VISIBLE);
                for (int i = 0; i < item.getProductSaleVOList().size(); i++) {
                    item.getProductSaleVOList().get(i).setIsChoose(1);
                    for (int j = 0; j < item.getProductSaleVOList().get(i).getCombVOList().size(); j++) {
                        item.getProductSaleVOList().get(i).getCombVOList().get(j).setChoose(1);
                    }
                }
                item.setIsChoose(1);
                // pay_check is posted only after all flags are set, so a listener reading the cart
                // sees the new choice.
                EventBus.getDefault().post(new MessageEvent("pay_check"));
                mAdapter.notifyDataSetChanged();
                // Forwards the tap to the listener set on this outer adapter, passing the image
                // view and this row's layout position, so the host handles it like a child click.
                getOnItemChildClickListener().onItemChildClick(CardAdapter.this, uncheckImg, helper.getLayoutPosition());
            }
        });
        // This handler mirrors the one above: it clears every product, comb entry and the group
        // flag to 0, then posts the same notice and forwards the tap.
        checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheckImg.setVisibility(View.VISIBLE);
                checkImg.setVisibility(View.GONE);

                for (int i = 0; i < item.getProductSaleVOList().size(); i++) {
                    item.getProductSaleVOList().get(i).setIsChoose(0);
                    for (int j = 0; j < item.getProductSaleVOList().get(i).getCombVOList().size(); j++) {
                        item.getProductSaleVOList().get(i).getCombVOList().get(j).setChoose(0);
                    }
                }
                item.setIsChoose(0);
                EventBus.getDefault().post(new MessageEvent("pay_check"));
                mAdapter.notifyDataSetChanged();
                getOnItemChildClickListener().onItemChildClick(CardAdapter.this, checkImg, helper.getLayoutPosition());
            }
        });
        // The holder is kept out of RecyclerView's reuse pool, so it is not reused for another
        // row; the closures built above capture this item and these views.
        helper.setIsRecyclable(false);

        // Binds the generated ItemCartBinding to the row's root and sets the cart variable;
        // executePendingBindings applies the layout expressions now rather than on the next frame.
        ItemCartBinding itemCartBinding = DataBindingUtil.bind(helper.getConvertView());
        itemCartBinding.setCart(item);
        itemCartBinding.executePendingBindings();
    }

    public void hidePoint() {

    }

}
