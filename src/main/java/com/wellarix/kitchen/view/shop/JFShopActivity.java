/*
 * Hosts the points shop screen, switching one content frame between three fragments: the shop
 * list, the order list and a points detail page. The fragments are created once in initData, and
 * their list indices 0, 1 and 2 are the tab numbers that selectedTab takes. Switching hides the
 * fragment on screen and adds or shows the target, so each fragment keeps its state instead of
 * being recreated. Leaving the detail page returns to the tab recorded in backIndex rather than
 * closing the screen.
 */
package com.wellarix.kitchen.view.shop;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JFShopActivity extends BaseActivity {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.toolbar_more)
    TextView toolbar_more;
    @BindView(R.id.ll_nav_jfshop)
    LinearLayout ll_nav_jfshop;
    @BindView(R.id.iv_nav_jfshop)
    ImageView iv_nav_jfshop;
    @BindView(R.id.tv_nav_jfshop)
    TextView tv_nav_jfshop;
    @BindView(R.id.ll_nav_bottom)
    LinearLayout ll_nav_bottom;
    @BindView(R.id.ll_nav_jfshop_order)
    LinearLayout ll_nav_jfshop_order;
    @BindView(R.id.iv_nav_jfshop_order)
    ImageView iv_nav_jfshop_order;
    @BindView(R.id.tv_nav_jfshop_order)
    TextView tv_nav_jfshop_order;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * The order of the adds in initData fixes these indices, and selectedTab, onBackPressed and
     * the toolbar button all depend on it, so reordering the adds changes which page each control
     * opens.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now visible, compared by identity against the list entries; it is null only
     * until the first selectedTab call adds a fragment.
     */
    Fragment currentFragment = null;
    /**
     * The tab to return to from the detail page; it is set just before that page opens and starts
     * at 0.
     */
    int backIndex = 0;

    public JFShopActivity() {
        super(R.layout.activity_jfshop);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must be filled before any selectedTab call, because every case indexes into it.
        fragments.add(JFShopFragment.newInstance());
        fragments.add(JFShopOrderFragment.newInstance());
        fragments.add(JFShopPointFragment.newInstance());
        ll_nav_jfshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab(0);
            }
        });
        ll_nav_jfshop_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab(1);
            }
        });
        // A tap anywhere on the toolbar row goes through onBackPressed, so it follows the same
        // detail-page rule as the system back key.
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order tab is remembered when it is showing; from any other fragment the
                // return target is the shop tab.
                if (currentFragment == fragments.get(1)) {
                    backIndex=1;
                }else{
                    backIndex=0;
                }
                selectedTab(2);
            }
        });
        // With currentFragment still null, this adds fragment 0 rather than hiding anything.
        selectedTab(0);
    }

    @Override
    public void onBackPressed() {
        // From the detail page, back switches to the saved tab instead of finishing. For example,
        // opened from the shop tab, backIndex is 0, so back shows fragment 0 again with the bottom
        // nav visible.
        if (currentFragment == fragments.get(2)) {
            selectedTab(backIndex);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the title, the extra button and the nav highlight for pos, then swaps fragments in one
     * transaction. If the target is already current, it returns before committing, so the
     * transaction is dropped and the view updates are only repeats. For example, at start 0 is
     * added; tapping orders hides 0 and adds 1; tapping shop hides 1 and shows the already added
     * 0. A pos outside 0 to 2 matches no case and changes nothing.
     */
    private void selectedTab(int pos) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (pos) {
            case 0:
                ll_nav_bottom.setVisibility(View.VISIBLE);
                title_tv.setText("积分兑换");
                toolbar_more.setVisibility(View.VISIBLE);
                iv_nav_jfshop.setImageResource(R.mipmap.icon_jfshop_p);
                tv_nav_jfshop.setTextColor(Color.parseColor("#FFFF9500"));
                iv_nav_jfshop_order.setImageResource(R.mipmap.icon_jfshop_order);
                tv_nav_jfshop_order.setTextColor(Color.parseColor("#FF9D9B98"));
                if (currentFragment == null) {
                    currentFragment = fragments.get(0);
                    transaction.add(R.id.fl_content, currentFragment).commit();
                } else if (currentFragment == fragments.get(0)) {
                    return;
                } else {
                    // isAdded separates a first add from showing a fragment hidden earlier, so
                    // each fragment goes into fl_content only once.
                    if (!fragments.get(0).isAdded()) {
                        transaction.hide(currentFragment).add(R.id.fl_content, fragments.get(0)).commit();
                    } else {
                        transaction.hide(currentFragment).show(fragments.get(0)).commit();
                    }
                    currentFragment = fragments.get(0);
                }
                break;
            case 1:
                ll_nav_bottom.setVisibility(View.VISIBLE);
                title_tv.setText("积分订单");
                toolbar_more.setVisibility(View.GONE);
                iv_nav_jfshop.setImageResource(R.mipmap.icon_jfshop);
                tv_nav_jfshop.setTextColor(Color.parseColor("#FF9D9B98"));
                iv_nav_jfshop_order.setImageResource(R.mipmap.icon_jfshop_order_p);
                tv_nav_jfshop_order.setTextColor(Color.parseColor("#FFFF9500"));
                if (currentFragment == null) {
                    currentFragment = fragments.get(1);
                    transaction.add(R.id.fl_content, currentFragment).commit();
                } else if (currentFragment == fragments.get(1)) {
                    return;
                } else {
                    if (!fragments.get(1).isAdded()) {
                        transaction.hide(currentFragment).add(R.id.fl_content, fragments.get(1)).commit();
                    } else {
                        transaction.hide(currentFragment).show(fragments.get(1)).commit();
                    }
                    currentFragment = fragments.get(1);
                }
                break;
            case 2:
                // The detail page hides the bottom nav and the extra button, so the nav icons are
                // left unchanged and the only way out is back or the toolbar row.
                ll_nav_bottom.setVisibility(View.GONE);
                title_tv.setText("积分明细");
                toolbar_more.setVisibility(View.GONE);
                if (currentFragment == null) {
                    currentFragment = fragments.get(2);
                    transaction.add(R.id.fl_content, currentFragment).commit();
                } else if (currentFragment == fragments.get(2)) {
                    return;
                } else {
                    if (!fragments.get(2).isAdded()) {
                        transaction.hide(currentFragment).add(R.id.fl_content, fragments.get(2)).commit();
                    } else {
                        transaction.hide(currentFragment).show(fragments.get(2)).commit();
                    }
                    currentFragment = fragments.get(2);
                }
                break;
        }
    }
}
