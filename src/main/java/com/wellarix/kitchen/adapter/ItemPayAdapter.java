/*
 * Adapter over product combinations on the pay-item layout that keeps a Callback given at
 * construction; its bind step leaves each row as the layout inflates it.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;

import java.util.List;

public class ItemPayAdapter extends BaseQuickAdapter<ProductCombsEntity, BaseViewHolder> {
    Callback callback;

    //用来定义一个接口
    public interface Callback {
        /**
         * Carries a JSON string and a number back to whoever supplied the callback.
         */
        void callback(String json, int number);
    }

    public ItemPayAdapter(List<ProductCombsEntity> data, Callback callback) {
        super(R.layout.item_pay, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCombsEntity item) {

    }
}
