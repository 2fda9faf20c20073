/*
 * Binds after-sale refund records into list rows, each with supplier logo and name, a type label,
 * two status lines, freight and refund amounts, and a nested list of returned goods. The finished
 * flag given at construction picks in-progress or finished wording for the whole list. Within
 * that, the record's type (0 refund only, 1 return and refund) and status code choose the texts,
 * the icon and whether the confirm view shows. The goods are rendered by SreviceItemAdapter, and
 * taps on the driver and confirm views go to the adapter's child-click listener.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.data.entity.SaleListEntity;
import com.wellarix.kitchen.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SreviceAdapter extends BaseQuickAdapter<SaleListEntity.ResultsBean, BaseViewHolder> {
    List<OrderListEntity.ResultsBean.ItemsVOListBean> mList = new ArrayList<>();
    /**
     * This is reassigned on every bind, so it only ever refers to the nested adapter of the most
     * recently bound row.
     */
    SreviceItemAdapter mAdapter;
    // 0: in progress, 1: finished
    int finished;
    //单号
    String number;



    /**
     * The finished value is fixed for the adapter's lifetime. Any value other than 0 or 1 skips
     * the status block entirely, leaving only the amounts, freight rows and nested list set.
     */
    public SreviceAdapter(List<SaleListEntity.ResultsBean> data,int finished) {
        super(R.layout.item_service, data);
        this.finished=finished;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleListEntity.ResultsBean item) {
        RecyclerView order_rv = helper.getView(R.id.order_rv);
        TextView name = helper.getView(R.id.name_tv);
        name.setText(item.getSupplierName());
        TextView driver= helper.getView(R.id.driver_tv);
        TextView confirm= helper.getView(R.id.confirm_tv);
        RoundImageView img = helper.getView(R.id.logo_img);
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(mContext)
                     .load(item.getSupplierLogo())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.logo_img));
        ImageView mImage = helper.getView(R.id.image_id);
        ImageView mImage2 = helper.getView(R.id.image2_id);
        // This field is overwritten on each bind, so it holds the number of the record bound last.
        number = item.getNumber();

        //退货类型 0:退款 1:退货退款
        int type = item.getType();

        int status =item.getStatus();
        TextView mText02= helper.getView(R.id.status_tv);

        // Amounts are in cents and are shown in yuan, rounded half-up to two places. For example,
        // a freight of 500 shows as ¥5.00 and a refund of 2599 shows as ¥25.99.
        BigDecimal value1 = new BigDecimal(item.getRefundAmount() / 100.0);
        BigDecimal value2 = new BigDecimal(item.getFreight() / 100.0);
        BigDecimal value3 = new BigDecimal(item.getRefundAmount() / 100.0);

        if (finished == 0){
            // For a refund-only record, image_id is shown and image2_id is hidden. Status 0 waits
            // for the merchant with confirm visible, and 1 to 5 show the refund in progress with
            // confirm hidden.
            if (type == 0){
                helper.setText(R.id.status_tv,"退款");
                helper.setVisible(R.id.image_id,true);
                helper.setVisible(R.id.image2_id,false);
                switch (status){
                    case 0:
                        helper.setText(R.id.status_id,"等待处理");
                        helper.setText(R.id.status2_id,"等待商家处理");
                        helper.setVisible(R.id.confirm_tv,true);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        helper.setText(R.id.status_id,"退款中");
                        helper.setText(R.id.status2_id,"退款正在路上");
                        helper.setVisible(R.id.confirm_tv,false);
                        break;
                }

            }else if (type == 1){
                helper.setText(R.id.status_tv,"退货退款");
                helper.setVisible(R.id.image2_id,true);
                helper.setVisible(R.id.image_id,false);
                // For a return-and-refund record, statuses 0 to 2 keep the confirm view visible,
                // while 3 to 5 show the refund in progress and hide it. Status codes not listed
                // leave both status lines unchanged.
                switch (status){
                    case 0:
                        helper.setText(R.id.status_id,"等待处理");
                        helper.setText(R.id.status2_id,"等待商家处理");
                        helper.setVisible(R.id.confirm_tv,true);
                        break;
                    case 1:
                    case 2:
                        helper.setText(R.id.status_id,"等待退货");
                        helper.setText(R.id.status2_id,"货品退回后，商家确认入库后退款");
                        helper.setVisible(R.id.confirm_tv,true);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        helper.setText(R.id.status_id,"退款中");
                        helper.setText(R.id.status2_id,"退款正在路上");
                        helper.setVisible(R.id.confirm_tv,false);
                        break;
                }

            }
        }else if (finished == 1){
            // In the finished list the confirm view is collapsed before any branching, so every
            // finished record starts without it.
            confirm.setVisibility(View.GONE);

            if (type == 0){
                helper.setText(R.id.status_tv,"退款");
                helper.setVisible(R.id.image_id,true);
                helper.setVisible(R.id.image2_id,false);
                // In the finished list, statuses 0 to 4 all read as a successful refund with the
                // refunded amount, and 5 reads as closed.
                switch (status){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        helper.setText(R.id.status_id,"退款成功");
                        helper.setText(R.id.status2_id,"成功退款￥" + value3.setScale(2,BigDecimal.ROUND_HALF_UP));
                        break;
                    case 5:
                        helper.setText(R.id.status_id,"退款关闭");
                        helper.setText(R.id.status2_id,"退款已关闭");
                        helper.setVisible(R.id.confirm_tv,false);
                        break;
                }
            }else if (type == 1){
                helper.setText(R.id.status_tv,"退货退款");
                helper.setVisible(R.id.image2_id,true);
                helper.setVisible(R.id.image_id,false);
                switch (status){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        helper.setText(R.id.status_id,"退款成功");
                        helper.setText(R.id.status2_id,"成功退款￥" + value3.setScale(2,BigDecimal.ROUND_HALF_UP));
                        helper.setVisible(R.id.confirm_tv,false);
                        break;
                    case 5:
                        helper.setText(R.id.status_id,"退款关闭");
                        helper.setText(R.id.status2_id,"退款已关闭");
                        helper.setVisible(R.id.confirm_tv,false);
                        break;
                }
            }

        }

        // The freight goes to text01 and the refund amount to text02 for every record, whichever
        // branch ran above.
        helper.setText(R.id.text01_id,"￥" + value2.setScale(2,BigDecimal.ROUND_HALF_UP));
        helper.setText(R.id.text02_id,"￥" + value1.setScale(2,BigDecimal.ROUND_HALF_UP));



        //是否包运费信息（0:不包运费 1:包运费）
        int freightIncluded = item.getFreightIncluded();
        // Code 0 hides both freight rows and code 1 shows them. In this library setVisible(false)
        // uses INVISIBLE, so the hidden rows keep their space, and any other code leaves their
        // visibility unchanged.
        if (freightIncluded == 0){
            helper.setVisible(R.id.layout01_id,false);
            helper.setVisible(R.id.layout02_id,false);
        }else if (freightIncluded == 1){
            helper.setVisible(R.id.layout01_id,true);
            helper.setVisible(R.id.layout02_id,true);
        }


        // A new nested adapter and vertical layout manager are attached on each bind, so the goods
        // list always matches the record being bound.
        mAdapter = new SreviceItemAdapter(item.getAfterSaleItems());
        order_rv.setLayoutManager(new LinearLayoutManager(mContext));
        order_rv.setAdapter(mAdapter);


        // Registers both views for child clicks, and the host tells them apart by view id in its
        // item-child-click callback.
        helper.addOnClickListener(R.id.driver_tv);
        helper.addOnClickListener(R.id.confirm_tv);
    }


}
