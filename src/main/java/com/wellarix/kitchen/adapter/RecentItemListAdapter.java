/*
 * Renders each product combination as a row with one shared image, a unit and pack price, and a
 * cart control that is either an add button or a minus, count and plus stepper. Every count change
 * follows one pattern: write the new count and a sync state into the item, pass the item to the
 * SyncCartUtils singleton, then on success update the count field and views, and on failure put
 * the old count back. The count field cannot be typed into, and a text watcher on it brings the
 * add button back once the count falls to zero or below.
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

public class RecentItemListAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {
    private Context mContext;
    /**
     * One image URL from the constructor, loaded into every row.
     */
    private String image;
    String supplierId;
    int productSaleId;
    int id;
    int cartCount;
    int mountCount;
    private CheckStockListener stockListener;

    public RecentItemListAdapter(Context context, List<ProductCombsEntity> items, String image
            , String supplierId, int productSaleId, int id, int cartCount
            , CheckStockListener stockListener) {
        super(R.layout.item_right_content_item, items);
        this.image = image;
        this.mContext = context;
        this.supplierId = supplierId;
        this.productSaleId = productSaleId;
        this.id = id;
        this.cartCount = cartCount;
        this.stockListener = stockListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCombsEntity item) {
        EditText mount = (EditText) helper.getView(R.id.et_mount);
        ImageView ivSubtract = (ImageView) helper.getView(R.id.iv_subtract);
        ImageView ivAdd = (ImageView) helper.getView(R.id.iv_add);

        // Removing the key listener stops keyboard editing, so the count changes only through the
        // dialog and the buttons below.
        mount.setKeyListener(null);
        Glide.with(mContext).load(image).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());

        // Per-unit price is sellPrice in cents over quantity, e.g. 2400 and 12 give ¥ 2.00 per
        // unit; the cast makes the division floating-point.
        helper.setText(R.id.tv_spec, "¥ " + new  BigDecimal((double) item.getSellPrice() / item.getQuantity() / 100.0).setScale(2,BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());

        // Pack price and pack size, e.g. sellPrice 2400 and quantity 12 give 24.00/12.
        helper.setText(R.id.tv_price, (new BigDecimal(item.getSellPrice() / 100.0)).setScale(2,BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
        helper.setText(R.id.tv_unit, item.getUnit());

        //绑定数据
        if (item.getCartCount() > 0) {
            // A positive cart count shows the stepper ll_carts_num; otherwise only the add button
            // rl_addcarts is shown.
            helper.setGone(R.id.rl_addcarts, false);
            helper.setGone(R.id.ll_carts_num, true);
        } else {
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }

        mount.setText(item.getCartCount() + "");

        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The add button always requests a count of 1 with sync state 2; the item is
                // changed before syncCartData because the item itself is what is sent, and fail
                // restores oldCount.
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
                        // The tapped view's window coordinates are handed to Utils.addCartAnim.
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        Utils.addCartAnim(location);


                    }

                    @Override
                    public void fail() {
                        item.setCartCount(oldCount);
                    }
                });
            }
        });

        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of 0 or less brings back the add button; a rise above zero is handled by
                // the success callbacks instead.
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
            public void onClick(View view) {
                // The dialog opens with the current count, and OK parses the entered text as the
                // new count.
                InputAlertDialog alertDialog = new InputAlertDialog(mContext, R.style.ADDialog);
                alertDialog.setDefaultValue(mount.getText().toString());
                alertDialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog dialog, String val) {
                        final int oldCount = item.getCartCount();
                        item.setSyncState(1);
                        // When the sync fails the dialog stays open with the old count back in the
                        // item; it is dismissed only on success.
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
                alertDialog.show();
            }
        });
        ivSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decrement stops at 0 in the item, e.g. text 3 sets count 2 and shows 2 on
                // success, while failure puts 3 back in both field and item.
                Integer value = Integer.valueOf(mount.getText().toString());
                if (value > 0) {
                    item.setCartCount(value - 1);
                } else {
                    item.setCartCount(value);
                }
                item.setSyncState(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value - 1) + ""
                        );
                    }

                    @Override
                    public void fail() {
                        mount.setText("" + String.valueOf(value));
                        item.setCartCount(value);
                    }
                });
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field's text, not the item, is the starting count, e.g. text 4 sends 5;
                // success shows 5 and runs the animation, failure restores 4.
                Integer value = Integer.valueOf(mount.getText().toString());
                item.setSyncState(1);
                item.setCartCount(value + 1);

                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value + 1) + "");
                        item.setCartCount(value + 1);
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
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
