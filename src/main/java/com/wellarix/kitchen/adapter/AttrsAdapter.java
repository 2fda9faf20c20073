/*
 * Lists product attributes as key and value pairs, one pair per row, with surrounding whitespace
 * trimmed from both.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ProductsAttrsBean;

import java.util.List;

public class AttrsAdapter extends BaseQuickAdapter<ProductsAttrsBean, BaseViewHolder> {

    public AttrsAdapter(List<ProductsAttrsBean> data) {
        super(R.layout.item_attrs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsAttrsBean item) {
        // Title and content must be non-null, because trim() is called on them directly.
        helper.setText(R.id.tv_key, item.getTitle().trim());
        helper.setText(R.id.tv_value, item.getContent().trim());
    }
}
