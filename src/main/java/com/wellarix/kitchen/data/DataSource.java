/*
 * Declares the contract for the app's backend operations, one method per request, with results
 * handed back asynchronously. Most methods return void and take a BaseObserver typed to the
 * expected payload, so a caller sees a result or a failure only through that observer. A few
 * return an RxJava Observable instead, and the caller subscribes to it and owns the resulting
 * Disposable. Inputs come in three shapes: an okhttp RequestBody that the caller has already
 * serialized, a Map of query parameters for filtered or paged lists, and plain typed arguments
 * such as ids, pages and keys. Implementations decide how each call reaches the network.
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
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Url;

/**
 * Payload typing differs between methods: some observers receive a BaseModel wrapping the data,
 * and others receive the entity directly. Callers must unwrap to match the declared type argument.
 */
public interface DataSource {
    /**
     * A callback for asynchronous work, separate from BaseObserver. The holder gets the Disposable
     * first through addDis, then hears the outcome through onError or onSuccess.
     */
    interface CallBack<T> {
        /**
         * The Disposable passed here is the handle for cancelling the subscription. A holder that
         * keeps it can dispose it, for example when its screen closes, so that no late result
         * arrives.
         */
        void addDis(Disposable disposable);

        /**
         * No cause is passed, so a caller cannot tell one failure from another through this
         * interface.
         */
        void onError();

        void onSuccess(T t);
    }

    /**
     * The caller builds the request body. The observer receives LoginEntity directly rather than a
     * BaseModel wrapper.
     */
    void login(RequestBody requestBody, BaseObserver<LoginEntity> observer);

    void updateInfo(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    /**
     * The read wraps NoticeConfigData in BaseModel, while the matching setNoticeConfig write
     * reports only a bare BaseModel.
     */
    void getNoticeConfig(BaseObserver<BaseModel<NoticeConfigData>> observer);

    void setNoticeConfig(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void setPushInfo(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getCode(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getRegisterCode(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    /**
     * Has the same signature as registerUserSingle. Both report a BaseModel whose payload is a
     * String.
     */
    void registerUser(RequestBody requestBody, BaseObserver<BaseModel<String>> baseObserver);

    void registerUserSingle(RequestBody requestBody, BaseObserver<BaseModel<String>> baseObserver);

    void isRegister(String phone, BaseObserver<SendCodeEntity> observer);

    /**
     * Takes page before size. Both are Integer, so a swapped call still compiles and asks for the
     * wrong page.
     */
    void getTrack(Integer page, Integer size, BaseObserver<TrackEntity> observer);

    /**
     * Has the same name as the overload that takes a phone string. The compiler chooses between
     * them by argument count.
     */
    void getInfo(BaseObserver<InfoEntity> observer);

    void getInfo(String phone, BaseObserver<InfoEntity> observer);

    void getLunBo(String type, BaseObserver<List<LunboEntity>> observer);

    void getSupplierLunBo(String type, BaseObserver<List<SupplierLunboEntity>> observer);

    void concatInfo(String id, BaseObserver<ServicePhoneData> observer);

    void getHGLunBo(BaseObserver<List<HGLunboEntity>> observer);

    void getNotice(String type, BaseObserver<List<NoticeEntity>> observer);

    void getHot(String type, BaseObserver<List<HotWordsEntity>> observer);

    /**
     * Takes size before page, which is the reverse of getTrack and getSaleList. For example,
     * getSearch(1, 20, ...) asks for 1 item on page 20, not 20 items on page 1.
     */
    void getSearch(Integer size, Integer page, String sidx, String key, BaseObserver<SearchEntity> observer);

    /**
     * The source is a String and the type is an Integer, so the two cannot be swapped by mistake.
     */
    void getReasons(String source, Integer type, BaseObserver<List<ReasonsEntity>> observer);

    void postPoupons(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void addAddress(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void editAddress(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getAddress(String id, BaseObserver<GetAddressEntity> observer);

    /**
     * Has a no-argument overload and an overload that takes an id string. Both report
     * DefaultAddressEntity.
     */
    void getDefaultAddress(BaseObserver<DefaultAddressEntity> observer);

    void getDefaultAddress(String id, BaseObserver<DefaultAddressEntity> observer);

    /**
     * Takes an int id, while delAddress takes a String id. Both report a bare BaseModel.
     */
    void deleteAddress(int id, BaseObserver<BaseModel> baseObserver);

    void version(Integer size, String key, BaseObserver<VersionEntity> observer);

    void getMerchList(BaseObserver<List<MerchGuyEntity>> observer);

    void getMerchDetail(String type, String id, BaseObserver<MerchDetailEntity> observer);

    void getMerchDetialOthers(String id, BaseObserver<MerchDetailEntity> observer);

    /**
     * The map values are Object rather than String, unlike the Map<String, String> used by the
     * paged balance, debt and purchaser lists.
     */
    void getAddressList(Map<String, Object> map, BaseObserver<AddressEntity> observer);

    void feedBack(RequestBody requestBody, BaseObserver<BaseModel> observer);

    void itemBrands(String parentId, BaseObserver<List<ItemBrandsEntity>> observer);

    /**
     * Has the same signature as itemBrands. getNewItemBrands adds an int warehouseType argument.
     */
    void itemBrandsV2(String parentId, BaseObserver<List<ItemBrandsEntity>> observer);

    void getNewItemBrands(String parentId, int warehouseType, BaseObserver<List<ItemBrandsEntity>> observer);

    void getPromotionList(String id, BaseObserver<List<PromotionEntity>> observer);

    void getNewCartList(BaseObserver<List<NewCartData>> observer);

    void getPromotionProductData(int promotionId, BaseObserver<PromotionProductData> observer);

    /**
     * The observer receives the description as a plain String with no BaseModel wrapper.
     */
    void getProductDescription(int id, BaseObserver<String> observer);

    void getCartList(BaseObserver<List<CartEntity>> observer);

    void getAnother(String key, BaseObserver<AnotherEntity> observer);

    /**
     * Returns an Observable instead of taking an observer, unlike getAnother. Nothing here reports
     * the result until the caller subscribes.
     */
    Observable<AnotherTwoEntity> getAnotherTwo(String key);

    void addCart(RequestBody requestBody, BaseObserver<BaseModel> observer);

    void platformConfig(String id, BaseObserver<String> observer);

    void getPayCoupon(String id, BaseObserver<PayCouponEntity> observer);

    /**
     * Returns the same PayCouponEntity as getPayCoupon, but the input is a request body instead of
     * an id.
     */
    void getPayCouponNew(RequestBody requestBody, BaseObserver<PayCouponEntity> observer);

    void getPayCouponReduce(RequestBody requestBody, BaseObserver<CouponReduceEntity> observer);

    void getCheck(String id, BaseObserver<PaymentCheckEntity> observer);

    /**
     * getPayInfo and getPayInfoV2 share the signature (id, type). V3 puts a userId before both.
     * All of these arguments are Strings, so their order is not checked by the compiler.
     */
    void getPayInfo(String id, String type, BaseObserver<PayInfoEntity> observer);

    void getPayInfoV2(String id, String type, BaseObserver<PayInfoEntity> observer);

    void getPayInfoV3(String userId, String id, String type, BaseObserver<PayInfoEntity> observer);

    void getMyBalance(String id, BaseObserver<BaseModel<BalanceData>> observer);

    /**
     * Takes three String arguments (id, ids and token), and the token is passed explicitly. A
     * swapped order still compiles.
     */
    void deleteCart(String id, String ids, String token, BaseObserver<BaseModel> baseObserver);

    void deleteCartItem(String id, String token, BaseObserver<BaseModel> baseObserver);

    void addCollect(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    /**
     * 首页热卖商品
     *
     * @param page
     * @param size
     * @param id
     * @param observer
     */
    void getSaleList(Integer page, Integer size, Integer id, BaseObserver<SaleListEntity> observer);

    /**
     * 首页推荐商品
     *
     * @param page
     * @param size
     * @param user_id
     * @param observer
     */
    void getRecommend(Integer page, Integer size, String user_id, BaseObserver<RecommendEntity> observer);

    /**
     * Drops the page and size arguments that getRecommend takes. Both report RecommendEntity.
     */
    void getRecommendV2(String user_id, BaseObserver<RecommendEntity> observer);

    /**
     * Exposed as an Observable, so the caller subscribes and manages the subscription itself.
     */
    Observable<ShareBean> shareList(String id);

    /**
     * 首页最近查看
     *
     * @param page
     * @param size
     * @param user_id
     * @param observer
     */
    void getRecentList(Integer page, Integer size, String user_id, BaseObserver<RecentListEntity> observer);

    /**
     * 首页推荐商品
     *
     * @param page
     * @param size
     * @param label_id
     * @param observer
     */

    void getRecommendList(Integer page, Integer size, Integer label_id, BaseObserver<RecommendListEntity> observer);

    /**
     * showInApp is a String rather than a boolean. The parent and warehouse identifiers are boxed
     * Integers.
     */
    void getItemClass(Integer parentId, Integer warehouseType, String showInApp, BaseObserver<ItemClassEntity> observer);

    /**
     * This is the Observable form of popup-ad fetching. getPopupAd is a separate callback method
     * that takes a type and returns a single PopupAdEntity.
     */
    Observable<PopupAdListEntity> popupAdList(String id);

    /**
     * The payload is a list inside a BaseModel, so an empty list and a missing payload are
     * different cases.
     */
    void countCartGift(RequestBody requestBody, BaseObserver<BaseModel<List<CartGiftCountData>>> observer);

    /**
     * status is a primitive int, while page and pageSize are boxed Integers.
     */
    void getMyCouponList(Integer page, Integer pageSize, int status, BaseObserver<MyCouponEntity> observer);

    void exchangeCoupon(RequestBody requestBody, BaseObserver<BaseModel> observer);

    /**
     * 获赠礼品详情
     *
     * @param giftId
     * @param promotionGiftId
     * @param observer
     */
    void getGiftProductDetail(String giftId, int promotionGiftId, BaseObserver<BaseModel<GiftProductDetailEntity>> observer);

    /**
     * 首页商品
     *
     * @param page
     * @param size
     * @param user_id
     * @param observer
     */
    void getOptimizationProduct(Integer page, Integer size, String user_id, BaseObserver<OptimizationProductEntity> observer);


    /**
     * 首页商品
     *
     * @param page
     * @param size
     * @param user_id
     * @return
     */
    Observable<BaseModel<OptimizationProductEntity>> getOptimizationProduct(Integer page, Integer size, String user_id);

    /**
     * Delivers PayInfoEntity wrapped in BaseModel, whereas the getPayInfo variants deliver it
     * bare.
     */
    void payBalance(RequestBody requestBody, BaseObserver<BaseModel<PayInfoEntity>> observer);

    void getDialogCoupon(String id, BaseObserver<List<MyCouponBean>> observer);

    /**
     * Returns the raw ResponseBody, so the caller reads the bytes itself. As with any okhttp
     * ResponseBody, the body must be closed once it has been consumed.
     */
    Observable<ResponseBody> downloadImg(@Url String fileUrl);

    /**
     * 删除地址
     */
    void delAddress(String id, BaseObserver<BaseModel> baseObserver);

    /**
     * 获取首页商品标签
     */
    void getUserTagList(BaseObserver<BaseModel<List<String>>> observer);

    /**
     * 获取首页商品标签
     */
    Observable<BaseModel<List<String>>> getUserTagList();

    /**
     * 供应商列表广告
     */
    void getSupplierList(boolean isRecommend, Map<String, String> map, BaseObserver<BaseModel<SupplierListEntity>> observer);

    /**
     * 获取采购商配置
     */
    void getPurchaserConfig(String configKey, BaseObserver<BaseModel<PurchaserConfigData>> observer);

    /**
     * 获取采购商邀请码
     */
    void getPurchaserInviteCode(BaseObserver<BaseModel> observer);

    /**
     * The element type is MerchGuyEntity, the same as getMerchList, but it comes as an Observable
     * of a BaseModel list.
     */
    Observable<BaseModel<List<MerchGuyEntity>>> getSupplierTagList();

    /**
     * 获取余额配置列表
     */
    void getBalanceConfigList(String key, BaseObserver<BaseModel<List<BalanceConfigItemData>>> observer);

    /**
     * 获取订单余额支付校验
     */
    void getBalanceCheck(String orderId, BaseObserver<BaseModel<PaymentCheckEntity>> observer);

    /**
     * 获取余额账单列表
     */
    void getMyBalanceList(Map<String, String> map, BaseObserver<BaseModel<PageData<BalanceListData>>> observer);

    /**
     * 获取我的欠款
     */
    void getMyDebt(String key, BaseObserver<BaseModel<AmountData>> observer);

    /**
     * 获取我的欠款列表
     */
    void getMyDebtList(Map<String, String> map, BaseObserver<BaseModel<DebtListEntity>> observer);

    /**
     * 商品详情(新)
     *
     * @param isWarehouse
     * @param unionId
     * @param observer
     */
    void getProductDetail(String isWarehouse, String unionId, BaseObserver<MerchDetailEntity> observer);

    /**
     * 自提点信息
     */
    void supplierDelivery(String pickUpId, BaseObserver<DeliveryType> observer);

    /**
     * Query values are Object, the same map shape as getAddressList.
     */
    void getBillDetail(Map<String, Object> map, BaseObserver<BaseModel<BillDetailData>> observer);

    /**
     * Reports a SyncCartResultData payload, whereas addCart reports only a bare BaseModel.
     */
    void addCartV2(RequestBody requestBody, BaseObserver<BaseModel<SyncCartResultData>> observer);

    /**
     * 下单
     *
     * @param requestBody
     * @param observer
     */
    void submitOrder(RequestBody requestBody, BaseObserver<SubmitOrderEntity> observer);

    void replaceNumber(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    /**
     * 供应商列表余额
     *
     * @param goodId
     * @param observer
     */
    void getBillRecord(Map<String, Object> goodId, BaseObserver<BaseModel<List<BillRecordData>>> observer);

    /**
     * The observer receives a list of CouponEntity directly, with no wrapper.
     */
    void getShare(String id, BaseObserver<List<CouponEntity>> observer);

    /**
     * freePay identifies the order by an id string. freePay3 sends a request body instead. Both
     * report a bare BaseModel.
     */
    void freePay(String id, BaseObserver<BaseModel> observer);

    void freePay3(RequestBody requestBody, BaseObserver<BaseModel> observer);

    void getSaleAll(RequestBody requestBody, BaseObserver<BaseModel> observer);

    void getSaleCancel(RequestBody requestBody, BaseObserver<BaseModel> observer);

    void getChat(BaseObserver<ChatEntity> observer);

    void getCoupon(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getBusinessHours(String shopId, BaseObserver<BaseModel<BusinessHoursEntity>> observer);

    /**
     * Paging comes first (currentPage, then num), followed by two String filters. The status and
     * keyword arguments can be swapped without a compile error.
     */
    void getOrderList(Integer currentPage, Integer num, String orderStatus, String keyword, BaseObserver<OrderListEntity> observer);

    void getOrderDetail(String id, BaseObserver<OrderDetailEntity> observer);

    /**
     * Takes a request body. The seckill variant below reports the same PaymentDetailEntity but
     * takes userId and taskId strings.
     */
    void getPaymentDetail(RequestBody requestBody, BaseObserver<PaymentDetailEntity> observer);

    void getPaymentSeckillDetail(String userId, String taskId, BaseObserver<PaymentDetailEntity> observer);

    /**
     * The commit result comes back inside a BaseModel as SeckillCommitResult.
     */
    void postSeckillCommit(RequestBody requestBody, BaseObserver<BaseModel<SeckillCommitResult>> observer);

    /**
     * The four purchaser list calls share one shape: a String-to-String query map in, and a
     * BaseModel of PageData out. Any paging keys travel inside the map.
     */
    void getPurchaserIntegralList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserIntegralData>>> observer);

    void getPurchaserCouponList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserCouponData>>> observer);

    void getPurchaserProductList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserProductData>>> observer);

    void getPurchaserRedeemedlList(Map<String, String> map, BaseObserver<BaseModel<PageData<PurchaserRedeemedData>>> observer);

    /**
     * Order confirmation and cancellation both take a request body and report only a bare
     * BaseModel.
     */
    void confirmOrder(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void cancelOrder(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getLastDeliveryMethod(String goodId, BaseObserver<BaseModel<DeliverMethodEntity>> observer);

    /**
     * Returns a list of SeckillListEntity, while getSeckillList returns a single SeckillListEntity
     * for the same kind of String id.
     */
    void getSeckillList2(String id, BaseObserver<BaseModel<List<SeckillListEntity>>> observer);

    void getSeckillProduct(String id, BaseObserver<BaseModel<SeckillProductEntity>> observer);

    void getCartCount(String id, BaseObserver<BaseModel<CartCountEntity>> observer);

    void getPopupAd(String type, BaseObserver<BaseModel<PopupAdEntity>> observer);

    void getShareMiniAppActivity(BaseObserver<BaseModel<MiniAppActivityData>> observer);

    /**
     * The parameter is named siteId but is a RequestBody, so the caller serializes the whole
     * payload.
     */
    void getSenderAddress(RequestBody siteId, BaseObserver<BaseModel> baseObserver);

    void getSenderAddressPut(RequestBody body,BaseObserver<BaseModel> baseObserver);

    /**
     * The after-sale calls split into a body-based create, an id-based read that returns
     * AfterSaleGetEntity bare, and a body-based update.
     */
    void getAfterSale(RequestBody body, BaseObserver<BaseModel> observer);

    void getAfterSaleGet(String id, BaseObserver<AfterSaleGetEntity> observer);

    void getAfterSalePut(RequestBody body, BaseObserver<BaseModel> observer);

    /**
     * The settlement data arrives wrapped in BaseModel as CartSettleEntity.
     */
    void getCartSettleData(RequestBody requestBody, BaseObserver<BaseModel<CartSettleEntity>> observer);

    /**
     * The observer receives Location directly, not inside a BaseModel.
     */
    void locationStatus(String id, BaseObserver<Location> observer);

    /**
     * The change-order calls split into a push that takes a body and a read by id that returns
     * ChangeOrderEntity.
     */
    void pushChangeOrder(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getChangeOrder(String id, BaseObserver<ChangeOrderEntity> observer);

    /**
     * Both identifiers are Strings, with userId before promotionId.
     */
    void getChangeCoupon(String userId, String promotionId,
               BaseObserver<PayCouponEntity> observer);

    void getOrderStatus(String orderId, BaseObserver<OrderStatus> observer);

    /**
     * Takes a request body, whereas deleteCart and deleteCartItem take String ids.
     */
    void delCartList(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getDelivery(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    /**
     * Takes a request body and returns DeliveryDetailEntity, whereas getDelivery reports only a
     * bare BaseModel.
     */
    void getDeliveryDetail(RequestBody requestBody, BaseObserver<DeliveryDetailEntity> observer);

    /**
     * level and areaCode are both Strings, so their order is not checked by the compiler.
     */
    void getLocal(String level, String areaCode, BaseObserver<LocalEntity> observer);

    /**
     * trackId is a boxed Long and deleteCollect's productId is a boxed Integer, so a null argument
     * compiles.
     */
    void deleteTrack(Long trackId, BaseObserver<BaseModel> observer);

    void deleteCollect(Integer productId, BaseObserver<BaseModel> observer);

    void getLogo(String id, BaseObserver<LogoEntity> observer);

    /**
     * Paging follows currentPage then num, the same order as getOrderList.
     */
    void getCollectionList(Integer currentPage, Integer num, BaseObserver<CollectionEntity> observer);

    void getImgToken(BaseObserver<ImageEntity> observer);

    void getSeckillList(String id, BaseObserver<BaseModel<SeckillListEntity>> observer);

    void refundOrder(RequestBody requestBody,BaseObserver<BaseModel> baseObserver);

    /**
     * The refund list uses the same String-map-in, PageData-out shape as the purchaser lists.
     */
    void getRefundList(Map<String, String> map,
                              BaseObserver<BaseModel<PageData<RefundResultData>>> observer);

    void getSeckillDelivery(RequestBody requestBody, BaseObserver<BaseModel> baseObserver);

    void getRecommendActivity(String phoneNumber, BaseObserver<BaseModel<ActivityExistEntity>> observer);

    void finishOrder(RequestBody requestBody,BaseObserver<BaseModel> baseObserver);

}
