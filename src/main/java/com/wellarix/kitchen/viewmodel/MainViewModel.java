/*
 * Home, cart, order, login and store-registration view model. Most methods pass their arguments
 * and a caller-supplied BaseObserver straight to the repository, and results come back only
 * through that observer. The login and code methods read the two-way-bindable phone and code
 * fields, reject empty input with toasts, and wrap the values in small JSON bodies. registerUser
 * assembles the larger registration payload. Login and the four order actions set the shared tip
 * and raise the loading state; no method in this class sets it back to false.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.data.entity.ActivityExistEntity;
import com.wellarix.kitchen.data.entity.BalanceData;
import com.wellarix.kitchen.data.entity.CartCountEntity;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.HGLunboEntity;
import com.wellarix.kitchen.data.entity.HotWordsEntity;
import com.wellarix.kitchen.data.entity.ImageEntity;
import com.wellarix.kitchen.data.entity.InfoEntity;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.Location;
import com.wellarix.kitchen.data.entity.LoginEntity;
import com.wellarix.kitchen.data.entity.LogoEntity;
import com.wellarix.kitchen.data.entity.LunboEntity;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.NewCartData;
import com.wellarix.kitchen.data.entity.NoticeEntity;
import com.wellarix.kitchen.data.entity.OptimizationProductEntity;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.data.entity.OrderStatus;
import com.wellarix.kitchen.data.entity.PayInfoEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.entity.PopupAdEntity;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.data.entity.RecommendListEntity;
import com.wellarix.kitchen.data.entity.SearchEntity;
import com.wellarix.kitchen.data.entity.SendCodeEntity;
import com.wellarix.kitchen.data.entity.ServicePhoneData;
import com.wellarix.kitchen.data.entity.SupplierLunboEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainViewModel extends BaseViewModel {
    /**
     * Verification code bound to the input. It starts as an empty string, so calling isEmpty on it
     * in login is valid before the user types anything.
     */
    public final ObservableField<String> mCode = new ObservableField<>("");
    private final Context mContext;
    private final Repository mRepository;
    public final ObservableList<CartEntity> mCart = new ObservableArrayList<>();
    public final ObservableList<CartEntity.ProductSaleVOListBean> mCartItem = new ObservableArrayList<>();
    public final ObservableList<RecommendEntity.ResultsBeanX> mRecommend = new ObservableArrayList<>();
    /**
     * Created in the constructor from the stored "phone" preference, with "" passed as the default
     * when nothing is saved.
     */
    public ObservableField<String> mPhone;

    public MainViewModel(Application application, Repository repository) {
        super(application);
        mContext = application.getApplicationContext();
        mRepository = repository;
        String phone = SPUtil.get(mContext, "phone", "").toString();
        mPhone = new ObservableField<>(phone);
    }

    /**
     * Validation runs before the tip and loading state change. An empty phone or empty code shows
     * a toast and returns without raising loading and without calling the observer. Only input
     * that passes both checks turns loading on and sends {"phone","code"} as JSON. The phone is
     * sent untrimmed and its format is not checked here.
     */
    public void login(BaseObserver<LoginEntity> observer) {
        if (mPhone.get().isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        if (mCode.get().isEmpty()) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        // The tip is changed from the default submit text so the shared loading display shows
        // login-specific text. It stays that way until another method overwrites it.
        mTip.set("登录中");
        setLoadingState(true);

        JSONObject json = new JSONObject();
        try {
            json.put("phone", mPhone.get());
            json.put("code", mCode.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRepository.login(body, observer);
    }

    /**
     * Requests a code for the bound phone. Only emptiness is checked: unlike isRegister, there is
     * no trimming and no format check, and the loading state is not touched.
     */
    public void getCode(BaseObserver<BaseModel> observer) {
        if (mPhone.get().isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("phone", mPhone.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRepository.getCode(body, observer);
    }

    /**
     * 发送验证吗
     *
     * @param phone
     * @param observer
     */
    public void getRegisterCode(String phone, BaseObserver<BaseModel> observer) {
        // Checks the phone passed in, not the bound mPhone field. A null phone throws
        // NullPointerException on isEmpty instead of showing the toast.
        if (phone.isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRepository.getRegisterCode(body, observer);
    }

    public void itemBrands(String id, BaseObserver<List<ItemBrandsEntity>> observer) {
        mRepository.itemBrands(id, observer);
    }

    public void itemBrandsV2(String id, BaseObserver<List<ItemBrandsEntity>> observer) {
        mRepository.itemBrandsV2(id, observer);
    }

    /**
     * currentIndex is passed through unchanged along with the id; no paging state is kept in this
     * view model.
     */
    public void getNewItemBrands(String id,int currentIndex, BaseObserver<List<ItemBrandsEntity>> observer) {
        mRepository.getNewItemBrands(id,currentIndex, observer);
    }

    public void concatInfo(String id, BaseObserver<ServicePhoneData> observer) {
        mRepository.concatInfo(id, observer);
    }

    public void getLunBo(String supplierId, BaseObserver<List<LunboEntity>> observer) {
        mRepository.getLunBo(supplierId, observer);
    }

    public void getHGLunBo(BaseObserver<List<HGLunboEntity>> observer) {
        mRepository.getHGLunBo( observer);
    }

    public void getSupplierLunBo(String supplierId, BaseObserver<List<SupplierLunboEntity>> observer){
        mRepository.getSupplierLunBo( supplierId, observer);
    }

    public void platformConfig(String configKey, BaseObserver<String> observer) {
        mRepository.platformConfig(configKey, observer);
    }

    public void locationStatus(String lat, BaseObserver<Location> observer) {
        mRepository.locationStatus(lat, observer);
    }


    public void getMerchList(BaseObserver<List<MerchGuyEntity>> observer) {
        mRepository.getMerchList(observer);
    }


    public void getCartList(BaseObserver<List<CartEntity>> observer) {
        mRepository.getCartList(observer);
    }

    public void getNewCartList(BaseObserver<List<NewCartData>> observer) {
        mRepository.getNewCartList(observer);
    }

    /**
     * deleteCart includes supplierId in the call, while deleteCartItem below sends only productId
     * and id.
     */
    public void deleteCart(String productId, String supplierId, String id, BaseObserver<BaseModel> observer) {
        mRepository.deleteCart(productId, supplierId, id, observer);
    }

    public void deleteCartItem(String productId, String id, BaseObserver<BaseModel> observer) {
        mRepository.deleteCartItem(productId, id, observer);
    }

    /**
     * The parameter named toString is a ready-built RequestBody and is passed on unchanged.
     */
    public void addCart(RequestBody toString, BaseObserver<BaseModel> observer) {
        mRepository.addCart(toString, observer);
    }

    /**
     * Paging and filter arguments go straight to the repository with no defaults applied here, so
     * null values reach it as null.
     */
    public void getOrderList(Integer pageIndex, Integer page_size, String order_status, String keyword, BaseObserver<OrderListEntity> observer) {
        mRepository.getOrderList(pageIndex, page_size, order_status, keyword, observer);
    }

    public void getNotice(String supplierId, BaseObserver<List<NoticeEntity>> observer) {
        mRepository.getNotice(supplierId, observer);
    }

    /**
     * Cancel, confirm, refund and finish all follow the same three steps: set the tip to "请稍等",
     * raise loading, then call the matching repository method. The tip keeps this text in the
     * shared field until a later call overwrites it.
     */
    public void cancelOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mTip.set("请稍等");
        setLoadingState(true);
        mRepository.cancelOrder(body, observer);
    }

    public void confirmOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mTip.set("请稍等");
        setLoadingState(true);
        mRepository.confirmOrder(body, observer);
    }

    public void refundOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mTip.set("请稍等");
        setLoadingState(true);
        mRepository.refundOrder(body, observer);
    }


    public void finishOrder(RequestBody body, BaseObserver<BaseModel> observer) {
        mTip.set("请稍等");
        setLoadingState(true);
        mRepository.finishOrder(body, observer);
    }

    public void getInfo(BaseObserver<InfoEntity> observer) {
        mRepository.getInfo(observer);
    }

    /**
     * Supplier-scoped overload. Each getInfo overload calls the repository overload with the same
     * arguments.
     */
    public void getInfo(String supplierId, BaseObserver<InfoEntity> observer) {
        mRepository.getInfo(supplierId, observer);
    }


    public void getItemClass(Integer page, Integer page_size, String supplierId, BaseObserver<ItemClassEntity> observer) {
        mRepository.getItemClass(page, page_size, supplierId, observer);
    }

    public void getSearch(Integer page, Integer page_size, String keyword, String supplierId, BaseObserver<SearchEntity> observer) {
        mRepository.getSearch(page, page_size, keyword, supplierId, observer);
    }

    public void getRecommend(Integer page, Integer page_size, String keyword, BaseObserver<RecommendEntity> observer) {
        mRepository.getRecommend(page, page_size, keyword, observer);
    }

    public void getRecommendV2(String supplierId, BaseObserver<RecommendEntity> observer) {
        mRepository.getRecommendV2(supplierId, observer);
    }

    public void getOptimizationProduct(Integer current, Integer size, String merchId, BaseObserver<OptimizationProductEntity> observer) {
        mRepository.getOptimizationProduct(current, size, merchId, observer);
    }


    public void getRecommendList(Integer page, Integer page_size, Integer type, BaseObserver<RecommendListEntity> observer) {
        mRepository.getRecommendList(page, page_size, type, observer);
    }

    public void getPayInfo(String keyword, String type, BaseObserver<PayInfoEntity> observer) {
        mRepository.getPayInfo(keyword, type, observer);
    }

    public void getCheck(String orderNo, BaseObserver<PaymentCheckEntity> observer) {
        mRepository.getCheck(orderNo, observer);
    }

    public void getHot(String keyword, BaseObserver<List<HotWordsEntity>> observer) {
        mRepository.getHot(keyword, observer);
    }

    public void freePay(String orderNo, BaseObserver<BaseModel> observer) {
        mRepository.freePay(orderNo, observer);
    }

    public void freePay3(RequestBody body, BaseObserver<BaseModel> observer) {
        mRepository.freePay3(body, observer);
    }


    public void getLogo(String search, BaseObserver<LogoEntity> observer) {
        mRepository.getLogo(search, observer);
    }

    /**
     * Checks the bound phone. An empty value shows one toast. Otherwise the trimmed value must
     * pass Utils.isMobileNO, and only the trimmed number is sent. Emptiness is tested before
     * trimming, so an all-space number passes the first check and reaches isMobileNO as an empty
     * string.
     */
    public void isRegister(BaseObserver<SendCodeEntity> observer) {
        if (mPhone.get().isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        String mPhone1 = mPhone.get().trim();
        if (!Utils.isMobileNO(mPhone1)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        mRepository.isRegister(mPhone1, observer);
    }

    /**
     * Overload for a phone passed in by the caller. It checks only emptiness, with no trimming or
     * format check, unlike the field-based version above.
     */
    public void isRegister(String phone, BaseObserver<SendCodeEntity> observer) {
        if (phone.isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        mRepository.isRegister(phone, observer);
    }


    public void getMerchDetialOthers(String merchId, BaseObserver<MerchDetailEntity> observer) {
        mRepository.getMerchDetialOthers(merchId, observer);
    }

    public void getOrderStatus(String orderNo, BaseObserver<OrderStatus> observer) {
        mRepository.getOrderStatus(orderNo, observer);
    }

    public void getCartCount(String supplierId, BaseObserver<BaseModel<CartCountEntity>> observer) {
        mRepository.getCartCount(supplierId, observer);
    }

    /**
     * Builds the store registration body. isRegister decides two things: whether the SMS code is
     * included, and which endpoint is called (registerUser when true, registerUserSingle when
     * false). sourceSupplierId is added only when TextUtils.isEmpty reports it as non-empty, so
     * null and "" both leave it out. Because "TD".equals(type) is null-safe, a null type takes the
     * adcode/citycode branch.
     */
    public void registerUser(String type, boolean isRegister, String concatName, String concatPhone, String code, String sourceSupplierId, String storeName, String storeImage,
                             String formatAddress, String detailAddress, String adcode, String citycode, double lat, double lng, BaseObserver<BaseModel<String>> observer) {
        JSONObject json = new JSONObject();
        JSONObject location = new JSONObject();
        try {
            json.put("concatName", concatName);
            json.put("concatPhone", concatPhone);
            if (isRegister) {
                json.put("code", code);
            }
            if (!TextUtils.isEmpty(sourceSupplierId)) {
                json.put("sourceSupplierId", sourceSupplierId);
            }
            json.put("storeName", storeName);
            json.put("storeImage", storeImage);
            json.put("formatAddress", formatAddress);
            json.put("detailAddress", detailAddress);
            //TD 类型使用 tdAdcode / tdCitycode 字段
            if ("TD".equals(type)) {
                json.put("tdAdcode", adcode);
                json.put("tdCitycode", citycode);
            } else {
                json.put("adcode", adcode);
                json.put("citycode", citycode);
            }
            // JSONObject.put throws for a NaN or infinite double. The catch then skips the rest,
            // so the body has no location at all.
            location.put("lng", lng);
            location.put("lat", lat);
            // The coordinates are nested as text: location is the string form of a two-key object.
            // For example, lat 30.2 and lng 120.1 become a string containing both numbers, not a
            // nested JSON object.
            json.put("location", location.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // A false isRegister uses the single-registration endpoint, and the body has no code field
        // in that case.
        if (!isRegister) {
            mRepository.registerUserSingle(body, observer);
        } else
            mRepository.registerUser(body, observer);
    }

    public void getImgToken(BaseObserver<ImageEntity> observer) {
        mRepository.getImgToken(observer);
    }



    public void getMerchDetail(String productId, String supplierId, BaseObserver<MerchDetailEntity> observer) {
        mRepository.getMerchDetail(productId, supplierId, observer);
    }

    public void getPopupAd(String supplierId, BaseObserver<BaseModel<PopupAdEntity>> observer) {
        mRepository.getPopupAd(supplierId, observer);
    }

    /**
     * Wraps the int id in a one-field JSON body; for example, id 7 is sent as {"id":7}.
     */
    public void postPoupons(int id, BaseObserver<BaseModel> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRepository.postPoupons(body, observer);
    }


    public void getRecommendActivity(String supplierId, BaseObserver<BaseModel<ActivityExistEntity>> observer) {
        mRepository.getRecommendActivity(supplierId, observer);
    }

    /**
     * The balance comes wrapped in BaseModel, so the observer receives the envelope rather than
     * bare BalanceData.
     */
    public void getMyBalance(String supplierId, BaseObserver<BaseModel<BalanceData>> observer){
        mRepository.getMyBalance(supplierId,observer);
    }
}
