/*
 * Runs the phone-number login screen. On first launch, if the user has never agreed and the phone
 * field is empty, it shows a privacy prompt whose policy titles open WebActivity. The send-code
 * button first asks the view model whether the number is registered. Depending on the answer it
 * opens registration, shows a review-status page, or requests a code and starts a 60-second
 * countdown. Login needs the agreement checkbox; it stores the token and agreement flag in the
 * same "mySP" preferences that the prompt check reads, then opens MainActivity.
 */
package com.wellarix.kitchen.view.login;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.LoginEntity;
import com.wellarix.kitchen.data.entity.SendCodeEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityLoginBinding;
import com.wellarix.kitchen.push.PushHelper;
import com.wellarix.kitchen.utils.ActivityManager;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.StatusBarUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.CustomDialog;

import io.reactivex.disposables.Disposable;

/**
 * Views and click handlers are bound by ButterKnife in onCreate. Data binding and the view model
 * are set up in the BaseActivity hooks bindingData and initData.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tel_et)
    EditText etTel;
    @BindView(R.id.send_code)
    TextView mSend; // 获取验证码
    @BindView(R.id.cb_ido)
    CheckBox cbIdo;// 是否已阅读并同意隐私协议
    /**
     * Cached agreement flag read from "warm_prompt_ido". It is only read at startup to decide
     * whether to show the prompt.
     */
    boolean iDo;// 是否已同意隐私协议
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private long duration = 2000;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastTime;

    /**
     * Send-code countdown. It is kept so a new request can cancel the old one and so onDestroy can
     * stop it.
     */
    private CountDownTimer mTimer;
    private MainViewModel mViewModel;
    private ActivityLoginBinding mBinding;
    private Dialog blackListDialog;
    private Dialog registerDialog;
    /**
     * Set back to 0 whenever the register dialog is closed.
     */
    private int index = 0;

    /**
     * Handle to "mySP", the same file the login success handler writes the token and agreement
     * flag into.
     */
    SharedPreferences sharedPreferences;

    public LoginActivity() {
        super(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        super.initView();
        // Closes every other activity so this login screen is the only one left on the stack.
        ActivityManager.finishExcept(LoginActivity.class);
        //选择性改变statusbar 颜色
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }


    @Override
    protected void bindingData() {
        super.bindingData();
        // Inflates the layout passed to the constructor through data binding, so mBinding exists
        // before initData calls setViewModel.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before the binding and the loading observer below use it.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        // Shows the loading dialog with the view model's current tip while loading is true and
        // hides it when false.
        mViewModel.getLoadingState().observe(this, isLoading -> {
            if (isLoading) {
                showLoading(mViewModel.mTip.get());
            } else {
                dismissLoading();
            }
        });
        sharedPreferences = getSharedPreferences("mySP", MODE_PRIVATE);
        iDo = sharedPreferences.getBoolean("warm_prompt_ido", false);
        // The prompt appears only if the user never agreed and the phone field is still empty.
        if (!iDo && TextUtils.isEmpty(etTel.getText().toString())) {
            View view = View.inflate(mContext, R.layout.dialog_warm_prompt, null);
            TextView title = view.findViewById(R.id.tv_title);
            TextView message = view.findViewById(R.id.tv_message);
            TextView refuse = view.findViewById(R.id.refuse);
            TextView agree = view.findViewById(R.id.agree);
            title.setText("温馨提示");
            // Three separate span objects are needed: setting the same span object again on a
            // Spannable moves it instead of adding a second range.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3B30"));

            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF3B30"));

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF3B30"));

            SpannableStringBuilder ssbTxt = new SpannableStringBuilder();
            ssbTxt.append("亲，感谢您对青禾食汇一直以来的信任");
            ssbTxt.append("\n");
            ssbTxt.append("我们依据最新的通信监管要求更新了《隐私政策》，特向您说明如下：");
            ssbTxt.append("\n");
            ssbTxt.append("1、您注册成为青禾食铺用户时，您需要至少提供手机号码以创建青禾食铺账号；");
            ssbTxt.append("\n");
            ssbTxt.append("2、为实现向您提供我们产品及或服务的基本功能，我们需要收集设备信息、位置等个人信息，比如提供详细的收货地址，以便于您的订单能够安全准确送达并完成");
            ssbTxt.append("\n");
            ssbTxt.append("3、您可阅读《使用协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
            ssbTxt.append("\n");
            // indexOf finds the first 《隐私政策》, in the second line. The lastIndexOf below finds the
            // one in item 3. Each range is 6 characters, so end = start + 6.
            int start = ssbTxt.toString().indexOf("《隐私政策》");
            int end = start + "《隐私政策》".length();
            //给部分字符加协议
            ssbTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url","https://mall.shop.example/h5/index.html#/htmlText?type=PRIVACY_POLICY");
                    intent.putExtra("title","隐私政策");
                    startActivity(intent);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start1 = ssbTxt.toString().lastIndexOf("《隐私政策》");
            int end1 = start1 + "《隐私政策》".length();
            //给部分字符加协议
            ssbTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url","https://mall.shop.example/h5/index.html#/htmlText?type=PRIVACY_POLICY");
                    intent.putExtra("title","隐私政策");
                    startActivity(intent);
                }
            }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 《使用协议》 occurs once, so lastIndexOf finds that single occurrence.
            int start2 = ssbTxt.toString().lastIndexOf("《使用协议》");
            int end2 = start2 + "《使用协议》".length();
            //给部分字符加协议
            ssbTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url","https://mall.shop.example/h5/index.html#/htmlText?type=USE_AGREEMENT");
                    intent.putExtra("title","使用协议");
                    startActivity(intent);
                }
            }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTxt.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTxt.setSpan(foregroundColorSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTxt.setSpan(foregroundColorSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setText(ssbTxt);
            // LinkMovementMethod is required for taps on the ClickableSpans to reach their
            // onClick.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            CustomDialog dialog = new CustomDialog(mContext, view, R.style.ADDialog);
            // Not cancelable, so the user must choose refuse or agree. Back and outside taps do
            // nothing.
            dialog.setCancelable(false);
            //拒绝
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    finish();
                }
            });
            //同意
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    public void obtainViewModel() {
        // The factory is obtained per Application. ViewModelProviders.of(this) scopes the
        // MainViewModel to this activity, so it survives configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(mActivity.getApplication());
        mViewModel = ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @OnClick({R.id.send_code, R.id.login_tv, R.id.web_2, R.id.web_1})
    public void onViewClicked(View view) {
        // Shared intent, used only by the two web-page cases.
        Intent intent = new Intent(mContext, WebActivity.class);
        switch (view.getId()) {
            case R.id.send_code:
                // Checks registration state before any code is sent, then picks one of four
                // outcomes.
                mViewModel.isRegister(new BaseObserver<SendCodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with addDisposable ties its lifetime to the
                        // activity.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SendCodeEntity entity) {
                        // Registered, not yet a customer, and not under review: initialise push
                        // only if the user has agreed before, then go to registration.
                        if (entity.getHadRegistered() == 1) {//是否注册 1 已注册 0 未注册
                            if (entity.getIsCustomer() == 0) {//есть ли клиент 0 не клиент 1 клиент
                                if (entity.getUnderReview() == 0) {//есть ли в разделе обзора 1 да 0 нет
                                    if (sharedPreferences.getBoolean("warm_prompt_ido", false))
                                        PushHelper.init(getApplicationContext());
                                    intentRegister();
                                } else {
                                    // Registered but under review: opens the status page with the
                                    // review state, the title "资料审核中" and the content
                                    // "您的资料正在审核中，请耐心等待，如有疑问，右上角联系客服".
                                    Intent intent = new Intent(LoginActivity.this, RegisterStatusActivity.class);
                                    intent.putExtra("RegisterStatus", RegisterStatusActivity.REGISTER_STATUS_IN_THE_REVIEW);
                                    intent.putExtra("Title", "资料审核中");
                                    intent.putExtra("Content", "您的资料正在审核中，请耐心等待，如有疑问，右上角联系客服");
                                    startActivity(intent);
                                }
                            } else {
                                // Registered customer: request the verification code and start the
                                // countdown only after the request succeeds.
                                mViewModel.getCode(new BaseObserver<BaseModel>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BaseModel model) {
                                        // Cancelling any running timer stops two countdowns from
                                        // writing to the same button.
                                        if (mTimer != null) {
                                            mTimer.cancel();
                                        }
                                        mTimer = new CountDownTimer(60000, 1000) {   // 第一个参数表示总时间，第二个参数表示间隔时间。

                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                mSend.setTextColor(getResources().getColor(R.color.grey0));
                                                // Integer division truncates, so 59999 ms shows
                                                // "59s" and 1500 ms shows "1s".
                                                mSend.setText(millisUntilFinished / 1000 + "s");
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Re-enables the button that was made unclickable
                                                // after start, and shows "重新获取".
                                                mSend.setClickable(true);
                                                mSend.setText("重新获取");
                                                mSend.setTextColor(getResources().getColor(R.color.org));
                                            }
                                        }.start();
                                        // Blocks repeated sends while the countdown runs.
                                        mSend.setClickable(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                });
                            }
                        } else {
                            // Number not registered: go straight to registration.
                            intentRegister();
                        }
                    }

                });
                break;
            case R.id.login_tv:
                // Login is refused until the agreement checkbox is ticked. The toast tells the
                // user to tick it.
                if (!cbIdo.isChecked()) {
                    ToastUtils.showShort("请勾上我已经阅读并同意《使用协议》&《隐私协议》");
                    return;
                }
                mViewModel.login(new BaseObserver<LoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginEntity entity) {
                        // Opens the same "mySP" file read in initData, so the stored agreement
                        // stops the prompt on the next launch.
                        SharedPreferences spReference = getSharedPreferences("mySP", MODE_PRIVATE);
                        SharedPreferences.Editor edit = spReference.edit();
                        edit.putString("user-token", entity.getToken());
                        edit.putInt("isLogin", 1);
                        edit.putBoolean("warm_prompt_ido", cbIdo.isChecked());//初始 是否同意隐私政策
                        edit.putString("user-id", entity.getId());
                        // commit writes synchronously, so the token and login flag are on disk
                        // before push setup and the switch to MainActivity.
                        edit.commit();
                        PushHelper.init(getApplicationContext());
                        SPUtil.put(LoginActivity.this, "phone", etTel.getText().toString());
                        mViewModel.setLoadingState(false);
                        startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mViewModel.setLoadingState(false);
                        // A server message containing "黑屋" shows the blacklist dialog. Any other
                        // message is shown as a long toast. The null check guards errors without a
                        // message.
                        if (e.getMessage() != null && e.getMessage().contains("黑屋")) {
                            if (blackListDialog == null) onBlackListDialog();
                            onBlackListDialog().show();
                        } else {
                            ToastUtils.showLong(e.getMessage());
                        }
                    }
                });

                break;
            case R.id.web_1:
                intent.putExtra("url","https://mall.shop.example/h5/index.html#/htmlText?type=USE_AGREEMENT");
                intent.putExtra("title","使用协议");
                startActivity(intent);
                break;
            case R.id.web_2:
                intent.putExtra("url","https://mall.shop.example/h5/index.html#/htmlText?type=PRIVACY_POLICY");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
        }
    }


    public Dialog onBlackListDialog() {
        // Each call builds a new dialog and replaces the stored field.
        blackListDialog = new Dialog(mContext);
        blackListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blackListDialog.setContentView(R.layout.dialog_blacklist);
        blackListDialog.setCanceledOnTouchOutside(true);
        Window window = blackListDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full-screen size, zero decor padding and a transparent background let the layout's own
        // outside area cover the screen. The 0.7 dim darkens what is behind.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        TextView agree = blackListDialog.findViewById(R.id.agree);
        TextView cont = blackListDialog.findViewById(R.id.content_tv);

        RelativeLayout outside = blackListDialog.findViewById(R.id.outside);

        // Tapping the layout's outside area or the agree button closes the dialog.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackListDialog.dismiss();

            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackListDialog.dismiss();

            }
        });

        return blackListDialog;
    }

    /**
     * Builds the same full-screen layout as the blacklist dialog. Its content is replaced with the
     * "手机号尚未注册，请先联系供应商进行注册" text.
     */
    public Dialog onRegisterDialog() {
        registerDialog = new Dialog(mContext);
        registerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        registerDialog.setContentView(R.layout.dialog_blacklist);
        registerDialog.setCanceledOnTouchOutside(true);
        Window window = registerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        TextView agree = registerDialog.findViewById(R.id.agree);
        TextView cont = registerDialog.findViewById(R.id.content_tv);
        cont.setText("手机号尚未注册，请先联系供应商进行注册");
        RelativeLayout outside = registerDialog.findViewById(R.id.outside);

        // Both close paths dismiss the dialog and reset index to 0.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDialog.dismiss();
                index = 0;
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDialog.dismiss();
                index = 0;
            }
        });

        return registerDialog;
    }

    @Override
    public void onBackPressed() {
        long thisTime = System.currentTimeMillis();
        // Example with duration 2000: a press at 10000 ms after lastTime 0 shows the hint and sets
        // lastTime to 10000. A press at 11500 ms gives a gap of 1500, which is not over 2000, so
        // the app exits.
        if (thisTime - lastTime > duration) {
            ToastUtils.showShort("再按一次退出");
            lastTime = thisTime;
        } else {
            finish();
            // Killing its own process ends the app completely after finishing this activity.
            Process.killProcess(Process.myPid());
            Runtime.getRuntime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish do not touch the button after the activity is
        // destroyed.
        if (null != mTimer) mTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

}
