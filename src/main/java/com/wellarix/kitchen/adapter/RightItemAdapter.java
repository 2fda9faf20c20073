/*
 * Binds one comb row inside a multi-comb product and edits its cart count in the same order as the
 * parent row. Each action writes the new count into the comb and hands the comb to SyncCartUtils.
 * The field and views are updated only on success, and the model goes back to its old value on
 * failure. Every comb row shows the parent product's image, and the buttons read the count from
 * the field's text, which therefore has to hold an integer.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.CheckStockListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.EditTextUtil;

import java.math.BigDecimal;
import java.util.List;

public class RightItemAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {
    /**
     * The product image URL, loaded for every comb row.
     */
    private String image;
    private Context mContext;
    /**
     * Stock callbacks from the parent row; they sum cart counts over the other combs of the same
     * product.
     */
    private CheckStockListener stockListener;

    public RightItemAdapter(Context mContext, String image, List<ProductCombsEntity> data, CheckStockListener stockListener) {
        super(R.layout.item_right_content_item, data);
        this.image = image;
        this.mContext = mContext;
        this.stockListener = stockListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCombsEntity item) {
        final EditText mount = helper.getView(R.id.et_mount);
        final ImageView subtractIv = helper.getView(R.id.iv_subtract);
        final ImageView addIv = helper.getView(R.id.iv_add);
        // With no key listener the count changes only through the buttons and the dialog.
        mount.setKeyListener(null);
        Glide.with(mContext).load(image).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        // Unit price: sellPrice 1250 with quantity 5 gives 2.50, shown as "¥ 2.50/" plus the unit,
        // while the next line shows "12.50/5".
        helper.setText(R.id.tv_spec, "¥ " + new BigDecimal((double) item.getSellPrice() / item.getQuantity() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        helper.setText(R.id.tv_price, new BigDecimal(item.getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
        helper.setText(R.id.tv_unit, item.getUnit());

        // A positive count shows the stepper; 0 or less shows the add button.
        if (item.getCartCount() > 0) {
            helper.setGone(R.id.rl_addcarts, false);
            helper.setGone(R.id.ll_carts_num, true);
        } else {
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }
        mount.setText("" + item.getCartCount());
        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding always starts at a count of 1 with sync state 2. On failure the count is
                // reset to 0, since the add button is shown only while the count is 0 or less.
                item.setSyncState(2);
                item.setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("1");
                        item.setCartCount(1);
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        Utils.addCartAnim(location);
                    }

                    @Override
                    public void fail() {
                        item.setCartCount(0);
                    }
                });
            }
        });
        // Any watcher kept by an earlier bind of this reused view is removed before the new one is
        // kept, so only the current comb's watcher reacts.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Integer.valueOf throws on text that is not an integer. A count of 0 or less
                // swaps back to the add button; the add button's success callback makes the
                // reverse swap.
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
                        // oldCount is read before the model changes, so the failure callback can
                        // restore it.
                        final int oldCount = item.getCartCount();
                        item.setSyncState(1);
                        // val must parse as an integer. The field and the dialog change only on
                        // success; on failure the model goes back to the old count.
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
                                item.setCartCount(oldCount);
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
                // The count is read from the field, and the model is never set below 0: "3" sets
                // 2, and success shows "2".
                final Integer value = Integer.valueOf(mount.getText().toString());
                if (value > 0) {
                    item.setCartCount(value - 1);
                } else {
                    item.setCartCount(value);
                }
                item.setSyncState(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value - 1));
                    }

                    @Override
                    public void fail() {
                        // On failure the field and the model go back to the count read before the tap.
                        mount.setText("" + String.valueOf(value));
                        item.setCartCount(value);
                    }
                });
            }
        });
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // "3" sets the model to 4 before syncing. Success shows "4" and animates from the
                // tapped button's window position; failure restores 3 in both the field and the
                // model.
                final Integer value = Integer.valueOf(mount.getText().toString());
                item.setSyncState(1);
                item.setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value + 1));
                        item.setCartCount(value + 1);
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        Utils.addCartAnim(location);
                    }

                    @Override
                    public void fail() {
                        mount.setText("" + String.valueOf(value));
                        item.setCartCount(value);
                    }
                });

            }
        });
    }
}
