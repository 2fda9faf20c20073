/*
 * Shows one after-sale request. It reads the "number" extra, fetches the matching record from
 * order/order/after/sale/ plus that number, lists its items in a RecyclerView and fills a large
 * set of bound views according to the record's type, status, returnMethod and cancelType. Control
 * runs from initData or onResume into getList. Its onNext stores the response in afterSaleGet and
 * senderAddressBean, rebuilds the adapter and then calls get() to render. afterSaleGet is the
 * shared state: get() and the click paths that pass the record number on all read it, so it must
 * hold a response before they run. From the rendered screen the user can cancel the request
 * through a confirmation dialog, reopen RefundActivity to edit it, or open
 * Sender_informationActivity, directly or after a yes/no dialog that sets the num extra.
 */
package com.wellarix.kitchen.view.orders;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.RefundDetailsAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.AfterSaleGetEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.view.me.Sender_informationActivity;
import com.wellarix.kitchen.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies mContext, addDisposable and the initView/initData hooks
 * overridden below; the layout reaches it through the constructor rather than through onCreate.
 */
public class RefundDetailsActivity extends BaseActivity {

    /**
     * Holds the latest dialog built by onDialog or onDialog2. Each call replaces it, and the
     * button listeners dismiss through this field rather than a local, so they act on whichever
     * dialog was built most recently.
     */
    private Dialog detailsDialog;
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.image_id)
    ImageView imageId;
    @BindView(R.id.text01_id)
    TextView text01Id;
    @BindView(R.id.text1_id)
    TextView text1Id;
    @BindView(R.id.image2_id)
    ImageView image2Id;
    @BindView(R.id.text2_id)
    TextView text2Id;
    @BindView(R.id.image3_id)
    ImageView image3Id;
    @BindView(R.id.text3_id)
    TextView text3Id;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.revoke_id)
    TextView revokeId;
    @BindView(R.id.image02_id)
    ImageView image02Id;
    @BindView(R.id.text_01id)
    TextView text01id;
    @BindView(R.id.text_02id)
    TextView text02id;
    @BindView(R.id.text_03id)
    TextView text03id;
    @BindView(R.id.text_04id)
    TextView text04id;
    @BindView(R.id.text_05id)
    TextView text05id;
    @BindView(R.id.recyclerview_refund_details_id)
    RecyclerView recyclerviewRefundDetailsId;
    @BindView(R.id.content_ly)
    NestedScrollView contentLy;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout01_id)
    RelativeLayout layout01Id;
    @BindView(R.id.layout02_id)
    RelativeLayout layout02Id;
    /**
     * relativeId, revokeId and textModifyId are the action views. get() hides all three at the
     * start of each render, and only the pending branches and the return-in-progress branches show
     * any of them again.
     */
    @BindView(R.id.relative_id)
    LinearLayout relativeId;
    @BindView(R.id.text10_id)
    TextView text10Id;
    @BindView(R.id.tex11_id)
    TextView tex11Id;
    @BindView(R.id.tex12_id)
    TextView tex12Id;
    @BindView(R.id.text_06id)
    TextView text06id;
    @BindView(R.id.text13_id)
    TextView text13Id;
    @BindView(R.id.text14_id)
    TextView text14Id;
    @BindView(R.id.text15_id)
    TextView text15Id;
    @BindView(R.id.text16_id)
    TextView text16Id;
    /**
     * Filled through Glide with the supplier logo in both type branches, so a type other than 0 or
     * 1 leaves it as the layout had it.
     */
    @BindView(R.id.logo_img)
    RoundImageView logoImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.text_modify_id)
    TextView textModifyId;
    @BindView(R.id.text04_id)
    TextView text04Id;
    @BindView(R.id.text4_id)
    TextView text4Id;
    @BindView(R.id.text05_id)
    TextView text05Id;
    @BindView(R.id.text06_id)
    TextView text06Id;
    @BindView(R.id.text07_id)
    TextView text07Id;
    @BindView(R.id.text08_id)
    TextView text08Id;
    @BindView(R.id.layout1_id)
    LinearLayout layout1Id;
    @BindView(R.id.layout2_id)
    LinearLayout layout2Id;
    /**
     * textTimeId and layoutTimeId carry the purchaser cancel time and are shown only when
     * cancelType is "0". textRefuseTimeId and layoutRefuseTimeId below carry the supplier refuse
     * time and are shown only when cancelType is "1".
     */
    @BindView(R.id.text_time_id)
    TextView textTimeId;
    @BindView(R.id.layout_time_id)
    LinearLayout layoutTimeId;
    @BindView(R.id.layout3_id)
    LinearLayout layout3Id;
    @BindView(R.id.text_refuse_time_id)
    TextView textRefuseTimeId;
    @BindView(R.id.layout_refuse_time_id)
    LinearLayout layoutRefuseTimeId;
    @BindView(R.id.layout4_id)
    LinearLayout layout4Id;
    @BindView(R.id.layout5_id)
    LinearLayout layout5Id;
    @BindView(R.id.layout6_id)
    LinearLayout layout6Id;
    @BindView(R.id.layout7_id)
    LinearLayout layout7Id;
    @BindView(R.id.text_07id)
    TextView text07id;
    /**
     * Return address block filled through text10Id, tex11Id and tex12Id. The rendering branches
     * hide it, except type 1 with status 1 or 2 and returnMethod 0, which shows it.
     */
    @BindView(R.id.layout03_id)
    LinearLayout layout03Id;
    @BindView(R.id.layout04_id)
    LinearLayout layout04Id;
    /**
     * Sender address block filled through text13Id to text16Id. It is shown only in the
     * returnMethod 0 branch, and only when the response carries a sender address. layout01Id,
     * whose click opens onDialog2, is hidden at the same moment.
     */
    @BindView(R.id.layout05_id)
    LinearLayout layout05Id;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * A new RefundDetailsAdapter replaces this on every response, and nothing else keeps a
     * reference to the old one.
     */
    private RefundDetailsAdapter mAdapter;
    /**
     * Item list handed to each new adapter. onNext clears and refills it in place before building
     * the adapter, so it holds only the latest response's items.
     */
    private List<AfterSaleGetEntity.OrderAfterSaleItemsBean> mList = new ArrayList<>();
    private List<AfterSaleGetEntity.ReturnAddressBean> mList2 = new ArrayList<>();
    private List<AfterSaleGetEntity.SenderAddressBean> mList3 = new ArrayList<>();
    /**
     * Latest response. It is null until the first onNext, and it is read by get() and by the click
     * handlers that pass the after-sale number on.
     */
    AfterSaleGetEntity afterSaleGet;
    /**
     * The "number" intent extra. initData sets it, and getList appends it to the request path.
     */
    String number;
    /**
     * Assigned from the same response as afterSaleGet, just before get() runs, so get()'s null
     * check on getSenderAddress() also covers this field.
     */
    AfterSaleGetEntity.SenderAddressBean senderAddressBean;

    /**
     * Passes the layout resource up to BaseActivity; nothing in this class calls setContentView
     * itself.
     */
    public RefundDetailsActivity() {
        super(R.layout.activity_refund_details);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be read before getList, which builds its path from number. A missing extra leaves
        // it null, and Java string concatenation then puts the text null into the path.
        number = getIntent().getStringExtra("number");
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from a screen opened here, such as
        // Sender_informationActivity, redraws the screen from fresh data.
        getList();
    }

    public void getList() {
        // Requests the record by path; for number 1024 the path is order/order/after/sale/1024.
        // Results arrive through the observer below, so nothing is drawn until onNext runs.
        RemoteDataSource.getInstance(mContext).getAfterSaleGet("order/order/after/sale/" + number, new BaseObserver<AfterSaleGetEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to BaseActivity's addDisposable; this class keeps no
                // other reference to it.
                addDisposable(d);
            }

            @Override
            public void onNext(AfterSaleGetEntity afterSale) {
                // Stored before get() is called, because get() and the click handlers read the
                // record only through this field.
                afterSaleGet = afterSale;
                senderAddressBean = afterSale.getSenderAddress();
                // Clearing first keeps items from piling up across the refetch on each resume.
                // addAll throws NullPointerException if the response carries no item list.
                mList.clear();
                mList.addAll(afterSale.getOrderAfterSaleItems());
                // A fresh adapter and layout manager are attached on every response, so the
                // RecyclerView is rebuilt rather than updated. notifyDataSetChanged after
                // setAdapter makes the new adapter draw mList.
                mAdapter = new RefundDetailsAdapter(mList);
                recyclerviewRefundDetailsId.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerviewRefundDetailsId.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                get();

            }
        });
    }

    /**
     * Renders afterSaleGet into the bound views. type picks the outer layout: 0 is labelled 退款 and
     * 1 is labelled 退货退款. status picks the stage. For status 4 and 5, cancelType picks the final
     * outcome, and for type 1 with status 1 or 2, returnMethod picks the variant. Any other type
     * or status value changes nothing. The action views are hidden first and shown again only by
     * the branches that offer them; apart from those, each branch sets only the views it names, so
     * every other view keeps what the layout or an earlier call on resume gave it.
     */
    public void get() {

        // The three backgrounds are read from resources on every render. The branches below assign
        // them to the step markers imageId and image02Id depending on the stage.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.imag_bg_org);
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.imag_bg_org2);
        //灰色背景
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.imag_bg_grey);

        // All branching below keys on status, type, returnMethod and cancelType. freightIncluded
        // only chooses between branches that write the same detail rows with the same values.
        int status = afterSaleGet.getStatus();
        int type = afterSaleGet.getType();
        int returnMethod = afterSaleGet.getReturnMethod();
        String cancelType = afterSaleGet.getCancelType();
        int freightIncluded = afterSaleGet.getFreightIncluded();
        // The cast to double happens before the division, so the fraction survives: 1999 gives
        // 19.99, not 19. setScale(2, HALF_UP) then fixes two decimals, so 1999 shows as ￥19.99 and
        // 500 as ￥5.00. The later setScale calls on this value return the same figure.
        BigDecimal refundAmount = new BigDecimal((double) afterSaleGet.getRefundAmount() / 100).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Freight is converted the same way and goes into text01id on both freightIncluded
        // branches.
        BigDecimal freight = new BigDecimal((double) afterSaleGet.getFreight() / 100).setScale(2, BigDecimal.ROUND_HALF_UP);

        // Without this reset, a screen first drawn at status 0 would keep the revoke and modify
        // actions after a resume fetched a later status.
        relativeId.setVisibility(View.GONE);
        revokeId.setVisibility(View.GONE);
        textModifyId.setVisibility(View.GONE);

        // Type 0 and type 1 differ in the header label, in which step image is made visible, and
        // in type 1's extra returnMethod split. Any other type renders nothing beyond the reset
        // above.
        switch (type) {
            case 0:
                // Supplier logo and name are set before the status switch, so every status of this
                // type shows them.
                Glide.with(mContext).load(afterSaleGet.getSupplierLogo()).into(logoImg);
                nameTv.setText(afterSaleGet.getSupplierName());
                // image3Id is made visible only for type 0; type 1 makes image2Id visible instead.
                image3Id.setVisibility(View.VISIBLE);
                statusTv.setText("退款");
                switch (status) {
                    // Pending stage. The first marker gets drawable1 and the second the grey
                    // drawable2, and text05Id to text07Id get three help lines.
                    case 0:
                        //请等待卖家处理
                        text1Id.setText("请等待商家处理");

                        imageId.setBackground(drawable1);
                        image02Id.setBackground(drawable2);
                        text3Id.setText("商家处理");
                        text4Id.setText("退款成功");
                        text05Id.setText("您已成功发起退款申请，请耐心等待商家处理。");
                        text06Id.setText("商家同意后，系统将退款给您。");
                        text07Id.setText("如果商家拒绝，您可以修改退款申请后再次发起，商家会重新处理");

                        // text08Id and the return address block are hidden, while text07Id keeps
                        // its help line in this stage.
                        text08Id.setVisibility(View.GONE);
                        layout03Id.setVisibility(View.GONE);
                        // Both freightIncluded branches write the same five detail rows. A value
                        // other than 0 or 1 leaves those rows as they were.
                        if (freightIncluded == 0) {
                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());
                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            // millis2String formats the creation time with a new yyyy-MM-dd
                            // HH:mm:ss formatter. A SimpleDateFormat built this way uses the
                            // device's default locale and time zone.
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        } else if (freightIncluded == 1) {

                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());
                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        }
                        // The pending stage is the only type 0 stage that shows the three action
                        // views again.
                        relativeId.setVisibility(View.VISIBLE);
                        revokeId.setVisibility(View.VISIBLE);
                        textModifyId.setVisibility(View.VISIBLE);
                        break;
                    // For type 0, statuses 1, 2 and 3 share one display; type 1 handles them
                    // separately.
                    case 1:
                    case 2:
                    case 3:
                        //商家同意
                        text1Id.setText("商家同意");
                        // The first marker switches from drawable1 to drawable, and text2Id is
                        // made visible with its in-progress label.
                        imageId.setBackground(drawable);
                        image02Id.setBackground(drawable2);
                        text2Id.setVisibility(View.VISIBLE);
                        text2Id.setText("退款中");
                        text3Id.setText("商家同意");
                        text4Id.setText("退款成功");
                        text05Id.setText("商家已同意您的申请");
                        text06Id.setText("商家已同意您的申请，系统将退款给您，请关注您的账户退款进度");
                        // Unlike the pending stage, text07Id is hidden here and layout6Id is
                        // shown, while text06id below receives the supplier deal time.
                        text07Id.setVisibility(View.GONE);
                        text08Id.setVisibility(View.GONE);
                        layout6Id.setVisibility(View.VISIBLE);

                        layout03Id.setVisibility(View.GONE);
                        if (freightIncluded == 0) {
                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());
                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            // The supplier deal time uses the same formatter pattern as the
                            // creation time.
                            text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                        } else if (freightIncluded == 1) {
                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());
                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                        }
                        break;
                    // Statuses 4 and 5 are final. cancelType, compared as a string, decides which
                    // outcome is drawn.
                    case 4:
                    case 5:

                        // The null test must stay first, because calling equals on a null
                        // cancelType would throw. Null draws the completed refund. A value other
                        // than null, "1" or "0" draws nothing for these statuses.
                        if (cancelType == null) {
                            text1Id.setText("商家同意");
                            imageId.setBackground(drawable);
                            image02Id.setBackground(drawable1);
                            // The colour #ff9500 set on text01Id is the same one given to
                            // text4Id's label just below. text3Id is set to black.
                            text01Id.setBackgroundColor(Color.parseColor("#ff9500"));
                            text3Id.setText("商家同意");
                            text3Id.setTextColor(Color.BLACK);
                            text4Id.setText("退款成功");
                            text4Id.setTextColor(Color.parseColor("#ff9500"));
                            text05Id.setText("退款成功。");
                            text06Id.setText("款项已原路返回，如果没有收到退款，请及时与客服联系");
                            text07Id.setVisibility(View.GONE);
                            text08Id.setVisibility(View.GONE);
                            layout6Id.setVisibility(View.VISIBLE);
                            // layout7Id is made visible only here, for a completed type 0 refund;
                            // text07id in the rows below holds the finish time.
                            layout7Id.setVisibility(View.VISIBLE);
                            layout03Id.setVisibility(View.GONE);
                            if (freightIncluded == 0) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text07id.setText(TimeUtils.millis2String(afterSaleGet.getFinishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            } else if (freightIncluded == 1) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text07id.setText(TimeUtils.millis2String(afterSaleGet.getFinishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            }
                        } else if (cancelType.equals("1")) {

                            //商家拒绝
                            text1Id.setText("商家同意");
                            // cancelType "1": the first marker and text3Id are hidden instead of
                            // recoloured. The reject reason goes into text08Id with its label in
                            // text07Id, and the supplier refuse time row is shown.
                            imageId.setVisibility(View.GONE);
                            image02Id.setBackground(drawable1);
                            text3Id.setVisibility(View.GONE);
                            text01Id.setBackgroundColor(Color.parseColor("#ff9500"));
                            text4Id.setText("商家拒绝");
                            text4Id.setTextColor(Color.parseColor("#333333"));
                            text05Id.setText("商家已拒绝您的申请");
                            text06Id.setText("商家已拒绝您的申请，如有疑义您可以再次发起，商家会撤销处理");
                            text07Id.setText("拒绝原因:");
                            text08Id.setText(afterSaleGet.getRejectReason());
                            layoutRefuseTimeId.setVisibility(View.VISIBLE);
                            if (freightIncluded == 0) {
                                // layout1Id and layout2Id are hidden only inside the
                                // freightIncluded branches, so with freightIncluded outside 0 and
                                // 1 they keep their earlier state.
                                layout1Id.setVisibility(View.GONE);
                                layout2Id.setVisibility(View.GONE);
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());

                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textRefuseTimeId.setText(TimeUtils.millis2String(afterSaleGet.getSupplierRefuseTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            } else if (freightIncluded == 1) {
                                layout1Id.setVisibility(View.GONE);
                                layout2Id.setVisibility(View.GONE);
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textRefuseTimeId.setText(TimeUtils.millis2String(afterSaleGet.getSupplierRefuseTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            }
                            layout03Id.setVisibility(View.GONE);
                        } else if (cancelType.equals("0")) {
                            //客户撤销
                            text1Id.setText("客户撤销");
                            // cancelType "0": the same marker changes as for "1", but both help
                            // lines are hidden, and the purchaser cancel time row layoutTimeId is
                            // shown instead of the refuse time.
                            imageId.setVisibility(View.GONE);
                            image02Id.setBackground(drawable1);
                            text3Id.setVisibility(View.GONE);
                            text01Id.setBackgroundColor(Color.parseColor("#ff9500"));
                            text4Id.setText("客户撤销");
                            text4Id.setTextColor(Color.parseColor("#333333"));
                            text05Id.setText("售后已撤销");
                            text06Id.setText("您已撤销本次售后申请，如问题仍未解决，您可以重新发起申请");
                            text07Id.setVisibility(View.GONE);
                            text08Id.setVisibility(View.GONE);
                            layoutTimeId.setVisibility(View.VISIBLE);
                            if (freightIncluded == 0) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textTimeId.setText(TimeUtils.millis2String(afterSaleGet.getPurchaserCancelTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            } else if (freightIncluded == 1) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textTimeId.setText(TimeUtils.millis2String(afterSaleGet.getPurchaserCancelTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            }
                            layout03Id.setVisibility(View.GONE);
                        }


                        break;
                }


                // Without this break, control would fall into case 1 and overwrite the type 0
                // display with the type 1 one.
                break;
            // Type 1 closely follows type 0 for statuses 0, 3, 4 and 5, and splits statuses 1 and
            // 2 by returnMethod.
            case 1:

                Glide.with(mContext).load(afterSaleGet.getSupplierLogo()).into(logoImg);
                nameTv.setText(afterSaleGet.getSupplierName());
                image2Id.setVisibility(View.VISIBLE);
                statusTv.setText("退货退款");
                switch (status) {

                    // Pending stage, written the same way as type 0's, including showing all three
                    // action views again at the end.
                    case 0:
                        //请等待卖家处理
                        text1Id.setText("请等待商家处理");

                        imageId.setBackground(drawable1);
                        image02Id.setBackground(drawable2);
                        text3Id.setText("商家处理");
                        text4Id.setText("退款成功");
                        text05Id.setText("您已成功发起退款申请，请耐心等待商家处理。");
                        text06Id.setText("商家同意后，系统将退款给您。");
                        text07Id.setText("如果商家拒绝，您可以修改退款申请后再次发起，商家会重新处理");

                        text08Id.setVisibility(View.GONE);
                        layout03Id.setVisibility(View.GONE);
                        if (freightIncluded == 0) {
                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());

                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        } else if (freightIncluded == 1) {
                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());

                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        }
                        relativeId.setVisibility(View.VISIBLE);
                        revokeId.setVisibility(View.VISIBLE);
                        textModifyId.setVisibility(View.VISIBLE);
                        break;

                    // For statuses 1 and 2, a returnMethod other than 0 or 1 draws nothing for the
                    // stage, so only the header set above changes.
                    case 1:
                    case 2:
                        //退货中
                        switch (returnMethod) {
                            // returnMethod 0 is the only branch that shows the return address
                            // block and the sender address. It offers revoke but not modify.
                            case 0:
                                text1Id.setText("商家同意");
                                imageId.setBackground(drawable);
                                image02Id.setBackground(drawable2);
                                text2Id.setVisibility(View.VISIBLE);
                                text2Id.setText("退货中");
                                text3Id.setText("商家同意");
                                text4Id.setText("退款成功");
                                text05Id.setText("商家已同意您的申请");
                                text06Id.setText("商家已同意您的申请，系统将退款给您，请关注您的账户退款进度");
                                text07Id.setVisibility(View.GONE);
                                text08Id.setVisibility(View.GONE);
                                layout6Id.setVisibility(View.VISIBLE);
                                if (freightIncluded == 0) {
                                    text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                                    text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    text03id.setText(afterSaleGet.getRefundReason());

                                    text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                    text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                    text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                } else if (freightIncluded == 1) {
                                    text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                                    text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    text03id.setText(afterSaleGet.getRefundReason());

                                    text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                    text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                    text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                }
                                layout03Id.setVisibility(View.VISIBLE);
                                // getReturnAddress() is dereferenced without a check, so this
                                // branch needs a return address in the response or it throws
                                // NullPointerException.
                                text10Id.setText(afterSaleGet.getReturnAddress().getReceiveName());
                                // String concatenation turns the phone into text, so setText
                                // receives a String whatever type the getter returns.
                                tex11Id.setText("" + afterSaleGet.getReturnAddress().getPhone());
                                tex12Id.setText(afterSaleGet.getReturnAddress().getAddr());
                                // 回寄地址有 隐藏默认地址入口
                                if (afterSaleGet.getSenderAddress() != null) {
                                    layout01Id.setVisibility(View.GONE);

                                    layout05Id.setVisibility(View.VISIBLE);
                                    // senderAddressBean is the object the condition above just
                                    // tested, because onNext assigned both from the same response.
                                    text13Id.setText(senderAddressBean.getReceiveName());
                                    text14Id.setText("" + senderAddressBean.getPhone());
                                    text15Id.setText(senderAddressBean.getAddr());
                                    text16Id.setText(senderAddressBean.getLogisticsId());
                                }
                                // While goods are being returned, revoke is offered and modify
                                // stays hidden.
                                relativeId.setVisibility(View.VISIBLE);
                                revokeId.setVisibility(View.VISIBLE);

                                break;
                            // returnMethod 1 uses the same texts as returnMethod 0 but shows no
                            // addresses. The return address block is hidden, and layout01Id and
                            // layout05Id are left untouched.
                            case 1:
                                text1Id.setText("商家同意");
                                imageId.setBackground(drawable);
                                image02Id.setBackground(drawable2);
                                text2Id.setVisibility(View.VISIBLE);
                                text2Id.setText("退货中");
                                text3Id.setText("商家同意");
                                text4Id.setText("退款成功");
                                text05Id.setText("商家已同意您的申请");
                                text06Id.setText("商家已同意您的申请，系统将退款给您，请关注您的账户退款进度");
                                text07Id.setVisibility(View.GONE);
                                text08Id.setVisibility(View.GONE);
                                layout6Id.setVisibility(View.VISIBLE);
                                if (freightIncluded == 0) {
                                    text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    text03id.setText(afterSaleGet.getRefundReason());
                                    text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                    text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                    text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                                } else if (freightIncluded == 1) {
                                    text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    text03id.setText(afterSaleGet.getRefundReason());
                                    text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                    text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                    text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                                }
                                layout03Id.setVisibility(View.GONE);
                                relativeId.setVisibility(View.VISIBLE);
                                revokeId.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // Status 3 for type 1 uses the refund-in-progress label and also writes the
                    // finish time into text07id.
                    case 3:
                        //商家同意
                        text1Id.setText("商家同意");
                        imageId.setBackground(drawable);
                        image02Id.setBackground(drawable2);
                        text2Id.setVisibility(View.VISIBLE);
                        text2Id.setText("退款中");
                        text3Id.setText("商家同意");
                        text4Id.setText("退款成功");
                        text05Id.setText("商家已同意您的申请");
                        text06Id.setText("商家已同意您的申请，系统将退款给您，请关注您的账户退款进度");
                        text07Id.setVisibility(View.GONE);
                        text08Id.setVisibility(View.GONE);
                        layout6Id.setVisibility(View.VISIBLE);

                        layout03Id.setVisibility(View.GONE);

                        if (freightIncluded == 0) {
                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());

                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            text07id.setText(TimeUtils.millis2String(afterSaleGet.getFinishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        } else if (freightIncluded == 1) {

                            text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                            text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                            text03id.setText(afterSaleGet.getRefundReason());

                            text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                            text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            text07id.setText(TimeUtils.millis2String(afterSaleGet.getFinishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                        }

                        break;
                    case 4:
                    case 5:

                        if (cancelType == null) {
                            text1Id.setText("商家同意");
                            // Completed refund for type 1: both markers take drawable1, and
                            // text2Id and text04Id are hidden. Type 0's completed display leaves
                            // those two views untouched and also shows layout7Id.
                            imageId.setBackground(drawable1);
                            image02Id.setBackground(drawable1);
                            text2Id.setVisibility(View.GONE);
                            text04Id.setVisibility(View.GONE);
                            text01Id.setBackgroundColor(Color.parseColor("#ff9500"));
                            text3Id.setText("商家同意");
                            text3Id.setTextColor(Color.BLACK);
                            text4Id.setText("退款成功");
                            text4Id.setTextColor(Color.parseColor("#ff9500"));
                            text05Id.setText("商家已同意您的申请");
                            text06Id.setText("商家已同意您的申请，系统将退款给您，请关注您的账户退款进度");
                            text07Id.setVisibility(View.GONE);
                            text08Id.setVisibility(View.GONE);
                            layout6Id.setVisibility(View.VISIBLE);

                           layout03Id.setVisibility(View.GONE);

                            if (freightIncluded == 0) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());

                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text07id.setText(TimeUtils.millis2String(afterSaleGet.getFinishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            } else if (freightIncluded == 1) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));

                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());

                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text06id.setText(TimeUtils.millis2String(afterSaleGet.getSupplierDealTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                text07id.setText(TimeUtils.millis2String(afterSaleGet.getFinishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            }
                        } else if (cancelType.equals("1")) {

                            //商家拒绝
                            text1Id.setText("商家同意");
                            // Written like type 0's cancelType "1" branch; only the colon in the
                            // reason label differs in width.
                            imageId.setVisibility(View.GONE);
                            image02Id.setBackground(drawable1);
                            text3Id.setVisibility(View.GONE);
                            text01Id.setBackgroundColor(Color.parseColor("#ff9500"));
                            text4Id.setText("商家拒绝");
                            text4Id.setTextColor(Color.parseColor("#333333"));
                            text05Id.setText("商家已拒绝您的申请");
                            text06Id.setText("商家已拒绝您的申请，如有疑义您可以再次发起，商家会撤销处理");
                            text07Id.setText("拒绝原因：");
                            text08Id.setText(afterSaleGet.getRejectReason());
                            layoutRefuseTimeId.setVisibility(View.VISIBLE);

                            if (freightIncluded == 0) {
                                layout1Id.setVisibility(View.GONE);
                                layout2Id.setVisibility(View.GONE);
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());

                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textRefuseTimeId.setText(TimeUtils.millis2String(afterSaleGet.getSupplierRefuseTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            } else if (freightIncluded == 1) {
                                layout1Id.setVisibility(View.GONE);
                                layout2Id.setVisibility(View.GONE);
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());

                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textRefuseTimeId.setText(TimeUtils.millis2String(afterSaleGet.getSupplierRefuseTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                            }
                            layout03Id.setVisibility(View.GONE);

                        } else if (cancelType.equals("0")) {
                            //客户撤销
                            text1Id.setText("客户撤销");
                            // Written like type 0's cancelType "0" branch, down to the purchaser
                            // cancel time row.
                            imageId.setVisibility(View.GONE);
                            image02Id.setBackground(drawable1);
                            text3Id.setVisibility(View.GONE);
                            text01Id.setBackgroundColor(Color.parseColor("#ff9500"));
                            text4Id.setText("客户撤销");
                            text4Id.setTextColor(Color.parseColor("#333333"));
                            text05Id.setText("售后已撤销");
                            text06Id.setText("您已撤销本次售后申请，如问题仍未解决，您可以重新发起申请");
                            text07Id.setVisibility(View.GONE);
                            text08Id.setVisibility(View.GONE);
                            layoutTimeId.setVisibility(View.VISIBLE);
                            if (freightIncluded == 0) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textTimeId.setText(TimeUtils.millis2String(afterSaleGet.getPurchaserCancelTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                            } else if (freightIncluded == 1) {
                                text01id.setText("￥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text02id.setText("￥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                                text03id.setText(afterSaleGet.getRefundReason());
                                text04id.setText(afterSaleGet.getOrderAfterSaleNumber());
                                text05id.setText(TimeUtils.millis2String(afterSaleGet.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                                textTimeId.setText(TimeUtils.millis2String(afterSaleGet.getPurchaserCancelTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                            }
                            layout03Id.setVisibility(View.GONE);
                        }
                        break;
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to BaseActivity's onCreate.
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife routes clicks on these five views here, and the switch on getId picks the
     * action.
     */
    @OnClick({R.id.revoke_id, R.id.text_modify_id, R.id.back_ly, R.id.layout02_id, R.id.layout01_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                // The back bar closes this screen and starts nothing.
                finish();
                break;
            case R.id.revoke_id:
                // A new confirmation dialog is built on every tap; the cancel request is sent only
                // from that dialog's confirming button.
                onDialog().show();
                break;
            case R.id.text_modify_id:
                // The extras depend on the record. Type 0 sends num 1 when getAllAfterSale is 1
                // and num 3 otherwise, and type 1 sends num 2. Any other type sends neither num
                // nor number.
                Intent intent = new Intent(this, RefundActivity.class);
                if (afterSaleGet.getType() == 0) {
                    if (afterSaleGet.getAllAfterSale() == 1) {
                        intent.putExtra("num", 1);
                        intent.putExtra("number", afterSaleGet.getOrderAfterSaleNumber());
                    } else {
                        intent.putExtra("num", 3);
                        intent.putExtra("number", afterSaleGet.getOrderAfterSaleNumber());
                    }
                } else if (afterSaleGet.getType() == 1) {
                    intent.putExtra("num", 2);
                    intent.putExtra("number", afterSaleGet.getOrderAfterSaleNumber());
                }
                // aftersale is set to 1 on every path, including the one with no num.
                intent.putExtra("aftersale", 1);
                startActivity(intent);
                // This screen finishes after starting the edit screen, so pressing back in
                // RefundActivity does not return here.
                finish();
                break;
            case R.id.layout01_id:
                // Reachable only while layout01Id is visible; get() hides it once a sender address
                // exists.
                onDialog2().show();
                break;
            case R.id.layout02_id:
                // Direct sender address entry with num 3. The dialog in onDialog2 opens the same
                // screen with num 1 or 2.
                Intent inte = new Intent(this, Sender_informationActivity.class);
                inte.putExtra("num", 3);
                inte.putExtra("number", afterSaleGet.getOrderAfterSaleNumber());
                startActivity(inte);
                break;
        }
    }

    /**
     * Builds the cancel confirmation dialog and returns it without showing it; the caller calls
     * show().
     */
    public Dialog onDialog() {
        detailsDialog = new Dialog(mContext);
        //去掉标题栏
        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content is set only after the no-title request above, because Android requires window
        // features to be requested before content is added. The findViewById calls below depend on
        // this layout being in place.
        detailsDialog.setContentView(R.layout.dialog_order);
        //点击外部区域是否可以取消
        detailsDialog.setCanceledOnTouchOutside(true);
        // lp is the window's attribute object. The edits below take effect when setAttributes
        // writes it back at the end.
        Window window = detailsDialog.getWindow();
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置显示位置
        lp.gravity = Gravity.CENTER;
        //宽
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //高
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //去除dialog内部的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Dims what lies behind the dialog at 0.7 on dimAmount's scale from 0 to 1.
        lp.dimAmount = 0.7f;
        //窗口背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        // These lookups succeed only because setContentView above installed dialog_order in this
        // dialog.
        TextView refuse = detailsDialog.findViewById(R.id.refuse);
        TextView agree = detailsDialog.findViewById(R.id.agree);
        TextView content = detailsDialog.findViewById(R.id.content_tv);
        TextView textView27 = detailsDialog.findViewById(R.id.textView27);
        TextView textView28 = detailsDialog.findViewById(R.id.textView28);
        // In this dialog, refuse is the button that confirms the cancel and agree is the one that
        // backs out. onDialog2 uses the same layout with other labels.
        content.setText("确定要撤销吗");
        agree.setText("取消");
        agree.setTextColor(Color.parseColor("#ff9500"));
        refuse.setText("确定");
        refuse.setTextColor(Color.GRAY);
        // Confirm: posts the cancel for this record, then dismisses the dialog.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body has a single field, afterSaleNumber, holding the record's number. If
                // put throws, the stack trace is printed and the request is still sent with
                // whatever the object holds.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("afterSaleNumber", afterSaleGet.getOrderAfterSaleNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent with the media type application/json; charset=utf-8 given to
                // RequestBody.create.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                RemoteDataSource.getInstance(mContext).getSaleCancel(requestBody, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // On success, the toast is shown and the record is refetched, so get()
                        // redraws it from the server's new state.
                        Toast.makeText(mContext, "撤销成功", Toast.LENGTH_SHORT).show();
                        getList();
                        // get() hides relativeId only once the refetch started on the previous
                        // line returns, so after a successful cancel it is hidden here at once.
                        relativeId.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own onError runs first. The toast then shows the message,
                        // and a null message appears as the text null through string
                        // concatenation.
                        super.onError(e);
                        Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
                // Dismissal does not depend on the result of the request, so the dialog closes
                // whether onNext or onError follows.
                detailsDialog.dismiss();
            }
        });
        // Backing out only closes the dialog; nothing is sent.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
            }
        });
        return detailsDialog;

    }

    /**
     * Same window setup as onDialog, but here the dialog asks whether to use the default address.
     * Both buttons open Sender_informationActivity and differ only in num.
     */
    public Dialog onDialog2() {
        detailsDialog = new Dialog(mContext);
        //去掉标题栏
        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailsDialog.setContentView(R.layout.dialog_order);
        //点击外部区域是否可以取消
        detailsDialog.setCanceledOnTouchOutside(true);
        Window window = detailsDialog.getWindow();
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置显示位置
        lp.gravity = Gravity.CENTER;
        //宽
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //高
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //去除dialog内部的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        //窗口背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        TextView refuse = detailsDialog.findViewById(R.id.refuse);
        TextView agree = detailsDialog.findViewById(R.id.agree);
        TextView content = detailsDialog.findViewById(R.id.content_tv);
        TextView textView27 = detailsDialog.findViewById(R.id.textView27);
        TextView textView28 = detailsDialog.findViewById(R.id.textView28);
        // Here agree is the yes button and passes num 2, and refuse is the no button and passes
        // num 1, each with the record's number.
        content.setText("是否使用默认地址作为寄件地址");
        agree.setText("是");
        agree.setTextColor(Color.parseColor("#ff9500"));
        refuse.setText("否");
        refuse.setTextColor(Color.GRAY);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundDetailsActivity.this, Sender_informationActivity.class);
                intent.putExtra("num", 1);

                intent.putExtra("number", afterSaleGet.getOrderAfterSaleNumber());
                // This screen stays open after startActivity, so onResume refetches the record
                // when the user comes back from the sender screen.
                startActivity(intent);
                detailsDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundDetailsActivity.this, Sender_informationActivity.class);
                intent.putExtra("num", 2);
                intent.putExtra("number", afterSaleGet.getOrderAfterSaleNumber());
                startActivity(intent);
                detailsDialog.dismiss();
            }
        });

        return detailsDialog;

    }
}
