/*
 * Binds each purchasable combination of one product inside a cart row: a checkbox, the product
 * image and name, the price per quantity, a stock line, activity tags, promotion hints and an
 * editable count. Product-level values (name, image, stock, oversold flag, tags) come in through
 * the constructor and apply to every row, while per-combination state lives on each
 * ProductCombsEntity. Count changes from the plus and minus buttons and from the input dialog are
 * written to the entity and sent through SyncCartUtils, and the count field is updated from the
 * sync callbacks. Delete requests, row taps and checkbox changes are not handled here; they are
 * posted as MessageEvent objects on the default EventBus.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.data.entity.GoodsLabelBean;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;
import com.wellarix.kitchen.widget.EditTextUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewCartCombsAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {
    private String homePageImg;
    private String productName;
    /**
     * Stock of the whole product, shared by every combination row; a negative value is shown in
     * red with an insufficient-stock suffix.
     */
    private int combsStockQuantity;
    /**
     * 0 means the stock line reflects combsStockQuantity; any other value shows a fixed 9999+ in
     * gray.
     */
    private int oversold;
    private List<GoodsLabelBean> labelBeans;

    public NewCartCombsAdapter(List<ProductCombsEntity> data, String productName, String homePageImg, int oversold, int combsStockQuantity, List<GoodsLabelBean> activitytags) {
        super(R.layout.item_new_cart_inner, data);
        this.homePageImg = homePageImg;
        this.combsStockQuantity = combsStockQuantity;
        this.productName = productName;
        this.oversold = oversold;
        this.labelBeans = activitytags;
    }

    /**
     * Runs on every bind of a recycled row, so each listener below is replaced on each bind and
     * captures this item and this row's views.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProductCombsEntity item) {
        CheckBox checkBox = helper.getView(R.id.cb_cart_inner);
        checkBox.setChecked(item.isChecked());
        YLCircleImageView picView = helper.getView(R.id.pic);
        // Every combination row shows the product's homepage image, not a per-combination picture.
        Glide.with(mContext)
                .load(homePageImg)
                .into(picView);
        helper.setText(R.id.item_name_tv, productName + " " + item.getName());
        // Sell price is in cents: 1299 becomes 12.99 after dividing by 100 and rounding HALF_UP to
        // two places, then a slash and the item's quantity are appended, e.g. 12.99/6.
        helper.setText(R.id.price_tv, new BigDecimal((double) item.getSellPrice() / 100).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
        EditText mount = helper.getView(R.id.et_mount);
        // Paired with keepWatcher further down; clearing it before setText keeps the new count
        // from reaching a watcher kept from a previous bind of this view.
        EditTextUtil.removeKeptWatcher(mount);
        TextView subtractView = helper.getView(R.id.tv_subtract);
        TextView addView = helper.getView(R.id.tv_add);
        LinearLayout itemLayout = helper.getView(R.id.item_ly);
        TagFlowLayout tagsFL = helper.getView(R.id.fl_label);

        // Tags are the product's activity labels, so all combination rows of one product show the
        // same set; with no labels the flow layout is set to GONE.
        if (ObjectUtils.isEmpty(labelBeans)) {
            tagsFL.setVisibility(View.GONE);
        } else {
            tagsFL.setVisibility(View.VISIBLE);
            List list = new ArrayList<>();
            if (!ObjectUtils.isEmpty(labelBeans)){
                list.addAll(labelBeans);
            }
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(list) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean o) {
                    // Each tag is a TextView inflated from view_activity_label with attachToRoot
                    // false, so the returned view is not yet added to a parent.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label, tagsFL, false);
                    tv.setText(o.getName());
                    return tv;
                }
            });
        }
        // The count field shows num; the TextWatcher attached below writes later edits back into
        // num.
        mount.setText(item.getNum() + "");
        // With oversold 0, a stock of 37 shows 37 plus the unit, 12000 shows 9999+ plus the unit,
        // and -3 shows -3 with the insufficient-stock suffix.
        if(oversold == 0){
        if (combsStockQuantity>=0) {
            helper.setText(R.id.tv_stock_num, ( combsStockQuantity<= 9999? combsStockQuantity : "9999+") + item.getUnit());
        } else {
            helper.setText(R.id.tv_stock_num, combsStockQuantity + "（库存不足）");
        }
            // The color uses the same sign test: gray when stock is zero or more, red when it is
            // negative.
            if (combsStockQuantity >= 0) {
                helper.setTextColor(R.id.tv_stock_num,Color.GRAY);
            } else {
                helper.setTextColor(R.id.tv_stock_num,Color.RED);
            }
        } else {
            helper.setText(R.id.tv_stock_num, "9999+");
            helper.setTextColor(R.id.tv_stock_num,Color.GRAY);
        }
        helper.setText(R.id.tv_unit, item.getUnit());
        // Promotion hints appear only when promotionFlag is 1: the limit label needs a positive
        // catchLimit and the tip needs a non-empty showDesc. Both are hidden in every other case,
        // so a recycled row does not keep a previous item's hints.
        if (item.getPromotionFlag() == 1) {
            if (item.getCatchLimit() > 0) {
                helper.setVisible(R.id.tv_promotion_catch_limit, true);
                helper.setText(R.id.tv_promotion_catch_limit, "限购" + item.getCatchLimit() + "件");
            } else {
                helper.setVisible(R.id.tv_promotion_catch_limit, false);
            }
            if (TextUtils.isEmpty(item.getShowDesc())){
                helper.setVisible(R.id.tv_promotion_tip,false);
            } else {
                helper.setVisible(R.id.tv_promotion_tip,true);
                helper.setText(R.id.tv_promotion_tip,item.getShowDesc().trim());
            }
        } else {
            helper.setVisible(R.id.tv_promotion_catch_limit, false);
            helper.setVisible(R.id.tv_promotion_tip,false);
        }

        // Tapping the count opens an input dialog prefilled with the current text. On OK the value
        // is parsed, stored as cartCount with syncState 1 and passed to syncCartData, and the
        // field and dialog are updated right after that call as well as again in success.
        mount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                InputAlertDialog dialog1 = new InputAlertDialog(mContext, R.style.ADDialog);
                dialog1.setDefaultValue(mount.getText().toString());
                dialog1.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog dialog, String val) {
                        // syncState and cartCount are set before syncCartData so the sync receives
                        // the new count.
                        item.setSyncState(1);
                        item.setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                mount.setText(val);
                                item.setCartCount(Integer.parseInt(val));
                                dialog.dismiss();
                            }

                            @Override
                            public void fail() {

                            }
                        });
                        mount.setText(val);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog1.show();

            }
        });
        // Mirrors typed text into item.num. An empty field leaves num unchanged, and a lone 0 is
        // rewritten to 1.
        TextWatcher watcher = new TextWatcher() {
            String lastStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mount.getText().toString().equals("")) {
                    return;
                }
                if (mount.getText().toString().equals("0")) {
                    // Writing 1 re-enters this watcher with the text 1, so num ends at 1.
                    mount.setText("1");
                }
                item.setNum(Integer.valueOf(mount.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        EditTextUtil.keepWatcher(mount, watcher);
        // Minus: above 1 it syncs value - 1 and shows that count only on success, restoring the
        // old value on failure. At 1 it does not go to 0; instead it posts show_delete_dialog with
        // the product sale, combination and supplier ids.
        subtractView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (TextUtils.isEmpty(mount.getText())) {
                    return;
                }
                Integer value = Integer.valueOf(mount.getText().toString());
                if (value > 1) {
                    // cartCount is set before the sync call so the request carries the decremented
                    // count, e.g. 3 becomes 2.
                    item.setCartCount(value - 1);
                    item.setSyncState(1);
                    SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                        @Override
                        public void success() {
                            mount.setText((value - 1) + "");
                        }

                        @Override
                        public void fail() {
                            // On failure the field is reset to the count from before the tap.
                            mount.setText(value + "");
                        }
                    });
                } else {
                    // Builds the same three-key map as the long-press handler below, so both paths
                    // post an identical show_delete_dialog event.
                    Map itemVal = new HashMap();
                    itemVal.put("ProductSaleId", item.getProductSaleId());
                    itemVal.put("CombId", item.getCombId());
                    itemVal.put("SupplierId", item.getSupplierId());
                    EventBus.getDefault().post(new MessageEvent<Map>("show_delete_dialog", itemVal));

                }
            }
        });
        // Plus sends value + 1 through the sync and updates the field only from the callbacks: 4
        // becomes 5 on success and stays 4 on failure.
        addView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (TextUtils.isEmpty(mount.getText())) {
                    return;
                }
                Integer value = Integer.valueOf(mount.getText().toString());
                item.setSyncState(1);
                item.setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value + 1) + "");
                        item.setCartCount(value + 1);
                    }

                    @Override
                    public void fail() {
                        mount.setText(value + "");
                    }
                });
            }
        });
        itemLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // A tap on the row posts the whole entity under CombsItemClick.
                EventBus.getDefault().post(new MessageEvent<ProductCombsEntity>("CombsItemClick", item));
            }
        });
        // A long press posts the same delete request as minus at 1 and returns true to consume the
        // gesture.
        itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Map itemVal = new HashMap();
                itemVal.put("ProductSaleId", item.getProductSaleId());
                itemVal.put("CombId", item.getCombId());
                itemVal.put("SupplierId", item.getSupplierId());
                EventBus.getDefault().post(new MessageEvent<Map>("show_delete_dialog", itemVal));
                return true;
            }
        });

        checkBox.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The checkbox state is copied to the entity first, then posted as the string true
                // or false together with the CombsCheckbox tag and the entity.
                item.setChecked(checkBox.isChecked());
                EventBus.getDefault().post(new MessageEvent<ProductCombsEntity>(checkBox.isChecked() + "", "CombsCheckbox", item));
            }
        });
    }
}
