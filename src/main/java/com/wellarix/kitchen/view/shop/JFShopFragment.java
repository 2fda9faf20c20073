/*
 * Shows a points shop with two tabs, products bought with points and coupons exchanged for points,
 * listed page by page in one RecyclerView inside a pull-to-refresh layout. The points balance and
 * the points-per-yuan rate come from their own requests, and the balance is reloaded on every
 * start, after a coupon exchange and on a matching EventBus event. Switching tabs swaps the
 * adapter and layout manager and reloads from the first page; getList reads mTabIndex to pick the
 * endpoint, and both tabs share pageNum and the refresh layout. Tapping a product opens a bottom
 * sheet to choose a quantity within stock and the per-user limit, then hands the order to
 * PaymentActivity. Tapping a coupon either lists where it can be used or confirms and posts an
 * exchange request.
 */
package com.wellarix.kitchen.view.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.PurchaserCouponAdapter;
import com.wellarix.kitchen.adapter.PurchaserProductAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.InfoEntity;
import com.wellarix.kitchen.data.entity.PageData;
import com.wellarix.kitchen.data.entity.PurchaserConfigData;
import com.wellarix.kitchen.data.entity.PurchaserCouponData;
import com.wellarix.kitchen.data.entity.PurchaserProductData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.cart.PaymentActivity;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.InputFilterMinMax;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseFragment for mContext and addDisposable, and fills in its getLayoutId, initView
 * and initData hooks.
 */
public class JFShopFragment extends BaseFragment {

    /**
     * Shows the points balance, written as text from getIntegral in getInfo.
     */
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    @BindView(R.id.ll_tab_1)
    LinearLayout ll_tab_1;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_1_line)
    TextView tv_tab_1_line;
    @BindView(R.id.ll_tab_2)
    LinearLayout ll_tab_2;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_2_line)
    TextView tv_tab_2_line;
    /**
     * Filled by getConfing with the points earned per yuan spent.
     */
    @BindView(R.id.tv_point_rate)
    TextView tv_point_rate;

    /**
     * Opens the rules page when configData has loaded; otherwise it asks for the config again.
     */
    @BindView(R.id.tv_jf_gz)
    TextView tv_jf_gz;

    /**
     * Shared by both tabs; initProductAdapter and initCouponAdapter each replace its layout
     * manager and adapter.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Serves both pull-to-refresh and load-more. getList re-enables load-more on every first-page
     * request and turns it off when a page comes back empty or short.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null until getConfing's onNext runs, so the rules click checks it before use.
     */
    public PurchaserConfigData configData;

    /**
     * Each adapter is built over the matching list below. The lists are never reassigned, so
     * clearing or adding to them and then calling notifyDataSetChanged is how the grid or list
     * updates.
     */
    PurchaserProductAdapter productAdapter;
    PurchaserCouponAdapter couponAdapter;

    /**
     * 0 means the product tab and 1 the coupon tab. It picks the endpoint in getList and gates
     * onEvent.
     */
    private int mTabIndex = 0;

    List<PurchaserProductData> productDataList = new ArrayList<>();
    List<PurchaserCouponData> couponDataList = new ArrayList<>();
    /**
     * Counts the pages already loaded for the current tab. getList(true) resets it to 0 before
     * every first-page request, and each request asks for pageNum + 1.
     */
    int pageNum = 1;
    /**
     * A page with fewer results than this is treated as the last one.
     */
    int pageSize = 10;

    /**
     * Sets no arguments; everything the fragment shows is loaded over the network.
     */
    public static JFShopFragment newInstance() {
        JFShopFragment fragment = new JFShopFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Keeps the context in mContext, which every remote call, layout manager and dialog here
        // uses.
        this.mContext = mContext;
    }

    /**
     * Delivered on the main thread, so the calls below may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Acts only on the product tab. On the coupon tab the event is ignored, and the flag is
        // matched without regard to case.
        if (event.getFlag().equalsIgnoreCase("refrshJFShop") && mTabIndex == 0) {
            getInfo();
            getList(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent can fire for the fragment's
        // whole life between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads the balance each time the fragment starts, for example when it comes back from
        // PaymentActivity.
        getInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jfshop;
    }


    /**
     * 个人信息
     */
    public void getInfo() {
        // Asks for the info of BaseCom.supplierId and shows only the integral field. Only onNext
        // is overridden, so errors go to BaseObserver's own handling.
        RemoteDataSource.getInstance(mContext).getInfo(BaseCom.supplierId, new BaseObserver<InfoEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(InfoEntity model) {
                tv_jifen.setText(model.getIntegral() + "");
            }
        });
    }


    /**
     * Builds a two-column grid. Only the add-to-cart child view reacts, and it opens payDialog for
     * the tapped product.
     */
    private void initProductAdapter() {
        productAdapter = new PurchaserProductAdapter(productDataList);
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_list.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaserProductData item = (PurchaserProductData) adapter.getItem(position);
                if (view.getId() == R.id.tv_add_carts) {
                    payDialog(item);
                }
            }
        });

    }

    /**
     * Builds a single-column list with two clickable child views: the range description and the
     * exchange button.
     */
    private void initCouponAdapter() {
        couponAdapter = new PurchaserCouponAdapter(couponDataList);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaserCouponData item = (PurchaserCouponData) adapter.getItem(position);
                if (view.getId() == R.id.tv_rangeDesc) {

                    // Runs only when the restriction list has entries, so the built string always
                    // ends in one separator for substring to drop.
                    if (ObjectUtils.isNotEmpty(item.getRangeRestDesc())) {
                        View dialogView = View.inflate(mContext, R.layout.dialog_coupon_tip, null);
                        TextView tv_title = dialogView.findViewById(R.id.tv_title);
                        TextView content_tv = dialogView.findViewById(R.id.content_tv);
                        TextView agree = dialogView.findViewById(R.id.agree);
                        // Joins the names with "、". For names A and B the loop yields "A、B、", and
                        // the substring below trims it to "A、B".
                        String contentStr = "";
                        for (int i = 0; i < item.getRangeRestDesc().size(); i++) {
                            contentStr = contentStr + item.getRangeRestDesc().get(i).getName() + "、";
                        }
                        content_tv.setText(contentStr.substring(0, contentStr.length() - 1));
                        // A range type of 1 titles the list as categories and 2 as products; any
                        // other value leaves the layout's own title.
                        if (item.getRangeType() == 1) {
                            tv_title.setText("以下品类可用");
                        } else if (item.getRangeType() == 2) {
                            tv_title.setText("以下商品可用");
                        }

                        CustomDialog dialog = new CustomDialog(mContext, dialogView, R.style.ADDialog);

                        // The OK button only dismisses the dialog.
                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                        dialog.show();
                    }


                } else if (view.getId() == R.id.tv_coupon_dh) {
                    // Asks for confirmation first; the exchange request is sent only from the
                    // confirm button.
                    View view2 = View.inflate(mContext, R.layout.dialog_comfirm, null);
                    TextView content_tv = view2.findViewById(R.id.content_tv);
                    TextView refuse = view2.findViewById(R.id.refuse);
                    TextView agree = view2.findViewById(R.id.agree);
                    refuse.setText("取消");
                    agree.setText("确认");
                    content_tv.setText("是否要兑换此优惠券");
                    CustomDialog noticeDialog = new CustomDialog(mContext, view2, R.style.ADDialog);

                    refuse.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            if (noticeDialog != null) {
                                noticeDialog.dismiss();
                            }
                        }
                    });
                    agree.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // The dialog closes before the request goes out, so it is gone
                            // whatever the result.
                            if (noticeDialog != null) {
                                noticeDialog.dismiss();
                            }
                            try {
                                // The body carries the supplier id and the id of the coupon's
                                // integral coupon, sent as a JSON string with a UTF-8 JSON media
                                // type.
                                JSONObject paraJson = new JSONObject();
                                paraJson.put("supplierId", BaseCom.supplierId);
                                paraJson.put("id", item.getIntegralCoupon().getId());

                                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                                RequestBody reBody = RequestBody.create(JSON, paraJson.toString());

                                RemoteDataSource.getInstance(mContext).exchangeCoupon(reBody, new BaseObserver<BaseModel>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BaseModel model) {
                                        // A code of 200 means success. The balance and the coupon
                                        // list reload from the first page, and "refrshCouponOrder"
                                        // is posted for any other subscriber.
                                        if (model.getCode() == 200) {
                                            getInfo();
                                            getList(true);
                                            EventBus.getDefault().post(new MessageEvent("refrshCouponOrder"));
                                            ToastUtils.showLong(("兑换成功"));
                                        } else {
                                            // For any other code, the server's message is shown as
                                            // the toast.
                                            ToastUtils.showLong(model.getMsg());
                                        }


                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // BaseObserver's handling runs first, then the error
                                        // message is shown.
                                        super.onError(e);
                                        ToastUtils.showLong(e.getMessage());
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    noticeDialog.show();
                }
            }
        });

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ll_tab_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the product tab and its underline and greys the coupon tab. This runs
                // on every tap, even on the tab already shown.
                tv_tab_1.setTextColor(Color.parseColor("#FFFF9500"));
                tv_tab_2.setTextColor(Color.parseColor("#333333"));
                tv_tab_1_line.setVisibility(View.VISIBLE);
                tv_tab_2_line.setVisibility(View.INVISIBLE);

                // Rebuilds and reloads only on a real change, so tapping the current tab again
                // does not refetch.
                if (mTabIndex != 0) {
                    mTabIndex = 0;
                    initProductAdapter();
                    getList(true);
                }
            }
        });
        ll_tab_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tab_1.setTextColor(Color.parseColor("#333333"));
                tv_tab_2.setTextColor(Color.parseColor("#FFFF9500"));
                tv_tab_1_line.setVisibility(View.INVISIBLE);
                tv_tab_2_line.setVisibility(View.VISIBLE);

                // Same guard for the coupon tab: switching resets paging through getList(true).
                if (mTabIndex != 1) {
                    mTabIndex = 1;
                    initCouponAdapter();
                    getList(true);
                }
            }
        });

        // Pull-to-refresh reloads the first page; load-more asks for the page after the last one
        // loaded.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        tv_jf_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With config loaded, opens the rules page with its rule text. Otherwise it only
                // starts a new request, so the user has to tap again once it arrives.
                if (configData != null) {
                    Intent intent = new Intent(mContext, PurchaserConfigActivity.class);
                    intent.putExtra("content", configData.getRuleDesc());
                    startActivity(intent);
                } else {
                    getConfing();
                }


            }
        });

        // The config is requested once when the view is set up, and again only from the rules
        // click.
        getConfing();


    }

    /**
     * 获取数据配置信息
     */
    public void getConfing() {
        // Stores the config and fills the rate text, e.g. a point rate of 2 gives "每消费1元可获得2积分".
        // Only onNext is handled, so configData stays null after a failure.
        RemoteDataSource.getInstance(mContext).getPurchaserConfig(BaseCom.supplierId, new BaseObserver<BaseModel<PurchaserConfigData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<PurchaserConfigData> purchaserConfigData) {
                configData = purchaserConfigData.getData();
                tv_point_rate.setText("每消费1元可获得" + configData.getPointRate() + "积分");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mTabIndex = 0;
        initProductAdapter();
        getList(true);

    }

    /**
     * Loads one page for the current tab. With init true it starts over from the first page and
     * replaces the list; with false it appends the next page. The init flag is captured by the
     * callbacks to choose which spinner to stop.
     */
    public void getList(Boolean init) {
        if (init) {
            // With pageNum at 0 the request below asks for page 1.
            pageNum = 0;
            // Re-enables load-more, which an earlier short page may have turned off.
            refreshLayout.setEnableLoadMore(true);
        }
        Map<String, String> json = new HashMap<>();
        json.put("supplierId", BaseCom.supplierId + "");
        json.put("pageNum", (pageNum + 1) + "");
        json.put("pageSize", pageSize + "");


        // The endpoint is chosen from mTabIndex at call time. The callbacks then write to the list
        // and adapter of that tab.
        if (mTabIndex == 0) {

            RemoteDataSource.getInstance(mContext).getPurchaserProductList(json, new BaseObserver<BaseModel<PageData<PurchaserProductData>>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel<PageData<PurchaserProductData>> purchaserProductDataBaseModel) {
                    // A first page replaces the old rows; a later page is appended to them.
                    if (init) {
                        productDataList.clear();

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // An empty page means nothing is left, so load-more is turned off and the list
                    // keeps its current rows.
                    if (ObjectUtils.isEmpty(purchaserProductDataBaseModel.getData().getResults())) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        productDataList.addAll(purchaserProductDataBaseModel.getData().getResults());
                        // With pageSize 10, a full page of 10 moves pageNum from 0 to 1 so the
                        // next load-more asks for page 2. A page of 4 turns load-more off instead.
                        if (purchaserProductDataBaseModel.getData().getResults().size() < pageSize) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            pageNum++;
                        }
                    }
                    productAdapter.notifyDataSetChanged();
                }

                // Stops the spinner only. The list and pageNum are unchanged, so a retry asks for
                // the same page again.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishLoading(init);
                }
            });
        } else {


            // Mirrors the product branch for coupons, with the same paging and last-page rules.
            RemoteDataSource.getInstance(mContext).getPurchaserCouponList(json, new BaseObserver<BaseModel<PageData<PurchaserCouponData>>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel<PageData<PurchaserCouponData>> purchaserCouponDataBaseModel) {
                    if (init) {
                        couponDataList.clear();

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // An empty coupon page ends paging the same way as on the product tab.
                    if (ObjectUtils.isEmpty(purchaserCouponDataBaseModel.getData().getResults())) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        couponDataList.addAll(purchaserCouponDataBaseModel.getData().getResults());
                        // A short coupon page ends paging; a full one advances pageNum.
                        if (purchaserCouponDataBaseModel.getData().getResults().size() < pageSize) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            pageNum++;
                        }
                    }
                    couponAdapter.notifyDataSetChanged();
                }

                // As with products, a failure only stops the spinner and keeps the page number.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishLoading(init);
                }
            });

        }
    }

    /**
     * Ends the refresh indicator for a first page (init), else the load-more indicator.
     */
    private void finishLoading(boolean init) {
        // Guards against calls where the refresh layout is no longer bound.
        if (refreshLayout == null) {
            return;
        }
        if (init) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Opens a bottom sheet for picking how many of a product to exchange. It checks stock and the
     * per-user limit, then passes the order to PaymentActivity.
     */
    private void payDialog(PurchaserProductData purchaserProductData) {
        final BottomSheetDialog mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_jfshop_pay, null);

        ImageView close_img = view.findViewById(R.id.close_img);
        TextView sure_tv = view.findViewById(R.id.sure_tv);

        TextView name_tv = view.findViewById(R.id.name_tv);

        TextView quantity_tv = view.findViewById(R.id.quantity_tv);
        TextView item_name_tv = view.findViewById(R.id.item_name_tv);
        TextView price_tv = view.findViewById(R.id.price_tv);

        ImageView subtract = view.findViewById(R.id.subtract);
        ImageView add = view.findViewById(R.id.add);
        EditText mount = view.findViewById(R.id.mount);


        TextView show_price_tv = view.findViewById(R.id.show_price_tv);
        TextView tv_buy_limitCount = view.findViewById(R.id.tv_buy_limitCount);

        item_name_tv.setVisibility(View.GONE);
        // Prices are divided by 100 and rounded half up to two places. For 300 points and a pay
        // price of 1250 the text is "300积分+12.50元"; with a pay price of 0 only the points show.
        String jfStr = purchaserProductData.getPointsRequired() + "积分";
        if (purchaserProductData.getPayPrice() > 0) {
            jfStr = jfStr + "+" + new BigDecimal(purchaserProductData.getPayPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
        }
        price_tv.setText(jfStr);

        // Shows the limit with the product's unit only when a positive limit is set; otherwise the
        // text is cleared.
        if (purchaserProductData.getLimitCount() != null && purchaserProductData.getLimitCount() > 0) {
            tv_buy_limitCount.setText("限兑" + purchaserProductData.getLimitCount() + purchaserProductData.getCombUnit() + "");
        } else {
            tv_buy_limitCount.setText("");
        }

        // The sell price is struck through, so it reads as the list price beside the points price.
        show_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (purchaserProductData.getSellPrice() != null) {
            // The sell price is in cents like the pay price: 1999 is shown as "¥ 19.99".
            show_price_tv.setText("¥ " + (new BigDecimal(purchaserProductData.getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP)));

        } else {
            show_price_tv.setText("");
        }
        name_tv.setText(purchaserProductData.getName());

        quantity_tv.setText(purchaserProductData.getRemainingStock() + "");
        // The amount starts at 0, so the user must raise it before confirming.
        mount.setText("0");


        if (purchaserProductData.getLimitCount() != null && purchaserProductData.getLimitCount() > 0) {
            // Bounds typed input to what is still allowed. For a limit of 5 and 2 already
            // exchanged, the range is 0 to 3. With no positive limit, no filter is set.
            mount.setFilters(new InputFilter[]{new InputFilterMinMax(0, purchaserProductData.getLimitCount() - purchaserProductData.getHadBuyNum())});
        }

        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, and the amount never goes below 0.
                Integer mMount = 0;
                if (!mount.getText().toString().equals("")) {
                    mMount = Integer.valueOf(mount.getText().toString());
                }

                if (mMount > 0) {
                    mount.setText((mMount - 1) + "");
                    // Moves the cursor to the end of the new text.
                    mount.setSelection(mount.getText().toString().length());
                }

            }
        });


        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer mMount = 0;
                if (!mount.getText().toString().equals("")) {
                    mMount = Integer.valueOf(mount.getText().toString());
                }
                // Stock check: with 4 in stock, an amount of 4 cannot rise to 5 and shows the
                // out-of-stock toast instead.
                if (purchaserProductData.getRemainingStock() > 0 && mMount + 1 <= purchaserProductData.getRemainingStock()) {
                    // Limit check: with a limit of 5 and 2 already exchanged, an amount of 3 gives
                    // 3 + 2 >= 5. The toast then names the limit, adds the count already exchanged
                    // if any, and the amount stays at 3.
                    if (purchaserProductData.getLimitCount() != null && purchaserProductData.getLimitCount() > 0 && mMount + purchaserProductData.getHadBuyNum() >= purchaserProductData.getLimitCount()) {
                        String strTip = "限兑" + purchaserProductData.getLimitCount() + purchaserProductData.getCombUnit();
                        if (purchaserProductData.getHadBuyNum() > 0) {
                            strTip = strTip + ",已兑换" + purchaserProductData.getHadBuyNum() + purchaserProductData.getCombUnit();
                        }
                        ToastUtils.showShort(strTip);
                        return;
                    }
                    mount.setText((mMount + 1) + "");
                    mount.setSelection(mount.getText().toString().length());
                } else {
                    ToastUtils.showShort("超出库存数量");
                }
            }
        });

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // an empty amount counts as zero
                String mountStr = mount.getText().toString();
                // Parses the amount, with an empty field read as 0.
                int num = mountStr.equals("") ? 0 : Integer.parseInt(mountStr);
                // Rejects 0, so at least one unit must be chosen.
                if (num <= 0) {
                    ToastUtils.showShort("最少兑换1" + purchaserProductData.getCombUnit());
                    return;
                }
                // Checks stock again, because typed input skips the checks on the add button.
                if (num > purchaserProductData.getRemainingStock()) {
                    ToastUtils.showLong("超出库存数量");
                    return;
                }


                try {
                    // The product id and quantity travel to PaymentActivity as a JSON string
                    // extra.
                    JSONObject integralProduct = new JSONObject();
                    integralProduct.put("id", purchaserProductData.getId());
                    integralProduct.put("quantity", num);


                    Intent intent = new Intent(mContext, PaymentActivity.class);
                    intent.putExtra("ProductType", BaseCom.JFSHOP_PRODUCT);
                    intent.putExtra("supplierId", purchaserProductData.getSupplierId() + "");
                    // The total pay price is the unit pay price times the amount, in the same unit
                    // as getPayPrice: 1250 × 3 = 3750.
                    intent.putExtra("toPrice", purchaserProductData.getPayPrice() * num);
                    intent.putExtra("integralProduct", integralProduct.toString());
                    // The sheet closes before the payment screen opens.
                    mDialog.dismiss();
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // The content view must be set before show for the sheet to display the inflated layout.
        mDialog.setContentView(view);
        mDialog.show();

    }

}
