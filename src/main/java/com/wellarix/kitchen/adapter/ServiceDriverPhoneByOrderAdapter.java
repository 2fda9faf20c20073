/*
 * Binds each order into a list row showing the supplier name, logo, total price, a goods summary
 * and a status label. For every row, convert flattens the order's items and each item's spec
 * combinations into one list of OrderGoodsItemData. The size of that list then picks one of two
 * layouts: a horizontal strip driven by OrderGoodsImageListAdapter when there are several entries,
 * or a single-product block otherwise. Last, the order's status code selects the label text and,
 * for some codes, its color.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderGoodsImageListAdapter;
import com.wellarix.kitchen.data.entity.OrderGoodsItemData;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServiceDriverPhoneByOrderAdapter extends BaseQuickAdapter<OrderListEntity.ResultsBean, BaseViewHolder> {


    public ServiceDriverPhoneByOrderAdapter(List<OrderListEntity.ResultsBean> data) {
        super(R.layout.item_order_call_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.ResultsBean item) {
        TextView status = helper.getView(R.id.status_tv);
        RoundImageView img = helper.getView(R.id.logo_img);
        helper.setText(R.id.name_tv, item.getSupplierName());
        // The amount is in cents and is shown in yuan rounded half-up to two places; for example,
        // 1234 becomes "¥ 12.34".
        helper.setText(R.id.price_tv, "¥ " + new BigDecimal(item.getAmount() / 100.0).setScale(2,BigDecimal.ROUND_HALF_UP));
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(requestOptions)
                .into(img);
        // Holds one entry per item-and-combination pair, so an item with three combinations adds
        // three entries and an item with none adds nothing.
        List<OrderGoodsItemData> dataallList = new ArrayList<>();
        for (int z =0;z<item.getItemsVOList().size();z++){
            for (int x=0;x<item.getItemsVOList().get(z).getCombVOList().size();x++){
                OrderGoodsItemData data = new OrderGoodsItemData();
                data.setProductSaleId(item.getItemsVOList().get(z).getProductSaleId());
                data.setProductName(item.getItemsVOList().get(z).getProductName());
                data.setImg(item.getItemsVOList().get(z).getImg());
                data.setCombId(item.getItemsVOList().get(z).getCombVOList().get(x).getCombId());
                data.setName(item.getItemsVOList().get(z).getCombVOList().get(x).getName());
                data.setQuantity(item.getItemsVOList().get(z).getCombVOList().get(x).getQuantity());
                data.setUnit(item.getItemsVOList().get(z).getCombVOList().get(x).getUnit());
                data.setSellPrice(item.getItemsVOList().get(z).getCombVOList().get(x).getSellPrice());
                dataallList.add(data);
            }

        }

        // In this library setGone(id, true) makes the view visible and false makes it GONE, so
        // exactly one of the two goods layouts is shown per row.
        if (dataallList.size() > 1) {
            helper.setGone(R.id.ll_more_goods, true);
            helper.setGone(R.id.ll_one_goods, false);
            // A new nested adapter and horizontal layout manager are created on every bind, so the
            // strip always reflects this row's entries after recycling.
            OrderGoodsImageListAdapter orderGoodsImageListAdapter = new OrderGoodsImageListAdapter(dataallList);
            RecyclerView rv_list_goods = helper.getView(R.id.rv_list_goods);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_list_goods.setLayoutManager(layoutManager);
            rv_list_goods.setAdapter(orderGoodsImageListAdapter);
            // The count in the "共N件商品" text is the number of flattened entries, not the number of
            // order items.
            helper.setText(R.id.tv_goods_tip1, "共" + dataallList.size() + "件商品");
        } else {
            // This branch runs for zero or one entries and reads entry 0, so it relies on the
            // order yielding at least one combination.
            helper.setGone(R.id.ll_more_goods, false);
            helper.setGone(R.id.ll_one_goods, true);
            Glide.with(mContext).load(dataallList.get(0).getImg()) .into((YLCircleImageView) helper.getView(R.id.pic));
            helper.setText(R.id.item_name_tv,dataallList.get(0).getProductName());
            helper.setText(R.id.inner_name_tv,dataallList.get(0).getName());
            helper.setText(R.id.inner_mount_tv,"x"+ dataallList.get(0).getQuantity());
        }

        // Code 1 is pending payment in orange, 2 to 5 awaiting shipment in grey, 6 and 7 awaiting
        // receipt, 8 and 9 delivered in orange, 10 completed, and 11 to 14 closed. Codes that set
        // no color keep the view's current color, and codes outside 1 to 14 leave the label
        // unchanged.
        int mstatus = item.getStatus();
        Log.e("RRR", "mstatus==" + mstatus);
        switch (mstatus) {
            case 1:
                status.setText("待支付");
                status.setTextColor(mContext.getResources().getColor(R.color.org));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                status.setText("待发货");
                status.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                break;
            case 6:
            case 7:
                status.setText("待收货");
                break;
            case 8:
            case 9:
                status.setText("已送达");
                status.setTextColor(mContext.getResources().getColor(R.color.org));
                break;
            case 10:
                status.setText("交易完成");
                break;
            case 11:
            case 12:
                status.setText("交易关闭");
                break;
            case 13:
            case 14:
                status.setText("交易关闭");
                break;
        }
    }

}
