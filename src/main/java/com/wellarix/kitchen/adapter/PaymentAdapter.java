/*
 * Binds each product in the checkout list. A nested vertical list shows the product's combinations
 * through PaymentItemAdapter, and the row's other fields come from a data binding on the row view.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartSettleEntity;
import com.wellarix.kitchen.databinding.ItemPaymentBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends BaseQuickAdapter<CartSettleEntity.ProductSaleVOListBean, BaseViewHolder> {


    public PaymentAdapter(List<CartSettleEntity.ProductSaleVOListBean> data) {
        super(R.layout.item_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartSettleEntity.ProductSaleVOListBean item) {
        final List<CartSettleEntity.ProductSaleVOListBean.CombVOListBean> mdata = new ArrayList<>();
        RecyclerView pay_rv = helper.getView(R.id.pay_rv);
        //组装数据
        mdata.clear();
        // The combinations are copied into a new list, so the nested adapter holds its own list
        // rather than the product's. The product name and home image are passed once and reused by
        // every nested row.
        mdata.addAll(item.getCombVOList());
        pay_rv.setLayoutManager(new LinearLayoutManager(mContext));
        pay_rv.setAdapter(new PaymentItemAdapter(mdata,item.getName(),item.getHomePageImg()));
        // Binding the reused row view and running pending bindings at once puts this product's
        // values in place before the row is measured and drawn, not on a later frame.
        ItemPaymentBinding itemPaymentBinding = DataBindingUtil.bind(helper.getConvertView());
        itemPaymentBinding.setPayment(item);
        itemPaymentBinding.executePendingBindings();
    }
}
