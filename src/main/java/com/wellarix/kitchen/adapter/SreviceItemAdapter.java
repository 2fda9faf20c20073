/*
 * Binds one returned product inside an after-sale record, showing its image, name, spec name,
 * returned count and refund amount. The source of the count depends on the record's return
 * standard.
 */
package com.wellarix.kitchen.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SaleListEntity;

import java.math.BigDecimal;
import java.util.List;

public class SreviceItemAdapter extends BaseQuickAdapter<SaleListEntity.ResultsBean.AfterSaleItemsBean, BaseViewHolder>{

    public SreviceItemAdapter(List<SaleListEntity.ResultsBean.AfterSaleItemsBean> data) {
        super(R.layout.item_item_srevice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleListEntity.ResultsBean.AfterSaleItemsBean item) {

        Glide.with(mContext).load(item.getProductImg()) .into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.item_name_tv, item.getProductName());
        helper.setText(R.id.item_specification_tv, item.getCombName());

        // 退货规格 0：按包装规格 1：按单品规格
        int standard = item.getStandard();
        // Standard 0 (by package spec) shows the combination quantity, and any other value shows
        // the after-sale count. Both are prefixed with "x".
        if (standard == 0){
            helper.setText(R.id.text01_id,"x" + new BigDecimal(item.getCombQuantity()));
        }else {
            helper.setText(R.id.text01_id,"x" + new BigDecimal(item.getAfterSaleCount()));
        }

        // The refund is in cents and is shown in yuan rounded half-up to two places; for example,
        // 1999 becomes ¥19.99.
        helper.setText(R.id.item_money_tv,"￥" + new BigDecimal(item.getRefundAmount() / 100.0).setScale(2,BigDecimal.ROUND_HALF_UP));




    }
}
