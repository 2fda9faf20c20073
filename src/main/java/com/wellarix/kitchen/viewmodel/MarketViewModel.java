/*
 * Product-browsing view model that forwards category, product-detail, collection, promotion,
 * coupon, cart, chat and seckill requests to the repository, with results handed back through the
 * caller's BaseObserver. getMerchDetail is the only method that branches: it chooses the
 * repository call by whether the product is a seckill item. The three observable lists are
 * declared for binding; no method in this class fills them.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.data.entity.ChatEntity;
import com.wellarix.kitchen.data.entity.InfoEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.Location;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.PromotionEntity;
import com.wellarix.kitchen.data.entity.SeckillListEntity;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;

import java.util.List;

import okhttp3.RequestBody;

public class MarketViewModel extends BaseViewModel {
    private final Context mContext;
    private final Repository mRepository;
    public final ObservableList<ItemClassEntity.ResultsBean> mClass = new ObservableArrayList<>();
    public final ObservableList<MerchGuyEntity> mMerch = new ObservableArrayList<>();
    public final ObservableList<SeckillProductEntity> mSeckillList = new ObservableArrayList<>();


    public MarketViewModel(Application application, Repository repository) {
        super(application);
        // The application context is kept, so no activity reference is held by this view model.
        mContext = application.getApplicationContext();
        mRepository = repository;
    }

    /**
     * The third argument is named keyword here, but it fills the same repository parameter
     * position that MainViewModel.getItemClass passes supplierId into.
     */
    public void getItemClass(Integer page, Integer page_size, String keyword, BaseObserver<ItemClassEntity> observer) {
        mRepository.getItemClass(page, page_size, keyword, observer);
    }

    /**
     * isSeckill picks the endpoint. true calls getProductDetail and false calls getMerchDetail.
     * Both receive the same product and supplier ids and report into one MerchDetailEntity
     * observer, so the caller handles either response the same way.
     */
    public void getMerchDetail(boolean isSeckill, String productId, String supplierId, BaseObserver<MerchDetailEntity> observer) {
        if (isSeckill) {
            mRepository.getProductDetail(productId, supplierId, observer);
        } else {
            mRepository.getMerchDetail(productId, supplierId, observer);
        }

    }

    public void addCollect(RequestBody body, BaseObserver<BaseModel> observer) {
        mRepository.addCollect(body, observer);
    }

    /**
     * Removal takes the product id as an Integer, while addCollect takes a prebuilt request body.
     */
    public void deleteCollect(Integer productId, BaseObserver<BaseModel> observer) {
        mRepository.deleteCollect(productId, observer);
    }

    public void getMerchList(BaseObserver<List<MerchGuyEntity>> observer) {
        mRepository.getMerchList(observer);
    }

    public void getPromotionList(String supplierId, BaseObserver<List<PromotionEntity>> observer) {
        mRepository.getPromotionList(supplierId, observer);
    }

    public void getDialogCoupon(String supplierId, BaseObserver<List<MyCouponBean>> observer) {
        mRepository.getDialogCoupon(supplierId, observer);
    }

    /**
     * Claims a coupon with a body the caller builds; no JSON is assembled here, unlike
     * MainViewModel.postPoupons.
     */
    public void getCoupon(RequestBody body, BaseObserver<BaseModel> observer) {
        mRepository.getCoupon(body, observer);
    }


    public void locationStatus(String lat, BaseObserver<Location> observer) {
        mRepository.locationStatus(lat, observer);
    }

    /**
     * The parameter named toString is a ready-built RequestBody and is passed on unchanged.
     */
    public void addCart(RequestBody toString, BaseObserver<BaseModel> observer) {
        mRepository.addCart(toString, observer);
    }


    public void getChat(BaseObserver<ChatEntity> observer) {
        mRepository.getChat(observer);
    }

    /**
     * The seckill list and single seckill product both arrive wrapped in BaseModel, so observers
     * unwrap the envelope themselves.
     */
    public void getSeckillList(String supplierId, BaseObserver<BaseModel<SeckillListEntity>> observer) {
        mRepository.getSeckillList(supplierId, observer);
    }

    public void getSeckillProduct(String id, BaseObserver<BaseModel<SeckillProductEntity>> observer) {
        mRepository.getSeckillProduct(id, observer);
    }

    public void getInfo(BaseObserver<InfoEntity> observer) {
        mRepository.getInfo(observer);
    }
}
