/*
 * Lets the user create or edit a delivery address, pick its location on either a native map screen
 * or a web map page, and save or delete it through MeViewModel. initView reads the launch extras:
 * from == 1 means edit mode, and id is the address id. initData then fetches the MAP_TYPE platform
 * setting, and in edit mode it loads the stored address only after that reply arrives, so the area
 * codes land in the TD or non-TD fields. Location choices arrive as EventBus MessageEvents in
 * onEvent, which fills the coordinate, area-code and address-text fields. The "map"
 * SharedPreferences file receives from, lng, lat and city; the coordinates and city are reset to 0
 * and empty on back, after a successful save and in onDestroy.
 */
package com.wellarix.kitchen.view.me;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.GetAddressEntity;
import com.wellarix.kitchen.data.entity.H5MapBean;
import com.wellarix.kitchen.data.entity.SearchLocationEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.ActivityAddAddressBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.check_img)
    ImageView mCheck;
    @BindView(R.id.uncheck_img)
    ImageView mUncheck;
    @BindView(R.id.iv_toolbar_delete)
    ImageView iv_toolbar_delete;
    @BindView(R.id.name_et)
    EditText  name_et;
    @BindView(R.id.tel_et)
    EditText  tel_et;
    @BindView(R.id.address_et)
    EditText  address_et;
    @BindView(R.id.address_num_et)
    EditText  address_num_et;

    private ActivityAddAddressBinding mBinding;

    /**
     * Last location received through a "choose_address" event; each such event replaces the whole
     * object.
     */
    private SearchLocationEntity mEntity;
    /**
     * Holds the most recent dialog built by onConfrimDialog so that its button listeners can
     * dismiss that same instance.
     */
    private Dialog confrimDialog;

    private MeViewModel    mViewModel;
    /**
     * Value of the MAP_TYPE platform setting, or null until its request returns. "TD" sends
     * location picking to the web page and routes area codes through tdAdcode/tdCityCode; any
     * other value, null included, uses the native map screen and adcode/citycode.
     */
    private String mapType;

    /**
     * Area codes used when mapType is not "TD"; addAddress and editAddress send them as adcode and
     * citycode.
     */
    private String adcode;
    private String citycode;
    /**
     * Area codes used when mapType is "TD"; the request bodies send them under the keys tdAdcode
     * and tdCitycode.
     */
    private String tdAdcode;
    private String tdCityCode;
    /**
     * Address text shown in address_et. It stays null until a location is chosen or the stored
     * address loads, and addAddress sends nothing while it is null.
     */
    private String formatAddress;
    /**
     * Coordinates of the chosen location, 0.0 until an event or the stored address sets them; they
     * are sent as the nested location JSON.
     */
    private double lat;
    private double lng;
    /**
     * 1 marks the address as the default and 0 does not; the check images toggle it, and it is
     * sent as isDefault.
     */
    private int    isDefault = 0;
    /**
     * 1 when the screen was opened to edit an existing address; any other value, including the
     * missing-extra default 0, means add.
     */
    private int from         = 0;
    /**
     * Id of the address being edited, 0 when the extra is absent; deleting is only offered when it
     * is above 0.
     */
    private int mId          = 0;

    /**
     * Requested together under request code 321. Before the map opens, grants are checked for the
     * first four entries only.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };


    public AddAddressActivity() {
        super(R.layout.activity_add_address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive location choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);//注册
    }

    @Override
    protected void initView() {
        super.initView();
        mEntity = new SearchLocationEntity();
        // Writes from = 1 into the shared "map" file on every open, in both add and edit mode.
        SharedPreferences map = getSharedPreferences("map", Context.MODE_PRIVATE);
        map.edit().putInt("from",1).commit();
        from = getIntent().getIntExtra("from", 0);
        mId = getIntent().getIntExtra("id", 0);
        if (from == 1) {
            mTitle.setText("编辑收货地址");
            iv_toolbar_delete.setVisibility(View.VISIBLE);

        } else {
            mTitle.setText("新增收货地址");
            iv_toolbar_delete.setVisibility(View.GONE);

        }
    }

    /**
     * Builds and shows a full-screen confirmation dialog from dialog_delete with the given message
     * and button labels. The cancel button always dismisses it. A non-null listener replaces the
     * confirm button's dismiss handler, so the dialog then stays open unless that listener closes
     * it or the activity finishes.
     */
    public void onConfrimDialog(String content, String sure, String cancel, View.OnClickListener listener) {

        confrimDialog = new Dialog(mContext);
        confrimDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confrimDialog.setContentView(R.layout.dialog_delete);
        confrimDialog.setCanceledOnTouchOutside(true);
        Window window = confrimDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        //设置对话框大小
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Dims the activity behind to 70 percent. The transparent ColorDrawable(0) background
        // below lets only the layout itself be drawn.
        wl.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);

        TextView refuse = (TextView) confrimDialog.findViewById(R.id.refuse);
        refuse.setTextColor(Color.parseColor("#FF9500"));
        TextView agree = (TextView) confrimDialog.findViewById(R.id.agree);
        agree.setTextColor(Color.parseColor("#FF9500"));
        TextView content_tv = (TextView) confrimDialog.findViewById(R.id.content_tv);
        content_tv.setText(content);
        refuse.setText(cancel);
        agree.setText(sure);
        RelativeLayout outside = (RelativeLayout) confrimDialog.findViewById(R.id.outside);
        // An empty listener, so taps on the outer layout are consumed and do nothing.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confrimDialog.dismiss();
            }
        });
        if (listener != null) {
            agree.setOnClickListener(listener);
        } else {
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confrimDialog.dismiss();
                }
            });
        }
        confrimDialog.show();

    }

    @OnClick({R.id.address_et, R.id.check_img, R.id.uncheck_img, R.id.back_ly, R.id.save_tv, R.id.address_ly, R.id.iv_toolbar_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                // Leaving by back clears the shared coordinates and city so that a later open
                // starts without them.
                SharedPreferences map = getSharedPreferences("map", Context.MODE_PRIVATE);
                map.edit().putFloat("lng",0).commit();
                map.edit().putFloat("lat",0).commit();
                map.edit().putString("city","").commit();
                finish();
                break;

            // check_img is visible while the address is the default, so tapping it swaps the
            // images and clears the flag; uncheck_img does the reverse.
            case R.id.check_img:
                mCheck.setVisibility(View.GONE);
                mUncheck.setVisibility(View.VISIBLE);
                isDefault = 0;
                break;
            case R.id.uncheck_img:
                mCheck.setVisibility(View.VISIBLE);
                mUncheck.setVisibility(View.GONE);
                isDefault = 1;
                break;
            case R.id.iv_toolbar_delete:
                // Only an existing address (positive id) can be deleted; in add mode the delete
                // icon is also hidden by initView.
                if (mId > 0) {
                    onConfrimDialog("确认删除该地址吗？", "确认", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes by numeric id and, on any onNext, reports success and closes
                            // the screen without looking at the response code.
                            mViewModel.deleteAddress(mId, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    ToastUtils.showShort("删除成功");
                                    finish();
                                }
                            });

                        }

                    });

                }
                break;
            case R.id.save_tv:
                // Edit mode updates the address by id, and add mode creates a new one; both
                // validate the form first.
                if (from == 1) {
                    editAddress();
                } else {
                    addAddress();
                }

                break;
            case R.id.address_et:
            case R.id.address_ly:
                // The map opens straight away only when all four checked permissions are held.
                // Otherwise an explanation dialog is shown and all five are requested, and
                // onRequestPermissionsResult continues from there.
                if (Build.VERSION.SDK_INT >= 23) {
                    int check1 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
                    int check2 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
                    int check3 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
                    int check4 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);

                    if (check1 == PackageManager.PERMISSION_GRANTED
                            && check2 == PackageManager.PERMISSION_GRANTED
                            && check3 == PackageManager.PERMISSION_GRANTED
                            && check4 == PackageManager.PERMISSION_GRANTED) {
                        startLocation();
                    } else {
                        showPermissionsTipDialog("位置信息与拨打电话说明:", "用于提供基于地理位置的功能或服务;\n拨打电话，以提供通话相关的功能或服务");
                        ActivityCompat.requestPermissions(this, permissions, 321);
                    }
                }
                break;
        }
    }

    /**
     * Opens the location picker. Which picker opens depends on mapType, so a tap before the
     * MAP_TYPE reply arrives takes the native branch.
     */
    private void startLocation() {
        if ("TD".equals(mapType)) {

            String url;

            // When editing, the current address is passed to the web page as a JSON object so it
            // can start from it. lng + "" turns the double into text, for example 0.0 becomes
            // "0.0".
            if (from == 1) {//编辑
                JSONObject object = new JSONObject();
                try {
                    object.put("name",address_et.getText().toString());
                    object.put("addrName",address_num_et.getText().toString());
                    if ("TD".equals(mapType)) {
                        object.put("adcode",tdAdcode);
                        object.put("citycode",tdCityCode);
                    } else {
                        object.put("adcode",adcode);
                        object.put("citycode",citycode);
                    }
                    object.put("lng",lng+"");
                    object.put("lat",lat+"");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uri.encode escapes the JSON so that it survives as a single query parameter in
                // the URL fragment.
                url = "https://mall.example/h5/index.html#/amap?from=app&data=" + Uri.encode(object.toString());
            } else {
                url = "https://mall.example/h5/index.html#/amap?from=app";
            }
            LogUtils.d("xxxxx",url);
            // The page opens in WebActivity; its choice is expected back as an "H5_MAP"
            // MessageEvent, handled in onEvent.
            Intent i = new Intent(this, WebActivity.class);
            i.putExtra("url",url);
            i.putExtra("title","选择地址");
            startActivity(i);
        } else {
            // Native picker; its result is handled by the "choose_address" branch of onEvent.
            startActivity(new Intent(this, MapLocationActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation dialog shown alongside the permission request, whatever the
        // outcome.
        if (mPermissionsTipDialog != null && mPermissionsTipDialog.isShowing()) {
            mPermissionsTipDialog.dismiss();
        }
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= 23) {
                // The location results (third and fourth) decide; one of them granted is enough. A
                // short array means the request was interrupted, and 0 is PERMISSION_GRANTED.
                if (grantResults.length < 4 || (grantResults[2] != 0 && grantResults[3] != 0)) {
                    Toast toast = Toast.makeText(AddAddressActivity.this, "请开启权限", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    startLocation();
                }
            }
        }
    }

    /**
     * Dialog built by onDialog, kept so that its buttons can dismiss it.
     */
    Dialog deleteDialog;

    /**
     * Builds, but does not show, a delete confirmation dialog and returns it so the caller can
     * show it. Unlike the toolbar path, confirming calls delAddress with the id as a string,
     * finishes only on code 200, and otherwise shows the server message or the error text.
     */
    public Dialog onDialog() {

        deleteDialog = new Dialog(mContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setCanceledOnTouchOutside(true);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        //设置对话框大小
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);

        TextView refuse = (TextView) deleteDialog.findViewById(R.id.refuse);
        refuse.setTextColor(Color.parseColor("#FF9500"));
        TextView agree = (TextView) deleteDialog.findViewById(R.id.agree);
        agree.setTextColor(Color.parseColor("#FF9500"));
        TextView content_tv = (TextView) deleteDialog.findViewById(R.id.content_tv);
        content_tv.setText("确认删除该地址吗？");
        RelativeLayout outside = (RelativeLayout) deleteDialog.findViewById(R.id.outside);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.delAddress(mId + "", new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getCode() == 200) {
                            ToastUtils.showShort("删除成功");
                            finish();
                        } else {
                            ToastUtils.showShort(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showShort(t.getMessage());
                    }
                });
            }
        });
        return deleteDialog;
    }


    /**
     * Loads the address with id mId and fills the form and fields. initData calls it only after
     * mapType is known, which decides whether the codes go to the td or non-TD fields.
     */
    private void getAddress() {
        mViewModel.getAddress(mId + "", new BaseObserver<GetAddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(GetAddressEntity entity) {
                name_et.setText(entity.getReceiveName());
                tel_et.setText(entity.getPhone());
                address_et.setText(entity.getFormatAddress());
                // The city saved to the "map" file is the second dash-separated part, so "A-B-C"
                // stores "B". A text without a dash is stored whole.
                String[] split = entity.getFormatAddress().split("-");
                SharedPreferences map = mContext.getSharedPreferences("map", Context.MODE_PRIVATE);
                map.edit().putString("city", split.length > 1 ? split[1] : entity.getFormatAddress()).apply();
                address_num_et.setText(entity.getDetailAddress());
                formatAddress = entity.getFormatAddress();
                if ("TD".equals(mapType)) {
                    tdAdcode = entity.getAdcode();
                    tdCityCode = entity.getCitycode();
                } else {
                    adcode = entity.getAdcode();
                    citycode = entity.getCitycode();
                }
                try {
                    // The location arrives as a JSON string with lng and lat. If parsing fails,
                    // the coordinates keep their previous values and are not written to the "map"
                    // file.
                    JSONObject jsonObject = new JSONObject(entity.getLocation());
                    lng = jsonObject.getDouble("lng");
                    lat = jsonObject.getDouble("lat");
                    // SharedPreferences only has a float type here, so the coordinates are
                    // narrowed to about seven significant digits, for example 120.123456789
                    // becomes roughly 120.12346.
                    float lng1 = (float) lng;
                    float lat1 = (float) lat;
                    map.edit().putFloat("lng",lng1).commit();
                    map.edit().putFloat("lat", lat1).commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Syncs the flag and the check images with the stored default state, so a later
                // save sends the same value unless the user toggles it.
                isDefault = entity.getIsDefault();
                if (entity.getIsDefault() == 1) {
                    mCheck.setVisibility(View.VISIBLE);
                    mUncheck.setVisibility(View.GONE);
                } else {
                    mCheck.setVisibility(View.GONE);
                    mUncheck.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Builds the JSON body for a new address and sends it only when name, phone, house number and
     * formatAddress are all present. Each missing item shows its own toast, so several toasts can
     * appear at once.
     */
    private void addAddress() {
        JSONObject object = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            // The key names depend on the map type: TD mode sends tdAdcode/tdCitycode, and
            // otherwise adcode/citycode.
            if ("TD".equals(mapType)) {
                object.put("tdAdcode", tdAdcode);
                object.put("tdCitycode", tdCityCode);
            } else {
                object.put("adcode", adcode);
                object.put("citycode", citycode);
            }
            object.put("detailAddress", address_num_et.getText().toString());
            // org.json's put with a null value removes the key, so while formatAddress is null the
            // key is simply absent; the checks below test the field directly.
            object.put("formatAddress", formatAddress);
            object.put("isDefault", isDefault);
            object.put("phone", tel_et.getText().toString());
            object.put("receiveName", name_et.getText().toString());
            obj.put("lng", lng);
            obj.put("lat", lat);
            // location is sent as a string holding nested JSON, such as {"lng":1.5,"lat":2.5}, not
            // as an object.
            object.put("location", obj.toString());
            if (object.get("receiveName").equals("")) {
                Toast.makeText(mContext, "名字不能为空", Toast.LENGTH_SHORT).show();
            }
            if (object.get("phone").equals("")) {
                Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            }
            if (formatAddress == null) {
                Toast.makeText(mContext, "地址不能为空", Toast.LENGTH_SHORT).show();
            }
            if (object.get("detailAddress").equals("")) {
                Toast.makeText(mContext, "门牌号不能为空", Toast.LENGTH_SHORT).show();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // When any required value is missing, nothing is sent; the toasts above are the only
            // feedback.
            if(object.get("receiveName").equals("") || object.get("phone").equals("") || object.get("detailAddress").equals("") || formatAddress == null){

            }else {
                mViewModel.addAddress(body, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        ToastUtils.showShort("添加成功");
                        // After a successful save the shared coordinates and city are cleared, as
                        // on back, before the screen closes.
                        SharedPreferences map = getSharedPreferences("map", Context.MODE_PRIVATE);
                        map.edit().putFloat("lng",0).commit();
                        map.edit().putFloat("lat",0).commit();
                        map.edit().putString("city","").commit();
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request body as addAddress plus the address id, sent as an update. Its send check
     * covers name, phone and house number.
     */
    private void editAddress() {


        JSONObject object = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if ("TD".equals(mapType)) {
                object.put("tdAdcode", tdAdcode);
                object.put("tdCitycode", tdCityCode);
            } else {
                object.put("adcode", adcode);
                object.put("citycode", citycode);
            }
            object.put("detailAddress", address_num_et.getText().toString());
            object.put("formatAddress", formatAddress);
            // The id tells the server which address to update; it comes from the launch extra.
            object.put("id", mId);
            object.put("isDefault", isDefault);
            object.put("phone", tel_et.getText().toString());
            object.put("receiveName", name_et.getText().toString());
            obj.put("lng", lng);
            obj.put("lat", lat);
            object.put("location", obj.toString());
            if (object.get("receiveName").equals("")) {
                Toast.makeText(mContext, "名字不能为空", Toast.LENGTH_SHORT).show();
            }
            if (object.get("phone").equals("")) {
                Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            }
            if (object.get("detailAddress").equals("")) {
                Toast.makeText(mContext, "门牌号不能为空", Toast.LENGTH_SHORT).show();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // An empty branch, so invalid input only produces the toasts above.
            if(object.get("receiveName").equals("") || object.get("phone").equals("") || object.get("detailAddress").equals("")){

            }else{
                mViewModel.editAddress(body, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        ToastUtils.showShort("修改成功");
                        SharedPreferences map = getSharedPreferences("map", Context.MODE_PRIVATE);
                        map.edit().putFloat("lng",0).commit();
                        map.edit().putFloat("lat",0).commit();
                        map.edit().putString("city","").commit();
                        finish();
                    }

                    // A failed update shows the error message and leaves the screen open so the
                    // user can retry.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showShort(t.getMessage());
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view through data binding, using the layout id passed to the
        // constructor, so initData can attach the ViewModel.
        mBinding = (ActivityAddAddressBinding) DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The ViewModel must exist before it is bound and before any request below uses it.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        // MAP_TYPE is fetched on every open. getAddress runs from the reply so that the stored
        // codes are assigned according to the map type.
        RemoteDataSource.getInstance(this).platformConfig("MAP_TYPE", new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                mapType = s;
                if (from == 1) {
                    getAddress();
                }
            }
        });
        // Shows the loading indicator with the ViewModel's current tip text while requests run,
        // and hides it when loading ends.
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

    /**
     * Obtained through the shared ViewModelFactory and scoped to this activity, so repeated calls
     * return the same instance.
     */
    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MeViewModel.class);
    }

    /**
     * Delivered on the main thread, so the EditTexts can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Native-map choice: its codes always go to adcode/citycode, whatever mapType is.
        if (event.getFlag().equals("choose_address")) {
            mEntity = (SearchLocationEntity) event.getObject();
            lng = mEntity.getLng();
            lat = mEntity.getLat();
            adcode = mEntity.getAdCode();
            citycode = mEntity.getCityCode();

            // The address text joins province, city and business area with dashes, for example
            // "A-B-C"; getAddress later splits on these dashes to recover the city.
            formatAddress = mEntity.getProvinceName() + "-" + mEntity.getCityName() + "-" + mEntity.getBusinessArea();
            address_et.setText(formatAddress);
            address_num_et.setText(mEntity.getTitle());

            SharedPreferences map = mContext.getSharedPreferences("map", Context.MODE_PRIVATE);
            float lng1 = (float) lng;
            float lat1 = (float) lat;
            // Here the stored city is the city name alone, while the H5_MAP branch stores the
            // whole picked name.
            String city = mEntity.getCityName();
            map.edit().putFloat("lng",lng1).commit();
            map.edit().putFloat("lat", lat1).commit();
            map.edit().putString("city", city).apply();

        } else if (event.getFlag().equals("H5_MAP")){
            // The web page's payload is parsed from the event object's string form into an
            // H5MapBean.
            H5MapBean bean = GsonUtils.fromJson(event.getObject().toString(), H5MapBean.class);
            lng = bean.getLng();
            lat = bean.getLat();
            if ("TD".equals(mapType)) {
                tdAdcode = bean.getAdcode();
                // In TD mode an empty city code falls back to the area code, so tdCityCode is not
                // left empty when the page omits it.
                if (TextUtils.isEmpty(bean.getCitycode())) {
                    tdCityCode = tdAdcode;
                } else {
                    tdCityCode = bean.getCitycode();
                }
            } else {
                adcode = bean.getAdcode();
                citycode = bean.getCitycode();
            }
            formatAddress = bean.getName();
            address_et.setText(formatAddress);
            address_num_et.setText(bean.getAddrName());
            SharedPreferences map = mContext.getSharedPreferences("map", Context.MODE_PRIVATE);
            float lng1 = (float) lng;
            float lat1 = (float) lat;
            String city = bean.getName();
            map.edit().putFloat("lng",lng1).commit();
            map.edit().putFloat("lat", lat1).commit();
            map.edit().putString("city", city).apply();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events to a destroyed activity. The reset clears the shared
        // coordinates and city for the next screen.
        EventBus.getDefault().unregister(this);
        SharedPreferences map = getSharedPreferences("map", Context.MODE_PRIVATE);
        map.edit().putFloat("lng",0).commit();
        map.edit().putFloat("lat",0).commit();
        map.edit().putString("city","").commit();
    }
}
