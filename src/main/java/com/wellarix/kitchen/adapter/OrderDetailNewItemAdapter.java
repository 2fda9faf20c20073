/*
 * Renders one combination entry of an ordered product as a detailed row. The row shows quantities,
 * unit and subtotal prices, points pricing, supplement or refund amounts, the received total and
 * after-sales buttons. Product name, image and order-level values come from the constructor and
 * are the same for every row, while prices and quantities come from each entry. The order status
 * picks which blocks appear, the delivery method and after-sale state pick the after-sales button,
 * and a points-shop order type then hides both buttons. Tapping a button opens the after-sale
 * request screen or the refund details screen.
 */
package com.wellarix.kitchen.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;
import com.wellarix.kitchen.view.orders.AfterSaleActivity;
import com.wellarix.kitchen.view.orders.RefundDetailsActivity;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailNewItemAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean, BaseViewHolder> {

    private String productName;
    private String img;
    private int orderStatus;
    private int deliveryMethod;
    private String number;
    private int freight;
    private String supplierId;
    private int orderType;

    public OrderDetailNewItemAdapter(List<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean> list, String productName, String img, int orderStatus, int deliveryMethod, String number, int freight, String supplierId, int orderType) {
        super(R.layout.item_order_detail_new, list);
        this.productName = productName;
        this.img = img;
        this.orderStatus = orderStatus;
        this.deliveryMethod = deliveryMethod;
        this.number = number;
        this.freight = freight;
        this.supplierId = supplierId;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.OrderItemsVOListBean.CombVOListBean item) {
        holder.setText(R.id.tv_product_name, productName);
        Glide.with(mContext).load(img).centerCrop().into((ImageView) holder.getView(R.id.iv_image));

        // sellPrice is kept in hundredths of the currency unit, so 1250 becomes 12.5.
        BigDecimal price = new BigDecimal(item.getSellPrice() / 100.0);

        //设置积分商城商品积分，现金
        String pointPrice = item.getPointsRequired() + "积分";
        // With 200 points and a sellPrice of 1250 the text is "200积分+12.50元". With a sellPrice of
        // 0 it is only "200积分".
        if (item.getSellPrice() > 0) {
            pointPrice += "+" + price.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
        }
        holder.setText(R.id.tv_jfshop_goods_price, pointPrice);
        holder.setText(R.id.tv_jfshop_goods_num, "x" + item.getQuantity());

        //隐藏活动标签
        holder.setVisible(R.id.tv_promotion_tip, false);

        //规格和数量
        holder.setText(R.id.tv_sku, item.getName() + " x" + item.getQuantity());

        //单价
        BigDecimal singlePrice = new BigDecimal((item.getSellPrice() / 100.0) / (item.getCombQuantity()));
        // combQuantity must not be zero. Dividing by zero gives infinity or NaN, and the
        // BigDecimal constructor throws NumberFormatException for those. For example, a sellPrice
        // of 3000 with a combQuantity of 2 shows "¥15.00/" followed by the unit.
        holder.setText(R.id.tv_single_quantity, "¥" + singlePrice.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit());

        //小计价格
        BigDecimal singleTotal = new BigDecimal((singlePrice.doubleValue() * item.getCombQuantity()) * item.getQuantity());
        // The subtotal multiplies the unit price back by combQuantity and quantity: 15.00 × 2 × 3
        // gives 90.00, shown over 6 units. With a nonzero discountPrice, the main total is the
        // subtotal plus discountPrice/100 and the plain subtotal is shown struck through. A
        // subtotal of 90.00 with a discountPrice of -1000 shows "¥80.00" and a struck-through
        // "¥90.00".
        if (item.getDiscountPrice() != 0) {
            holder.setGone(R.id.tv_order_total_disconut_prise, true);
            holder.setText(R.id.tv_order_total, "¥" + (new BigDecimal(singleTotal.doubleValue() + (item.getDiscountPrice() / 100.0))).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getCombQuantity() * item.getQuantity() + item.getUnit());
            holder.setText(R.id.tv_order_total_disconut_prise, "¥" + singleTotal.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getCombQuantity() * item.getQuantity() + item.getUnit());
            TextView tv = holder.getView(R.id.tv_order_total_disconut_prise);
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setText(R.id.tv_order_total, "¥" + singleTotal.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getCombQuantity() * item.getQuantity() + item.getUnit());
            // The struck-through view is hidden when there is no discount, so a recycled row does
            // not keep an old value.
            holder.setGone(R.id.tv_order_total_disconut_prise, false);
        }

        final TextView afterSales_tv = holder.getView(R.id.tv_after_sales);
        final TextView afterSales_tv2 = holder.getView(R.id.tv_after_sales2);
        String afterSaleFinish = item.getAfterSaleFinished();

        //设置展示状态
        switch (orderStatus) {
            // Statuses 2 to 10, 13 and 14 show the deal area. Any other status falls to the
            // default branch, which hides the deal area and both marker icons.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
            case 14:
                //售后入口按配送方式和售后状态显示
                if (orderStatus == 6 || orderStatus == 7 || orderStatus == 8) {
                    if (deliveryMethod == 2) {
                        holder.setVisible(R.id.tv_after_sales, false);
                        holder.setVisible(R.id.tv_after_sales2, false);
                        afterSales_tv.setVisibility(View.GONE);
                        afterSales_tv2.setVisibility(View.GONE);
                    } else if (deliveryMethod == 1) {
                        // A null state shows the request button, "0" shows the details button, and
                        // "1" shows the details button with the finished text.
                        if (afterSaleFinish == null) {
                            afterSales_tv.setVisibility(View.VISIBLE);
                            afterSales_tv2.setVisibility(View.GONE);
                        } else if ("0".equals(afterSaleFinish)) {
                            holder.setVisible(R.id.tv_after_sales, false);
                            holder.setVisible(R.id.tv_after_sales2, true);
                            afterSales_tv.setVisibility(View.GONE);
                            afterSales_tv2.setVisibility(View.VISIBLE);
                        } else if ("1".equals(afterSaleFinish)) {
                            holder.setText(R.id.tv_after_sales2, "完成售后");
                            afterSales_tv.setVisibility(View.GONE);
                            afterSales_tv2.setVisibility(View.VISIBLE);
                        }
                    } else if (deliveryMethod == 3) {
                        if (afterSaleFinish == null) {
                            afterSales_tv.setVisibility(View.VISIBLE);
                            afterSales_tv2.setVisibility(View.GONE);
                        } else if ("0".equals(afterSaleFinish)) {
                            afterSales_tv.setVisibility(View.GONE);
                            afterSales_tv2.setVisibility(View.VISIBLE);
                        } else if ("1".equals(afterSaleFinish)) {
                            holder.setText(R.id.tv_after_sales2, "完成售后");
                            afterSales_tv.setVisibility(View.GONE);
                            afterSales_tv2.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (orderStatus >= 2 && orderStatus <= 5) {
                    holder.setVisible(R.id.tv_after_sales, false);
                    holder.setVisible(R.id.tv_after_sales2, false);
                }

                holder.setVisible(R.id.rl_deal, true);

                BigDecimal dealTotal = new BigDecimal(item.getDealAmount() / 100.0);
                //补全，退款总价
                if (item.getDealAmount() > 0) {
                    BigDecimal dealQuantity = new BigDecimal(item.getActualQuantity() - item.getNeedQuantity());
                    holder.setVisible(R.id.tv_refund_total, true);
                    // The quantity is rounded to two places, its trailing zeros are stripped and
                    // it is printed without an exponent, so 2.00 prints "2" and 0.50 prints "0.5".
                    holder.setText(R.id.tv_refund_total, "补¥" + dealTotal.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + dealQuantity.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + item.getUnit());
                    holder.setTextColor(R.id.tv_refund_total, Color.parseColor("#FF9500"));
                } else if (item.getDealAmount() < 0) {
                    BigDecimal dealTotalTemp = new BigDecimal((-item.getDealAmount()) / 100.0);
                    BigDecimal dealQuantityTemp = new BigDecimal(item.getNeedQuantity() - item.getActualQuantity());
                    holder.setVisible(R.id.tv_refund_total, true);
                    holder.setText(R.id.tv_refund_total, "退¥" + dealTotalTemp.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + dealQuantityTemp.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + item.getUnit());
                    holder.setTextColor(R.id.tv_refund_total, Color.parseColor("#38CC0A"));
                } else {
                    holder.setVisible(R.id.tv_refund_total, false);
                }

                //实收总价
                BigDecimal actualTotal = new BigDecimal((singlePrice.doubleValue() * item.getActualQuantity()));
                BigDecimal countUnit = new BigDecimal(item.getActualQuantity());
                if (item.getDiscountPrice() != 0) {
                    holder.setText(R.id.tv_real_total, "¥" + (new BigDecimal(actualTotal.doubleValue() + (item.getDiscountPrice() / 100.0))).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + countUnit.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + item.getUnit());
                    holder.setText(R.id.tv_real_total_disconut_prise, "¥" + actualTotal.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + countUnit.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + item.getUnit());
                    TextView tv = holder.getView(R.id.tv_real_total_disconut_prise);
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setText(R.id.tv_real_total, "¥" + actualTotal.setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + countUnit.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + item.getUnit());
                }

                holder.setVisible(R.id.iv_ding, true);

                // For statuses 2 to 5, the received total, its struck-through partner and the
                // receive icon are hidden. The other statuses in this branch show them, with the
                // struck-through total shown only when there is a discount.
                if (orderStatus != 2 && orderStatus != 3 && orderStatus != 4 && orderStatus != 5) {
                    holder.setVisible(R.id.iv_shou, true);
                    holder.setVisible(R.id.tv_real_total, true);
                    if (item.getDiscountPrice() != 0) {
                        holder.setGone(R.id.tv_real_total_disconut_prise, true);
                    } else {
                        holder.setGone(R.id.tv_real_total_disconut_prise, false);
                    }
                } else {
                    holder.setVisible(R.id.iv_shou, false);
                    holder.setVisible(R.id.tv_real_total, false);
                    holder.setGone(R.id.tv_real_total_disconut_prise, false);
                }
                break;
            default:
                holder.setVisible(R.id.rl_deal, false);
                holder.setVisible(R.id.iv_ding, false);
                holder.setVisible(R.id.iv_shou, false);
                break;
        }

        //积分商城订单
        if (orderType == 3) {
            afterSales_tv.setVisibility(View.GONE);
            afterSales_tv2.setVisibility(View.GONE);
            holder.setGone(R.id.rl_jfshop_goods_desc, true);
            holder.setGone(R.id.ll_default_goods_desc, false);
        } else {
            holder.setGone(R.id.rl_jfshop_goods_desc, false);
            holder.setGone(R.id.ll_default_goods_desc, true);
        }

        // Listeners are set again on every bind, so each click uses the entry that this row
        // currently shows.
        afterSales_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is in hundredths: a sellPrice of 3000 × quantity 2, plus a dealAmount
                // of -500 and a discountPrice of 0, gives 5500.
                int totalMonye = item.getSellPrice() * item.getQuantity() + item.getDealAmount() + item.getDiscountPrice();
                // The quantity is scaled by 100 and rounded to the nearest int: 2.25 becomes 225.
                int actualQuantity = (int) Math.round(item.getActualQuantity() * 100.0);
                Intent intent = new Intent(mContext, AfterSaleActivity.class);
                intent.putExtra("name", productName);
                intent.putExtra("pic", img);
                intent.putExtra("itemname", item.getName());
                intent.putExtra("freight", freight);
                intent.putExtra("toatl", totalMonye);
                intent.putExtra("status", orderStatus);
                intent.putExtra("orderItemId", item.getOrderItemId());
                intent.putExtra("orderNumber", number);
                intent.putExtra("quantity", item.getQuantity());
                intent.putExtra("actualQuantity", actualQuantity);
                intent.putExtra("sellpreice", item.getSellPrice());
                intent.putExtra("standard", item.getStandard());
                intent.putExtra("combQuantity", item.getCombQuantity());
                intent.putExtra("unit", item.getUnit());
                intent.putExtra("supplierId", supplierId);
                mContext.startActivity(intent);
            }
        });
        //售后详情
        afterSales_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives only the entry's after-sale number.
                Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                intent.putExtra("number", item.getAfterSaleNumber());
                mContext.startActivity(intent);
            }
        });
    }
}
