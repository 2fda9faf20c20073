/*
 * Binds each gift rule to an item_gift_expand row. The title is built as HTML from the spend
 * threshold and the gift name, and a tag is shown only on the first row.
 */
package com.wellarix.kitchen.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.GiftActivityDetailEntity;

import java.math.BigDecimal;
import java.util.List;

public class GiftActivityExpandAdapter extends BaseQuickAdapter<GiftActivityDetailEntity.RulesBean, BaseViewHolder> {
    public GiftActivityExpandAdapter(List<GiftActivityDetailEntity.RulesBean> data) {
        super(R.layout.item_gift_expand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftActivityDetailEntity.RulesBean item) {
        // needAmount is in cents: 10000 becomes 100.00 after setScale, then stripTrailingZeros and
        // toPlainString turn it into "100". An amount of 1050 gives "10.5".
        BigDecimal bigDecimal = new BigDecimal(item.getNeedAmount() / 100.00);
        TextView titleTv = helper.getView(R.id.tv_gift_info2);
        // The gift name is wrapped in a span carrying a color style.
        String info = "满" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元赠<span style='color:#FF3824'>" + item.getName() + "</span>";
        // Only position 0 shows the tag. INVISIBLE keeps the tag's space on the other rows.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_gift_tag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_gift_tag).setVisibility(View.INVISIBLE);
        }
        // The fromHtml form that takes a flag exists from API 24, and older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleTv.setText(Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY));
        } else {
            titleTv.setText(Html.fromHtml(info));
        }
    }
}
