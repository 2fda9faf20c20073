/*
 * Shows each location search result as one line of text from its title.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SearchLocationEntity;

import java.util.List;

public class SearchLocationAdapter extends BaseQuickAdapter<SearchLocationEntity, BaseViewHolder> {
    public SearchLocationAdapter(List<SearchLocationEntity> data) {
        // Each row uses item_search_location, with the title as its only bound field.
        super(R.layout.item_search_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLocationEntity item) {
        helper.setText(R.id.name_tv, item.getTitle());
    }
}
