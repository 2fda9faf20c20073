/*
 * Collects a new store's registration form and submits it through MainViewModel. initData reads
 * the launching intent to choose between anonymous mode, which needs an SMS code, and a mode with
 * the supplier already given. The address arrives as EventBus events from the map page, the
 * supplier arrives as an activity result, and the store photo goes through token fetch, Qiniu
 * upload and display before its URL is stored. Submit checks the fields in a fixed order, then
 * calls registerUser. Fields such as supplierId, storeImage, the coordinates, mapType and mTimer
 * carry state between these callbacks.
 */
package com.wellarix.kitchen.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.H5MapBean;
import com.wellarix.kitchen.data.entity.ImageEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.SearchLocationEntity;
import com.wellarix.kitchen.data.entity.SendCodeEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.ActivityRegisterBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.me.SearchSupplierActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Desc：用户注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Views filled by ButterKnife from the activity_register ids once binding has run.
     */
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_concat_phone)
    EditText etConcatPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_store_image)
    ImageView ivStoreImage;
    @BindView(R.id.et_concat_name)
    EditText etConcatName;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_supplierid)
    TextView tvSupplierid;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.btn_submite)
    Button btnSubmite;
    @BindView(R.id.tv_is_register)
    TextView tvIsRegister;
    @BindView(R.id.ll_format_address)
    LinearLayout llFormatAddress;
    @BindView(R.id.tv_format_address)
    TextView tvFormatAddress;
    @BindView(R.id.ll_supplierid)
    LinearLayout llSupplierid;


    private MainViewModel mViewModel;
    private ActivityRegisterBinding mBinding;
    String token = "";//七牛云上传token
    /**
     * URL of the uploaded store picture; it stays empty until an upload completes, and submit then
     * sends a default image URL instead.
     */
    String storeImage = "";
    String supplierId = "";//供应商ID
    String supplierName = "";//供应商名称
    /**
     * Defaults to true and is overwritten from the intent in initData; it decides whether the SMS
     * code is required, and is passed to SearchSupplierActivity and registerUser.
     */
    public boolean isAnonymous = true;
    /**
     * The address handler checks only the first four entries but requests all five.
     */
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};

    /**
     * Location values stay at 0 or null until onEvent receives an address, and they are sent to
     * registerUser as last set.
     */
    private SearchLocationEntity locationEntity;
    private double lat, lng;
    /**
     * mapType is filled asynchronously by the platformConfig call in onCreate, so it is null if
     * submit runs before that response.
     */
    private String adcode,citycode,mapType;
    /**
     * Single countdown for the resend button; it is cancelled before a replacement is made and in
     * onDestroy.
     */
    private CountDownTimer mTimer;

    public RegisterActivity() {
        super(R.layout.activity_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive address choices; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Fetches the MAP_TYPE platform setting, which is later sent with the registration;
        // failures go to BaseObserver's default onError.
        RemoteDataSource.getInstance(this).platformConfig("MAP_TYPE", new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                mapType = s;
            }
        });
    }

    /**
     * No result is read from the web page; the address fields are filled only by onEvent.
     */
    private void startLocation() {
        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
        intent.putExtra("url", "https://mall.kitchen-app.example/h5/index.html#/amap?from=app");
        intent.putExtra("title", "选择地址");
        startActivity(intent);
    }


    @Override
    protected void initView() {
        super.initView();
        backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvFormatAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 on, if any of storage, phone or the two location permissions is
                // missing, a dialog explains why and all five are requested with code 321. The map
                // is not opened in that branch, so the user taps again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int i1 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
                    int i = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
                    int i2 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
                    int i3 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);
                    if (i1 != PackageManager.PERMISSION_GRANTED || i != PackageManager.PERMISSION_GRANTED || i2 != PackageManager.PERMISSION_GRANTED || i3 != PackageManager.PERMISSION_GRANTED) {
                        showPermissionsTipDialog("位置信息与拨打电话说明:", "用于提供基于地理位置的功能或服务;\n拨打电话，以提供通话相关的功能或服务");
                        ActivityCompat.requestPermissions(RegisterActivity.this, permissions, 321);
                    } else {
                        startLocation();
                    }
                } else {
                    startLocation();
                }

            }
        });

        btnSubmite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first empty field stops submission with a toast,
                // mostly using that field's hint. For example, a filled store name with an empty
                // contact name shows etConcatName's hint and sends nothing.
                if (TextUtils.isEmpty(etStoreName.getText())) {
                    ToastUtils.showLong("请输入门店名称，名称请与门面牌匾名称一致");
                    return;
                }

                if (TextUtils.isEmpty(etConcatName.getText())) {
                    ToastUtils.showLong(etConcatName.getHint());
                    return;
                }

                if (TextUtils.isEmpty(etConcatPhone.getText())) {
                    ToastUtils.showLong(etConcatPhone.getHint());
                    return;
                }

                // The code is required only in anonymous mode, because initData hides the code row
                // otherwise.
                if (isAnonymous && TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showLong(etCode.getHint());
                    return;
                }

                // tvFormatAddress is set only by onEvent, so this confirms an address was picked.
                if (TextUtils.isEmpty(tvFormatAddress.getText())) {
                    ToastUtils.showLong(tvFormatAddress.getHint());
                    return;
                }

                if (TextUtils.isEmpty(etDetailAddress.getText())) {
                    ToastUtils.showLong(etDetailAddress.getHint());
                    return;
                }

                // supplierId comes either from the intent in initData or from the 3455 activity
                // result.
                if (TextUtils.isEmpty(supplierId)) {
                    ToastUtils.showLong("请选择供应商");
                    return;
                }

                // If an upload finishes after this point, storeImage changes but this request has
                // already used the default.
                if (TextUtils.isEmpty(storeImage)) {
                    storeImage = "http://img.kitchen-app.example/whcc-2020-2-1581503149000.png";
                }

                // Text fields are trimmed. mapType, adcode, citycode, lat and lng are passed as
                // they stand.
                mViewModel.registerUser(mapType,isAnonymous, etConcatName.getText().toString().trim(), etConcatPhone.getText().toString().trim(), etCode.getText().toString().trim(), supplierId, etStoreName.getText().toString().trim(), storeImage, tvFormatAddress.getText().toString().trim(), etDetailAddress.getText().toString().trim(),adcode,citycode,lat,lng, new BaseObserver<BaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel<String> baseModel) {
                        //提交成功，跳转下个页面
                        Intent intent = new Intent(RegisterActivity.this, RegisterStatusActivity.class);
                        // On success it opens the status page in submitted state and finishes, so
                        // Back does not return to the form.
                        intent.putExtra("RegisterStatus", RegisterStatusActivity.REGISTER_STATUS_SUBMIT);
                        intent.putExtra("Title", "提交成功");
                        intent.putExtra("Content", "您的资料已经提交成功，请耐心等待审核，客服人员会在2小时内处理");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Two forms of the "under review" message count as review in progress;
                        // they differ only in ASCII versus full-width commas. Any other error is
                        // shown as a toast. super.onError runs first in both cases.
                        if (!t.getMessage().contains("您的资料正在审核中,请耐心等待,如有疑问,右上角联系客服") && !t.getMessage().contains("您的资料正在审核中，请耐心等待，如有疑问，右上角联系客服")) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            //审核中，跳转下个页面
                            Intent intent = new Intent(RegisterActivity.this, RegisterStatusActivity.class);
                            intent.putExtra("RegisterStatus", RegisterStatusActivity.REGISTER_STATUS_IN_THE_REVIEW);
                            intent.putExtra("Title", "资料审核中");
                            intent.putExtra("Content", "您的资料正在审核中，请耐心等待，如有疑问，右上角联系客服");
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        });

        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the phone number's registration status before any code is requested.
                mViewModel.isRegister(etConcatPhone.getText().toString().trim(), new BaseObserver<SendCodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SendCodeEntity sendCodeEntity) {
                        // A registered number that is a customer or is under review stops here
                        // with a toast. A registered number with neither flag, or an unregistered
                        // one, goes on to request a code.
                        if (sendCodeEntity.getHadRegistered() == 1) {
                            if (sendCodeEntity.getIsCustomer() == 1) {
                                ToastUtils.showLong("此手机号码已注册");
                                return;
                            } else if (sendCodeEntity.getUnderReview() == 1) {
                                ToastUtils.showLong("此手机号码已注册,资料审核中");
                                return;
                            }
                        }


                        mViewModel.getRegisterCode(etConcatPhone.getText().toString().trim(), new BaseObserver<BaseModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                //开启倒计时
                                if (mTimer != null) {
                                    // Cancelling the old timer keeps two countdowns from writing
                                    // to the same view.
                                    mTimer.cancel();
                                }
                                // Counts down 60 s with one tick per second and shows whole
                                // seconds by integer division; for example, 45300 ms left shows
                                // "45s".
                                mTimer = new CountDownTimer(60 * 1000, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                        tvSendCode.setTextColor(getResources().getColor(R.color.grey0));
                                        tvSendCode.setText(l / 1000 + "s");
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Re-enables the button that was made unclickable after
                                        // the code was sent.
                                        tvSendCode.setClickable(true);
                                        tvSendCode.setText("重新获取");
                                        tvSendCode.setTextColor(getResources().getColor(R.color.org));
                                    }
                                }.start();

                                // Blocks repeat requests until onFinish.
                                tvSendCode.setClickable(false);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // The generic "request error" message is shown as a prompt to
                                // enter a valid phone number.
                                if (t.getMessage().equals("请求错误"))
                                    ToastUtils.showShort("请输入正确的手机号码");
                                else
                                    ToastUtils.showShort(t.getMessage());
                            }
                        });

                    }
                });


            }
        });

        // Opens the picture picker with request code 21 only when checkCameraAndSDCardPermission
        // returns true; the chosen path comes back through onActivityResult.
        ivStoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkCameraAndSDCardPermission()) return;

                //设置String类型的路径
                PictureSelector
                        .create(RegisterActivity.this, 21)
                        .selectPicture(false, 0, 0, 0, 0);
            }
        });

        llSupplierid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Supplier search with request code 3455; isAnonymous goes along so that screen
                // knows the mode.
                Intent intent = new Intent(RegisterActivity.this, SearchSupplierActivity.class);
                intent.putExtra("IsAnonymous", isAnonymous);
                startActivityForResult(intent, 3455);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture result is used whenever data is non-null, whatever the resultCode; its
        // "image_Path" string starts the token and upload chain.
        if (requestCode == 21) {
            if (data != null) {
                //拿到图片的路径
               String picturePath = data.getStringExtra("image_Path");

                Log.d("ddd", picturePath);

                getToken(picturePath);
            }

        }

        // Stores the chosen supplier's name on screen and its id as text, so id 42 becomes "42".
        if (requestCode == 3455 && resultCode == RESULT_OK) {
            MerchGuyEntity mIntent = (MerchGuyEntity) data.getSerializableExtra("SelectSupplier");
            tvSupplierid.setText(mIntent.getName());
            supplierId = "" + mIntent.getId();
            supplierName = tvSupplierid.getText().toString().trim();
        }

    }


    /**
     * First half of the photo upload: it gets an upload token, keeps it in token, then passes it
     * to uploadImageToQiniu. Errors use BaseObserver's default.
     */
    private void getToken(final String picturePath) {
        mViewModel.getImgToken(new BaseObserver<ImageEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ImageEntity imageEntity) {
                token = imageEntity.getUploadToken();
                uploadImageToQiniu(picturePath, token);
            }
        });
    }


    /**
     * Uploads the local file under the key "whcc/" plus the current year and month formatted
     * "yyyy/MM", a slash, and 14 random digits.
     */
    private void uploadImageToQiniu(String picturePath, String token) {
        UploadManager um = new UploadManager();
        StringBuffer stringBuffer = new StringBuffer();
        // Math.random() * 10 truncated gives one digit from 0 to 9 per pass.
        for (int i = 0; i < 14; i++) {
            double a = Math.random() * 10;
            int b = (int) a;
            stringBuffer.append(b);
        }
        um.put(picturePath, "whcc/" + new SimpleDateFormat("yyyy/MM").format(new Date()) + "/" + stringBuffer.toString(), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res即为成功后返回的结果
                if (info == null || !info.isOK() || res == null) {
                    // A failed upload returns silently, so storeImage keeps its old value or stays
                    // empty for the default.
                    return;
                }
                Log.d("ddd", res.toString());
                // The public URL is built from the key the completion handler reports.
                storeImage = "http://img.kitchen-app.example/" + key;

                // Shows the uploaded image center-cropped in the tappable store image view.
                Glide.with(mContext).load(storeImage).centerCrop().into(ivStoreImage);
            }
        }, null);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view through data binding, so mBinding exists before initData calls
        // setViewModel.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before setViewModel, and before the click handlers in initView
        // use mViewModel.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        // Shows the loading dialog with the view model's mTip text while loading is true, and
        // dismisses it otherwise.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    showLoading(mViewModel.mTip.get());
                } else
                    dismissLoading();
            }
        });

        Intent intent = getIntent();
        // The phone number is prefilled from the caller; isAnonymous is true when the extra is
        // absent.
        etConcatPhone.setText(intent.getStringExtra("phone"));
        isAnonymous = intent.getBooleanExtra("IsAnonymous", true);
        // In supplier mode the supplier comes from the intent, the phone is locked, the code row
        // and send button are hidden, and the registered notice is shown; anonymous mode sets the
        // opposite states.
        if (!isAnonymous) {
            supplierId = intent.getStringExtra("SupplierId");
            supplierName = intent.getStringExtra("SupplierName");
            tvSupplierid.setText(supplierName);

            etConcatPhone.setEnabled(false);
            tvIsRegister.setVisibility(View.VISIBLE);
            tvSendCode.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
        } else {
            etConcatPhone.setEnabled(true);
            tvIsRegister.setVisibility(View.GONE);
            tvSendCode.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gets MainViewModel through the app's factory, scoped to this activity so it survives
     * configuration changes.
     */
    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(
                mActivity.getApplication())).get(MainViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch this activity's views.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 周期(Cycle)：MainThread（UI线程）
     * 功能：EventBus 通知事件
     *
     * @param event 接收到的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the flags "choose_address" and "H5_MAP" are handled; any other flag leaves the form
        // unchanged.
        if (event.getFlag().equals("choose_address")) {
            //选择了地址
            locationEntity = (SearchLocationEntity) event.getObject();
            // The event object is cast to SearchLocationEntity, and the address line becomes
            // province, city and business area joined by "-".
            lat = locationEntity.getLat();
            lng = locationEntity.getLng();
            adcode = locationEntity.getAdCode();
            citycode = locationEntity.getCityCode();
            tvFormatAddress.setText(locationEntity.getProvinceName() + "-" + locationEntity.getCityName() + "-" + locationEntity.getBusinessArea());
            etDetailAddress.setText(locationEntity.getTitle());
        } else if (event.getFlag().equals("H5_MAP")) {
            // The event object's string form is parsed as JSON into H5MapBean.
            H5MapBean h5MapBean = GsonUtils.fromJson(event.getObject().toString(), H5MapBean.class);
            lat = h5MapBean.getLat();
            lng = h5MapBean.getLng();
            adcode = h5MapBean.getAdcode();
            // When the map returns no city code, the adcode is used instead, so an empty citycode
            // with adcode "X" stores "X" in both.
            if (TextUtils.isEmpty(h5MapBean.getCitycode())) {
                citycode = adcode;
            } else {
                citycode = h5MapBean.getCitycode();
            }
            tvFormatAddress.setText(h5MapBean.getName());
            etDetailAddress.setText(h5MapBean.getAddrName());
        }
    }

}
