package com.wellarix.kitchen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments. onCreateView takes the view from bindingData, or inflates
 * getLayoutId when bindingData gives none, binds the subclass's ButterKnife fields to it, then
 * runs initView and initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host context, set in onAttach. Null before the fragment is attached.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    private CompositeDisposable compositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = bindingData(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // A view created again (the fragment came back from the back stack or a pager) drops the
        // old bindings before the fields are bound to the new views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Bound before initView, so subclasses may use their @BindView fields there.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    /**
     * The layout inflated when bindingData returns null.
     */
    protected abstract int getLayoutId();

    /**
     * Data-binding fragments inflate their binding here and return its root. The default returns
     * null, so getLayoutId is inflated instead.
     */
    protected View bindingData(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    protected void initView(View view) {

    }

    protected void initData() {

    }

    /**
     * Tracks a subscription so that onDestroy disposes it. Anything added after onDestroy is
     * disposed straight away.
     */
    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions go first, so no late response reaches the views once they are unbound.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
