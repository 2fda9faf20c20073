/*
 * Loads the notices for BaseCom.supplierId once, in initData, through MainViewModel.getNotice. It
 * copies them into mList, the list the adapter was built on in initView, then redraws. initData
 * therefore relies on mAdapter already existing. The screen offers no refresh, so a supplier
 * change made elsewhere shows only when the screen is opened again.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.NoticeListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.constant.Urls;
import com.wellarix.kitchen.data.entity.NoticeEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MainViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The current supplier's notices (the home headlines). A row opens the notice's H5 detail page,
 * as the home marquee does.
 */
public class NoticeListActivity extends BaseActivity {

    private MainViewModel mViewModel;
    private NoticeListAdapter mAdapter;
    /**
     * Shared with mAdapter and only changed in place.
     */
    private List<NoticeEntity> mList = new ArrayList<>();

    public NoticeListActivity() {
        super(R.layout.activity_notice_list);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.back_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.notice_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mList, so every later change must go through mList followed by a
        // notify call.
        mAdapter = new NoticeListAdapter(mList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeEntity notice = (NoticeEntity) adapter.getItem(position);
                // The stored login token goes into the page URL; an empty one is sent when none
                // is stored.
                SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                Intent intent = new Intent(mContext, WebActivity.class);
                // For example, a notice with id 7 and token abc gives Urls.H_5 +
                // "noticeDetail?id=7&token=abc".
                intent.putExtra("url", Urls.H_5 + "noticeDetail?id=" + notice.getId() + "&token=" + sp.getString("user-token", ""));
                intent.putExtra("title", "公告详情");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel = ViewModelProviders.of(this,
                ViewModelFactory.getInstance(mActivity.getApplication())).get(MainViewModel.class);
        // The supplier id is read once, when the request is made.
        mViewModel.getNotice(BaseCom.supplierId, new BaseObserver<List<NoticeEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<NoticeEntity> noticeEntities) {
                // The list is cleared before the null check, so a null response leaves the list
                // empty rather than stale.
                mList.clear();
                if (noticeEntities != null) {
                    mList.addAll(noticeEntities);
                }
                // A full redraw is needed because mList was changed directly and the adapter was
                // not told which rows changed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // The old rows stay on screen after an error; only the message is shown.
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
