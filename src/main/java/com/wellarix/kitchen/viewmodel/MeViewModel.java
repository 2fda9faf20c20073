/*
 * Backs the personal-account screens: most methods hand their arguments and a BaseObserver
 * straight to the Repository, and the result or error comes back only through that observer. Three
 * methods work differently: feedBack, getCode and replaceNumber read the two-way bound fields
 * (mContent, mPhone, mTel, mCode). They reject empty or short input with a short toast and send no
 * request; otherwise they build the JSON request body themselves. The public observable lists for
 * collections, coupons, addresses, merchants and tracks are binding state that no method in this
 * class reads or writes.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.data.entity.GetAddressEntity;
import com.wellarix.kitchen.data.entity.ImageEntity;
import com.wellarix.kitchen.data.entity.InfoEntity;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.MyCouponEntity;
import com.wellarix.kitchen.data.entity.TrackEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MeViewModel extends BaseViewModel {

    /**
     * Application context, taken in the constructor; feedBack uses it to look up the installed
     * package's version name.
     */
    private final Context mContext;
    private final Repository mRepository;

    /**
     * Optional contact number for feedBack; when it is empty the phone key is left out of the
     * request entirely.
     */
    public final ObservableField<String> mPhone = new ObservableField<>("");
    /**
     * Feedback text, which must be at least 8 characters long before feedBack will send anything.
     */
    public final ObservableField<String> mContent = new ObservableField<>("");
    public final ObservableList<CollectionEntity.ResultsBean> mCollection = new ObservableArrayList<>();

    public final ObservableList<MyCouponBean> mCoupon = new ObservableArrayList<>();

    public final ObservableList<AddressEntity.ResultsBean> mAddress = new ObservableArrayList<>();

    public final ObservableList<MerchGuyEntity> mMerch = new ObservableArrayList<>();

    /**
     * Phone number shared by getCode and replaceNumber; both refuse to send while it is empty.
     */
    public final ObservableField<String> mTel = new ObservableField<>("");
    /**
     * Verification code; only replaceNumber reads it, so getCode can run while this is still
     * blank.
     */
    public final ObservableField<String> mCode = new ObservableField<>("");

    public final ObservableList<TrackEntity.ResultsBean> mTrack = new ObservableArrayList<>();

    public MeViewModel(Application application, Repository repository) {
        super(application);
        mContext = application.getApplicationContext();
        mRepository = repository;
    }

    public void getCollectionList(Integer userId, Integer productCenterId, BaseObserver<CollectionEntity> callback) {
        mRepository.getCollectionList(userId, productCenterId, callback);
    }

    public void deleteCollect(Integer merchId, BaseObserver<BaseModel> callback) {
        mRepository.deleteCollect(merchId, callback);
    }

    public void getMyCouponList(Integer id, Integer status, int type, BaseObserver<MyCouponEntity> callback) {
        mRepository.getMyCouponList(id, status, type, callback);
    }

    public void getAddressList(Map<String, Object> map, BaseObserver<AddressEntity> callback) {
        mRepository.getAddressList(map, callback);
    }

    public void deleteAddress(int id, BaseObserver<BaseModel> callback) {
        mRepository.deleteAddress(id, callback);
    }

    public void addAddress(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.addAddress(body, callback);
    }

    public void editAddress(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.editAddress(body, callback);
    }

    public void delAddress(String addressId, BaseObserver<BaseModel> callback) {
        mRepository.delAddress(addressId, callback);
    }

    public void getAddress(String addressId, BaseObserver<GetAddressEntity> callback) {
        mRepository.getAddress(addressId, callback);
    }

    /**
     * On a rejected length it shows a toast and returns without calling callback; otherwise it
     * attaches app version, OS release and device model to the text before sending.
     */
    public void feedBack(BaseObserver<BaseModel> callback) {
        // length() counts UTF-16 chars, so for example 7 characters are rejected with no request
        // made, while 8 pass.
        if (mContent.get().length() < 8) {
            ToastUtils.showShort("内容不能少于8个字");
            return;
        }
        PackageManager pm = mContext.getPackageManager();
        String model = "";
        String system = "";
        String version = "";
        // If getPackageInfo throws, the three assignments below it are skipped, so version, system
        // and model are all sent as empty strings rather than aborting the feedback.
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(),
                    0);
            version = pi.versionName;
            // For example, a device reporting release 10 yields "Android 10".
            system = "Android " + Build.VERSION.RELEASE;
            model = Build.MODEL; //设备名称
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", mContent.get());
            jsonObject.put("model", model);
            // The key is omitted rather than sent blank, so the server sees no phone at all when
            // the field is empty.
            if (!mPhone.get().isEmpty())
                jsonObject.put("phone", mPhone.get());
            jsonObject.put("system", system);
            jsonObject.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every body built in this class uses this same JSON media type with UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonObject.toString());
        mRepository.feedBack(body, callback);
    }

    public void getMerchList(BaseObserver<List<MerchGuyEntity>> callback) {
        mRepository.getMerchList(callback);
    }

    public void replaceNumber(BaseObserver<BaseModel> callback) {
        // The phone is checked before the code, so when both are empty only the phone message
        // appears.
        if (mTel.get().isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (mCode.get().isEmpty()) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        // The body is {"phone": mTel, "code": mCode}, taken from the field values at the moment of
        // the call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", mTel.get());
            jsonObject.put("code", mCode.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonObject.toString());
        mRepository.replaceNumber(body, callback);
    }

    public void getCode(BaseObserver<BaseModel> callback) {
        if (mTel.get().isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        // Only the phone number is sent; mCode is not read here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", mTel.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonObject.toString());
        mRepository.getCode(body, callback);
    }

    public void updateInfo(RequestBody body, BaseObserver<BaseModel> callback) {
        mRepository.updateInfo(body, callback);
    }

    public void getImgToken(BaseObserver<ImageEntity> callback) {
        mRepository.getImgToken(callback);
    }

    public void getTrack(Integer id, Integer supplierId, BaseObserver<TrackEntity> callback) {
        mRepository.getTrack(id, supplierId, callback);
    }

    public void deleteTrack(Long id, BaseObserver<BaseModel> callback) {
        mRepository.deleteTrack(id, callback);
    }

    public void getMerchDetail(String merchId, String supplierId, BaseObserver<MerchDetailEntity> callback) {
        mRepository.getMerchDetail(merchId, supplierId, callback);
    }

    /**
     * This overload forwards an explicit user id; the one below passes only the observer to the
     * repository.
     */
    public void getInfo(String userId, BaseObserver<InfoEntity> callback) {
        mRepository.getInfo(userId, callback);
    }
    public void getInfo(BaseObserver<InfoEntity> callback) {
        mRepository.getInfo(callback);
    }
}
