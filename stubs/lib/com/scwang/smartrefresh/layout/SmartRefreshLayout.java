/* Stand-in for SmartRefreshLayout 1.1.x's SmartRefreshLayout: a ViewGroup that fills itself with
 * its content (a RefreshHeader child waits above it, a RefreshFooter child below); pulling the
 * content down past the header height refreshes, pulling it up at the end loads more, and in
 * pure scroll mode a pull only bounces, reporting its offsets. autoRefresh/autoLoadMore and
 * pullDown/pullUp (the gesture's entry points, which tests may call) drive the same paths.
 * Written from the app's callers. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh layout that animates nothing, unlike the library: the header, footer and
 * content jump to each drag offset and then straight back to zero on release, and the listeners
 * run synchronously inside the call that starts or ends a refresh or load.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnablePureScrollMode = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private final int mTouchSlop;
    private float mDownY;
    private int mDragDirection; // 1 = pulling down, -1 = pulling up, 0 = none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- state ----

    public RefreshState getState() {
        return mState;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    /** The first colour is the background of the header and footer. */
    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        // Only the first colour is used, and only as the header and footer background; the library
        // instead passes all the colours to the header's and footer's own setPrimaryColors, which
        // decide how to apply them.
        if (primaryColorId.length > 0) {
            int color = ContextCompat.getColor(getContext(), primaryColorId[0]);
            View header = findChild(RefreshHeader.class);
            View footer = findChild(RefreshFooter.class);
            if (header != null) {
                header.setBackgroundColor(color);
            }
            if (footer != null) {
                footer.setBackgroundColor(color);
            }
        }
        return this;
    }

    // ---- listeners ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (listener != null) {
            mEnableLoadMore = true;
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    /** Gets the pull offsets and state changes, and the refresh / load-more calls as well. */
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    // ---- refresh and load more ----

    /** Starts a refresh as a full pull would: the refresh listener is called. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mEnablePureScrollMode || mState != RefreshState.None) {
            return false;
        }
        // The refresh listener is called here, before autoRefresh returns; the library's
        // autoRefresh first animates the header open and calls onRefresh afterwards.
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null && mMultiPurposeListener != mRefreshListener) {
            mMultiPurposeListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load as a full pull-up at the end would: the load-more listener is called. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mEnablePureScrollMode || mState != RefreshState.None) {
            return false;
        }
        // As in autoRefresh, the load-more listener runs at once, with no footer animation first.
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null && mMultiPurposeListener != mLoadMoreListener) {
            mMultiPurposeListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // This finishes at once; the library's no-argument finishRefresh waits so the refresh
        // stays visible for a short minimum time, then animates the header closed.
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    // The state goes straight to None; the library passes through RefreshFinish
                    // while the header closes.
                    setState(RefreshState.None);
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onHeaderFinish((RefreshHeader) findChild(RefreshHeader.class), true);
                    }
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterFinish((RefreshFooter) findChild(RefreshFooter.class), true);
            }
        }
        return this;
    }

    // ---- the pull gesture ----

    /** The user pulls the content down by offset px and lets go. */
    public void pullDown(int offset) {
        moveSpinner(offset, true);
        release(offset);
    }

    /** The user pulls the content up by offset px at its end and lets go. */
    public void pullUp(int offset) {
        moveSpinner(-offset, true);
        release(-offset);
    }

    private boolean canPullDown() {
        return mState == RefreshState.None && (mEnableRefresh || mEnablePureScrollMode)
                && !canScroll(getContent(), -1);
    }

    private boolean canPullUp() {
        return mState == RefreshState.None && (mEnableLoadMore || mEnablePureScrollMode)
                && !canScroll(getContent(), 1);
    }

    private int headerHeight() {
        View header = findChild(RefreshHeader.class);
        int h = header != null ? header.getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (100 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        View footer = findChild(RefreshFooter.class);
        int h = footer != null ? footer.getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** offset > 0: content pulled down; offset < 0: pulled up. */
    private void moveSpinner(int offset, boolean dragging) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (offset > 0 || (offset == 0 && mState == RefreshState.PullDownToRefresh)) {
            if (dragging) {
                setState(RefreshState.PullDownToRefresh);
            }
            if (mMultiPurposeListener != null) {
                int h = headerHeight();
                // maxDragHeight is reported as three header heights, while the library's default
                // drag limit is two and a half.
                mMultiPurposeListener.onHeaderMoving((RefreshHeader) findChild(RefreshHeader.class), dragging,
                        offset / (float) h, offset, h, h * 3);
            }
        } else if (offset < 0 || mState == RefreshState.PullUpToLoad) {
            if (dragging) {
                setState(RefreshState.PullUpToLoad);
            }
            if (mMultiPurposeListener != null) {
                int h = footerHeight();
                mMultiPurposeListener.onFooterMoving((RefreshFooter) findChild(RefreshFooter.class), dragging,
                        -offset / (float) h, -offset, h, h * 3);
            }
        }
    }

    private void release(int offset) {
        if (offset > 0) {
            int h = headerHeight();
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderReleased((RefreshHeader) findChild(RefreshHeader.class), h, h * 3);
            }
            moveSpinner(offset, false);
            moveSpinner(0, false);
            // The state drops to None before any refresh starts, so the library's ReleaseToRefresh
            // and RefreshReleased states are never reported.
            setState(RefreshState.None);
            if (offset >= h) {
                autoRefresh();
            }
        } else if (offset < 0) {
            int h = footerHeight();
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterReleased((RefreshFooter) findChild(RefreshFooter.class), h, h * 3);
            }
            moveSpinner(offset, false);
            moveSpinner(0, false);
            setState(RefreshState.None);
            if (-offset >= h) {
                autoLoadMore();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && canPullUp()) {
                    mDragDirection = -1;
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
            return canPullDown() || canPullUp();
        }
        float dy = ev.getY() - mDownY;
        if (mDragDirection == 0 && action == MotionEvent.ACTION_MOVE) {
            if (dy > mTouchSlop && canPullDown()) {
                mDragDirection = 1;
            } else if (dy < -mTouchSlop && canPullUp()) {
                mDragDirection = -1;
            }
        }
        if (mDragDirection == 0) {
            return action == MotionEvent.ACTION_MOVE;
        }
        // The offset is half the finger's travel and grows linearly; the library damps the drag
        // more and more as it nears its limit.
        int offset = (int) (dy / 2);
        offset = mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragDirection = 0;
            release(offset);
        } else {
            moveSpinner(offset, true);
        }
        return true;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- layout ----

    private View findChild(Class<?> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child instanceof RefreshHeader || child instanceof RefreshFooter) {
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(unspecified, 0, lp.height));
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child instanceof RefreshHeader) {
                child.layout(left, getPaddingTop() - h, left + w, getPaddingTop());
            } else if (child instanceof RefreshFooter) {
                child.layout(left, height - getPaddingBottom(), left + w, height - getPaddingBottom() + h);
            } else {
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
