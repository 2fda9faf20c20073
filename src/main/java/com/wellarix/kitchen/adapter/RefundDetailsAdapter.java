/*
 * Binds one after-sale item per row with the product image, product and comb names, the returned
 * quantity and the refund amount.
 */
package com.wellarix.kitchen.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.AfterSaleGetEntity;

import java.math.BigDecimal;
import java.util.List;

public class RefundDetailsAdapter extends BaseQuickAdapter<AfterSaleGetEntity.OrderAfterSaleItemsBean, BaseViewHolder> {

    public RefundDetailsAdapter(List<AfterSaleGetEntity.OrderAfterSaleItemsBean> data) {
        super(R.layout.item_refunf_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleGetEntity.OrderAfterSaleItemsBean item) {

            Glide.with(mContext).load(item.getProductImg()).into((YLCircleImageView) helper.getView(R.id.pic));

            helper.setText(R.id.item_name_tv, item.getProductName());
            helper.setText(R.id.item_specification_tv, item.getCombName());

            BigDecimal textCount = new BigDecimal(item.getAfterSaleCount());
            // When standard is 0 the row shows the comb's quantity. Otherwise it shows the
            // after-sale count, e.g. "x3".
            if (item.getStandard() == 0){
                helper.setText(R.id.text01_id, "x" + new BigDecimal(item.getCombQuantity()));
            }else {
                helper.setText(R.id.text01_id, "x" + textCount);
            }

            // refundAmount is divided by 100 and rounded half-up to two places, so 1505 shows
            // "￥15.05".
            helper.setText(R.id.item_money_tv, "￥" + new BigDecimal(item.getRefundAmount() / 100d).setScale(2, 4));
        }

}
