/*
 * Binds each saved address to a list row. Name and phone are set through the view holder, and the
 * address text is built here. The row is also bound through data binding with the same item. Taps
 * on the edit icon go to the item-child click listener with the row's current layout position.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.databinding.ItemAddressBinding;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity.ResultsBean, BaseViewHolder> {
    public AddressAdapter(List<AddressEntity.ResultsBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.ResultsBean item) {
        TextView view = helper.getView(R.id.address_tv);
        ImageView edit_img = helper.getView(R.id.edit_img);
        helper.setText(R.id.name_tv, item.getReceiveName());
        helper.setText(R.id.tel_tv, item.getPhone());
        // Only an isDefault value of exactly 1 gets the prefix; any other value, including 0,
        // shows the plain address.
        if (item.getIsDefault() == 1) {
            SpannableString spannableString = new SpannableString("【默认地址】" + item.getFormatAddress() + item.getDetailAddress());
            // Span indices 0 to 6 cover exactly the six characters of the bracketed prefix, so
            // only the prefix takes the highlight color and the address after it keeps the view's
            // own color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9500")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        } else {
            view.setText(item.getFormatAddress() + item.getDetailAddress());
        }
        edit_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read when the tap happens, not when the row was bound, so
                // it still points at the right row if items moved since binding.
                getOnItemChildClickListener().onItemChildClick(AddressAdapter.this, edit_img, helper.getLayoutPosition());
            }
        });
        // Data binding runs after the manual setText calls, so anything the layout binds from the
        // item is applied last. executePendingBindings applies it at once rather than on the next
        // frame, so a recycled row does not briefly show the previous address.
        ItemAddressBinding binding = DataBindingUtil.bind(helper.getConvertView());
        binding.setAddress(item);
        binding.executePendingBindings();
    }
}
