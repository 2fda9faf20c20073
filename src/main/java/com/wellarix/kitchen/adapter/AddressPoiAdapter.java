/*
 * Lists map search results, one row per place, showing the title and an address joined from
 * province, city, area name and snippet with no separators. Only the first row shows an extra tip
 * label, and clicks on the row container are reported as item-child clicks.
 */
package com.wellarix.kitchen.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;

import java.util.List;

public class AddressPoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public AddressPoiAdapter(List<PoiItem> data) {
        super(R.layout.item_address_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        // Both branches are needed because rows are recycled: a view reused at a later position
        // must have the tip hidden again.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_title_tip, true);
        } else {
            helper.setVisible(R.id.tv_title_tip, false);
        }
        helper.addOnClickListener(R.id.ll_item);
    }
}
