/*
 * Binds notice list rows: the title, a relative time text from TimeUtils, and the notice image
 * loaded by Glide into a rounded image view.
 */
package com.wellarix.kitchen.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.NoticeEntity;
import com.wellarix.kitchen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
    /**
     * Pattern passed to TimeUtils together with each createTime; this one instance serves every
     * row of the adapter.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NoticeListAdapter(List<NoticeEntity> list) {
        super(R.layout.item_notice, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NoticeEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.getFriendlyTimeArticleByNow(item.getCreateTime(), sdf));
        Glide.with(mContext).load(item.getImg()).into((RoundedImageView) helper.getView(R.id.iv_image));
    }
}
