/*
 * Runs the after-sale form for an order: whole-order refund, return-and-refund or refund-only,
 * either created new or, when the aftersale extra is 1, edited. initData reads intent extras,
 * converts cent amounts to yuan, then fetches either the stored request to prefill fields or the
 * order detail, and wires the count, amount and text controls. The chosen count and the cent total
 * set total2, the yuan cap shown in the hint and checked against the amount. Photos picked with
 * PictureSelector upload to Qiniu, and each success appends to the parallel URL lists. Bottom
 * sheets set id, two and one, which onViewClicked posts as JSON.
 */
package com.wellarix.kitchen.view.orders;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.AfterSaleAdapter;
import com.wellarix.kitchen.adapter.AfterSaleGetAdapter;
import com.wellarix.kitchen.adapter.ReasonsForReturnDialogAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.AfterSaleGetEntity;
import com.wellarix.kitchen.data.entity.ImageEntity;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;
import com.wellarix.kitchen.data.entity.ReasonsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.orders.image.CashierInputFilter;
import com.wellarix.kitchen.view.orders.image.ImageAdapter;
import com.wellarix.kitchen.view.orders.image.SoftKeyBoardListener;
import com.wellarix.kitchen.widget.InputAlertDialog;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 退款
 */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.title_text_id)
    TextView titleTextId;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.content_ly)
    NestedScrollView contentLy;
    /**
     * Shows the refund reason text, set either by the reasons sheet's confirm button or, in edit
     * mode, from the stored request's refundReason.
     */
    @BindView(R.id.text2_id)
    TextView text2Id;
    @BindView(R.id.layout04_id)
    LinearLayout layout04Id;
    /**
     * Shows the return-method label written by loadingDialog2 or taken from an edited request's
     * returnMethod; the matching value is sent as two.
     */
    @BindView(R.id.text3_id)
    TextView text3Id;
    @BindView(R.id.layout06_id)
    LinearLayout layout06Id;
    /**
     * Tapping this row opens the reasons sheet; layout06Id opens the return-method sheet and
     * layout04Id the goods-status sheet, all routed through onViewClicked.
     */
    @BindView(R.id.layout03_id)
    LinearLayout layout03Id;
    /**
     * Hint under the amount: says whether the amount is editable, gives the yuan maximum, and
     * gives the freight, which is included for a whole order and excluded for a single item.
     */
    @BindView(R.id.text20_id)
    TextView text20Id;
    /**
     * Refund count for standard items. It mirrors currentQuantity, and on submit its text is
     * parsed as an int and sent as afterSaleCount.
     */
    @BindView(R.id.et_mount)
    EditText etMount;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_carts_num)
    LinearLayout llCartsNum;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_single_quantity)
    TextView tvSingleQuantity;
    @BindView(R.id.text30_id)
    TextView text30Id;
    @BindView(R.id.layout_id)
    LinearLayout layoutId;
    @BindView(R.id.recyclerview_id)
    RecyclerView recyclerviewId;
    /**
     * Visibility rules: relatelayout01Id is hidden in modes 1 and 2, relatelayout03Id (the count
     * row) in mode 1 and for non-standard items, and relatelayout04Id in modes 1 and 3.
     */
    @BindView(R.id.relatelayout01_id)
    RelativeLayout relatelayout01Id;
    @BindView(R.id.relatelayout02_id)
    RelativeLayout relatelayout02Id;
    @BindView(R.id.relatelayout03_id)
    RelativeLayout relatelayout03Id;
    @BindView(R.id.relatelayout04_id)
    RelativeLayout relatelayout04Id;
    /**
     * Shows the goods-status label; the matching value is sent as one (productReceived).
     */
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.recy_id)
    RecyclerView recyId;
    @BindView(R.id.edittext_id)
    EditText edittextId;
    /**
     * Live character count of edittextId, updated by the TextWatcher attached in initData.
     */
    @BindView(R.id.text_num_id)
    TextView textNumId;
    @BindView(R.id.submit_button_id)
    Button submitButtonId;
    /**
     * Refund amount in yuan with up to two decimals; submit multiplies it by 100 and rounds it to
     * send whole cents.
     */
    @BindView(R.id.text_money_id)
    EditText textMoneyId;
    @BindView(R.id.iv_image)
    ImageView ivImage;


    /**
     * layout1 and layout2 are reassigned to the two option rows of whichever of loadingDialog2 or
     * loadingDialog3 was built last; checkBox1 and checkBox2 follow the same rule.
     */
    private RelativeLayout layout1, layout2, layout3, layout4, layout5;
    ImageAdapter imageAdapter;
    /**
     * URLs shown in the photo grid. images_list, category_list and listpath hold one entry per
     * photo at the same index, which lets delete(position) remove from all three, so every path
     * that adds a photo appends to all three.
     */
    private ArrayList<String> images_list;
    private ArrayList<String> category_list;
    /**
     * Bottom sheet built most recently. Each loadingDialog method overwrites it, and their button
     * listeners dismiss whatever it holds at click time, which is the sheet just built as long as
     * no other sheet has been built since.
     */
    BottomSheetDialog mLoadingDialog;
    private Button buttonId;
    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    private int num = 1;
    /**
     * Row picked in loadingDialog2 or loadingDialog3: -1 before any pick, 1 for the first row, 2
     * for the second. Both sheets share it, and neither resets it when rebuilt.
     */
    private Integer check = -1;
    RecyclerView recyclerView;
    /**
     * Order items from getOrderDetail in create mode; each response appends to the list, which
     * AfterSaleAdapter displays.
     */
    private List<OrderDetailEntity.OrderItemsVOListBean> mList = new ArrayList<OrderDetailEntity.OrderItemsVOListBean>();
    private List<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean> mList2 = new ArrayList<>();
    /**
     * Refund reasons from the latest getReasons response. Every response clears and refills it,
     * and its entries carry the checked flag that the reasons sheet renders.
     */
    private List<ReasonsEntity> list = new ArrayList<ReasonsEntity>();
    /**
     * Items of the request being edited in whole-order mode, displayed by AfterSaleGetAdapter.
     */
    private List<AfterSaleGetEntity.OrderAfterSaleItemsBean> list2 = new ArrayList<AfterSaleGetEntity.OrderAfterSaleItemsBean>();

    /**
     * Purchase amount in cents, taken from the total extra (100 if absent) and, in edit mode, from
     * the first item's receiveAmount. The count handlers scale it: with total 1999 and quantity 2,
     * one unit gives 1999 / 2 = 999 cents, which is 9.99.
     */
    int total;
    /**
     * Yuan cap for the current count. It starts as total / 100, the count controls rescale it, and
     * the keyboard-hide and submit checks use it as the limit for standard items.
     */
    BigDecimal total2;
    /**
     * Refund amount already stored on an edited request, in yuan; total3_int holds the same value
     * in cents as the server returned it.
     */
    BigDecimal total3;
    int total3_int;
    /**
     * Freight in cents from the intent, and its yuan form. Both only appear in the hint text.
     */
    int freight;
    BigDecimal freight2;
    /**
     * Order number from the intent. It is used to fetch the order detail and is sent as
     * orderNumber for new requests.
     */
    String orderNumber;
    BigDecimal actualQuantity2;

    //1整单2我要退货3我要退款
    int intentnum = 0;
    String name, pic, itemname;

    /**
     * quantity is the purchased count and the upper bound for the count controls. currentQuantity
     * is the count being refunded and starts at quantity. combQuantity only fills the spec label.
     */
    int quantity, currentQuantity, combQuantity, actualQuantity;
    /**
     * Order item id, sent only by modes 2 and 3 when creating a request.
     */
    int orderItemId;
    //1为标品 0为非标品
    int standard;
    /**
     * unit joins combQuantity in the spec label. supplierId scopes the reasons query in
     * loadingDialog, and in create mode the order detail's supplier replaces it.
     */
    String unit;
    String supplierId;
    /**
     * A value of 1 means the screen edits an existing after-sale request identified by number; any
     * other value creates a new one.
     */
    int aftersale;
    /**
     * Refund reason id sent as refundReasonId. It stays 0 until the reasons sheet confirms a row
     * or an edited request's reason text matches one of the fetched reasons.
     */
    int id;
    //二选一
    int one = -1, two = -1;
    /**
     * Reason category read from the refundType extra and passed to getReasons by loadingDialog.
     */
    int refundType = 0;
    /**
     * After-sale number of the request being edited. It is appended to the order/order/after/sale/
     * path and sent as orderAfterSaleNumber.
     */
    String number;

    /**
     * Hands activity_refund to BaseActivity as this screen's layout.
     */
    public RefundActivity() {
        super(R.layout.activity_refund);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Uploaded image URLs, each wrapped in double quotes when added, sent as imgListStr; submit
     * stops while this list is empty. listpath22 receives the same URLs unquoted, and only from
     * uploads.
     */
    List<String> listpath = new ArrayList<>();
    ArrayList<String> listpath22 = new ArrayList<>();
    /**
     * token holds the last Qiniu upload token fetched, and storeImage holds the last uploaded URL.
     */
    String token = "";
    String storeImage = "";

    /**
     * Each adapter is created inside a network callback, so it stays null until the matching
     * response arrives.
     */
    private AfterSaleAdapter mAdapter;
    private ReasonsForReturnDialogAdapter reasonsForReturnDialogAdapter;
    private AfterSaleGetAdapter afterSaleGetAdapter;

    /**
     * Reads the intent, picks edit or create mode, fills the views, attaches the amount,
     * description and count listeners, and finally creates the photo lists and grid.
     */
    @Override
    protected void initData() {
        super.initData();
        //键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Enables the plus, minus and count views; standard and the mode decide later what each
        // click does.
        setButtonViewClickable(true);
        Intent intent = getIntent();
        // Every int extra except refundType defaults to 100 when absent, so a launch without total
        // shows a 1.00 cap.
        refundType = intent.getIntExtra("refundType", 0);
        total = intent.getIntExtra("total", 100);
        freight = intent.getIntExtra("freight", 100);
        orderNumber = intent.getStringExtra("orderNumber");
        intentnum = intent.getIntExtra("num", 100);

        // Cents become yuan through double division: 1999 gives 19.99. new BigDecimal(double)
        // keeps the double's full binary expansion, which is why each displayed amount goes
        // through setScale(2, ROUND_HALF_UP).
        total2 = new BigDecimal(total / (double) 100);
        freight2 = new BigDecimal(freight / (double) 100);

        name = intent.getStringExtra("name");

        pic = intent.getStringExtra("pic");
        orderItemId = intent.getIntExtra("orderItemId", 100);
        itemname = intent.getStringExtra("itemname");
        quantity = intent.getIntExtra("quantity", 100);
        standard = intent.getIntExtra("standard", 100);
        actualQuantity = intent.getIntExtra("actualQuantity", 100);
        actualQuantity2 = new BigDecimal(actualQuantity / (double) 100);

        combQuantity = intent.getIntExtra("combQuantity", 100);
        unit = intent.getStringExtra("unit");
        supplierId = intent.getStringExtra("supplierId");
        number = intent.getStringExtra("number");

        aftersale = intent.getIntExtra("aftersale", 100);

        //退款商品数量
        currentQuantity = quantity;

        //EditText只能输入小数
        textMoneyId.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //判断跳转界面
        if (aftersale == 1) {
            // Edit mode loads the stored request by its number and rebuilds the fields from it,
            // including quantity, total and standard, which replace the values from the extras.
            RemoteDataSource.getInstance(mContext).getAfterSaleGet("order/order/after/sale/" + number, new BaseObserver<AfterSaleGetEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(AfterSaleGetEntity afterSaleGetEntity) {
                    //退款原因
                    String refundReason = afterSaleGetEntity.getRefundReason();

                    // Only the first after-sale item is read, and total becomes its receive amount
                    // in cents. An empty item list makes get(0) throw.
                    total = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getReceiveAmount();

                    //获取可以修改的金额
                    total3_int = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getRefundAmount();

                    //运费
                    int freight = afterSaleGetEntity.getFreight();
                    freight2 = new BigDecimal(freight / (double) 100);


                    //货物状态
                    String productStatus = afterSaleGetEntity.getProductStatus();

                    //退货方式
                    int returnMethod = afterSaleGetEntity.getReturnMethod();

                    //标品
                    standard = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getStandard();


                    //退款商品数量
                    int afterSaleCount = (int) afterSaleGetEntity.getOrderAfterSaleItems().get(0).getAfterSaleCount();

                    //quantity
                    int quantity_2 = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getCombQuantity();
                    // The item's combQuantity replaces quantity, so it becomes the cap for the
                    // count controls.
                    quantity = quantity_2;
                    //补充
                    currentQuantity = afterSaleCount;

                    //计算商品单价
                    BigDecimal quantity_double = new BigDecimal(quantity);

                    BigDecimal currentQuantity_double = new BigDecimal(currentQuantity);

                    // The unit price is rounded to two decimals of a cent before scaling. Example:
                    // total 1000, quantity 3, count 2 gives 1000 / 3 = 333.33, times 2 = 666.66,
                    // rounded to 667 cents, so total2 is 6.67. A quantity of 0 makes divide throw.
                    double total_double = new BigDecimal(total).divide(quantity_double, 2, BigDecimal.ROUND_HALF_UP)
                            .multiply(currentQuantity_double).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();

                    long total2_a = Math.round(total_double);

                    total2 = new BigDecimal(total2_a / 100.0);

                    total3 = new BigDecimal(total3_int / (double) 100);


                    //描述
                    String description = afterSaleGetEntity.getDescription();

                    //照片
                    List<String> img = afterSaleGetEntity.getImg();
                    // Each stored image URL goes into all three parallel lists, quoted in listpath
                    // to match the format uploads use, and the grid refreshes after each image.
                    for (int i = 0; i < img.size(); i++) {
                        images_list.add(img.get(i));
                        category_list.add(img.get(i));
                        listpath.add("\"" + img.get(i) + "\"");
                        imageAdapter.setImageAdapter(images_list);
                    }

                    //图片
                    String productImg = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getProductImg();
                    //名字
                    String productName = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getProductName();
                    //规格
                    String combName = afterSaleGetEntity.getOrderAfterSaleItems().get(0).getCombName();


                    // Finds the id of the stored reason by exact text match, querying with
                    // BaseCom.supplierId and type 0. When several reasons share the text the last
                    // one wins; with no match, id keeps its value.
                    RemoteDataSource.getInstance(mContext).getReasons(BaseCom.supplierId, 0, new BaseObserver<List<ReasonsEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(List<ReasonsEntity> reasonsEntities) {
                            list.clear();
                            list.addAll(reasonsEntities);
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getReason().equals(refundReason)) {
                                    id = list.get(i).getId();
                                }
                            }

                        }
                    });


                    // Whole-order edit: the optional rows and the count row are hidden, the amount
                    // shows the stored refund, and the hint marks it as not editable with freight
                    // included.
                    if (intentnum == 1) {
                        relatelayout01Id.setVisibility(View.GONE);
                        relatelayout03Id.setVisibility(View.GONE);
                        relatelayout04Id.setVisibility(View.GONE);
                        layoutId.setVisibility(View.GONE);
                        text2Id.setText(refundReason);
                        textMoneyId.setText("" + total3.setScale(2, BigDecimal.ROUND_HALF_UP));
                        if (!description.equals("")) {
                            edittextId.setText(description);
                        }
                        // Items accumulate in list2, and each response creates a new adapter for
                        // it.
                        list2.addAll(afterSaleGetEntity.getOrderAfterSaleItems());
                        afterSaleGetAdapter = new AfterSaleGetAdapter(list2);
                        recyclerviewId.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerviewId.setAdapter(afterSaleGetAdapter);
                        afterSaleGetAdapter.notifyDataSetChanged();

                        text20Id.setText("不可修改，最多￥" + total3.setScale(2, BigDecimal.ROUND_HALF_UP) + "，含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));

                    } else if (intentnum == 2) {
                        // Return-and-refund edit: shows the single item, hides relatelayout01Id,
                        // and restores the reason, amount, description and return method.
                        titleTextId.setText("我要退货退款");

                        recyclerviewId.setVisibility(View.GONE);
                        Glide.with(mContext)
                                .load(productImg)
                                .centerCrop()
                                .into(ivImage);
                        tvProductName.setText(productName);
                        // The spec label is combName followed by the item's quantity and unit in
                        // parentheses, and text30Id shows x plus combQuantity.
                        tvSingleQuantity.setText(combName + "(" + afterSaleGetEntity.getOrderAfterSaleItems().get(0).getQuantity() + afterSaleGetEntity.getOrderAfterSaleItems().get(0).getUnit() + ")");
                        text30Id.setText("x" + afterSaleGetEntity.getOrderAfterSaleItems().get(0).getCombQuantity());

                        relatelayout01Id.setVisibility(View.GONE);
                        text2Id.setText(refundReason);
                        textMoneyId.setText("" + total3.setScale(2, BigDecimal.ROUND_HALF_UP));
                        if (!description.equals("")) {
                            edittextId.setText(description);
                        }

                        //判断第一个选项状态
                        if (returnMethod == -1) {
                            two = -1;
                        } else if (returnMethod == 1) {
                            two = 1;
                            text3Id.setText("司机带回");
                        } else if (returnMethod == 0) {
                            two = 0;
                            text3Id.setText("自行寄回");
                        }

                        // Non-standard items hide the count row and cap the amount at the full
                        // total; standard items show the count and cap the amount at the
                        // proportional total2.
                        if (standard == 0) {
                            relatelayout03Id.setVisibility(View.GONE);

                            BigDecimal bigDecimal = new BigDecimal(total / (double) 100);

                            text20Id.setText("可修改，最多￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else {
                            etMount.setText("" + currentQuantity);
                            text20Id.setText("可修改，最多￥" + total2.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        }


                    } else if (intentnum == 3) {
                        recyclerviewId.setVisibility(View.GONE);
                        Glide.with(mContext)
                                .load(productImg)
                                .centerCrop()
                                .into(ivImage);
                        tvProductName.setText(productName);
                        tvSingleQuantity.setText(combName + "(" + afterSaleGetEntity.getOrderAfterSaleItems().get(0).getQuantity() + afterSaleGetEntity.getOrderAfterSaleItems().get(0).getUnit() + ")");
                        text30Id.setText("x" + afterSaleGetEntity.getOrderAfterSaleItems().get(0).getCombQuantity());

                        relatelayout04Id.setVisibility(View.GONE);
                        text2Id.setText(refundReason);
                        textMoneyId.setText("" + total3.setScale(2, BigDecimal.ROUND_HALF_UP));
                        if (!description.equals("")) {
                            edittextId.setText(description);
                        }


                        //判断第一个选项状态
                        if (productStatus.equals("")) {
                            one = -1;
                        } else if (productStatus.equals("未收到货")) {
                            one = 0;
                            textId.setText(productStatus);
                        } else if (productStatus.equals("已收到货")) {
                            one = 1;
                            textId.setText(productStatus);
                        }


                        if (standard == 0) {
                            relatelayout03Id.setVisibility(View.GONE);
                            BigDecimal bigDecimal = new BigDecimal(total / (double) 100);

                            text20Id.setText("可修改，最多￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else {
                            etMount.setText("" + afterSaleCount);
                            text20Id.setText("可修改，最多￥" + total2.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                    }
                }

            });

        } else {

            // Create mode: the amount starts at the full cap before the order detail arrives.
            textMoneyId.setText("" + total2.setScale(2, BigDecimal.ROUND_HALF_UP));

            //整单
            RemoteDataSource.getInstance(mContext).getOrderDetail(orderNumber, new BaseObserver<OrderDetailEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(OrderDetailEntity orderDetailEntity) {
                    supplierId = orderDetailEntity.getSupplierId();
                    mList.addAll(orderDetailEntity.getOrderItemsVOList());

                    mAdapter = new AfterSaleAdapter(mList, orderDetailEntity.getStatus());
                    recyclerviewId.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerviewId.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
            });

            // Hides the count row for non-standard items and otherwise shows the starting count.
            if (standard == 0) {
                relatelayout03Id.setVisibility(View.GONE);
            } else {
                etMount.setText("" + currentQuantity);
            }

            // Lays out create mode by intentnum. Mode 1 fixes the amount and includes freight in
            // the hint, while modes 2 and 3 show the single item from the extras and exclude
            // freight.
            if (intentnum == 1) {
                relatelayout01Id.setVisibility(View.GONE);
                relatelayout03Id.setVisibility(View.GONE);
                relatelayout04Id.setVisibility(View.GONE);

                layoutId.setVisibility(View.GONE);
                text20Id.setText("不可修改，最多￥" + total2.setScale(2, BigDecimal.ROUND_HALF_UP) + "，含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if (intentnum == 2) {
                titleTextId.setText("我要退货退款");

                recyclerviewId.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(pic)
                        .centerCrop()
                        .into(ivImage);
                tvProductName.setText(name);
                // Spec label from the extras: itemname, then combQuantity and unit in parentheses.
                // text30Id shows the purchased quantity.
                tvSingleQuantity.setText(itemname + "(" + combQuantity + unit + ")");
                text30Id.setText("x" + quantity);

                relatelayout01Id.setVisibility(View.GONE);
                text20Id.setText("可修改，最多￥" + total2.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if (intentnum == 3) {
                recyclerviewId.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(pic)
                        .centerCrop()
                        .into(ivImage);
                tvProductName.setText(name);
                tvSingleQuantity.setText(itemname + "(" + combQuantity + unit + ")");
                text30Id.setText("x" + quantity);

                relatelayout04Id.setVisibility(View.GONE);
                text20Id.setText("可修改，最多￥" + total2.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
            }

        }


        //0为非标品，隐藏数量选择
        if (standard == 0) {
            relatelayout03Id.setVisibility(View.GONE);
        } else {
            etMount.setText("" + currentQuantity);
        }


        //点击输入金额获取焦点
        textMoneyId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (intentnum == 1) {
                    textMoneyId.setFocusableInTouchMode(false);
                    Toast.makeText(mContext, "整单退款，金额不可修改", Toast.LENGTH_SHORT).show();
                } else {
                    if (total == 0) {
                        textMoneyId.setFocusableInTouchMode(false);
                        Toast.makeText(mContext, "退款金额为0，不可修改", Toast.LENGTH_SHORT).show();
                    } else {
                        textMoneyId.setFocusableInTouchMode(true);
                        InputFilter[] filters = {new CashierInputFilter()};
                        textMoneyId.setFilters(filters);


                        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                            @Override
                            public void keyBoardShow(int height) {

                            }

                            @Override
                            public void keyBoardHide(int height) {
                                // For non-standard items the cap is the full total in yuan.
                                // Example: total 1999 with input 25 resets the field to 19.99 and
                                // shows a toast. An entry that cannot be parsed, such as empty
                                // text, is caught and left as it is.
                                if (standard == 0) {


                                    try {
                                        double input = Double.parseDouble(textMoneyId.getText().toString());
                                        BigDecimal freight3 = new BigDecimal(total / (double) 100);
                                        double fre = Double.parseDouble("" + freight3);

                                        if (!(input <= fre)) {
                                            textMoneyId.setText("" + freight3.setScale(2, BigDecimal.ROUND_HALF_UP));
                                            Toast.makeText(RefundActivity.this, "退款金额不能大于购买金额", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else if (standard == 1) {

                                    try {
                                        double input = Double.parseDouble(textMoneyId.getText().toString());
                                        double fre = Double.parseDouble("" + total2.setScale(2, BigDecimal.ROUND_HALF_UP));
                                        if (!(input <= fre)) {
                                            textMoneyId.setText("" + total2.setScale(2, BigDecimal.ROUND_HALF_UP));
                                            Toast.makeText(RefundActivity.this, "退款金额不能大于购买金额", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                        });
                    }

                }

            }
        });

        //输入文字监听器
        edittextId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the description length in chars after every edit.
                int leng = s.length();
                textNumId.setText(leng + "");
            }
        });

        //减号点击
        tvSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standard == 0) {
                    Toast.makeText(RefundActivity.this, "非标品数量不能改变", Toast.LENGTH_SHORT).show();
                } else {

                    //退款商品减
                    if (currentQuantity - 1 == 0) {
                        etMount.setText("1");
                        Toast.makeText(mContext, "数量不能小于1", Toast.LENGTH_SHORT).show();
                    } else {
                        currentQuantity = currentQuantity - 1;

                        etMount.setText("" + currentQuantity);
                        // Integer division drops the fractional cent of the unit price before
                        // multiplying. Example: total 1000, quantity 3, count 2 gives 1000 / 3 =
                        // 333, then × 2 = 666, then / 100.0 = 6.66. A quantity of 0 throws
                        // ArithmeticException here. The shown value is rounded half-up to two
                        // decimals, the same scale the submit check uses.
                        BigDecimal decimal_1 = new BigDecimal(total / quantity * currentQuantity / 100.0);
                        LogUtils.e(decimal_1.intValue(), decimal_1.doubleValue(), decimal_1.setScale(2, 1)
                        );
                        total2 = decimal_1;
                        textMoneyId.setText("" + decimal_1.setScale(2, BigDecimal.ROUND_HALF_UP));
                        text20Id.setText("可修改，最多￥" + decimal_1.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));

                    }

                }


            }
        });

        //加号点击
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (standard == 0) {
                    Toast.makeText(RefundActivity.this, "非标品数量不能改变", Toast.LENGTH_SHORT).show();
                } else {
                    // Raises the count up to quantity. Reaching quantity uses the whole total
                    // instead of the per-unit product, so 3 of 3 at total 1000 shows 10.00 rather
                    // than 9.99.
                    if (currentQuantity + 1 <= quantity) {
                        currentQuantity = currentQuantity + 1;
                        etMount.setText("" + currentQuantity);


                        if (currentQuantity == quantity) {
                            BigDecimal bigDecimal = new BigDecimal(total / (double) 100);
                            textMoneyId.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text20Id.setText("可修改，最多￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else {

                            BigDecimal decimal_1 = new BigDecimal(total / quantity * currentQuantity / 100.0);
                            LogUtils.e(decimal_1.intValue(), decimal_1.doubleValue(), decimal_1.setScale(2, 1)
                            );
                            total2 = decimal_1;
                            textMoneyId.setText("" + decimal_1.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text20Id.setText("可修改，最多￥" + decimal_1.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        }


                    } else {
                        etMount.setText("" + quantity);
                        Toast.makeText(mContext, "不能超过购买数量", Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });

        //判断标品非标品，决定dialog可用性
        if (standard == 0) {
            etMount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(RefundActivity.this, "非标品数量不能改变", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (standard == 1) {
            etMount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Standard items edit the count through InputAlertDialog, prefilled with the
                    // current text.
                    InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);

                    dialog.setDefaultValue(etMount.getText().toString());
                    dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                        @Override
                        public void onOKListener(Dialog dialog, String input) {
                            // The input must parse as an int. Accepted values run from 1 to
                            // quantity; for any other value the dialog stays open with a toast. On
                            // success the cap is recomputed with the rounded unit price: total
                            // 1000, quantity 3, input 1 gives 333.33, rounded to 333 cents, so
                            // 3.33.
                            int inputCount = Integer.parseInt(input);
                            if (inputCount <= 0) {
                                Toast.makeText(RefundActivity.this, "数量不能小于1", Toast.LENGTH_SHORT).show();
                            } else if (inputCount > quantity) {
                                Toast.makeText(RefundActivity.this, "不能超过购买数量", Toast.LENGTH_SHORT).show();
                            } else if (inputCount > 0 && inputCount <= quantity) {
                                etMount.setText(input);
                                currentQuantity = inputCount;


                                BigDecimal quantity_double = new BigDecimal(quantity);

                                BigDecimal currentQuantity_double = new BigDecimal(currentQuantity);

                                double total_double = new BigDecimal(total).divide(quantity_double, 2, BigDecimal.ROUND_HALF_UP)
                                        .multiply(currentQuantity_double).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();

                                long total2_a = Math.round(total_double);

                                BigDecimal total2_decimal = new BigDecimal(total2_a / 100.0);


                                BigDecimal c = total2_decimal;

                                total2 = c;
                                textMoneyId.setText("" + c.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text20Id.setText("可修改，最多￥" + c.setScale(2, BigDecimal.ROUND_HALF_UP) + "，不含发货邮费￥" + freight2.setScale(2, BigDecimal.ROUND_HALF_UP));
                                dialog.dismiss();
                            }

                        }

                        @Override
                        public void onCancelListener(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }


        //=================================================图片选择=================================================================
        try {
            getPermission();
            if (images_list == null) {
                images_list = new ArrayList<>();
            }
            if (category_list == null) {
                category_list = new ArrayList<>();
            }
            initAdap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPermission() {
        // Asks for network, storage and camera permissions together under request code 0.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);

    }


    /**
     * Builds a three-column photo grid limited to three images. Adding opens the gallery for the
     * remaining slots: with one photo uploaded, the picker allows two.
     */
    private void initAdap() {
        final int canAddNum = 3;           //最多可选照片数

        imageAdapter = new ImageAdapter(canAddNum);
        //RecycleView的适配器设置Adapter
        recyId.setAdapter(imageAdapter);
        //RecycleView的适配器设置LayoutMmanager
        recyId.setLayoutManager(new GridLayoutManager(this, canAddNum));
        //设置回调
        imageAdapter.setListener(new ImageAdapter.CallbackListener() {
            @Override
            public void add() {
                int remainCount = canAddNum - images_list.size();
                openGallery(remainCount);
            }

            @Override
            public void delete(int position) {

                // Removes index position from the three parallel lists together and refreshes the
                // grid; listpath22 is left as it is.
                images_list.remove(position);
                category_list.remove(position);
                listpath.remove(position);
                imageAdapter.setImageAdapter(images_list);


            }

            @Override
            public void item(int position, ArrayList<String> images) {
            }
        });
    }

    /**
     * 使用前要申请打开相册权限
     * <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />
     *
     * @param canAddNum
     */
    public void openGallery(int canAddNum) {

        // Opens a multi-select image picker that allows from 1 to canAddNum images under request
        // code 188; onActivityResult receives the picks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(canAddNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)
                .forResult(188);
        //结果回调onActivityResult code
    }

    /**
     * 调用相机拍照
     *
     * @param context
     */
    public static void takingPictures(AppCompatActivity context) {
        /**
         * 单独拍照(请求拍照权限)
         */
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .forResult(909);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a PictureSelector result whatever the request code, so both 188
        // and 909 flow into showSelectPic.
        if (resultCode == RESULT_OK) {
            //结果回调
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            showSelectPic(result);
        }
    }

    /**
     * 选中图片
     *
     * @param picturelists
     */
    private void showSelectPic(List<LocalMedia> picturelists) {
        // Each chosen picture triggers its own token request and upload, and it appears in the
        // grid only once its upload succeeds.
        for (int i = 0; i < picturelists.size(); i++) {
            String picturePath = picturelists.get(i).getPath();
            getToken(picturePath);
            Log.e("RRR", "图片路径++++" + picturePath);

        }
    }

    /**
     * 按钮是否可以点击
     *
     * @param clickable
     */
    public void setButtonViewClickable(boolean clickable) {

        tvAdd.setClickable(clickable);

        tvSubtract.setClickable(clickable);

        etMount.setClickable(clickable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Routes taps: back finishes, layout03Id opens the reasons sheet, layout04Id the goods-status
     * sheet, layout06Id the return-method sheet, and the submit button sends the form.
     */
    @OnClick({R.id.back_ly, R.id.layout03_id, R.id.layout06_id, R.id.layout04_id, R.id.submit_button_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.layout03_id:
                Dialog dialog1 = loadingDialog();
                dialog1.show();
                break;
            case R.id.layout04_id:
                Dialog dialog3 = loadingDialog3();
                dialog3.show();
                break;
            case R.id.layout06_id:
                Dialog dialog2 = loadingDialog2();
                dialog2.show();
                break;
            case R.id.submit_button_id:

                // Submit needs at least one image; listpath only grows from successful uploads or
                // from an edited request's stored images.
                if (ObjectUtils.isEmpty(listpath)) {
                    ToastUtils.showShort("至少上传一张图片");
                } else {

                    // Edit mode builds the PUT body first, then re-reads the request, and sends
                    // the body only while its status is 0 or 1 and cancelType is not 1.
                    if (aftersale == 1) {
                        //修改
                        JSONObject jsonObejct = new JSONObject();
                        try {
                            // The yuan amount is converted to cents, e.g. 12.34 becomes about
                            // 1234. The double product is rounded to whole cents.
                            double inputDouble = Double.valueOf(textMoneyId.getText().toString()) * 100;
                            BigDecimal decimalTotal2 = BigDecimal.valueOf(Math.round(inputDouble));

                            jsonObejct.put("orderAfterSaleNumber", number);
                            jsonObejct.put("refundReasonId", id);
                            jsonObejct.put("returnMethod", two);
                            jsonObejct.put("refundAmount", decimalTotal2);
                            if (standard == 0) {
                                // Non-standard items report the full quantity; standard items send
                                // the count field parsed as an int.
                                jsonObejct.put("afterSaleCount", quantity);
                            } else if (standard == 1) {
                                jsonObejct.put("afterSaleCount", Integer.parseInt(etMount.getText().toString()));
                            }

                            // one and two are sent as they are, including -1 when no sheet has set
                            // them.
                            jsonObejct.put("productReceived", one);
                            jsonObejct.put("imgListStr", listpath);
                            jsonObejct.put("description", edittextId.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The body captures the form at tap time, while the amount check below
                        // reads the field again when the status response arrives.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObejct.toString());
                        Log.e("RRR", "requestbody===" + jsonObejct.toString());

                        RemoteDataSource.getInstance(mContext).getAfterSaleGet("order/order/after/sale/" + number, new BaseObserver<AfterSaleGetEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(AfterSaleGetEntity afterSaleGetEntity) {
                                int status = afterSaleGetEntity.getStatus();
                                String cancelType = afterSaleGetEntity.getCancelType();
                                //number
                                String number_1 = afterSaleGetEntity.getOrderAfterSaleNumber();

                                // A status other than 0 or 1 means the merchant has already
                                // handled the request, and nothing is sent; cancelType 1 shows the
                                // merchant-refusal toast.
                                if (status == 0 || status == 1) {

                                    if ("1".equals(cancelType)) {
                                        Toast.makeText(mContext, "商家拒绝", Toast.LENGTH_SHORT).show();
                                    } else {


                                        // Before the PUT, the amount is checked against the same
                                        // caps used on keyboard hide; above the cap, the field is
                                        // reset and nothing is sent.
                                        if (standard == 0) {

                                            try {
                                                double input = Double.parseDouble(textMoneyId.getText().toString());
                                                BigDecimal freight3 = new BigDecimal(total / (double) 100);
                                                double fre = Double.parseDouble("" + freight3);

                                                if (input <= fre) {

                                                    RemoteDataSource.getInstance(mContext).getAfterSalePut(requestBody, new BaseObserver<BaseModel>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            addDisposable(d);
                                                        }

                                                        @Override
                                                        public void onNext(BaseModel model) {
                                                            // The details screen opens and this activity
                                                            // finishes once the PUT has succeeded.
                                                            Intent intent = new Intent(RefundActivity.this, RefundDetailsActivity.class);
                                                            intent.putExtra("number", number_1);
                                                            startActivity(intent);

                                                            Toast.makeText(RefundActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });

                                                } else {
                                                    textMoneyId.setText("" + freight3.setScale(2, BigDecimal.ROUND_HALF_UP));
                                                    Toast.makeText(RefundActivity.this, "退款金额不能大于购买金额", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        } else if (standard == 1) {

                                            try {
                                                double input = Double.parseDouble(textMoneyId.getText().toString());
                                                double fre = Double.parseDouble("" + total2.setScale(2, BigDecimal.ROUND_HALF_UP));
                                                if (input <= fre) {

                                                    RemoteDataSource.getInstance(mContext).getAfterSalePut(requestBody, new BaseObserver<BaseModel>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            addDisposable(d);
                                                        }

                                                        @Override
                                                        public void onNext(BaseModel model) {
                                                            // As in the non-standard branch, navigation
                                                            // waits for the PUT result.
                                                            Intent intent = new Intent(RefundActivity.this, RefundDetailsActivity.class);
                                                            intent.putExtra("number", number_1);
                                                            startActivity(intent);

                                                            Toast.makeText(RefundActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                } else {
                                                    textMoneyId.setText("" + total2.setScale(2, BigDecimal.ROUND_HALF_UP));
                                                    Toast.makeText(RefundActivity.this, "退款金额不能大于购买金额", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "商家已处理", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    } else {

                    // Create mode: each intentnum posts a different body. Mode 1 goes to
                    // getSaleAll with afterSaleType 0; modes 2 and 3 go to getAfterSale with
                    // afterSaleType 1 or 0, plus the item, count, method and status fields.
                    if (intentnum == 1) {
                        JSONObject jsonObejct = new JSONObject();
                        try {
                            // Uses the same yuan-to-cents step as the edit path, so 19.99 times
                            // 100, a double slightly below 1999, still rounds to 1999.
                            double inputDouble = Double.valueOf(textMoneyId.getText().toString()) * 100;
                            BigDecimal decimalTotal2 = BigDecimal.valueOf(Math.round(inputDouble));

                            jsonObejct.put("orderNumber", orderNumber);
                            jsonObejct.put("afterSaleType", 0);
                            jsonObejct.put("refundReasonId", id);
                            jsonObejct.put("refundAmount", decimalTotal2);
                            Log.e("RRR", "listpath==" + listpath);
                            jsonObejct.put("imgListStr", listpath);
                            jsonObejct.put("description", edittextId.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObejct.toString());
                        Log.e("RRR", "requestBody==" + requestBody);

                        try {
                            RemoteDataSource.getInstance(mContext).getSaleAll(requestBody, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel model) {
                                    // The response data is taken as the new after-sale number and
                                    // opens the details screen; this activity is not finished
                                    // here.
                                    String number = (String) model.getData();

                                    Intent intent = new Intent(RefundActivity.this, RefundDetailsActivity.class);
                                    intent.putExtra("number", number);
                                    startActivity(intent);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentnum == 2) {

                        JSONObject jsonObejct = new JSONObject();
                        try {
                            double inputDouble = Double.valueOf(textMoneyId.getText().toString()) * 100;

                            BigDecimal decimalTotal2 = BigDecimal.valueOf(Math.round(inputDouble));
                            jsonObejct.put("orderNumber", orderNumber);

                            // afterSaleType 1 marks return-and-refund; mode 3 sends 0 with the
                            // same item fields.
                            jsonObejct.put("afterSaleType", 1);

                            jsonObejct.put("orderItemId", orderItemId);

                            jsonObejct.put("refundReasonId", id);

                            jsonObejct.put("returnMethod", two);

                            jsonObejct.put("refundAmount", decimalTotal2);


                            jsonObejct.put("productReceived", one);

                            if (standard == 0) {
                                jsonObejct.put("afterSaleCount", quantity);
                            } else if (standard == 1) {
                                jsonObejct.put("afterSaleCount", Integer.parseInt(etMount.getText().toString()));
                            }

                            Log.e("RRR", "listpath==" + listpath);
                            jsonObejct.put("imgListStr", listpath);
                            jsonObejct.put("description", edittextId.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObejct.toString());
                        Log.e("RRR", "requestbody===" + jsonObejct.toString());

                        try {
                            RemoteDataSource.getInstance(mContext).getAfterSale(requestBody, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel model) {

                                    String number = (String) model.getData();
                                    Intent intent = new Intent(RefundActivity.this, RefundDetailsActivity.class);
                                    intent.putExtra("number", number);
                                    startActivity(intent);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    String string = e.getMessage();
                                    Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (intentnum == 3) {

                        JSONObject jsonObejct = new JSONObject();
                        try {
                            double inputDouble = Double.valueOf(textMoneyId.getText().toString()) * 100;
                            BigDecimal decimalTotal2 = BigDecimal.valueOf(Math.round(inputDouble));


                            jsonObejct.put("orderNumber", orderNumber);


                            jsonObejct.put("afterSaleType", 0);


                            jsonObejct.put("orderItemId", orderItemId);


                            jsonObejct.put("refundReasonId", id);


                            jsonObejct.put("returnMethod", two);


                            jsonObejct.put("refundAmount", decimalTotal2);

                            if (standard == 0) {
                                jsonObejct.put("afterSaleCount", quantity);
                            } else if (standard == 1) {
                                jsonObejct.put("afterSaleCount", Integer.parseInt(etMount.getText().toString()));
                            }

                            jsonObejct.put("productReceived", one);
                            Log.e("RRR", "listpath==" + listpath);
                            jsonObejct.put("imgListStr", listpath);
                            jsonObejct.put("description", edittextId.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObejct.toString());
                        Log.e("RRR", "requestbody===" + jsonObejct.toString());
                        try {
                            RemoteDataSource.getInstance(mContext).getAfterSale(requestBody, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel model) {
                                    String number = (String) model.getData();
                                    Intent intent = new Intent(RefundActivity.this, RefundDetailsActivity.class);
                                    intent.putExtra("number", number);
                                    startActivity(intent);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    String string = e.getMessage();
                                    Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


            }
            break;

        }
    }

    /**
     * 获取七牛图片上传token
     */
    private void getToken(String picturePath) {
        // Fetches a fresh upload token for every picture, keeps it in token, and passes it
        // straight to the upload.
        RemoteDataSource.getInstance(mContext).getImgToken(new BaseObserver<ImageEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ImageEntity imageEntity) {
                token = imageEntity.getUploadToken();
                uploadImageToQiniu(picturePath, token);
            }
        });
    }

    /**
     * 上传到图片
     */
    private void uploadImageToQiniu(String picturePath, String token1) {
        // The key is whcc/, then the current year/month folder, then 14 random decimal digits. The
        // loop's local one shadows the field one and leaves the goods status untouched.
        UploadManager uploadManager = new UploadManager();
        //设置图片名字
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 14; i++) {
            double a = 10;
            int one = (int) (Math.random() * a);
            sb.append(one);
        }
        //上传
        uploadManager.put(picturePath, "whcc/" + new SimpleDateFormat("yyyy/MM").format(new Date()) + "/" + sb.toString(), token1, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed upload shows a toast and adds nothing to the lists.
                if (!info.isOK()) {
                    ToastUtils.showShort("图片上传失败");
                    return;
                }

                // On success the public URL is the CDN prefix plus the key. It is appended quoted
                // to listpath and unquoted to the other three lists, then the grid refreshes.
                storeImage = "http://img.cdn.example/" + key;
                listpath.add("\"" + storeImage + "\"");
                listpath22.add(storeImage);
                images_list.add(storeImage);
                category_list.add(storeImage);
                imageAdapter.setImageAdapter(images_list);
            }
        }, null);
    }


    public void image() {
        // Replaces imageAdapter with a new three-slot adapter and shows it in recyclerviewId, the
        // item list, instead of the photo grid.
        imageAdapter = new ImageAdapter(3);
        recyclerviewId.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewId.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    //弹窗
    public Dialog loadingDialog() {
        // Builds a new reasons sheet on each open. Until a reason row is tapped, the button only
        // dismisses the sheet.
        mLoadingDialog = new BottomSheetDialog(mContext);


        mLoadingDialog.setCancelable(true);

        mLoadingDialog.setCanceledOnTouchOutside(true);

        //加载布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reason_for_return, null);


        buttonId = mView.findViewById(R.id.button_id);

        recyclerView = mView.findViewById(R.id.recyclerviewdialog_id);

        // Reasons are fetched for supplierId and refundType on every open; the response replaces
        // list and creates a new adapter.
        RemoteDataSource.getInstance(mContext).getReasons(supplierId, refundType, new BaseObserver<List<ReasonsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReasonsEntity> reasonsEntities) {
                list.clear();
                list.addAll(reasonsEntities);
                reasonsForReturnDialogAdapter = new ReasonsForReturnDialogAdapter(list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(reasonsForReturnDialogAdapter);
                reasonsForReturnDialogAdapter.notifyDataSetChanged();

                reasonsForReturnDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckBox checkBox = view.findViewById(R.id.checkbox01_id);
                        switch (view.getId()) {
                            case R.id.checkbox01_id:
                            case R.id.dialog_layout01:
                                // Clears every checked flag, marks the tapped row, and swaps in a
                                // confirm listener bound to that position, so the row tapped last
                                // is the one confirmed.
                                for (ReasonsEntity reasonsEntity : list) {
                                    reasonsEntity.setChecked(false);
                                }
                                list.get(position).setChecked(true);
                                buttonId.setText("确定");
                                buttonId.setOnClickListener(new View.OnClickListener() {


                                    @Override
                                    public void onClick(View view) {
                                        for (int i = 0; i < reasonsEntities.size(); i++) {
                                            if (i != position) {
                                                reasonsEntities.get(i).setChecked(false);
                                            }
                                        }

                                        // Confirm stores the reason id, shows its text, then
                                        // closes the sheet.
                                        id = reasonsEntities.get(position).getId();

                                        text2Id.setText(reasonsEntities.get(position).getReason());
                                        mLoadingDialog.dismiss();


                                    }
                                });
                                //通知适配器数据有变化
                                reasonsForReturnDialogAdapter.notifyDataSetChanged();


                                break;
                            default:
                                break;
                        }
                    }
                });


            }
        });
//判断按钮


        buttonId.setOnClickListener(new View.OnClickListener() {


            // The starting button action, before any row is picked, closes the sheet without
            // changing id.
            @Override
            public void onClick(View view) {

                mLoadingDialog.dismiss();


            }
        });


        mLoadingDialog.setContentView(mView);
        return mLoadingDialog;
    }

    //弹窗
    public Dialog loadingDialog2() {
        // Return-method sheet: the rows set check and the button text. Confirm maps check 1 to two
        // = 0 (send back yourself) and check 2 to two = 1 (driver takes back).
        mLoadingDialog = new BottomSheetDialog(mContext);

        mLoadingDialog.setCancelable(true);

        mLoadingDialog.setCanceledOnTouchOutside(true);

        //加载布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_return_method, null);

        layout1 = mView.findViewById(R.id.dialog_layout01);
        layout2 = mView.findViewById(R.id.dialog_layout02);


        checkBox1 = mView.findViewById(R.id.checkbox01_id);
        checkBox2 = mView.findViewById(R.id.checkbox02_id);
        buttonId = mView.findViewById(R.id.button_id);

        //设置Checkbox不能点击
        checkBox1.setClickable(false);
        checkBox2.setClickable(false);

        //点击View让相应的CheckBox变色
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                buttonId.setText("确认");
                check = 1;
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                buttonId.setText("确认");
                check = 2;
            }
        });

//判断按钮


        buttonId.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // A button still labelled 关闭 only dismisses; otherwise check picks the value, and
                // with check at -1 nothing happens.
                if (buttonId.getText().equals("关闭")) {
                    mLoadingDialog.dismiss();
                } else {
                    if (check == 1) {
                        text3Id.setText("自行寄回");
                        two = 0;
                        mLoadingDialog.dismiss();
                    } else if (check == 2) {
                        text3Id.setText("司机带回");
                        two = 1;
                        mLoadingDialog.dismiss();
                    }
                }


            }
        });


        mLoadingDialog.setContentView(mView);
        return mLoadingDialog;
    }

    //弹窗
    public Dialog loadingDialog3() {
        // Goods-status sheet, built the same way: check 1 sets one = 0 (not received) and check 2
        // sets one = 1 (received).
        mLoadingDialog = new BottomSheetDialog(mContext);

        mLoadingDialog.setCancelable(true);

        mLoadingDialog.setCanceledOnTouchOutside(true);

        //加载布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cargo_status, null);

        layout1 = mView.findViewById(R.id.dialog_layout01);
        layout2 = mView.findViewById(R.id.dialog_layout02);


        checkBox1 = mView.findViewById(R.id.checkbox01_id);
        checkBox2 = mView.findViewById(R.id.checkbox02_id);
        buttonId = mView.findViewById(R.id.button_id);

        //设置Checkbox不能点击
        checkBox1.setClickable(false);
        checkBox2.setClickable(false);

        //点击View让相应的CheckBox变色
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                buttonId.setText("确认");
                check = 1;
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                buttonId.setText("确认");
                check = 2;
            }
        });

//判断按钮


        buttonId.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (buttonId.getText().equals("关闭")) {
                    mLoadingDialog.dismiss();
                } else {
                    if (check == 1) {
                        textId.setText("未收到货");
                        one = 0;
                        mLoadingDialog.dismiss();
                    } else if (check == 2) {
                        textId.setText("已收到货");
                        one = 1;
                        mLoadingDialog.dismiss();
                    }
                }


            }
        });


        mLoadingDialog.setContentView(mView);
        return mLoadingDialog;
    }

}
