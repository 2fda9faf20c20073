/*
 * Binds each comb of one product as a row showing the shared product image, the name, the unit and
 * pack prices, and a cart counter. Each control writes the new count into the comb entity and
 * syncs it through SyncCartUtils. On success the EditText is updated; on failure the previous
 * count goes back into the entity. The constructor stores the product image used on every row
 * along with the values passed from the parent adapter.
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

/**
 * All rows show one image, because the parent passes the product's home-page image rather than one
 * per comb.
 */
public class CollectionRightItemAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {
    private String image;
    /**
     * Kept in its own field, so Glide, SyncCartUtils and the input dialog use the context given by
     * the parent adapter.
     */
    private Context mContext;
    private CheckStockListener stockListener;

    /**
     * data is the parent's own comb list, so count changes made here land on the same entities
     * that the parent's stock check reads.
     */
    public CollectionRightItemAdapter(Context mContext, String image, List<ProductCombsEntity> data, String supplierId, int productSaleId, int id, int cartCount, CheckStockListener stockListener) {
        super(R.layout.item_right_content_item, data);
        this.image = image;
        this.mContext = mContext;
        this.supplierId = supplierId;
        this.productSaleId = productSaleId;
        this.id = id;
        this.cartCount = cartCount;
        this.stockListener = stockListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductCombsEntity item) {
        final EditText mount = helper.getView(R.id.et_mount);
        ImageView subtract = helper.getView(R.id.iv_subtract);
        ImageView add = helper.getView(R.id.iv_add);
        // With no key listener, the count changes only through the buttons and the dialog.
        mount.setKeyListener(null);
        // Every row loads the same image at 200 by 200.
        Glide.with(mContext).load(image).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        // Unit price is sellPrice / quantity / 100, rounded half up to two places; for example,
        // 900 and 3 give ¥ 3.00/ plus the unit, and the pack price then shows 9.00/3.
        helper.setText(R.id.tv_spec, "¥ " + new BigDecimal(((double) item.getSellPrice() / item.getQuantity() / 100.0)).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        helper.setText(R.id.tv_price, new BigDecimal((item.getSellPrice() / 100.0)).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
        helper.setText(R.id.tv_unit, item.getUnit());
        // A positive count shows the counter and hides the add button, and zero or less does the
        // opposite; setGone with true means visible.
        if (item.getCartCount() > 0) {
            helper.setGone(R.id.rl_addcarts, false);
            helper.setGone(R.id.ll_carts_num, true);
        } else {
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }
        // Shows the entity's count as text, and the handlers below read the count back from this
        // text.
        mount.setText("" + item.getCartCount());

        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Sets the count to 1 with sync state 2 and syncs. On success the row swaps to the
                // counter and animates from the tapped view; on failure oldCount goes back.
                final int oldCount = item.getCartCount();
                item.setSyncState(2);
                item.setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("1");
                        item.setCartCount(1);
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                        int[] startLocation = new int[2];
                        v.getLocationInWindow(startLocation);
                        Utils.addCartAnim(startLocation);
                    }

                    @Override
                    public void fail() {
                        item.setCartCount(oldCount);
                    }
                });

            }
        });
        // Keeps only one watcher on the recycled EditText, so an earlier row's watcher does not
        // act on this one.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of zero or less in the text swaps back to the add button.
                if (Integer.valueOf(s.toString()) <= 0) {
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        EditTextUtil.keepWatcher(mount, watcher);
        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputAlertDialog inputAlertDialog = new InputAlertDialog(mContext, R.style.ADDialog);
                inputAlertDialog.setDefaultValue(mount.getText().toString());
                inputAlertDialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(final Dialog dialog, final String val) {
                        // The dialog closes only after a successful sync; on failure it stays open
                        // and the entity's count is reverted.
                        final int oldCount = item.getCartCount();
                        item.setSyncState(1);
                        item.setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                // A typed 0 set here triggers the watcher, which restores the add
                                // button.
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
                inputAlertDialog.show();


            }
        });

        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the text; at 0 the entity stays at 0, and success shows
                // value minus 1.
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
                        // Failure resets both the entity and the text to the count read before the
                        // tap.
                        item.setCartCount(value);
                        mount.setText("" + String.valueOf(value));
                    }
                });

            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // For example, text 4 sets the entity to 5 and syncs; success shows 5 and
                // animates, and failure resets both to 4.
                final Integer value = Integer.valueOf(mount.getText().toString());

                item.setSyncState(1);
                item.setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value + 1));
                        item.setCartCount(value + 1);
                        int[] startLocation = new int[2];
                        v.getLocationInWindow(startLocation);
                        Utils.addCartAnim(startLocation);

                    }

                    @Override
                    public void fail() {
                        item.setCartCount(value);
                        mount.setText("" + String.valueOf(value));
                    }
                });

            }
        });

    }

    int mount2;
    /**
     * Set once from the constructor arguments that the parent adapter passes in.
     */
    String supplierId;
    int productSaleId;
    int id;
    int cartCount;
}
