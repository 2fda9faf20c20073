/*
 * Shows a shopping cart grouped by supplier, product sale and comb, and lets the user select
 * items, change quantities, delete them and check out. The cart data lives in mViewModel.mCart,
 * which getCartList fills. Adapter rows report selection, quantity and delete actions as EventBus
 * MessageEvents, and onEvent passes them to innerChange, update, cartItem or the delete dialog. A
 * selection change walks the nested levels of mCart, rewrites isChoose flags and per-level costs,
 * shows the selected total in mCostTv and keeps it in toPrice for checkout. Amounts are held in
 * hundredths and divided by 100 only for display.
 */
package com.wellarix.kitchen.view.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.CardAdapter;
import com.wellarix.kitchen.adapter.ItemsAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.GiftActivityDetailEntity;
import com.wellarix.kitchen.data.entity.GiftProductDetailEntity;
import com.wellarix.kitchen.data.entity.Location;
import com.wellarix.kitchen.data.entity.MerchDetailBean;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.FragmentCartBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.market.GiftProductDetailActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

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

/**
 * 功能描述:购物车
 */
public class CartFragment extends BaseFragment {

    @BindView(R.id.cart_rv)
    RecyclerView mRv;
    private CardAdapter mAdapter;
    /**
     * Handed to CardAdapter in initView. getCartList writes the loaded entries into
     * mViewModel.mCart, not into this list.
     */
    private List<CartEntity> mList = new ArrayList<>();
    /**
     * Backing list of dialogAdapter. multiData clears it and refills it with the suppliers that
     * have at least one chosen comb, just before the multi-supplier checkout sheet is shown.
     */
    private List<CartEntity> dialogList = new ArrayList<>();
    private MainViewModel mViewModel;
    private FragmentCartBinding mBinding;
    /**
     * Chooses which request the delete dialog sends. 1 deletes a single comb through deleteCart; 0
     * deletes a whole product sale through deleteCartItem. onEvent sets it right before onDialog
     * builds the dialog.
     */
    private int from = 0;
    /**
     * productSaleId, combId and supplierId are written by onEvent from a delete message. They are
     * read later, when the confirm button is tapped, so they describe the most recently requested
     * deletion.
     */
    private String productSaleId;
    private String combId;
    private String supplierId;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cost_tv)
    TextView mCostTv;
    /**
     * Sum of the selected combs in hundredths. Each price recalculation rewrites it, and toPayment
     * sends it as the toPrice extra.
     */
    private double toPrice = 0;
    /**
     * multiData sets this to 1. From then on, each multi-supplier checkout calls
     * notifyDataSetChanged on dialogAdapter before the sheet is shown, because dialogList has been
     * refilled.
     */
    private int index = 0;
    /**
     * Holds the dialog built by onConfrimDialog so that the confirm listener in delCartList can
     * dismiss it.
     */
    private Dialog confrimDialog;
    private int adapterPosition = 0;
    /**
     * Bottom sheet for multi-supplier checkout. payDialog builds it on first use, and later
     * checkouts reuse it with refreshed dialogList contents.
     */
    private BottomSheetDialog mDialog;
    ItemsAdapter dialogAdapter;
    List<Map<String, Object>> checkBoxStatesList = new ArrayList<>();
    /**
     * Read from the isBack argument in onAttach. initView shows backLy only when it is true.
     */
    private boolean isShowBackView = false;
    private Dialog mLoadingDialog;
    /**
     * Size of the supplier list gathered by the pay button. It selects the no-selection,
     * single-supplier or multi-supplier branch.
     */
    int size;
    private int totalDy;
    boolean hasNotPay = false;
    int checkPayResult = 0;

    /**
     * Reloads the cart whenever the fragment becomes visible, but only after bindingData has set
     * mViewModel and the view exists. An earlier visibility call does nothing, and initData
     * performs the first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mViewModel != null && getView() != null) {
            getCartList();
        }
    }

    /**
     * Stores the data and isBack arguments. onAttach calls getArguments() directly, so the
     * fragment must carry arguments, for example by being created here.
     */
    public static Fragment newInstance(String content, boolean isBack) {
        Fragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", content);
        bundle.putBoolean("isBack", isBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mViewModel must be set here before setUserVisibleHint, initData or any click handler touches
     * mViewModel.mCart. The binding exposes it to the layout through setViewModel.
     */
    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCartBinding.inflate(inflater, container, false);
        mViewModel = MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent keeps receiving events from
        // creation to destruction of the fragment, not only while its view exists.
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach so that the flag is ready before initView decides whether backLy is
        // visible.
        isShowBackView = getArguments().getBoolean("isBack", false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * First cart load once the base class has set up the view.
     */
    @Override
    protected void initData() {
        super.initData();
        getCartList();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // dialogAdapter is created once over dialogList, so multiData only needs to refill that
        // list for the sheet to show new rows.
        dialogAdapter = new ItemsAdapter(dialogList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CardAdapter(mList, mViewModel);
        mRv.setAdapter(mAdapter);
        // bindToRecyclerView lets getViewByPosition find row views. innerChange and payCheck rely
        // on this to rewrite the free-shipping and gift texts of visible rows in place.
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Colors the refresh header and the status bar. Both steps need the host activity's
        // window.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCartList();
                EventBus.getDefault().post(new MessageEvent("fresh_home_cart"));
            }
        });
        // Tapping the toolbar area deletes everything currently selected, after a confirmation
        // dialog.
        cartToolbarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCartList();
            }
        });

        cbAllCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes the check-all state down to every supplier, product sale and comb, so all
                // three levels agree before the costs are recomputed below.
                int chooseAllState = 0;
                chooseAllState = cbAllCart.isChecked() == true ? 1 : 0;
                for (int i = 0; i < mViewModel.mCart.size(); i++) {
                    mViewModel.mCart.get(i).setIsChoose(chooseAllState);
                    for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                        mViewModel.mCart.get(i).getProductSaleVOList().get(j).setIsChoose(chooseAllState);
                        for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                            mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).setChoose(chooseAllState);
                        }
                    }
                }
                // Cost pass. For each product sale, innerCost is zeroed and then rebuilt from its
                // chosen combs, and the result is added to both the supplier cost and totalPrice.
                // judge becomes 1 at the first chosen comb and is not reset inside the loop.
                int judge = 0;
                double totalPrice = 0;
                for (int i = 0; i < mViewModel.mCart.size(); i++) {
                    mViewModel.mCart.get(i).setCost(0);
                    double cost = 0;
                    for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                        for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                            mViewModel.mCart.get(i).getProductSaleVOList().get(j).setInnerCost(0);
                            if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                                judge = 1;
                            }
                        }
                        if (judge == 1) {
                            double innerPrice = 0;
                            for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                                if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                                    int num = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum();
                                    // Example: two chosen combs with sellPrice 1200, num 2 and
                                    // sellPrice 800, num 1 give innerCost 2400 + 800 = 3200.
                                    innerPrice = innerPrice + (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSellPrice() * num);
                                    mViewModel.mCart.get(i).getProductSaleVOList().get(j).setInnerCost(innerPrice);
                                }
                            }
                        }
                        totalPrice = totalPrice + mViewModel.mCart.get(i).getProductSaleVOList().get(j).getInnerCost();
                        cost = cost + mViewModel.mCart.get(i).getProductSaleVOList().get(j).getInnerCost();
                    }
                    mViewModel.mCart.get(i).setCost(cost);
                }
                mAdapter.notifyDataSetChanged();
                // totalPrice is in hundredths. For example, 3200 / 100 = 32.0 is rounded half up
                // to two places and shown as "¥ 32.00".
                BigDecimal bigDecimal = new BigDecimal((totalPrice) / 100);
                mCostTv.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));//保留两位小数，四舍五入
                toPrice = totalPrice;
            }
        });
        // The back row is shown only when the fragment was created with isBack set to true.
        if (isShowBackView) {
            backLy.setVisibility(View.VISIBLE);
        } else {
            backLy.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    @BindView(R.id.cb_all_cart)
    CheckBox cbAllCart;


    /**
     * Posts update_carts_count and then fetches the cart. On success it replaces the contents of
     * mViewModel.mCart, resets the total label to zero and clears the check-all box, because no
     * total has been computed for the new data yet. On error it shows the message as a toast.
     */
    public void getCartList() {
        EventBus.getDefault().post(new MessageEvent("update_carts_count"));
        mViewModel.getCartList(new BaseObserver<List<CartEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<CartEntity> cartEntityList) {
                // The list is cleared and refilled in place rather than replaced, so anything
                // holding the mCart reference sees the new entries.
                mViewModel.mCart.clear();
                mViewModel.mCart.addAll(cartEntityList);
                mRefreshLayout.finishRefresh();
                // The empty-cart layout is attached only when the server returns no suppliers.
                if (cartEntityList.size() == 0) {
                    View emptyListView = LayoutInflater.from(mContext).inflate(R.layout.empty_cart, null);
                    mAdapter.setEmptyView(emptyListView);
                }
                mCostTv.setText("¥ 0.00");
                cbAllCart.setChecked(false);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mRefreshLayout.finishRefresh();
            }


        });
    }

    @OnClick({R.id.pay_tv, R.id.back_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                getActivity().finish();
                break;
            case R.id.pay_tv:
                // Gathers the supplier ids of chosen combs, and the list's size picks the checkout
                // path. 0 shows a toast. 1 checks for an unpaid order and then opens payment. More
                // than 1 opens the per-supplier sheet.
                List<String> supplierIds = new ArrayList<>();
                supplierIds.clear();
                for (int i = 0; i < mViewModel.mCart.size(); i++) {
                    //循环商品
                    for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                        //循环销售商品
                        for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                            if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                                if (supplierIds.size() == 0) {
                                    supplierIds.add(mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSupplierId());
                                } else {
                                    for (int l = 0; l < supplierIds.size(); l++) {
                                        if (!(mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSupplierId()).equals(supplierIds.get(l))) {
                                            supplierIds.add(mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSupplierId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                mViewModel.mCart.size();
                size = supplierIds.size();
                if (size == 0) {
                    ToastUtils.showShort("请选择要购买的商品");
                } else if (size == 1) {
                    // Single-supplier path: the location status of that supplier is fetched before
                    // payment is allowed.
                    mViewModel.locationStatus(supplierIds.get(0), new BaseObserver<Location>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Location locationStatus) {

                            // needPay 1 means an earlier order is still unpaid, so checkout is
                            // refused with a toast. Any other value proceeds to toPayment.
                            if (locationStatus.getNeedPay() == 1) {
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
                    // multiData must run first, because it refills dialogList and the per-supplier
                    // costs that the sheet rows display.
                    multiData();
                    if (index == 1) {
                        dialogAdapter.notifyDataSetChanged();
                    }
                    if (mDialog == null) {
                        payDialog();
                    }
                    mDialog.show();
                }
                break;
        }
    }

    /**
     * Builds the order from all chosen combs in mCart. combo has the shape
     * {productSales:[{productCombNums:[{combId,num}],productSaleId}],supplierId}, and productArray
     * is also sent alone as productCombo. toPrice comes from the last recalculation, not from this
     * loop, and supplierId ends up holding the supplier of the last chosen comb seen.
     */
    private void toPayment() {
        JSONObject combo = new JSONObject();
        JSONArray productArray = new JSONArray();
        String supplierId = "";
        try {
            for (int i = 0; i < mViewModel.mCart.size(); i++) {
                for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                    //循环商品
                    JSONArray combArray = new JSONArray();
                    // isCreate keeps product sales that have no chosen comb out of productArray.
                    boolean isCreate = false;
                    for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                        if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                            //循环销售商品
                            JSONObject comb = new JSONObject();
                            comb.put("combId", mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                            comb.put("num", mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum());
                            combArray.put(comb);
                            Log.d("ddd", combArray.toString());
                            supplierId = mViewModel.mCart.get(i).getSupplierId();
                            isCreate = true;
                        }
                    }
                    if (isCreate) {
                        JSONObject productSale = new JSONObject();
                        productSale.put("productCombNums", combArray);
                        productSale.put("productSaleId", mViewModel.mCart.get(i).getProductSaleVOList().get(j).getProductSaleId());
                        productArray.put(productSale);
                        // productSales is put again after each append. Because the same array
                        // object is stored each time, the key ends up holding all entries.
                        combo.put("productSales", productArray);
                    }

                }
                // Written once per supplier entry, using the current value of supplierId.
                combo.put("supplierId", supplierId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("combo", combo.toString());
        intent.putExtra("toPrice", toPrice);
        intent.putExtra("productCombo", productArray.toString());
        intent.putExtra("syncCart", 1);
        Log.d("ddd", combo.toString());
        startActivity(intent);
    }

    /**
     * Builds the multi-supplier bottom sheet, with rows from dialogAdapter. Tapping a row's pay_tv
     * repeats the unpaid-order check for that supplier only. If the check passes, only that
     * supplier's chosen combs are sent to PaymentActivity, together with a price computed locally
     * instead of the toPrice field.
     */
    private void payDialog() {
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_merch, null);
        RecyclerView itemRv = (RecyclerView) view.findViewById(R.id.item_rv);
        ImageView closeImg = view.findViewById(R.id.close_img);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        itemRv.setLayoutManager(new LinearLayoutManager(mContext));
        itemRv.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row item is a CartEntity from dialogList, that is, a supplier that had at
                // least one chosen comb when multiData last ran.
                CartEntity data = (CartEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.pay_tv:
                        mViewModel.locationStatus(data.getSupplierId(), new BaseObserver<Location>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(Location locationStatus) {

                                if (locationStatus.getNeedPay() == 1) {
                                    ToastUtils.showShort("您有一笔订单尚未支付，请结单之后再下单");
                                } else {
                                    JSONObject combo = new JSONObject();
                                    JSONArray productArray = new JSONArray();
                                    //只选了此店铺的商品
                                    double toPrice = 0;
                                    try {
                                        for (int j = 0; j < data.getProductSaleVOList().size(); j++) {
                                            //循环商品
                                            JSONArray combArray = new JSONArray();
                                            boolean isCreate = false;
                                            for (int k = 0; k < data.getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                                                if (data.getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                                                    //循环销售商品
                                                    JSONObject comb = new JSONObject();
                                                    comb.put("combId", data.getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                                                    comb.put("num", data.getProductSaleVOList().get(j).getCombVOList().get(k).getNum());
                                                    combArray.put(comb);
                                                    Log.d("ddd", combArray.toString());
                                                    toPrice = toPrice + (data.getProductSaleVOList().get(j).getCombVOList().get(k).getNum() * data.getProductSaleVOList().get(j).getCombVOList().get(k).getSellPrice());
                                                    isCreate = true;
                                                }
                                            }
                                            if (isCreate) {
                                                JSONObject productSale = new JSONObject();
                                                productSale.put("productCombNums", combArray);
                                                productSale.put("productSaleId", data.getProductSaleVOList().get(j).getProductSaleId());
                                                productArray.put(productSale);
                                                combo.put("productSales", productArray);
                                            }

                                        }
                                        combo.put("supplierId", data.getSupplierId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    Intent intent = new Intent(mContext, PaymentActivity.class);
                                    intent.putExtra("supplierId", data.getSupplierId());
                                    intent.putExtra("combo", combo.toString());
                                    intent.putExtra("toPrice", toPrice);
                                    intent.putExtra("productCombo", productArray.toString());
                                    // Unlike toPayment, this path sends no syncCart extra.
                                    startActivity(intent);
                                    // The sheet closes only on this success path. When needPay is
                                    // 1, the toast appears and the sheet stays open.
                                    mDialog.dismiss();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        mDialog.setContentView(view);
    }

    /**
     * Adds each supplier with at least one chosen comb to dialogList once. It also sets every
     * supplier's cost to the sum of num times sellPrice over its chosen combs, and finally sets
     * index so that later checkouts refresh dialogAdapter.
     */
    private void multiData() {
        dialogList.clear();
        for (int i = 0; i < mViewModel.mCart.size(); i++) {
            boolean isAdd = false;
            for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                //循环商品
                for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                    //循环销售商品
                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                        if (!isAdd) { //保证只添加一次
                            dialogList.add(mViewModel.mCart.get(i));
                            isAdd = true;
                        }
                    }
                }
            }
            // The cost is computed for all suppliers, including those not added, so a supplier
            // with nothing chosen ends up with cost 0.
            double cost = 0;
            for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                //循环商品
                for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                    //循环销售商品
                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                        cost = cost + (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum() * mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSellPrice());
                    }
                }
            }
            mViewModel.mCart.get(i).setCost(cost);
        }
        index = 1;
    }

    /**
     * 弹窗
     */
    public Dialog onDialog() {

        // Builds a new delete confirmation dialog on each call. It fills the window, has a
        // transparent background and dims what lies behind it. Confirm sends the request chosen by
        // from, using supplierId, productSaleId and combId as onEvent left them. On success it
        // dismisses the dialog, reloads the cart and posts fresh_home_cart; on error it shows a
        // toast and leaves the dialog open.
        deleteDialog = new Dialog(mContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = deleteDialog.getWindow();

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero padding together with MATCH_PARENT width and height makes the dialog layout cover
        // the whole window, so its own outside layout receives taps around the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.dimAmount = 0.7f;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(layoutParams);

        TextView dialogRefuse = (TextView) deleteDialog.findViewById(R.id.refuse);
        dialogRefuse.setTextColor(Color.parseColor("#FF9500"));
        TextView dialogLogin = (TextView) deleteDialog.findViewById(R.id.agree);
        dialogLogin.setTextColor(Color.parseColor("#FF9500"));
        TextView contentText = (TextView) deleteDialog.findViewById(R.id.content_tv);
        contentText.setText("确认删除该商品吗？");
        RelativeLayout outLayout = deleteDialog.findViewById(R.id.outside);

        outLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点到外面不会消失
            }
        });
        dialogRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();

            }
        });
        dialogLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // from 0 removes the whole product sale. Any other value removes only the comb in
                // combId.
                if (from == 0) {
                    mViewModel.deleteCartItem(supplierId, productSaleId, new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }


                        @Override
                        public void onNext(BaseModel baseModel) {
                            // The dialog is dismissed before reloading, because getCartList resets
                            // the list that the confirmation referred to.
                            deleteDialog.dismiss();
                            getCartList();
                            EventBus.getDefault().post(new MessageEvent("fresh_home_cart"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(e.getMessage());
                        }

                    });
                } else {
                    mViewModel.deleteCart(supplierId, productSaleId, combId, new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }


                        @Override
                        public void onNext(BaseModel baseModel) {
                            deleteDialog.dismiss();
                            getCartList();
                            EventBus.getDefault().post(new MessageEvent("fresh_home_cart"));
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

    private Dialog deleteDialog;

    /**
     * Runs on the main thread because the handlers change views. The flag is checked first for
     * detail navigation and pay_check. The tag is then checked separately for delete dialogs,
     * quantity updates and selection changes. For tag-driven events, flag, tag0, tag1 and object
     * carry ids whose meaning depends on the tag, as the calls below show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        //获取发布的消息
        if (event.getFlag().equals("start_detail")) {
            MerchDetailBean bean = (MerchDetailBean) event.getObject();
            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            intent.putExtra("mId", bean.getProductSaleId());
            intent.putExtra("mSupplierId", bean.getSupplierId());
            startActivity(intent);
        } else if (event.getFlag().equals("start_detail_cartInner")) {
            MerchDetailBean bean = (MerchDetailBean) event.getObject();
            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            intent.putExtra("mId", bean.getProductSaleId());
            intent.putExtra("mSupplierId", bean.getSupplierId());
            intent.putExtra("combsId", bean.getCombId());
            startActivity(intent);
        } else if (event.getFlag().equals("Start_Gift_Product_Detail")) {
            String supplierId = event.getTag();
            // tag0 must be numeric text here, because parseInt throws on anything else.
            int productSaleId = Integer.parseInt(event.getTag0());
            intentGiftProductDetail(supplierId, productSaleId);


        } else if (event.getFlag().equals("pay_check")) {
            payCheck();
        }
        // This chain runs independently of the flag chain above, so an event whose flag and tag
        // both match would run both branches.
        if (!TextUtils.isEmpty(event.getTag())) {
            if (event.getTag().equals("show_delete_dialog")) {
                // Single-comb delete: tag0 carries the product sale id, flag the comb id and
                // object the supplier id.
                from = 1;

                productSaleId = event.getTag0();
                combId = event.getFlag();
                supplierId = event.getObject().toString();
                deleteDialog = onDialog();
                deleteDialog.show();
            } else if (event.getTag().equals("show_delete_dialog0")) {
                from = 0;//整个combProductSale

                // For this case the flag carries the product sale id, and combId is left as it
                // was.
                productSaleId = event.getFlag();

                supplierId = event.getObject().toString();
                deleteDialog = onDialog();
                deleteDialog.show();
            } else if (event.getTag().equals("update_cart1")) { //+
                // The first argument is the comb id, the second the new quantity, then the product
                // sale id and the supplier id. The last argument becomes the comb's chosen state
                // in innerChange after the server accepts, so "+" selects the comb and "-"
                // deselects it.
                update(event.getTag0(), event.getTag1(), event.getFlag(), event.getObject().toString(), "1");
            } else if (event.getTag().equals("update_cart0")) { //-
                update(event.getTag0(), event.getTag1(), event.getFlag(), event.getObject().toString(), "0");
            } else if (event.getTag().equals("item_adapter")) {
                // tag0 is the supplier id and the flag is the product sale id. cartItem recomputes
                // that product sale's price.
                cartItem(event.getTag0(), event.getFlag(), "1");
            } else if (event.getTag().equals("choose_item")) {

                // flag is the supplier, tag0 the product sale, tag1 the comb and object the new
                // state, where "1" means chosen.
                innerChange(event.getFlag(), event.getTag0(), event.getTag1(), event.getObject().toString());
            }
        }
    }

    /**
     * 主要是选中购物车中的子item，然后子item的check变化，有随之变化
     * view的tag会被item复用所以调整的时候慎重
     */
    private void innerChange(String supplierId, String productSaleId, String combId, String state) {
        // The first pass touches only the supplier with the given id. The matching comb gets
        // choose 1 when state is "1", and 0 otherwise. A product sale is then marked chosen only
        // if all its combs are, and the supplier only if all its product sales are. Example: combs
        // chosen 1, 1, 0 give the product sale isChoose 0, which also gives its supplier 0. Ids
        // are compared as strings.
        for (int i = 0; i < mViewModel.mCart.size(); i++) {
            if (mViewModel.mCart.get(i).getSupplierId().equals(supplierId)) {
                int productSaleSize = 0;
                for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                    productSaleSize = mViewModel.mCart.get(i).getProductSaleVOList().size();
                    String temp = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getProductSaleId() + "";
                    int combVOListSize = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size();
                    if (temp.equals(productSaleId)) {
                        for (int k = 0; k < combVOListSize; k++) {
                            String itemId = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId() + "";
                            if (itemId.equals(combId)) {
                                if (state.equals("1")) {
                                    mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).setChoose(1);
                                } else {
                                    mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).setChoose(0);
                                }
                            }
                        }
                    }

                    int countCombVOList = 0;
                    for (int k = 0; k < combVOListSize; k++) {
                        if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                            countCombVOList++;
                        }
                    }
                    // An empty comb list counts as fully chosen, because 0 equals 0.
                    if (countCombVOList == combVOListSize) {
                        mViewModel.mCart.get(i).getProductSaleVOList().get(j).setIsChoose(1);
                    } else {
                        mViewModel.mCart.get(i).getProductSaleVOList().get(j).setIsChoose(0);
                    }
                }
                int countProductSale = 0;
                for (int k = 0; k < productSaleSize; k++) {
                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(k).getIsChoose() == 1) {
                        countProductSale++;
                    }
                }
                if (countProductSale == productSaleSize) {
                    mViewModel.mCart.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCart.get(i).setIsChoose(0);
                }
            }
        }
        //改变页面中所有显示的数据
        int judge = 0;
        // The second pass recomputes costs for all suppliers, the same way as the check-all
        // listener. Each product sale's innerCost is built from its chosen combs and added into
        // the supplier cost and totalPrice.
        double totalPrice = 0;
        for (int i = 0; i < mViewModel.mCart.size(); i++) {
            mViewModel.mCart.get(i).setCost(0);
            double cost = 0;
            for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                    mViewModel.mCart.get(i).getProductSaleVOList().get(j).setInnerCost(0);
                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                        judge = 1;
                    }
                }
                if (judge == 1) {
                    double innerPrice = 0;
                    for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                        if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                            int num = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum();
                            innerPrice = innerPrice + (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSellPrice() * num);
                            mViewModel.mCart.get(i).getProductSaleVOList().get(j).setInnerCost(innerPrice);
                        }
                    }
                }
                totalPrice = totalPrice + mViewModel.mCart.get(i).getProductSaleVOList().get(j).getInnerCost();
                cost = cost + mViewModel.mCart.get(i).getProductSaleVOList().get(j).getInnerCost();
            }
            mViewModel.mCart.get(i).setCost(cost);

            // The free-shipping hint is rewritten only for rows that are currently laid out.
            // getViewByPosition returns null for the others, and those rows are skipped.
            if (mViewModel.mCart.get(i).getPromotionFreight() != null) {
                boolean isProcessing = mViewModel.mCart.get(i).getPromotionFreight().isProcessing();
                if (isProcessing) {
                    TextView tvPromotionFreight = (TextView) mAdapter.getViewByPosition(i, R.id.tv_promotion_freight);
                    if (tvPromotionFreight != null) {
                        // Compared in hundredths. Example: with conditionAmount 9900 and cost
                        // 5000, the threshold shows as 99 and the shortfall 4900 / 100 shows as
                        // 49, because stripTrailingZeros drops ".00". A cost of 0 shows only the
                        // threshold.
                        BigDecimal tempBD0 = new BigDecimal(mViewModel.mCart.get(i).getPromotionFreight().getConditionAmount() / 100d);
                        if (mViewModel.mCart.get(i).getCost() > 0) {
                            if (mViewModel.mCart.get(i).getCost() >= mViewModel.mCart.get(i).getPromotionFreight().getConditionAmount()) {//大于等于满减值
                                // The Html.fromHtml overload that takes a mode flag exists from
                                // API 24. Older devices use the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，已<span style='color:#FF3B30;'>免邮</span>", Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
                                } else {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，已<span style='color:#FF3B30;'>免邮</span>"));// or for older api
                                }
                            } else {//小于满减值
                                double tempD0 = (mViewModel.mCart.get(i).getPromotionFreight().getConditionAmount() - mViewModel.mCart.get(i).getCost());
                                BigDecimal tempBD = new BigDecimal(tempD0 / 100d);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，还差<span style='color:#FF3B30;'>" + tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元</span>", Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，还差<span style='color:#FF3B30;'>" + tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元</span>"));
                                }
                            }
                        } else {
                            tvPromotionFreight.setText("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮");
                        }
                    }
                }
            }

            if (mViewModel.mCart.get(i).getGiftActivityDetail() != null) {
                boolean isExpand = mViewModel.mCart.get(i).getGiftActivityDetail().isExpand();//true表示展开的，可选择赠品的位置，false表示折叠，满赠位置
                if (!isExpand) {
                    // Gift text is rebuilt only for collapsed gift sections of visible rows. Rules
                    // are scanned in list order, and the first case that matches ends the scan.
                    TextView tvPromotionFreight = (TextView) mAdapter.getViewByPosition(i, R.id.tv_gift_info);
                    if (tvPromotionFreight != null) {
                        // LinkMovementMethod is what passes taps on this TextView to the
                        // ClickableSpans set below.
                        tvPromotionFreight.setMovementMethod(LinkMovementMethod.getInstance());//必须要加上
                        String result = "";
                        SpannableStringBuilder style = null;
                        for (int j = 0; j < mViewModel.mCart.get(i).getGiftActivityDetail().getRules().size(); j++) {
                            BigDecimal tempBD0 = new BigDecimal(mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() / 100d);//显示在界面上的满赠数额值
                            // Case 1: the cost reaches the last rule. The text is the prefix plus
                            // that rule's name, and the name is the clickable part at the end of
                            // the text.
                            if (mViewModel.mCart.get(i).getCost() >= mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() && j == mViewModel.mCart.get(i).getGiftActivityDetail().getRules().size() - 1) {//大于等于最后一项赠品
                                result = "已得" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName();
                                style = new SpannableStringBuilder(result);
                                final int finalI = i;
                                final int finalJ = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI).getGiftActivityDetail().getRules().get(finalJ).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, result.length() - mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName().length(), result.length(),
                                        0);
                                break;
                            } else if (mViewModel.mCart.get(i).getCost() >= mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() && mViewModel.mCart.get(i).getCost() < mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getNeedAmount()) {//大于当前赠品值且小于下一个赠品值
                                double tempD0 = (mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getNeedAmount() - mViewModel.mCart.get(i).getCost());//距下一个赠品的差额
                                BigDecimal tempBD = new BigDecimal(tempD0 / 100d);
                                result = "已得" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName() + "，还差";
                                String where = tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元";
                                String end = "，可得" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getName();

                                style = new SpannableStringBuilder(result + where + end);// 设置部分文字点击事件
                                final int finalI1 = i;
                                final int finalJ1 = j;
                                // This span starts at 2 to skip the two-character prefix, so it
                                // covers exactly rule j's name. The span added later covers rule
                                // j+1's name at the end of the text. Both open the detail of that
                                // gift.
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI1).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI1).getGiftActivityDetail().getRules().get(finalJ1).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, 2, mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName().length() + 2,
                                        0);//前面有个“已得“,”还差“

                                // Colors only the shortfall amount, which sits between result and
                                // end.
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3824")), result.length(), result.length() + where.length(), 0);//文字改变颜色

                                final int finalI2 = i;
                                final int finalJ2 = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI2).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI2).getGiftActivityDetail().getRules().get(finalJ2 + 1).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, result.length() + where.length() + end.length() - mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getName().length(), result.length() + where.length() + end.length(),
                                        0);//最后中间文字点击事件
                                break;
                            } else if (mViewModel.mCart.get(i).getCost() < mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount()) {//小于赠品值，全部返回该赠品
                                double tempD0 = (mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() - mViewModel.mCart.get(i).getCost());//剩多少赠品金额
                                BigDecimal tempBD = new BigDecimal(tempD0 / 100d);
                                result = "满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元赠" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName();
                                String where = tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元";

                                style = new SpannableStringBuilder(result + "，还差" + where);// 设置部分文字点击事件
                                final int finalI3 = i;
                                final int finalJ3 = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI3).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI3).getGiftActivityDetail().getRules().get(finalJ3).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, result.length() - mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName().length(), result.length(),
                                        0);//同上
                                // result.length() + 3 skips the three-character separator written
                                // before where, so only the amount is colored.
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3824")), result.length() + 3, result.length() + 3 + where.length(), 0);
                                break;
                            }
                        }
                        // If no rule matched, or the rule list is empty, style is still null and
                        // the TextView shows empty text.
                        tvPromotionFreight.setText(style);
                    }
                }
            }
        }

        // Same half-up, two-place display as the other totals.
        BigDecimal bigDecimal = new BigDecimal((totalPrice) / 100);
        mCostTv.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));//保留两位小数，四舍五入
        toPrice = totalPrice;
        // Brings the check-all box in line with the new supplier flags, then tells other
        // subscribers that the cart count and content changed.
        checkBoxAllStatsu();
        EventBus.getDefault().post(new MessageEvent("update_carts_count"));
        EventBus.getDefault().post(new MessageEvent("fresh_home_cart"));

    }

    /**
     * Runs on the pay_check event. Each supplier's cost is rebuilt directly from its chosen combs,
     * without touching isChoose or innerCost. The free-shipping and gift hints of visible rows are
     * then redrawn the same way innerChange does it, and the total and check-all box are
     * refreshed.
     */
    private void payCheck() {
        double totalPrice = 0;
        for (int i = 0; i < mViewModel.mCart.size(); i++) {
            int cost = 0;
            for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                        int num = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum();
                        cost += mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSellPrice() * num;
                    }
                }
            }
            mViewModel.mCart.get(i).setCost(cost);
            totalPrice = totalPrice + mViewModel.mCart.get(i).getCost();

            /**
             * 是否免运费
             */
            if (mViewModel.mCart.get(i).getPromotionFreight() != null) {
                boolean isProcessing = mViewModel.mCart.get(i).getPromotionFreight().isProcessing();
                if (isProcessing) {
                    // Visible rows only, as in innerChange. Rows that are scrolled away are
                    // skipped.
                    TextView tvPromotionFreight = (TextView) mAdapter.getViewByPosition(i, R.id.tv_promotion_freight);
                    if (tvPromotionFreight != null) {
                        BigDecimal tempBD0 = new BigDecimal(mViewModel.mCart.get(i).getPromotionFreight().getConditionAmount() / 100d);
                        if (mViewModel.mCart.get(i).getCost() > 0) {
                            if (mViewModel.mCart.get(i).getCost() >= mViewModel.mCart.get(i).getPromotionFreight().getConditionAmount()) {//大于等于满减值
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，已<span style='color:#FF3B30;'>免邮</span>", Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
                                } else {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，已<span style='color:#FF3B30;'>免邮</span>"));// or for older api
                                }
                            } else {//小于满减值
                                double tempD0 = (mViewModel.mCart.get(i).getPromotionFreight().getConditionAmount() - mViewModel.mCart.get(i).getCost());
                                BigDecimal tempBD = new BigDecimal(tempD0 / 100d);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，还差<span style='color:#FF3B30;'>" + tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元</span>", Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    tvPromotionFreight.setText(Html.fromHtml("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮，还差<span style='color:#FF3B30;'>" + tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元</span>"));
                                }
                            }
                        } else {
                            tvPromotionFreight.setText("满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元免邮");
                        }
                    }
                }
            }

            /**
             * 赠送的是哪个赠品
             */
            if (mViewModel.mCart.get(i).getGiftActivityDetail() != null) {
                boolean isExpand = mViewModel.mCart.get(i).getGiftActivityDetail().isExpand();//true表示展开的，可选择赠品的位置，false表示折叠，满赠位置
                if (!isExpand) {
                    TextView tvPromotionFreight = (TextView) mAdapter.getViewByPosition(i, R.id.tv_gift_info);
                    if (tvPromotionFreight != null) {
                        tvPromotionFreight.setMovementMethod(LinkMovementMethod.getInstance());//必须要加上
                        String result = "";
                        SpannableStringBuilder style = null;
                        for (int j = 0; j < mViewModel.mCart.get(i).getGiftActivityDetail().getRules().size(); j++) {
                            BigDecimal tempBD0 = new BigDecimal(mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() / 100d);//显示在界面上的满赠数额值
                            if (mViewModel.mCart.get(i).getCost() >= mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() && j == mViewModel.mCart.get(i).getGiftActivityDetail().getRules().size() - 1) {//大于等于最后一项赠品
                                result = "已得" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName();
                                style = new SpannableStringBuilder(result);
                                final int finalI = i;
                                final int finalJ = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI).getGiftActivityDetail().getRules().get(finalJ).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, result.length() - mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName().length(), result.length(),
                                        0);
                                break;
                            } else if (mViewModel.mCart.get(i).getCost() >= mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() && mViewModel.mCart.get(i).getCost() < mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getNeedAmount()) {//大于当前赠品值且小于下一个赠品值
                                double tempD0 = (mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getNeedAmount() - mViewModel.mCart.get(i).getCost());//距下一个赠品的差额
                                BigDecimal tempBD = new BigDecimal(tempD0 / 100d);
                                result = "已得" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName() + "，还差";
                                String where = tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元";
                                String end = "，可得" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getName();

                                style = new SpannableStringBuilder(result + where + end);// 设置部分文字点击事件
                                final int finalI1 = i;
                                final int finalJ1 = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI1).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI1).getGiftActivityDetail().getRules().get(finalJ1).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, 2, mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName().length() + 2,
                                        0);//前面有个“已得“,”还差“

                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3824")), result.length(), result.length() + where.length(), 0);//文字改变颜色

                                final int finalI2 = i;
                                final int finalJ2 = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI2).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI2).getGiftActivityDetail().getRules().get(finalJ2 + 1).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, result.length() + where.length() + end.length() - mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j + 1).getName().length(), result.length() + where.length() + end.length(),
                                        0);//最后中间文字点击事件
                                break;
                            } else if (mViewModel.mCart.get(i).getCost() < mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount()) {//小于赠品值，全部返回该赠品
                                double tempD0 = (mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getNeedAmount() - mViewModel.mCart.get(i).getCost());//剩多少赠品金额
                                BigDecimal tempBD = new BigDecimal(tempD0 / 100d);
                                result = "满" + tempBD0.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元赠" + mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName();
                                String where = tempBD.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元";

                                style = new SpannableStringBuilder(result + "，还差" + where);// 设置部分文字点击事件
                                final int finalI3 = i;
                                final int finalJ3 = j;
                                style.setSpan(new ClickableSpan() {
                                                  @Override
                                                  public void onClick(@NonNull View widget) {
                                                      intentGiftProductDetail(mViewModel.mCart.get(finalI3).getSupplierId(), Integer.valueOf(mViewModel.mCart.get(finalI3).getGiftActivityDetail().getRules().get(finalJ3).getGiftProductId()));
                                                  }

                                                  @Override
                                                  public void updateDrawState(@NonNull TextPaint ds) {
                                                      super.updateDrawState(ds);
                                                      ds.setColor(Color.parseColor("#FF3824"));
                                                      ds.setUnderlineText(false);
                                                  }
                                              }, result.length() - mViewModel.mCart.get(i).getGiftActivityDetail().getRules().get(j).getName().length(), result.length(),
                                        0);//同上
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3824")), result.length() + 3, result.length() + 3 + where.length(), 0);
                                break;
                            }
                        }
                        tvPromotionFreight.setText(style);
                    }
                }
            }
        }
        BigDecimal bigDecimal = new BigDecimal((totalPrice) / 100);
        mCostTv.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));//保留两位小数，四舍五入
        toPrice = totalPrice;
        checkBoxAllStatsu();

    }

    /**
     * 选择那组中包含的商品
     *
     * @param supplierId
     * @param productSaleId
     * @param state
     */
    private void cartItem(String supplierId, String productSaleId, String state) {
        // Handles a product-sale checkbox. In the matching supplier, the matching product sale's
        // innerCost is reset and, if its isChoose is 1, rebuilt from its chosen combs. The
        // supplier becomes chosen only when all of its product sales are. Every supplier's cost is
        // then summed again from the stored innerCost values, so other product sales keep their
        // last computed amounts.
        double totalPrice = 0;
        for (int i = 0; i < mViewModel.mCart.size(); i++) {
            // Zeroed first and then reassigned from the innerCost sum below, so the supplier cost
            // never mixes old and new values.
            mViewModel.mCart.get(i).setCost(0);
            if (mViewModel.mCart.get(i).getSupplierId().equals(supplierId)) {
                int productSaleSize = mViewModel.mCart.get(i).getProductSaleVOList().size();
                int countProductSale = 0;
                for (int j = 0; j < productSaleSize; j++) {
                    if (productSaleId.equals(mViewModel.mCart.get(i).getProductSaleVOList().get(j).getProductSaleId() + "")) {
                        mViewModel.mCart.get(i).getProductSaleVOList().get(j).setInnerCost(0);
                        if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getIsChoose() == 1) {//只有选择的才计算
                            int innerPrice = 0;
                            for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {
                                if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                                    int num = mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getNum();
                                    innerPrice = innerPrice + (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getSellPrice() * num);
                                }
                            }
                            mViewModel.mCart.get(i).getProductSaleVOList().get(j).setInnerCost(innerPrice);
                        }
                    }
                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getIsChoose() == 1) {
                        countProductSale++;
                    }
                }
                //改变状态
                if (countProductSale == productSaleSize) {
                    mViewModel.mCart.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCart.get(i).setIsChoose(0);
                }
            }
            double cost = 0;
            for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {
                cost = cost + mViewModel.mCart.get(i).getProductSaleVOList().get(j).getInnerCost();
            }
            mViewModel.mCart.get(i).setCost(cost);
            totalPrice = totalPrice + cost;
        }
        BigDecimal bigDecimal = new BigDecimal((totalPrice) / 100);
        mCostTv.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));//保留两位小数，四舍五入
        toPrice = totalPrice;

    }

    /**
     * Sends one comb's new quantity to addCart as {productSaleId, supplierId, productCombNumList,
     * syncState:1}. combId, num and productSaleId must be numeric text, because Integer.valueOf
     * throws before any request is sent. Selection and prices change through innerChange only
     * after the server accepts. No onError override is given, so failures get only what
     * BaseObserver does.
     */
    public void update(String combId, String num, String productSaleId, String supplierId, String state) {
        JSONObject carts = new JSONObject();
        JSONArray productCombNumList = new JSONArray();
        JSONObject comb = new JSONObject();
        JSONObject syncState = new JSONObject();
        int combId2 = Integer.valueOf(combId);
        int num2 = Integer.valueOf(num);
        try {
            comb.put("combId", combId2);
            comb.put("num", num2);
            productCombNumList.put(comb);
            carts.put("productSaleId", Integer.valueOf(productSaleId));
            carts.put("supplierId", supplierId);
            // toString stores the one-element array as a JSON string value inside carts, not as a
            // nested array.
            carts.put("productCombNumList", productCombNumList.toString());
            carts.put("syncState", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the JSON text of carts, sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), carts.toString());
        mViewModel.addCart(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                innerChange(supplierId, productSaleId, combId, state);
            }

        });
    }


    /**
     * Sets the refresh header colors and the status bar color. On API 23 and above, where the
     * light-status-bar flag exists, it clears that flag so status bar icons are drawn light over
     * statusColor.
     */
    private void setThemeColor(@ColorRes int themeColor, @ColorRes int statusColor) {
        mRefreshLayout.setPrimaryColorsId(themeColor, android.R.color.white);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(mContext, statusColor));
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            int visibility = window.getDecorView().getSystemUiVisibility();
            //清除浅色状态栏标志
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }

    /**
     * Creates a new full-window loading dialog on each call, with a transparent background and
     * dimming, and stores it in mLoadingDialog. The caller is responsible for showing it.
     */
    public Dialog loadingDialog() {
        mLoadingDialog = new Dialog(mContext);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading0);
        mLoadingDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mLoadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.dimAmount = 0.7f;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(layoutParams);
        return mLoadingDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);//反注册
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }


    /**
     * Holds the ButterKnife binding from onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the view that the base class
        // returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The box is checked only when no supplier has isChoose 0. An empty cart leaves it checked,
     * because the loop never runs.
     */
    public void checkBoxAllStatsu() {
        boolean isChecklAll = true;
        for (int i = 0; i < mViewModel.mCart.size(); i++) {
            //循环遍历全选，是否商品都被选中
            if (mViewModel.mCart.get(i).getIsChoose() == 0) {
                isChecklAll = false;
                break;
            }
        }
        cbAllCart.setChecked(isChecklAll);
    }


    /**
     * Builds a JSON array of deletion targets. A fully chosen supplier is sent as {supplierId}
     * alone. Otherwise, a fully chosen product sale is listed by productSaleId, and a partly
     * chosen one by productSaleId plus the combIdList of its chosen combs. Entries with nothing
     * chosen are left out. Nothing is sent until the user confirms.
     */
    public void delCartList() {
        JSONArray supplierIds = new JSONArray();
        try {
            if (mViewModel.mCart != null && mViewModel.mCart.size() > 0) {
                for (int i = 0; i < mViewModel.mCart.size(); i++) {//购物车列表遍历

                    JSONObject supplierData = new JSONObject();
                    supplierData.put("supplierId", mViewModel.mCart.get(i).getSupplierId());
                    JSONArray productSaleIds = new JSONArray();
                    // A fully chosen supplier needs no product list, so only its id is added.
                    if (mViewModel.mCart.get(i).getIsChoose() == 1) {//商铺选中了

                        supplierIds.put(supplierData);
                    } else {//商铺没有全选
                        if (mViewModel.mCart.get(i).getProductSaleVOList() != null && mViewModel.mCart.get(i).getProductSaleVOList().size() > 0) {
                            for (int j = 0; j < mViewModel.mCart.get(i).getProductSaleVOList().size(); j++) {//第几个商品遍历,当前排列的商品序列
                                JSONObject productIds = new JSONObject();
                                productIds.put("productSaleId", mViewModel.mCart.get(i).getProductSaleVOList().get(j).getProductSaleId());

                                if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getIsChoose() == 1) {//商品选择了
                                    productSaleIds.put(productIds);
                                } else {//商品没有全选
                                    if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList() != null && mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size() > 0) {
                                        JSONArray combIds = new JSONArray();
                                        for (int k = 0; k < mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().size(); k++) {//规格遍历
                                            if (mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getChoose() == 1) {
                                                combIds.put(mViewModel.mCart.get(i).getProductSaleVOList().get(j).getCombVOList().get(k).getCombId());
                                            }
                                        }
                                        if (combIds.length() > 0) {
                                            productIds.put("combIdList", combIds);
                                            productSaleIds.put(productIds);
                                        } else {
                                            // A product sale with no chosen comb adds nothing.
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                            }
                            if (productSaleIds.length() > 0) {

                                supplierData.put("products", productSaleIds);
                                supplierIds.put(supplierData);
                            } else {
                                continue;
                            }
                        }
                    }
                }
            }
            // An empty array means nothing was selected, so a toast is shown instead of the
            // dialog. The body is built before the dialog so that the confirm listener sends the
            // finished payload.
            if (supplierIds.length() > 0) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), supplierIds.toString());
                onConfrimDialog("确认删除该商品吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (confrimDialog != null) {
                            confrimDialog.dismiss();
                        }
                        // Deletion calls the remote data source directly instead of going through
                        // the view model.
                        RemoteDataSource.getInstance(mContext).delCartList(body, new BaseObserver<BaseModel>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {

                                // Code 200 counts as success: the cart reloads and fresh_home_cart
                                // is posted. Any other code shows the server message and keeps the
                                // current list.
                                if (baseModel.getCode() == 200) {
                                    ToastUtils.showShort("删除成功");
                                    getCartList();
                                    EventBus.getDefault().post(new MessageEvent("fresh_home_cart"));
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
     * Shows a new confirm dialog with the given title and button texts. Cancel always dismisses
     * it. Confirm runs onConfrimClick, which has to dismiss the dialog itself, or simply dismisses
     * when the listener is null.
     */
    public void onConfrimDialog(String title, String confrimStr, String cancelStr, View.OnClickListener onConfrimClick) {

        confrimDialog = new Dialog(mContext);
        confrimDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confrimDialog.setContentView(R.layout.dialog_delete);
        confrimDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = confrimDialog.getWindow();

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.dimAmount = 0.7f;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(layoutParams);
        TextView dialogRefuse = (TextView) confrimDialog.findViewById(R.id.refuse);
        dialogRefuse.setTextColor(Color.parseColor("#FF9500"));
        TextView dialogLogin = (TextView) confrimDialog.findViewById(R.id.agree);
        dialogLogin.setTextColor(Color.parseColor("#FF9500"));
        final TextView dialogBody = (TextView) confrimDialog.findViewById(R.id.content_tv);
        dialogBody.setText(title);
        dialogRefuse.setText(cancelStr);
        dialogLogin.setText(confrimStr);
        RelativeLayout outLayout = confrimDialog.findViewById(R.id.outside);
        outLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialogRefuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confrimDialog.dismiss();

            }
        });
        // With a listener passed in, confirm does only what that listener does, so the listener
        // must dismiss the dialog.
        if (onConfrimClick != null) {
            dialogLogin.setOnClickListener(onConfrimClick);
        } else {
            dialogLogin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    confrimDialog.dismiss();

                }
            });
        }
        confrimDialog.show();


    }

    /**
     * Loads the gift product first to decide which screen to open. If the server returns code 200
     * with no data, nothing opens; any other code shows the server message.
     */
    public void intentGiftProductDetail(String supplierId, int productId) {

        RemoteDataSource.getInstance(mContext).getGiftProductDetail(supplierId, productId, new BaseObserver<BaseModel<GiftProductDetailEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseModel<GiftProductDetailEntity> giftProductDetailEntityBaseModel) {
                if (giftProductDetailEntityBaseModel.getCode() == 200) {
                    //点击进为赠品进来的
                    if (giftProductDetailEntityBaseModel.getData() != null) {
                        // itemsType 1 opens MerchDetailActivity with isGiftActivity set to true.
                        // Any other type opens GiftProductDetailActivity.
                        if (giftProductDetailEntityBaseModel.getData().getItemsType() == 1) {//单品
                            Intent intent = new Intent(mContext, MerchDetailActivity.class);
                            intent.putExtra("isGiftActivity", true);
                            intent.putExtra("mId", productId);
                            intent.putExtra("mSupplierId", supplierId);
                            ActivityUtils.startActivity(intent);
                        } else {//组合品
                            Intent intent = new Intent(mContext, GiftProductDetailActivity.class);
                            intent.putExtra("mId", productId);
                            intent.putExtra("mSupplierId", supplierId);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                } else {
                    ToastUtils.showShort(giftProductDetailEntityBaseModel.getMsg());
                }
            }
        });

    }

}
