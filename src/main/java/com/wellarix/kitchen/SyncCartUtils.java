/*
 * Sends one product combination's cart count to the server and broadcasts refresh events when the
 * server accepts it. A positive count goes out as a JSON add or update request through addCartV2,
 * and a count of zero or less becomes a deleteCart call. Each outcome is shown as a toast and
 * reported to an optional SyncCartListener. The EventBus messages fresh_cart and fresh_home_cart
 * let other screens reload. Instances come from a lazily created static singleton that holds the
 * Context from the first call.
 */
package com.wellarix.kitchen;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.SyncCartResultData;
import com.wellarix.kitchen.data.entity.UpdateHomeCartsCountEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncCartUtils {

    /**
     * Optional hook that gets exactly one call per server reply: success for a confirmed add or
     * any delete reply, and fail for a rejected add or an error.
     */
    public interface SyncCartListener {
         void success();
         void fail();
    }

    /**
     * Used for RemoteDataSource lookups; in the singleton it is the Context passed to the first
     * getmInstance call.
     */
    private Context mContext;
    public SyncCartUtils(Context context) {
        mContext = context;
    }
    public static SyncCartUtils mInstance;
    /**
     * The null check and creation run under a class lock, so concurrent getmInstance calls create
     * only one instance, and later calls ignore their context argument.
     */
    public static SyncCartUtils getmInstance(Context context) {
        synchronized (SyncCartUtils.class) {
            if (mInstance == null) {
                mInstance = new SyncCartUtils(context);
            }
        }
        return mInstance;
    }

    /**同步购物车数量
     * @param itemInfo
     */
    public void syncCartData(ProductCombsEntity itemInfo) {
        // Same as the two-argument form, with no listener.
        syncCartData(itemInfo,null);
    }

    public void syncCartData(ProductCombsEntity itemInfo,SyncCartListener listener) {
        LogUtils.e("SyncCart:"+itemInfo.getCartCount()+" "+itemInfo.getSyncState());
        // A count above zero adds or updates the combination; zero or a negative count removes it
        // from the cart.
        if (itemInfo.getCartCount() > 0) {
            JSONObject data = new JSONObject();
            JSONArray productCombNumList = new JSONArray();
            try {
                JSONObject comb = new JSONObject();
                // Uses id when it is positive and combId otherwise; for example, id 0 with combId
                // 57 sends combId 57.
                comb.put("combId", itemInfo.getId() >0 ? itemInfo.getId():itemInfo.getCombId());
                comb.put("num", itemInfo.getCartCount());
                productCombNumList.put(comb);
                data.put("productSaleId", itemInfo.getProductSaleId());
                // Falls back to the global BaseCom.supplierId when the item's supplier id is null
                // or empty.
                data.put("supplierId", TextUtils.isEmpty(itemInfo.getSupplierId())? BaseCom.supplierId:itemInfo.getSupplierId());
                // The list is stored as its JSON text rather than a nested array, so the server
                // gets a string such as [{"combId":57,"num":2}].
                data.put("productCombNumList", productCombNumList.toString());
                data.put("syncState", itemInfo.getSyncState());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    data.toString());
            RemoteDataSource.getInstance(mContext).addCartV2(requestBody, new BaseObserver<BaseModel<SyncCartResultData>>() {

                @Override
                public void onSubscribe(Disposable d){

                }
                @Override
                public void onNext(BaseModel<SyncCartResultData> data) {
                    // A non-empty popupDesc list from the server shows its first entry through
                    // CustomToastUtil instead of the fixed success or failure toasts.
                    if(data.getRest() != null && ObjectUtils.isNotEmpty(data.getRest().getPopupDesc())){
                        CustomToastUtil.showToast(ActivityUtils.getTopActivity(), data.getRest().getPopupDesc().get(0), 3000);
                        // A success value of exactly 1 marks a confirmed add; any other value
                        // calls fail and posts no refresh events.
                        if(data.getData().getSuccess() ==1) {
                            EventBus.getDefault().post(new MessageEvent<String>("fresh_cart"));
                            // On the main screen, the home cart refresh carries the product id and
                            // a count: totalCartCount if it is positive, otherwise cartCount (for
                            // example, total 0 and cart 3 sends 3). On other screens, only a bare
                            // refresh is posted.
                            if(ActivityUtils.getTopActivity() instanceof MainActivity) {
                                EventBus.getDefault().post(new MessageEvent<UpdateHomeCartsCountEntity>("fresh_home_cart",
                                        new UpdateHomeCartsCountEntity(itemInfo.getProductSaleId(),itemInfo.getTotalCartCount() >0 ? itemInfo.getTotalCartCount():itemInfo.getCartCount())));
                            }else {
                                EventBus.getDefault().post(new MessageEvent<String>("fresh_home_cart"));
                            }
                            if(listener!=null) listener.success();
                        }else {
                            if(listener!=null) listener.fail();
                        }
                    }else {
                        if(data.getData().getSuccess() ==1) {
                            EventBus.getDefault().post(new MessageEvent<String>("fresh_cart"));
                            // Same choice of event as in the popup branch above.
                            if(ActivityUtils.getTopActivity() instanceof MainActivity) {
                                EventBus.getDefault().post(new MessageEvent<UpdateHomeCartsCountEntity>("fresh_home_cart",new UpdateHomeCartsCountEntity(itemInfo.getProductSaleId(),itemInfo.getTotalCartCount() >0 ? itemInfo.getTotalCartCount():itemInfo.getCartCount())));
                            }else {
                                EventBus.getDefault().post(new MessageEvent<String>("fresh_home_cart"));
                            }
                            ToastUtils.showShort("添加成功");
                            if(listener!=null) listener.success();
                        }else {
                            ToastUtils.showShort("添加失败");
                            if(listener!=null) listener.fail();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Runs the base observer's error handling first, then shows the error message
                    // and calls fail.
                    super.onError(e);
                    ToastUtils.showShort(e.getMessage());
                    if(listener!=null) listener.fail();
                }

            });
        } else {
            // Passes the supplier, product and combination ids as strings, with the same supplier
            // fallback and id-or-combId choice as the add path.
            RemoteDataSource.getInstance(mContext).deleteCart(TextUtils.isEmpty(itemInfo.getSupplierId())? BaseCom.supplierId:itemInfo.getSupplierId(),
                    itemInfo.getProductSaleId()+"",itemInfo.getId()>0? itemInfo.getId()+"":itemInfo.getCombId()+""
                    , new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d){

                        }
                        @Override
                        public void onNext(BaseModel data) {
                            // Any delete reply counts as success because no success code is
                            // checked, and both refresh events are posted as plain strings after
                            // the listener runs.
                            ToastUtils.showShort("删除成功");
                            if(listener!=null) listener.success();
                            EventBus.getDefault().post(new MessageEvent<String>("fresh_cart"));
                            EventBus.getDefault().post(new MessageEvent<String>("fresh_home_cart"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(e.getMessage());
                            if(listener!=null) listener.fail();
                        }

                    });
        }
    }

}
