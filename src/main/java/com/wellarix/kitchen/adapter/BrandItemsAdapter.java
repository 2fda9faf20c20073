package com.wellarix.kitchen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.BrandItemEntity;

import java.util.List;

/**
 * Brand tiles of the home grid (a GridView), one item_item_brands per entry: the name, and the
 * image from its URL, or the local icon when the entry has an imageId (the fixed tiles).
 */
public class BrandItemsAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BrandItemEntity> mList;

    public BrandItemsAdapter(Context context, List<BrandItemEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BrandItemEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_item_brands, parent, false);
            holder = new ViewHolder();
            holder.logoImg = convertView.findViewById(R.id.logo_img);
            holder.nameTv = convertView.findViewById(R.id.name_tv);
            holder.otherImg = convertView.findViewById(R.id.other_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrandItemEntity item = getItem(position);
        holder.nameTv.setText(item.getName());
        // A recycled tile may have shown the other kind of image, so both cases set the image.
        if (item.getImageId() != 0) {
            Glide.with(mContext).clear(holder.logoImg);
            holder.logoImg.setImageResource(item.getImageId());
        } else {
            Glide.with(mContext).load(item.getUrl()).centerCrop().into(holder.logoImg);
        }
        holder.logoImg.setVisibility(View.VISIBLE);
        holder.otherImg.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView logoImg;
        TextView nameTv;
        View otherImg;
    }
}
