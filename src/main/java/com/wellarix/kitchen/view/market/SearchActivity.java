/*
 * Drives a product search screen. A search key press, a history tag tap or a hot-word tag tap puts
 * a query into the field and calls getList, which fetches page 1 through MainViewModel and swaps
 * the history panel for the result list; pulling up appends later pages to the same list. Past
 * searches are kept in SharedPreferences as one comma-joined string under "historyList", which
 * getHistory rereads after every change. The cart badge is set from a stored count on each resume
 * and from EventBus "carts_count" messages, which arrive while the activity is registered between
 * initView and onDestroy.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.Search2Adapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.HotWordsEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.SearchEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivitySearchBinding;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.fl)
    TagFlowLayout mfl;
    @BindView(R.id.fl0)
    TagFlowLayout mfl_hot;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.search_rv)
    RecyclerView mRv;
    @BindView(R.id.history_ly)
    LinearLayout mHistoryLy;
    @BindView(R.id.delete_img)
    ImageView mDelete;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.list_ly)
    LinearLayout list_ly;
    @BindView(R.id.search_ly)
    LinearLayout search_ly;


    /**
     * mVals holds the history tags actually shown: at most 10 entries, newest first. mHots gathers
     * every hot word received.
     */
    private ArrayList<String> mVals = new ArrayList<>();
    private ArrayList<String> mHots = new ArrayList<>();
    /**
     * mList is the same list instance handed to Search2Adapter, so results must be changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<SearchEntity.ResultsBean> mList = new ArrayList<>();
    /**
     * Saved searches in the order they were first made, oldest first; getHistory replaces this
     * with a fresh parsed copy whenever the stored string is non-empty.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private MainViewModel mViewModel;
    private ActivitySearchBinding mBinding;
    /**
     * Page last requested. getList resets it to 1, loadMore pre-increments it, and a failed
     * loadMore rolls it back. Example: with pages 1 and 2 loaded, loadMore asks for 3; on error it
     * returns to 2, so the next pull asks for 3 again.
     */
    private int pageNum;
    private Search2Adapter mAdapter;
    private String positionList;

    public SearchActivity() {
        super(R.layout.activity_search);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the current query only while results are showing, so returning from a detail or
        // cart screen refreshes the list but leaves the history panel alone.
        if(!TextUtils.isEmpty(mContentEt.getText().toString()) && list_ly.getVisibility() == View.VISIBLE)
            getList();
        // The stored value is cast to Integer, with 0 when no count has been saved.
        setCartNum((Integer) SPUtil.get(this, "carts_count", 0));
    }

    @Override
    protected void initView() {
        super.initView();

        // Paired with the unregister in onDestroy; without it onEvent would never receive cart
        // count updates.
        EventBus.getDefault().register(this);

        // Loads saved searches before any listeners exist, so the history tags are ready when the
        // screen first appears.
        getHistory();

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Search2Adapter(SearchActivity.this, mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the detail screen keyed by the result's id under "mId".
                SearchEntity.ResultsBean resultsBean = (SearchEntity.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(SearchActivity.this, MerchDetailActivity.class);
                intent.putExtra("mId", resultsBean.getId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取当前选中的数据
                ProductCombsEntity combsEntity = (ProductCombsEntity) adapter.getItem(position);

                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // Child view taps open the same detail screen with the product sale id as "mId"
                // plus "combsId", so the detail page can start from a particular combination.
                intent.putExtra("mId", Integer.valueOf(combsEntity.getProductSaleId()));
                intent.putExtra("combsId", combsEntity.getId());
                startActivity(intent);
            }
        });

        // Despite its name, getSearch only installs the keyboard search action listener; it
        // fetches nothing itself.
        getSearch();

        // Pull-down restarts from page 1 and replaces the list; pull-up appends the next page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        mContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing an empty field brings the history panel back; with text present,
                    // focus changes leave the current view as it is.
                    if (mContentEt.getText().toString().equals("")) {
                        mHistoryLy.setVisibility(View.VISIBLE);
                        list_ly.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getSearch() {
        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions lets
                // the system handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mContentEt.clearFocus();
                    // The query is sent with the raw text, spaces included, before the history
                    // bookkeeping below, so a repeated or blank search still runs.
                    getList();
                    String s = mContentEt.getText().toString();
                    if (!s.trim().isEmpty()) {
                        // Spaces are removed before saving, so "a b" is stored as "ab". The
                        // duplicate check compares this stripped form, and a repeat exits early
                        // without saving, so the entry keeps its original place.
                        s = s.replace(" ", "");
                        for (int k = 0; k < historyList.size(); k++) {
                            if (s.equals(historyList.get(k))) {
                                hideKeyboard(mContentEt);
                                return true;
                            }
                        }
                        // New searches go on the end; getHistory reverses the order for display,
                        // so this one appears as the first tag.
                        historyList.add(s);
                        SharedPreferences.Editor editor = getSharedPreferences(BaseCom.id, MODE_PRIVATE).edit();
                        String values = toString0(historyList);
                        editor.putString("historyList", values);
                        // commit writes synchronously, so the getHistory call right after reads
                        // the new value back.
                        editor.commit();
                        getHistory();
                    }
                    hideKeyboard(mContentEt);
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void getHot() {
        // Hot words are fetched once from initData; each word's content is appended to mHots and
        // then shown through a new tag adapter.
        mViewModel.getHot(BaseCom.supplierId, new BaseObserver<List<HotWordsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<HotWordsEntity> entity) {
                for (int i = 0; i < entity.size(); i++)
                    mHots.add(entity.get(i).getContent());
                String[] arr = mHots.toArray(new String[mHots.size()]);
                mfl_hot.setAdapter(new TagAdapter<String>(arr) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag, mfl_hot, false);
                        tv.setText(o);
                        return tv;
                    }

                    @Override
                    public boolean setSelected(int position, String s) {
                        // A tag starts selected only if its text is empty, so normal words start
                        // unselected.
                        return s.equals("");
                    }
                });
                mfl_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        final int selectPos = mfl.getSelectedList().size();
                        // Position indexes mHots directly, because the tags were built from mHots
                        // in the same order.
                        mContentEt.setText(mHots.get(position));
                        getList();
                        return false;
                    }
                });
            }
        });
    }

    private void getList() {
        // Each new query starts over at page 1 and makes the history tag row visible again for
        // when the history panel returns.
        pageNum = 1;
        mfl.setVisibility(View.VISIBLE);
        mViewModel.getSearch(pageNum, 10, BaseCom.supplierId, mContentEt.getText().toString(), new BaseObserver<SearchEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SearchEntity entity) {
                // Clearing before adding makes the response replace the old results instead of
                // extending them.
                mList.clear();
                mList.addAll(entity.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                // The empty layout is attached only when a page returns zero results; a later
                // non-empty result shows rows in its place.
                if (entity.getResults().size() == 0) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.empty_search, null);
                    mAdapter.setEmptyView(view);
                }
                mHistoryLy.setVisibility(View.GONE);
                list_ly.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Stops the refresh spinner on failure too; otherwise the header would keep
                // spinning.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        mViewModel.getSearch(++pageNum, 10, BaseCom.supplierId, mContentEt.getText().toString(), new BaseObserver<SearchEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SearchEntity entity) {
                // Appends below what is already shown; the results of earlier pages stay in place.
                mList.addAll(entity.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();

                mHistoryLy.setVisibility(View.GONE);
                list_ly.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void getHistory() {
        SharedPreferences prefs = getSharedPreferences(BaseCom.id, MODE_PRIVATE);
        String restoredText = prefs.getString("historyList", "");
        // An empty stored string hides the history tags and leaves historyList as it was, which
        // after clean_img is already empty.
        if (restoredText.isEmpty()) {
            mfl.setVisibility(View.GONE);
        } else {
            // Splitting the stored string rebuilds the list in saved order: "ab,cd" becomes ["ab",
            // "cd"].
            historyList = new ArrayList<>(Arrays.asList(restoredText.split(",")));
        }
        mVals.clear();
        // Newest entries first, at most 10
        if (historyList.size() != 0) {
            // Walks from the end for newest-first order. With 12 entries, indexes 11 down to 2 are
            // shown and the two oldest are hidden.
            if (historyList.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    mVals.add(historyList.get(historyList.size() - i - 1));
                }
            } else {
                for (int i = 0; i < historyList.size(); i++) {
                    mVals.add(historyList.get(historyList.size() - i - 1));
                }
            }
        }

        String[] arr = mVals.toArray(new String[mVals.size()]);

        mfl.setAdapter(new TagAdapter<String>(arr) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag, mfl, false);
                tv.setText(o);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("");
            }
        });
        mfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                final int selectPos = mfl.getSelectedList().size();
                // Tag position p maps back to historyList index size-1-p; for 5 entries, tag 0 is
                // index 4, the newest search.
                mContentEt.setText(historyList.get(historyList.size() - position - 1));

                getList();
                return false;
            }
        });
    }


    /**
     * Runs on every text change through the bound text watcher. An empty field hides the clear
     * icon and switches back to history; non-empty text only shows the clear icon and keeps the
     * current view.
     */
    public void onValueChanged() {
        if (mContentEt.getText().toString().isEmpty()) {
            mDelete.setVisibility(View.GONE);
            mHistoryLy.setVisibility(View.VISIBLE);
            list_ly.setVisibility(View.GONE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void bindingData() {
        super.bindingData();

        // Sets the content view through data binding with the layout id given to the constructor,
        // so mBinding is only available after this runs.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();


        // The view model must exist before getHot and setViewModel use it; the listeners from
        // initView need it only once the user acts.
        obtainViewModel();
        getHot();
        mBinding.setViewModel(mViewModel);
        // The loading LiveData drives the progress dialog, showing the view model's current tip
        // text while a request runs.
        mViewModel.getLoadingState().observe(this, loading -> {
            if (loading) {
                showLoading(mViewModel.mTip.get());
            } else {
                dismissLoading();
            }
        });
    }

    /**
     * 获取 ViewModel
     */
    public void obtainViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same MainViewModel
        // survives configuration changes.
        mViewModel = ViewModelProviders.of(this,
                ViewModelFactory.getInstance(mActivity.getApplication())).get(MainViewModel.class);
    }

    @OnClick({R.id.cancel_tv, R.id.delete_img, R.id.cart_toolbar_rl, R.id.clean_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                //返回
                finish();
                break;
            case R.id.cart_toolbar_rl:
                startActivity(new Intent(SearchActivity.this, CartsActivity.class));
                break;
            case R.id.delete_img:
                // Clearing the text fires onValueChanged, which switches the screen back to the
                // history panel.
                mContentEt.setText("");
                break;
            case R.id.clean_img:
                // Clears both the stored string and the in-memory list; getHistory then finds the
                // empty string and hides the tag row.
                SharedPreferences.Editor editor = getSharedPreferences(BaseCom.id, MODE_PRIVATE).edit();
                editor.putString("historyList", "");
                editor.commit();
                historyList.clear();
                getHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Joins entries with commas and no trailing separator, for example ["ab", "cd"] gives "ab,cd";
     * an empty list gives an empty string.
     */
    public static String toString0(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @BindView(R.id.cart_toolbar_iv)
    ImageView cartToolbarIv;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    /**
     * Created on first use by setCartNum and then reused for every update.
     */
    private QBadgeView qBadgeView;

    /**
     * 设置购物车数量
     */
    public void setCartNum(int cartNum) {
        // Builds the badge bound to the cart toolbar once, then updates its number.
        if (qBadgeView == null) {
            qBadgeView = new QBadgeView(this);
            qBadgeView.bindTarget(cartToolbarRl)
                    .setBadgeTextSize(10, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setShowShadow(false);
        }
        // Reuses the one badge so repeated updates don't stack extra badges on the toolbar.
        qBadgeView.setBadgeNumber(cartNum);
    }

    /**
     * 监听发送来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only the "carts_count" flag is handled, and its payload is cast to Integer; other flags
        // are ignored.
        String flag = messageEvent.getFlag();
        if (flag.equals("carts_count")) {
            setCartNum((Integer) messageEvent.getObject());
        }
    }
}
