/*
 * Binds one row per combination of a checkout product. Each row shows the product image and name
 * shared by all rows, the combination name, a points or cash price, and the count.
 */
package com.wellarix.kitchen.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartSettleEntity;

import java.math.BigDecimal;
import java.util.List;

public class PaymentItemAdapter extends BaseQuickAdapter<CartSettleEntity.ProductSaleVOListBean.CombVOListBean, BaseViewHolder> {

    private String productName;
    private String img;
    public PaymentItemAdapter(List<CartSettleEntity.ProductSaleVOListBean.CombVOListBean> data, String productName, String img) {
        super(R.layout.item_payment_inner2, data);
        this.productName=productName;
        this.img=img;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartSettleEntity.ProductSaleVOListBean.CombVOListBean item) {
        Glide.with(mContext).load(img).centerCrop().into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv,productName+" "+item.getName());
        // A non-null points value, zero included, selects the points layout. The spec, left price
        // and unit views are hidden, and 200 points with sellPrice 300 reads "200积分+3.00元"; with
        // sellPrice 0 only the points show.
        if (item.getPointsRequired()!=null&&item.getPointsRequired()>=0){
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.tv_price_left, false);
            helper.setGone(R.id.tv_unit, false);
            String s= item.getPointsRequired()+"积分";
            if(item.getSellPrice()>0){
                s+="+"+new BigDecimal(item.getSellPrice()/100.0).setScale(2, BigDecimal.ROUND_HALF_UP)+"元";
            }
            helper.setText(R.id.tv_price, s);
        }else{
            helper.setGone(R.id.tv_spec, true);
            helper.setGone(R.id.tv_price_left, true);
            helper.setGone(R.id.tv_unit, true);
            // The unit price is sellPrice divided by quantity, in hundredths. For example,
            // sellPrice 1000 and quantity 4 give "¥ 2.50/" plus the unit, and the price line reads
            // "10.00/4". Quantity must be nonzero: zero makes the double division infinite, and
            // the BigDecimal constructor then throws NumberFormatException.
            helper.setText(R.id.tv_spec, "¥ " + (new BigDecimal((double) item.getSellPrice() / item.getQuantity() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getUnit()));
            helper.setText(R.id.tv_price, new BigDecimal(item.getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
            helper.setText(R.id.tv_unit, item.getUnit());

        }

        helper.setText(R.id.count_tv, "x"+item.getNum());
        // setVisible false hides the promotion tip but keeps its space in the layout.
        helper.setVisible(R.id.tv_promotion_tip,false);
    }
}
