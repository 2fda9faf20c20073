/*
 * Changes the account's phone number with two requests through MeViewModel. The send button asks
 * for a verification code, and the finish button submits the replacement. A successful code
 * request starts a 60-second countdown on the send button, which keeps it unclickable until the
 * countdown ends. The view model's loading flag drives the loading dialog, and onDestroy cancels
 * the timer.
 */
package com.wellarix.kitchen.view.me;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityReplaceTelBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;

import io.reactivex.disposables.Disposable;

public class ReplaceTelActivity extends BaseActivity {


    @BindView(R.id.send_code)
    TextView mSend;
    private ActivityReplaceTelBinding mBinding;
    private MeViewModel mViewModel;
    /**
     * The current countdown, or null before the first code is sent. It is kept so it can be
     * cancelled on a resend or when the activity is destroyed.
     */
    private CountDownTimer mTimer;

    public ReplaceTelActivity() {
        super(R.layout.activity_replace_tel);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // initData calls mBinding.setViewModel, so this must run before initData.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(
                mActivity.getApplication())).get(MeViewModel.class);

    }


    @OnClick({R.id.back_ly, R.id.finish_tv, R.id.send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.finish_tv:
                // No form values are passed in this call; it only supplies the observer. On
                // success the screen closes; on error the message is shown and the screen stays
                // open.
                mViewModel.replaceNumber(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
                break;
            case R.id.send_code:
                mViewModel.getCode(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Stops a running countdown so that two timers don't both write to the
                        // button.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        // Runs for 60000 ms in 1000 ms steps. The label shows whole seconds left,
                        // e.g. 45300 ms left shows 45s.
                        mTimer = new CountDownTimer(1000 * 60, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Grey is set on every tick, and onFinish restores the orange
                                // colour.
                                mSend.setTextColor(getResources().getColor(R.color.grey0));
                                mSend.setText(millisUntilFinished / 1000 + "s");
                            }

                            @Override
                            public void onFinish() {
                                mSend.setClickable(true);
                                mSend.setText("重新获取");
                                mSend.setTextColor(getResources().getColor(R.color.org));
                            }
                        }.start();
                        // The button is disabled only after a successful request, so a failed code
                        // request leaves it usable.
                        mSend.setClickable(false);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, ticks could keep updating the button after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
