/*
 * Builds a two-tab after-sales screen in which a ViewPager holds two SreviceFragment pages created
 * with "0" and "1", and a MagicIndicator strip above it shows the matching titles. initContent
 * must run before initTab because the navigator adapter reads titleList for its count and labels.
 * ViewPagerHelper.bind then keeps the strip and the pager in step in both directions. Each tab
 * title is half the screen width, which is read from the display in initView before the tabs are
 * built.
 */
package com.wellarix.kitchen.view.me;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class After_sales_serviceActivity extends BaseActivity {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.tl_tab)
    MagicIndicator mTab;
    @BindView(R.id.vp)
    ViewPager mVp;
    private ContentPagerAdapter contentAdapter;
    /**
     * Index-aligned with titleList: pager position i shows fragmentList.get(i) under
     * titleList.get(i).
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Display width from the default display, used to size each tab title.
     */
    int width;
    int width1;

    public After_sales_serviceActivity() {
        super(R.layout.activity_after_sales_service);
    }

    @Override
    protected void initView() {
        super.initView();
        initContent();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Read before initTab so that getTitleView has the width to divide.
        width = windowManager.getDefaultDisplay().getWidth();
        width1 = getWindowManager().getDefaultDisplay().getWidth();
        initTab();
        backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initContent() {
        fragmentList.add(SreviceFragment.newInstance("0"));
        fragmentList.add(SreviceFragment.newInstance("1"));
        titleList.add("处理中");
        titleList.add("售后记录");
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(contentAdapter);
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.black));
                titleView.setSelectedColor(getResources().getColor(R.color.org));
                titleView.setText(titleList.get(index));
                // Two titles at half the width each fill the strip.
                titleView.setWidth(width / 2);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; moving the strip when the pager is
                        // swiped comes from ViewPagerHelper.bind below.
                        mVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed line width set below rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.org));
                indicator.setLineWidth(90);
                indicator.setLineHeight(5);
                return indicator;
            }
        });

        mTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTab, mVp);
        // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild either
        // fragment's view.
        mVp.setOffscreenPageLimit(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Serves fragments from fragmentList and takes its page count and titles from titleList, so
     * the two lists must stay the same length.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
