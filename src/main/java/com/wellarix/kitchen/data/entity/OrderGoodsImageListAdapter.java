package com.wellarix.kitchen.data.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The horizontal strip of goods thumbnails on an order card with more than one spec: one 60dp
 * square picture per OrderGoodsItemData. The cells are built in code. A tap on a picture goes to
 * the OnItemClickListener with its position.
 */
public class OrderGoodsImageListAdapter extends BaseQuickAdapter<OrderGoodsItemData, BaseViewHolder> {

    public OrderGoodsImageListAdapter(List<OrderGoodsItemData> data) {
        super(0, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (60 * density + 0.5f);
        int margin = (int) (8 * density + 0.5f);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = margin;
        image.setLayoutParams(params);
        return new BaseViewHolder(image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderGoodsItemData item) {
        ImageView image = (ImageView) helper.itemView;
        Glide.with(image.getContext()).load(item.getImg()).centerCrop().into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition();
                if (getOnItemClickListener() != null && position >= 0) {
                    getOnItemClickListener().onItemClick(OrderGoodsImageListAdapter.this, v, position);
                }
            }
        });
    }
}
