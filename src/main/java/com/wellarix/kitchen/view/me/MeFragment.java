/*
 * Shows the user's profile screen: avatar, nickname, points, debt and balance amounts, per-status
 * order badges and an optional invite banner, with each tap opening another screen or a
 * customer-service dialog. All remote calls go through the MainViewModel taken from the host
 * activity in bindingData, and every subscription is handed to addDisposable from the base
 * fragment. Profile data is reloaded by getInfo whenever the fragment becomes visible to the user
 * or an EventBus MessageEvent flagged "which_one" or "refreshMe" arrives. The service flow runs
 * from showServiceDialog, which lists contacts and appends a driver entry, to showCellDriverPhone,
 * which lists driver phones taken from orders; picking a number opens the dialer. Views are bound
 * by ButterKnife between onCreateView and onDestroyView, while EventBus registration spans
 * onCreate to onDestroy, so callbacks can outlive the views.
 */
package com.wellarix.kitchen.view.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.ServiceDriverPhoneByOrderAdapter;
import com.wellarix.kitchen.adapter.ServicePhoneAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.InfoEntity;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.data.entity.ServicePhoneData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.FragmentMeBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.shop.JFShopActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab fragment; its data arrives asynchronously, so its callbacks check that views are
 * still bound before touching them.
 */
public class MeFragment extends BaseFragment {
    /**
     * Data-binding object for fragment_me, created in bindingData and given the view model.
     */
    private FragmentMeBinding mBinding;
    /**
     * Shared with the host activity, so requests and state go through the same MainViewModel
     * instance MainActivity hands out; null until bindingData runs.
     */
    private MainViewModel mViewModel;
    /**
     * Debt amount label, filled by getInfo as a yuan string derived from a value divided by 100.
     */
    @BindView(R.id.tv_debtamount)
    TextView tvDebtamount;
    @BindView(R.id.tv_balanceamount)
    TextView tvBalanceamount;
    /**
     * The four order-count badges below start hidden in initView and are shown by getInfo only for
     * counts above zero.
     */
    @BindView(R.id.tv_order_wait_pay_count)
    TextView tvOrderWaitPayCount;
    @BindView(R.id.tv_order_wait_send_count)
    TextView tvOrderWaitSendCount;
    @BindView(R.id.tv_order_wait_receive_count)
    TextView tvOrderWaitReceiveCount;
    @BindView(R.id.tv_order_refund_count)
    TextView tvOrderRefundCount;
    @BindView(R.id.ll_order_wait_pay)
    LinearLayout llOrderWaitPay;
    @BindView(R.id.ll_order_wait_send)
    LinearLayout llOrderWaitSend;
    @BindView(R.id.ll_order_wait_receive)
    LinearLayout llOrderWaitReceive;
    @BindView(R.id.ll_order_refund)
    LinearLayout llOrderRefund;
    @BindView(R.id.detail_img)
    ImageView detailImg;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.user_img)
    RoundImageView userImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.info_ly)
    LinearLayout infoLy;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the view
     * references.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.ll_inviter_banner)
    LinearLayout llInviterBanner;
    @BindView(R.id.iv_inviter_banner)
    ImageView ivInviterBanner;
    @BindView(R.id.tv_refund_list)
    TextView tvRefundList;
    @BindView(R.id.tv_refund_list2)
    TextView tvRefundList2;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;
    @BindView(R.id.ll_edit_user_info)
    LinearLayout llEditUserInfo;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_tools_address)
    LinearLayout llToolsAddress;
    @BindView(R.id.ll_tools_coupon)
    LinearLayout llToolsCoupon;
    @BindView(R.id.ll_tools_fav)
    LinearLayout llToolsFav;
    @BindView(R.id.ll_tools_service)
    LinearLayout llToolsService;
    @BindView(R.id.ll_tools_setting)
    LinearLayout llToolsSetting;
    @BindView(R.id.ll_tools_supplier)
    LinearLayout llToolsSupplier;
    @BindView(R.id.ll_tools_tarck)
    LinearLayout llToolsTarck;

    /**
     * Stores the given string in the arguments under the key "data"; arguments survive fragment
     * recreation, unlike constructor parameters.
     */
    public static Fragment newInstance(String data) {
        Fragment f = new MeFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        f.setArguments(args);
        return f;
    }

    /**
     * The pager calls this on each switch to this tab, so the profile is refetched every time it
     * becomes visible; this may happen before the views are bound, which getInfo's callback
     * tolerates.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getInfo();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sizes the placeholder view to the real status bar height so the header content starts
        // just below the system status bar.
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mContext)));
        //邀请有礼入口默认隐藏
        llInviterBanner.setVisibility(View.GONE);
        //待支付，待发货，待收货，reCount初始为隐藏状态，网络请求获取之后来判定显示
        tvOrderWaitPayCount.setVisibility(View.GONE);
        tvOrderWaitSendCount.setVisibility(View.GONE);
        tvOrderWaitReceiveCount.setVisibility(View.GONE);
        tvOrderRefundCount.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view lifetime, so events can
        // arrive while the views are unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; leaving it out would keep this fragment
        // reachable from the EventBus and delivering events after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because getInfo ends in UI updates; both recognised flags,
     * compared ignoring case, simply trigger a profile reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equalsIgnoreCase("which_one")) {
            getInfo();
        }
        if (event.getFlag().equalsIgnoreCase("refreshMe")) {
            getInfo();
        }
    }

    /**
     * Cached service dialog, reused when showServiceDialog finds both it and phoneAdapter set;
     * otherwise a new one is built and stored here.
     */
    CustomDialog serviceDialog;
    ServicePhoneAdapter phoneAdapter;
    /**
     * Last contact response; its list gets the extra driver entry appended on every fetch.
     */
    ServicePhoneData contact;

    /**
     * Fetches service contacts for BaseCom.supplierId and shows them in a dialog; nothing is shown
     * until the request's onNext runs.
     */
    public void showServiceDialog() {
        mViewModel.concatInfo(BaseCom.supplierId, new BaseObserver<ServicePhoneData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ServicePhoneData data) {
                contact = data;
                //增加默认联系方式 标识:isDefault
                contact.getCustomerList().add(new ServicePhoneData.CustomerListDTO(BaseCom.supplierId, "联系司机", true));
                if (serviceDialog != null && phoneAdapter != null) {
                    phoneAdapter.setNewData(contact.getCustomerList());
                } else {
                    // First-time path: inflate the dialog content, attach a vertical list over the
                    // customer list, and wire the item and close handlers.
                    View view = View.inflate(mContext, R.layout.view_service_phone, null);
                    RecyclerView rv_list = view.findViewById(R.id.rv_list);
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    ServicePhoneAdapter adapter = new ServicePhoneAdapter(contact.getCustomerList());
                    rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_list.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Dismissed before acting so the dialog does not stay on top of the
                            // dialer or of the driver-phone dialog opened next.
                            if (serviceDialog != null) {
                                serviceDialog.dismiss();
                            }
                            ServicePhoneData.CustomerListDTO listDTO = (ServicePhoneData.CustomerListDTO) adapter.getItem(position);
                            //联系司机默认单独处理
                            if (listDTO.isDefault) {
                                if (listDTO.getStateDesc().equalsIgnoreCase("联系司机")) {
                                    showCellDriverPhone();
                                }
                                return;
                            }
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed and the user still confirms the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + listDTO.getPhoneNumber());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    // Created after the item listener is set, which works because the listener
                    // reads the serviceDialog field only when a row is clicked.
                    serviceDialog = new CustomDialog(mContext, view, R.style.ADDialog);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (serviceDialog != null) {
                                serviceDialog.dismiss();
                            }
                        }
                    });

                }
                // Reached on both the reuse and the first-build path, so every successful fetch
                // ends with the dialog visible.
                serviceDialog.show();

            }
        });
    }

    /**
     * Requests page 1 with up to 100 orders, passing the status filter string "[6,7,8,9]" and an
     * empty fourth argument, then lists those orders so the user can dial each one's driver; a new
     * dialog is built on every call.
     */
    public void showCellDriverPhone() {
        mViewModel.getOrderList(1, 100, "[6,7,8,9]", "", new BaseObserver<OrderListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(OrderListEntity entity) {
                // A null or empty result shows a toast instead of an empty dialog.
                if (entity.getResults() != null && entity.getResults().size() > 0) {
                    View view = View.inflate(mContext, R.layout.view_service_driver_phone, null);
                    RecyclerView rv_list = view.findViewById(R.id.rv_list);
                    ServiceDriverPhoneByOrderAdapter adapter = new ServiceDriverPhoneByOrderAdapter(entity.getResults());
                    rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_list.setAdapter(adapter);
                    // Local to this call and captured by the item listener, so each click
                    // dismisses the dialog it belongs to.
                    CustomDialog driverPhoneDialog = new CustomDialog(mContext, view, R.style.ADDialog);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (driverPhoneDialog != null) {
                                driverPhoneDialog.dismiss();
                            }
                            OrderListEntity.ResultsBean item = (OrderListEntity.ResultsBean) adapter.getItem(position);
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Dials the driver phone of the tapped order.
                            Uri data = Uri.parse("tel:" + item.getDriverPhone());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    driverPhoneDialog.show();
                } else {
                    ToastUtils.showLong("暂无司机联系方式");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * ButterKnife routes every listed view id to this one handler, and the switch picks the target
     * screen by id.
     */
    @OnClick({R.id.ll_tools_address, R.id.ll_tools_coupon, R.id.ll_tools_bill, R.id.ll_tools_fav,
            R.id.ll_tools_service, R.id.ll_tools_setting, R.id.ll_tools_tarck,
            R.id.ll_tools_supplier, R.id.detail_img, R.id.ll_edit_user_info,
            R.id.tv_all_order, R.id.ll_order_wait_pay, R.id.ll_order_refund,
            R.id.ll_order_wait_receive, R.id.ll_order_wait_send,
            R.id.tv_user_integral_dh, R.id.ll_wallet, R.id.tv_refund_list, R.id.ll_debt, R.id.ll_tools_jfshop})
    public void onViewClicked(View view) {
        // Built for every click, but only the order cases use it; the "from" extra selects the tab
        // MyOrdersActivity opens with: 0 all, 1 awaiting payment, 2 awaiting shipment, 3 awaiting
        // receipt.
        Intent intent = new Intent(mContext, MyOrdersActivity.class);
        switch (view.getId()) {
            // The points-shop tool and the points redeem label both open the same shop screen.
            case R.id.ll_tools_jfshop:
            case R.id.tv_user_integral_dh:
                ((BaseActivity) getActivity()).startActivity(JFShopActivity.class);

                break;

            case R.id.ll_tools_address:
                ((BaseActivity) getActivity()).startActivity(AddressActivity.class);
                break;
            case R.id.ll_tools_coupon:
                ((BaseActivity) getActivity()).startActivity(MyCouponActivity.class);
                break;
            case R.id.ll_tools_bill:
                ((BaseActivity) getActivity()).startActivity(BillDetailActivity.class);
                break;
            case R.id.ll_tools_service:
                showServiceDialog();
                break;
            case R.id.ll_tools_fav:
                ((BaseActivity) getActivity()).startActivity(CollectionActivity.class);
                break;
            case R.id.ll_tools_setting:
                ((BaseActivity) getActivity()).startActivity(SettingActivity.class);
                break;
            case R.id.ll_tools_tarck:
                ((BaseActivity) getActivity()).startActivity(MyTrackActivity.class);
                break;
            case R.id.ll_tools_supplier:
                ((BaseActivity) getActivity()).startActivity(SupplierActivity.class);
                break;
            case R.id.detail_img:
                // Opens the points description page in the in-app web view, passing the fixed URL
                // and the page title as extras.
                Intent intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("url", "https://shop.example/h5/index.html#/htmlText?type=MEMBER_POINT_DESCRIPTION");
                intent1.putExtra("title", "会员积分说明");
                startActivity(intent1);
                break;
            case R.id.ll_edit_user_info:
                // Passes the avatar and nickname cached by the last successful getInfo; both are
                // null if no profile response has arrived yet.
                Intent intent2 = new Intent(mContext, PersonalInfoActivity.class);
                intent2.putExtra("avatar", avatar);
                intent2.putExtra("nick_name", nickName);

                startActivity(intent2);

                break;
            //全部订单
            case R.id.tv_all_order:
                intent.putExtra("from", 0);
                startActivity(intent);
                break;
            case R.id.ll_wallet:
                ((BaseActivity) getActivity()).startActivity(MyWalletActivity.class);
                break;
            case R.id.ll_debt:
                ((BaseActivity) getActivity()).startActivity(DebtListActivity.class);
                break;
            case R.id.ll_order_wait_pay:
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.ll_order_wait_send:
                intent.putExtra("from", 2);
                startActivity(intent);
                break;
            case R.id.ll_order_wait_receive:
                intent.putExtra("from", 3);
                startActivity(intent);
                break;
            // Unlike the other order badges, the refund entry opens the after-sales screen rather
            // than MyOrdersActivity.
            case R.id.ll_order_refund:
                ((BaseActivity) getActivity()).startActivity(After_sales_serviceActivity.class);
                break;
            case R.id.tv_refund_list:
                ((BaseActivity) getActivity()).startActivity(RefundListActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * 打开应用市场
     *
     * @param pkg 要打开应用的包名
     */
    private void openApplicationMarket(String pkg) {
        try {
            String str = "market://details?id=" + pkg;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            Intent marketIntent = new Intent(Intent.ACTION_MAIN);
            marketIntent.addCategory(Intent.CATEGORY_APP_MARKET);
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "打开应用商店失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 使用系统浏览器打开网页链接
    private void openLinkBySystem(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Inflates through data binding without attaching to the container, and sets mViewModel here,
     * so no request can be made before this has run.
     */
    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMeBinding.inflate(inflater, container, false);
        mViewModel = MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    /**
     * Cached from the latest profile response so the edit-profile screen can be opened with
     * current values.
     */
    private String avatar;
    private String nickName;

    /**
     * Loads the profile for BaseCom.supplierId and refreshes every profile widget in onNext; it
     * does nothing visible until the response arrives.
     */
    private void getInfo() {
        mViewModel.getInfo(BaseCom.supplierId, new BaseObserver<InfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(InfoEntity entity) {
                // After onDestroyView, ButterKnife's unbind nulls the bound fields, and before
                // binding they are null too, so a late response returns here instead of throwing.
                if (nameTv == null) {
                    return;
                }
                Glide.with((Context) mContext)
                        .load(entity.getAvatar())
                        .centerCrop()
                        .into(userImg);
                nameTv.setText(entity.getNickname());
                avatar = entity.getAvatar();
                nickName = entity.getNickname();
                // Stores the user id in the static BaseCom.id, making it available outside this
                // fragment.
                BaseCom.id = entity.getId();
                integralTv.setText(entity.getIntegral() + "");
                //BigDecimal.setScale()设置位数，ROUND_HALF_UP四舍五入，stripTrailingZeros()去掉结尾为0的位数，toPlainString()去掉科学技术法
                BigDecimal bigDecimal1 = new BigDecimal(entity.getDebtAmount() / 100.0);
                tvDebtamount.setText("¥ " + bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                BigDecimal bigDecimal = new BigDecimal(entity.getBalanceAmount() / 100.0);
                tvBalanceamount.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                //待支付，待发货，待收货，reCount初始为隐藏状态，网络请求获取之后来判定显示
                if (entity.getOrderStatusCount().getWaitPayCount() > 0) {
                    //最大显示99
                    tvOrderWaitPayCount.setText(entity.getOrderStatusCount().getWaitPayCount() > 99 ? "99" : entity.getOrderStatusCount().getWaitPayCount() + "");
                    tvOrderWaitPayCount.setVisibility(View.VISIBLE);
                } else {
                    tvOrderWaitPayCount.setVisibility(View.GONE);
                }
                if (entity.getOrderStatusCount().getWaitSendCount() > 0) {
                    tvOrderWaitSendCount.setText(entity.getOrderStatusCount().getWaitSendCount() > 99 ? "99" : entity.getOrderStatusCount().getWaitSendCount() + "");
                    tvOrderWaitSendCount.setVisibility(View.VISIBLE);
                } else {
                    tvOrderWaitSendCount.setVisibility(View.GONE);
                }
                if (entity.getOrderStatusCount().getWaitReceiveCount() > 0) {
                    tvOrderWaitReceiveCount.setText(entity.getOrderStatusCount().getWaitReceiveCount() > 99 ? "99" : entity.getOrderStatusCount().getWaitReceiveCount() + "");
                    tvOrderWaitReceiveCount.setVisibility(View.VISIBLE);
                } else {
                    tvOrderWaitReceiveCount.setVisibility(View.GONE);
                }
                if (entity.getOrderStatusCount().getRefundCount() > 0) {
                    tvOrderRefundCount.setText(entity.getOrderStatusCount().getRefundCount() > 99 ? "99" : entity.getOrderStatusCount().getRefundCount() + "");
                    tvOrderRefundCount.setVisibility(View.VISIBLE);
                } else {
                    tvOrderRefundCount.setVisibility(View.GONE);
                }
                // The banner is shown only when the invite object exists and its exist value is 1;
                // the rule URL is captured in a click listener that is replaced on each refresh.
                if (entity.getRecommendExistVO() != null && entity.getRecommendExistVO().getExist() == 1) {
                    llInviterBanner.setVisibility(View.VISIBLE);
                    String url = entity.getRecommendExistVO().getRuleUrl();
                    ivInviterBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "邀请有礼");
                            startActivity(intent);
                        }
                    });
                } else {
                    llInviterBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Request code compared in onActivityResult; the same value must be used by whatever starts
     * the activity for this result.
     */
    private int REQUEST_CODE_PERMISSION_PHONE = 123;

    /**
     * Runs call() only when the result matches the phone request code and the started activity
     * reported RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERMISSION_PHONE && resultCode == Activity.RESULT_OK) {
            call();
        }
    }

    private void call() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references so the detached view hierarchy can be freed, which is
        // why asynchronous callbacks check nameTv for null.
        unbinder.unbind();
    }
}
