/*
 * Binds each order row in a list: the supplier name and logo, a price line, the goods in the
 * order, and a set of action buttons. Button visibility depends on status, delivery method, order
 * type and after-sale state. convert builds the price text first. It then flattens every item and
 * its combinations into one list, which decides between a single-goods block and a horizontal
 * thumbnail strip. A switch on status sets the status label, its colour and the buttons, and a
 * final check can hide the modify button. Every tap goes to the adapter's item-child click
 * listener with the tapped view and the row position, so the host tells actions apart by view.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderGoodsImageListAdapter;
import com.wellarix.kitchen.data.entity.OrderGoodsItemData;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.widget.OnSingleClickListener;
import com.wellarix.kitchen.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrdersNewAdapter extends BaseQuickAdapter<OrderListEntity.ResultsBean, BaseViewHolder> {

    /**
     * Rows are inflated from item_order_new. The list is handed to the base adapter, which calls
     * convert for each row it binds.
     */
    public OrdersNewAdapter(List<OrderListEntity.ResultsBean> data) {
        super(R.layout.item_order_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.ResultsBean item) {

        // Views are looked up on every bind and held in final locals so the click listeners at the
        // end can capture them.
        final TextView status_tv = helper.getView(R.id.status_tv);
        final TextView driver_tv = helper.getView(R.id.driver_tv);// 联系司机
        final TextView return_tv = helper.getView(R.id.return_tv);
        final TextView confirm_tv = helper.getView(R.id.confirm_tv);
        final TextView finish_tv = helper.getView(R.id.finish_tv);
        final TextView cancel_tv = helper.getView(R.id.cancel_tv);
        final TextView modify_tv = helper.getView(R.id.modify_tv);
        final TextView pay_tv = helper.getView(R.id.pay_tv);
        final TextView delivery_tv = helper.getView(R.id.delivery_tv);
        final LinearLayout btn_ly = helper.getView(R.id.btn_ly);
        final RoundImageView logo_img = helper.getView(R.id.logo_img);
        helper.setText(R.id.name_tv,item.getSupplierName());
        // The amount is in hundredths: 1234 becomes 12.34 and prints as "¥ 12.34". The double
        // quotient is only rounded, half up to two places, when the text is built.
        BigDecimal b = new BigDecimal(item.getAmount() / 100.0);
        // Order type 3 is priced in points. For example, 500 points with amount 150 gives
        // "500积分+1.50元"; with amount 0 only the points part is shown.
        if (item.getOrderType()==3){
            String s=item.getPointsRequired()+"积分";
            if(item.getAmount()>0){
                s+="+"+b.setScale(2, BigDecimal.ROUND_HALF_UP)+"元";
            }
            helper.setText(R.id.price_tv, s);
        }else {
            helper.setText(R.id.price_tv, "¥ " + b.setScale(2, BigDecimal.ROUND_HALF_UP));
        }

        // The logo is loaded centre-cropped into the row's image view, replacing whatever the
        // reused view last showed.
        Glide.with(mContext).load(item.getLogo()).centerCrop().into(logo_img);

        // The list gets one entry per combination of each item, copying the item's id, name and
        // image beside the combination's own fields. An item with three combinations therefore
        // counts as three goods.
        List<OrderGoodsItemData> mdata = new ArrayList<>();

        for (int i = 0; i < item.getItemsVOList().size(); i++) {
            for (int k = 0; k < item.getItemsVOList().get(i).getCombVOList().size(); k++) {
                OrderGoodsItemData entity = new OrderGoodsItemData();
                entity.setProductSaleId(item.getItemsVOList().get(i).getProductSaleId());
                entity.setProductName(item.getItemsVOList().get(i).getProductName());
                entity.setImg(item.getItemsVOList().get(i).getImg());
                entity.setCombId(item.getItemsVOList().get(i).getCombVOList().get(k).getCombId());
                entity.setName(item.getItemsVOList().get(i).getCombVOList().get(k).getName());
                entity.setQuantity(item.getItemsVOList().get(i).getCombVOList().get(k).getQuantity());
                entity.setUnit(item.getItemsVOList().get(i).getCombVOList().get(k).getUnit());
                entity.setSellPrice(item.getItemsVOList().get(i).getCombVOList().get(k).getSellPrice());
                mdata.add(entity);
            }
        }

        // More than one entry shows the strip and the count label and hides the single block.
        // Otherwise the single block shows the first entry, which needs at least one entry in the
        // list.
        if (mdata.size() > 1) {
            helper.setGone(R.id.ll_more_goods,true);
            helper.setGone(R.id.ll_one_goods,false);
            // A new nested adapter and layout manager are made on each bind, so the strip always
            // holds the goods of the order being bound.
            final OrderGoodsImageListAdapter adapter = new OrderGoodsImageListAdapter(mdata);
            RecyclerView rv_list_goods = helper.getView(R.id.rv_list_goods);
            LinearLayoutManager mgr = new LinearLayoutManager(mContext);
            mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_list_goods.setLayoutManager(mgr);
            rv_list_goods.setAdapter(adapter);
            // A tap on any thumbnail is reported as a tap on ll_item at this row's position, so it
            // reaches the same handler as a tap on the row itself.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, helper.getView(R.id.ll_item), helper.getLayoutPosition());
                }
            });
            // For example, four entries give "共4件商品".
            helper.setText(R.id.tv_goods_tip1,"共"+mdata.size()+"件商品");
        }else {
            helper.setGone(R.id.ll_more_goods,false);
            helper.setGone(R.id.ll_one_goods,true);
            // The single-goods block shows the first entry's image, product name, combination name
            // and quantity, e.g. quantity 2 prints "x2".
            Glide.with(mContext).load(mdata.get(0).getImg()).into((YLCircleImageView) helper.getView(R.id.pic));
            helper.setText(R.id.item_name_tv, mdata.get(0).getProductName());
            helper.setText(R.id.inner_name_tv, mdata.get(0).getName());
            helper.setText(R.id.inner_mount_tv, "x" + mdata.get(0).getQuantity());
       }

        Log.e("RRR","mstatus=="+item.getStatus());
        // The status groups are: 1 awaiting payment, 8–9 delivered, 2–5 awaiting shipment, 6–7
        // awaiting receipt, 10 completed, and 11–14 closed. Holders are reused across rows, so a
        // status outside these cases leaves the label and buttons as the previous binding set
        // them.
        switch (item.getStatus()) {
            // Awaiting payment shows only cancel and pay, whatever the delivery method.
            case 1:
                //待支付
                status_tv.setText("待支付");
                status_tv.setTextColor(mContext.getResources().getColor(R.color.org));
                return_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.GONE);
                finish_tv.setVisibility(View.GONE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.VISIBLE);
                btn_ly.setVisibility(View.VISIBLE);
                delivery_tv.setVisibility(View.GONE);
                driver_tv.setVisibility(View.GONE);
                break;
            // In the delivered states, method 1 shows confirm, finish and the after-sale button.
            // Method 2 shows pay, and the driver button only when a driver phone is present. Any
            // other method hides the whole button row.
            case 8:
            case 9:
                //已送达
                driver_tv.setVisibility(View.GONE);
                status_tv.setText("已送达");
                status_tv.setTextColor(mContext.getResources().getColor(R.color.org));
                delivery_tv.setVisibility(View.GONE);
                if (item.getDeliveryMethod() == 1) {
                    driver_tv.setVisibility(View.VISIBLE);
                    // The after-sale label starts at the default text and is replaced for
                    // after-sale status 2 or 3; any other value keeps the default.
                    return_tv.setText("申请售后");
                    if (item.getAfterSaleStatus()==2)
                        return_tv.setText("部分售后中");
                    else if (item.getAfterSaleStatus()==3)
                        return_tv.setText("售后中");

                    // Points orders (type 3) never show the after-sale button; this same ternary
                    // recurs in each branch that can show it.
                    return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                    confirm_tv.setVisibility(View.VISIBLE);
                    finish_tv.setVisibility(View.VISIBLE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else if (item.getDeliveryMethod() == 2) {
                    // The if guards only the next statement. An absent or empty phone leaves the
                    // driver button gone, as set at the start of this case.
                    if (item.getDriverPhone()!=null&&!item.getDriverPhone().equals(""))
                    driver_tv.setVisibility(View.VISIBLE);
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.VISIBLE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else
                    btn_ly.setVisibility(View.GONE);
                break;
            // In the awaiting-shipment states only method 2 can show modify, and only for status
            // 2. The check after the switch can still hide it.
            case 2:
            case 3:
            case 4:
            case 5:

                status_tv.setText("待发货");
                status_tv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                delivery_tv.setVisibility(View.GONE);
                driver_tv.setVisibility(View.GONE);
                return_tv.setText("申请售后");
                if (item.getAfterSaleStatus()==2)
                    return_tv.setText("部分售后中");
                else if (item.getAfterSaleStatus()==3)
                    return_tv.setText("售后中");
                if (item.getDeliveryMethod() == 1) {
                    return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);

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
                    if (item.getStatus()==2)
                        modify_tv.setVisibility(View.VISIBLE);
                    else
                        modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                } else {
                    return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                }
                //待发货状态
                if (item.getStatus() == 2) {
                    cancel_tv.setVisibility(View.VISIBLE);
                    return_tv.setVisibility(View.GONE);
                }
                break;
            case 6:
            case 7:
                //待收货
                status_tv.setText("待收货");
                // The driver button is reset to gone first. Only method 1, or method 2 with a
                // non-empty phone, turns it back on.
                driver_tv.setVisibility(View.GONE);
                return_tv.setText("申请售后");
                if (item.getAfterSaleStatus()==2)
                    return_tv.setText("部分售后中");
                else if (item.getAfterSaleStatus()==3)
                    return_tv.setText("售后中");
                if (item.getDeliveryMethod() == 1) {
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.org));
                    return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                    driver_tv.setVisibility(View.VISIBLE);
                    delivery_tv.setVisibility(View.GONE);
                } else if (item.getDeliveryMethod() == 2) {
                    if (item.getDriverPhone()!=null&&!item.getDriverPhone().equals(""))
                    driver_tv.setVisibility(View.VISIBLE);
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.org));
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.VISIBLE);
                    btn_ly.setVisibility(View.VISIBLE);
                    delivery_tv.setVisibility(View.GONE);
                } else {
                    // For any delivery method other than 1 or 2, the delivery button is shown.
                    // After-sale status 1 swaps the after-sale button for confirm.
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.org));
                    if (item.getAfterSaleStatus()==1){
                        confirm_tv.setVisibility(View.VISIBLE);
                        return_tv.setVisibility(View.GONE);
                    }else {
                        confirm_tv.setVisibility(View.GONE);
                        return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                    }
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    btn_ly.setVisibility(View.VISIBLE);
                    delivery_tv.setVisibility(View.VISIBLE);
                }
                break;
            // The completed state sets the child buttons visible but hides btn_ly, their
            // container, so none of them appear; only the grey status label shows.
            case 10:
                //交易完成
                status_tv.setText("交易完成");
                driver_tv.setVisibility(View.GONE);
                delivery_tv.setVisibility(View.GONE);
                status_tv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                confirm_tv.setVisibility(View.VISIBLE);
                finish_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.VISIBLE);
                btn_ly.setVisibility(View.GONE);
                break;
            // Same as the completed state apart from the label: the container is hidden, so the
            // child settings have no visible effect.
            case 11:
            case 12:
                //交易关闭
                status_tv.setText("交易关闭");
                driver_tv.setVisibility(View.GONE);
                delivery_tv.setVisibility(View.GONE);
                status_tv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                confirm_tv.setVisibility(View.VISIBLE);
                finish_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.VISIBLE);
                btn_ly.setVisibility(View.GONE);
                break;
            // Same as 11 and 12 except that pay_tv is set gone, which is also hidden with its
            // container.
            case 13:
            case 14:
                //交易关闭
                status_tv.setText("交易关闭");
                driver_tv.setVisibility(View.GONE);
                delivery_tv.setVisibility(View.GONE);
                status_tv.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                return_tv.setVisibility(item.getOrderType()==3?View.GONE:View.VISIBLE);
                confirm_tv.setVisibility(View.VISIBLE);
                finish_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.GONE);
                btn_ly.setVisibility(View.GONE);
                break;

        }
        // Placed after the switch so it wins over every branch: an order with canUpdate 0, or a
        // points order, never shows modify.
        if (item.getCanUpdate()==0 ||item.getOrderType()==3)
            modify_tv.setVisibility(View.GONE);
        // Listeners are set on every bind and replace those from the order this holder showed
        // before. getLayoutPosition is read at tap time, so the reported position is current even
        // if rows moved after binding.
        helper.getView(R.id.ll_item).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, helper.getView(R.id.ll_item), helper.getLayoutPosition());
            }
        });
        // Each button passes itself as the view, which is how the host knows which action was
        // tapped.
        driver_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, driver_tv, helper.getLayoutPosition());
            }
        });
        modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, modify_tv, helper.getLayoutPosition());
            }
        });
        delivery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, delivery_tv, helper.getLayoutPosition());
            }
        });
        return_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, return_tv, helper.getLayoutPosition());
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, confirm_tv, helper.getLayoutPosition());
            }
        });
        finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, finish_tv, helper.getLayoutPosition());
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, cancel_tv, helper.getLayoutPosition());
            }
        });
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(OrdersNewAdapter.this, pay_tv, helper.getLayoutPosition());
            }
        });
    }


}
