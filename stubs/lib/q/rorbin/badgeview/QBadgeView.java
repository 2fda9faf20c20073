/* Stand-in for BadgeView's QBadgeView: bindTarget puts this small red count label on the target
 * view (inside it when the target is a ViewGroup, else in its parent), replacing a badge bound
 * to the same target before; setBadgeNumber shows the number ("99+" above 99) and hides the
 * badge at 0. Written from the app's callers. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    private View mTarget;
    private int mGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE84E40);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setVisibility(GONE);
    }

    /**
     * The library's QBadgeView wraps the target in a new container that takes its place in the
     * parent, and throws when the target has no parent. This stub adds itself straight into the
     * target or its parent instead, and a parentless target that is not a ViewGroup leaves it
     * unattached.
     */
    public QBadgeView bindTarget(View targetView) {
        mTarget = targetView;
        ViewGroup host = targetView instanceof ViewGroup ? (ViewGroup) targetView
                : targetView.getParent() instanceof ViewGroup ? (ViewGroup) targetView.getParent() : null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (host != null) {
            for (int i = host.getChildCount() - 1; i >= 0; i--) {
                View child = host.getChildAt(i);
                if (child instanceof QBadgeView && ((QBadgeView) child).mTarget == targetView) {
                    host.removeViewAt(i);
                }
            }
            host.addView(this, makeLayoutParams(host));
        }
        return this;
    }

    private ViewGroup.LayoutParams makeLayoutParams(ViewGroup host) {
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (host instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wrap, wrap);
            lp.addRule((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            lp.addRule(horizontal == Gravity.LEFT ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            return lp;
        }
        if (host instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(wrap, wrap, mGravity);
        }
        return new ViewGroup.LayoutParams(wrap, wrap);
    }

    /** isSpValue: the size is in sp (else px). */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        if (getParent() instanceof ViewGroup) {
            setLayoutParams(makeLayoutParams((ViewGroup) getParent()));
        }
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        setElevation(showShadow ? dp(2) : 0);
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) {
            setText("");
            setVisibility(GONE);
        } else {
            // A negative number gives a visible badge with no text here, whereas the library draws
            // a small dot for it.
            setText(badgeNum > 99 ? "99+" : badgeNum < 0 ? "" : String.valueOf(badgeNum));
            setVisibility(VISIBLE);
        }
        return this;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
