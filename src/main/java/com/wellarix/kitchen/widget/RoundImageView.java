/*
 * Draws the image clipped to the largest circle that fits the view's bounds, centred on it. The
 * circle is built once per size change and kept in a field, so drawing only applies the clip
 * around the normal image drawing and adds no path work per frame.
 */
package com.wellarix.kitchen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view drawn as a circle (the largest one that fits its bounds, centred), for avatars and
 * shop logos.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old circle is cleared first, because addCircle appends to the path; for a 200 x 100
        // view the circle is centred at (100, 50) with radius 50.
        mClipPath.reset();
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no size yet, the path may still be empty, and clipping to it would hide everything,
        // so the image is drawn unclipped.
        if (getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Saving and restoring to that count keeps the circular clip from affecting anything drawn
        // on the canvas after this view.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
