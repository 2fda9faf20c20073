/* Stand-in for EasyNavigation's EasyNavigationBar: a LinearLayout holding a ViewPager of the
 * given fragments (through the given FragmentManager, every page kept alive, so a page is told
 * setUserVisibleHint(true) when its tab is selected) above a row of tabs built in code from the
 * titles and icons (the icon ImageView has the app's id R.id.tab_icon_iv). A tab click goes to
 * OnTabClickListener first (true = handled, no switch), then selects the tab; selectTab switches
 * programmatically; setMsgPointCount shows a count on a tab. Written from the app's callers. */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int tabTextSize = 12;
    private int iconSize = 24;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private boolean canScroll;
    private boolean smoothScroll;
    private Anim anim;
    private int navigationHeight = 60;
    private OnTabClickListener onTabClickListener;

    private PagerView viewPager;
    private LinearLayout navigationLayout;
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private final List<TextView> msgPointViews = new ArrayList<>();
    private int currentIndex;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** In sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /** Whether the pages can be swiped. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Whether a tab switch scrolls the pager. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** The row of tab views, one child per tab. */
    public ViewGroup getNavigationLayout() {
        return navigationLayout;
    }

    public EasyNavigationBar build() {
        if (viewPager == null) {
            viewPager = new PagerView(getContext());
            viewPager.setId(View.generateViewId());
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            navigationLayout = new LinearLayout(getContext());
            navigationLayout.setOrientation(HORIZONTAL);
            navigationLayout.setBackgroundColor(Color.WHITE);
            addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    updateTabs(true);
                }
            });
        }
        viewPager.canScroll = canScroll;
        navigationLayout.getLayoutParams().height = dp(navigationHeight);
        buildTabs();

        final int count = Math.min(titleItems.length, fragmentList.size());
        if (fragmentManager != null) {
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragmentList.get(position);
                    }

                    @Override
                    public int getCount() {
                        return Math.min(titleItems.length, fragmentList.size());
                    }
                });
            } else {
                viewPager.getAdapter().notifyDataSetChanged();
            }
            viewPager.setOffscreenPageLimit(Math.max(1, count - 1));
        }
        if (currentIndex >= titleItems.length) {
            currentIndex = 0;
        }
        updateTabs(false);
        return this;
    }

    private void buildTabs() {
        navigationLayout.removeAllViews();
        iconViews.clear();
        textViews.clear();
        msgPointViews.clear();
        Context context = getContext();
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);

            ImageView icon = new ImageView(context);
            icon.setId(com.wellarix.kitchen.R.id.tab_icon_iv);
            column.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));

            TextView text = new TextView(context);
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setGravity(Gravity.CENTER);
            column.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView msgPoint = new TextView(context);
            msgPoint.setTextColor(Color.WHITE);
            msgPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msgPoint.setGravity(Gravity.CENTER);
            msgPoint.setMinWidth(dp(16));
            msgPoint.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFE84E40);
            background.setCornerRadius(dp(8));
            msgPoint.setBackground(background);
            msgPoint.setVisibility(GONE);
            FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            pointParams.leftMargin = dp(iconSize);
            pointParams.topMargin = dp(2);
            tab.addView(msgPoint, pointParams);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                        return;
                    }
                    selectTab(position);
                }
            });
            navigationLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            textViews.add(text);
            msgPointViews.add(msgPoint);
        }
    }

    private void updateTabs(boolean animate) {
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == currentIndex;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
            textViews.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            if (selected && animate && anim == Anim.ZoomIn) {
                ImageView icon = iconViews.get(i);
                icon.setScaleX(0.8f);
                icon.setScaleY(0.8f);
                icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        }
    }

    public void selectTab(int position) {
        if (position < 0 || position >= titleItems.length) {
            return;
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        if (currentIndex != position) {
            currentIndex = position;
            updateTabs(true);
        }
    }

    /** Shows count on the tab at position; 0 or less hides it, above 99 shows "99+". */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= msgPointViews.size()) {
            return;
        }
        TextView msgPoint = msgPointViews.get(position);
        if (count <= 0) {
            msgPoint.setVisibility(GONE);
        } else {
            msgPoint.setText(count > 99 ? "99+" : String.valueOf(count));
            msgPoint.setVisibility(VISIBLE);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnTabClickListener {
        /** true: the click is handled here and the tab is not switched. */
        boolean onTabClickEvent(View view, int position);
    }

    /** The pager, swipeable only when canScroll is set. */
    private static class PagerView extends ViewPager {
        boolean canScroll;

        PagerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
