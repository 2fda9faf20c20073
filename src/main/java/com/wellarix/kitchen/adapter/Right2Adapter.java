/*
 * Binds one product row of a catalogue list: image, name, labels and price. The user can change
 * the cart count with plus and minus buttons, a tap-to-edit quantity dialog or, for products with
 * several combs, a nested RightItemAdapter list. Each count change first writes the new count into
 * the item's first comb and hands that comb to SyncCartUtils. The success callback then updates
 * the visible field and views, and the failure callback puts the previous count back. The buttons
 * read the count from the quantity field's text, so that text has to hold an integer.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.CheckStockListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.data.entity.GoodsLabelBean;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.EditTextUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Right2Adapter extends BaseQuickAdapter<ItemClassEntity.ResultsBean, BaseViewHolder> {
    /**
     * Context for the label inflation, Glide loads, the nested adapter and the dialog; it shadows
     * the base adapter's own mContext field.
     */
    private Context mContext;

    public Right2Adapter(Context mContext, List<ItemClassEntity.ResultsBean> data) {
        super(R.layout.item_right_content_2, data);
        this.mContext = mContext;
    }

    /**
     * Rebuilds the whole row for item on every bind, including new listeners, so the click
     * closures below refer to the item now shown in this view.
     */
    @Override
    protected void convert(BaseViewHolder helper, ItemClassEntity.ResultsBean item) {
        EditText mount = helper.getView(R.id.et_mount);
        ImageView subtractIv = helper.getView(R.id.iv_subtract);
        ImageView addIv = helper.getView(R.id.iv_add);

        // An enoughFlag of 0 shows relatelayout_id, and any other value makes it INVISIBLE, so its
        // layout space is kept (setVisible switches between VISIBLE and INVISIBLE).
        if (item.getEnoughFlag() == 0) {
            helper.setVisible(R.id.relatelayout_id, true);
        } else {
            helper.setVisible(R.id.relatelayout_id, false);
        }
        // A null label hides the tag; otherwise its trimmed name is shown, so a non-null label
        // needs a non-null name.
        if (item.getLabel() == null) {
            helper.setVisible(R.id.tv_tag_fire, false);
        } else {
            helper.setVisible(R.id.tv_tag_fire, true);
            helper.setText(R.id.tv_tag_fire, item.getLabel().getName().trim());
        }

        TextView tag_goods = helper.getView(R.id.tv_tag_goods);
        TagFlowLayout tagsFL = helper.getView(R.id.fl_label);
        // With no activity labels the single-tag text becomes INVISIBLE, keeping its space, and
        // the flow layout is removed; otherwise the flow layout shows and the text is GONE.
        if (ObjectUtils.isEmpty(item.getActivityLableList())) {
            tag_goods.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        } else {
            tag_goods.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);

            // The labels are copied into a new list, which the TagAdapter is given instead of the
            // item's own list.
            List<GoodsLabelBean> goodsLabelBeans = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())) {
                goodsLabelBeans.addAll(item.getActivityLableList());
            }
            TagAdapter<GoodsLabelBean> tagAdapter = new TagAdapter<GoodsLabelBean>(goodsLabelBeans) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean item) {
                    // Each tag is inflated against tagsFL for its layout params but not attached;
                    // the flow layout adds the returned view itself.
                    TextView v = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label, tagsFL, false);
                    v.setText(item.getName());
                    return v;
                }
            };
            tagsFL.setAdapter(tagAdapter);
        }

        // With no key listener the field can't be typed into, so the count changes only through
        // the buttons and the dialog.
        mount.setKeyListener(null);

        Glide.with(mContext).load(item.getHomePageImg()).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));

        // Products with combs take their prices from the first comb; sellPrice is divided by 100
        // and rounded half up to two decimals.
        if (item.getProductCombs() != null && item.getProductCombs().size() > 0) {
            helper.setText(R.id.content_tv, item.getName());
            // Per-unit price: sellPrice 1250 with quantity 5 gives 1250 / 5 / 100 = 2.50, shown as
            // "¥ 2.50/" plus the unit; the double cast keeps the division from truncating.
            helper.setText(R.id.tv_spec, "¥ " + new BigDecimal((double) item.getProductCombs().get(0).getSellPrice() / item.getProductCombs().get(0).getQuantity() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getUnit());
            helper.setGone(R.id.tv_spec, true);
            // Pack price over pack size: the same comb shows "12.50/5".
            helper.setText(R.id.tv_price, new BigDecimal(item.getProductCombs().get(0).getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getQuantity());
            helper.setText(R.id.tv_unit, item.getProductCombs().get(0).getUnit());
            final RecyclerView recyclerView = helper.getView(R.id.rv_combs);
            final TextView tvSku = helper.getView(R.id.tv_sku);
            mount.setText("" + item.getProductCombs().get(0).getCartCount());
            // The comb list starts collapsed; only the tv_sku toggle opens it.
            recyclerView.setVisibility(View.GONE);
            if (item.getProductCombs().size() > 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A change duration of 0 stops the item animator from cross-fading a comb row when
                // it is rebound after a count change.
                recyclerView.getItemAnimator().setChangeDuration(0);
                final RightItemAdapter adapter = new RightItemAdapter(mContext, item.getHomePageImg(), item.getProductCombs(), new CheckStockListener() {
                    @Override
                    public int getTotalStock(int pos, int totalStock) {
                        for (int i = 0; i < item.getProductCombs().size(); i++) {
                            if (i != pos) {
                                ProductCombsEntity productMix = item.getProductCombs().get(i);
                                totalStock += productMix.getCartCount();
                            }
                        }
                        return totalStock;
                    }


                    @Override
                    public boolean checkEmptyStock(int pos, int cartCount) {
                        Log.e("checkEmptyStock ", "position：" + pos + " quantity:" + cartCount);
                        for (int i = 0; i < item.getProductCombs().size(); i++) {
                            if (pos != i) {
                                ProductCombsEntity productMix = item.getProductCombs().get(i);
                                cartCount += productMix.getCartCount() * productMix.getQuantity();
                            }
                        }
                        Log.e("checkEmptyStock", item.getOversold() + "--" + item.getStockQuantity() + "--" + cartCount);
                        // When Utils.checkEmptyStock reports true, a toast is shown on the top
                        // activity for 2000 ms and true is returned.
                        if (Utils.checkEmptyStock(item.getOversold(), item.getStockQuantity(), cartCount)) {
                            CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);

                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                // The tv_sku text also serves as the open/closed state that its click listener
                // reads, so both places must use the same string.
                tvSku.setText("选规格");
                tvSku.setVisibility(View.VISIBLE);
                // A multi-comb row hides its own add button and stepper; counts are edited per
                // comb in the nested list.
                helper.setGone(R.id.rl_addcarts, false);
                helper.setGone(R.id.ll_carts_num, false);
                helper.getView(R.id.tv_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first label text opens the list and switches the text; any other
                        // text closes the list and switches it back.
                        if (tvSku.getText().equals("选规格")) {
                            tvSku.setText("收起");
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            tvSku.setText("选规格");
                            recyclerView.setVisibility(View.GONE);
                        }

                    }
                });
                // Item taps in the nested list go to the child-click listener set on this outer
                // adapter, with the nested adapter and position, so one listener must be set here
                // before such a tap.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, pos);
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ProductCombsEntity productMix = (ProductCombsEntity) adapter.getItem(position);
                        if (view.getId() == R.id.rl_addcarts) {
                            int cartCount = 1 * productMix.getQuantity();
                            if (Utils.checkEmptyStock(item.getOversold(), item.getStockQuantity(), cartCount)) {
                                CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);

                            }
                        }
                    }
                });
            } else {
                // Single comb: a count of 0 or less shows the add button, a positive count shows
                // the stepper.
                tvSku.setVisibility(View.GONE);
                if (item.getProductCombs().get(0).getCartCount() > 0) {
                    helper.setGone(R.id.rl_addcarts, false);
                    helper.setGone(R.id.ll_carts_num, true);
                } else {
                    helper.setGone(R.id.rl_addcarts, true);
                    helper.setGone(R.id.ll_carts_num, false);
                }
            }
        } else {
            // Without combs the row shows lowPrice, e.g. 1999 as "¥ 19.99", and only the add
            // button, whose listener then returns at once.
            helper.setText(R.id.content_tv, item.getName());
            helper.setText(R.id.tv_price, "¥ " + new BigDecimal(item.getLowPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.tv_sku, false);
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }

        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything after this indexes comb 0, so an item without combs stops here.
                if (ObjectUtils.isEmpty(item.getProductCombs())) {
                    return;
                }
                // lastCount is kept for the failure path. The model is set to 1 before syncing,
                // with sync state 2, while the edit paths below use 1.
                final int lastCount = item.getProductCombs().get(0).getCartCount();
                item.getProductCombs().get(0).setSyncState(2);
                item.getProductCombs().get(0).setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        // Success switches the row to the stepper and starts the cart animation
                        // from the tapped view's position in the window.
                        mount.setText("1");
                        item.getProductCombs().get(0).setCartCount(1);
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        Utils.addCartAnim(location);
                    }

                    @Override
                    public void fail() {
                        // Failure restores only the model, since the field and the views have not
                        // changed yet.
                        item.getProductCombs().get(0).setCartCount(lastCount);
                    }
                });
            }
        });
        // Any watcher kept by an earlier bind is removed before a new one is kept, since convert
        // runs again whenever this row view is reused.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            private String lastStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Integer.valueOf throws on text that is not an integer, such as an empty string.
                // A count of 0 or less swaps back to the add button; the reverse swap is made by
                // the add button's success callback.
                if (Integer.valueOf(s.toString()) <= 0) {
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        EditTextUtil.keepWatcher(mount, watcher);
        mount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final InputAlertDialog inputDialog = new InputAlertDialog(mContext, R.style.ADDialog);
                inputDialog.setDefaultValue(mount.getText().toString());
                inputDialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(final Dialog dialog, final String val) {
                        // The model takes the typed count before syncing. Success updates the
                        // field and closes the dialog; failure restores lastCount and leaves the
                        // dialog open. Integer.parseInt throws if val is not an integer.
                        final int lastCount = item.getProductCombs().get(0).getCartCount();
                        item.getProductCombs().get(0).setSyncState(1);
                        item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                mount.setText(val);
                                item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                                dialog.dismiss();
                            }

                            @Override
                            public void fail() {
                                item.getProductCombs().get(0).setCartCount(lastCount);
                            }
                        });
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                        dialog.dismiss();
                    }
                });
                inputDialog.show();
            }
        });
        subtractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the field, not the model, and the model never goes below
                // 0: "3" sets 2, success shows "2", and failure puts both back to 3.
                final Integer value = Integer.valueOf(mount.getText().toString());
                if (value > 0) {
                    item.getProductCombs().get(0).setCartCount(value - 1);
                } else {
                    item.getProductCombs().get(0).setCartCount(value);
                }
                item.getProductCombs().get(0).setSyncState(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value - 1));
                    }

                    @Override
                    public void fail() {
                        mount.setText("" + String.valueOf(value));
                        item.getProductCombs().get(0).setCartCount(value);
                    }
                });
            }
        });
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // "3" sets the model to 4 before syncing; success shows "4" and animates from the
                // tapped button, and failure restores 3 in the field and the model.
                final Integer value = Integer.valueOf(mount.getText().toString());

                item.getProductCombs().get(0).setSyncState(1);
                item.getProductCombs().get(0).setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value + 1));
                        item.getProductCombs().get(0).setCartCount(value + 1);
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        Utils.addCartAnim(location);
                    }

                    @Override
                    public void fail() {
                        mount.setText("" + String.valueOf(value));
                        item.getProductCombs().get(0).setCartCount(value);
                    }
                });


            }
        });
    }
}
