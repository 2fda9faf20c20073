/*
 * Binds one order card, showing the supplier name, address, amount, logo and a nested list of the
 * order's product entries through OrderItemAdapter. It also sets a status label and a row of
 * action buttons whose visibility comes from the order status, the delivery method, the after-sale
 * status and the canUpdate flag, in that order. Clicking a product entry posts a
 * "start_order_detail" event on the EventBus with the order number. Clicking an action button
 * hands that button and the row position to the adapter's item-child click listener, so the host
 * screen decides what each button does.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表适配器
 */
public class OrdersAdapter extends BaseQuickAdapter<OrderListEntity.ResultsBean, BaseViewHolder> {

    public OrdersAdapter(List<OrderListEntity.ResultsBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListEntity.ResultsBean item) {


        List<OrderListEntity.ResultsBean.ItemsVOListBean> itemsVOList = new ArrayList<>();

        RecyclerView order_rv = helper.getView(R.id.order_rv);
        TextView statusTv = helper.getView(R.id.status_tv);
        TextView driver_tv = helper.getView(R.id.driver_tv);
        TextView return_tv = helper.getView(R.id.return_tv);
        TextView confirm_tv = helper.getView(R.id.confirm_tv);
        TextView finish_tv = helper.getView(R.id.finish_tv);
        TextView cancel_tv = helper.getView(R.id.cancel_tv);
        TextView modify_tv = helper.getView(R.id.modify_tv);
        TextView pay_tv = helper.getView(R.id.pay_tv);
        TextView delivery_tv = helper.getView(R.id.delivery_tv);
        LinearLayout btn_ly = helper.getView(R.id.btn_ly);
        RoundImageView logo_img = helper.getView(R.id.logo_img);

        helper.setText(R.id.name_tv, item.getSupplierName());
        // Amount is divided by 100 and then rounded half-up to two decimals, so 1999 becomes 19.99
        // (the double is slightly under that, and setScale brings it back) and is shown as "¥
        // 19.99".
        BigDecimal bigDecimal = new BigDecimal(item.getAmount() / 100.0);

        helper.setText(R.id.tvAddress, item.getAddress());
        helper.setText(R.id.price_tv, "¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));

        Glide.with(mContext).load(item.getLogo()).centerCrop().into(logo_img);

//      订单商品子类列表
        final OrderItemAdapter adapter = new OrderItemAdapter(itemsVOList);
        // The nested adapter is built around the empty itemsVOList, and that list is filled
        // further down.
        order_rv.setLayoutManager(new LinearLayoutManager(mContext));
        order_rv.setAdapter(adapter);
        // A tap on any product entry opens the detail for the whole order, not for the entry,
        // because only the order number is sent.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new MessageEvent<String>("start_order_detail", item.getOrderNumber() + ""));
            }
        });
        // Filling the list given to the adapter and then calling notifyDataSetChanged makes the
        // entries appear; a null or empty list leaves the nested list blank.
        if (item.getItemsVOList() != null && item.getItemsVOList().size() > 0) {
            itemsVOList.clear();
            itemsVOList.addAll(item.getItemsVOList());
            adapter.notifyDataSetChanged();
        }

        int status = item.getStatus();
        Log.e("RRR", "mstatus==" + status);

        // Status values with no case below change neither the label nor the buttons, so those
        // views keep whatever the reused row last showed. Only the canUpdate check after the
        // switch still applies.
        switch (status) {
            // Awaiting payment: cancel, modify and pay are shown, and all others are hidden.
            case 1://待支付
                statusTv.setText("待支付");
                statusTv.setTextColor(mContext.getResources().getColor(R.color.org));
                return_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.GONE);
                finish_tv.setVisibility(View.GONE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.VISIBLE);
                btn_ly.setVisibility(View.VISIBLE);
                delivery_tv.setVisibility(View.GONE);
                driver_tv.setVisibility(View.GONE);
                break;

            // Status 2 falls through and shares this branch with 3 to 5, under one label. It
            // differs only in that delivery method 2 shows modify, and the check at the end of the
            // branch shows cancel and hides after-sale.
            case 2://待发货

            case 3:
            case 4:
            case 5:
                statusTv.setText("待发货");
                statusTv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                delivery_tv.setVisibility(View.GONE);
                driver_tv.setVisibility(View.GONE);

                // The default after-sale text is set again on every bind before the overrides,
                // because the view may still hold "售后中" from another order. afterSaleStatus 2
                // gives partial, 3 gives full, and any other value keeps the default.
                return_tv.setText("申请售后");

                if (item.getAfterSaleStatus() == 2) {
                    return_tv.setText("部分售后中");
                } else if (item.getAfterSaleStatus() == 3) {
                    return_tv.setText("售后中");
                }

                // Delivery method 1 and any method other than 2 end up with the same result: only
                // the after-sale button is shown. Method 2 hides after-sale.
                if (item.getDeliveryMethod() == 1) {
                    return_tv.setVisibility(View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else if (item.getDeliveryMethod() == 2) {
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    if (status == 2) {
                        modify_tv.setVisibility(View.VISIBLE);
                    } else {
                        modify_tv.setVisibility(View.GONE);
                    }
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else {
                    return_tv.setVisibility(View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                }

                //状态2时可取消订单，不显示售后
                if (status == 2) {
                    cancel_tv.setVisibility(View.VISIBLE);
                    return_tv.setVisibility(View.GONE);
                }

                break;
            // Statuses 6 and 7 share this branch. The driver button starts hidden, and each
            // delivery method then decides whether to show it.
            case 6://待收货
            case 7:
                statusTv.setText("待收货");
                driver_tv.setVisibility(View.GONE);
                return_tv.setText("申请售后");
                if (item.getAfterSaleStatus() == 2) {
                    return_tv.setText("部分售后中");
                } else if (item.getAfterSaleStatus() == 3) {
                    return_tv.setText("售后中");
                }
                // Method 1 shows after-sale plus the driver button, and hides the delivery button.
                if (item.getDeliveryMethod() == 1) {
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.org));
                    return_tv.setVisibility(View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                    driver_tv.setVisibility(View.VISIBLE);
                    delivery_tv.setVisibility(View.GONE);
                } else if (item.getDeliveryMethod() == 2) {
                    // For method 2 the driver button appears only when a non-empty driver phone
                    // exists. Otherwise it stays hidden from the earlier line, and pay is offered
                    // instead of after-sale.
                    if (item.getDriverPhone() != null && !item.getDriverPhone().equals("")) {
                        driver_tv.setVisibility(View.VISIBLE);
                    }
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.org));
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.VISIBLE);
                    btn_ly.setVisibility(View.VISIBLE);
                    delivery_tv.setVisibility(View.GONE);
                } else {
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.org));
                    // For other delivery methods, afterSaleStatus 1 swaps the after-sale button
                    // for confirm. The delivery button is shown in both cases.
                    if (item.getAfterSaleStatus() == 1) {
                        confirm_tv.setVisibility(View.VISIBLE);
                        return_tv.setVisibility(View.GONE);
                    } else {
                        confirm_tv.setVisibility(View.GONE);
                        return_tv.setVisibility(View.VISIBLE);
                    }

                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                    delivery_tv.setVisibility(View.VISIBLE);
                }
                break;
            // Statuses 8 and 9 share this branch. The driver and delivery buttons start hidden,
            // and only the delivery-method branch can bring the driver button back.
            case 8://已送达
            case 9:
                driver_tv.setVisibility(View.GONE);

                statusTv.setText("已送达");

                statusTv.setTextColor(mContext.getResources().getColor(R.color.org));
                delivery_tv.setVisibility(View.GONE);


                // Method 1 shows driver, after-sale, confirm and finish together, with the same
                // after-sale text rules used in the earlier statuses.
                if (item.getDeliveryMethod() == 1) {
                    driver_tv.setVisibility(View.VISIBLE);
                    return_tv.setText("申请售后");
                    if (item.getAfterSaleStatus() == 2) {
                        return_tv.setText("部分售后中");
                    } else if (item.getAfterSaleStatus() == 3) {
                        return_tv.setText("售后中");
                    }
                    return_tv.setVisibility(View.VISIBLE);
                    confirm_tv.setVisibility(View.VISIBLE);
                    finish_tv.setVisibility(View.VISIBLE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else if (item.getDeliveryMethod() == 2) {
                    // Same driver-phone rule as statuses 6 and 7: an empty or null phone keeps the
                    // driver button hidden, while pay stays visible.
                    if (item.getDriverPhone() != null && !item.getDriverPhone().equals("")) {
                        driver_tv.setVisibility(View.VISIBLE);
                    }
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.VISIBLE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else {
                    // Only the container is hidden here, so every button keeps its earlier
                    // visibility but none of them can be seen.
                    btn_ly.setVisibility(View.GONE);
                }


                break;
            // The individual buttons are set visible, but btn_ly is GONE, so no action button
            // shows for a completed order.
            case 10://交易完成
                statusTv.setText("交易完成");
                driver_tv.setVisibility(View.GONE);
                delivery_tv.setVisibility(View.GONE);
                statusTv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                return_tv.setVisibility(View.VISIBLE);
                confirm_tv.setVisibility(View.VISIBLE);
                finish_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.VISIBLE);
                btn_ly.setVisibility(View.GONE);
                break;
            // Statuses 11 and 12 get the same treatment as 10 with the closed label, and the whole
            // button row stays hidden.
            case 11://交易关闭
            case 12:
                statusTv.setText("交易关闭");
                driver_tv.setVisibility(View.GONE);
                delivery_tv.setVisibility(View.GONE);
                statusTv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                return_tv.setVisibility(View.VISIBLE);
                confirm_tv.setVisibility(View.VISIBLE);
                finish_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.VISIBLE);
                btn_ly.setVisibility(View.GONE);
                break;

            // Statuses 13 and 14 match 11 and 12 except that pay is set GONE. With btn_ly hidden,
            // the visible result is the same.
            case 13://交易关闭
            case 14:
                statusTv.setText("交易关闭");
                driver_tv.setVisibility(View.GONE);
                delivery_tv.setVisibility(View.GONE);
                statusTv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                return_tv.setVisibility(View.VISIBLE);
                confirm_tv.setVisibility(View.VISIBLE);
                finish_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.GONE);
                btn_ly.setVisibility(View.GONE);
                break;
        }

        //不可修改时隐藏修改按钮
        if (item.getCanUpdate() == 0) {
            modify_tv.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind and replace the ones from the row's earlier order.
        // getLayoutPosition is read at click time, so the position reflects the row's current
        // place in the list.
        driver_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, driver_tv, helper.getLayoutPosition());
            }
        });
        // The host tells the buttons apart by the view passed in, since every button uses the same
        // listener and the same position.
        modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, modify_tv, helper.getLayoutPosition());
            }
        });
        delivery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, delivery_tv, helper.getLayoutPosition());
            }
        });
        return_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, return_tv, helper.getLayoutPosition());
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, confirm_tv, helper.getLayoutPosition());
            }
        });
        finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, finish_tv, helper.getLayoutPosition());
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, cancel_tv, helper.getLayoutPosition());
            }
        });
        // Pay is forwarded like the others. Whether it is reachable depends on the visibility
        // rules above, for example status 1, or method 2 in statuses 6 to 9.
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(OrdersAdapter.this, pay_tv, helper.getLayoutPosition());
            }
        });
    }


}
