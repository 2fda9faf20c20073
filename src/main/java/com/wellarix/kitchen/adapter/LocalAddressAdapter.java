/*
 * Lists delivery addresses with receiver name, phone and a full address made by joining the
 * formatted region and the detail address; the default address also gets a marker prefix in a
 * highlight color.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.AddressEntity;

import java.util.List;

public class LocalAddressAdapter extends BaseQuickAdapter<AddressEntity.ResultsBean, BaseViewHolder> {
    public LocalAddressAdapter(List<AddressEntity.ResultsBean> data) {
        super(R.layout.item_local_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.ResultsBean item) {
        TextView address_tv = helper.getView(R.id.address_tv);
        helper.setText(R.id.name_tv, item.getReceiveName());
        helper.setText(R.id.tel_tv, item.getPhone());
        // Only an isDefault value of exactly 1 marks the default; any other value shows the plain
        // joined address.
        if (item.getIsDefault() == 1) {
            SpannableString builder = new SpannableString("【默认地址】" + item.getFormatAddress() + item.getDetailAddress());
            ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#FF9500"));
            // The span covers characters 0 to 6, exactly the six-character bracketed prefix, so
            // only the marker is colored and the address keeps the view's text color.
            builder.setSpan(graySpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            address_tv.setText(builder);
        } else {
            address_tv.setText(item.getFormatAddress() + item.getDetailAddress());
        }
    }
}
