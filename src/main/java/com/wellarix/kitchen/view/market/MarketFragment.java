/*
 * Drives a market home screen: a banner, a scrolling notice bar, a brand and category grid, and a
 * paged list of recommendation groups, each loaded for the supplier in BaseCom.supplierId through
 * the MainViewModel obtained from MainActivity. Each loader subscribes with a BaseObserver, hands
 * its disposable to addDisposable, and in onNext stores the response in a field such as
 * lunboEntity, mNotice or list; click handlers later read that field by position. Pull-to-refresh
 * reloads all four sections, while load-more only appends recommendation pages. EventBus messages,
 * delivered on the main thread, switch supplier, sync cart counts, open detail screens or start a
 * chain of popup ad dialogs shown one at a time. The bus stays registered from onCreate to
 * onDestroy, and ButterKnife binds the views between onCreateView and onDestroyView.
 */
package com.wellarix.kitchen.view.market;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.BrandItemsAdapter;
import com.wellarix.kitchen.adapter.MarketAdapter;
import com.wellarix.kitchen.adapter.MarketInnerAdapter;
import com.wellarix.kitchen.adapter.PopupCouponListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.BrandItemEntity;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.LogoEntity;
import com.wellarix.kitchen.data.entity.LunboEntity;
import com.wellarix.kitchen.data.entity.MarketRecommandListItemData;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.NoticeEntity;
import com.wellarix.kitchen.data.entity.PopupAdEntity;
import com.wellarix.kitchen.data.entity.PopupAdListEntity;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.data.entity.ServicePhoneData;
import com.wellarix.kitchen.data.entity.UpdateHomeCartsCountEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.FragmentMarketBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.me.MyCouponActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own banner click listener, so OnBannerClick receives the index of the tapped
 * banner page.
 */
public class MarketFragment extends BaseFragment implements OnBannerListener {

    /**
     * Data-binding handle for the layout, created in bindingData, which also receives the view
     * model.
     */
    private FragmentMarketBinding mBinding;
    /**
     * View model obtained from the hosting MainActivity; every network call here goes through it,
     * except the direct RemoteDataSource calls for product detail, ad images and the popup ad
     * list.
     */
    private MainViewModel mViewModel;
    @BindView(R.id.market_rv)
    RecyclerView mRv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Image URLs for the banner, rebuilt by getLunBo in the same order as lunboEntity so that a
     * banner position also indexes lunboEntity.
     */
    private List<String> picList = new ArrayList<>();
    @BindView(R.id.item_tv)
    TextView item_tv;
    @BindView(R.id.gview)
    NoScrollGridView mGview;
    @BindView(R.id.mq_view)
    MarqueeView marqueeView;
    @BindView(R.id.imgService)
    ImageView imgService;
    @BindView(R.id.ll_toutiao)
    LinearLayout llToutiao;
    MarketAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Notice titles fed to the marquee; index i matches mNotice.get(i), which the marquee click
     * handler relies on.
     */
    List<String> messages = new ArrayList<>();
    BrandItemsAdapter adapter;
    /**
     * Grid entries: up to eight brands followed by two fixed entries. The grid click handler tells
     * them apart by their distance from the end of this list.
     */
    List<BrandItemEntity> list = new ArrayList<>();
    /**
     * Backing list handed to MarketAdapter in initView; recommendList and recommendLoadMore write
     * to mViewModel.mRecommend instead.
     */
    private List<RecommendEntity.ResultsBeanX> mRecommend = new ArrayList<>();
    /**
     * One-based page number of the last recommendation page requested; recommendList resets it to
     * 1 and recommendLoadMore increments it.
     */
    private int page = 1;
    /**
     * Banner entries from the last successful getLunBo response, replaced as a whole on each load.
     */
    private List<LunboEntity> lunboEntity = new ArrayList<>();
    private List<NoticeEntity> mNotice = new ArrayList<>();





    /**
     * Creates the fragment and stores the given string under the "data" argument key.
     */
    public static Fragment newInstance(String data) {
        MarketFragment fragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }





    /**
     * Inflates the data-binding layout and attaches the activity's MainViewModel to it, so that
     * layout expressions and this fragment share one view model instance.
     */
    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMarketBinding.inflate(inflater, container, false);
        mViewModel= MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with the unregister call in onDestroy, so events are still
        // delivered while the view is destroyed but the fragment is kept.
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The customer-service icon starts hidden; initData shows it only when the platform config
        // returns "1".
        imgService.setVisibility(View.GONE);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MarketAdapter(mRecommend, mViewModel);
        mRv.setAdapter(mAdapter);
        // A zero change duration makes notifyItemChanged redraw rows in place, without the default
        // cross-fade animation.
        mRv.getItemAnimator().setChangeDuration(0);
        // Binding the adapter to the RecyclerView is what lets getViewByPosition in onEvent look
        // up a row's nested list.
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
//        设置下拉刷新的主题颜色
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        // A pull-down reloads the brand grid, banner, notices and the first recommendation page.
        // Each request runs on its own, so the sections update in whatever order their responses
        // arrive.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initItemData();
                getLunBo();
                getNotice();
                recommendList();
            }
        });
        // Load-more only requests the next recommendation page; the other sections are untouched.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recommendLoadMore();
            }
        });
    }




    /**
     * Reloads the contact info and the brand grid each time the fragment starts, so a return from
     * another screen shows the current supplier's data.
     */
    @Override
    public void onStart() {
        super.onStart();
        initItemData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads the "IM_OPEN" platform flag once. A value of "1" turns the service icon on and sets
     * the shared BaseCom.isIMOpen flag; any other value turns both off.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.platformConfig("IM_OPEN",new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                if (s.equals("1")) {
                    BaseCom.isIMOpen=true;
                    imgService.setVisibility(View.VISIBLE);
                } else {
                    BaseCom.isIMOpen=false;
                    imgService.setVisibility(View.GONE);
                }
            }
        }

        );

    }




    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Supplier contact from concatInfo; stays null until that call succeeds, and the phone button
     * does nothing while it is null.
     */
    ServicePhoneData contact;
    /**
     * Starts two independent requests: the supplier contact, and the supplier logo. Only after the
     * logo arrives does it fetch the brand list, because the logo URL replaces the image of the
     * third brand cell. It then rebuilds the grid adapter from scratch and wires its click
     * handler.
     */
    private void initItemData() {
        String supplierId=BaseCom.supplierId;
        mViewModel.concatInfo(BaseCom.supplierId, new BaseObserver<ServicePhoneData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ServicePhoneData contact1) {
                contact=contact1;
            }
        });
        mViewModel.getLogo(BaseCom.supplierId, new BaseObserver<LogoEntity>() {

            @Override
            public void onNext(LogoEntity logoEntity) {
                // Captured as final so the nested brand-list callback can put it into the cell at
                // index 2.
                final String thirdUrl = logoEntity.getLogoImg();
                mViewModel.itemBrands(BaseCom.supplierId, new BaseObserver<List<ItemBrandsEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(final List<ItemBrandsEntity> itemBrandsEntities) {
                        // Cleared first, so a repeated call (onStart, refresh, supplier switch)
                        // replaces the grid instead of appending to it.
                        list.clear();
                        if (itemBrandsEntities.size()!=0) {
                            // At most eight brands are shown. For example, with 10 brands, indices
                            // 0 to 7 are kept and 8 and 9 are dropped, giving ten cells once the
                            // two fixed entries are added.
                            if(itemBrandsEntities.size()>8){
                                for(int i=0;i<8;i++){
                                    // Only the third cell swaps in the supplier logo; its name and
                                    // its click target still come from brand index 2.
                                    if(i==2){
                                        list.add(new BrandItemEntity(thirdUrl, itemBrandsEntities.get(i).getName()));
                                    }else{
                                        list.add(new BrandItemEntity(itemBrandsEntities.get(i).getImg(), itemBrandsEntities.get(i).getName()));
                                    }

                                }

                            }else {
                                for (int i = 0; i < itemBrandsEntities.size(); i++) {
                                    if(i==2){
                                        list.add(new BrandItemEntity(thirdUrl, itemBrandsEntities.get(i).getName()));
                                    }else{
                                        list.add(new BrandItemEntity(itemBrandsEntities.get(i).getImg(), itemBrandsEntities.get(i).getName()));
                                    }

                                }
                            }

                        }
                        // The two fixed entries have an empty URL and a local drawable; they are
                        // always appended last, even when the brand list is empty, so the grid
                        // then holds just these two.
                        BrandItemEntity merch = new BrandItemEntity("", "品牌加盟");
                        merch.setImageId(R.mipmap.icon_brand);
                        BrandItemEntity news = new BrandItemEntity("", "资讯");
                        news.setImageId(R.mipmap.icon_news);
                        list.add(merch);
                        list.add(news);

                        adapter = new BrandItemsAdapter(mContext,list);
                        mGview.setAdapter(adapter);
                        // Position mapping: the last cell opens the news page and the one before
                        // it the brand-joining page; any other position indexes itemBrandsEntities
                        // directly. For example, with 3 brands the list has 5 cells: positions 0
                        // to 2 open categories, 3 opens brand joining, 4 opens news.
                        mGview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                                // The stored user token, or an empty string when none is saved, is
                                // appended to the H5 page address so the web page can identify the
                                // user.
                                SharedPreferences sharedPreferences =mContext.getSharedPreferences("mySP", 0);
                                if (pos==list.size()-1) {
                                    Intent intent = new Intent(mContext, NewsActivity.class);
                                    intent.putExtra("url", "https://mall.example/h5/index.html#/infoList?token=" +sharedPreferences.getString("user-token", ""));
                                    intent.putExtra("title", "资讯");
                                    startActivity(intent);
                                } else if (pos==list.size()-2) {
                                    Intent intent = new Intent(mContext, BrandsActivity.class);
                                    intent.putExtra("url", "https://mall.example/h5/index.html#/brandAlliance?token=" +sharedPreferences.getString("user-token", ""));
                                    intent.putExtra("title", "品牌加盟");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, NewItemClassActivity.class);
                                    // This index lookup is valid because the first cells of list
                                    // were built from itemBrandsEntities in the same order.
                                    intent.putExtra("mId", itemBrandsEntities.get(pos).getId());
                                    intent.putExtra("name",itemBrandsEntities.get(pos).getName());
                                    startActivity(intent);
                                }

                            }


                        });
                        // Keeps the grid from taking focus, so the surrounding scroll position
                        // does not jump to it when it is filled.
                        mGview.setFocusable(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showLong(throwable.getMessage());
                    }
                });
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * 消息滚动
     */
    private void initNews() {
        // Starts scrolling the titles in messages; getNotice refills that list and calls this
        // again on each load.
        marqueeView.startWithList(messages);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                SharedPreferences sharedPreferences =mContext.getSharedPreferences("mySP", 0);
                Intent intent = new Intent(mContext, WebActivity.class);
                // The marquee position indexes mNotice, which getNotice filled in the same order
                // as messages.
                intent.putExtra("url", "https://mall.example/h5/index.html#/noticeDetail?id=" + mNotice.get(position).getId() + "&token=" + sharedPreferences.getString("user-token", ""));
                intent.putExtra("title", "公告详情");
                startActivity(intent);
            }
        });

    }

    /**
     * Reloads the first page of ten recommendation groups and resets page to 1, so a later
     * load-more asks for page 2. On success it replaces the view model's list instead of
     * appending. The refresh indicator is closed on both success and error, so it never stays
     * spinning.
     */
    private void recommendList() {
        page = 1;
        mViewModel.getRecommend(1, 10, BaseCom.supplierId, new BaseObserver<RecommendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RecommendEntity recommendEntity) {
                // Clear then addAll keeps the same list object, which holders of that reference
                // rely on.
                mViewModel.mRecommend.clear();
                mViewModel.mRecommend.addAll(recommendEntity.getResults());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Requests the next page of ten and appends its groups to the view model's list. The counter
     * is raised before the request, so it names the page being fetched.
     */
    private void recommendLoadMore() {
        page++;
        mViewModel.getRecommend(page, 10, BaseCom.supplierId, new BaseObserver<RecommendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RecommendEntity recommendEntity) {
                mViewModel.mRecommend.addAll(recommendEntity.getResults());
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Rolls the counter back after a failure, so the next load-more asks for the same
                // page again. For example, if page 3 fails, page returns to 2 and the retry
                // requests 3.
                page--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fetches the banner entries, keeps them in lunboEntity and copies their image URLs into
     * picList in the same order. An empty response hides the banner; otherwise the banner is shown
     * and restarted with the new images.
     */
    private void getLunBo() {
        mViewModel.getLunBo(BaseCom.supplierId, new BaseObserver<List<LunboEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<LunboEntity> lunboEntity1) {
                // The whole list is replaced instead of copied, so OnBannerClick reads exactly the
                // entries the banner was built from.
                lunboEntity = lunboEntity1;
                picList.clear();
                if (lunboEntity.size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < lunboEntity.size(); i++) {
                        picList.add(lunboEntity.get(i).getImg());
                    }
                    initBanner();
                }
            }
        });
    }

    /**
     * Shows the notice bar only when the response is non-empty. It then rebuilds messages and
     * mNotice together so that marquee positions map to notices, and restarts the marquee.
     */
    private void getNotice() {
        mViewModel.getNotice(BaseCom.supplierId, new BaseObserver<List<NoticeEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<NoticeEntity> noticeEntity) {
                if (ObjectUtils.isNotEmpty(noticeEntity)) {
                    llToutiao.setVisibility(View.VISIBLE);
                    // Existing marquee views are removed before restarting, so titles from the
                    // previous supplier do not remain.
                    marqueeView.removeAllViews();
                    messages.clear();
                    mNotice = noticeEntity;
                    if (noticeEntity.size() != 0) {
                        for (int i = 0; i < noticeEntity.size(); i++) {
                            messages.add(noticeEntity.get(i).getTitle());
                        }
                        initNews();
                    }
                } else {
                    llToutiao.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles the fixed header buttons: the category and search entries open their screens through
     * the hosting BaseActivity, the phone button opens the dialer, and the brand entry opens the
     * brand-joining page.
     */
    @OnClick({R.id.item_ly, R.id.search_ly, R.id.rl_search_box, R.id.imgPhone, R.id.brands_ly, 2131231080})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_ly:
                ((BaseActivity) getActivity()).startActivity(ChooseMerchActivity.class);

                break;
            case R.id.search_ly:
            case R.id.rl_search_box:
                ((BaseActivity) getActivity()).startActivity(SearchActivity.class);

                break;
            case R.id.imgPhone:
                // Before concatInfo has returned a contact, the phone button does nothing.
                if (contact == null) {
                    break;
                }
                // ACTION_DIAL only fills in the dialer with the number; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contact.getPhone()));
                startActivity(intent);

                break;
            case R.id.brands_ly:
                Intent intent3 = new Intent(mContext, BrandsActivity.class);
                intent3.putExtra("url", "https://mall.example/h5/index.html#/brandAlliance");
                intent3.putExtra("title", "品牌加盟");
                startActivity(intent3);

                break;

        }
    }

    /**
     * Configures the banner and starts it with picList. The final chained setImages(...).start()
     * call must come after all other setters, as the original comment notes.
     */
    private void initBanner() {
        //设置banner样式
        if (picList.size() != 0) {
            // The style and indicator-gravity values are passed as raw integers to the banner
            // library.
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new MyLoader());
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置轮播间隔时间
            banner.setDelayTime(4000);
            //设置是否自动轮播（不设置则没有轮播效果）
            banner.isAutoPlay(true);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.setImages(picList).setOnBannerListener(this::OnBannerClick).start();
        }
    }

    /**
     * Chooses a destination by the entry's type, reading ids from its JSON content string. If the
     * JSON cannot be parsed, the id stays 0 (or empty) and the screen still opens with that value.
     * For example, type 2 with content {"id":12} opens the notice page for id 12.
     */
    @Override
    public void OnBannerClick(int position) {
        int id = 0;
        Intent intent;
        int type = lunboEntity.get(position).getType();
        SharedPreferences sharedPreferences =mContext.getSharedPreferences("mySP", 0);
        if (type == 0) {
            //无反应
        } else if (type == 1) {
            // For type 1 the id is read as a string and looked up through getMerchDetialOthers;
            // the detail screen then opens with the id from that response, not the raw banner id.
            String id1 = "";
            try {
                JSONObject j = new JSONObject(lunboEntity.get(position).getContent());
                id1 = j.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mViewModel.getMerchDetialOthers(id1, new BaseObserver<MerchDetailEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(MerchDetailEntity merchDetailEntity) {
                    Intent i = new Intent(mContext, MerchDetailActivity.class);
                    i.putExtra("mId", merchDetailEntity.getId());
                    startActivity(i);
                }
            });
        } else if (type == 2) {
            try {
                JSONObject j = new JSONObject(lunboEntity.get(position).getContent());
                id = j.getInt("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("url", "https://mall.example/h5/index.html#/noticeDetail?id=" +id + "&token=" + sharedPreferences.getString("user-token", ""));
            intent.putExtra("title", "公告详情");
            startActivity(intent);
        } else if (type == 4) {
            int activityId = 0;
            try {
                JSONObject j = new JSONObject(lunboEntity.get(position).getContent());
                activityId = j.getInt("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            intent = new Intent(mContext, SeckillActivity.class);
            intent.putExtra("mId", activityId + "");
            startActivity(intent);
        } else if (type == 5) {
            intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("url",lunboEntity.get(position).getContentDTO().getH5Link());
            intent.putExtra("title", "新年礼包");
            startActivity(intent);
        } else if (type == 9) {
            intent = new Intent(mContext, PromotionProductActivity.class);
            intent.putExtra("id",lunboEntity.get(position).getContentDTO().getProductPromotionId());
            startActivity(intent);
        } else {
            String name = "";
            try {
                JSONObject j = new JSONObject(lunboEntity.get(position).getContent());
                id = j.getInt("id");
                name = j.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent = new Intent(mContext, NewItemClassActivity.class);
            intent.putExtra("mId", id + "");
            intent.putExtra("name", name);
            startActivity(intent);

        }
    }

    /**
     * Banner image loader: each path is one of the URL strings from picList, loaded through Glide
     * with the application context.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
        }
    }

    /**
     * Binds ButterKnife fields against the view the base class creates; the Unbinder is kept so
     * onDestroyView can release those references.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after the view is gone stops the fragment from holding the destroyed view tree,
     * since the instance itself can outlive its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }





    /**
     * 订阅函数，名字可自定义
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // A null payload means a full reload of the recommendation list. Otherwise the payload
        // names one product and its new cart quantity, which is patched in place.
        if (messageEvent.getFlag().equals("fresh_home_cart")) {
            if (messageEvent.getObject() == null) {
                recommendList();
            } else {
                UpdateHomeCartsCountEntity cartsEntity =
                        (UpdateHomeCartsCountEntity) messageEvent.getObject();
                //在每一组推荐中查找对应商品并更新其购物车数量
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mAdapter.getData().get(i).getProductListVOPage().getResults().size(); j++) {
                        if (mAdapter.getData().get(i).getProductListVOPage().getResults().get(j).getProductSaleId() == cartsEntity.getProductSaleId()) {
                            int num = cartsEntity.getQuantity();
                            Log.e("xxxx", num + " " + mAdapter.getData().get(i).getProductListVOPage().getResults().get(j).getCartCount());
                            mAdapter.getData().get(i).getProductListVOPage().getResults().get(j).setCartCount(num);
                            // getViewByPosition returns null for a group whose row is not
                            // currently laid out. In that case only the data is updated, and the
                            // row picks up the new count when it is next bound.
                            RecyclerView rv = (RecyclerView) mAdapter
                                    .getViewByPosition(i, R.id.market_rv);
                            if (rv != null) {
                                MarketInnerAdapter marketInnerAdapter = (MarketInnerAdapter) rv.getAdapter();
                                // The nested adapter is given the updated list before
                                // notifyItemChanged(j), so the redrawn cell shows the new cart
                                // count.
                                marketInnerAdapter.setNewData(mAdapter.getData().get(i).getProductListVOPage().getResults());
                                marketInnerAdapter.notifyItemChanged(j);
                            }
                            break;
                        }
                    }
                }
            }
        }
        //切换供货商
        else if (messageEvent.getFlag().equals("which_one")) {
            // Long supplier names are cut to four characters plus "...". For example, a
            // seven-character name keeps its first four characters followed by "...".
            if (BaseCom.supplierName.length() <= 4) {
                item_tv.setText(BaseCom.supplierName);
            } else {
                item_tv.setText(BaseCom.supplierName.substring(0, 4) + "...");
            }
            // After a supplier switch every section is reloaded for the new BaseCom.supplierId,
            // and popup ads are checked as well.
            initItemData();
            checkPopupAd();
            getLunBo();
            getNotice();
            recommendList();
        } else if (messageEvent.getFlag().equals("recommend_detail")) {

            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            // The payload's string form must be an integer product id; it is passed as an Integer
            // extra.
            intent.putExtra("mId", Integer.valueOf(messageEvent.getObject().toString()));
            startActivity(intent);
        } else if (messageEvent.getFlag().equals("show_carts_dialog")) {

            MarketRecommandListItemData bean =
                    (MarketRecommandListItemData) messageEvent.getObject();

            // Fetches live detail before opening the add-to-cart dialog. Status 1 opens the dialog
            // through the hosting activity, passing the event tag along; any other status shows an
            // off-shelf notice.
            RemoteDataSource.getInstance(mContext).getMerchDetail(bean.getProductSaleId() + "", BaseCom.supplierId, new BaseObserver<MerchDetailEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(MerchDetailEntity entity) {
                    if (entity.getStatus() == 1) {
                        ((BaseActivity) mContext).showAddCartsDialog
                                (entity, messageEvent.getTag());
                    } else {
                        ToastUtils.showShort("此商品已下架");
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    ToastUtils.showLong(throwable.getMessage());
                }
            });


        } else if (messageEvent.getFlag().equals("show_ad_dialog")) {
            checkPopupAd();
        }

        // Checked after the flag chain rather than as another branch, so it runs for any flag
        // whose tag is "recommend_img". In this case the payload holds the link type, while the
        // flag string itself holds the JSON content.
        if (!TextUtils.isEmpty(messageEvent.getTag()) && messageEvent.getTag().equals("recommend_img")) {

            // The payload's string form must parse as an integer type code, with the same meaning
            // as in OnBannerClick for types 0, 1 and 2; all other codes open a category.
            int type = Integer.valueOf(messageEvent.getObject().toString());
            SharedPreferences sharedPreferences =mContext.getSharedPreferences("mySP", 0);
            Intent intent = null;
            if (type == 0) {
                //无反应

            } else if (type == 1) {
                String id = "";
                try {
                    // Here the JSON is read from the event flag, not from a content field; a parse
                    // failure leaves id empty, or 0 in the branches below.
                    JSONObject j = new JSONObject(messageEvent.getFlag());
                    id = j.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mViewModel.getMerchDetialOthers(id, new BaseObserver<MerchDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MerchDetailEntity merchDetailEntity) {
                        Intent intent = new Intent(mContext, MerchDetailActivity.class);
                        intent.putExtra("mId", merchDetailEntity.getId());
                        startActivity(intent);
                    }
                });
            } else if (type == 2) {
                int id = 0;
                try {
                    JSONObject j = new JSONObject(messageEvent.getFlag());
                    id = j.getInt("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://mall.example/h5/index.html#/noticeDetail?id=" + id + "&token=" + sharedPreferences.getString("user-token", ""));
                intent.putExtra("title", "公告详情");
                startActivity(intent);
            } else {
                int id = 0;
                String name = "";
                try {
                    JSONObject j = new JSONObject(messageEvent.getFlag());
                    id = j.getInt("id");
                    name = j.getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(mContext, NewItemClassActivity.class);
                intent.putExtra("mId", id + "");
                intent.putExtra("name", name);
                startActivity(intent);

            }
        }
    }

    /**
     * 设置刷新控件的主题色及状态栏颜色
     *
     * @param titleColorId      刷新控件主题色资源id
     * @param backgroundColorId 状态栏颜色资源id
     */
    private void setThemeColor(int titleColorId, int backgroundColorId) {
        // The refresh header uses the given color as its primary color and white as its accent.
        mRefreshLayout.setPrimaryColorsId(titleColorId, android.R.color.white);
        //改变状态栏背景色
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(mContext, backgroundColorId));
        // The light-status-bar flag exists only from API 23. Clearing it draws light status-bar
        // icons, to suit the colored background.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            //清除View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            int oldFlag = window.getDecorView().getSystemUiVisibility();
            // The AND with the inverted mask clears just that one bit and keeps every other
            // visibility flag as it was.
            int newFlag = oldFlag
                    & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(newFlag);
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the bus subscription made in onCreate; without it the bus would keep a
        // reference to this fragment after destruction.
        super.onDestroy();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * The ad whose dialog is being built or shown; click handlers read this field, which is safe
     * only because ads are shown one at a time.
     */
    PopupAdEntity adEntity;
    /**
     * Ads from the last popupAdList response, indexed by showPopupAdList.
     */
    private List<PopupAdEntity> mPopupAdList;
    /**
     * Makes the first checkPopupAd call a no-op; only later calls fetch ads.
     */
    boolean isFirstRunApp = true;

    /**
     * Shows the ad at index and returns quietly once index reaches the list size. Each dialog's
     * dismiss listener calls this with index + 1, so the ads appear one after another. Content
     * type 7 shows a coupon-list dialog; any other type downloads the image first so the dialog
     * can be sized to it. mPopupAdList must already be set, as checkPopupAd does.
     */
    public void showPopupAdList(int index) {
        if (index < mPopupAdList.size()) {
            adEntity = mPopupAdList.get(index);
            if (adEntity.getContentType() != 7) {
                RemoteDataSource.getInstance(mContext).downloadImg(adEntity.getImage())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                Bitmap bitmap = null;
                                try {
                                    // The decoded bitmap is used only to read the image's size;
                                    // the visible image is loaded again by Glide, and the bitmap
                                    // is recycled at the end of onNext.
                                    byte[] data = responseBody.bytes();
                                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                    //按图片宽高比计算宽度为330时的高度
                                    int height = (int) Math.ceil(bitmap.getHeight() * 330 / bitmap.getWidth());
                                    View adView = View.inflate(mContext, R.layout.view_popup_ad, null);
                                    FrameLayout fl_box = adView.findViewById(R.id.fl_dialog_box);
                                    RelativeLayout.LayoutParams layoutParams = new
                                            RelativeLayout.LayoutParams(Utils.dip2px(mContext, 330), Utils.dip2px(mContext, height));
                                    fl_box.setLayoutParams(layoutParams);


                                    ImageView iv_close = adView.findViewById(R.id.iv_close);
                                    ImageView iv_ad = adView.findViewById(R.id.iv_ad);

                                    Glide.with(mContext).load(adEntity.getImage()).centerInside().into(iv_ad);

                                    CustomDialog adDialog = new CustomDialog(mContext, adView, R.style.ADDialog);
                                    //广告图片点击分为两种，一种是直接跳转的，另一种是先领优惠券
                                    iv_ad.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SharedPreferences sharedPreferences =mContext.getSharedPreferences("mySP", 0);
                                            Intent intent;
                                            // Type 2 claims the coupon first and opens the coupon
                                            // list only on success; types 3 to 6, 8 and 9 open
                                            // their screens directly. Any other type only closes
                                            // the dialog.
                                            switch (adEntity.getContentType()) {
                                                case 2:
                                                    //领取优惠券
                                                    mViewModel.postPoupons(adEntity.getId(), new BaseObserver<BaseModel>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            addDisposable(d);
                                                        }

                                                        @Override
                                                        public void onNext(BaseModel baseModel) {
                                                            ToastUtils.showLong("领取成功");
                                                            startActivity(new Intent(mContext,
                                                                    MyCouponActivity.class));
                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            super.onError(throwable);
                                                            ToastUtils.showLong("领取失败，请联系客服");
                                                        }
                                                    });
                                                    break;
                                                case 3:
                                                    //跳转商品详情
                                                    intent = new Intent(mContext, MerchDetailActivity.class);
                                                    // The product sale id from the content DTO is
                                                    // converted to an Integer for the detail screen.
                                                    intent.putExtra("mId", Integer.valueOf(adEntity.getContentDTO().getProductSaleId()));
                                                    startActivity(intent);
                                                    break;
                                                case 4:
                                                    //跳转公告详情
                                                    intent = new Intent(mContext, WebActivity.class);
                                                    intent.putExtra("url", "https://mall.example/h5/index.html#/noticeDetail?id=" + adEntity.getContentDTO().getNoticeId() + "&token=" + sharedPreferences.getString("user-token", ""));
                                                    intent.putExtra("title", "公告详情");
                                                    startActivity(intent);
                                                    break;
                                                case 5:
                                                    //跳转商品分类
                                                    intent = new Intent(mContext, NewItemClassActivity.class);
                                                    intent.putExtra("mId", "" + adEntity.getContentDTO().getFrontTypeId());
                                                    intent.putExtra("name", adEntity.getContentDTO().getFrontTypeName());
                                                    startActivity(intent);

                                                    break;
                                                case 6:
                                                    //跳转秒杀活动
                                                    intent = new Intent(mContext, SeckillActivity.class);
                                                    intent.putExtra("mId", "" + adEntity.getContentDTO().getActivityId());
                                                    startActivity(intent);

                                                    break;
                                                case 8:
                                                    //跳转h5链接
                                                    intent = new Intent(mContext, WebActivity.class);
                                                    intent.putExtra("url", adEntity.getContentDTO().getH5LinkUrl());
                                                    intent.putExtra("title", "新年礼包");
                                                    startActivity(intent);

                                                    break;
                                                case 9:
                                                    intent = new Intent(mContext, PromotionProductActivity.class);
                                                    intent.putExtra("id", adEntity.getContentDTO().getProductPromotionId());
                                                    startActivity(intent);
                                                    break;
                                            }
                                            // Closing the dialog after any click also triggers its
                                            // dismiss listener, which moves on to the next ad.
                                            if (adDialog != null) {
                                                adDialog.dismiss();
                                            }
                                        }
                                    });

                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (adDialog != null) {
                                                adDialog.dismiss();
                                            }
                                        }
                                    });

                                    // Chaining from the dismiss listener covers every way the
                                    // dialog can close (close button, ad click or back), so the
                                    // next ad follows whichever one happens.
                                    adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {//关闭后显示下一个广告
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            showPopupAdList(index + 1);
                                        }
                                    });
                                    adDialog.show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Recycling happens after the dialog has been built, since only
                                // the size was needed. If reading the body fails, the bitmap stays
                                // null and no dialog is shown.
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }

                            // With an empty error handler, a failed download shows nothing and no
                            // dismiss listener is set, so the remaining ads in the list are not
                            // shown.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // The coupon-list branch builds its dialog from the ad's own coupon list, with no
                // download, so it appears straight away.
                View couponView = View.inflate(mContext, R.layout.view_couponlist, null);
                TextView iv_ok = couponView.findViewById(R.id.iv_ok);
                TextView tv_dialog_title = couponView.findViewById(R.id.tv_dialog_title);
                RecyclerView rv_coupon_list = couponView.findViewById(R.id.rv_coupon_list);
                // The title is trimmed before display; a null name here would throw.
                tv_dialog_title.setText(adEntity.getName().trim());

                rv_coupon_list.setLayoutManager(new LinearLayoutManager(mContext));


                PopupCouponListAdapter couponListAdapter = new PopupCouponListAdapter(adEntity.getContentDTO().getCouponList());
                rv_coupon_list.setAdapter(couponListAdapter);
                couponListAdapter.setNewData(adEntity.getContentDTO().getCouponList());


                CustomDialog dialog = new CustomDialog(mContext, couponView, R.style.ADDialog);
                iv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming opens the user's coupons and then dismisses, which also moves
                        // on to the next ad.
                        startActivity(new Intent(mContext, MyCouponActivity.class));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {//关闭后显示下一个广告
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showPopupAdList(index + 1);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Fetches the popup ads for the current supplier and starts the dialog chain at index 0 when
     * the list is not empty. A response code other than 200 shows its message as a toast. The
     * first call only clears isFirstRunApp and returns. For example, the first "which_one" event
     * skips the ads, and later events fetch them.
     */
    public void checkPopupAd() {

        if (isFirstRunApp) {
            isFirstRunApp = false;
            return;
        }
        String supplierId=BaseCom.supplierId;
        // Unlike the other loaders, this one subscribes directly and registers the returned
        // DisposableObserver, so the request is tracked for disposal just the same.
        addDisposable(RemoteDataSource.getInstance(mContext).popupAdList(supplierId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PopupAdListEntity>() {
                    @Override
                    public void onNext(PopupAdListEntity adListEntity) {
                        if (adListEntity.getCode() == 200) {
                            mPopupAdList = adListEntity.getData();
                            if (mPopupAdList.size() > 0) {
                                showPopupAdList(0);
                            }
                        } else {
                            ToastUtils.showShort(adListEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }



    /**
     * Layout resource id for the base class; it matches the layout inflated in bindingData.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }
}
