/*
 * Shows the user's orders as seven swipeable pages, one list fragment per order status, with a
 * scrolling tab strip above them. initContent builds the fragment and title lists in matching
 * order and attaches the pager adapter; initTab then builds the tab strip from the titles and
 * binds it to the pager. The "from" extra on the starting intent picks which page opens first.
 */
package com.wellarix.kitchen.view.me;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.view.orders.SingleOrderFragment;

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

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseActivity {


    /**
     * Paired by index with titleList; the pager takes its page count from the titles and its pages
     * from this list, so both must stay the same length.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ContentPagerAdapter contentAdapter;
    private List<String> titleList = new ArrayList<>();
    @BindView(R.id.tl_tab)
    MagicIndicator mTab;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Starting page taken from the intent's "from" extra, default 0.
     */
    private int from = 0;

    public MyOrdersActivity() {
        super(R.layout.activity_my_orders);
    }

    @Override
    protected void initView() {
        super.initView();
        initContent();
        initTab();
    }

    private void initContent() {
        from = getIntent().getIntExtra("from", 0);
        // Each fragment gets a status code string; the codes skip "5", so the last two pages get
        // "6" and "7".
        fragmentList.add(SingleOrderFragment.newInstance("0"));
        fragmentList.add(SingleOrderFragment.newInstance("1"));
        fragmentList.add(SingleOrderFragment.newInstance("2"));
        fragmentList.add(SingleOrderFragment.newInstance("3"));
        fragmentList.add(SingleOrderFragment.newInstance("4"));
        fragmentList.add(SingleOrderFragment.newInstance("6"));
        fragmentList.add(SingleOrderFragment.newInstance("7"));
        titleList.add("全部");
        titleList.add("待支付");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已送达");
        titleList.add("交易完成");
        titleList.add("交易关闭");
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(contentAdapter);
    }

    private void initTab() {
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title view for each title, or none if the list is null.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.org));
                colorTransitionPagerTitleView.setText(titleList.get(index));

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page; ViewPagerHelper keeps the
                        // strip in step with swipes.
                        mVp.setCurrentItem(index);
                    }
                });
                // Runs each time a title view is built, so the starting page is selected again for
                // every title. Values 0 to 4 open the page with the same index; any other value
                // opens page 5.
                if (from == 0) {
                    mVp.setCurrentItem(0);
                    commonNavigator.onPageSelected(0);
                } else if (from == 1){
                    mVp.setCurrentItem(1);
                    commonNavigator.onPageSelected(1);
                }else if (from == 2){
                    mVp.setCurrentItem(2);
                    commonNavigator.onPageSelected(2);
                }else if (from == 3){
                    mVp.setCurrentItem(3);
                    commonNavigator.onPageSelected(3);
                }else if (from == 4){
                    mVp.setCurrentItem(4);
                    commonNavigator.onPageSelected(4);
                }else{
                    mVp.setCurrentItem(5);
                    commonNavigator.onPageSelected(5);
                }
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a line of the set width, 90, under the selected title, 5 high.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.org));
                indicator.setLineWidth(90);
                indicator.setLineHeight(5);
                return indicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(mTab, mVp);

        // A limit of 6 keeps all seven pages, the current one plus six, alive as the user swipes.
        mVp.setOffscreenPageLimit(6);
    }

    /**
     * Serves pages straight from fragmentList and titles from titleList.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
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

    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                // The back control closes this screen.
                finish();
                break;
        }
    }
}
