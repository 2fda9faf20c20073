/*
 * Settings screen that shows the app version and lets the user configure order-notification
 * reminders, check for updates, log out, request account deletion and copy the push device token.
 * Reminder settings are fetched from the server by getNoticeSetting on every resume, held in
 * noticeConfigData and mirrored in two switches and a time label. Each edit is sent back through
 * setNoticeConfigData, which re-fetches on success. Whether system notifications are enabled is
 * cached in isOpenSystemNoticeSetting at each resume; it gates the app switch and the time picker,
 * which prompt the user to open system settings instead. The version check fills and shows one
 * update dialog that initData builds in advance.
 */
package com.wellarix.kitchen.view.me;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.NoticeConfigData;
import com.wellarix.kitchen.data.entity.VersionEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.ActivitySettingBinding;
import com.wellarix.kitchen.push.PushHelper;
import com.wellarix.kitchen.utils.NotificationUtil;
import com.wellarix.kitchen.utils.StatusBarUtil;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.login.LoginActivity;
import com.wellarix.kitchen.viewmodel.SetViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Holds the installed version name set in initView; the version check later reads this text
     * back as the installed version to compare against.
     */
    @BindView(R.id.version_tv)
    TextView version_tv;

    String filePath;
    /**
     * Built lazily by openSystemNoticeDialog on first use and then reused, so its click listeners
     * are attached only once.
     */
    CustomDialog noticeDialog;
    /**
     * content_tv, refuse, tvDivide and title_tv point into the update dialog built by
     * onBlackListDialog; the version-check callback changes their text and visibility before
     * showing it.
     */
    TextView content_tv;

    TextView refuse;
    TextView tvDivide;
    @BindView(R.id.tv_system_notice_setting)
    TextView tvSystemNoticeSetting;
    @BindView(R.id.ll_system_notice_setting)
    LinearLayout llSystemNoticeSetting;
    @BindView(R.id.switch_gsm)
    Switch switchGsm;
    @BindView(R.id.switch_app)
    Switch switchApp;
    @BindView(R.id.ll_app_notice)
    LinearLayout llAppNotice;
    @BindView(R.id.ll_notice_time)
    LinearLayout llNoticeTime;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.ll_gsm_notice)
    LinearLayout llGsmNotice;
    /**
     * Last reminder configuration from the server, or an empty instance when the server sent no
     * data; it stays null until the first fetch completes, and the switch handlers test for that
     * null.
     */
    NoticeConfigData noticeConfigData;
    /**
     * Refreshed in onResume, so it picks up a change the user made in system settings while away
     * from this screen.
     */
    boolean isOpenSystemNoticeSetting = false;
    Dialog updateDialog;
    TextView title_tv;
    /**
     * Set by the version check; when localDownloadUrl is empty, the update button opens
     * downloadUrl with ACTION_VIEW, otherwise it downloads localDownloadUrl in-app.
     */
    private String downloadUrl = "";
    private String localDownloadUrl = "";

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorPrimary);
        version_tv.setText(getVersionName(this));
        filePath = this.getFilesDir() + File.separator + "apk/wellarix.apk";
        // Once system notifications are enabled, tapping this row does nothing.
        llSystemNoticeSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (!isOpenSystemNoticeSetting) {
                    NotificationUtil.gotoSet(mContext);
                }
            }
        });
        // A Switch has already flipped its checked state when this click arrives, so each branch
        // either sends that new state or puts the old one back.
        switchApp.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // With no config loaded yet, the tap is undone by flipping the switch back and
                // nothing is sent.
                if (noticeConfigData == null) {
                    switchApp.setChecked(!switchApp.isChecked());
                    return;
                }
                if (isOpenSystemNoticeSetting) {
                    // Sends both switch states together with the stored reminder time, because the
                    // server takes the full configuration in one request.
                    setNoticeConfigData(switchApp.isChecked(), switchGsm.isChecked(), noticeConfigData.getNoticeTime());
                } else {
                    // Without system notification permission, the switch is reset to the server's
                    // isOpen value (1 means on), and the user is prompted to enable notifications.
                    switchApp.setChecked(noticeConfigData.getIsOpen() == 1);
                    openSystemNoticeDialog();
                }
            }
        });

        switchGsm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (noticeConfigData == null) {
                    switchGsm.setChecked(!switchGsm.isChecked());
                    return;
                }
                // Unlike the app switch, this one is not gated on system notification permission.
                setNoticeConfigData(switchApp.isChecked(), switchGsm.isChecked(), noticeConfigData.getNoticeTime());

            }
        });

        llNoticeTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                if (!isOpenSystemNoticeSetting) {
                    openSystemNoticeDialog();
                    return;
                }

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String now = TimeUtils.getNowString(sdf);
                // Builds today's local midnight by formatting the current date and re-parsing it
                // with 00:00:00. The reminder time is stored as milliseconds after midnight.
                Date nowData = TimeUtils.string2Date(now + " 00:00:00", "yyyy-MM-dd HH:mm:ss");

                // Seeds the picker at midnight plus the stored offset; for example, 30,600,000 ms
                // opens the picker at 08:30.
                calendar.setTimeInMillis(nowData.getTime() + noticeConfigData.getNoticeTime());
                TimePickerBuilder pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picker was seeded with today's date and shows only hour and minute,
                        // so subtracting today's midnight gives the new offset: 08:30 becomes
                        // 30,600,000 ms.
                        noticeConfigData.setNoticeTime(date.getTime() - nowData.getTime());

                        String dateTime = "每天" + TimeUtils.millis2String(date.getTime(), new SimpleDateFormat("HH:mm"));
                        tvNoticeTime.setText(dateTime);

                        // The label is updated before the request, and getNoticeSetting redraws it
                        // once the server confirms.
                        setNoticeConfigData(switchApp.isChecked(), switchGsm.isChecked(), noticeConfigData.getNoticeTime());
                    }
                })
                        .setDate(calendar)
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                        .setDividerColor(Color.parseColor("#E5E5E5"))
                        .setContentTextSize(21)
                        .isCyclic(false)
                        .isDialog(false);
                pickerView.build().show();

            }
        });
    }

    /**
     * Sends the complete reminder configuration as a JSON body with isOpen and msgIsOpen as 1 or 0
     * and noticeTime as milliseconds after midnight. For example, app on, SMS off at 08:30 sends
     * {"isOpen":1,"msgIsOpen":0,"noticeTime":30600000}.
     */
    public void setNoticeConfigData(boolean isOpen, boolean msgIsOpen, long noticeTime) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isOpen", isOpen ? 1 : 0);
            jsonObject.put("msgIsOpen", msgIsOpen ? 1 : 0);
            jsonObject.put("noticeTime", noticeTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        RemoteDataSource.getInstance(mContext).setNoticeConfig(requestBody, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription with addDisposable hands its lifetime to the base
                // activity.
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                // Code 200 means success. The config is then re-fetched so the switches and label
                // match what the server stored, and other screens are told through EventBus that
                // the reminder settings changed.
                if (baseModel.getCode() == 200) {
                    getNoticeSetting();
                    EventBus.getDefault().post(new MessageEvent("NOTICE_SETTING_UPDATE"));
                } else {
                    // On any other code the server's message is shown, and the switches keep
                    // whatever state the tap left them in.
                    ToastUtils.showShort(baseModel.getMsg());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Assigns and tests in one step; the cached result is what the click handlers consult
        // until the next resume.
        if (isOpenSystemNoticeSetting = NotificationUtil.isNotificationEnabled(mContext)) {
            tvSystemNoticeSetting.setText("已开启");
        } else {
            tvSystemNoticeSetting.setText("未开启");

        }

        // Fetching on every resume also refreshes the switches after the user returns from system
        // settings.
        getNoticeSetting();
    }

    public void getNoticeSetting() {
        RemoteDataSource.getInstance(mContext).getNoticeConfig(new BaseObserver<BaseModel<NoticeConfigData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<NoticeConfigData> baseModel) {
                // With no data, an empty config is stored instead of null, so later switch taps
                // take the normal path rather than being undone.
                if (null == baseModel.getData()) {
                    noticeConfigData = new NoticeConfigData();
                    //未开启 接单提醒
                    switchGsm.setChecked(false);
                    switchApp.setChecked(false);
                    tvNoticeTime.setText("");
                    return;
                }
                noticeConfigData = baseModel.getData();
                // A value of 1 means enabled; any other value leaves the switch off.
                switchApp.setChecked(baseModel.getData().getIsOpen() == 1);
                switchGsm.setChecked(baseModel.getData().getMsgIsOpen() == 1);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String now = TimeUtils.getNowString(sdf);
                Date nowData = TimeUtils.string2Date(now + " 00:00:00", "yyyy-MM-dd HH:mm:ss");

                // Adds the stored offset to today's midnight and formats only hours and minutes;
                // for example, 30,600,000 ms gives "08:30", shown as "每天08:30".
                String dateTime = TimeUtils.millis2String(nowData.getTime() + baseModel.getData().getNoticeTime(), new SimpleDateFormat("HH:mm"));

                tvNoticeTime.setText("每天" + dateTime);
            }

        });
    }

    /**
     * Asks the user to enable system notifications; the confirm button dismisses the dialog and
     * opens the notification settings screen.
     */
    public void openSystemNoticeDialog() {
        if (null == noticeDialog) {

            View dialogV = View.inflate(mContext, R.layout.dialog_comfirm, null);
            TextView content = dialogV.findViewById(R.id.content_tv);
            TextView cancel = dialogV.findViewById(R.id.refuse);
            TextView agree = dialogV.findViewById(R.id.agree);

            cancel.setText("取消");
            agree.setText("去开启");

            content.setText("系统通知未开启\n\n必须开启系统通知，才能够收到下单提醒");


            noticeDialog = new CustomDialog(mContext, dialogV, R.style.ADDialog);

            cancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (noticeDialog != null) {
                        noticeDialog.dismiss();
                    }
                }
            });
            agree.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (noticeDialog != null) {
                        noticeDialog.dismiss();
                    }
                    NotificationUtil.gotoSet(mContext);
                }
            });
        }

        noticeDialog.show();
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Content view is set through data binding so that initData can attach the ViewModel to
        // mBinding.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    private SetViewModel mViewModel;
    private ActivitySettingBinding mBinding;

    @Override
    protected void initData() {
        super.initData();
        // The ViewModel must exist before it is bound and observed on the next lines.
        obtainViewModel();

        mBinding.setViewModel(mViewModel);
        // Shows the loading overlay with the ViewModel's tip text while loading is true and hides
        // it otherwise.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading)
                    showLoading(mViewModel.mTip.get());
                else
                    dismissLoading();

            }
        });
        // Builds the update dialog now; the version check only fills in its text and shows it.
        onBlackListDialog();
    }


    /**
     * Returns the versionName from the package manager, or null if the lookup throws.
     */
    public String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(SetViewModel.class);
    }

    /**
     * 版本更新弹窗
     */
    public Dialog onBlackListDialog() {
        updateDialog = new Dialog(mContext);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_set);
        Window window = updateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        View v = window.getDecorView();
        v.setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);

        TextView agree = updateDialog.findViewById(R.id.agree);
        content_tv = updateDialog.findViewById(R.id.content_tv);
        refuse = updateDialog.findViewById(R.id.refuse);
        title_tv = updateDialog.findViewById(R.id.title_tv);
        tvDivide = updateDialog.findViewById(R.id.tvDivide);
        RelativeLayout outside = updateDialog.findViewById(R.id.outside);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.updateDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.updateDialog.dismiss();
                // With no in-app download URL, the update is handed to whatever app handles
                // downloadUrl; otherwise the in-app download starts directly into the app's
                // external Downloads directory.
                if (TextUtils.isEmpty(localDownloadUrl)) {
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(localDownloadUrl)
                            ).setDownloadAPKPath(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/")
                            .setDirectDownload(true)
                            .executeMission(SettingActivity.this);
                }
            }
        });
        return updateDialog;
    }

    @Override
    public boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        return false;
    }

    @OnClick({R.id.back_ly, R.id.feedback_ly, R.id.logout_tv, R.id.about_ly, R.id.change_tel_ly,
            R.id.ll_unsubscribe, R.id.llVersion, R.id.deviceToken_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.feedback_ly:
                // The Class overload of startActivity comes from BaseActivity.
                startActivity(FeedBackActivity.class);
                break;
            case R.id.logout_tv:
                logout();
                break;
            case R.id.about_ly:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://mall.shop.example/h5/index.html#/htmlText?type=ABOUT_US");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.change_tel_ly:
                startActivity(ReplaceTelActivity.class);
                break;
            case R.id.llVersion:
                // The ViewModel runs the request, and loading is switched off in both onNext and
                // onError.
                mViewModel.version(new BaseObserver<VersionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VersionEntity version) {

                        mViewModel.setLoadingState(false);
                        // A response without a download URL ends the check silently, with no
                        // dialog and no toast.
                        if (version.getDownloadUrl() == null) {
                            return;
                        }
                        // Checked first against the minimum supported version: when
                        // checkVersionName reports it against the installed version, the update is
                        // forced, so the dialog cannot be cancelled and the refuse button and its
                        // divider are hidden.
                        if (Utils.checkVersionName(version.getMinimumVersion(), version_tv.getText().toString())) {
                            downloadUrl = version.getDownloadUrl();
                            localDownloadUrl = version.getLocalDownloadUrl();
                            title_tv.setText("您的版本过低，请更新版本后重新启动！");
                            // 必须升 级
                            content_tv.setText(version.getContent());
                            updateDialog.setCancelable(false);
                            refuse.setVisibility(View.GONE);
                            tvDivide.setVisibility(View.GONE);
                            updateDialog.show();
                            //版本检查
                        } else if (Utils.checkVersionName(version.getVersion(), version_tv.getText().toString())) {
                            downloadUrl = version.getDownloadUrl();
                            localDownloadUrl = version.getLocalDownloadUrl();
                            if (version.getMandatoryUpdate() == 1) {
                                // 必须升 级
                                updateDialog.setCancelable(false);
                                refuse.setVisibility(View.GONE);
                                tvDivide.setVisibility(View.GONE);
                            } else {
                                updateDialog.setCanceledOnTouchOutside(true);
                                refuse.setVisibility(View.VISIBLE);
                                tvDivide.setVisibility(View.VISIBLE);
                            }
                            title_tv.setText("有新版本（" + version.getVersion() + "）");
                            content_tv.setText(version.getContent());
                            updateDialog.show();

                        } else {
                            //版本检查
                            com.wellarix.kitchen.utils.ToastUtils.showShort("当前为最新版本");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mViewModel.setLoadingState(false);
                    }
                });
                break;
            case R.id.ll_unsubscribe:
                // These locals shadow the update dialog's fields of the same names, so building
                // this confirmation leaves that dialog untouched.
                View dialogV = View.inflate(this, R.layout.dialog_comfirm, null);

                TextView content_tv = dialogV.findViewById(R.id.content_tv);
                TextView refuse = dialogV.findViewById(R.id.refuse);
                TextView agree = dialogV.findViewById(R.id.agree);
                content_tv.setText("是否要申请注销账号，注销账号该账号将无法使用！");
                refuse.setText("取消");
                agree.setText("申请注销");
                CustomDialog vwDialog = new CustomDialog(this, dialogV, R.style.ADDialog);
                refuse.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (vwDialog != null) {
                            vwDialog.dismiss();
                        }
                    }
                });
                agree.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (vwDialog != null) {
                            vwDialog.dismiss();
                        }

                        // Confirming the deletion request runs the same local sign-out as the
                        // logout button.
                        logout();
                    }
                });

                vwDialog.show();
                break;
            case R.id.deviceToken_ly:
                // 将设备令牌复制到剪切板
                SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                // Reads the push device token stored in the "mySP" preferences and copies it as
                // plain text; if none is stored, an empty string is copied.
                String deviceToken = sp.getString("umeng-deviceToken", "");
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(null, deviceToken);
                myClipboard.setPrimaryClip(myClip);
                com.wellarix.kitchen.utils.ToastUtils.showShort("已复制到粘贴板");
                break;
            default:
        }
    }

    /**
     * Signs out locally: removes the push alias for the stored user, clears the login keys in
     * "mySP" and the static supplier fields, then opens LoginActivity.
     */
    public void logout() {

        SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
        // The user id is read before it is cleared, because removing the push alias needs it.
        String userId = sp.getString("user-id", "");
        PushHelper.delAlias(mContext, "wellarix", userId);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("user-id", "");
        ed.putString("user-token", "");
        ed.putInt("isLogin", 0);
        ed.putString("supplierId", "");
        ed.putString("supplierName", "");
        ed.putInt("num",0);
        ed.putInt("sharenum",0);
        // commit writes synchronously, so the login screen started next already sees the cleared
        // values.
        ed.commit();
        BaseCom.supplierId = "";
        BaseCom.supplierName = "";
        startActivity(LoginActivity.class);
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.wellarix.kitchen.fileprovider", new File(filePath));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    private void download(String url) {

        deleteFile(filePath);
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(filePath);
        params.setAutoRename(false);
        x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Log.i("tag", "下载成功");
                installApk();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("tag", "下载失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.i("tag", "取消下载");
            }

            @Override
            public void onFinished() {
                Log.i("tag", "结束下载");
            }

            @Override
            public void onWaiting() {
                Log.i("tag", "等待下载");
            }

            @Override
            public void onStarted() {
                Log.i("tag", "开始下载");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Log.i("tag", current + "");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this bind runs.
        ButterKnife.bind(this);
    }

}
