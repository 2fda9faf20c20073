/*
 * Checkout view model that forwards payment-detail, address, coupon, delivery, business-hours and
 * order-submission requests to the repository, with each result going back through the caller's
 * BaseObserver. getDelivery is the only method with logic of its own. It builds a JSON body whose
 * order type and product key depend on the product kind, then sends seckill orders to a separate
 * repository call. The observable lists and the settle-data field are declared for binding; no
 * method in this class writes to them.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.data.entity.BusinessHoursEntity;
import com.wellarix.kitchen.data.entity.CartSettleEntity;
import com.wellarix.kitchen.data.entity.CouponReduceEntity;
import com.wellarix.kitchen.data.entity.DefaultAddressEntity;
import com.wellarix.kitchen.data.entity.DeliverMethodEntity;
import com.wellarix.kitchen.data.entity.DeliveryType;
import com.wellarix.kitchen.data.entity.LocalEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.PayCouponEntity;
import com.wellarix.kitchen.data.entity.PaymentDetailEntity;
import com.wellarix.kitchen.data.entity.SeckillCommitResult;
import com.wellarix.kitchen.data.entity.SubmitOrderEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CartViewModel extends BaseViewModel {
    private final Context mContext;
    private final Repository mRepository;
    public final ObservableList<CartSettleEntity.ProductSaleVOListBean> mPay = new ObservableArrayList<>();
    public final ObservableField<CartSettleEntity> cartSettleData = new ObservableField<>();

    /**
     * Three separate bindable coupon lists. This class only declares them, so whatever fills them
     * works on them directly.
     */
    public final ObservableList<MyCouponBean> mCouponTotal = new ObservableArrayList<>();
    public final ObservableList<MyCouponBean> mCouponPercentage = new ObservableArrayList<>();
    public final ObservableList<MyCouponBean> mCouponCash = new ObservableArrayList<>();


    public CartViewModel(Application application, Repository repository) {
        super(application);
        // The application context is stored rather than any activity, so the view model never
        // holds an activity reference.
        mContext = application.getApplicationContext();
        mRepository = repository;
    }

    public void getPaymentDetail(RequestBody body, BaseObserver<PaymentDetailEntity> observer) {
        mRepository.getPaymentDetail(body, observer);
    }

    public void getPaymentSeckillDetail(String productList, String supplierId, BaseObserver<PaymentDetailEntity> observer) {
        mRepository.getPaymentSeckillDetail(productList, supplierId, observer);
    }

    public void getDefaultAddress(String supplierId, BaseObserver<DefaultAddressEntity> observer) {
        mRepository.getDefaultAddress(supplierId, observer);
    }


    public void getPayCoupon(String type, BaseObserver<PayCouponEntity> observer) {
        mRepository.getPayCoupon(type, observer);
    }

    public void getPayCouponNew(RequestBody body, BaseObserver<PayCouponEntity> observer) {
        mRepository.getPayCouponNew(body, observer);
    }

    public void getPayCouponReduce(RequestBody body, BaseObserver<CouponReduceEntity> observer) {
        mRepository.getPayCouponReduce(body, observer);
    }


    public void supplierDelivery(String supplierId, BaseObserver<DeliveryType> observer) {
        mRepository.supplierDelivery(supplierId, observer);
    }

    public void getLocal(String lat, String lng, BaseObserver<LocalEntity> observer) {
        mRepository.getLocal(lat, lng, observer);
    }

    public void submitOrder(RequestBody body, BaseObserver<SubmitOrderEntity> observer) {

        mRepository.submitOrder(body, observer);
    }

    /**
     * Builds the delivery request body. deliveryMethod, addressId and supplierId are sent for
     * every type. type picks orderType and how id is sent: seckill sends 2 with id as the
     * activityProductList string; the points-shop type parses id as a JSON object and sends 3 with
     * it as integralProduct; any other type sends 1 with id as cartProductList.
     */
    public void getDelivery(String type, Integer deliveryMethod, String id, Integer addressId, String supplierId, BaseObserver<BaseModel> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("deliveryMethod", deliveryMethod);
            // type must be non-null because equals is called on it; a null type throws
            // NullPointerException, which the JSONException catch does not intercept.
            if (type.equals(BaseCom.SECKILL_PRODUCT)) {
                json.put("orderType", 2);
                json.put("activityProductList", id);
            } else if (type.equals(BaseCom.JFSHOP_PRODUCT)) {
                // If id is not valid JSON, this throws JSONException, which is caught below. The
                // object then holds only deliveryMethod, because orderType, addressId and
                // supplierId are put after this point.
                JSONObject idj = new JSONObject(id);
                json.put("orderType", 3);
                json.put("integralProduct", idj);
            } else {
                json.put("orderType", 1);
                json.put("cartProductList", id);
            }
            // org.json removes a key when put is given null, so a null addressId, supplierId or
            // deliveryMethod leaves that field out of the body instead of sending null.
            json.put("addressId", addressId);
            json.put("supplierId", supplierId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built from whatever the JSON object holds after the try block, so a caught
        // exception still sends a partly filled object. Seckill orders then use getSeckillDelivery
        // and all other types use getDelivery.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        //秒杀商品专用
        if (type.equals(BaseCom.SECKILL_PRODUCT))
            mRepository.getSeckillDelivery(body, observer);
        else
            mRepository.getDelivery(body, observer);

    }

    /**
     * The observer receives the BaseModel envelope around SeckillCommitResult rather than the bare
     * result.
     */
    public void postSeckillCommit(RequestBody body, BaseObserver<BaseModel<SeckillCommitResult>> observer) {
        mRepository.postSeckillCommit(body, observer);
    }

    public void getBusinessHours(String supplierId, BaseObserver<BaseModel<BusinessHoursEntity>> observer) {
        mRepository.getBusinessHours( supplierId, observer);
    }

    public void getLastDeliveryMethod(String supplierId, BaseObserver<BaseModel<DeliverMethodEntity>> observer) {
        mRepository.getLastDeliveryMethod(supplierId, observer);
    }
}
