/*
 * Backs the order and payment screens by forwarding each request to the Repository together with
 * the caller's BaseObserver, which receives the result or error. Nearly all methods are one-line
 * pass-throughs that take ids or a RequestBody the caller has already built. getDelivery is the
 * exception and assembles its JSON body from four arguments. The public lists for change-order
 * items and three coupon groups are binding state that no method here reads or writes.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.data.entity.AmountData;
import com.wellarix.kitchen.data.entity.AnotherEntity;
import com.wellarix.kitchen.data.entity.BalanceData;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;
import com.wellarix.kitchen.data.entity.DeliveryDetailEntity;
import com.wellarix.kitchen.data.entity.DeliveryType;
import com.wellarix.kitchen.data.entity.LocalEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;
import com.wellarix.kitchen.data.entity.OrderStatus;
import com.wellarix.kitchen.data.entity.PayCouponEntity;
import com.wellarix.kitchen.data.entity.PayInfoEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderViewModel extends BaseViewModel {

    private final Context mContext;
    private final Repository mRepository;

    /**
     * Bound list for the items of a change order; nothing in this class fills or reads it.
     */
    public final ObservableList<ChangeOrderEntity.OrderItemsVOListBean> mChange = new ObservableArrayList<>();

    /**
     * Coupons are kept in three separate bound lists named total, percentage and cash; this class
     * never fills any of them.
     */
    public final ObservableList<MyCouponBean> mCouponTotal = new ObservableArrayList<>();

    public final ObservableList<MyCouponBean> mCouponPercentage = new ObservableArrayList<>();

    public final ObservableList<MyCouponBean> mCouponCash = new ObservableArrayList<>();

    public OrderViewModel(Application application, Repository repository) {
        super(application);
        mContext = application.getApplicationContext();
        mRepository = repository;
    }

    public void getOrderDetail(String orderId, BaseObserver<OrderDetailEntity> callback) {
        mRepository.getOrderDetail(orderId, callback);
    }

    /**
     * cancelOrder, confirmOrder, refundOrder and finishOrder all take a prebuilt RequestBody, so
     * the JSON shape of each request is set by the caller, not here.
     */
    public void cancelOrder(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.cancelOrder(body, callback);
    }

    public void confirmOrder(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.confirmOrder(body, callback);
    }

    public void refundOrder(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.refundOrder(body, callback);
    }

    public void finishOrder(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.finishOrder(body, callback);
    }

    public void getChangeOrder(String orderId, BaseObserver<ChangeOrderEntity> callback) {
        mRepository.getChangeOrder(orderId, callback);
    }

    public void supplierDelivery(String supplierId, BaseObserver<DeliveryType> callback) {
        mRepository.supplierDelivery(supplierId, callback);
    }

    /**
     * The order id and coupon code are forwarded unchanged; the result arrives as a
     * PayCouponEntity through callback.
     */
    public void getChangeCoupon(String orderId, String couponCode, BaseObserver<PayCouponEntity> callback) {
        mRepository.getChangeCoupon(orderId, couponCode, callback);
    }

    public void pushChangeOrder(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.pushChangeOrder(body, callback);
    }
    /**
     * Builds the body from its arguments. A null argument makes org.json drop that key instead of
     * sending null; for example, addressId null gives a body with no addressId entry at all.
     */
    public void getDelivery(Integer deliveryMethod, String cartProductList, Integer addressId,
                            String supplierId, BaseObserver<BaseModel> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deliveryMethod", deliveryMethod);
            // cartProductList is put as a plain string, so any JSON text it holds is sent as one
            // escaped string value, not as a nested array or object.
            jsonObject.put("cartProductList", cartProductList);
            jsonObject.put("addressId", addressId);
            jsonObject.put("supplierId", supplierId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonObject.toString());
        mRepository.getDelivery(body, callback);
    }
    public void getCheck(String orderId, BaseObserver<PaymentCheckEntity> callback) {
        mRepository.getCheck(orderId, callback);
    }
    /**
     * Three payment-info variants share the PayInfoEntity result. This one and getPayInfoV2 take
     * order and method. getPayInfo3 adds payChannel and maps to the repository's getPayInfoV3.
     */
    public void getPayInfo(String orderId, String payMethod, BaseObserver<PayInfoEntity> callback) {
        mRepository.getPayInfo(orderId, payMethod, callback);
    }
    public void getPayInfoV2(String orderId, String payMethod, BaseObserver<PayInfoEntity> callback) {
        mRepository.getPayInfoV2(orderId, payMethod, callback);
    }
    public void getPayInfo3(String orderId, String payMethod, String payChannel, BaseObserver<PayInfoEntity> callback) {
        mRepository.getPayInfoV3(orderId, payMethod, payChannel, callback);
    }
    /**
     * Unlike getDelivery, the caller supplies the whole body here.
     */
    public void getDeliveryDetail(RequestBody body, BaseObserver<DeliveryDetailEntity> callback) {
        mRepository.getDeliveryDetail(body, callback);
    }
    /**
     * freePay sends just the order id, whereas freePay3 below takes a full body built by the
     * caller.
     */
    public void freePay(String orderId, BaseObserver<BaseModel> callback) {
        mRepository.freePay(orderId, callback);
    }
    public void freePay3(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.freePay3(body, callback);
    }
    public void getOrderStatus(String orderId, BaseObserver<OrderStatus> callback) {
        mRepository.getOrderStatus(orderId, callback);
    }
    public void getLocal(String orderId, String uid, BaseObserver<LocalEntity> callback) {
        mRepository.getLocal(orderId, uid, callback);
    }

    /**
     * Debt and balance come wrapped in BaseModel with a typed payload (AmountData, BalanceData),
     * unlike the other calls here, whose observers receive an entity or a plain BaseModel.
     */
    public void getMyDebt(String uid, BaseObserver<BaseModel<AmountData>> callback) {
        mRepository.getMyDebt(uid, callback);
    }

    public void getAnother(String orderId, BaseObserver<AnotherEntity> callback) {
        mRepository.getAnother(orderId, callback);
    }
    public void getMyBalance(String uid, BaseObserver<BaseModel<BalanceData>> callback) {
        mRepository.getMyBalance(uid, callback);
    }
}
