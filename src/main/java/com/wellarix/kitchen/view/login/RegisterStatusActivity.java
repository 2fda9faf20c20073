/*
 * Shows the result of a registration submission, with a title, a message and a status icon taken
 * from the launching intent. Top-right icons let the user dial the platform's service phone or
 * open a web chat page with that contact. The contact arrives asynchronously through
 * MainViewModel.platformConfig as JSON and is stored in a field, and both icons do nothing until
 * it is set. A loading LiveData from the same view model shows or hides a loading dialog while
 * requests run.
 */
package com.wellarix.kitchen.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.GsonUtils;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.Contact;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityRegisterStatusBinding;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class RegisterStatusActivity extends BaseActivity {

    /**
     * Values read from the "RegisterStatus" extra; any value other than REGISTER_STATUS_SUBMIT
     * gets the waiting icon.
     */
    public static final int REGISTER_STATUS_SUBMIT = 0;//提交成功
    public static final int REGISTER_STATUS_IN_THE_REVIEW = 1;//审核中

    String title = "";
    String content = "";
    /**
     * Default used when the intent carries no "RegisterStatus" extra.
     */
    int registerStatus = REGISTER_STATUS_SUBMIT;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    @BindView(R.id.imgService)
    ImageView imgService;
    /**
     * Null until the SERVICE_CONTACT response is parsed; both contact click cases check it first.
     */
    private Contact contact;

    private MainViewModel mViewModel;

    private ActivityRegisterStatusBinding mBinding;

    public RegisterStatusActivity() {
        super(R.layout.activity_register_status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked against this activity's views;
        // initData uses titleTv, tvStatusTip and ivStatus, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view through data binding and keeps the binding; initData calls
        // mBinding.setViewModel, so this must run before initData.
        mBinding =
                DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before it is handed to the binding and before its LiveData is
        // observed below.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);

        // The observer follows this activity's lifecycle; true shows the dialog with the view
        // model's current mTip text, and false dismisses it.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });

        // The platform's service phone and IM username, used by the two icons at the top right.
        mViewModel.platformConfig("SERVICE_CONTACT", new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base activity through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // Parses the JSON reply into a Contact; a later reply replaces the earlier one.
                contact = GsonUtils.fromJson(s, Contact.class);
            }
        });

        Intent intent = getIntent();
        // For example, an extra of 1 leaves registerStatus at 1, so the check below picks
        // icon_wait; a missing extra gives 0 and icon_success.
        registerStatus = intent.getIntExtra("RegisterStatus", REGISTER_STATUS_SUBMIT);
        title = intent.getStringExtra("Title");
        content = intent.getStringExtra("Content");

        titleTv.setText(title);
        tvStatusTip.setText(content);

        if (registerStatus == REGISTER_STATUS_SUBMIT) {
            ivStatus.setImageResource(R.mipmap.icon_success);
        } else {
            ivStatus.setImageResource(R.mipmap.icon_wait);
        }

    }

    @OnClick({R.id.back_ly, R.id.btn_ok, R.id.imgPhone, R.id.imgService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back area and the OK button share one path: both just close the screen.
            case R.id.back_ly:
            case R.id.btn_ok:
                finish();
                break;
            case R.id.imgPhone:
                // Taps before the contact has loaded are ignored.
                if (contact == null) break;
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contact.getPhone());
                dialIntent.setData(data);
                startActivity(dialIntent);
                break;
            case R.id.imgService:
                if (contact == null) break;
                // Reads the stored "user-token" from the same "mySP" preferences the splash
                // screens read "isLogin" from; an empty string is used if none is stored.
                SharedPreferences sharedPreferences = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                //创建意图
                Intent intent = new Intent(mContext, WebActivity.class);

                // The chat page receives the contact's username as anotherImId and the stored
                // token as query parameters, and the username is also used as the page title.
                intent.putExtra("url", "https://mall.example/h5/index.html#/chat?anotherImId=" + contact.getUsername() + "&token=" + sharedPreferences.getString("user-token", ""));
                intent.putExtra("title", contact.getUsername());

                startActivity(intent);

                break;
        }
    }

    /**
     * ViewModelProviders keeps one MainViewModel per activity across configuration changes; the
     * factory is built from the application.
     */
    public void obtainViewModel() {
        mViewModel =
                ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MainViewModel.class);
    }

}
