/*
 * Runs the shopping cart screen. It loads the cart grouped by supplier, keeps the supplier,
 * product and combo checkboxes consistent with one another, adds up the selected amount, and
 * starts checkout or deletion. Server data enters through getCartList into dataList. There,
 * mergeCheckboxStatus restores earlier selections from checkBoxStatus, and calculationCartAmount
 * re-derives every checkbox, the total and the gift activity costs, then rebuilds checkBoxStatus.
 * EventBus messages report checkbox toggles, item clicks and delete requests, and onEvent sends
 * each one to its handler. Checkout goes straight to PaymentActivity for one supplier, or through
 * a bottom sheet listing the suppliers when several are selected.
 */
package com.wellarix.kitchen.view.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.NewCartAdapter;
import com.wellarix.kitchen.adapter.NewCartItemsAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.data.entity.CartGiftCountData;
import com.wellarix.kitchen.data.entity.CartProductSaleVOListBean;
import com.wellarix.kitchen.data.entity.GiftActivityDetailEntity;
import com.wellarix.kitchen.data.entity.GiftProductDetailEntity;
import com.wellarix.kitchen.data.entity.Location;
import com.wellarix.kitchen.data.entity.NewCartData;
import com.wellarix.kitchen.data.entity.NoticeConfigData;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.FragmentNewCartBinding;
import com.wellarix.kitchen.utils.NotificationUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.market.GiftProductDetailActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.me.SettingActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCartFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cart_rv)
    RecyclerView mRv;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.cb_all_cart)
    CheckBox cbAllCart;
    @BindView(R.id.cost_tv)
    TextView mCostTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.ll_notice_tip)
    LinearLayout llNoticeTip;
    @BindView(R.id.iv_notice_tip_close)
    ImageView ivNoticeTipClose;
    @BindView(R.id.tv_notice_tip)
    TextView tvNoticeTip;

    /**
     * Built over the same dataList instance, so any change made to dataList shows on screen once
     * notifyDataSetChanged is called.
     */
    private NewCartAdapter mAdapter;
    //是否展示返回键
    private boolean isShowBackView = false;
    /**
     * Suppliers in server order, each holding products (getProductSaleVOList), and each product
     * holding combos (getCombVOList); every checkbox flag lives on these objects.
     */
    private List<NewCartData> dataList = new ArrayList<>();
    //已勾选的勾选框标识
    private List<String> checkBoxStatus = new ArrayList<>();
    private FragmentNewCartBinding mBinding;
    /**
     * Holds the dialog most recently built by onConfrimDialog; each call replaces it, and the
     * confirm handler in delCartList dismisses it through this field.
     */
    private Dialog confrimDialog;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound views are null
     * again.
     */
    Unbinder unbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mViewModel stays null until bindingData has run, so a visibility change that arrives
        // before the view exists does not start a load.
        if (isVisibleToUser && mViewModel != null) { //相当于Fragment的onResume
            getCartList();
        }
    }

    /**
     * Stores the arguments that onAttach reads. onAttach calls getArguments() without a null
     * check, so the fragment must be created through this factory.
     */
    public static NewCartFragment newInstance(String description, boolean isBack) {
        NewCartFragment newCartFragment = new NewCartFragment();
        Bundle args = new Bundle();
        args.putString("data", description);
        args.putBoolean("isBack", isBack);
        newCartFragment.setArguments(args);
        return newCartFragment;
    }

    /**
     * Assigned in bindingData. Every request made through it (cart list, location status, deletes)
     * therefore needs the view to have been built first.
     */
    private MainViewModel mViewModel;

    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNewCartBinding.inflate(inflater, container, false);
        // The view model is obtained for the hosting activity rather than created here, and the
        // binding exposes it to the layout.
        mViewModel = MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    /**
     * 注册事件通知
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events can arrive while the view is
        // destroyed; handlers that touch views check them for null first.
        EventBus.getDefault().register(this);
    }

    /**
     * 注销事件通知
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; an instance left registered would keep
        // receiving events after destruction.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //拿到Fragment创建时绑定的参数，是否展示返回键
        isShowBackView = getArguments().getBoolean("isBack", false);
    }

    /**
     * Renders dialogList inside the checkout bottom sheet built by payDialog.
     */
    NewCartItemsAdapter dialogAdapter;
    private List<NewCartData> dialogList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Both adapters wrap the fragment's own lists, so multiData and getCartList refill those
        // lists instead of replacing the adapters.
        dialogAdapter = new NewCartItemsAdapter(dialogList);
        mAdapter = new NewCartAdapter(dataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // Passes the refresh header's primary colour and the status bar colour resource; see
        // setThemeColor.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads this cart and also posts fresh_home_cart, so other
                // subscribers can refresh their own view of the cart.
                getCartList();
                EventBus.getDefault().post(new MessageEvent<String>("fresh_home_cart"));
            }
        });
        cartToolbarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar acts as the delete action for everything currently selected;
                // delCartList builds the request and asks for confirmation.
                delCartList();
            }
        });

        /*** 全选框的点击事件 ***/
        cbAllCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the select-all state onto each supplier, then lets calculationCartAmount
                // cascade it. For example, checking it with two suppliers marks both checked, and
                // the CHECKBOX_ALL id sends each supplier down the branch that checks, or
                // unchecks, all of its products and combos.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(cbAllCart.isChecked());
                }
                calculationCartAmount("SupplierCheckbox", "CHECKBOX_ALL");
            }

        });
        // With a back button the fake status bar is hidden. Otherwise it is shown and resized to
        // the real status bar height, so the toolbar sits below the system bar.
        if (isShowBackView) {
            backLy.setVisibility(View.VISIBLE);
            backLy.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    getActivity().finish();
                }
            });
            fakeStatusBar.setVisibility(View.GONE);
        } else {
            backLy.setVisibility(View.GONE);
            fakeStatusBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mContext));
            fakeStatusBar.setLayoutParams(layoutParams);
        }
        payTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Collects the supplier ids of checked combos, walking supplier, product, combo.
                List<String> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataList.get(i).getProductSaleVOList().size(); j++) {
                        for (int k = 0; k < dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                            if (dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).isChecked()) {
                                if (list.size() == 0) {
                                    list.add(dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSupplierId());
                                } else {
                                    for (int l = 0; l < list.size(); l++) {
                                        if (!dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSupplierId().equals(list.get(l))) {
                                            list.add(dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSupplierId());
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // The count is 0 when no combo is checked, 1 when all checked combos share one
                // supplier, and more than 1 once two different suppliers appear; that choice
                // selects the checkout path below.
                size = list.size();
                if (size == 0) {
                    ToastUtils.showShort("请选择要购买的商品");
                } else if (size == 1) {
                    // With one supplier, the server's location status is checked first;
                    // getNeedPay() == 1 blocks a new order until the pending one is settled, and
                    // any other value continues to toPayment.
                    mViewModel.locationStatus(list.get(0), new BaseObserver<Location>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Location location) {
                            if (location.getNeedPay() == 1) {
                                ToastUtils.showShort("您有一笔订单尚未支付，请结单之后再下单");
                            } else {
                                toPayment();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

                } else if (size > 1) {
                    // With several suppliers, multiData fills dialogList with the suppliers that
                    // have checked combos, so the user can pay for one supplier at a time from the
                    // sheet.
                    multiData();

                    // multiData always sets index to 1, so the sheet's adapter is refreshed on
                    // every multi-supplier checkout before it is shown.
                    if (index == 1) {
                        dialogAdapter.notifyDataSetChanged();
                    }
                    // The sheet is built once and reused; later opens only redraw its list.
                    if (mDialog == null) {
                        payDialog();
                    }
                    mDialog.show();
                }
            }
        });


        // When system notifications are disabled for the app, the server-side reminder switch is
        // synced before the notice bar is decided; otherwise the bar is decided at once.
        if (!NotificationUtil.isNotificationEnabled(mContext)) {
            //如果有关闭 把后台开启状态重置为关闭(此处时关掉系统通知)
            RemoteDataSource.getInstance(mContext).getNoticeConfig(new BaseObserver<BaseModel<NoticeConfigData>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel<NoticeConfigData> noticeConfigDataBaseModel) {
                    if (noticeConfigDataBaseModel.getData() != null) {

                        // The server says reminders are on while the system has them off, so
                        // isOpen is sent back as 0, and msgIsOpen and noticeTime are copied so
                        // that only the one flag changes.
                        if (noticeConfigDataBaseModel.getData().getIsOpen() == 1) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("isOpen", 0);
                                jsonObject.put("msgIsOpen", noticeConfigDataBaseModel.getData().getMsgIsOpen());
                                jsonObject.put("noticeTime", noticeConfigDataBaseModel.getData().getNoticeTime());


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The config is sent as a raw JSON body with a UTF-8 JSON media type.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                            RemoteDataSource.getInstance(mContext).setNoticeConfig(requestBody, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    // The notice bar is re-evaluated only after the update
                                    // succeeds, so it reflects the corrected server state.
                                    getNoticeSetting();
                                }


                            });

                        } else {
                            getNoticeSetting();
                        }
                    } else {
                        getNoticeSetting();
                    }
                }
            });
        } else {
            getNoticeSetting();
        }


    }

    /**
     * Decides whether the reminder notice bar is shown and wires up its links. A local "do not
     * show again" flag wins; otherwise the bar stays hidden only when the server reports isOpen or
     * msgIsOpen equal to 1.
     */
    public void getNoticeSetting() {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences("mySP", Context.MODE_PRIVATE);
        // isNotTipByNotice is written only by the "不再提示" link below; once true, the server is not
        // asked again.
        boolean isShow = sharedPreferences.getBoolean("isNotTipByNotice", false);
        if (!isShow) {
            RemoteDataSource.getInstance(mContext).getNoticeConfig(new BaseObserver<BaseModel<NoticeConfigData>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel<NoticeConfigData> noticeConfigDataBaseModel) {
                    if (noticeConfigDataBaseModel.getData() != null) {

                        if (noticeConfigDataBaseModel.getData().getIsOpen() == 1 || noticeConfigDataBaseModel.getData().getMsgIsOpen() == 1) {
                            llNoticeTip.setVisibility(View.GONE);
                        } else {
                            llNoticeTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // If the server returns no config data, the bar is shown, the same as when
                        // both switches are off.
                        llNoticeTip.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {
            llNoticeTip.setVisibility(View.GONE);
        }
        // Opens the settings screen, where the user can turn reminders on.
        ClickableSpan setting = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, SettingActivity.class);
                startActivity(intent);
            }
        };
        UnderlineSpan settingSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours the "去开启" link and turns off its underline.
                ds.setColor(Color.parseColor("#FF9500"));
                ds.setUnderlineText(false);
            }

        };
        ClickableSpan setNoShow = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // commit writes the flag synchronously, so the next call to getNoticeSetting
                // already sees it.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isNotTipByNotice", true);
                editor.commit();
                llNoticeTip.setVisibility(View.GONE);

            }
        };
        UnderlineSpan setNoShowSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Gives the "不再提示" link its own colour.
                ds.setColor(Color.parseColor("#999999"));
            }

        };
        // The span offsets are fixed to this text: characters 20 to 24 are "不再提示", and 24 to the
        // end are the two spaces plus "去开启". Any change to the wording needs the offsets updated
        // to match.
        SpannableStringBuilder builder = new SpannableStringBuilder("开启下单提醒，就再也不怕忘记下单啦!  不再提示  去开启");
        builder.setSpan(setNoShow, 20, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(setting, 24, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(setNoShowSpan, 20, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(settingSpan, 24, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvNoticeTip.setText(builder);
        // Without LinkMovementMethod, the ClickableSpans draw but never receive taps.
        tvNoticeTip.setMovementMethod(LinkMovementMethod.getInstance());
        ivNoticeTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon hides the bar only for now; unlike "不再提示", it stores nothing, so
                // the next getNoticeSetting call can show it again.
                llNoticeTip.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds the checkout payload for the single-supplier path. For each product with checked
     * combos, it emits productSaleId plus a productCombNums list of combId and num, collects these
     * under productSales, and starts PaymentActivity with that payload and the last computed
     * total.
     */
    private void toPayment() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Overwritten with the owning supplier of each checked combo. The payTv click reaches here
        // only when one supplier is selected, so it ends up as that supplier.
        String supplierId = "";
        try {
            for (int i = 0; i < dataList.size(); i++) {

                for (int j = 0; j < dataList.get(i).getProductSaleVOList().size(); j++) {
                    JSONArray jsonArray1 = new JSONArray();

                    boolean isChecked = false;
                    for (int k = 0; k < dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                        if (dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).isChecked()) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("combId", dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                            jsonObject1.put("num", dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum());
                            jsonArray1.put(jsonObject1);
                            Log.d("ddd", jsonArray1.toString());
                            isChecked = true;
                            supplierId = dataList.get(i).getSupplierId();

                        }
                    }
                    // Products with no checked combo are left out of the payload entirely.
                    if (isChecked) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("productCombNums", jsonArray1);
                        jsonObject1.put("productSaleId", dataList.get(i).getProductSaleVOList().get(j).getProductSaleId());
                        jsonArray.put(jsonObject1);
                        // Putting the array again after each addition leaves productSales holding
                        // every checked product once the loops finish.
                        jsonObject.put("productSales", jsonArray);
                    }


                }
                jsonObject.put("supplierId", supplierId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // combo carries the whole payload object, productCombo only its productSales array, and
        // toPrice the total in hundredths that calculationCartAmount last stored.
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("combo", jsonObject.toString());
        intent.putExtra("toPrice", toPrice);
        intent.putExtra("productCombo", jsonArray.toString());
        // syncCart is set to 1 only on this path; the bottom sheet checkout in payDialog does not
        // add it.
        intent.putExtra("syncCart", 1);
        Log.d("ddd", jsonObject.toString());
        startActivity(intent);
    }

    /**
     * Refills dialogList with each supplier that has at least one checked combo, in cart order;
     * the isChecked flag adds each supplier only once however many of its combos are checked.
     */
    private void multiData() {
        dialogList.clear();

        for (int i = 0; i < dataList.size(); i++) {
            boolean isChecked = false;
            for (int k = 0; k < dataList.get(i).getProductSaleVOList().size(); k++) {
                for (int l = 0; l < dataList.get(i).getProductSaleVOList().get(k).getCombVOList().size(); l++) {
                    if (dataList.get(i).getProductSaleVOList().get(k).getCombVOList().get(l).isChecked()) {
                        if (isChecked == false) {
                            dialogList.add(dataList.get(i));
                            isChecked = true;
                        }
                    }
                }
            }

            double cost = 0;
            for (int k = 0; k < dataList.get(i).getProductSaleVOList().size(); k++) {
                for (int l = 0; l < dataList.get(i).getProductSaleVOList().get(k).getCombVOList().size(); l++) {
                    if (dataList.get(i).getProductSaleVOList().get(k).getCombVOList().get(l).isChecked()) {
                        cost += dataList.get(i).getProductSaleVOList().get(k).getCombVOList().get(l).getSellTotal();
                    }
                }
            }


        }
        // Flags that dialogList has been rebuilt, so the payTv handler notifies dialogAdapter.
        index = 1;
    }

    /**
     * The checkout bottom sheet, built lazily by payDialog and reused afterwards.
     */
    private Dialog mDialog;
    /**
     * Number of supplier ids collected by the last payTv click; see the comment at that count.
     */
    private int size;

    @Override
    protected void initData() {
        super.initData();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume as well as on becoming visible, so changes made on other screens
        // show up on return.
        getCartList();
    }



    public void getCartList() {
        // Posts update_carts_count before the request, so listeners can refresh their cart count
        // in step with this reload.
        EventBus.getDefault().post(new MessageEvent<String>("update_carts_count"));
        mViewModel.getNewCartList(new BaseObserver<List<NewCartData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<NewCartData> data) {
                // The response can arrive after onDestroyView has unbound the views; returning
                // early avoids touching null views.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();

                // Clearing first means an empty response leaves no stale rows behind.
                dataList.clear();
                if (data.size() > 0) {
                    // The server objects carry no selection, so the saved tags are applied before
                    // calculationCartAmount("", "") re-derives products and suppliers from their
                    // combos and recomputes the total.
                    dataList.addAll(mergeCheckboxStatus(data));
                    calculationCartAmount("", "");
                } else {
                    //空布局
                    final View notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_cart, null);
                    mAdapter.setEmptyView(notDataView);


                    // With nothing in the cart, the total and the select-all box are reset
                    // directly instead of through calculationCartAmount.
                    mCostTv.setText("¥ 0.00");

                    cbAllCart.setChecked(false);
                }

                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error message is shown as a toast, and the refresh spinner is stopped if the
                // view still exists.
                ToastUtils.showShort(e.getMessage());
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Sets each supplier, product and combo checked exactly when its tag is present in
     * checkBoxStatus. For example, a saved CombsCheckbox_7 re-checks combo 7 in the fresh data,
     * while ids not seen before come back unchecked.
     */
    public List<NewCartData> mergeCheckboxStatus(List<NewCartData> originData) {
        for (int i = 0; i < originData.size(); i++) {
            originData.get(i).setChecked(checkCBStatus("SupplierCheckbox_" + originData.get(i).getSupplierId()));

            for (int j = 0; j < originData.get(i).getProductSaleVOList().size(); j++) {
                originData.get(i).getProductSaleVOList().get(j).setChecked(checkCBStatus("GoodsCheckbox_" + originData.get(i).getProductSaleVOList().get(j).getProductSaleId()));

                for (int k = 0; k < originData.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                    originData.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).setChecked(checkCBStatus("CombsCheckbox_" + originData.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId()));
                }
            }
        }
        return originData;
    }

    /**
     * Linear search over the saved tags; an empty list means nothing was selected, so the result
     * is false.
     */
    public boolean checkCBStatus(String CBTagName) {
        if (ObjectUtils.isNotEmpty(checkBoxStatus)) {
            for (int i = 0; i < checkBoxStatus.size(); i++) {
                if (checkBoxStatus.get(i).equals(CBTagName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * color is a resource id for the refresh header's primary colour, drawn on white; id is the
     * status bar colour resource.
     */
    private void setThemeColor(int color, int id) {
        mRefreshLayout.setPrimaryColorsId(color, android.R.color.white);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(mContext, id));
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            // Clearing the light status bar flag on API 23 and above gives the bar light icons
            // over the coloured background.
            int vis = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(vis);//清除浅色状态栏标志，状态栏使用浅色图标
        }
    }

    /**
     * Routes EventBus messages by flag, on the main thread. Flags not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("Start_Gift_Product_Detail")) {
            // getTag0 must hold an integer string, because Integer.parseInt throws on anything
            // else.
            intentGiftProductDetail(event.getTag(), Integer.parseInt(event.getTag0()));
        } else if (event.getFlag().equals("NOTICE_SETTING_UPDATE")) {
            // The fragment may be registered while its view is gone, so the bar is checked for
            // null before it is hidden.
            if (llNoticeTip != null) {
                llNoticeTip.setVisibility(View.GONE);
            }
        } else if (event.getFlag().equals("show_delete_dialog")) {
            // The delete dialog opens only when this fragment's context is the top activity, so an
            // instance in a background activity does not pop up a dialog as well.
            if (ActivityUtils.getTopActivity() == mContext) {
                // The map must hold non-null SupplierId and ProductSaleId values, and optionally
                // CombId, because onDialog calls toString on them.
                Map<String, Object> statusMap = (Map<String, Object>) event.getObject();
                onDialog(statusMap).show();

            }
        } else if (event.getFlag().equals("CombsItemClick")) {
            // A tap on a combo row opens the product detail screen, focused on that combo.
            ProductCombsEntity productCombsEntity = (ProductCombsEntity) event.getObject();
            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            intent.putExtra("mId", productCombsEntity.getProductSaleId());
            intent.putExtra("mSupplierId", productCombsEntity.getSupplierId());
            intent.putExtra("combsId", productCombsEntity.getCombId());
            startActivity(intent);
        } else if (event.getFlag().equals("CombsItemLongClick")) {
            ProductCombsEntity productCombsEntity = (ProductCombsEntity) event.getObject();
        } else if (event.getFlag().equals("CombsCheckbox")) {
            ProductCombsEntity productCombsEntity = (ProductCombsEntity) event.getObject();
            // A combo toggle reaches here after the adapter has changed the combo's flag; the
            // Combs_ id matches no supplier branch, so only the bottom-up pass runs.
            calculationCartAmount("CombsCheckbox", "Combs_" + productCombsEntity.getCombId());
        } else if (event.getFlag().equals("SupplierCheckbox")) {
            NewCartData newCartData = (NewCartData) event.getObject();
            // A supplier toggle cascades: if the supplier is now checked, all of its products and
            // combos are checked; if not, they are all cleared.
            calculationCartAmount("SupplierCheckbox", "Supplier_" + newCartData.getSupplierId());
        } else if (event.getFlag().equals("fresh_cart")) {
            //购物车页面刷新规则：大前提先从后台拿数据，再根据后面刷新条件改状态
            getCartList();
        }

    }
    /**
     * Selected total in hundredths of the currency unit, stored when the amount text is updated
     * and passed to PaymentActivity.
     */
    private int toPrice = 0;

    /**
     * Brings every checkbox in line with the one that changed, rebuilds checkBoxStatus, sums the
     * selected amount, and asks the server for gift activity amounts. TAG and TAGId name the
     * trigger; "SupplierCheckbox" with "Supplier_<id>" or "CHECKBOX_ALL" cascades downward, and
     * anything else derives flags bottom-up from the combos.
     */
    public void calculationCartAmount(String TAG, String TAGId) {

        // The tag list is rebuilt from scratch each time, so it always mirrors the flags set
        // below.
        checkBoxStatus.clear();
        // Counts suppliers that end up fully checked; it decides the select-all box.
        int allSupplierChecked = 0;
        int totalPrice = 0;
        for (int i = 0; i < dataList.size(); i++) {

            // First branch: a checked supplier that is the toggled one, or any checked supplier on
            // select-all. Because && binds tighter than ||, a CHECKBOX_ALL id qualifies even when
            // TAG differs.
            if (dataList.get(i).isChecked() && (TAG.equals("SupplierCheckbox") && TAGId.equals("Supplier_" + dataList.get(i).getSupplierId()) || "CHECKBOX_ALL".equals(TAGId))) {
                //商家勾选 则 商家下商品全部勾选
                    allSupplierChecked++;
                    checkBoxStatus.add("SupplierCheckbox_" + dataList.get(i).getSupplierId());
                // Everything under this supplier becomes checked and tagged.
                int supplierPrice = 0;
                for (int j = 0; j < dataList.get(i).getProductSaleVOList().size(); j++) {
                    dataList.get(i).getProductSaleVOList().get(j).setChecked(true);
                    checkBoxStatus.add("GoodsCheckbox_" + dataList.get(i).getProductSaleVOList().get(j).getProductSaleId());
                    int goodsPrice = 0;
                    // This branch sums each product's own sell total, while the bottom-up branch
                    // sums the checked combos' totals.
                    goodsPrice = dataList.get(i).getProductSaleVOList().get(j).getSellTotal();
                    supplierPrice += goodsPrice;
                    //商家中商品下所有数组属性勾选
                    for (int k = 0; k < dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                        dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).setChecked(true);
                        checkBoxStatus.add("CombsCheckbox_" + dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                    }
                }
                totalPrice = totalPrice + supplierPrice;
            } else if (!dataList.get(i).isChecked() && TAG.equals("SupplierCheckbox") && (TAGId.equals("Supplier_" + dataList.get(i).getSupplierId()) || "CHECKBOX_ALL".equals(TAGId))) {
                //商家取消勾选，则商家下所有商品及属性取消勾选
                for (int l = 0; l < dataList.get(i).getProductSaleVOList().size(); l++) {
                    // Unchecking the toggled supplier, or every supplier on select-all, clears all
                    // of its products and combos; no tags are added and nothing is added to the
                    // total.
                    dataList.get(i).getProductSaleVOList().get(l).setChecked(false);
                    //商家中商品下所有数组属性取消勾选
                    for (int m = 0; m < dataList.get(i).getProductSaleVOList().get(l).getCombVOList().size(); m++) {
                        dataList.get(i).getProductSaleVOList().get(l).getCombVOList().get(m).setChecked(false);
                    }
                }
            } else {
                //先勾选商品里的属性或者商品，再勾选商家
                int goodsChecked = 0;
                // Bottom-up branch: checked combos are summed and tagged, a product counts as
                // checked only when all of its combos are, and a supplier counts as checked only
                // when all of its products are.
                int price = 0;
                for (int j = 0; j < dataList.get(i).getProductSaleVOList().size(); j++) {
                    int combChecked = 0;
                    for (int k = 0; k < dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                        if (dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).isChecked()) {
                            price = price + dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSellTotal();
                            combChecked++;
                            dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).setChecked(true);
                            checkBoxStatus.add("CombsCheckbox_" +dataList.get( i ).getProductSaleVOList().get( j ).getCombVOList().get( k ).getCombId() );
                        }
                    }
                    //商品下所有的都勾选了
                    if (combChecked == dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size()) {
                        // combChecked == size also holds when a product has no combos (0 == 0), so
                        // such a product counts as checked.
                        goodsChecked++;
                        dataList.get(i).getProductSaleVOList().get(j).setChecked(true);
                        checkBoxStatus.add("GoodsCheckbox_" + dataList.get(i).getProductSaleVOList().get(j).getProductSaleId());
                    } else {
                        dataList.get(i).getProductSaleVOList().get(j).setChecked(false);
                    }
                }
                // Likewise a supplier with an empty product list ends up checked and counts toward
                // select-all.
                if (goodsChecked == dataList.get(i).getProductSaleVOList().size()) {
                    dataList.get(i).setChecked(true);
                    checkBoxStatus.add("SupplierCheckbox_" + dataList.get(i).getSupplierId());
                    allSupplierChecked++;
                } else {
                    dataList.get(i).setChecked(false);
                }
                totalPrice = totalPrice + price;
            }

        }
        // Select-all is checked only when every supplier is fully checked; for example, 2 of 3
        // suppliers leaves it unchecked.
        if (allSupplierChecked == dataList.size()) {
            cbAllCart.setChecked(true);
        } else {
            cbAllCart.setChecked(false);
        }

        // Builds one entry per supplier with checked combos: productList is the product/combo
        // selection serialised to a string, plus supplierId and orderType 1.
        JSONArray jsonArray = new JSONArray();


        try {

            for (int i = 0; i < dataList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                JSONArray jsonArray3 = new JSONArray();
                String supplierId = "";


                boolean isChecked = false;
                for (int j = 0; j < dataList.get(i).getProductSaleVOList().size(); j++) {
                    JSONArray jsonArray1 = new JSONArray();

                    boolean isCombChecked = false;
                    for (int k = 0; k < dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                        if (dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).isChecked()) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("combId", dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                            jsonObject1.put("num", dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum());
                            jsonArray1.put(jsonObject1);
                            supplierId = dataList.get(i).getSupplierId();
                            isChecked = true;
                            isCombChecked = true;
                        }
                    }
                    if (isCombChecked) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("productCombNums", jsonArray1);
                        jsonObject1.put("productSaleId", dataList.get(i).getProductSaleVOList().get(j).getProductSaleId());
                        jsonArray3.put(jsonObject1);
                        jsonObject2.put("productSales", jsonArray3);
                    }

                }

                if (isChecked) {
                    // productList is put as a JSON string, not a nested object, so the body
                    // carries it as escaped text.
                    jsonObject.put("productList", jsonObject2.toString());
                    jsonObject.put("supplierId", supplierId);
                    jsonObject.put("orderType", 1);
                    jsonArray.put(jsonObject);
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gift amounts are fetched only when something is selected; with no selection the else
        // branch zeroes every gift cost locally.
        if (jsonArray.length() > 0) {

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
            // The total is copied into a local variable so the anonymous observer can capture it.
            int finalTotalPrice = totalPrice;
            RemoteDataSource.getInstance(mContext).countCartGift(body, new BaseObserver<BaseModel<List<CartGiftCountData>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel<List<CartGiftCountData>> baseModel) {
                    // Only a code of 200 updates gift costs; on any other code the old costs stay,
                    // but the total still updates below.
                    if (baseModel.getCode() == 200) {

                        for (int i = 0; i < baseModel.getData().size(); i++) {
                            for (int k = 0; k < dataList.size(); k++) {
                                if (baseModel.getData().get(i).getSupplierId().equals(dataList.get(k).getSupplierId())) {
                                    for (int j = 0; j < baseModel.getData().get(i).getDataList().size(); j++) {
                                        for (int l = 0; l < dataList.get(k).getGiftActivityDetailList().size(); l++) {
                                            // Matches each returned activity to the gift activity
                                            // entry of the same supplier by id, and stores its
                                            // amount as that entry's cost; break stops at the
                                            // first match.
                                            if (baseModel.getData().get(i).getDataList().get(j).getActivityId() == dataList.get(k).getGiftActivityDetailList().get(l).getId()) {
                                                dataList.get(k).getGiftActivityDetailList().get(l).setCost(baseModel.getData().get(i).getDataList().get(j).getAmount());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    toPrice = finalTotalPrice;
                    // The total is in hundredths and is rounded half-up to two decimals; for
                    // example, 1250 shows as "¥ 12.50".
                    BigDecimal bg3 = new BigDecimal(finalTotalPrice / 100.0);
                    mCostTv.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On error the gift costs are left as they were, but the list, toPrice and the
                    // amount text are still refreshed, so the total never goes stale.
                    mAdapter.notifyDataSetChanged();
                    toPrice = finalTotalPrice;
                    BigDecimal bg3 = new BigDecimal(finalTotalPrice / 100.0);
                    mCostTv.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            });
        } else {

                // Nothing is selected, so every gift activity cost is reset to 0 before the total
                // is shown.
                for (int i = 0; i < dataList.size(); i++) {

                    for (int l = 0; l < dataList.get(i).getGiftActivityDetailList().size(); l++) {
                        dataList.get(i).getGiftActivityDetailList().get(l).setCost(0);
                    }

                }
                mAdapter.notifyDataSetChanged();
                toPrice = totalPrice;
                BigDecimal bg3 = new BigDecimal(totalPrice / 100.0);
                mCostTv.setText("¥ " + bg3.setScale(2, BigDecimal.ROUND_HALF_UP));

        }

    }

    private int index = 0;

    /**
     * Asks the server what kind of gift item the id refers to. An itemsType of 1 opens the product
     * detail screen in gift mode, and anything else opens the gift product detail screen; a
     * non-200 code shows the server message.
     */
    public void intentGiftProductDetail(String supplierId, int id) {
        RemoteDataSource.getInstance(mContext).getGiftProductDetail(supplierId, id, new BaseObserver<BaseModel<GiftProductDetailEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<GiftProductDetailEntity> baseModel) {
                if (baseModel.getCode() == 200) {
                    if (baseModel.getData() != null) {
                        if (baseModel.getData().getItemsType() == 1) {
                            Intent intent = new Intent(mContext, MerchDetailActivity.class);
                            intent.putExtra("isGiftActivity", true);
                            intent.putExtra("mId", id);
                            intent.putExtra("mSupplierId", supplierId);
                            ActivityUtils.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, GiftProductDetailActivity.class);
                            intent.putExtra("mId", id);
                            intent.putExtra("mSupplierId", supplierId);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                } else {
                    ToastUtils.showShort(baseModel.getMsg());
                }
            }
        });
    }

    /**
     * Builds the delete request at the coarsest level the selection allows: a fully checked
     * supplier sends only its supplierId; otherwise checked products send productSaleId; otherwise
     * checked combos send productSaleId with combIdList. Nothing is sent until the user confirms.
     */
    public void delCartList() {
        JSONArray jsonArray = new JSONArray();
        try {
            if (ObjectUtils.isNotEmpty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("supplierId", dataList.get(i).getSupplierId());
                    JSONArray jsonArray1 = new JSONArray();

                    // A checked supplier is deleted whole, so its products are not listed.
                    if (dataList.get(i).isChecked()) {
                        jsonArray.put(jsonObject);
                        continue;
                    }
                    // Suppliers with a null or empty product list contribute nothing unless
                    // checked themselves.
                    if (!(dataList.get(i).getProductSaleVOList() != null && dataList.get(i).getProductSaleVOList().size() > 0)) {
                        continue;
                    }
                    for (int j = 0; j < dataList.get(i).getProductSaleVOList().size(); j++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("productSaleId", dataList.get(i).getProductSaleVOList().get(j).getProductSaleId());

                        // A checked product is deleted whole without its combo ids.
                        if (dataList.get(i).getProductSaleVOList().get(j).isChecked()) {
                            jsonArray1.put(jsonObject1);
                            continue;
                        }
                        if (!(dataList.get(i).getProductSaleVOList().get(j).getCombVOList() != null && dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size() > 0)) {
                            continue;
                        }

                        JSONArray jsonArray2 = new JSONArray();
                        for (int k = 0; k < dataList.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                            if (dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).isChecked()) {
                                jsonArray2.put(dataList.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                            }
                        }
                        // A product with no checked combos is left out; a supplier with no listed
                        // products is left out too.
                        if (jsonArray2.length() > 0) {
                            jsonObject1.put("combIdList", jsonArray2);
                            jsonArray1.put(jsonObject1);
                        }

                    }
                    if (jsonArray1.length() > 0) {
                        jsonObject.put("products", jsonArray1);
                        jsonArray.put(jsonObject);
                    }
                }
            }
            // An empty request means nothing was selected, so the user gets a prompt instead of a
            // dialog.
            if (jsonArray.length() > 0) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
                // The request body is built before the dialog opens, so the selection at click
                // time is what gets deleted.
                onConfrimDialog("确认删除该商品吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confrimDialog != null) {
                            confrimDialog.dismiss();
                        }
                        RemoteDataSource.getInstance(mContext).delCartList(requestBody, new BaseObserver<BaseModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // On a 200 code the cart reloads, and fresh_home_cart is posted so
                                // other subscribers refresh their cart as well.
                                if (baseModel.getCode() == 200) {
                                    ToastUtils.showShort("删除成功");
                                    getCartList();
                                    EventBus.getDefault().post(new MessageEvent<>("fresh_home_cart"));
                                } else {
                                    ToastUtils.showShort(baseModel.getMsg());
                                }

                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                LogUtils.e("完成了");
                            }
                        });
                    }
                });
            } else {
                ToastUtils.showShort("请选择要删除的商品");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a full-screen, transparent-background confirmation dialog dimmed to 0.7, with the
     * given texts. rightDirect handles the confirm button and must dismiss the dialog itself
     * through confrimDialog; if it is null, confirm simply dismisses.
     */
    public void onConfrimDialog(String content, String confirm, String cancel, View.OnClickListener rightDirect) {
        confrimDialog = new Dialog(mContext);
        confrimDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confrimDialog.setContentView(R.layout.dialog_delete);

        confrimDialog.setCanceledOnTouchOutside(true);
        Window window = confrimDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        // The transparent background, together with MATCH_PARENT size and zero padding, lets the
        // layout draw its own box over the dimmed screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        RelativeLayout outside = confrimDialog.findViewById(R.id.outside);
        TextView leftTV = confrimDialog.findViewById(R.id.refuse);
        leftTV.setTextColor(Color.parseColor("#FF9500"));
        TextView rightTV = confrimDialog.findViewById(R.id.agree);
        rightTV.setTextColor(Color.parseColor("#FF9500"));
        TextView titleTV = confrimDialog.findViewById(R.id.content_tv);

        titleTV.setText(content);
        leftTV.setText(cancel);
        rightTV.setText(confirm);


        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confrimDialog.dismiss();
            }
        });
        if (rightDirect != null) {
            rightTV.setOnClickListener(rightDirect);
        } else {
            rightTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confrimDialog.dismiss();
                }
            });
        }


        confrimDialog.show();


    }

    /**
     * 支付dialog 包含商品信息
     */
    private void payDialog() {
        // Bottom sheet that lists the suppliers from dialogList; each row's pay button checks out
        // that supplier on its own.
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_merch, null);
        RecyclerView itemRv = content.findViewById(R.id.item_rv);
        ImageView closeImg = content.findViewById(R.id.close_img);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        itemRv.setLayoutManager(new LinearLayoutManager(mContext));
        itemRv.setAdapter(dialogAdapter);
        // Only clicks on a row's pay_tv view start a checkout; the row's supplier comes from the
        // adapter position.
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewCartData entity =
                        (NewCartData) adapter.getItem(position);
                if (view.getId() == R.id.pay_tv) {
                    // The same pending-order check as single-supplier checkout: getNeedPay() == 1
                    // blocks the order.
                    mViewModel.locationStatus(entity.getSupplierId(), new BaseObserver<Location>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Location location) {
                            if (location.getNeedPay() == 1) {
                                ToastUtils.showShort("您有一笔订单尚未支付，请结单之后再下单");
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                JSONArray jsonArray = new JSONArray();
                                // The price is summed from the checked combos' totals of this
                                // supplier only, in hundredths, rather than using toPrice, which
                                // covers every selected supplier.
                                int price = 0;
                                try {
                                    for (int i = 0; i < entity.getProductSaleVOList().size(); i++) {
                                        JSONArray jsonArray1 = new JSONArray();

                                        boolean isChecked = false;
                                        for (int k = 0; k < entity.getProductSaleVOList().get(i).getCombVOList().size(); k++) {
                                            if (entity.getProductSaleVOList().get(i).getCombVOList().get(k).isChecked()) {
                                                JSONObject jsonObject1 = new JSONObject();
                                                jsonObject1.put("combId", entity.getProductSaleVOList().get(i).getCombVOList().get(k).getCombId());
                                                jsonObject1.put("num", entity.getProductSaleVOList().get(i).getCombVOList().get(k).getNum());
                                                jsonArray1.put(jsonObject1);
                                                Log.d("ddd", jsonArray1.toString());
                                                isChecked = true;
                                                price = price + entity.getProductSaleVOList().get(i).getCombVOList().get(k).getSellTotal();

                                            }
                                        }
                                        if (isChecked) {
                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("productCombNums", jsonArray1);
                                            jsonObject1.put("productSaleId", entity.getProductSaleVOList().get(i).getProductSaleId());
                                            jsonArray.put(jsonObject1);
                                            jsonObject.put("productSales", jsonArray);
                                        }


                                    }
                                    jsonObject.put("supplierId", entity.getSupplierId());

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(mContext, PaymentActivity.class);
                                intent.putExtra("supplierId", entity.getSupplierId());
                                intent.putExtra("combo", jsonObject.toString());
                                intent.putExtra("toPrice", price);
                                intent.putExtra("productCombo", jsonArray.toString());
                                startActivity(intent);
                                // The sheet closes after starting payment; the reused instance
                                // shows fresh rows next time because multiData rebuilds
                                // dialogList.
                                mDialog.dismiss();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            }


        });

        // The content is set once, since payDialog runs only while mDialog is null.
        mDialog.setContentView(content);
    }

    private Dialog deleteDialog;

    /**
     * Builds, without showing, a confirmation dialog for deleting a single cart row; onEvent shows
     * it. The map supplies SupplierId and ProductSaleId, plus CombId when one combo is to be
     * removed.
     */
    public Dialog onDialog(Map<String, Object> objectMap) {
        deleteDialog = new Dialog(mContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete);

        deleteDialog.setCanceledOnTouchOutside(true);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        RelativeLayout outside = deleteDialog.findViewById(R.id.outside);
        TextView refuse = deleteDialog.findViewById(R.id.refuse);
        refuse.setTextColor(Color.parseColor("#FF9500"));
        TextView agree = deleteDialog.findViewById(R.id.agree);
        agree.setTextColor(Color.parseColor("#FF9500"));
        TextView contentTv = deleteDialog.findViewById(R.id.content_tv);
        contentTv.setText("确认删除该商品吗？");


        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a CombId only that combo is removed through deleteCart; without one,
                // deleteCartItem removes the whole product.
                if (objectMap.containsKey("CombId")) {

                    mViewModel.deleteCart(objectMap.get("SupplierId").toString(), objectMap.get("ProductSaleId").toString(), objectMap.get("CombId").toString(), new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // The dialog closes only on success; on error it stays open, and the
                            // error message is shown as a toast.
                            deleteDialog.dismiss();
                            getCartList();
                            // As after other deletes, the cart reloads and fresh_home_cart is
                            // posted.
                            EventBus.getDefault().post(new MessageEvent<>("fresh_home_cart"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                } else {
                    mViewModel.deleteCartItem(objectMap.get("SupplierId").toString(), objectMap.get("ProductSaleId").toString(), new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            deleteDialog.dismiss();
                            getCartList();
                            EventBus.getDefault().post(new MessageEvent<>("fresh_home_cart"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                }
            }
        });

        return deleteDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        //bind butterknife
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views; async callbacks that arrive later see null views,
        // which is why getCartList checks mRefreshLayout.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment, the one that contains the views bound above.
        return R.layout.fragment_new_cart;
    }
}
