/*
 * Shows the host's picture paths followed, while there is room, by one add cell, and reports taps
 * back through CallbackListener without changing the list itself. The host deletes or adds paths,
 * then calls setImageAdapter to redraw. Cells and their parts are created in onCreateViewHolder
 * and given click handlers in onBindViewHolder. Click handlers read the holder's current position
 * when tapped, not the position it was bound at.
 */
package com.wellarix.kitchen.view.orders.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Picture grid of the refund form: one cell per picture (tap: item, corner ✕: delete), then an
 * add cell while fewer than maxCount pictures are shown (tap: add). The adapter shows the list
 * handed to setImageAdapter; the host changes that list and calls setImageAdapter again. The
 * cells are square and built in code.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final int maxCount;
    /**
     * Holds the host's own list, not a copy, so it is exactly the list handed to item() and
     * indexed by delete().
     */
    private ArrayList<String> mList = new ArrayList<>();
    private CallbackListener mListener;

    public interface CallbackListener {
        void add();

        void delete(int position);

        void item(int position, ArrayList<String> list);
    }

    public ImageAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Shows paths (image URLs or local files) and redraws the grid.
     */
    public void setImageAdapter(ArrayList<String> paths) {
        // A null list is shown as empty, so the grid then holds only the add cell, or no cells
        // when maxCount is 0.
        mList = paths != null ? paths : new ArrayList<String>();
        notifyDataSetChanged();
    }

    public void setListener(CallbackListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, two pictures give three cells, the third being the add cell. Three
        // pictures also give three cells, with no add cell.
        return mList.size() < maxCount ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the single position past the last path is the add cell.
        return position < mList.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SquareFrameLayout cell = new SquareFrameLayout(context);
        int margin = dp(context, 4);
        // The full width fills the span the layout manager gives the cell. The height set here is
        // replaced in SquareFrameLayout.onMeasure.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        if (viewType == TYPE_ADD) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.parseColor("#F7F7F7"));
            border.setStroke(dp(context, 1), Color.parseColor("#DDDDDD"));
            border.setCornerRadius(dp(context, 4));
            cell.setBackground(border);
            TextView plus = new TextView(context);
            plus.setText("+");
            plus.setTextColor(Color.parseColor("#999999"));
            plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            plus.setGravity(Gravity.CENTER);
            cell.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new AddHolder(cell);
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(context);
        delete.setText("✕");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#99000000"));
        delete.setBackground(dot);
        int size = dp(context, 20);
        // The round delete button is 20 dp wide and sits in the top-end corner. It is added after
        // the image, so it is drawn on top of it.
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new ImageHolder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddHolder) {
            // Listeners are set again on every bind because holders are recycled between
            // positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.add();
                }
            });
            return;
        }
        ImageHolder imageHolder = (ImageHolder) holder;
        // Paths are loaded by Glide, so either a URL or a local file path works.
        Glide.with(holder.itemView.getContext()).load(mList.get(position)).centerCrop().into(imageHolder.image);
        imageHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so after an earlier delete and redraw the
                // current index is reported. Taps that come while the position is pending
                // (NO_POSITION) are ignored.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) mListener.item(pos, mList);
            }
        });
        imageHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) mListener.delete(pos);
            }
        });
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels, rounded to nearest: 1 dp at density 1.5 gives 1.5 + 0.5 = 2.0, so
        // 2 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ImageHolder(View itemView, ImageView image, TextView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A cell as tall as it is wide.
     */
    static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the measured height equal the width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
