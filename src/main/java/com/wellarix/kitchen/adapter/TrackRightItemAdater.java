/*
 * Binds one row for each product combination in the spec list that Track2Adapter opens under a
 * multi-combination product. Each row shows the shared product image, the combination's name,
 * per-unit and pack prices from cents, and either an add button or a quantity bar, chosen by the
 * cart count. The add button, the quantity dialog and the plus/minus buttons each set the
 * combination's count and sync state and call SyncCartUtils.syncCartData. The quantity text is
 * rewritten only on success, and the count is rolled back on failure.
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
 * 商品选项adapr
 *
 */

public class TrackRightItemAdater extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {

    /**
     * A single image URL from the parent product, used for every combination row.
     */
    private String image;
    /**
     * The Context passed in by the caller, used for Glide, the input dialog and SyncCartUtils.
     */
    private Context mContext;
    String supplierId;
    int productSaleId;
    int id;
    int cartCount;
    int mount2;
    /**
     * Callbacks built by Track2Adapter that count the other combinations' cart amounts against the
     * product's stock.
     */
    private CheckStockListener stockListener;

    public TrackRightItemAdater(Context mContext, String image, List<ProductCombsEntity> data,
                                String supplierId, int productSaleId, int id, int cartCount, CheckStockListener stockListener) {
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
    protected void convert(BaseViewHolder helper, ProductCombsEntity item) {
        // The et_mount field cannot be typed into once the key listener is removed; counts change
        // through the dialog and the plus/minus buttons.
        EditText  mount= (EditText) helper.getView(R.id.et_mount);
        ImageView subtract= (ImageView) helper.getView(R.id.iv_subtract);
        ImageView add = (ImageView) helper.getView(R.id.iv_add);
        mount.setKeyListener(null);
        Glide.with(mContext)
                .load(image)
                .override(200, 200)
                .into((YLCircleImageView) helper.getView(R.id.pic));

        helper.setText(R.id.content_tv, item.getName());
        // The cast to double avoids integer division. sellPrice 1250 with quantity 5 gives "¥
        // 2.50/" plus the unit, and the pack price gives "12.50/5".
        helper.setText(R.id.tv_spec,"¥ "+new BigDecimal((double) item.getSellPrice()/item.getQuantity()/100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        helper.setText(R.id.tv_price,""+new BigDecimal(item.getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" +item.getQuantity());
        helper.setText(R.id.tv_unit, item.getUnit());
        // A positive count shows the quantity bar, and 0 or less shows the add button, with
        // setGone's true meaning visible.
        if (item.getCartCount()>0){
            helper.setGone(R.id.rl_addcarts, false);
            helper.setGone(R.id.ll_carts_num, true);
        }else {
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }
        mount.setText(item.getCartCount()+"");

        //点击添加按钮-添加商品到购物车
        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding starts from an empty count, so the model is set to 1 with sync state 2
                // before the request.
                item.setSyncState(2);
                item.setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("1");
                        item.setCartCount(1);
                        int[] start_location = new int[2];
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);

                        view.getLocationInWindow(start_location);// 获取点击view的坐标
                        Utils.addCartAnim(start_location);
                    }

                    @Override
                    public void fail() {
                        // Failure resets the count to 0, the state in which the add button is
                        // shown.
                        item.setCartCount(0);
                    }
                });
            }
        });


        // The previously kept watcher is removed before keepWatcher registers the one for this
        // bind.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text becomes 0 or less, the add button replaces the quantity bar.
                if (Integer.valueOf(s.toString())<=0){
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };
        EditTextUtil.keepWatcher(mount, watcher);

        //点击商品数量view时,弹出框
        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputAlertDialog dialog = new InputAlertDialog(mContext,R.style.ADDialog);
                dialog.setDefaultValue(mount.getText().toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog alertDialog, String val) {
                        // No old count is saved here. On failure the count is read back from the
                        // field, which still shows the value from before the dialog because it is
                        // only rewritten on success.
                        item.setSyncState(1);
                        item.setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                mount.setText(val);
                                item.setCartCount(Integer.parseInt(val));
                                alertDialog.dismiss();
                            }

                            @Override
                            public void fail() {
                                item.setCartCount(Integer.parseInt(mount.getText().toString()));
                            }
                        });
                    }

                    @Override
                    public void onCancelListener(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count comes from the displayed text. For example, "2" sets the model to 1,
                // success shows "1", and failure restores "2" in both the text and the model.
                Integer value = Integer.valueOf(mount.getText().toString());
                if (value>0){
                    item.setCartCount(value-1);
                }else {
                    item.setCartCount(value);
                }
                item.setSyncState(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value - 1) + "");
                    }

                    @Override
                    public void fail() {
                        mount.setText(value + "");
                        item.setCartCount(value);

                    }
                });

            }

        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, "4" sets the model to 5, and success shows "5" and starts the cart
                // animation from the plus button; failure puts back 4.
                Integer value = Integer.valueOf(mount.getText().toString());
                item.setSyncState(1);
                item.setCartCount(value+1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item, new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value + 1) + "");
                        item.setCartCount(value+1);
                        int[] start_location = new int[2];
                        v.getLocationInWindow(start_location);// 获取点击view的坐标
                        Utils.addCartAnim(start_location);

                    }

                    @Override
                    public void fail() {
                        mount.setText(value+ "");
                        item.setCartCount(value);

                    }
                });

            }
        });



    }

}
