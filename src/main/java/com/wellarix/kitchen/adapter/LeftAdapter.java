/*
 * Renders the brand list as a sidebar menu in which the entry whose choose flag is set stands out
 * with a white background, dark text and a visible indicator, while the rest sit on grey with
 * muted text and no indicator.
 */
package com.wellarix.kitchen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<ItemBrandsEntity, BaseViewHolder> {
    public LeftAdapter(List<ItemBrandsEntity> data) {
        super(R.layout.item_left_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBrandsEntity item) {
        TextView choose_tv = helper.getView(R.id.choose_tv);
        LinearLayout background_ly = helper.getView(R.id.background_ly);
        TextView name_tv = helper.getView(R.id.name_tv);
        helper.setText(R.id.name_tv, item.getName());
        // Both branches set the background, text color and indicator, since a reused view may
        // still carry the other state from a previous row.
        if (item.isChoose()) {
            background_ly.setBackgroundResource(R.color.white);
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.black));
            choose_tv.setVisibility(View.VISIBLE);
        } else {
            background_ly.setBackgroundResource(R.color.grey);
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.text_grey));
            choose_tv.setVisibility(View.GONE);
        }
    }
}
