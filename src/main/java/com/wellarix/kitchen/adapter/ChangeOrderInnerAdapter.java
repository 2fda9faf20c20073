/*
 * Shows one combo of an order line with the product's image and name, its unit price, total price
 * and an editable quantity. The quantity can be typed into a dialog or stepped with the minus and
 * plus buttons. Each change is written to the combo bean and announced with an update_change_order
 * EventBus message, while pressing minus at 1 posts change_delete instead.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.MessageEvent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeOrderInnerAdapter extends BaseQuickAdapter<ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean, BaseViewHolder> {

    /**
     * Product-level image and name, shared by every combo row of this adapter.
     */
    private String homePageImg;
    private String productName;

    public ChangeOrderInnerAdapter(List<ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean> data, String name, String img) {

        super(R.layout.item_change_order_inner, data);
        homePageImg = img;
        productName = name;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChangeOrderEntity.OrderItemsVOListBean.CombVOListBean item) {

        final EditText mount = helper.getView(R.id.et_mount);
        final TextView subtract = helper.getView(R.id.tv_subtract);
        final TextView add = helper.getView(R.id.tv_add);

        Glide.with(mContext)
                .load(homePageImg)
                .centerCrop()
                .into((YLCircleImageView) helper.getView(R.id.pic));

        helper.setText(R.id.item_name_tv, productName + " " + item.getName());
        // The double cast avoids integer division: sellPrice is divided by quantity and then by
        // 100, rounded half-up to two decimals; e.g. sellPrice 1250 and quantity 4 give 3.13. A
        // quantity of 0 makes the double infinite and the BigDecimal constructor throws
        // NumberFormatException.
        helper.setText(R.id.tv_single_quantity, "¥ " + new BigDecimal((double) item.getSellPrice() / item.getQuantity() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());
        // Whole sell price over 100 at two decimals, followed by the quantity; e.g. 1250 with
        // quantity 4 shows 12.50/4.
        helper.setText(R.id.price_tv, new BigDecimal(item.getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
        helper.setText(R.id.tv_unit, item.getUnit());

        mount.setText("" + item.getQuantity());

        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);
                dialog.setDefaultValue(mount.getText().toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog alertDialog, String editText) {
                        // Integer.valueOf throws NumberFormatException on empty or non-numeric
                        // input; zero and negatives are refused with a toast, and the dialog stays
                        // open.
                        if (Integer.valueOf(editText) <= 0) {
                            ToastUtils.showShort("数值不能小于0");
                        } else {
                            mount.setText(editText);
                            item.setQuantity(Integer.valueOf(editText));
                            EventBus.getDefault().post(new MessageEvent<>("update_change_order"));
                            alertDialog.dismiss();
                        }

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
                // An empty field falls back to the bean's quantity.
                Integer num = mount.getText().toString().equals("") ? item.getQuantity() : Integer.valueOf(mount.getText().toString());
                // The quantity never drops below 1 here; pressing minus at 1 asks the host to
                // delete the combo instead.
                if (num > 1) {
                    mount.setText("" + (num - 1));
                    item.setQuantity(Integer.valueOf(mount.getText().toString()));
                    EventBus.getDefault().post(new MessageEvent<>("update_change_order"));
                    // Passed to this adapter's child-click listener, which ChangeOrderAdapter sets
                    // to an empty one.
                    getOnItemChildClickListener().onItemChildClick(ChangeOrderInnerAdapter.this, subtract, helper.getLayoutPosition());
                } else {
                    EventBus.getDefault().post(new MessageEvent<>("change_delete", "" + item.getCombId()));
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer num = mount.getText().toString().equals("") ? item.getQuantity() : Integer.valueOf(mount.getText().toString());
                // No upper limit is applied when adding.
                mount.setText("" + (num + 1));
                item.setQuantity(Integer.valueOf(mount.getText().toString()));
                EventBus.getDefault().post(new MessageEvent<>("update_change_order"));
                getOnItemChildClickListener().onItemChildClick(ChangeOrderInnerAdapter.this, add, helper.getLayoutPosition());
            }
        });


    }
}
