/*
 * Supplies a shared base for activities: it inflates the layout given to the constructor, binds
 * views, then calls subclass hooks in a fixed order, and registers each instance with a global
 * activity list that it leaves on destroy. Around that lifecycle it adds helpers that subclasses
 * call directly: class-based navigation carrying one serializable extra, a single progress
 * spinner, a pooled set of Rx subscriptions disposed on destroy, and hiding the soft keyboard when
 * a touch lands outside the focused text field. The add-to-cart flow either syncs a lone product
 * combination at once or opens a bottom sheet where a combination and a quantity are chosen,
 * sharing the chosen entry through a public field. It also registers a push alias and tags from
 * stored preferences, checks camera and storage permissions with an explanatory dialog, and can
 * unwind the activity stack back to the main screen.
 */
package com.wellarix.kitchen.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.GoodsSpecAdapter;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.push.PushHelper;
import com.wellarix.kitchen.utils.ActivityManager;
import com.wellarix.kitchen.utils.StatusBarUtil;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must pass their layout through this constructor, because onCreate inflates it before
 * any hook runs; since Android creates activities through a no-argument constructor, each subclass
 * needs one that calls super with its layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Layout resource inflated in onCreate; it is set once, by the constructor.
     */
    protected int layoutId;
    /**
     * Both this and mContext point at this activity once onCreate runs and are null before that;
     * addDisposable relies on mContext being null to ignore subscriptions made too early.
     */
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Set by ButterKnife in onCreate and released in onDestroy.
     */
    protected Unbinder mUnbinder;
    /**
     * Bottom sheet from the most recent add-to-cart dialog; each call to showAddCartsDialogV2
     * replaces it.
     */
    public BottomSheetDialog addCartDialog;
    /**
     * Tip dialog shown while a permission request is pending and dismissed when any permission
     * result arrives.
     */
    public CustomDialog mPermissionsTipDialog;
    /**
     * Spinner reused by showLoading and dismissLoading.
     */
    protected ProgressDialog dialog;

    public BaseActivity(int layoutResId) {
        layoutId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(layoutId);
        mContext = this;
        mActivity = this;
        // bindingData runs before the bind call, so an override cannot use ButterKnife-bound views
        // yet; initView and initData run after binding and can.
        bindingData();
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();

        // Registration comes after the subclass hooks, and onDestroy removes the same instance.
        ActivityManager.addActivity(this);
    }

    protected void initView() {
        // Default status bar styling; a subclass that overrides initView without calling super
        // loses it.
        StatusBarUtil.setStatusBarMode(this, false, R.color.org);
    }

    protected void bindingData() {

    }

    protected void initData() {

    }

    /**
     * 启动一个activity
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 启动一个activity
     */
    public void startActivity(Class<?> clz, Object data) {
        Intent intent = new Intent();
        // The intent names the target class directly, so no intent filter is involved in resolving
        // it.
        intent.setClass(getApplicationContext(), clz);
        if (data != null) {
            // The extra travels under the fixed key "data"; a non-null argument that is not
            // Serializable fails here with a ClassCastException.
            intent.putExtra("data", (Serializable) data);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    public void startActivityForResult(Class<?> clz, Object data, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), clz);
        if (data != null) {
            // Same extra key and Serializable requirement as startActivity, with the result
            // delivered to onActivityResult under requestCode.
            intent.putExtra("data", (Serializable) data);
        }
        startActivityForResult(intent, requestCode);
    }

    //校验手机号码
    protected boolean checkPhone(String phone) {
        // matches() needs the whole string to fit: an optional leading 0, a prefix of 13, 14, 15,
        // 17 or 18, then exactly nine digits. So "13812345678" passes, while "16812345678" or a
        // twelve-digit number without the leading 0 fails.
        Pattern p = Pattern.compile("0?(13|14|15|17|18)[0-9]{9}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public void showLoading(String text) {
        // Only one spinner is shown at a time; a second call while it is visible is ignored and
        // keeps the first message.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back can cancel the spinner, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(text);
        dialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no spinner has been shown or it is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed before views are unbound, so anything added through
        // addDisposable stops delivering before the bound views are released.
        dispose();
        mUnbinder.unbind();
        ActivityManager.removeActivity(this);
    }

    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        // Before onCreate sets mContext, the disposable is dropped and will not be disposed with
        // the others.
        if (mContext == null) return;
        // The composite is created lazily on first use.
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    public void finishAll() {
        ActivityManager.exitApp();
    }

    public void dispose() {
        // Once disposed, a CompositeDisposable disposes anything added to it later straight away,
        // so subscriptions made after this call end at once.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, so moves and lifts never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The focused view is read before the event is dispatched, so it is the field that had
            // focus before this touch.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; any other view, or null, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from the view's position in its window and are compared with the event's
            // coordinates. Example: a field at left 100 with width 200 reaches 300, and because
            // the tests are strict, a touch at exactly x = 300 counts as outside and hides the
            // keyboard.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //记录已选择的SKU
    public ProductCombsEntity selectSpecData = null;
    /**
     * Position of the chosen combination in the list last shown; it is -1 while a dialog is being
     * built, then 0 for the preselected first entry, and it is updated on each item click.
     */
    private int selectSpecListIndex = 0;

    //显示添加SKU到购物车对话框
    public void showAddCartsDialogV2(final List<ProductCombsEntity> mPayList, String productName, String productImage) {
        // Precondition: mPayList must hold at least one entry, since the first one is read for
        // prices and preselected. The selection is reset first because these fields are shared
        // across dialogs.
        selectSpecData = null;
        selectSpecListIndex = -1;
        addCartDialog = new BottomSheetDialog(mContext);
        addCartDialog.setCancelable(true);
        addCartDialog.setCanceledOnTouchOutside(true);
        // A fresh view is inflated on each call, so the listeners and the item decoration below
        // attach to new widgets every time.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_market_sku, null);

        RoundedImageView iv_image = dialogView.findViewById(R.id.iv_image);
        TextView tv_product_name = dialogView.findViewById(R.id.tv_product_name);
        final TextView tv_price = dialogView.findViewById(R.id.tv_price);
        final TextView tv_price_delete = dialogView.findViewById(R.id.tv_price_delete);
        ImageView iv_subtract = dialogView.findViewById(R.id.iv_subtract);
        ImageView iv_add = dialogView.findViewById(R.id.iv_add);
        final EditText et_mount = dialogView.findViewById(R.id.et_mount);
        RecyclerView rv_sku = dialogView.findViewById(R.id.rv_sku);
        TextView tv_add_carts = dialogView.findViewById(R.id.tv_add_carts);

        // The quantity starts at 1 and is kept as text; the buttons below parse it back to a
        // number.
        et_mount.setText("1");
        Glide.with(mContext).load(productImage).into(iv_image);
        tv_product_name.setText(productName);
        // Prices are integers in hundredths, divided as a double and shown with two decimals,
        // rounding half up; for example 1999 becomes "¥ 19.99" and 500 becomes "¥ 5.00".
        BigDecimal bigDecimal = new BigDecimal((double) mPayList.get(0).getSellPrice() / 100);
        tv_price.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
        // A reference price of zero or less hides the struck-through price entirely.
        if (mPayList.get(0).getShowPrice() <= 0) {
            tv_price_delete.setVisibility(View.GONE);
        } else {
            tv_price_delete.setVisibility(View.VISIBLE);
            tv_price_delete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price_delete.setText("¥ " + new BigDecimal((double) Integer.valueOf(mPayList.get(0).getShowPrice()) / 100).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // The first combination is checked in the data before the adapter is built, so it shows as
        // selected on the first draw.
        mPayList.get(0).setChecked(true);
        selectSpecListIndex = 0;
        selectSpecData = mPayList.get(0);
        GoodsSpecAdapter mPayAdapter = new GoodsSpecAdapter(mPayList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_sku.setLayoutManager(mLinearLayoutManager);
        rv_sku.setAdapter(mPayAdapter);
        // Adds 8dp of space to the right of and below every chip in the horizontal list.
        rv_sku.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = Utils.dip2px(mContext, 8);
                outRect.bottom = Utils.dip2px(mContext, 8);
            }
        });

        mPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Clears every checked flag so that only the clicked combination is marked, then
                // records its position and entry as the new selection.
                for (int j = 0; j < mPayList.size(); j++) {
                    mPayList.get(j).setChecked(false);
                }
                mPayList.get(i).setChecked(true);
                selectSpecListIndex = i;
                selectSpecData = mPayList.get(i);
                // Redraws every row because the previously checked one may be anywhere in the
                // list.
                mPayAdapter.notifyDataSetChanged();

                BigDecimal bigDecimal = new BigDecimal((double) mPayList.get(i).getSellPrice() / 100);
                tv_price.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                // Prices are refreshed for the clicked entry with the same rules as the initial
                // display.
                if (mPayList.get(i).getShowPrice() <= 0) {
                    tv_price_delete.setVisibility(View.GONE);
                } else {
                    int showPrice = mPayList.get(i).getShowPrice();
                    BigDecimal bigDecimal2 = new BigDecimal((double) showPrice / 100);
                    tv_price_delete.setText("¥ " + bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP));
                    tv_price_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity buttons and field do nothing without a selection.
                if (selectSpecData == null) return;
                Integer count = Integer.valueOf(et_mount.getText().toString());
                // Each tap adds one to the parsed quantity and writes it back as text.
                et_mount.setText("" + (count + 1));
            }
        });

        iv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSpecData == null) return;
                Integer count = Integer.valueOf(et_mount.getText().toString());
                // Subtracting stops at 1, so this button never takes the quantity below one.
                if (count > 1) {
                    et_mount.setText("" + (count - 1));
                }
            }
        });

        // Removing the key listener stops typing into the field; a number can only be entered
        // directly through the input dialog opened on click.
        et_mount.setKeyListener(null);
        et_mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSpecData == null) return;
                InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);
                dialog.setDefaultValue(et_mount.getText().toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog dialog, String inputText) {
                        dialog.dismiss();
                        // The text from the input dialog replaces the quantity as entered.
                        et_mount.setText(inputText);
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        tv_add_carts.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The quantity text is parsed into the chosen entry's cart count, which goes to
                // the cart sync together with the sync state.
                selectSpecData.setCartCount(Integer.parseInt(et_mount.getText().toString()));
                selectSpecData.setSyncState(2);
                //添加数据到购物车，并同步到服务器
                SyncCartUtils.getmInstance(mContext).syncCartData(selectSpecData);
                // The sheet closes right after the sync call is made, without waiting for its
                // result.
                if (addCartDialog != null) {
                    addCartDialog.dismiss();
                }
            }
        });

        // Content is set only after every listener is attached, and then the sheet is shown.
        addCartDialog.setContentView(dialogView);
        addCartDialog.show();
    }

    public void showAddCartsDialog(MerchDetailEntity data, final String flyAnimAction) {
        List<ProductCombsEntity> list = data.getSaleCombList();
        // A product with exactly one combination skips the dialog and adds a quantity of one
        // directly; a product with more than one opens the picker.
        if (data.getSaleCombList().size() == 1) {
            list.get(0).setCartCount(1);
            list.get(0).setSyncState(2);
            //添加数据到购物车，并同步到服务器
            SyncCartUtils.getmInstance(mContext).syncCartData(list.get(0), new SyncCartUtils.SyncCartListener() {
                @Override
                public void success() {
                    // flyAnimAction carries the start point as "left|top", and the pipe is escaped
                    // because split takes a regex. For "120|480" the animation starts at {120,
                    // 480}; a null or empty string skips the animation.
                    if (!TextUtils.isEmpty(flyAnimAction)) {
                        int addProductLeftMargin, addProductTopMargin;
                        String[] split = flyAnimAction.split("\\|");
                        addProductLeftMargin = Integer.parseInt(split[0]);
                        addProductTopMargin = Integer.parseInt(split[1]);
                        Utils.addCartAnim(new int[]{addProductLeftMargin, addProductTopMargin});
                    }
                }

                @Override
                public void fail() {

                }
            });
        } else {
            showAddCartsDialogV2(list, data.getName(), data.getHomePageImg());
        }
    }

    public void finishActivityToCarts() {
        // Walks the global list from the most recent activity down, finishing each one until a
        // MainActivity is found, which then gets an event asking it to show the cart. If the list
        // holds no MainActivity, every activity is finished and no event is posted.
        for (int i = ActivityManager.activityList.size() - 1; i >= 0; i--) {
            Activity activity = ActivityManager.activityList.get(i);
            if (activity instanceof MainActivity) {
                EventBus.getDefault().post(new MessageEvent<String>("nav_to_carts"));
                return;
            } else {
                activity.finish();
                ActivityManager.removeActivity(activity);
            }
        }
    }

    /**
     * Lets the content lay out under the status bar and makes that bar transparent; it acts on the
     * activity passed in, which need not be this one.
     */
    public void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setPushInfo() {
        // Both values come from a private preferences file, and a missing key reads as an empty
        // string.
        SharedPreferences preferences = getSharedPreferences("mySP", Context.MODE_PRIVATE);
        String umengToken = preferences.getString("umeng-deviceToken", "");
        String userId = preferences.getString("user-id", "");
        // Without a stored device token nothing below runs, neither the alias request nor the tag
        // requests.
        if (TextUtils.isEmpty(umengToken)) return;
        // The alias is set from the stored user id, and the device info is sent to the server only
        // when that succeeds.
        PushHelper.setAlias(mContext, "wellarix", userId, new PushHelper.PushCallback() {
            @Override
            public void setAliasSuccess(boolean success, String aliasType, String alias) {
                if (success) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The payload holds device type 0, the token, and the alias and alias type
                        // reported back by the callback.
                        jsonObject.put("deviceType", 0);
                        jsonObject.put("deviceToken", umengToken);
                        jsonObject.put("alias", alias);
                        jsonObject.put("aliasType", aliasType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    // The server reply is only logged, and this subscription is not added through
                    // addDisposable.
                    RemoteDataSource.getInstance(mContext).setPushInfo(body, new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            LogUtils.d(baseModel.getMsg());
                        }
                    });
                }
            }
        });

        // Collects tags from two requests in sequence, user tags first and then supplier tags; the
        // list is filled on the io thread in flatMap and finished on the main thread in onNext.
        List<String> tags = new ArrayList<>();
        RemoteDataSource.getInstance(mContext).getUserTagList().subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseModel<List<String>>, ObservableSource<BaseModel<List<MerchGuyEntity>>>>() {
                    @Override
                    public ObservableSource<BaseModel<List<MerchGuyEntity>>> apply(BaseModel<List<String>> listBaseModel) throws Exception {
                        if (ObjectUtils.isNotEmpty(listBaseModel.getData())) {
                            for (int i = 0; i < listBaseModel.getData().size(); i++) {
                                // Each user tag gets the prefix "tag_".
                                tags.add("tag_" + listBaseModel.getData().get(i));
                            }
                        }
                        // The supplier request is made only after the user tag list arrives.
                        return RemoteDataSource.getInstance(mContext).getSupplierTagList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<List<MerchGuyEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that destroying the activity cancels the chain.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel<List<MerchGuyEntity>> listBaseModel) {
                        if (ObjectUtils.isNotEmpty(listBaseModel.getData())) {
                            for (int i = 0; i < listBaseModel.getData().size(); i++) {
                                // Supplier ids get the prefix "tag_supplier_"; for user tags ["a"]
                                // and supplier id 7 the final list is ["tag_a", "tag_supplier_7"].
                                tags.add("tag_supplier_" + listBaseModel.getData().get(i).getId());
                            }
                        }
                        // Tags are sent only here, so an error in either request means no tags are
                        // set.
                        PushHelper.setTags(mContext, tags);
                    }

                    // An error from either request ends the chain here with no feedback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public boolean checkCameraAndSDCardPermission() {
        PackageManager pm = getPackageManager();
        // Only write-storage and camera are checked here, while the request below also asks for
        // read-storage.
        boolean permissionWrite = (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permissionCamera = (pm.checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        // If either is missing, the explanation dialog is shown, all three permissions are
        // requested with code 1100, and false is returned; the caller has to wait for
        // onRequestPermissionsResult instead of going on.
        if (!(permissionWrite && permissionCamera)) {
            showPermissionsTipDialog("摄像头与存储权限说明:", "用于为您提供拍摄及读取图片、视频到本地服务，请开启摄像头与存储权限");
            String[] mPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, mPermissions, 1100);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tip dialog is dismissed on any permission result, not only for code 1100.
        if (mPermissionsTipDialog != null && mPermissionsTipDialog.isShowing()) {
            mPermissionsTipDialog.dismiss();
        }
        // For code 1100, a centred toast asks the user to enable permissions when any of the three
        // results is not granted; the index order follows the request array built in
        // checkCameraAndSDCardPermission.
        if (requestCode == 1100 && grantResults.length > 0 && !(grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions[1].equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions[2].equals(Manifest.permission.CAMERA)) {
                Toast toast = Toast.makeText(this, "请开启权限", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    public void showPermissionsTipDialog(String title, String msg) {
        // Each call builds a new dialog and stores it in mPermissionsTipDialog, so
        // onRequestPermissionsResult dismisses only the latest one.
        View view = View.inflate(mContext, R.layout.dialog_permissions_tip, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_title.setText(title);
        tv_message.setText(msg);
        mPermissionsTipDialog = new CustomDialog(mContext, view);
        mPermissionsTipDialog.show();
    }

    public void intentRegister() {
        // The intent is built from whichever activity is on top, which may not be this one, and
        // opens the web page with a title extra.
        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebActivity.class);
        intent.putExtra("url", "https://mall.shop.example/h5/index.html#/registered?from=app");
        intent.putExtra("title", "申请入驻");
        startActivity(intent);
    }
}
