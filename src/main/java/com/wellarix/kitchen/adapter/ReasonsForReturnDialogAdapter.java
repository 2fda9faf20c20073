/*
 * Lists return reasons as rows of text with a checkbox; taps on the row or on the checkbox go to
 * the adapter's child-click listener, and each item's checked flag drives the box.
 */
package com.wellarix.kitchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ReasonsEntity;

import java.util.List;

public class ReasonsForReturnDialogAdapter extends BaseQuickAdapter<ReasonsEntity, BaseViewHolder> {
    public ReasonsForReturnDialogAdapter(List<ReasonsEntity> data) {
        super(R.layout.dialog_reason_for_return_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonsEntity item) {

        helper.setText(R.id.text_id, item.getReason() );
        helper.addOnClickListener(R.id.dialog_layout01);
        helper.addOnClickListener(R.id.checkbox01_id);

        // Set on every bind so a recycled row never shows another reason's checked state.
        if (item.isChecked()){
            helper.setChecked(R.id.checkbox01_id , true);
        }else {
            helper.setChecked(R.id.checkbox01_id , false);
        }
    }
}
