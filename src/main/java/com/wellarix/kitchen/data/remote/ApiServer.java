/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each abstract method
 * describes one request (verb, relative path, query values or a JSON-style RequestBody) and
 * returns an RxJava Observable of the parsed reply. Retrofit generates the implementation and
 * takes the base URL, converters and call adapter from the instance that creates it. Most replies
 * are wrapped in BaseModel, while ShareBean, AnotherTwoEntity, PopupAdListEntity and ResponseBody
 * are parsed as they arrive. Several paths are shared by two methods that differ only in
 * parameters or reply type, such as mall/cart/get read as CartEntity or NewCartData lists. The
 * interface holds no state, so each call is independent of the others.
 */
package com.wellarix.kitchen.data.remote;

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
import com.wellarix.kitchen.data.entity.PromotionsFreightEntity;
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
import com.wellarix.kitchen.view.market.ShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 所有接口
 */
public interface ApiServer {

    /**
     * 获取版本信息
     *
     * @return observer
     */
    @GET("others/v2/version")
    Observable<BaseModel<VersionEntity>> version(@Query("type")Integer type,
                                                 @Query("brandName")String brandName);

    /**
     * 下载图片
     *
     * @return observer
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadImg(@Url String fileUrl);

    /**
     * 获取图片上传token
     *
     * @return observer
     */
    @GET("others/upload_token")
    Observable<BaseModel<ImageEntity>> getImgToken();


    /**
     * 分享朋友列表
     *
     * @return observer
     */
    @POST("activity/recommend_activity/share")
    Observable<ShareBean> shareList(@Query("supplierId") String supplierId);

    /**
     * 轮播图
     *
     * @return observer
     */
    @GET("others/v2/supplier/carousels")
    Observable<BaseModel<List<LunboEntity>>> getLunBo(@Query("supplierId") String supplierId);

    /**
     * 供应商轮播图
     *
     * @return observer
     */
    @GET("others/v2/purchaser/supplier/column")
    Observable<BaseModel<List<SupplierLunboEntity>>> getSupplierLunBo(@Query("supplierId") String supplierId);

    /**
     * 汉光轮播图
     *
     * @return observer
     */
    @GET("others/v2/purchaser/admin/column/list")
    Observable<BaseModel<List<HGLunboEntity>>> getHGLunBo();

    /**
     * 推荐榜单
     *
     * @return observer
     */
    @GET("others/recommendation/list/pur")
    Observable<BaseModel<RecommendEntity>> getRecommend(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize,@Query("supplierId") String supplierId);


    /**
     * V2推荐榜单
     *
     * @return observer
     */
    @GET("others/v2/recommendation/purchaser/list")
    Observable<BaseModel<RecommendEntity>> getRecommendV2(@Query("supplierId") String supplierId);


    /**
     * 推荐榜单列表
     *
     * @return observer
     */
    @GET("others/recommendation/product/list")
    Observable<BaseModel<RecommendListEntity>> getRecommendList(@Query("pageNum") Integer pageNum,
                                                                @Query("pageSize") Integer pageSize,
                                                                @Query("recommendationId") Integer recommendationId);

    /**
     * 公告
     *
     * @return observer
     */
    @GET("others/notice")
    Observable<BaseModel<List<NoticeEntity>>> getNotice(@Query("supplierId") String supplierId);

    /**
     * 根据地址判断是否在配送范围
     *
     * @return observer
     */
    @GET("user/supplier/delivery/area/check")
    Observable<BaseModel<LocalEntity>> getLocal(@Query("supplierId") String supplierId, @Query("purchaserAddressId") String purchaserAddressId);

    /**
     * 热搜词
     *
     * @return observer
     */
    @GET("others/hot_word/supplier")
    Observable<BaseModel<List<HotWordsEntity>>> getHot(@Query("supplierId") String supplierId);

    /**
     * 个人中心信息
     *
     * @return observer
     */
    @GET("user/purchaser")
    Observable<BaseModel<InfoEntity>> getInfo();

    /**
     * 个人中心信息
     *
     * @return observer
     */
    @GET("user/purchaser/info/v3")
    Observable<BaseModel<InfoEntity>> getInfo(@Query("supplierId") String supplierId);

    /**
     * 用户标签列表
     *
     * @return observer
     */
    @GET("user/purchaser/tag/list")
    Observable<BaseModel<List<String>>> getUserTagList();

    /**
     * 修改个人信息
     *
     * @param body body
     * @return observer
     */
    @PUT("user/purchaser")
    Observable<BaseModel> updateInfo(@Body RequestBody body);

    /**
     * 搜索 新版
     *
     * @return observer
     */
    @GET("mall/products/purchaser")
    Observable<BaseModel<SearchEntity>> getSearch(@Query("pageNum") Integer pageNum,
                                                  @Query("pageSize") Integer pageSize, @Query("supplierId") String supplierId, @Query("keyword") String supplierLabel);

    /**
     * 新版搜索商品分类
     *
     * @return observer
     */
    @GET("mall/front_type/products/sale")
    Observable<BaseModel<ItemClassEntity>> getItemClass(@QueryMap Map<String, Object> map);

    /**
     * 新版搜索商品供应商
     *
     * @return observer
     */
    @GET("mall/front_type/supplier")
    Observable<BaseModel<List<ItemBrandsEntity>>> getNewItemBrands(@QueryMap Map<String, String> map);

    /**
     * 供应商首页商品分类
     *
     * @return observer
     */
    @GET("mall/front_type/supplier/home")
    Observable<BaseModel<List<ItemBrandsEntity>>> itemBrands(@Query("supplierId") String supplierId);

    /**
     * 供应商首页商品分类V2
     *
     * @return observer
     */
    @GET("mall/front_type/supplier/home/v2")
    Observable<BaseModel<List<ItemBrandsEntity>>> itemBrandsV2(@Query("supplierId") String supplierId);

    /**
     * 商品详情
     *
     * @param id 产品id
     * @return observer
     */
    @GET("mall/product/detail?includeRecommended=true")
    Observable<BaseModel<MerchDetailEntity>> getMerchDetail(@Query("id") String id,
                                                            @Query("supplierId") String supplierId);

    /**
     * 赠品详情
     *
     * @param id 产品id
     * @return observer
     */
    @GET("mall/gift/product/detail")
    Observable<BaseModel<GiftProductDetailEntity>> getGiftProductDetail(@Query("supplierId") String supplierId,
                                                                        @Query("id") int id);

    /**
     * 赠品商品详情
     *
     * @param id 产品id
     * @return observer
     */
    @GET("mall/gift/product/detail")
    Observable<BaseModel<MerchDetailEntity>> getProductDetail(@Query("id") String id,
                                                              @Query("supplierId") String supplierId);

    /**
     * 商品详情描述
     *
     * @param productSaleId 产品id
     * @return observer
     */
    @GET("mall/product/detail/description")
    Observable<BaseModel<String>> getProductDescription(@Query("productSaleId") int productSaleId);

    /**
     * 根据商品编码获取商品详情
     *
     * @param productCode 产品编码
     * @return observer
     */
    @GET("mall/product/code")
    Observable<BaseModel<MerchDetailEntity>> getMerchDetailOthers(@Query("productCode") String productCode);

    /**
     * 收藏商品
     *
     * @param body body
     * @return observer
     */
    @POST("mall/product/collect")
    Observable<BaseModel> addCollect(@Body RequestBody body);

    /**
     * 添加购物车
     *
     * @return observer
     */
    @PUT("mall/cart/sync")
    Observable<BaseModel> addCart(@Body RequestBody body);

    /**
     * 添加购物车
     *
     * @return observer
     */
    @PUT("mall/cart/sync")
    Observable<BaseModel<SyncCartResultData>> addCartV2(@Body RequestBody body);

    /**
     * 删除购物车商品
     *
     * @return observer
     */
    @DELETE("mall/cart/delete")
    Observable<BaseModel> deleteCart(@Query("supplierId") String supplierId, @Query("productSaleId") String productSaleId, @Query("combId") String combId);

    /**
     * 删除购物车商品
     *
     * @return observer
     */
    @DELETE("mall/cart/delete")
    Observable<BaseModel> deleteCartItem(@Query("supplierId") String supplierId, @Query("productSaleId") String productSaleId);

    /**
     * 获取购物车商品
     *
     * @return observer
     */
    @GET("mall/cart/get")
    Observable<BaseModel<List<CartEntity>>> getCartList();

    /**
     * 查询所有购物车数量
     *
     * @return observer
     */
    @GET("mall/cart/get/counts")
    Observable<BaseModel<CartCountEntity>> getAllSupplierCartCount();

    /**
     * 新版查询购物车数量
     *
     * @return observer
     */
    @GET("mall/cart/get/counts")
    Observable<BaseModel<CartCountEntity>> getCartCount(@Query("supplierId") String supplierId);

    /**
     * 新版一次性获取多个供应商的多个购物车详情
     *
     * @return observer
     */
    @GET("mall/cart/get")
    Observable<BaseModel<List<NewCartData>>> getNewCartList();


    /**
     * 取消收藏商品
     *
     * @return observer
     */
    @DELETE("mall/product/collect")
    Observable<BaseModel> deleteCollect(@Query("productSaleId") Integer productSaleId);

    /**
     * 修改手机号
     *
     * @param body body
     * @return observer
     */
    @PUT("user/purchaser/phone")
    Observable<BaseModel> replaceNumber(@Body RequestBody body);

    /**
     * 意见反馈
     *
     * @param body body
     * @return observer
     */
    @POST("others/feedback")
    Observable<BaseModel> feedBack(@Body RequestBody body);


    /**
     * 收藏商品列表
     *
     * @return observer
     */
    @GET("mall/products/collect")
    Observable<BaseModel<CollectionEntity>> getCollectionList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取验证码
     *
     * @param body body
     * @return observer
     */
    @POST("others/sms/code")
    Observable<BaseModel> getCode(@Body RequestBody body);

    /**
     * 注册获取验证码
     *
     * @param body body
     * @return observer
     */
    @POST("others/sms/register_code")
    Observable<BaseModel> getRegisterCode(@Body RequestBody body);

    /**
     * 注册前校验手机号
     *
     * @param phone phone
     * @return observer
     */
    @GET("user/purchaser/phone/check")
    Observable<BaseModel<SendCodeEntity>> isRegister(@Query("phone") String phone);

    /**
     * 领取优惠券
     *
     * @param body body
     * @return observer
     */
    @POST("activity/coupon/record")
    Observable<BaseModel> getCoupon(@Body RequestBody body);


    /**
     * 账号登陆
     *
     * @param body body
     * @return observer
     */
    @POST("user/purchaser/login")
    Observable<BaseModel<LoginEntity>> login(@Body RequestBody body);


    /**
     * 添加售后信息
     *
     * @param body body
     * @return observer
     */
    @POST("order/order/after/sale")
    Observable<BaseModel> getAfterSale(@Body RequestBody body);

    /**
     * 添加售后信息(全部退货)
     *
     * @param body body
     * @return observer
     */
    @POST("order/order/after/sale/all")
    Observable<BaseModel> getSaleAll(@Body RequestBody body);

    /**
     * 取消售后申请
     *
     * @param body body
     * @return observer
     */
    @PUT("order/order/after/sale/cancel")
    Observable<BaseModel> getSaleCancel(@Body RequestBody body);

    /**
     * 获取售后申请信息
     *
     * @return observer
     */
    @GET
    Observable<BaseModel<AfterSaleGetEntity>> getAfterSaleGet(@Url String orderNumber);

    /**
     * 修改售后信息
     *
     * @param body body
     * @return observer
     */
    @PUT("order/order/after/sale")
    Observable<BaseModel> getAfterSalePut(@Body RequestBody body);

    /**
     * 添加售后寄回信息
     *
     * @param body body
     * @return observer
     */
    @POST("order/order/after/sale/sender/address")
    Observable<BaseModel> getSenderAddress(@Body RequestBody body);

    /**
     * 修改售后寄回信息
     *
     * @return observer
     */
    @PUT("order/order/after/sale/sender/address")
    Observable<BaseModel> getSenderAddressPut(@Body RequestBody body);


    /**
     * 订单列表
     *
     * @return observer
     */
    @GET("order/order/list/new")
    Observable<BaseModel<OrderListEntity>> getOrderList(@QueryMap Map<String, Object> map);

    /**
     * 新增地址
     *
     * @param body body
     * @return observer
     */
    @POST("user/purchaser/address")
    Observable<BaseModel> addAddress(@Body RequestBody body);

    /**
     * 修改地址
     *
     * @param body body
     * @return observer
     */
    @PUT("user/purchaser/address")
    Observable<BaseModel> editAddress(@Body RequestBody body);

    /**
     * 查询默认地址
     *
     * @return observer
     */
    @GET("user/purchaser/address/default")
    Observable<BaseModel<DefaultAddressEntity>> getDefaultAddress(@Query("supplierId") String supplierId);


    /**
     * 查询便捷下单默认地址
     *
     * @return observer
     */
    @GET("user/purchaser/address/default")
    Observable<BaseModel<DefaultAddressEntity>> getDefaultAddress();


    /**
     * 查询地址列表
     *
     * @return observer
     */
    @GET("user/purchaser/addresses")
    Observable<BaseModel<AddressEntity>> getAddressList(@QueryMap Map<String, Object> map);

    /**
     * 查询地址详情
     *
     * @param id id
     * @return observer
     */
    @GET("user/purchaser/address")
    Observable<BaseModel<GetAddressEntity>> getAddress(@Query("id") String id);

    /**
     * 删除地址
     *
     * @param id addressId
     * @return observer
     */
    @DELETE("user/purchaser/address")
    Observable<BaseModel> delAddress(@Query("id") String id);


    /**
     * 上报通知记录
     *
     * @param body body
     * @return observer
     */
    @PUT("others/purchaser/notice/record")
    Observable<BaseModel> setPushInfo(@Body RequestBody body);

    /**
     * Sends a DELETE to the same path as delAddress, but takes the id as a primitive int that
     * Retrofit writes into the query as decimal text, so 42 becomes ?id=42. Because an int cannot
     * be null, the id parameter is always present. With delAddress's String parameter, Retrofit
     * drops the query value when it is null. The raw BaseModel reply carries no typed payload, so
     * callers can only read its wrapper fields.
     */
    @DELETE("user/purchaser/address")
    Observable<BaseModel> deleteAddress(@Query("id") int id);

    /**
     * 新版余额获取充值方式和金额
     *
     * @return observer
     */
    @GET("user/purchaser/balance/config/list")
    Observable<BaseModel<List<BalanceConfigItemData>>> getBalanceConfigList(@Query("supplierId") String supplierId);

    /**
     * 余额支付
     *
     * @return observer
     */
    @POST("order/trade/order/balance")
    Observable<BaseModel<PayInfoEntity>> payBalance(@Body RequestBody body);

    /**
     * 获取支付信息
     *
     * @return observer
     */
    @GET("order/order/pay/info")
    Observable<BaseModel<PayInfoEntity>> getPayInfo(@Query("orderNumber") String orderNumber, @Query("channelType") String type);

    /**
     * 获取支付信息
     *
     * @return observer
     */
    @GET("order/order/pay/info/v2")
    Observable<BaseModel<PayInfoEntity>> getPayInfoV2(@Query("orderNumber") String orderNumber, @Query("channelType") String type);

    /**
     * 获取支付信息
     *
     * @return observer
     */
    @GET("order/order/pay/info/v3")
    Observable<BaseModel<PayInfoEntity>> getPayInfoV3(@QueryMap Map<String, Object> map);

    /**
     * 检查支付是否成功
     *
     * @return observer
     */
    @GET("order/order/pay/status")
    Observable<BaseModel<PaymentCheckEntity>> getCheck(@Query("orderNumber") String orderNumber);

    /**
     * 检查支付是否成功
     *
     * @return observer
     */
    @GET("order/trade/order/pay/status")
    Observable<BaseModel<PaymentCheckEntity>> getBalanceCheck(@Query("tradeNo") String orderNumber);

    /**
     * 零元支付
     *
     * @return observer
     */
    @GET("order/order/pay/zero")
    Observable<BaseModel> freePay(@Query("orderNumber") String orderNumber);

    /**
     * POSTs a caller-built RequestBody to the v2 zero-amount payment path. freePay instead sends a
     * GET with just orderNumber in the query, so the body here must carry whatever that endpoint
     * expects; its shape is set entirely by the caller. The reply is a raw BaseModel with no typed
     * data, so success is judged from the wrapper alone. The method is named freePayV3 while its
     * path is v2; callers that pick one of the two methods by name should match on the path.
     */
    @POST("order/order/pay/zero/v2")
    Observable<BaseModel> freePayV3(@Body RequestBody body);

    /**
     * 再次购买
     *
     * @return observer
     */
    @GET("order/order/another")
    Observable<BaseModel<AnotherEntity>> getAnother(@Query("orderNumber") String orderNumber);

    /**
     * Reads the share or recommend promotion set up for one supplier and parses its data as
     * MiniAppActivityData. supplierId goes into the query unchanged, so supplier "s1" gives
     * activity/purchaser/share/recommend/promotion?supplierId=s1. A null supplierId drops the
     * parameter, and the request is then sent with no supplier at all.
     */
    @GET("activity/purchaser/share/recommend/promotion")
    Observable<BaseModel<MiniAppActivityData>> getShareMiniAppActivity(@Query("supplierId") String supplierId);

    /**
     * Reads the freight promotions for one supplier as a PromotionsFreightEntity. The request is a
     * plain GET with supplierId in the query and nothing in the body. It does not post cart
     * contents the way getDelivery does, so the reply can only reflect the supplier's settings and
     * not a specific cart.
     */
    @GET("activity/purchaser/promotions/freight")
    Observable<BaseModel<PromotionsFreightEntity>> getPromotionsFreight(@Query("supplierId") String supplierId);

    /**
     * 检查订单状态
     *
     * @return observer
     */
    @GET("order/order/status")
    Observable<BaseModel<OrderStatus>> getOrderStatus(@Query("orderNumber") String orderNumber);

    /**
     * 提交订单
     *
     * @param body body
     * @return observer
     */
    @POST("order/order/create")
    Observable<BaseModel<SubmitOrderEntity>> submitOrder(@Body RequestBody body);

    /**
     * 确认订单
     *
     * @return observer
     */
    @PUT("order/order/confirm")
    Observable<BaseModel> confirmOrder(@Body RequestBody body);

    /**
     * 获取积分商城获取产品列表
     *
     * @return observer
     */
    @GET("mall/integral/product/purchaser/page")
    Observable<BaseModel<PageData<PurchaserProductData>>> getPurchaserProductList(@QueryMap Map<String, String> map);

    /**
     * 获取可用优惠券列表
     *
     * @return observer
     */
    @GET("activity/v2/purchaser/coupons/valid")
    Observable<BaseModel<PayCouponEntity>> getPayCoupon(@Query("supplierId") String supplierId);

    /**
     * 获取可用优惠券列表
     *
     * @return observer
     */
    @POST("mall/purchaser/settle/coupon")
    Observable<BaseModel<PayCouponEntity>> getPayCouponNew(@Body RequestBody body);

    /**
     * 获取优惠券抵扣金额
     *
     * @return observer
     */
    @POST("mall/purchaser/settle/coupon/reduce")
    Observable<BaseModel<CouponReduceEntity>> getPayCouponReduce(@Body RequestBody requestBody);

    /**
     * 获取可用优惠券列表
     *
     * @return observer
     */
    @GET("activity/v2/purchaser/coupons/valid")
    Observable<BaseModel<PayCouponEntity>> getChangeCoupon(@Query("supplierId") String supplierId,
                                                           @Query("orderNumber") String orderNumber);


    /**
     * 判断位置状态
     *
     * @return observer
     */
    @GET("order/order/location/status")
    Observable<BaseModel<Location>> getLocationStatus(@Query("supplierId") String supplierId);

    /**
     * 我的优惠券列表
     *
     * @return observer
     */
    @GET("activity/v2/purchaser/coupons")
    Observable<BaseModel<MyCouponEntity>> getMyCouponList(@Query("pageNum") Integer pageNum,
                                                          @Query("pageSize") Integer pageSize, @Query("usedType") int code);

    /**
     * 获取IM登录验证
     *
     * @return observer
     */
    @GET("user/purchaser/im")
    Observable<BaseModel<ChatEntity>> getChat();

    /**
     * 获取物流详情
     *
     * @return observer
     */
    @POST("order/order/ship_company/search")
    Observable<BaseModel<DeliveryDetailEntity>> getDeliveryDetail(@Body RequestBody requestBody);

    /**
     * 重新购买
     *
     * @return observer
     */
    @GET("mall/cart/sync/another")
    Observable<AnotherTwoEntity> getAnotherTwo(@Query("redisKey") String redisKey);

    /**
     * 运费获取
     *
     * @return observer
     */
    @POST("order/order/freight/calculate/1.6.0")
    Observable<BaseModel> getDelivery(@Body RequestBody require);

    /**
     * 运费获取秒杀
     *
     * @return observer
     */
    @POST("order/order/freight/calculate/activity/1.6.0")
    Observable<BaseModel> getSeckillDelivery(@Body RequestBody require);


    /**
     * 删除购物车商品
     *
     * @return observer
     */
    @POST("mall/cart/delete/list")
    Observable<BaseModel> delCartList(@Body RequestBody requestBody);

    /**
     * 浏览记录
     *
     * @return observer
     */
    @GET("mall/product/record/list")
    Observable<BaseModel<TrackEntity>> getTrack(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 删除浏览记录
     *
     * @return observer
     */
    @DELETE("mall/product/record")
    Observable<BaseModel> deleteTrack(@Query("productSaleId") Long productSaleId);


    /**
     * 最近下单商品列表
     *
     * @return observer
     */
    @GET("mall/product/recent/list")
    Observable<BaseModel<RecentListEntity>> getRecentList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("supplierId") String supplierId);


    /**
     * 商品优化提示
     *
     * @return observer
     */
    @GET("mall/product/optimization/list")
    Observable<BaseModel<OptimizationProductEntity>> getOptimizationProduct(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize
            , @Query("supplierId") String supplierId);

    /**
     * 注册接口
     *
     * @return observer
     */
    @POST("user/purchaser/register")
    Observable<BaseModel<String>> registerUser(@Body RequestBody body);


    /**
     * 单供应商注册接口
     *
     * @return observer
     */
    @POST("user/purchaser/register/single")
    Observable<BaseModel<String>> registerUserSingle(@Body RequestBody body);

    /**
     * 申请退款
     *
     * @return observer
     */
    @PUT("order/order/apply_refund")
    Observable<BaseModel> refundOrder(@Body RequestBody body);

    /**
     * 提交订单修改
     *
     * @return observer
     */
    @PUT("order/order/update")
    Observable<BaseModel> pushChangeOrder(@Body RequestBody body);

    /**
     * 调用获取订单详情
     *
     * @return observer
     */
    @GET("order/order")
    Observable<BaseModel<OrderDetailEntity>> getOrderDetail(@Query("orderNumber") String orderNumber);

    /**
     * 获取订单修改信息
     *
     * @return observer
     */
    @GET("order/order/update")
    Observable<BaseModel<ChangeOrderEntity>> getChangeOrder(@Query("orderNumber") String orderNumber);

    /**
     * 账单详情
     *
     * @return observer
     */
    @GET("order/purchaser/bill")
    Observable<BaseModel<BillDetailData>> getBillDetail(@QueryMap() Map<String, Object> map);

    /**
     * 账单记录
     *
     * @return observer
     */
    @GET("order/purchaser/bill/record")
    Observable<BaseModel<List<BillRecordData>>> getBillRecord(@QueryMap() Map<String, Object> map);

    /**
     * 获取退货原因
     *
     * @return observer
     */
    @GET("order/order/after/sale/supplier/reasons")
    Observable<BaseModel<List<ReasonsEntity>>> getReasons(@Query("supplierId") String supplierId, @Query("type") Integer type);

    /**
     * 取消订单
     *
     * @return observer
     */
    @PUT("order/order/cancel/pur")
    Observable<BaseModel> cancelOrder(@Body RequestBody body);

    /**
     * 获取分享码和领取人数
     *
     * @return observer
     */
    @GET("user/purchaser/invite_code")
    Observable<BaseModel> getPurchaserInviteCode();

    /**
     * 扫码领取优惠券
     *
     * @return observer
     */
    @POST("activity/recommend_activity/share")
    Observable<BaseModel<List<CouponEntity>>> getShare(@Query("supplierId") String supplierId);

    /**
     * 售后列表
     *
     * @return observer
     */
    @GET("order/order/after/sale/list")
    Observable<BaseModel<SaleListEntity>> getSaleList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize,
                                                      @Query("finished") Integer finished);

    /**
     * Marks an order as finished by PUTting a caller-built RequestBody to order/order/finish. This
     * follows the same body-based pattern as confirmOrder and cancelOrder, so the order number
     * travels inside the body rather than in the query. The raw BaseModel reply has no typed
     * payload.
     */
    @PUT("order/order/finish")
    Observable<BaseModel> finishOrder(@Body RequestBody body);

    /**
     * 获取可获得优惠券列表
     *
     * @return observer
     */
    @GET("activity/v2/coupons/valid")
    Observable<BaseModel<List<MyCouponBean>>> getDialogCoupon(@Query("supplierId") String supplierId);

    /**
     * 获取余额
     *
     * @return observer
     */
    @GET("user/purchaser/balance")
    Observable<BaseModel<BalanceData>> getMyBalance(@Query("supplierId") String supplierId);

    /**
     * 获取余额明细
     *
     * @return observer
     */
    @GET("user/purchaser/balance/page")
    Observable<BaseModel<PageData<BalanceListData>>> getMyBalanceList(@QueryMap Map<String, String> map);

    /**
     * 获取赊账金额
     *
     * @return observer
     */
    @GET("order/debt")
    Observable<BaseModel<AmountData>> getMyDebt(@Query("supplierId") String supplierId);

    /**
     * 获取赊账详细列表
     *
     * @return observer
     */
    @GET("order/debt/record/list")
    Observable<BaseModel<DebtListEntity>> getMyDebtList(@QueryMap Map<String, String> map);

    /**
     * 获取退款流水列表
     *
     * @return observer
     */
    @GET("order/refund_record/list")
    Observable<BaseModel<PageData<RefundResultData>>> getRefundList(@QueryMap Map<String, String> map);

    /**
     * 获取供应商联系方式
     *
     * @return observer
     */
    @GET("user/supplier/concat/info")
    Observable<BaseModel<ServicePhoneData>> concatInfo(@Query("supplierId") String supplierId);

    /**
     * 获取公告配置信息
     *
     * @return observer
     */
    @GET("others/purchaser/order_notice/config")
    Observable<BaseModel<NoticeConfigData>> getNoticeConfig();

    /**
     * 修改公告配置信息
     *
     * @return observer
     */
    @PUT("others/purchaser/order_notice/config")
    Observable<BaseModel> setNoticeConfig(@Body RequestBody body);

    /**
     * 订单金额核算
     *
     * @return observer
     */
    @POST("mall/product/cart")
    Observable<BaseModel<PaymentDetailEntity>> getPaymentDetail(@Body RequestBody body);


    /**
     * 订单金额核算
     *
     * @return observer
     */
    @GET("mall/product/cart/activity")
    Observable<BaseModel<PaymentDetailEntity>> getPaymentSeckillDetail(@Query("supplierId") String supplierId,                                                                @Query("activityProductList") String activityProductList);

    /**
     * 购物车赠品数量
     *
     * @return observer
     */
    @POST("mall/product/cart/gift")
    Observable<BaseModel<List<CartGiftCountData>>> countCartGift(@Body RequestBody body);

    /***
     * 获取推荐活动是否存在
     *
     * @param supplierId 供应商id
     * @return observer
     */
    @GET("activity/recommend_activity/exist")
    Observable<BaseModel<ActivityExistEntity>> getRecommendActivity(@Query("supplierId") String supplierId);


    /**
     * Fetches one platform-wide setting by name and returns its value as a string inside
     * BaseModel. The parameter cs is sent as the query key name, so platformConfig("k") requests
     * others/platform-config?name=k. The string is handed back without parsing, and any conversion
     * of it is left to the caller.
     */
    @GET("others/platform-config")
    Observable<BaseModel<String>> platformConfig(@Query("name") String cs);

    /***
     * 查询购物车金额
     *
     * @return observer
     */
    @POST("mall/v2/product/cart/settle")
    Observable<BaseModel<CartSettleEntity>> getCartSettleData(@Body RequestBody requestBody);

    /**
     * 秒杀信息
     *
     * @return observer
     */
    @GET("activity/seckill/purchaser/activity")
    Observable<BaseModel<SeckillListEntity>> getSeckillList(@Query("activityId") String activityId);

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * instead of appending it to the base path. If the base URL carries a path prefix, that prefix
     * is dropped for this call only. This is the one method in the interface written this way.
     * Unlike getSeckillList, which takes an activityId and returns a single SeckillListEntity,
     * this method filters by supplierId and returns a list with one entry per activity.
     */
    @GET("/activity/seckill/purchaser/activity/list/notStart")
    Observable<BaseModel<List<SeckillListEntity>>> getSeckillList2(@Query("supplierId") String supplierId);

    /**
     * 秒杀商品
     *
     * @return observer
     */
    @GET("activity/seckill/purchaser/activity/product")
    Observable<BaseModel<SeckillProductEntity>> getSeckillProduct(@Query("activityProductId") String activityProductId);

    /**
     * 秒杀提交
     *
     * @return observer
     */
    @POST("activity/seckill/commit")
    Observable<BaseModel<SeckillCommitResult>> postSeckillCommit(@Body RequestBody body);


    /**
     * 促销活动列表
     *
     * @return observer
     */
    @GET("activity/supplier/promotions")
    Observable<BaseModel<List<PromotionEntity>>> getPromotionList(@Query("supplierId") String supplierId);

    /**
     * 促销商品详情
     *
     * @param id id
     * @return observer
     */
    @GET("activity/pur/promotion/product/detail/{id}")
    Observable<BaseModel<PromotionProductData>> getPromotionProductData(@Path("id") int id);

    /**
     * 获取用户积分信息
     *
     * @return observer
     */
    @GET("order/integral/config/purchaser/query")
    Observable<BaseModel<PurchaserConfigData>> getPurchaserConfig(@Query("supplierId") String supplierId);

    /**
     * 积分流水
     *
     * @return observer
     */
    @GET("user/purchaser/integral/record/page")
    Observable<BaseModel<PageData<PurchaserIntegralData>>> getPurchaserIntegralList(@QueryMap Map<String, String> map);

    /**
     * 可兑换优惠券
     *
     * @return observer
     */
    @GET("mall/integral/coupon/purchaser/page")
    Observable<BaseModel<PageData<PurchaserCouponData>>> getPurchaserCouponList(@QueryMap Map<String, String> map);

    /**
     * 已兑换优惠券
     *
     * @return observer
     */
    @GET("mall/integral/coupon/purchaser/redeemed/page")
    Observable<BaseModel<PageData<PurchaserRedeemedData>>> getPurchaserRedeemedlList(@QueryMap Map<String, String> map);

    /**
     * 优惠券兑换
     *
     * @return observer
     */
    @POST("mall/integral/coupon/purchaser/exchange")
    Observable<BaseModel> exchangeCoupon(@Body RequestBody body);

    /**
     * 获取APP 弹窗广告 配置信息
     *
     * @return observer
     */
    @GET("others/popups/latest")
    Observable<BaseModel<PopupAdEntity>> popupAd(@Query("supplierId") String category);

    /**
     * 获取APP 弹窗广告列表
     *
     * @return observer
     */
    @GET("others/v2/popups/list")
    Observable<PopupAdListEntity> popupAdList(@Query("supplierId") String category);

    /**
     * 获取APP 弹窗广告列表
     *
     * @return observer
     */
    @GET
    Observable<PopupAdListEntity> popupAdList2(@Url String url);

    /**
     * 弹窗广告 获取优惠券
     *
     * @return observer
     */
    @POST("others/popups/coupons/receive")
    Observable<BaseModel> postPoupons(@Body RequestBody requestBody);

    /**
     * 游客供应商列表
     *
     * @return observer
     */
    @GET("user/supplier/tourist_list")
    Observable<BaseModel<SupplierListEntity>> getAnonymousSupplierList(@QueryMap Map<String, String> map);

    /**
     * APP 客户绑定 供应商列表
     *
     * @return observer
     */
    @GET("user/supplier/purchaser_list")
    Observable<BaseModel<SupplierListEntity>> getSupplierList(@QueryMap Map<String, String> map);

    /**
     * 供应商logo
     *
     * @return observer
     */
    @GET("user/supplier/info/logo")
    Observable<BaseModel<LogoEntity>> getLogo(@Query("supplierId") String supplierId);

    /**
     * 已开放供应商列表
     *
     * @return observer
     */
    @GET("user/supplier/open/list")
    Observable<BaseModel<List<MerchGuyEntity>>> getMerchList();


    /**
     * 获取供应商营业时间
     *
     * @return observer
     */
    @GET("user/supplier/{supplierId}/business_hours")
    Observable<BaseModel<BusinessHoursEntity>> getBusinessHours(@Path("supplierId") String supplierId);


    /**
     * 获取最近一次配送方式
     *
     * @return observer
     */
    @GET("order/latest/delivery_method")
    Observable<BaseModel<DeliverMethodEntity>> getLastDeliveryMethod(@Query("supplierId") String supplierId);


    /**
     * Reads the delivery setup for one supplier and returns it as a DeliveryType. The blank line
     * between the annotation and the method does not matter, because Java attaches the annotation
     * to the next declaration. The parameter s is sent as the supplierId query value, so s = "7"
     * gives user/purchaser/supplier/delivery?supplierId=7. A null s leaves the query empty.
     */
    @GET("user/purchaser/supplier/delivery")

    Observable<BaseModel<DeliveryType>> supplierDelivery(@Query("supplierId") String s);
}
