/*
 * Implements DataSource as one shared instance that passes each call, with the same arguments in
 * the same order, to the DataSource supplied when the instance was first created. Callers get the
 * instance through getInstance and then call any method. None of the shown methods change
 * arguments or results, or add retry or caching, so request bodies, maps, ids and observers reach
 * the wrapped source exactly as given. There are two call styles: void methods pass a BaseObserver
 * down to receive the result, while methods that return an Observable hand the wrapped source's
 * stream back to the caller.
 */
package com.wellarix.kitchen.data;

import com.wellarix.kitchen.BaseModel;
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
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.view.market.ShareBean;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Apart from the singleton, this class adds no logic. Adding an endpoint needs a method on
 * DataSource and a forwarding method here, because a concrete class that implements the interface
 * will not compile with an unimplemented method.
 */
public class Repository implements DataSource {
    /**
     * volatile is required for the double-checked locking in getInstance, so a thread that reads a
     * non-null reference outside the lock also sees the constructor's write to mRemoteDataSource.
     */
    private volatile static Repository INSTANCE;
    /**
     * Assigned once, in the constructor, and never checked for null. If getInstance first receives
     * null, every later call fails with a NullPointerException where it dereferences this field.
     */
    private final DataSource mRemoteDataSource;
    Map<String, Object> mCacheDataSource = new LinkedHashMap<>();

    /**
     * The constructor is private, so getInstance is the only way to create an instance, and it
     * creates at most one.
     */
    private Repository(DataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }


    /**
     * Only the argument of the first successful call takes effect. For example, getInstance(a)
     * followed by getInstance(b) returns the same object both times, and it still forwards to a.
     */
    public static Repository getInstance(DataSource remoteDataSource) {
        // This unlocked check means that once the instance exists, later calls return it without
        // taking the monitor.
        if (INSTANCE == null) {
            // Locks the DataSource class object, not Repository, so this monitor is shared with
            // any other code that synchronizes on DataSource.class.
            synchronized (DataSource.class) {
                // Checked again under the lock: when two threads both pass the outer check, the
                // second to get the monitor finds the instance already set and does not build
                // another.
                if (INSTANCE == null) {
                    INSTANCE = new Repository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * The body is serialized by the caller. This method neither reads nor validates it, and each
     * call below that takes a RequestBody does the same.
     */
    @Override
    public void setPushInfo(RequestBody body, BaseObserver<BaseModel> result) {
        mRemoteDataSource.setPushInfo(body, result);
    }

    /**
     * The LoginEntity, or the failure, reaches the caller only through the observer. This method
     * returns nothing of its own.
     */
    @Override
    public void login(RequestBody body, BaseObserver<LoginEntity> result) {
        mRemoteDataSource.login(body, result);
    }

    @Override
    public void itemBrands(String type, BaseObserver<List<ItemBrandsEntity>> result) {
        mRemoteDataSource.itemBrands(type, result);
    }

    /**
     * A separate variant from itemBrands: it forwards to the remote itemBrandsV2 method and never
     * falls back to the first version.
     */
    @Override
    public void itemBrandsV2(String type, BaseObserver<List<ItemBrandsEntity>> result) {
        mRemoteDataSource.itemBrandsV2(type, result);
    }

    /**
     * Unlike the two methods above, type here is a primitive int, so it cannot be null. tenantId
     * is passed through even if it is null.
     */
    @Override
    public void getNewItemBrands(String tenantId, int type, BaseObserver<List<ItemBrandsEntity>> result) {
        mRemoteDataSource.getNewItemBrands(tenantId, type, result);
    }

    /**
     * The position string selects the carousel at the remote source and is forwarded without
     * checking.
     */
    @Override
    public void getLunBo(String position, BaseObserver<List<LunboEntity>> observer) {
        mRemoteDataSource.getLunBo(position, observer);
    }

    @Override
    public void getHGLunBo(BaseObserver<List<HGLunboEntity>> observer) {
        mRemoteDataSource.getHGLunBo(observer);
    }

    @Override
    public void getSupplierLunBo(String code, BaseObserver<List<SupplierLunboEntity>> observer) {
        mRemoteDataSource.getSupplierLunBo(code, observer);
    }

    /**
     * The result type is a plain String rather than an entity, so the caller must interpret the
     * config value for the given key.
     */
    @Override
    public void platformConfig(String key, BaseObserver<String> result) {
        mRemoteDataSource.platformConfig(key, result);
    }

    /**
     * All three filters are boxed or reference types, so callers may pass null to leave one out.
     * How null is sent depends on the remote source.
     */
    @Override
    public void getItemClass(Integer level, Integer classId, String name, BaseObserver<ItemClassEntity> observer) {
        mRemoteDataSource.getItemClass(level, classId, name, observer);
    }

    @Override
    public void getMerchDetail(String merchId, String params, BaseObserver<MerchDetailEntity> observer) {
        mRemoteDataSource.getMerchDetail(merchId, params, observer);
    }

    /**
     * Forwards to the remote method whose name is spelled getMerchDetialOthers. The spelling must
     * match DataSource for the override to compile.
     */
    @Override
    public void getMerchDetialOthers(String merchId, BaseObserver<MerchDetailEntity> observer) {
        mRemoteDataSource.getMerchDetialOthers(merchId, observer);
    }

    @Override
    public void concatInfo(String key, BaseObserver<ServicePhoneData> observer) {
        mRemoteDataSource.concatInfo(key, observer);
    }

    @Override
    public void addCollect(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.addCollect(body, observer);
    }

    @Override
    public void getMerchList(BaseObserver<List<MerchGuyEntity>> observer) {
        mRemoteDataSource.getMerchList(observer);
    }

    @Override
    public void getPromotionList(String tenantId, BaseObserver<List<PromotionEntity>> observer) {
        mRemoteDataSource.getPromotionList(tenantId, observer);
    }

    /**
     * The id is a boxed Integer. Passing null compiles and is handed on unchanged.
     */
    @Override
    public void deleteCollect(Integer id, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.deleteCollect(id, observer);
    }

    @Override
    public void getCollectionList(Integer page, Integer type, BaseObserver<CollectionEntity> observer) {
        mRemoteDataSource.getCollectionList(page, type, observer);
    }

    @Override
    public void getDialogCoupon(String tenantId, BaseObserver<List<MyCouponBean>> observer) {
        mRemoteDataSource.getDialogCoupon(tenantId, observer);
    }

    @Override
    public void getCoupon(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getCoupon(body, observer);
    }

    /**
     * page and type are boxed but size is a primitive int, so at least a size must always be
     * supplied.
     */
    @Override
    public void getMyCouponList(Integer page, Integer type, int size, BaseObserver<MyCouponEntity> observer) {
        mRemoteDataSource.getMyCouponList(page, type, size, observer);
    }

    /**
     * The query map is passed by reference. A change the caller makes to it before the remote
     * source reads it could affect the request.
     */
    @Override
    public void getAddressList(Map<String, Object> map, BaseObserver<AddressEntity> observer) {
        mRemoteDataSource.getAddressList(map, observer);
    }

    /**
     * deleteAddress takes an int id and delAddress below takes a String id. They forward to
     * different remote methods, so the caller's choice decides which endpoint is used.
     */
    @Override
    public void deleteAddress(int id, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.deleteAddress(id, observer);
    }

    @Override
    public void addAddress(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.addAddress(body, observer);
    }

    @Override
    public void editAddress(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.editAddress(body, observer);
    }

    @Override
    public void delAddress(String id, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.delAddress(id, observer);
    }

    @Override
    public void getAddress(String id, BaseObserver<GetAddressEntity> observer) {
        mRemoteDataSource.getAddress(id, observer);
    }

    /**
     * addCart reports a bare BaseModel, while addCartV2 below wraps SyncCartResultData. Callers
     * that need the synced cart state must use the second one.
     */
    @Override
    public void addCart(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.addCart(body, observer);
    }

    @Override
    public void addCartV2(RequestBody body, BaseObserver<BaseModel<SyncCartResultData>> observer) {
        mRemoteDataSource.addCartV2(body, observer);
    }

    @Override
    public void getCartList(BaseObserver<List<CartEntity>> observer) {
        mRemoteDataSource.getCartList(observer);
    }

    /**
     * Returns NewCartData items rather than CartEntity. The two list calls stay independent, and
     * neither converts into the other.
     */
    @Override
    public void getNewCartList(BaseObserver<List<NewCartData>> observer) {
        mRemoteDataSource.getNewCartList(observer);
    }


    @Override
    public void locationStatus(String phone, BaseObserver<Location> observer) {
        mRemoteDataSource.locationStatus(phone, observer);
    }

    /**
     * All three ids are Strings in the order id, productId, skuId. The compiler cannot catch a
     * swap between them.
     */
    @Override
    public void deleteCart(String id, String productId, String skuId, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.deleteCart(id, productId, skuId, observer);
    }

    /**
     * Identifies the line by store and product only, with no sku, unlike deleteCart above.
     */
    @Override
    public void deleteCartItem(String storeId, String productId, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.deleteCartItem(storeId, productId, observer);
    }

    @Override
    public void feedBack(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.feedBack(body, observer);
    }

    @Override
    public void getPaymentDetail(RequestBody body, BaseObserver<PaymentDetailEntity> observer) {
        mRemoteDataSource.getPaymentDetail(body, observer);
    }

    /**
     * The order number comes first and the id second. Both are Strings, so argument order is the
     * caller's responsibility.
     */
    @Override
    public void getPaymentSeckillDetail(String orderSn, String id, BaseObserver<PaymentDetailEntity> observer) {
        mRemoteDataSource.getPaymentSeckillDetail(orderSn, id, observer);
    }

    /**
     * Overloaded with the no-argument version below. The id-taking form is chosen whenever a
     * String is passed, including a null cast to String.
     */
    @Override
    public void getDefaultAddress(String id, BaseObserver<DefaultAddressEntity> observer) {
        mRemoteDataSource.getDefaultAddress(id, observer);
    }

    /**
     * The overload without an id. Which address counts as default is decided by the wrapped
     * source, not here.
     */
    @Override
    public void getDefaultAddress(BaseObserver<DefaultAddressEntity> observer) {
        mRemoteDataSource.getDefaultAddress(observer);
    }

    @Override
    public void getPayCoupon(String id, BaseObserver<PayCouponEntity> observer) {
        mRemoteDataSource.getPayCoupon(id, observer);
    }

    /**
     * getPayCoupon uses an id, while this variant posts a body. Both deliver a PayCouponEntity to
     * the observer.
     */
    @Override
    public void getPayCouponNew(RequestBody body, BaseObserver<PayCouponEntity> observer) {
        mRemoteDataSource.getPayCouponNew(body, observer);
    }

    @Override
    public void getPayCouponReduce(RequestBody body, BaseObserver<CouponReduceEntity> observer) {
        mRemoteDataSource.getPayCouponReduce(body, observer);
    }

    @Override
    public void getChangeCoupon(String ids, String productId, BaseObserver<PayCouponEntity> observer) {
        mRemoteDataSource.getChangeCoupon(ids, productId, observer);
    }

    /**
     * The two string coordinates n and e are forwarded in that order without parsing.
     */
    @Override
    public void getLocal(String n, String e, BaseObserver<LocalEntity> observer) {
        mRemoteDataSource.getLocal(n, e, observer);
    }

    @Override
    public void submitOrder(RequestBody body, BaseObserver<SubmitOrderEntity> observer) {
        mRemoteDataSource.submitOrder(body, observer);
    }

    /**
     * page comes before type here. getSaleList further down takes type before page, and since both
     * are Integer a swap would compile without error.
     */
    @Override
    public void getOrderList(Integer page,
                             Integer type,
                             String sn,
                             String token,
                             BaseObserver<OrderListEntity> observer) {
        mRemoteDataSource.getOrderList(page, type, sn, token, observer);
    }

    /**
     * Looks up a single order by its number. getNotice below also takes an order number, but it
     * yields a list.
     */
    @Override
    public void getOrderDetail(String sn, BaseObserver<OrderDetailEntity> observer) {
        mRemoteDataSource.getOrderDetail(sn, observer);
    }

    @Override
    public void getNotice(String sn, BaseObserver<List<NoticeEntity>> observer) {
        mRemoteDataSource.getNotice(sn, observer);
    }

    @Override
    public void cancelOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.cancelOrder(body, observer);
    }

    @Override
    public void confirmOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.confirmOrder(body, observer);
    }

    /**
     * The id alone selects the delivery type. Nothing is cached, so each call reaches the remote
     * source.
     */
    @Override
    public void supplierDelivery(String id, BaseObserver<DeliveryType> observer) {
        mRemoteDataSource.supplierDelivery(id, observer);
    }

    @Override
    public void refundOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.refundOrder(body, observer);
    }

    @Override
    public void finishOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.finishOrder(body, observer);
    }

    @Override
    public void getCode(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getCode(body, observer);
    }

    @Override
    public void getRegisterCode(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getRegisterCode(body, observer);
    }

    /**
     * An overload of getInfo. The version below takes no id, and which one runs depends on whether
     * a String argument is given.
     */
    @Override
    public void getInfo(String id, BaseObserver<InfoEntity> observer) {
        mRemoteDataSource.getInfo(id, observer);
    }

    @Override
    public void getInfo(BaseObserver<InfoEntity> observer) {
        mRemoteDataSource.getInfo(observer);
    }

    @Override
    public void updateInfo(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.updateInfo(body, observer);
    }

    @Override
    public void replaceNumber(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.replaceNumber(body, observer);
    }

    /**
     * stock is a String, not a number or flag. It is forwarded as given along with page, type and
     * name.
     */
    @Override
    public void getSearch(Integer page, Integer type, String name, String stock, BaseObserver<SearchEntity> observer) {
        mRemoteDataSource.getSearch(page, type, name, stock, observer);
    }

    @Override
    public void getRecommend(Integer page, Integer type, String tenantId, BaseObserver<RecommendEntity> observer) {
        mRemoteDataSource.getRecommend(page, type, tenantId, observer);
    }

    /**
     * The V2 form drops the page and type parameters and keeps only the tenant.
     */
    @Override
    public void getRecommendV2(String tenantId, BaseObserver<RecommendEntity> observer) {
        mRemoteDataSource.getRecommendV2(tenantId, observer);
    }

    @Override
    public void getRecommendList(Integer page, Integer type, Integer shopId, BaseObserver<RecommendListEntity> observer) {
        mRemoteDataSource.getRecommendList(page, type, shopId, observer);
    }

    /**
     * The callback form of getOptimizationProduct. The overload below takes the same three
     * arguments without an observer and returns the stream.
     */
    @Override
    public void getOptimizationProduct(Integer page, Integer type, String shopId, BaseObserver<OptimizationProductEntity> observer) {
        mRemoteDataSource.getOptimizationProduct(page, type, shopId, observer);
    }

    /**
     * Returns the remote source's Observable as is. The caller picks the subscriber and the
     * scheduling, which this class never sets.
     */
    @Override
    public Observable<BaseModel<OptimizationProductEntity>> getOptimizationProduct(Integer page, Integer type, String shopId) {
        return mRemoteDataSource.getOptimizationProduct(page, type, shopId);
    }

    @Override
    public void getRecentList(Integer page, Integer type, String tenantId, BaseObserver<RecentListEntity> observer) {
        mRemoteDataSource.getRecentList(page, type, tenantId, observer);
    }

    @Override
    public void getImgToken(BaseObserver<ImageEntity> observer) {
        mRemoteDataSource.getImgToken(observer);
    }

    @Override
    public void getChangeOrder(String sn, BaseObserver<ChangeOrderEntity> observer) {
        mRemoteDataSource.getChangeOrder(sn, observer);
    }

    @Override
    public void pushChangeOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.pushChangeOrder(body, observer);
    }

    @Override
    public void getDelivery(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getDelivery(body, observer);
    }

    @Override
    public void getSeckillDelivery(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getSeckillDelivery(body, observer);
    }

    /**
     * Both page and size are boxed Integers, so either may be null when passed through.
     */
    @Override
    public void getTrack(Integer page, Integer size, BaseObserver<TrackEntity> observer) {
        mRemoteDataSource.getTrack(page, size, observer);
    }

    /**
     * The id is a Long, unlike the Integer and String ids elsewhere. A literal int argument is not
     * boxed to Long, so callers must pass a long value.
     */
    @Override
    public void deleteTrack(Long id, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.deleteTrack(id, observer);
    }

    /**
     * The first of three payment-info versions. This one takes a single order number, V2 takes
     * orderSns and V3 adds a data string. Each forwards to its own remote method.
     */
    @Override
    public void getPayInfo(String orderSn, String payType, BaseObserver<PayInfoEntity> observer) {
        mRemoteDataSource.getPayInfo(orderSn, payType, observer);
    }

    @Override
    public void getPayInfoV2(String orderSns, String payType, BaseObserver<PayInfoEntity> observer) {
        mRemoteDataSource.getPayInfoV2(orderSns, payType, observer);
    }

    /**
     * data is forwarded as an opaque string after orderIds and payType, and this method never
     * reads it.
     */
    @Override
    public void getPayInfoV3(String orderIds, String payType, String data, BaseObserver<PayInfoEntity> observer) {
        mRemoteDataSource.getPayInfoV3(orderIds, payType, data, observer);
    }

    /**
     * Checks payment status by order number. getBalanceCheck further down does the same for
     * balance payments, using order ids and a BaseModel wrapper.
     */
    @Override
    public void getCheck(String orderSn, BaseObserver<PaymentCheckEntity> observer) {
        mRemoteDataSource.getCheck(orderSn, observer);
    }

    @Override
    public void getHot(String token, BaseObserver<List<HotWordsEntity>> observer) {
        mRemoteDataSource.getHot(token, observer);
    }

    @Override
    public void getChat(BaseObserver<ChatEntity> observer) {
        mRemoteDataSource.getChat(observer);
    }

    @Override
    public void getDeliveryDetail(RequestBody body, BaseObserver<DeliveryDetailEntity> observer) {
        mRemoteDataSource.getDeliveryDetail(body, observer);
    }

    /**
     * freePay sends an id, while freePay3 below sends a request body. Both report only a
     * BaseModel.
     */
    @Override
    public void freePay(String id, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.freePay(id, observer);
    }

    @Override
    public void freePay3(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.freePay3(body, observer);
    }

    @Override
    public void getLogo(String logoType, BaseObserver<LogoEntity> observer) {
        mRemoteDataSource.getLogo(logoType, observer);
    }

    @Override
    public void isRegister(String loginName, BaseObserver<SendCodeEntity> observer) {
        mRemoteDataSource.isRegister(loginName, observer);
    }

    @Override
    public void getOrderStatus(String id, BaseObserver<OrderStatus> observer) {
        mRemoteDataSource.getOrderStatus(id, observer);
    }

    /**
     * type is a boxed Integer and version a String. Both go to the remote check exactly as passed.
     */
    @Override
    public void version(Integer type, String version, BaseObserver<VersionEntity> observer) {
        mRemoteDataSource.version(type, version, observer);
    }

    /**
     * The observer is typed BaseModel<String>, so the caller receives the whole response wrapper,
     * not only the string.
     */
    @Override
    public void registerUser(RequestBody body, BaseObserver<BaseModel<String>> observer) {
        mRemoteDataSource.registerUser(body, observer);
    }

    @Override
    public void registerUserSingle(RequestBody body, BaseObserver<BaseModel<String>> observer) {
        mRemoteDataSource.registerUserSingle(body, observer);
    }

    /**
     * From here on many observers receive the full BaseModel wrapper rather than the unwrapped
     * entity. Callers must read the payload out of it themselves.
     */
    @Override
    public void getCartCount(String userId, BaseObserver<BaseModel<CartCountEntity>> observer) {
        mRemoteDataSource.getCartCount(userId, observer);
    }

    @Override
    public void getPopupAd(String storeId, BaseObserver<BaseModel<PopupAdEntity>> observer) {
        mRemoteDataSource.getPopupAd(storeId, observer);
    }

    /**
     * Returns a stream of PopupAdListEntity directly, without a BaseModel wrapper, unlike
     * getPopupAd above.
     */
    @Override
    public Observable<PopupAdListEntity> popupAdList(String id) {
        return mRemoteDataSource.popupAdList(id);
    }

    @Override
    public void postPoupons(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.postPoupons(body, observer);
    }

    /**
     * getSeckillList2 returns a list for a store, while getSeckillList below returns one entry for
     * a spu. The similar names hide different result shapes.
     */
    @Override
    public void getSeckillList2(String storeId, BaseObserver<BaseModel<List<SeckillListEntity>>> observer) {
        mRemoteDataSource.getSeckillList2(storeId, observer);
    }

    @Override
    public void getSeckillList(String spuId, BaseObserver<BaseModel<SeckillListEntity>> observer) {
        mRemoteDataSource.getSeckillList(spuId, observer);
    }

    @Override
    public void postSeckillCommit(RequestBody body, BaseObserver<BaseModel<SeckillCommitResult>> observer) {
        mRemoteDataSource.postSeckillCommit(body, observer);
    }

    @Override
    public void getSeckillProduct(String spu, BaseObserver<BaseModel<SeckillProductEntity>> observer) {
        mRemoteDataSource.getSeckillProduct(spu, observer);
    }

    @Override
    public void getPurchaserInviteCode(BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getPurchaserInviteCode(observer);
    }

    /**
     * The url goes straight to the remote source, and the raw ResponseBody stream comes back to
     * the caller, who must read and close it.
     */
    @Override
    public Observable<ResponseBody> downloadImg(String url) {
        return mRemoteDataSource.downloadImg(url);
    }

    @Override
    public void getBusinessHours(String storeId, BaseObserver<BaseModel<BusinessHoursEntity>> observer) {
        mRemoteDataSource.getBusinessHours(storeId, observer);
    }

    @Override
    public void getRecommendActivity(String userId, BaseObserver<BaseModel<ActivityExistEntity>> observer) {
        mRemoteDataSource.getRecommendActivity(userId, observer);
    }

    @Override
    public void getLastDeliveryMethod(String storeId, BaseObserver<BaseModel<DeliverMethodEntity>> observer) {
        mRemoteDataSource.getLastDeliveryMethod(storeId, observer);
    }

    @Override
    public void getCartSettleData(RequestBody body, BaseObserver<BaseModel<CartSettleEntity>> observer) {
        mRemoteDataSource.getCartSettleData(body, observer);
    }

    /**
     * nearBy is a primitive boolean, so it always has a value. The params map is shared by
     * reference with the caller.
     */
    @Override
    public void getSupplierList(boolean nearBy, Map<String, String> params, BaseObserver<BaseModel<SupplierListEntity>> observer) {
        mRemoteDataSource.getSupplierList(nearBy, params, observer);
    }

    /**
     * The PageData wrapper carries the paging. The params map supplies whatever page keys the
     * remote source expects.
     */
    @Override
    public void getRefundList(Map<String, String> params, BaseObserver<BaseModel<PageData<RefundResultData>>> observer) {
        mRemoteDataSource.getRefundList(params, observer);
    }

    @Override
    public void getMyDebtList(Map<String, String> params, BaseObserver<BaseModel<DebtListEntity>> observer) {
        mRemoteDataSource.getMyDebtList(params, observer);
    }

    /**
     * A single amount for the user, unlike getMyDebtList above, which returns a paged list driven
     * by a map.
     */
    @Override
    public void getMyDebt(String userId, BaseObserver<BaseModel<AmountData>> observer) {
        mRemoteDataSource.getMyDebt(userId, observer);
    }

    @Override
    public void getShare(String token, BaseObserver<List<CouponEntity>> observer) {
        mRemoteDataSource.getShare(token, observer);
    }

    /**
     * Returns the remote source's ShareBean Observable, and getShare above delivers coupons to an
     * observer. Both are keyed by the token.
     */
    @Override
    public Observable<ShareBean> shareList(String token) {
        return mRemoteDataSource.shareList(token);
    }

    @Override
    public void getAnother(String token, BaseObserver<AnotherEntity> observer) {
        mRemoteDataSource.getAnother(token, observer);
    }

    /**
     * Keyed by storeId, while getAnother above is keyed by a token, and this one returns a stream
     * rather than taking an observer.
     */
    @Override
    public Observable<AnotherTwoEntity> getAnotherTwo(String storeId) {
        return mRemoteDataSource.getAnotherTwo(storeId);
    }

    @Override
    public void getReasons(String sn, Integer type, BaseObserver<List<ReasonsEntity>> observer) {
        mRemoteDataSource.getReasons(sn, type, observer);
    }

    @Override
    public void getSaleAll(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getSaleAll(body, observer);
    }

    @Override
    public void getAfterSale(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getAfterSale(body, observer);
    }

    @Override
    public void getAfterSaleGet(String id, BaseObserver<AfterSaleGetEntity> observer) {
        mRemoteDataSource.getAfterSaleGet(id, observer);
    }

    /**
     * The argument order is type, page, status. It differs from getOrderList, so check it when
     * copying call sites.
     */
    @Override
    public void getSaleList(Integer type, Integer page, Integer status, BaseObserver<SaleListEntity> observer) {
        mRemoteDataSource.getSaleList(type, page, status, observer);
    }

    @Override
    public void getSaleCancel(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getSaleCancel(body, observer);
    }

    /**
     * getSenderAddress and getSenderAddressPut forward to separate remote methods with the same
     * parameters. The choice between them is the caller's.
     */
    @Override
    public void getSenderAddress(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getSenderAddress(body, observer);
    }

    @Override
    public void getSenderAddressPut(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getSenderAddressPut(body, observer);
    }

    @Override
    public void getAfterSalePut(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.getAfterSalePut(body, observer);
    }

    @Override
    public void delCartList(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.delCartList(body, observer);
    }

    @Override
    public void getMyBalance(String id, BaseObserver<BaseModel<BalanceData>> observer) {
        mRemoteDataSource.getMyBalance(id, observer);
    }

    @Override
    public void getMyBalanceList(Map<String, String> map, BaseObserver<BaseModel<PageData<BalanceListData>>> observer) {
        mRemoteDataSource.getMyBalanceList(map, observer);
    }

    /**
     * productId is a String but skuId is a primitive int, so a sku must always be given.
     */
    @Override
    public void getGiftProductDetail(String productId, int skuId, BaseObserver<BaseModel<GiftProductDetailEntity>> observer) {
        mRemoteDataSource.getGiftProductDetail(productId, skuId, observer);
    }

    @Override
    public void getProductDetail(String supplierId, String productId, BaseObserver<MerchDetailEntity> observer) {
        mRemoteDataSource.getProductDetail(supplierId, productId, observer);
    }

    /**
     * Despite its name, the parameter is a storeId int, and the description arrives as a plain
     * String.
     */
    @Override
    public void getProductDescription(int storeId, BaseObserver<String> observer) {
        mRemoteDataSource.getProductDescription(storeId, observer);
    }

    @Override
    public void getPromotionProductData(int id, BaseObserver<PromotionProductData> observer) {
        mRemoteDataSource.getPromotionProductData(id, observer);
    }

    /**
     * The callback form of getUserTagList. The no-argument overload below returns the same wrapper
     * as an Observable.
     */
    @Override
    public void getUserTagList(BaseObserver<BaseModel<List<String>>> observer) {
        mRemoteDataSource.getUserTagList(observer);
    }

    @Override
    public Observable<BaseModel<List<String>>> getUserTagList() {
        return mRemoteDataSource.getUserTagList();
    }

    @Override
    public Observable<BaseModel<List<MerchGuyEntity>>> getSupplierTagList() {
        return mRemoteDataSource.getSupplierTagList();
    }

    @Override
    public void getNoticeConfig(BaseObserver<BaseModel<NoticeConfigData>> observer) {
        mRemoteDataSource.getNoticeConfig(observer);
    }

    @Override
    public void setNoticeConfig(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.setNoticeConfig(body, observer);
    }

    @Override
    public void getShareMiniAppActivity(BaseObserver<BaseModel<MiniAppActivityData>> observer) {
        mRemoteDataSource.getShareMiniAppActivity(observer);
    }

    /**
     * Takes a map of Object values, unlike the String-valued maps used by the purchaser list calls
     * below.
     */
    @Override
    public void getBillDetail(Map<String, Object> map, BaseObserver<BaseModel<BillDetailData>> observer) {
        mRemoteDataSource.getBillDetail(map, observer);
    }

    @Override
    public void getBillRecord(Map<String, Object> map, BaseObserver<BaseModel<List<BillRecordData>>> observer) {
        mRemoteDataSource.getBillRecord(map, observer);
    }

    @Override
    public void countCartGift(RequestBody body, BaseObserver<BaseModel<List<CartGiftCountData>>> observer) {
        mRemoteDataSource.countCartGift(body, observer);
    }

    @Override
    public void getBalanceConfigList(String distributorId, BaseObserver<BaseModel<List<BalanceConfigItemData>>> observer) {
        mRemoteDataSource.getBalanceConfigList(distributorId, observer);
    }

    /**
     * The pay response comes wrapped as BaseModel<PayInfoEntity>, unlike getPayInfo, which
     * delivers PayInfoEntity directly.
     */
    @Override
    public void payBalance(RequestBody body, BaseObserver<BaseModel<PayInfoEntity>> observer) {
        mRemoteDataSource.payBalance(body, observer);
    }

    @Override
    public void getBalanceCheck(String orderIds, BaseObserver<BaseModel<PaymentCheckEntity>> observer) {
        mRemoteDataSource.getBalanceCheck(orderIds, observer);
    }

    /**
     * Each of the purchaser list calls takes a String map and returns a BaseModel wrapping
     * PageData, so paging keys go in the map.
     */
    @Override
    public void getPurchaserProductList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserProductData>>> observer) {
        mRemoteDataSource.getPurchaserProductList(map, observer);
    }

    @Override
    public void getPurchaserCouponList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserCouponData>>> observer) {
        mRemoteDataSource.getPurchaserCouponList(map, observer);
    }

    @Override
    public void getPurchaserIntegralList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserIntegralData>>> observer) {
        mRemoteDataSource.getPurchaserIntegralList(map, observer);
    }

    @Override
    public void exchangeCoupon(RequestBody body, BaseObserver<BaseModel> observer) {
        mRemoteDataSource.exchangeCoupon(body, observer);
    }

    /**
     * Forwards to the remote method spelled getPurchaserRedeemedlList. The name must match
     * DataSource exactly.
     */
    @Override
    public void getPurchaserRedeemedlList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserRedeemedData>>> observer) {
        mRemoteDataSource.getPurchaserRedeemedlList(map, observer);
    }

    /**
     * The parameter is called orderIds but is forwarded as the only argument of the config lookup,
     * without being split or checked.
     */
    @Override
    public void getPurchaserConfig(String orderIds, BaseObserver<BaseModel<PurchaserConfigData>> observer) {
        mRemoteDataSource.getPurchaserConfig(orderIds, observer);
    }
}
