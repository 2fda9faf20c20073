/*
 * Implements the app's DataSource contract over HTTP: one lazily created instance builds a single
 * OkHttp client and Retrofit ApiServer proxy, and each method forwards to an ApiServer call. Most
 * methods subscribe the caller's BaseObserver at once. They first compose either
 * DefaultTransformer, whose observers are typed on the bare payload, or BaseTransformer, whose
 * observers receive the BaseModel wrapper. Several methods instead return the ApiServer Observable
 * as is, so the caller picks its own scheduling and unwrapping. Every request passes through a
 * header interceptor that reads the stored token and BaseCom.supplierId at send time, then a
 * body-level logger, with cookies kept in a persisted jar. getInstance has to run with a Context
 * before any request, since the static client and proxy are only built by the private constructor.
 */
package com.wellarix.kitchen.data.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.DataSource;
import com.wellarix.kitchen.data.entity.ActivityExistEntity;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.data.entity.AfterSaleGetEntity;
import com.wellarix.kitchen.data.entity.AmountData;
import com.wellarix.kitchen.data.entity.AnotherEntity;
import com.wellarix.kitchen.data.entity.AnotherTwoEntity;
import com.wellarix.kitchen.data.entity.BalanceConfigItemData;
import com.wellarix.kitchen.data.entity.BalanceData;
import com.wellarix.kitchen.data.entity.BalanceListData;
import com.wellarix.kitchen.data.entity.BillDetailData;
import com.wellarix.kitchen.data.entity.BillRecordData;
import com.wellarix.kitchen.data.entity.BusinessHoursEntity;
import com.wellarix.kitchen.data.entity.CartCountEntity;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.CartGiftCountData;
import com.wellarix.kitchen.data.entity.CartSettleEntity;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;
import com.wellarix.kitchen.data.entity.ChatEntity;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.data.entity.CouponEntity;
import com.wellarix.kitchen.data.entity.CouponReduceEntity;
import com.wellarix.kitchen.data.entity.DebtListEntity;
import com.wellarix.kitchen.data.entity.DefaultAddressEntity;
import com.wellarix.kitchen.data.entity.DeliverMethodEntity;
import com.wellarix.kitchen.data.entity.DeliveryDetailEntity;
import com.wellarix.kitchen.data.entity.DeliveryType;
import com.wellarix.kitchen.data.entity.GetAddressEntity;
import com.wellarix.kitchen.data.entity.GiftProductDetailEntity;
import com.wellarix.kitchen.data.entity.HGLunboEntity;
import com.wellarix.kitchen.data.entity.HotWordsEntity;
import com.wellarix.kitchen.data.entity.ImageEntity;
import com.wellarix.kitchen.data.entity.InfoEntity;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.LocalEntity;
import com.wellarix.kitchen.data.entity.Location;
import com.wellarix.kitchen.data.entity.LoginEntity;
import com.wellarix.kitchen.data.entity.LogoEntity;
import com.wellarix.kitchen.data.entity.LunboEntity;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.MiniAppActivityData;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.MyCouponEntity;
import com.wellarix.kitchen.data.entity.NewCartData;
import com.wellarix.kitchen.data.entity.NoticeConfigData;
import com.wellarix.kitchen.data.entity.NoticeEntity;
import com.wellarix.kitchen.data.entity.OptimizationProductEntity;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.data.entity.OrderStatus;
import com.wellarix.kitchen.data.entity.PageData;
import com.wellarix.kitchen.data.entity.PayCouponEntity;
import com.wellarix.kitchen.data.entity.PayInfoEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.entity.PaymentDetailEntity;
import com.wellarix.kitchen.data.entity.PopupAdEntity;
import com.wellarix.kitchen.data.entity.PopupAdListEntity;
import com.wellarix.kitchen.data.entity.PromotionEntity;
import com.wellarix.kitchen.data.entity.PromotionProductData;
import com.wellarix.kitchen.data.entity.PurchaserConfigData;
import com.wellarix.kitchen.data.entity.PurchaserCouponData;
import com.wellarix.kitchen.data.entity.PurchaserIntegralData;
import com.wellarix.kitchen.data.entity.PurchaserProductData;
import com.wellarix.kitchen.data.entity.PurchaserRedeemedData;
import com.wellarix.kitchen.data.entity.ReasonsEntity;
import com.wellarix.kitchen.data.entity.RecentListEntity;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.data.entity.RecommendListEntity;
import com.wellarix.kitchen.data.entity.RefundResultData;
import com.wellarix.kitchen.data.entity.SaleListEntity;
import com.wellarix.kitchen.data.entity.SearchEntity;
import com.wellarix.kitchen.data.entity.SeckillCommitResult;
import com.wellarix.kitchen.data.entity.SeckillListEntity;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.data.entity.SendCodeEntity;
import com.wellarix.kitchen.data.entity.ServicePhoneData;
import com.wellarix.kitchen.data.entity.SubmitOrderEntity;
import com.wellarix.kitchen.data.entity.SupplierListEntity;
import com.wellarix.kitchen.data.entity.SupplierLunboEntity;
import com.wellarix.kitchen.data.entity.SyncCartResultData;
import com.wellarix.kitchen.data.entity.TrackEntity;
import com.wellarix.kitchen.data.entity.VersionEntity;
import com.wellarix.kitchen.data.remote.transform.BaseTransformer;
import com.wellarix.kitchen.data.remote.transform.DefaultTransformer;
import com.wellarix.kitchen.utils.L;
import com.wellarix.kitchen.view.market.ShareBean;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

/**
 * @description: 网络数据源RemoteDataSource
 */

public class RemoteDataSource implements DataSource {

    /**
     * Timeout in seconds, used three times below for the client's connect, read and write
     * timeouts, each counted on its own.
     */
    private static final int DEFAULT_TIME_OUT = 20;
    /**
     * Static Retrofit proxy behind every request method. Only the constructor assigns it, and the
     * constructor only runs from getInstance, so it is set whenever an instance exists.
     */
    private static ApiServer sApiServer;
    /**
     * Context used for the SharedPreferences and the cookie persistor. The constructor stores it
     * before building the client because provideOkHttpClient reads it straight away.
     */
    private static Context sContext;
    /**
     * Singleton holder; the Context passed to the first getInstance call is the one every later
     * request relies on.
     */
    private static RemoteDataSource INSTANCE = null;

    /**
     * Builds the one OkHttp client shared by all requests. Besides building it, this method resets
     * two counters in the "mySP" preferences, so they go back to 0 each time the singleton is
     * created.
     */
    private static OkHttpClient provideOkHttpClient() {
        // Mode 0 is Context.MODE_PRIVATE. The same preferences object is captured by the header
        // interceptor below, which reads the token from it on every request rather than once here.
        final SharedPreferences sharedPreferences = sContext.getSharedPreferences("mySP", 0);
        // commit() writes synchronously on the calling thread, so both counters are already 0 on
        // disk when the client is returned; apply() would defer the write.
        sharedPreferences.edit().putInt("num", 0).commit();
        sharedPreferences.edit().putInt("sharenum", 0).commit();
        // Sends each OkHttp log line to the app logger L at error level, so network traffic
        // appears among error-level logs.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                L.e(s);
            }
        });
        // BODY level prints the request line, all headers including the token header added below,
        // and the full request and response bodies of every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // SetCookieCache holds cookies in memory while SharedPrefsCookiePersistor saves them in
        // preferences. Server cookies therefore survive an app restart and go out automatically
        // with later requests that match them.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(sContext));
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Header values are read as each request is built, not when the client is
                        // created. A token saved under "user-token" after login, or a new
                        // BaseCom.supplierId, takes effect on the next request without rebuilding
                        // the client. With no token stored the header goes out as an empty string.
                        // OkHttp rejects null header values, so BaseCom.supplierId must hold a
                        // value before the first request.
                        Request request = chain.request().newBuilder()
                                .addHeader("whcc_token", sharedPreferences.getString("user-token", ""))
                                .addHeader("supplier_Id", BaseCom.supplierId)
                                .addHeader("version", AppUtils.getAppVersionName())
                                .addHeader("clientsource", "android")
                                .build();
                        // Hands the rewritten request on down the chain. addHeader appends, so any
                        // header the ApiServer method already set under the same name is kept
                        // alongside.
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(loggingInterceptor)
                .cookieJar(cookieJar)
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Gson turns JSON into the entity classes, and the RxJava2 adapter lets ApiServer methods
     * return Observable. Retrofit resolves relative endpoint paths against BASE_URL, which
     * therefore has to end with a slash.
     */
    private static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(com.wellarix.kitchen.constant.Urls.BASE_URL)
                .client(okHttpClient)
                .build();
    }

    /**
     * Order matters here: sContext must be set before provideOkHttpClient runs, because the client
     * builder reads it for SharedPreferences and the cookie persistor. A null context fails inside
     * that builder.
     */
    private RemoteDataSource(Context context) {
        sContext = context;
        sApiServer = provideRetrofit(provideOkHttpClient()).create(ApiServer.class);
    }

    /**
     * Creates the instance on the first call only. Later calls return the same object and ignore
     * their Context argument, so a different Context passed later never reaches the client.
     */
    public static RemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource(context);
        }
        return INSTANCE;
    }

    /**
     * Sends the caller's body unchanged. Through BaseTransformer the observer receives the
     * BaseModel wrapper, because no typed payload is extracted.
     */
    @Override
    public void setPushInfo(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.setPushInfo(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * DefaultTransformer hands the observer the LoginEntity payload. Nothing here stores a token:
     * the interceptor only reads "user-token" from "mySP", so saving it there is left to the
     * caller.
     */
    @Override
    public void login(RequestBody requestBody, BaseObserver<LoginEntity> observer) {
        sApiServer.login(requestBody).compose(new DefaultTransformer<LoginEntity>()).subscribe(observer);
    }

    /**
     * itemBrands and itemBrandsV2 hit separate ApiServer methods with the same argument and result
     * type; picking one picks the endpoint.
     */
    @Override
    public void itemBrands(String supplierId, BaseObserver<List<ItemBrandsEntity>> observer) {
        sApiServer.itemBrands(supplierId).compose(new DefaultTransformer<List<ItemBrandsEntity>>()).subscribe(observer);
    }

    @Override
    public void itemBrandsV2(String supplierId, BaseObserver<List<ItemBrandsEntity>> observer) {
        sApiServer.itemBrandsV2(supplierId).compose(new DefaultTransformer<List<ItemBrandsEntity>>()).subscribe(observer);
    }

    /**
     * Builds the query map by hand. supplierId is always sent, while parentId is added only for a
     * positive id, turned into text by string concatenation. For example 12 sends parentId "12",
     * while 0 or -1 leaves the key out entirely.
     */
    @Override
    public void getNewItemBrands(String supplierId, int parentCategoryId, BaseObserver<List<ItemBrandsEntity>> observer) {
        Map params = new HashMap<>();
        params.put("supplierId", supplierId);
        if (parentCategoryId > 0) {
            params.put("parentId", parentCategoryId + "");
        }
        sApiServer.getNewItemBrands(params).compose(new DefaultTransformer<List<ItemBrandsEntity>>()).subscribe(observer);
    }

    /**
     * The three banner calls differ only in endpoint and entity type; getHGLunBo takes no supplier
     * argument at all.
     */
    @Override
    public void getLunBo(String supplierId, BaseObserver<List<LunboEntity>> observer) {
        sApiServer.getLunBo(supplierId).compose(new DefaultTransformer<List<LunboEntity>>()).subscribe(observer);
    }

    @Override
    public void getHGLunBo(BaseObserver<List<HGLunboEntity>> observer) {
        sApiServer.getHGLunBo().compose(new DefaultTransformer<List<HGLunboEntity>>()).subscribe(observer);
    }

    @Override
    public void getSupplierLunBo(String supplierId, BaseObserver<List<SupplierLunboEntity>> observer) {
        sApiServer.getSupplierLunBo(supplierId).compose(new DefaultTransformer<List<SupplierLunboEntity>>()).subscribe(observer);
    }

    /**
     * The observer is typed on String, so the config arrives as raw text for the caller to parse.
     */
    @Override
    public void platformConfig(String supplierId, BaseObserver<String> observer) {
        sApiServer.platformConfig(supplierId).compose(new DefaultTransformer<String>()).subscribe(observer);
    }

    /**
     * listAll is always sent as true, so callers cannot switch it off from here. Page number, page
     * size and frontTypeId go into the map exactly as given, nulls included.
     */
    @Override
    public void getItemClass(Integer pageNum, Integer pageSize, String frontTypeId, BaseObserver<ItemClassEntity> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("frontTypeId", frontTypeId);
        params.put("listAll", true);
        sApiServer.getItemClass(params).compose(new DefaultTransformer<ItemClassEntity>()).subscribe(observer);
    }

    /**
     * Detail fetch keyed by both sku and supplier. getMerchDetialOthers below takes only the sku
     * and calls ApiServer.getMerchDetailOthers, note the different spelling.
     */
    @Override
    public void getMerchDetail(String skuId, String supplierId, BaseObserver<MerchDetailEntity> observer) {
        sApiServer.getMerchDetail(skuId, supplierId).compose(new DefaultTransformer<MerchDetailEntity>()).subscribe(observer);
    }

    @Override
    public void getMerchDetialOthers(String skuId, BaseObserver<MerchDetailEntity> observer) {
        sApiServer.getMerchDetailOthers(skuId).compose(new DefaultTransformer<MerchDetailEntity>()).subscribe(observer);
    }

    @Override
    public void concatInfo(String supplierId, BaseObserver<ServicePhoneData> observer) {
        sApiServer.concatInfo(supplierId).compose(new DefaultTransformer<ServicePhoneData>()).subscribe(observer);
    }

    /**
     * Adding a favourite sends a body, while deleteCollect below sends only the numeric id.
     */
    @Override
    public void addCollect(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.addCollect(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getMerchList(BaseObserver<List<MerchGuyEntity>> observer) {
        sApiServer.getMerchList().compose(new DefaultTransformer<List<MerchGuyEntity>>()).subscribe(observer);
    }

    @Override
    public void getPromotionList(String supplierId, BaseObserver<List<PromotionEntity>> observer) {
        sApiServer.getPromotionList(supplierId).compose(new DefaultTransformer<List<PromotionEntity>>()).subscribe(observer);
    }

    @Override
    public void deleteCollect(Integer collectiId, BaseObserver<BaseModel> observer) {
        sApiServer.deleteCollect(collectiId).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * Paging values go straight through; any range checking happens on the server side.
     */
    @Override
    public void getCollectionList(Integer pageNum, Integer pageSize, BaseObserver<CollectionEntity> observer) {
        sApiServer.getCollectionList(pageNum, pageSize).compose(new DefaultTransformer<CollectionEntity>()).subscribe(observer);
    }

    @Override
    public void getDialogCoupon(String supplierId, BaseObserver<List<MyCouponBean>> observer) {
        sApiServer.getDialogCoupon(supplierId).compose(new DefaultTransformer<List<MyCouponBean>>()).subscribe(observer);
    }

    @Override
    public void getCoupon(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getCoupon(body).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * couponFlag is forwarded unchanged as a plain int alongside the paging values.
     */
    @Override
    public void getMyCouponList(Integer pageNum, Integer pageSize, int couponFlag, BaseObserver<MyCouponEntity> observer) {
        sApiServer.getMyCouponList(pageNum, pageSize, couponFlag).compose(new DefaultTransformer<MyCouponEntity>()).subscribe(observer);
    }

    /**
     * Unlike most methods here, the caller supplies the finished query map, so its keys must
     * already match what the endpoint expects.
     */
    @Override
    public void getAddressList(Map<String, Object> params, BaseObserver<AddressEntity> observer) {
        sApiServer.getAddressList(params).compose(new DefaultTransformer<AddressEntity>()).subscribe(observer);
    }

    /**
     * deleteAddress takes an int id and delAddress a String id; each calls its own ApiServer
     * method, so they are not interchangeable.
     */
    @Override
    public void deleteAddress(int addressId, BaseObserver<BaseModel> observer) {
        sApiServer.deleteAddress(addressId).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void addAddress(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.addAddress(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void editAddress(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.editAddress(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void delAddress(String id, BaseObserver<BaseModel> observer) {
        sApiServer.delAddress(id).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getAddress(String id, BaseObserver<GetAddressEntity> observer) {
        sApiServer.getAddress(id).compose(new DefaultTransformer<GetAddressEntity>()).subscribe(observer);
    }

    /**
     * addCart gives the observer a plain BaseModel; addCartV2 below keeps the typed
     * SyncCartResultData inside the wrapper.
     */
    @Override
    public void addCart(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.addCart(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * BaseTransformer here passes BaseModel<SyncCartResultData> through, so the observer reads the
     * sync result from the wrapper's data.
     */
    @Override
    public void addCartV2(RequestBody requestBody, BaseObserver<BaseModel<SyncCartResultData>> observer) {
        sApiServer.addCartV2(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * Two cart list calls with different entity shapes; which one a screen uses decides the model
     * it must handle.
     */
    @Override
    public void getCartList(BaseObserver<List<CartEntity>> observer) {
        sApiServer.getCartList().compose(new DefaultTransformer<List<CartEntity>>()).subscribe(observer);
    }

    @Override
    public void getNewCartList(BaseObserver<List<NewCartData>> observer) {
        sApiServer.getNewCartList().compose(new DefaultTransformer<List<NewCartData>>()).subscribe(observer);
    }

    /**
     * Public name locationStatus maps to ApiServer.getLocationStatus.
     */
    @Override
    public void locationStatus(String supplierId, BaseObserver<Location> observer) {
        sApiServer.getLocationStatus(supplierId).compose(new DefaultTransformer<Location>()).subscribe(observer);
    }

    /**
     * Removes cart rows identified by sku, supplier and brand together, while deleteCartItem below
     * uses supplier plus item id.
     */
    @Override
    public void deleteCart(String skuId, String supplierId, String brandId, BaseObserver<BaseModel> observer) {
        sApiServer.deleteCart(skuId, supplierId, brandId).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void deleteCartItem(String supplierId, String itemId, BaseObserver<BaseModel> observer) {
        sApiServer.deleteCartItem(supplierId, itemId).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void feedBack(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.feedBack(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * Payment details for a normal checkout come from a request body; getPaymentSeckillDetail
     * below builds them from supplier and activity ids only.
     */
    @Override
    public void getPaymentDetail(RequestBody requestBody, BaseObserver<PaymentDetailEntity> observer) {
        sApiServer.getPaymentDetail(requestBody).compose(new DefaultTransformer<PaymentDetailEntity>()).subscribe(observer);
    }

    @Override
    public void getPaymentSeckillDetail(String supplierId, String activityId, BaseObserver<PaymentDetailEntity> observer) {
        sApiServer.getPaymentSeckillDetail(supplierId, activityId).compose(new DefaultTransformer<PaymentDetailEntity>()).subscribe(observer);
    }

    /**
     * Two overloads: this one asks for the default address of one supplier, and the one after
     * calls an endpoint without any supplier argument.
     */
    @Override
    public void getDefaultAddress(String supplierId, BaseObserver<DefaultAddressEntity> observer) {
        sApiServer.getDefaultAddress(supplierId).compose(new DefaultTransformer<DefaultAddressEntity>()).subscribe(observer);
    }

    @Override
    public void getDefaultAddress(BaseObserver<DefaultAddressEntity> observer) {
        sApiServer.getDefaultAddress().compose(new DefaultTransformer<DefaultAddressEntity>()).subscribe(observer);
    }

    /**
     * Coupon lookups for checkout: by supplier only, by a full request body (getPayCouponNew), as
     * a reduction result (getPayCouponReduce), or for switching to a given couponId.
     */
    @Override
    public void getPayCoupon(String supplierId, BaseObserver<PayCouponEntity> observer) {
        sApiServer.getPayCoupon(supplierId).compose(new DefaultTransformer<PayCouponEntity>()).subscribe(observer);
    }

    @Override
    public void getPayCouponNew(RequestBody requestBody, BaseObserver<PayCouponEntity> observer) {
        sApiServer.getPayCouponNew(requestBody).compose(new DefaultTransformer<PayCouponEntity>()).subscribe(observer);
    }

    @Override
    public void getPayCouponReduce(RequestBody requestBody, BaseObserver<CouponReduceEntity> observer) {
        sApiServer.getPayCouponReduce(requestBody).compose(new DefaultTransformer<CouponReduceEntity>()).subscribe(observer);
    }

    @Override
    public void getChangeCoupon(String supplierId, String couponId, BaseObserver<PayCouponEntity> observer) {
        sApiServer.getChangeCoupon(supplierId, couponId).compose(new DefaultTransformer<PayCouponEntity>()).subscribe(observer);
    }

    /**
     * Latitude and longitude travel as strings, so any formatting or precision is the caller's
     * choice.
     */
    @Override
    public void getLocal(String lat, String lng, BaseObserver<LocalEntity> observer) {
        sApiServer.getLocal(lat, lng).compose(new DefaultTransformer<LocalEntity>()).subscribe(observer);
    }

    @Override
    public void submitOrder(RequestBody requestBody, BaseObserver<SubmitOrderEntity> observer) {
        sApiServer.submitOrder(requestBody).compose(new DefaultTransformer<SubmitOrderEntity>()).subscribe(observer);
    }

    /**
     * Always adds showGift 1 and sends orderStatus under the key statusList. When orderTypeList is
     * null or empty (TextUtils.isEmpty covers both) it falls back to "1,2". A call with null
     * therefore asks for types 1 and 2, while "3" is sent unchanged.
     */
    @Override
    public void getOrderList(Integer pageNum, Integer pageSize, String orderStatus, String orderTypeList, BaseObserver<OrderListEntity> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("statusList", orderStatus);
        map.put("showGift", 1);
        if (TextUtils.isEmpty(orderTypeList)) {
            map.put("orderTypeList", "1,2");
        } else {
            map.put("orderTypeList", orderTypeList);
        }
        sApiServer.getOrderList(map).compose(new DefaultTransformer<OrderListEntity>()).subscribe(observer);
    }

    @Override
    public void getOrderDetail(String orderNumber, BaseObserver<OrderDetailEntity> observer) {
        sApiServer.getOrderDetail(orderNumber).compose(new DefaultTransformer<OrderDetailEntity>()).subscribe(observer);
    }

    @Override
    public void getNotice(String supplierId, BaseObserver<List<NoticeEntity>> observer) {
        sApiServer.getNotice(supplierId).compose(new DefaultTransformer<List<NoticeEntity>>()).subscribe(observer);
    }

    /**
     * Order actions (cancel, confirm, refund, finish) each post the caller's body and give the
     * observer the BaseModel wrapper.
     */
    @Override
    public void cancelOrder(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.cancelOrder(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void confirmOrder(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.confirmOrder(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void supplierDelivery(String supplierId, BaseObserver<DeliveryType> observer) {
        sApiServer.supplierDelivery(supplierId).compose(new DefaultTransformer<DeliveryType>()).subscribe(observer);
    }

    @Override
    public void refundOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.refundOrder(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void finishOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.finishOrder(body).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * getCode and getRegisterCode hit separate endpoints with the same body type, so the caller
     * chooses the flow by choosing the method.
     */
    @Override
    public void getCode(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getCode(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getRegisterCode(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getRegisterCode(body).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * Two overloads: supplier-scoped user info, and a no-argument version on its own endpoint.
     */
    @Override
    public void getInfo(String supplierId, BaseObserver<InfoEntity> observer) {
        sApiServer.getInfo(supplierId).compose(new DefaultTransformer<InfoEntity>()).subscribe(observer);
    }

    @Override
    public void getInfo(BaseObserver<InfoEntity> observer) {
        sApiServer.getInfo().compose(new DefaultTransformer<InfoEntity>()).subscribe(observer);
    }

    @Override
    public void updateInfo(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.updateInfo(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void replaceNumber(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.replaceNumber(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getSearch(Integer pageNum, Integer pageSize, String key, String supplierId, BaseObserver<SearchEntity> observer) {
        sApiServer.getSearch(pageNum, pageSize, key, supplierId).compose(new DefaultTransformer<SearchEntity>()).subscribe(observer);
    }

    /**
     * getRecommend pages through results, while getRecommendV2 sends only the supplier id and has
     * no paging.
     */
    @Override
    public void getRecommend(Integer pageNum, Integer pageSize, String supplierId, BaseObserver<RecommendEntity> observer) {
        sApiServer.getRecommend(pageNum, pageSize, supplierId).compose(new DefaultTransformer<RecommendEntity>()).subscribe(observer);
    }

    @Override
    public void getRecommendV2(String supplierId, BaseObserver<RecommendEntity> observer) {
        sApiServer.getRecommendV2(supplierId).compose(new DefaultTransformer<RecommendEntity>()).subscribe(observer);
    }

    @Override
    public void getRecommendList(Integer pageNum, Integer pageSize, Integer activityId, BaseObserver<RecommendListEntity> observer) {
        sApiServer.getRecommendList(pageNum, pageSize, activityId).compose(new DefaultTransformer<RecommendListEntity>()).subscribe(observer);
    }

    @Override
    public void getOptimizationProduct(Integer pageNum, Integer pageSize, String supplierId, BaseObserver<OptimizationProductEntity> observer) {
        sApiServer.getOptimizationProduct(pageNum, pageSize, supplierId).compose(new DefaultTransformer<OptimizationProductEntity>()).subscribe(observer);
    }

    /**
     * Returns the ApiServer stream untouched. The caller gets BaseModel<OptimizationProductEntity>
     * without the DefaultTransformer step and must pick its own schedulers. As with Retrofit's Rx
     * adapter in general, no request is made until it subscribes.
     */
    @Override
    public Observable<BaseModel<OptimizationProductEntity>> getOptimizationProduct(Integer pageNum, Integer pageSize, String supplierId) {
        return sApiServer.getOptimizationProduct(pageNum, pageSize, supplierId);
    }

    @Override
    public void getRecentList(Integer pageNum, Integer pageSize, String supplierId, BaseObserver<RecentListEntity> observer) {
        sApiServer.getRecentList(pageNum, pageSize, supplierId).compose(new DefaultTransformer<RecentListEntity>()).subscribe(observer);
    }

    @Override
    public void getImgToken(BaseObserver<ImageEntity> observer) {
        sApiServer.getImgToken().compose(new DefaultTransformer<ImageEntity>()).subscribe(observer);
    }

    /**
     * Reads change details for one order; pushChangeOrder below sends the change back as a body.
     */
    @Override
    public void getChangeOrder(String orderNumber, BaseObserver<ChangeOrderEntity> observer) {
        sApiServer.getChangeOrder(orderNumber).compose(new DefaultTransformer<ChangeOrderEntity>()).subscribe(observer);
    }

    @Override
    public void pushChangeOrder(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.pushChangeOrder(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getDelivery(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.getDelivery(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getSeckillDelivery(@Body RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getSeckillDelivery(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getTrack(Integer pageNum, Integer pageSize, BaseObserver<TrackEntity> observer) {
        sApiServer.getTrack(pageNum, pageSize).compose(new DefaultTransformer<TrackEntity>()).subscribe(observer);
    }

    /**
     * The id travels as Long here, while most other methods pass supplier ids as String.
     */
    @Override
    public void deleteTrack(Long supplierId, BaseObserver<BaseModel> observer) {
        sApiServer.deleteTrack(supplierId).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * getPayInfo and getPayInfoV2 take type first and order number second, on separate endpoints.
     */
    @Override
    public void getPayInfo(String type, String orderNumber, BaseObserver<PayInfoEntity> observer) {
        sApiServer.getPayInfo(type, orderNumber).compose(new DefaultTransformer<PayInfoEntity>()).subscribe(observer);
    }

    @Override
    public void getPayInfoV2(String type, String orderNumber, BaseObserver<PayInfoEntity> observer) {
        sApiServer.getPayInfoV2(type, orderNumber).compose(new DefaultTransformer<PayInfoEntity>()).subscribe(observer);
    }

    /**
     * The parameter order differs from the two methods above: orderNumber comes first, then type,
     * which is sent under the key channelType. balanceAmount is forwarded as the caller's text
     * without parsing.
     */
    @Override
    public void getPayInfoV3(String orderNumber, String type, String balanceAmount, BaseObserver<PayInfoEntity> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("channelType", type);
        map.put("balanceAmount", balanceAmount);
        sApiServer.getPayInfoV3(map).compose(new DefaultTransformer<PayInfoEntity>()).subscribe(observer);
    }

    /**
     * Payment status check for normal payments; getBalanceCheck further down does the same for
     * balance payments and returns the wrapper.
     */
    @Override
    public void getCheck(String orderNumber, BaseObserver<PaymentCheckEntity> observer) {
        sApiServer.getCheck(orderNumber).compose(new DefaultTransformer<PaymentCheckEntity>()).subscribe(observer);
    }

    @Override
    public void getHot(String supplierId, BaseObserver<List<HotWordsEntity>> observer) {
        sApiServer.getHot(supplierId).compose(new DefaultTransformer<List<HotWordsEntity>>()).subscribe(observer);
    }

    @Override
    public void getChat(BaseObserver<ChatEntity> observer) {
        sApiServer.getChat().compose(new DefaultTransformer<ChatEntity>()).subscribe(observer);
    }

    @Override
    public void getDeliveryDetail(RequestBody requestBody, BaseObserver<DeliveryDetailEntity> observer) {
        sApiServer.getDeliveryDetail(requestBody).compose(new DefaultTransformer<DeliveryDetailEntity>()).subscribe(observer);
    }

    /**
     * freePay sends the order number as a plain value, while freePay3 sends a body to
     * ApiServer.freePayV3 even though its parameter is named orderNumber.
     */
    @Override
    public void freePay(String orderNumber, BaseObserver<BaseModel> observer) {
        sApiServer.freePay(orderNumber).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void freePay3(RequestBody orderNumber, BaseObserver<BaseModel> observer) {
        sApiServer.freePayV3(orderNumber).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getLogo(String supplierId, BaseObserver<LogoEntity> observer) {
        sApiServer.getLogo(supplierId).compose(new DefaultTransformer<LogoEntity>()).subscribe(observer);
    }

    @Override
    public void isRegister(String mobile, BaseObserver<SendCodeEntity> observer) {
        sApiServer.isRegister(mobile).compose(new DefaultTransformer<SendCodeEntity>()).subscribe(observer);
    }

    @Override
    public void getOrderStatus(String orderNumber, BaseObserver<OrderStatus> observer) {
        sApiServer.getOrderStatus(orderNumber).compose(new DefaultTransformer<OrderStatus>()).subscribe(observer);
    }

    /**
     * Both values go through unchanged; type is an Integer, so null is passed on as is.
     */
    @Override
    public void version(Integer type, String supplierId, BaseObserver<VersionEntity> observer) {
        sApiServer.version(type, supplierId).compose(new DefaultTransformer<VersionEntity>()).subscribe(observer);
    }

    /**
     * The diamond on BaseTransformer infers BaseModel<String>, so the observer reads the String
     * from the wrapper's data.
     */
    @Override
    public void registerUser(RequestBody body, BaseObserver<BaseModel<String>> observer) {
        sApiServer.registerUser(body).compose(new BaseTransformer<>()).subscribe(observer);
    }

    @Override
    public void registerUserSingle(RequestBody body, BaseObserver<BaseModel<String>> observer) {
        sApiServer.registerUserSingle(body).compose(new BaseTransformer<>()).subscribe(observer);
    }

    /**
     * A null or empty supplierId switches to the count endpoint for all suppliers; any other
     * value, for example "15", asks for that supplier alone. Both paths hand the observer a
     * BaseModel<CartCountEntity>.
     */
    @Override
    public void getCartCount(String supplierId, BaseObserver<BaseModel<CartCountEntity>> observer) {
        if (TextUtils.isEmpty(supplierId)) {
            sApiServer.getAllSupplierCartCount().compose(new BaseTransformer<>()).subscribe(observer);
        } else {
            sApiServer.getCartCount(supplierId).compose(new BaseTransformer<>()).subscribe(observer);
        }
    }

    @Override
    public void getPopupAd(String supplierId, BaseObserver<BaseModel<PopupAdEntity>> observer) {
        sApiServer.popupAd(supplierId).compose(new BaseTransformer<>()).subscribe(observer);
    }

    /**
     * Returns the raw stream of PopupAdListEntity with no transformer, so the caller handles
     * errors and threads itself.
     */
    @Override
    public Observable<PopupAdListEntity> popupAdList(String supplierId) {
        return sApiServer.popupAdList(supplierId);
    }

    @Override
    public void postPoupons(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.postPoupons(body).compose(new BaseTransformer<>()).subscribe(observer);
    }

    /**
     * getSeckillList2 returns a list of SeckillListEntity and getSeckillList a single one, from
     * separate endpoints.
     */
    @Override
    public void getSeckillList2(String supplierId, BaseObserver<BaseModel<List<SeckillListEntity>>> observer) {
        sApiServer.getSeckillList2(supplierId).compose(new BaseTransformer<>()).subscribe(observer);
    }

    @Override
    public void getSeckillList(String supplierId, BaseObserver<BaseModel<SeckillListEntity>> observer) {
        sApiServer.getSeckillList(supplierId).compose(new BaseTransformer<>()).subscribe(observer);
    }

    @Override
    public void postSeckillCommit(RequestBody body, BaseObserver<BaseModel<SeckillCommitResult>> observer) {
        sApiServer.postSeckillCommit(body).compose(new BaseTransformer<>()).subscribe(observer);
    }

    /**
     * Products for one activity period, keyed by the period id as a String.
     */
    @Override
    public void getSeckillProduct(String activityPeriodId, BaseObserver<BaseModel<SeckillProductEntity>> observer) {
        sApiServer.getSeckillProduct(activityPeriodId).compose(new BaseTransformer<>()).subscribe(observer);

    }

    @Override
    public void getPurchaserInviteCode(BaseObserver<BaseModel> observer) {
        sApiServer.getPurchaserInviteCode().compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * Returns the raw body stream without any transformer. The caller owns the ResponseBody and
     * has to close it after reading. The request still passes through the header interceptor and
     * the logger.
     */
    @Override
    public Observable<ResponseBody> downloadImg(String url) {
        return sApiServer.downloadImg(url);
    }

    @Override
    public void getBusinessHours(String supplierId, BaseObserver<BaseModel<BusinessHoursEntity>> baseObserver) {
        sApiServer.getBusinessHours(supplierId).compose(new BaseTransformer()).subscribe(baseObserver);
    }

    @Override
    public void getRecommendActivity(String supplierId, BaseObserver<BaseModel<ActivityExistEntity>> observer) {
        sApiServer.getRecommendActivity(supplierId).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getLastDeliveryMethod(String supplierId, BaseObserver<BaseModel<DeliverMethodEntity>> observer) {
        sApiServer.getLastDeliveryMethod(supplierId).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getCartSettleData(RequestBody body, BaseObserver<BaseModel<CartSettleEntity>> observer) {
        sApiServer.getCartSettleData(body).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * The flag only picks the endpoint: true calls the anonymous supplier list, false the regular
     * one. The same query map goes to either.
     */
    @Override
    public void getSupplierList(boolean anonymouscCompany, Map<String, String>queryParams, BaseObserver<BaseModel<SupplierListEntity>> observer) {
        if (anonymouscCompany){
            sApiServer.getAnonymousSupplierList(queryParams).compose(new BaseTransformer()).subscribe(observer);
        } else {
            sApiServer.getSupplierList(queryParams).compose(new BaseTransformer()).subscribe(observer);
        }
    }

    /**
     * The refund list arrives paged, wrapped in BaseModel<PageData<RefundResultData>>; the query
     * map controls paging and filters.
     */
    @Override
    public void getRefundList(Map<String, String>queryParams, BaseObserver<BaseModel<PageData<RefundResultData>>> observer) {
        sApiServer.getRefundList(queryParams).compose(new BaseTransformer()).subscribe(observer);

    }

    @Override
    public void getMyDebtList(Map<String, String> queryParams, BaseObserver<BaseModel<DebtListEntity>> observer) {
        sApiServer.getMyDebtList(queryParams).compose(new BaseTransformer()).subscribe(observer);

    }

    /**
     * Total debt for one supplier as AmountData, next to getMyDebtList above, which pages the
     * entries.
     */
    @Override
    public void getMyDebt(String supplierId, BaseObserver<BaseModel<AmountData>> observer) {
        sApiServer.getMyDebt(supplierId).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getShare(String supplierId, BaseObserver<List<CouponEntity>> observer) {
        sApiServer.getShare(supplierId).compose(new DefaultTransformer<List<CouponEntity>>()).subscribe(observer);
    }

    /**
     * Returns the ShareBean stream directly; getShare above is the observer-based call with coupon
     * entities.
     */
    @Override
    public Observable<ShareBean> shareList(String supplierId) {
        return sApiServer.shareList(supplierId);
    }

    @Override
    public void getAnother(String supplierId, BaseObserver<AnotherEntity> observer) {
        sApiServer.getAnother(supplierId).compose(new DefaultTransformer<AnotherEntity>()).subscribe(observer);
    }

    /**
     * getAnother is observer-based and unwrapped, while getAnotherTwo returns its Observable to
     * the caller untouched.
     */
    @Override
    public Observable<AnotherTwoEntity> getAnotherTwo(String supplierId) {
        return sApiServer.getAnotherTwo(supplierId);
    }


    /**
     * The reason list is filtered by supplier and an Integer type forwarded unchanged.
     */
    @Override
    public void getReasons(String supplierId, Integer type, BaseObserver<List<ReasonsEntity>> observer) {
        sApiServer.getReasons(supplierId, type).compose(new DefaultTransformer<List<ReasonsEntity>>()).subscribe(observer);
    }

    @Override
    public void getSaleAll(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getSaleAll(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getAfterSale(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getAfterSale(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getAfterSaleGet(String supplierId, BaseObserver<AfterSaleGetEntity> observer) {
        sApiServer.getAfterSaleGet(supplierId).compose(new DefaultTransformer<AfterSaleGetEntity>()).subscribe(observer);
    }

    @Override
    public void getSaleList(Integer pageNum, Integer pageSize, Integer supplierId, BaseObserver<SaleListEntity> observer) {
        sApiServer.getSaleList(pageNum, pageSize, supplierId).compose(new DefaultTransformer<SaleListEntity>()).subscribe(observer);

    }

    @Override
    public void getSaleCancel(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getSaleCancel(body).compose(new BaseTransformer()).subscribe(observer);

    }

    /**
     * getSenderAddress and getSenderAddressPut send the same kind of body to two separate
     * ApiServer methods; getAfterSale and getAfterSalePut pair up the same way.
     */
    @Override
    public void getSenderAddress(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getSenderAddress(body).compose(new BaseTransformer()).subscribe(observer);

    }

    @Override
    public void getSenderAddressPut(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getSenderAddressPut(body).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getAfterSalePut(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.getAfterSalePut(body).compose(new BaseTransformer()).subscribe(observer);

    }

    /**
     * Removes several cart entries in one call, described by the body, unlike the single-item
     * delete methods above.
     */
    @Override
    public void delCartList(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.delCartList(body).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * Balance summary for one supplier; getMyBalanceList below pages the balance entries.
     */
    @Override
    public void getMyBalance(String supplierId, BaseObserver<BaseModel<BalanceData>> observer) {
        sApiServer.getMyBalance(supplierId).compose(new BaseTransformer<>()).subscribe(observer);
    }

    @Override
    public void getMyBalanceList(Map<String, String> queryParams, BaseObserver<BaseModel<PageData<BalanceListData>>> observer) {
        sApiServer.getMyBalanceList(queryParams).compose(new BaseTransformer<>()).subscribe(observer);
    }

    /**
     * skuId is an int here, while getProductDetail below takes it as a String. Callers converting
     * between the two must keep the same id.
     */
    @Override
    public void getGiftProductDetail(String supplierId, int skuId, BaseObserver<BaseModel<GiftProductDetailEntity>> observer) {
        sApiServer.getGiftProductDetail(supplierId, skuId).compose(new BaseTransformer<>()).subscribe(observer);
    }

    @Override
    public void getProductDetail(String supplierId, String skuId, BaseObserver<MerchDetailEntity> observer) {
        sApiServer.getProductDetail(supplierId, skuId).compose(new DefaultTransformer<MerchDetailEntity>()).subscribe(observer);
    }

    /**
     * The description comes back as a String payload through DefaultTransformer.
     */
    @Override
    public void getProductDescription(int skuId, BaseObserver<String> observer) {
        sApiServer.getProductDescription(skuId).compose(new DefaultTransformer<String>()).subscribe(observer);
    }

    @Override
    public void getPromotionProductData(int skuId, BaseObserver<PromotionProductData> observer) {
        sApiServer.getPromotionProductData(skuId).compose(new DefaultTransformer<PromotionProductData>()).subscribe(observer);
    }

    @Override
    public void getUserTagList(BaseObserver<BaseModel<List<String>>> observer) {
        sApiServer.getUserTagList().compose(new BaseTransformer<>()).subscribe(observer);
    }

    /**
     * The Observable overload returns the same endpoint as the observer version above, without the
     * transformer.
     */
    @Override
    public Observable<BaseModel<List<String>>> getUserTagList() {
        return sApiServer.getUserTagList();
    }

    /**
     * Uses the same ApiServer.getMerchList endpoint as getMerchList, but returns the
     * BaseModel<List<MerchGuyEntity>> stream without a transformer.
     */
    @Override
    public Observable<BaseModel<List<MerchGuyEntity>>> getSupplierTagList() {
        return sApiServer.getMerchList();
    }

    /**
     * Reads the notice settings; setNoticeConfig below writes them back as a body.
     */
    @Override
    public void getNoticeConfig(BaseObserver<BaseModel<NoticeConfigData>> observer) {
        sApiServer.getNoticeConfig().compose(new BaseTransformer<>()).subscribe(observer);
    }

    @Override
    public void setNoticeConfig(RequestBody body, BaseObserver<BaseModel> observer) {
        sApiServer.setNoticeConfig(body).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * The supplier id comes from the static BaseCom.supplierId at call time, not from a parameter:
     * the same value the interceptor puts in the supplier_Id header.
     */
    @Override
    public void getShareMiniAppActivity(BaseObserver<BaseModel<MiniAppActivityData>> baseObserver) {
        sApiServer.getShareMiniAppActivity(BaseCom.supplierId).compose(new BaseTransformer()).subscribe(baseObserver);
    }

    /**
     * Both bill calls take a caller-built map of Object values, forwarded without changes.
     */
    @Override
    public void getBillDetail(Map<String, Object> params, BaseObserver<BaseModel<BillDetailData>> baseObserver) {
        sApiServer.getBillDetail(params).compose(new BaseTransformer()).subscribe(baseObserver);
    }

    @Override
    public void getBillRecord(Map<String, Object> params, BaseObserver<BaseModel<List<BillRecordData>>> baseObserver) {
        sApiServer.getBillRecord(params).compose(new BaseTransformer()).subscribe(baseObserver);
    }

    /**
     * The body describes the cart, and the reply is a list of gift counts inside the wrapper.
     */
    @Override
    public void countCartGift(RequestBody requestBody, BaseObserver<BaseModel<List<CartGiftCountData>>> baseObserver) {
        sApiServer.countCartGift(requestBody).compose(new BaseTransformer()).subscribe(baseObserver);
    }

    @Override
    public void getBalanceConfigList(String supplierId, BaseObserver<BaseModel<List<BalanceConfigItemData>>> baseModelBaseObserver) {
        sApiServer.getBalanceConfigList(supplierId).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }

    /**
     * A balance payment returns PayInfoEntity inside the BaseModel wrapper, unlike getPayInfo,
     * whose observer gets it unwrapped.
     */
    @Override
    public void payBalance(RequestBody requestBody, BaseObserver<BaseModel<PayInfoEntity>> baseModelBaseObserver) {
        sApiServer.payBalance(requestBody).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }

    @Override
    public void getBalanceCheck(String orderNumber, BaseObserver<BaseModel<PaymentCheckEntity>> observer) {
        sApiServer.getBalanceCheck(orderNumber).compose(new BaseTransformer()).subscribe(observer);
    }

    /**
     * The purchaser list calls (products, coupons, points, redeemed items) each take a String map
     * for paging and filters and return a PageData page in the wrapper.
     */
    @Override
    public void getPurchaserProductList(Map<String, String> params, BaseObserver<BaseModel<PageData<PurchaserProductData>>> baseModelBaseObserver) {
        sApiServer.getPurchaserProductList(params).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }

    @Override
    public void getPurchaserCouponList(Map<String, String> params, BaseObserver<BaseModel<PageData<PurchaserCouponData>>> baseModelBaseObserver) {
        sApiServer.getPurchaserCouponList(params).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }

    /**
     * Redeems a coupon described by the body; the observer only gets the wrapper, with no typed
     * payload.
     */
    @Override
    public void exchangeCoupon(RequestBody requestBody, BaseObserver<BaseModel> observer) {
        sApiServer.exchangeCoupon(requestBody).compose(new BaseTransformer()).subscribe(observer);
    }

    @Override
    public void getPurchaserIntegralList(Map<String, String> params, BaseObserver<BaseModel<PageData<PurchaserIntegralData>>> baseModelBaseObserver) {
        sApiServer.getPurchaserIntegralList(params).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }

    @Override
    public void getPurchaserRedeemedlList(Map<String, String> params, BaseObserver<BaseModel<PageData<PurchaserRedeemedData>>> baseModelBaseObserver) {
        sApiServer.getPurchaserRedeemedlList(params).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }

    /**
     * Purchaser settings for one supplier, returned as PurchaserConfigData inside the wrapper.
     */
    @Override
    public void getPurchaserConfig(String supplierId, BaseObserver<BaseModel<PurchaserConfigData>> baseModelBaseObserver) {
        sApiServer.getPurchaserConfig(supplierId).compose(new BaseTransformer()).subscribe(baseModelBaseObserver);
    }
}
