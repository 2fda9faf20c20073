/*
 * Binds each product-combination row of a floating cart card, showing one shared picture, the
 * name, a per-unit price and a pack price, and a count control. A zero count shows an add button,
 * and a positive count shows minus, count and plus. Every change to the count first asks the
 * optional stock listener whether the new quantity is blocked. It then writes the count into the
 * item in place, asks the listener for a total, and posts an "update_carts_sg" event on EventBus
 * so other screens can react. The count field cannot be typed into, so it changes only through the
 * buttons or an input dialog.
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
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.EditTextUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/****
 * 悬浮窗口 卡片
 */
public class NewCartsDialogAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * One image source loaded into the picture of every row, whatever the item.
     */
    private String image;
    /**
     * May be null, in which case stock checks and total updates are skipped and every change goes
     * through.
     */
    private CheckStockListener stockListener;
    List<ProductCombsEntity> data;

    public NewCartsDialogAdapter(Context context, String image, List<ProductCombsEntity> data, CheckStockListener stockListener) {
        super(R.layout.item_right_content_item, data);
        this.image = image;
        this.mContext = context;
        this.stockListener = stockListener;
        // Same list handed to the base adapter, so counts set on items here are visible through
        // it.
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductCombsEntity item) {

        final EditText mount = helper.getView(R.id.et_mount);
        ImageView subtract = (ImageView) helper.getView(R.id.iv_subtract);
        ImageView add = (ImageView) helper.getView(R.id.iv_add);
        // Without a key listener the field cannot be edited from the keyboard, but it still
        // receives clicks for the dialog below.
        mount.setKeyListener(null);
        Glide.with(mContext).load(image).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        // Example: sell price 1250 and quantity 5 give 250.0, shown as "¥ 2.50/" plus the unit
        // after dividing by 100 and rounding half up to two places.
        double localPrice = (double) item.getSellPrice() / item.getQuantity();

        BigDecimal b1 = new BigDecimal(localPrice / 100);
        helper.setText(R.id.tv_spec, "¥ " + b1.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        double priceDouble =new BigDecimal(item.getSellPrice()).doubleValue();
        BigDecimal b2 = new BigDecimal(priceDouble / 100);
        // With the same numbers this shows "12.50/5", the full price for the pack of five.
        helper.setText(R.id.tv_price, b2.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
        helper.setText(R.id.tv_unit, item.getUnit());


        // Rows are recycled, so both views' visibility is set on every bind rather than only when
        // the count is positive.
        if (item.getCartCount() > 0) {
            helper.setVisible(R.id.rl_addcarts, false);
            helper.setVisible(R.id.ll_carts_num, true);
        } else {
            helper.setVisible(R.id.rl_addcarts, true);
            helper.setVisible(R.id.ll_carts_num, false);
        }
        mount.setText(item.getCartCount() + "");

        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked in base units: a count of 2 with quantity 5 asks about (2+1)*5
                // = 15.
                int quantity = (item.getCartCount() + 1) * item.getQuantity();
                if (stockListener != null) {
                    // A true result means the addition is refused, and the row is left unchanged.
                    boolean flag = stockListener.checkEmptyStock(helper.getLayoutPosition(), quantity);
                    if (flag) {
                        return;
                    }
                }
                mount.setText("1");
                helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                // This path is reached only from a zero count, so the count becomes 1.
                item.setCartCount(Integer.valueOf(mount.getText().toString()));
                if (stockListener != null)
                    item.setTotalCartCount(stockListener.getTotalStock(helper.getLayoutPosition(), item.getCartCount()));
                item.setSingle(false);
                // Unlike the other paths, this event also carries an "add" argument.
                EventBus.getDefault().post(new MessageEvent<ProductCombsEntity>("add", "update_carts_sg", item));
            }
        });

        // The EditText is reused across binds, so the watcher kept from an earlier item is removed
        // before one tied to this row is attached.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Integer num = Integer.valueOf(s.toString());
                // Reaching zero, for example through the minus button, switches the row back to
                // the add button.
                if (num <= 0) {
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
                final InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);
                //设置默认输入框内容
                dialog.setDefaultValue(mount.getText()
                        .toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog dialog, final String text) {
                        // The dialog text is parsed as an integer and scaled by the pack quantity:
                        // entering 3 with quantity 5 checks 15.
                        int quantity = Integer.valueOf(text) * item.getQuantity();
                        if (stockListener != null) {
                            boolean flag = stockListener.checkEmptyStock(helper.getLayoutPosition(), quantity);
                            if (flag) {
                                // When the quantity is refused, the dialog closes and the count
                                // keeps its old value.
                                dialog.dismiss();
                                return;
                            }
                        }
                        mount.setText(text);
                        item.setCartCount(Integer.valueOf(mount.getText().toString()));
                        item.setSingle(false);
                        if (stockListener != null)
                            item.setTotalCartCount(stockListener.getTotalStock(helper.getLayoutPosition(), item.getCartCount()));
                        EventBus.getDefault().post(new MessageEvent<ProductCombsEntity>("update_carts_sg", item));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {
                        dialog.dismiss();
                    }

                });
                dialog.show();
            }
        });
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer num = Integer.valueOf(mount.getText().toString());
                // The count stops at zero, and a click at zero still re-saves the item and posts
                // an update.
                if (num > 0) {
                    mount.setText((num - 1) + "");
                }
                // The count is read back from the field, so the item always matches what is
                // displayed.
                item.setCartCount(Integer.valueOf(mount.getText().toString()));
                item.setSingle(false);
                if (stockListener != null)
                    item.setTotalCartCount(stockListener.getTotalStock(helper.getLayoutPosition(), item.getCartCount()));
                EventBus.getDefault().post(new MessageEvent<ProductCombsEntity>("update_carts_sg", item));
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the add button, based on the item's stored count rather than the
                // field text.
                int quantity = (item.getCartCount() + 1) * item.getQuantity();
                if (stockListener != null) {
                    boolean flag = stockListener.checkEmptyStock(helper.getLayoutPosition(), quantity);
                    if (flag) {
                        return;
                    }
                }
                Integer num = Integer.valueOf(mount.getText().toString());
                // The field text is incremented, and the watcher fires but only acts on values of
                // zero or below.
                mount.setText((num + 1) + "");
                item.setCartCount(Integer.valueOf(mount.getText().toString()));
                item.setSingle(false);
                if (stockListener != null)
                    item.setTotalCartCount(stockListener.getTotalStock(helper.getLayoutPosition(), item.getCartCount()));
                EventBus.getDefault().post(new MessageEvent<ProductCombsEntity>("update_carts_sg", item));
            }
        });
    }
}
