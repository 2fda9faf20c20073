/*
 * Two-tab screen that switches between a recent list and a favourites list inside a ViewPager.
 * Both child fragments are created once in initView and kept in fragmentList. The pager adapter
 * serves them by index: 0 is recent and 1 is favourites. Tapping a tab header highlights that
 * header, clears the other one, and moves the pager to the matching page. When the fragment
 * becomes visible to the user, it calls onResume on whichever child page is current.
 */
package com.wellarix.kitchen.view.commonlyused;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.widget.NoScrollViewPager;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommonlyUsedListFragment extends BaseFragment {

    /**
     * Set in onAttach and used for resources, drawables and the status bar height.
     */
    private Context mContext;
    private ContentPagerAdapter contentAdapter;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.vp)
    NoScrollViewPager mVp;
    @BindView(R.id.ll_recent)
    RelativeLayout llRecent;
    @BindView(R.id.ll_fav)
    RelativeLayout llFav;

    private RecentFragment mRecentFragment;
    private FavFragment mFavFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The argument is stored under the key "data" in the fragment's arguments bundle.
     */
    public static Fragment newInstance(String data) {
        CommonlyUsedListFragment f = new CommonlyUsedListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Its order fixes the page indexes that the tab click handlers and setUserVisibleHint depend
     * on, with recent first and favourites second.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Sizes the placeholder view to the system status bar height so the content starts below
        // the status bar.
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mContext)));
        mRecentFragment = RecentFragment.newInstance();
        fragmentList.add(mRecentFragment);
        mFavFragment = FavFragment.newInstance();
        fragmentList.add(mFavFragment);
        // The child fragment manager is used so the pages belong to this fragment rather than to
        // the activity.
        contentAdapter = new ContentPagerAdapter(getChildFragmentManager());
        mVp.setAdapter(contentAdapter);

        llRecent.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                llFav.setBackground(null);
                llRecent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_commonly_used_tab_activi));
                mVp.setCurrentItem(0);
            }
        });
        llFav.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                llRecent.setBackground(null);
                llFav.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_commonly_used_tab_activi));
                mVp.setCurrentItem(1);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mVp stays null until views are bound, so a visibility hint that arrives before initView
        // is ignored.
        if (isVisibleToUser && mVp != null) {
            if (mVp.getCurrentItem() == 1) {
                mFavFragment.onResume();
            } else {
                mRecentFragment.onResume();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    class ContentPagerAdapter extends FragmentStatePagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initView instead of creating new fragments for each
            // position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two fragments added to fragmentList.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the recent-list title. Any other position gets the favourites title.
            return position == 0 ? "常用清单" : "我的收藏";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commonly_used_list;
    }
}
