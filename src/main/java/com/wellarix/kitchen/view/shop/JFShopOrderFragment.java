/*
 * Hosts two child fragments, OrdersFragment and JFShopCouponOrderFragment, in R.id.fl_content and
 * switches between them with two tab labels. initView wires the tab click listeners and shows the
 * first tab. Each click restyles both labels but calls selectTab only when the tab actually
 * changes. selectTab adds a child the first time it is shown and afterwards only hides and shows,
 * so both children stay alive while the other is visible. mTabIndex and currentFragment together
 * record which child is on screen.
 */
package com.wellarix.kitchen.view.shop;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.view.orders.OrdersFragment;

public class JFShopOrderFragment extends BaseFragment {

    @BindView(R.id.tab_goods)
    TextView tab_goods;
    @BindView(R.id.tab_coupon)
    TextView tab_coupon;


    /**
     * Selected tab: 0 for OrdersFragment, 1 for the coupon fragment. The listeners compare against
     * it so an already selected tab is not switched again.
     */
    private int mTabIndex = 0;


    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    public static JFShopOrderFragment newInstance() {
        return new JFShopOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jfshop_order;
    }

    @Override
    protected void initView(View mView) {
        super.initView(mView);


        // Both children are created together and only when none exist yet, so a second initView on
        // the same instance reuses them.
        if (ordersFragment == null) {
            ordersFragment = new OrdersFragment(true);
            couponFragment = JFShopCouponOrderFragment.newInstance();
        }


        tab_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked tab gets white text and the _p shape, while the other tab gets the
                // other color and the plain shape. This restyling runs on every click.
                tab_goods.setTextColor(Color.parseColor("#FFFFFF"));
                tab_goods.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_jfshop_order_tab_p));
                tab_coupon.setTextColor(Color.parseColor("#FFFF9500"));
                tab_coupon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_jfshop_order_tab));
                if (mTabIndex != 0) {
                    mTabIndex = 0;
                    selectTab(0);
                }

            }
        });

        tab_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab_coupon.setTextColor(Color.parseColor("#FFFFFF"));
                tab_coupon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_jfshop_order_tab_p));
                tab_goods.setTextColor(Color.parseColor("#FFFF9500"));
                tab_goods.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_jfshop_order_tab));
                if (mTabIndex != 1) {
                    mTabIndex = 1;
                    selectTab(1);
                }
            }
        });


        // On a fresh instance currentFragment is still null, so selectTab(0) takes the first-add
        // path.
        mTabIndex = 0;
        selectTab(0);

    }

    OrdersFragment ordersFragment;
    JFShopCouponOrderFragment couponFragment;
    /**
     * The child shown in fl_content, or null before the first selectTab. It is the fragment that
     * gets hidden when the other tab is chosen.
     */
    BaseFragment currentFragment;

    /**
     * Example: the first selectTab(0) adds OrdersFragment; selectTab(1) hides it and adds the
     * coupon fragment; a later selectTab(0) finds OrdersFragment already added and only shows it.
     * Indices other than 0 and 1 change nothing.
     */
    public void selectTab(int index) {
        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (index) {
            case 0:
                if (currentFragment == null) {
                    currentFragment = ordersFragment;
                    ft.add(R.id.fl_content, currentFragment).commit();
                    return;
                }
                if (currentFragment == ordersFragment) {
                    return;
                }
                if (!ordersFragment.isAdded()) {
                    ft.hide(currentFragment).add(R.id.fl_content, ordersFragment).commit();
                }else {
                    ft.hide(currentFragment).show(ordersFragment).commit();
                }
                currentFragment = ordersFragment;
                break;
            case 1:
                if (currentFragment == null) {
                    currentFragment = couponFragment;
                    ft.add(R.id.fl_content, currentFragment).commit();
                    return;
                }
                if (currentFragment == couponFragment) {
                    return;
                }
                if (!couponFragment.isAdded()) {
                    ft.hide(currentFragment).add(R.id.fl_content, couponFragment).commit();
                }else {
                    ft.hide(currentFragment).show(couponFragment).commit();
                }

                currentFragment = couponFragment;
                break;
            default:
                break;
        }
    }

}
