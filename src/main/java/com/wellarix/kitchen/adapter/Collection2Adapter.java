/*
 * Binds each collected product into a list row with its image, tags, price and a cart control, and
 * keeps the row's cart count in step with the server through SyncCartUtils. A product with one
 * comb is bought straight from the row. With several combs, the row's counter and add button are
 * hidden, and a nested CollectionRightItemAdapter lists each comb with a stock check that sums the
 * whole product. Every count change writes the new count into the comb entity first and then calls
 * syncCartData. On success the EditText is updated; on failure the old count is put back.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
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
import android.widget.Toast;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.CheckStockListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.data.entity.GoodsLabelBean;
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

/**
 * The counter, add button and dialog handlers below all act on comb 0, so they fit the single-comb
 * layout; for a multi-comb product those controls are hidden and the nested adapter handles each
 * comb.
 */
public class Collection2Adapter extends BaseQuickAdapter<CollectionEntity.ResultsBean, BaseViewHolder> {

    public Collection2Adapter(List<CollectionEntity.ResultsBean> data) {
        super(R.layout.item_right_content_2, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, final CollectionEntity.ResultsBean item) {
        final EditText mount = helper.getView(R.id.et_mount);
        ImageView subtract = helper.getView(R.id.iv_subtract);
        ImageView add = helper.getView(R.id.iv_add);
        final int status = item.getStatus();
        int stockQuantity = item.getStockQuantity();
        // Shows relatelayout_id only when enoughFlag is exactly 0; any other value hides it.
        if (item.getEnoughFlag() == 0) {
            helper.setVisible(R.id.relatelayout_id, true);
        } else {
            helper.setVisible(R.id.relatelayout_id, false);
        }
        // A null label hides the tag; otherwise its name is shown trimmed, so getName() must be
        // non-null whenever a label is present.
        if (item.getLabel() == null) {
            helper.setVisible(R.id.tv_tag_fire, false);
        } else {
            helper.setVisible(R.id.tv_tag_fire, true);
            helper.setText(R.id.tv_tag_fire, item.getLabel().getName().trim());
        }
        TextView tvGoodsLabel = helper.getView(R.id.tv_tag_goods);
        final TagFlowLayout tagsFL = helper.getView(R.id.fl_label);
        // An empty list makes the text label INVISIBLE, so it still takes space, and removes the
        // flow layout with GONE; a non-empty list does the reverse.
        if (ObjectUtils.isEmpty(item.getActivityLableList())) {
            tvGoodsLabel.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        } else {
            tvGoodsLabel.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);
            // Copies the labels into a new list, so the TagAdapter does not hold the entity's own
            // list.
            final List<GoodsLabelBean> tagList = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())) {
                tagList.addAll(item.getActivityLableList());
            }
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean s) {
                    // Inflates each label against the flow layout without attaching it, because
                    // the FlowLayout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label,
                            tagsFL, false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
        // Removing the key listener stops keyboard input, so the count changes only through the
        // buttons and the input dialog.
        mount.setKeyListener(null);

        // override(200, 200) makes Glide decode the image at that size rather than at full size.
        Glide.with(mContext).load(item.getHomePageImg()).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));

        // Prices come from the first comb and are in hundredths, so dividing by 100 gives the
        // shown amount.
        if (item.getProductCombs() != null && item.getProductCombs().size() > 0) {
            helper.setText(R.id.content_tv, item.getName());
            // Unit price is sellPrice divided by quantity, then by 100, rounded half up to two
            // places; for example, sellPrice 1250 and quantity 5 give 2.5, shown as ¥ 2.50
            // followed by / and the comb's unit. The double cast makes the first division floating
            // point.
            helper.setText(R.id.tv_spec, "¥ " + new BigDecimal(((double) item.getProductCombs().get(0).getSellPrice() / item.getProductCombs().get(0).getQuantity() / 100.0)).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getUnit());
            // BaseViewHolder.setGone(id, true) makes the view visible and false sets it to GONE,
            // so this line shows the unit price.
            helper.setGone(R.id.tv_spec, true);
            // Pack price: sellPrice 1250 with quantity 5 shows as 12.50/5, and the unit goes in
            // its own view below.
            helper.setText(R.id.tv_price, new BigDecimal((item.getProductCombs().get(0).getSellPrice() / 100.0)).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getQuantity());
            helper.setText(R.id.tv_unit, item.getProductCombs().get(0).getUnit());
            final RecyclerView rv_combs = helper.getView(R.id.rv_combs);
            TextView tvSku = helper.getView(R.id.tv_sku);
            mount.setText("" + item.getProductCombs().get(0).getCartCount());
            // The comb list starts collapsed on every bind, matching the 选规格 label set below.
            rv_combs.setVisibility(View.GONE);
            if (item.getProductCombs().size() > 1) {
                rv_combs.setLayoutManager(new LinearLayoutManager(mContext));
                // A zero change duration stops the item animator from cross-fading a comb row when
                // that row is notified as changed.
                rv_combs.getItemAnimator().setChangeDuration(0);
                // These adapter fields are overwritten on each multi-comb bind and handed to the
                // nested adapter.
                supplierId = item.getSupplierId();
                productSaleId = item.getId();
                // The listener is created on each bind and closes over this item, so the stock
                // check always sums this product's combs.
                final CollectionRightItemAdapter groupChooseItemAdapter = new CollectionRightItemAdapter(mContext, item.getHomePageImg(), item.getProductCombs(), supplierId, productSaleId, id, cartCount, new CheckStockListener() {

                    @Override
                    public boolean checkEmptyStock(int position, int enterNum) {
                        // Sums cartCount times quantity over every comb except the one being
                        // edited, then adds enterNum as given. For example, combs of quantity 6
                        // and 12 with counts 2 and 1, editing comb 0 with enterNum 5, give 12 + 5
                        // = 17.
                        int totalStock = 0;
                        for (int j = 0; j < item.getProductCombs().size(); j++) {
                            if (position != j) {
                                totalStock = totalStock + item.getProductCombs().get(j).getCartCount() * item.getProductCombs().get(j).getQuantity();
                            }
                        }

                        totalStock = totalStock + enterNum;
                        Log.e("checkEmptyStock", item.getOversold() + "--" + item.getStockQuantity() + "--" + totalStock);
                        // When Utils.checkEmptyStock, given the oversold flag, the stock quantity
                        // and this total, returns true, the default toast view is shown on the top
                        // activity with 2000 passed and true is returned; otherwise false is
                        // returned.
                        if (Utils.checkEmptyStock(item.getOversold(), item.getStockQuantity(), totalStock)) {
                            //展示提示语
                            CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);

                            return true;
                        }
                        return false;
                    }

                    @Override
                    public int getTotalStock(int position, int selectedStock) {

                        return 0;
                    }
                });
                //设置item
                rv_combs.setAdapter(groupChooseItemAdapter);
                // The 选规格 text also serves as the toggle state that the click handler below reads.
                tvSku.setText("选规格");
                tvSku.setVisibility(View.VISIBLE);
                // Both single-comb cart controls are hidden, so buying goes through the nested
                // rows.
                helper.setGone(R.id.rl_addcarts, false);
                helper.setGone(R.id.ll_carts_num, false);
                helper.getView(R.id.tv_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status 1 lets the comb list open; any other status shows the 此商品已下架
                        // toast and leaves the list as it is.
                        if (1 == status) {
                            if (tvSku.getText().equals("选规格")) {
                                tvSku.setText("收起");
                                rv_combs.setVisibility(View.VISIBLE);
                            } else {
                                tvSku.setText("选规格");
                                rv_combs.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(mContext, "此商品已下架", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                // Item clicks in the nested list are passed on to this adapter's item-child-click
                // listener, with the nested adapter, the clicked view and the nested position.
                groupChooseItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);

                    }
                });
            } else {
                tvSku.setVisibility(View.GONE);
                // With one comb, a positive cart count shows the counter, and zero or less shows
                // the add button.
                if (item.getProductCombs().get(0).getCartCount() > 0) {
                    helper.setGone(R.id.rl_addcarts, false);
                    helper.setGone(R.id.ll_carts_num, true);
                } else {
                    helper.setGone(R.id.rl_addcarts, true);
                    helper.setGone(R.id.ll_carts_num, false);
                }
            }


        } else {

            helper.setText(R.id.content_tv, item.getName());
            // Without combs, the price is lowPrice in hundredths; for example, 1999 shows as ¥
            // 19.99.
            helper.setText(R.id.tv_price, "¥ " + new BigDecimal((item.getLowPrice() / 100.0)).setScale(2, BigDecimal.ROUND_HALF_UP));
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.tv_sku, false);
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);

        }
        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The add button is also shown for a product with no combs; tapping it then does
                // nothing.
                if (item.getProductCombs() == null || item.getProductCombs().isEmpty()) {
                    return;
                }
                // The count is set to 1 before syncing because syncCartData receives the comb
                // entity, and oldCount is kept so fail() can undo it. Sync state 2 is used here,
                // while the count edits below use 1.
                final int oldCount = item.getProductCombs().get(0).getCartCount();
                item.getProductCombs().get(0).setSyncState(2);
                item.getProductCombs().get(0).setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("1");
                        item.getProductCombs().get(0).setCartCount(1);
                        // On success the add button gives way to the counter, and the cart
                        // animation starts from the tapped button's window position.
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                        int[] startLocation = new int[2];
                        v.getLocationInWindow(startLocation);
                        Utils.addCartAnim(startLocation);
                    }

                    @Override
                    public void fail() {
                        // On failure only the entity is reverted, since the views were not changed
                        // yet.
                        item.getProductCombs().get(0).setCartCount(oldCount);
                    }
                });

            }
        });
        // Drops the watcher kept on this recycled EditText from an earlier bind before keeping the
        // new one, so only the current item's watcher reacts.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher countWatcher = new TextWatcher() {
            private String lastStr = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text that parses to zero or less, including setText from the handlers, swaps
                // the counter back to the add button. A positive value changes nothing here, so
                // the add-to-cart success path switches the views itself.
                if (Integer.valueOf(s.toString()) <= 0) {
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        EditTextUtil.keepWatcher(mount, countWatcher);
        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the number entry dialog prefilled with the current count.
                InputAlertDialog inputAlertDialog = new InputAlertDialog(mContext, R.style.ADDialog);
                inputAlertDialog.setDefaultValue(mount.getText().toString());
                inputAlertDialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(final Dialog dialog, final String val) {
                        // Writes the typed count into comb 0 and syncs. The dialog closes only on
                        // success; on failure the old count is restored and the dialog stays open.
                        final int oldCount = item.getProductCombs().get(0).getCartCount();
                        item.getProductCombs().get(0).setSyncState(1);
                        item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                // Setting a typed 0 here also triggers the watcher, which brings
                                // back the add button.
                                mount.setText(val);
                                item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                                dialog.dismiss();
                            }

                            @Override
                            public void fail() {
                                item.getProductCombs().get(0).setCartCount(oldCount);
                            }
                        });

                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {
                        dialog.dismiss();

                    }
                });
                inputAlertDialog.show();


            }
        });

        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count from the EditText, not from the entity; at 0 the entity keeps 0
                // instead of going negative.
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
                        // For example, 3 becomes 2; reaching 0 lets the watcher show the add
                        // button.
                        mount.setText("" + (value - 1));
                    }

                    @Override
                    public void fail() {
                        // Restores both the text and the entity to the value read before the tap.
                        mount.setText("" + String.valueOf(value));
                        item.getProductCombs().get(0).setCartCount(value);
                    }
                });


            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // For example, a shown 2 sets the entity to 3 before syncing; success shows 3 and
                // plays the cart animation, and failure resets both to 2.
                final Integer value = Integer.valueOf(mount.getText().toString());
                item.getProductCombs().get(0).setSyncState(1);
                item.getProductCombs().get(0).setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value + 1));
                        item.getProductCombs().get(0).setCartCount(value + 1);
                        int[] startLocation = new int[2];
                        v.getLocationInWindow(startLocation);
                        Utils.addCartAnim(startLocation);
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

    int mount2;
    /**
     * Package-private fields shared by every row. supplierId and productSaleId hold the values of
     * the last multi-comb product bound, and supplierId, productSaleId, id and cartCount are
     * passed to each nested adapter as they stand.
     */
    String supplierId;
    int productSaleId;
    int id;
    int cartCount;
}
