/*
 * Builds the feedback screen: bindingData inflates the layout and keeps its binding, then initData
 * gets the MeViewModel and wires the views to it. initData reads mBinding, so bindingData must
 * have run first. Typing in the content field updates a character counter on every edit. Submit
 * calls MeViewModel.feedBack, whose observer closes the screen with a toast on success and shows
 * the error message on failure.
 */
package com.wellarix.kitchen.view.me;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityFeedbackBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

/**
 * Sends feedback. The layout binds the content and phone fields to MeViewModel.mContent/mPhone;
 * MeViewModel.feedBack checks the length ("内容不能少于8个字") before anything is sent.
 */
public class FeedBackActivity extends BaseActivity {

    private ActivityFeedbackBinding mBinding;
    private MeViewModel mViewModel;

    public FeedBackActivity() {
        super(R.layout.activity_feedback);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // This call both inflates layoutId as the activity's content and returns the binding that
        // every later view lookup in this class goes through.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(
                mActivity.getApplication())).get(MeViewModel.class);
        // The layout writes its fields into this same instance, which feedBack then reads, so the
        // view model must be set before any text is typed.
        mBinding.setViewModel(mViewModel);

        mBinding.backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The counter under the content field follows its length.
        mBinding.countTv.setText(mBinding.contentEt.length() + "/200");
        mBinding.contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, so the counter always equals the
                // current length: twelve characters show "12/200".
                mBinding.countTv.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.submitTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mViewModel.feedBack(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request's subscription is passed to BaseActivity's addDisposable
                        // rather than kept in this class.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The reply body is not read; any successful reply counts as sent.
                        ToastUtils.showShort("提交成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // BaseObserver's own handling runs first, then the throwable's message is
                        // shown as a toast.
                        super.onError(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
            }
        });
    }
}
