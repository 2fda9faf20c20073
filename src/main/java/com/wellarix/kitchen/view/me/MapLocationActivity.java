/*
 * Lets the user pick an address from a map: it finds the device position once, searches for points
 * of interest (POIs) around a centre point and lists them, and hands the chosen one back through
 * EventBus. Start-up reads the last saved coordinates and city, sets up the map, adapter and
 * listeners, then checks permissions; a grant starts a single location fix. The fix moves the
 * camera and runs a POI search, and every finished camera move starts a new search around the map
 * centre. Both result listeners refill the one list instance the adapter shows. Picking a row or
 * pressing send posts a "choose_address" event and closes the page.
 */
package com.wellarix.kitchen.view.me;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.AddressPoiAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.SearchLocationEntity;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapLocationActivity extends BaseActivity {

    @BindView(R.id.back_ly)
    LinearLayout backLy;

    @BindView(R.id.mapview)
    MapView mMapView;

    /**
     * Map controller taken from mMapView in initMapView; moveMapCamera checks it for null because
     * it stays unset until then.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_send_location)
    TextView tvSendLocation;
    /**
     * Zoom used when the camera is moved in code; onCameraChangeFinish overwrites it, so a later
     * jump keeps the zoom the user last chose.
     */
    private float zoom = 18f;
    /**
     * Stays null until the first successful fix. While null, camera moves trigger no search and
     * the locate button starts a new fix instead of reusing this one.
     */
    private AMapLocation location;
    SearchLocationEntity entity;
    /**
     * Shared by the adapter, the POI listener and the geocode listener, which clear and refill it
     * in place. initMapView swaps in a new instance before building the adapter.
     */
    private List<PoiItem> mList = new ArrayList<PoiItem>();
    private AddressPoiAdapter mAddressAdapter;
    private AMapLocationListener mAMapLocationListener;
    private ObjectAnimator mTransAnimator;
    //定位
    private AMapLocationClient locationClient = null;
    /**
     * Built while the instance is being constructed, so startLocation can apply it to the client
     * on every call.
     */
    private AMapLocationClientOption locationOption = getDefaultOption();

    @BindView(R.id.iv_location_center)
    ImageView ivLocationCenter;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;


    /**
     * Receives every POI search started by doSearchQuery; it keeps only the response to the latest
     * query.
     */
    private onPoiSearchLintener mOnPoiSearchListener;
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    private PoiItem mPoiItem;
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;
    // 保存到sharepreference中的上次定位坐标与城市
    private float lng2,lat2;
    private String city2;
    @BindView(R.id.rl_search_hint)
    RelativeLayout rlSearchHint;

    /**
     * Indexes 0 to 3 are checked in initPermission and read back by index in
     * onRequestPermissionsResult. Index 4 is only requested, never checked.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    public MapLocationActivity() {
        super(R.layout.activity_map_location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the privacy notice as shown and agreed for the map SDK before mMapView.onCreate
        // builds the map.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        //在super.onCreate(savedInstanceState);方法之后执行mMapView.onCreate(savedInstanceState)创建地图
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the state bundle so the map view can save its own state; the two-argument
        // overload below does the same.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The saved point defaults to 0,0 and the city to an empty string. doWhenLocationSucess
        // treats an empty city as meaning no saved point.
        SharedPreferences map = getSharedPreferences("map", MODE_PRIVATE);
        lng2 = map.getFloat("lng", 0f);
        lat2 = map.getFloat("lat", 0f);
        city2 = map.getString("city", "");

        initMapView();

        // Permissions come last because a grant can start location at once, and the location
        // listener set up in initMapView must already exist.
        initPermission();
    }

    @OnClick({R.id.back_ly, R.id.rl_search_hint, R.id.iv_myself_location, R.id.tv_send_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.tv_send_location://发送位置
                // Sends the first row. The searches sort by distance from the centre, so this is
                // the POI nearest the centre of the last search.
                if (mList != null && mList.size() > 0) {
                    PoiItem item = mList.get(0);
                    entity = new SearchLocationEntity();
                    // Joins snippet and title with a space, so snippet "A Street 5" and title "B
                    // Plaza" give "A Street 5 B Plaza".
                    entity.setTitle(item.getSnippet() + " " + item.getTitle());
                    entity.setAdCode(item.getAdCode());
                    entity.setCityCode(item.getCityCode());
                    entity.setLat(item.getLatLonPoint().getLatitude());
                    entity.setLng(item.getLatLonPoint().getLongitude());
                    entity.setProvinceName(item.getProvinceName());
                    entity.setCityName(item.getCityName());
                    entity.setBusinessArea(item.getAdName());
                    // The receiver matches on the "choose_address" key, and the entity carries the
                    // POI's codes, coordinates and area names.
                    EventBus.getDefault().post(new MessageEvent("choose_address", entity));
                    finish();
                } else {
                    ToastUtils.showShort("请先获取定位！");
                }
                break;
            case R.id.iv_myself_location:
                // With no stored fix this asks for a new one; otherwise it searches and recentres
                // again from the stored fix or the saved point.
                if (location == null) {
                    startLocation();//手动获取定位
                } else {
                    doWhenLocationSucess();
                }
                break;
            case R.id.rl_search_hint:
                Intent intent2 = new Intent(MapLocationActivity.this, LocationActivity.class);
                // Passes the fixed city to the search page, or an empty string before the first
                // fix. Request code 9188 is matched in onActivityResult.
                intent2.putExtra("city", location != null ? location.getCity() : "");
                startActivityForResult(intent2, 9188);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是选择的当前位置，则直接关闭当前页面即可
        if (resultCode == RESULT_OK && requestCode == 9188) {
            finish();
            return;
        }

    }

    public void initMapView() {

        //初始化地图控制器对象
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);//设置指南针
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示，非必需设置。

        // The SDK's own location layer stays off; the fix comes from locationClient and the centre
        // marker is the ImageView animated below.
        mAMap.setMyLocationEnabled(false);

        mUiSettings.setScaleControlsEnabled(true);

        //周边地址信息Adapter
        mList = new ArrayList<>();
        mAddressAdapter = new AddressPoiAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAddressAdapter);


        //中心点图标的跳动动画
        mTransAnimator = ObjectAnimator.ofFloat(ivLocationCenter, "translationY", 0, -80, 0);
        mTransAnimator.setDuration(800);

        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });


        //用于设置当屏幕拖动或者地图变化完成之后所触发的回调接口
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Before the first fix, panning triggers no search, so the list stays empty until
                // location succeeds.
                if (location == null || cameraPosition == null) {
                    return;
                }
                zoom = cameraPosition.zoom;

                startTransAnimator();

                // Searches around the new map centre with the saved city, so every pan or zoom
                // refills the list. A moveMapCamera call also ends here once its animation
                // finishes.
                doSearchQuery("", city2, new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
            }
        });

        //初始化 poi查询监听
        mOnPoiSearchListener = new onPoiSearchLintener();
        //初始化 搜索异步监听
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override

            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Only a success code with a result replaces the list; a failure leaves the old
                // rows shown.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null) {
                        if (mList != null) {
                            mList.clear();
                        }
                        // Fills the list with the POIs from the reverse-geocode result and then
                        // scrolls back to the top.
                        mList.addAll(regeocodeResult.getRegeocodeAddress().getPois());
                        mAddressAdapter.setNewData(mList);
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        };

        //初始化定位
        mAMapLocationListener = new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null callback is ignored, and location stays unset.
                if (amapLocation != null) {
                    try {
                        // Stops the client first because one fix is enough; the locate button or a
                        // new permission grant starts it again.
                        stopLocation();
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            location = amapLocation;
                            doWhenLocationSucess();

                            Log.d("onLocationChanged", "定位成功===》city:" + amapLocation.getCity() + " lat:" + amapLocation.getLatitude() + "  lng:" + amapLocation.getLongitude());

                        } else {
                            //定位失败:
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。

                            showToastWithErrorInfo(amapLocation.getErrorCode());

                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        };

        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Recentres on the tapped POI. The try block keeps a failed camera move from
                    // blocking the selection below.
                    moveMapCamera(mList.get(position).getLatLonPoint().getLatitude(), mList.get(position).getLatLonPoint().getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posts the tapped row, the same way the send button posts row 0, and closes the
                // page.
                if (mList != null && mList.size() > 0) {
                    PoiItem item = mList.get(position);
                    entity = new SearchLocationEntity();
                    entity.setTitle(item.getSnippet() + " " + item.getTitle());
                    entity.setAdCode(item.getAdCode());
                    entity.setCityCode(item.getCityCode());
                    entity.setLat(item.getLatLonPoint().getLatitude());
                    entity.setLng(item.getLatLonPoint().getLongitude());
                    entity.setProvinceName(item.getProvinceName());
                    entity.setCityName(item.getCityName());
                    entity.setBusinessArea(item.getAdName());
                    EventBus.getDefault().post(new MessageEvent("choose_address", entity));
                    finish();
                } else {
                    ToastUtils.showShort("请先获取定位！");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and, if one was ever created, the location client.
        if( mMapView != null)
            mMapView.onDestroy();

        if(locationClient != null){
            locationClient.onDestroy();
        }
    }


    /**
     * 开始定位。
     */
    public void startLocation(){
        // Privacy consent is set before initLocation builds the client, and the option is set
        // again on every start.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        initLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位。
     */
    private void stopLocation(){
        // 停止定位
        if(locationClient != null){
            locationClient.stopLocation();
        }
    }

    /**
     * 初始化定位。
     *
     */
    private void initLocation(){
        // Builds the client only once, so repeated starts reuse it with the same listener. A
        // failure is only printed, and locationClient stays null.
        if(locationClient == null){
            try {
                locationClient = new AMapLocationClient(this.getApplicationContext());
                locationClient.setLocationOption(getDefaultOption());
                locationClient.setLocationListener(mAMapLocationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 默认的定位参数。
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(true);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(true);
        //可选，设置是否等待设备wifi刷新，默认为false.
        //如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(true);

        //设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否允许模拟位置,默认为false，不允许模拟位置
        mOption.setMockEnable(true);
        return mOption;
    }

    private void doWhenLocationSucess() {
        // A saved city means the saved point wins over the fix. For example, city2 "X" with lat2
        // 30.5 and lng2 114.3 searches and centres there, and the fix is used only when no city
        // was saved.
        if (city2.equals("")){
            doSearchQuery("", location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
            moveMapCamera(location.getLatitude(), location.getLongitude());
        }else {
            doSearchQuery("", city2, new LatLonPoint(lat2, lng2));
            moveMapCamera(lat2, lng2);
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWords, String cityCode, final LatLonPoint latLng) {
        // Each call replaces mQuery, so onPoiSearched drops replies to earlier searches that
        // arrive late. An empty type and empty keywords fetch any POI around the point.
        mQuery = new PoiSearch.Query(keyWords, "", cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery.setExtensions("all");//返回基本和详细信息
        mQuery.setPageSize(30);
        mQuery.setPageNum(0);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        try {
            mPoiSearch = new PoiSearch(this, mQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Each search gets a new PoiSearch object with the shared listener, so only the query
        // equality check tells the replies apart.
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        //有中心点时，只搜索其周边500米范围
        if (latLng != null) {
            // Limits the search to 500 metres around the point; the true flag asks for results
            // sorted by distance.
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLng, 500, true);

            mPoiSearch.setBound(bound);
        }
        mPoiSearch.searchPOIAsyn();
    }


    private void startTransAnimator() {
        // Skips the start while a bounce is running, so quick camera moves do not restart it
        // partway.
        if (mTransAnimator != null && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }


    /**
     * 移动地图
     *
     * @param lat
     * @param lng
     */
    private void moveMapCamera(double lat, double lng) {
        if(mAMap != null){
            // Keeps the current zoom and only changes the centre, with animation.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }

    }


    /**
     * POI信息查询
     */
    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                // Only the reply to the latest query is shown. For example, if a pan starts search
                // B while A is still pending, A's late reply fails this check and is dropped.
                if (result != null && result.getQuery() != null && result.getQuery().equals(mQuery)) {
                    if (mList != null) {
                        mList.clear();
                    }
                    // The list is cleared and refilled in place, so the adapter keeps pointing at
                    // the same list.
                    mList.addAll(result.getPois());
                    if (mAddressAdapter != null) {
                        mAddressAdapter.setNewData(mList);
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    }

    /**
     * 反地理编码
     *
     * @param lat
     * @param lng
     */
    private void getAddressInfoByLatLong(double lat, double lng) throws AMapException {


        // Asks for addresses within 3000 metres of the point; replies go to
        // mOnGeocodeSearchListener, which refills the same list.
        GeocodeSearch mGeocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(lat, lng), 3000, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);

        mGeocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);

    }



    //初始化权限
    private void initPermission() {
        // Below API 23 nothing runs here, so location then starts only from the locate button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionWriteStorage = ContextCompat.checkSelfPermission(
                    getApplicationContext(), permissions[0]);
            int permissionPhone = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[1]);
            int permissionFindLocation = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[2]);
            int permissionCourseLocation = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[3]);
            // All four checked permissions must already be granted to start location at once; any
            // missing one leads to a request with code 321.
            if (permissionWriteStorage == PackageManager.PERMISSION_GRANTED
                    && permissionPhone == PackageManager.PERMISSION_GRANTED
                    && permissionFindLocation == PackageManager.PERMISSION_GRANTED
                    && permissionCourseLocation == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                showPermissionsTipDialog("位置信息与拨打电话说明:",
                        "用于提供基于地理位置的功能或服务;\n拨打电话，以提供通话相关的功能或服务");

                // The tip dialog stays open while the system prompt shows;
                // onRequestPermissionsResult dismisses it.
                ActivityCompat.requestPermissions(this, permissions, 321);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation dialog opened before the request, whatever the outcome.
        if (mPermissionsTipDialog != null && mPermissionsTipDialog.isShowing()) {
            mPermissionsTipDialog.dismiss();
        }
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Location starts if either fine or coarse location was granted; storage and phone
                // results are not checked. For example, fine granted and coarse denied still
                // starts. Fewer than four results, or both location permissions denied, shows the
                // toast.
                if (grantResults.length < 4
                        || (grantResults[2] != PackageManager.PERMISSION_GRANTED
                        && grantResults[3] != PackageManager.PERMISSION_GRANTED)) {
                    Toast showToast = Toast.makeText(this, "请开启权限",Toast.LENGTH_LONG);
                    showToast.setGravity(Gravity.CENTER,0,0);
                    showToast.show();
                } else {
                    startLocation();
                }
            }
        }
    }

    /**
     * 根据定位失败回调中的信息，输出异常的原因。
     */
    private void showToastWithErrorInfo(int code) {
        // Known codes replace the text with a hint. For example, code 12 asks the user to enable
        // location permission, and code 5 shows the generic text followed by 5.
        String text = "定位错误码：" + code;
        switch (code) {
            case 19:
                text = "建议手机插上sim卡，打开WIFI开关";
                break;
            case 18:
                text = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 4:
                text = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 12:
                text = "请在设备的设置中开启app的定位权限。";
                break;
            case 7:
                text = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
        }
        ToastUtils.showShort(text);
    }

}
