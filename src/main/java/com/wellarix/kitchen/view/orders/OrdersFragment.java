/*
 * Shows orders in a ViewPager of seven SingleOrderFragment pages, each created with a status code
 * and the isJFShopOrder flag, under a MagicIndicator tab strip whose titles come from a parallel
 * list. onCreate reads the flag from the arguments. initView hides the toolbar when the flag is
 * set, then builds the pages and adapter before the tab strip, because the strip reads the titles
 * and is bound to the pager. Becoming visible makes the current page reload its order list.
 */
package com.wellarix.kitchen.view.orders;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseFragment;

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

public class OrdersFragment extends BaseFragment {
    @BindView(R.id.tl_tab)
    MagicIndicator mTab;
    /**
     * Filled once in initContent and kept with this instance. fragmentList and titleList must stay
     * the same length, since the adapter counts titles but fetches pages by the same index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;

    private ContentPagerAdapter contentAdapter;

    /**
     * Set through the constructor, which also keeps it in the arguments, so a fragment restored
     * through the no-argument constructor reads it back in onCreate.
     */
    Boolean isJFShopOrder=false;

    /**
     * Leaves isJFShopOrder false unless the arguments read in onCreate carry true.
     */
    public OrdersFragment() {

    }

    public OrdersFragment(Boolean isJFShopOrder) {
        this.isJFShopOrder=isJFShopOrder;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isJFShopOrder", isJFShopOrder);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean returns false when the key is absent, so arguments without it leave the flag
        // false.
        if (getArguments() != null) {
            isJFShopOrder = getArguments().getBoolean("isJFShopOrder");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // With the flag set the toolbar is hidden, and the same flag still goes to every page in
        // initContent.
        if (isJFShopOrder) {
            rl_toolbar.setVisibility(View.GONE);
        }
        // initContent must run first: initTab binds the indicator to mVp, which needs its adapter,
        // and its navigator counts titleList.
        initContent();
        initTab();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the page at the pager's current index is refreshed. The cast relies on every entry
        // of fragmentList being a SingleOrderFragment, which initContent ensures.
        if (isVisibleToUser){
            //切换到该页面 重新获取数据
            ( (SingleOrderFragment) fragmentList.get(mVp.getCurrentItem())).getOrderList();
        }
    }

    private void initContent() {
        // The position in this list must match the position in titleList below; index 0 pairs "0"
        // with the first title. The codes jump from "4" to "6", and no page is created for "5".
        // A view created again keeps the pages and titles already in the lists.
        if (fragmentList.isEmpty()) {
            fragmentList.add(SingleOrderFragment.newInstance("0",isJFShopOrder));
            fragmentList.add(SingleOrderFragment.newInstance("1",isJFShopOrder));
            fragmentList.add(SingleOrderFragment.newInstance("2",isJFShopOrder));
            fragmentList.add(SingleOrderFragment.newInstance("3",isJFShopOrder));
            fragmentList.add(SingleOrderFragment.newInstance("4",isJFShopOrder));
            fragmentList.add(SingleOrderFragment.newInstance("6",isJFShopOrder));
            fragmentList.add(SingleOrderFragment.newInstance("7",isJFShopOrder));
            titleList.add("全部");
            titleList.add("待支付");
            titleList.add("待发货");
            titleList.add("待收货");
            titleList.add("已送达");
            titleList.add("交易完成");
            titleList.add("交易关闭");
        }
        // Pages are attached through this fragment's child fragment manager.
        contentAdapter = new ContentPagerAdapter(getChildFragmentManager());
        mVp.setAdapter(contentAdapter);
    }

    private void initTab() {
        // mContext comes from BaseFragment. One title view is made per entry of titleList, and tab
        // i stands for page i.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls. Its selected color R.color.org is also the indicator line's
                // color below.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.black));
                titleView.setSelectedColor(getResources().getColor(R.color.org));
                titleView.setText(titleList.get(index));
                titleView.setMinWidth(250);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the tab's position and, because the lists are parallel, also
                        // the page position.
                        mVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.org));
                indicator.setLineWidth(90);
                indicator.setLineHeight(5);
                return indicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title and the line follow swipes.
        ViewPagerHelper.bind(mTab, mVp);
        // Keeps up to two pages on each side of the current one attached, so at most five of the
        // seven pages have views at once.
        mVp.setOffscreenPageLimit(2);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the child fragment manager holds no fragment
     * for that position. A page the manager already holds is reused in place of the instance in
     * fragmentList.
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
            // The count comes from titleList while getItem reads fragmentList. If titleList were
            // longer, getItem would throw IndexOutOfBoundsException for the extra positions.
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
