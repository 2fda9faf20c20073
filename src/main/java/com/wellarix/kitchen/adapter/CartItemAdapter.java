/*
 * Binds each product row of a shopping cart: its image and name, a pair of check and uncheck
 * icons, and a nested RecyclerView whose CartInner2Adapter lists the product's combos. Unless
 * over-selling is on, the remaining stock is the product's stock minus the sum of num × quantity
 * over its combos, and that figure is stored back on the item. Quantity edits and selections made
 * in the nested list are written into the shared MainViewModel.mCart, which is searched by
 * supplier ID, product sale ID and combo ID. Selection then rolls up from combos to product to
 * supplier and is reported through FeedBack and EventBus messages. Row-level clicks are passed to
 * this adapter's own listeners with the holder's layout position.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.FeedBack;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.MerchDetailBean;
import com.wellarix.kitchen.databinding.ItemCartItemsBinding;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartItemAdapter extends BaseQuickAdapter<CartEntity.ProductSaleVOListBean, BaseViewHolder> {

    /**
     * Holds the shared cart (mCart), whose entries are keyed by supplier and hold products with
     * their combos; the listeners below read and write it directly.
     */
    private MainViewModel mViewModel;
    /**
     * When 1, stock accounting is skipped: the row uses a fixed stock figure and quantity edits
     * only show a fixed label; any other value turns stock accounting on.
     */
    private int mOverSole;
    /**
     * Receives true or false each time a supplier's all-selected state is recomputed in the
     * default child-click branch.
     */
    private FeedBack mFeedBack;

    public CartItemAdapter(List<CartEntity.ProductSaleVOListBean> data, MainViewModel viewModel, FeedBack feedback, int oversole) {
        super(R.layout.item_cart_items, data);
        this.mViewModel = viewModel;
        mFeedBack = feedback;
        mOverSole = oversole;
    }

    /**
     * Runs on every bind and builds a fresh inner adapter and fresh listeners each time; the
     * nested listeners capture item, helper and the two check icons of this call.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CartEntity.ProductSaleVOListBean item) {

        List<CartEntity.ProductSaleVOListBean.CombVOListBean> data = new ArrayList<>();
        RecyclerView recyclerView = helper.getView(R.id.inner_rv);


        LinearLayout detail_ly = helper.getView(R.id.detail_ly);
        final ImageView uncheck_img1 = helper.getView(R.id.uncheck_img1);
        final ImageView check_img1 = helper.getView(R.id.check_img1);
        TextView name_tv = helper.getView(R.id.name_tv);
        YLCircleImageView picview = helper.getView(R.id.pic);
        TextView stockTv = helper.getView(R.id.tv_stock_quantity);

        // 加载图片
        Glide.with(mContext)
                .load(item.getHomePageImg())
                .into(picview);
        name_tv.setText(item.getName());

        // 设置当前剩余库存
        int stockQuantity;
        // With over-selling on, no sum is computed and the item's available stock is left as it
        // was.
        if (mOverSole == 1) {
            // 允许超卖
            stockQuantity = 99999;
        } else {
            // Stock taken by the cart is num × quantity summed over combos; e.g. stock 20 with
            // combos (num 2, quantity 5) and (num 1, quantity 3) gives 20 − 13 = 7 available, and
            // a result below zero is kept negative.
            int sUm = 0;
            for (int q = 0; q < item.getCombVOList().size(); q++) {
                sUm = sUm + (item.getCombVOList().get(q).getNum() * item.getCombVOList().get(q).getQuantity());
            }
            stockQuantity = item.getStockQuantity() - sUm;
            item.setAvailableStockQuantity(stockQuantity);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter gets the computed remainder in its constructor, while
        // setSaleStockQuantity gets the fixed figure in over-sell mode but the product's full
        // stock, not the remainder, otherwise.
        CartInner2Adapter mAdapter = new CartInner2Adapter(item.getCombVOList(), item.getName(), item.getHomePageImg(), stockQuantity);
        if (mOverSole == 1) {
            mAdapter.setSaleStockQuantity(stockQuantity);
        } else {
            mAdapter.setSaleStockQuantity(item.getStockQuantity());
        }

        // Binding the inner adapter to its RecyclerView lets getViewByPosition in the child-click
        // handler find row views by position.
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);


        // A chosen product forces every combo to chosen; an unchosen product leaves the combos'
        // own flags untouched. Both branches refresh the inner rows so they redraw from the flags.
        if (item.getIsChoose() == 1) {
            uncheck_img1.setVisibility(View.GONE);
            check_img1.setVisibility(View.VISIBLE);
            for (int k = 0; k < item.getCombVOList().size(); k++) {
                item.getCombVOList().get(k).setChoose(1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            uncheck_img1.setVisibility(View.VISIBLE);
            check_img1.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }


        // Long-pressing a combo's amount area asks the host, through EventBus, to show a delete
        // dialog, passing product sale ID, combo ID and supplier ID as strings; returning false
        // leaves the event unconsumed.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CartEntity.ProductSaleVOListBean.CombVOListBean message = (CartEntity.ProductSaleVOListBean.CombVOListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.amount_ly:
                        EventBus.getDefault().post(new MessageEvent<>("show_delete_dialog", "" + message.getProductSaleId(), "" + message.getCombId(), "" + message.getSupplierId()));
                        break;
                }

                return false;
            }
        });

        // Tapping a combo row posts a request to open its detail screen; the local item here is
        // the combo and shadows the product item of convert.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CartEntity.ProductSaleVOListBean.CombVOListBean item = (CartEntity.ProductSaleVOListBean.CombVOListBean) adapter.getItem(position);
                EventBus.getDefault().post(new MessageEvent<>("start_detail_cartInner", new MerchDetailBean(item.getSupplierId(), item.getProductSaleId(), item.getCombId())));
            }
        });

        // Child clicks from combo rows are split into a quantity field change (et_mount) and any
        // other child view, which is handled as a selection change.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.et_mount:
                        CartEntity.ProductSaleVOListBean.CombVOListBean comb = (CartEntity.ProductSaleVOListBean.CombVOListBean) adapter.getItem(position);
                        TextView stockTv = (TextView) adapter.getViewByPosition(position, R.id.tv_stock_num);
                        if (mOverSole != 1) {

                            EditText editText = (EditText) view;
                            // Walks mCart down to the clicked combo by supplier ID, then product
                            // sale ID, then combo ID, and leaves all three loops at the first
                            // match through the OUTLOOP label.
                            OUTLOOP:
                            for (int y = 0; y < mViewModel.mCart.size(); y++) {
                                if (mViewModel.mCart.get(y).getSupplierId().equals(item.getSupplierId())) {
                                    //该套餐分组等于商户ID

                                    for (int a = 0; a < mViewModel.mCart.get(y).getProductSaleVOList().size(); a++) {
                                        if (mViewModel.mCart.get(y).getProductSaleVOList().get(a).getProductSaleId() == Integer.valueOf(item.getProductSaleId())) {
                                            // 该套餐分组等于套餐购买ID
                                            for (int q = 0; q < mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().size(); q++) {
                                                if (mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().get(q).getCombId() == comb.getCombId()) {
                                                    //轮询到了点击的套餐，将  修改量更新展示
                                                    mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().get(q).setNum(Integer.valueOf(editText.getText().toString()));

                                                    // Recomputes the product's remainder over all of its
                                                    // combos with the new num and stores it, so the
                                                    // second pass below can reuse it for the sibling
                                                    // rows.
                                                    int sum = 0;
                                                    for (int w = 0; w < mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().size(); w++) {
                                                        sum = sum + mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().get(w).getNum() * mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().get(w).getQuantity();
                                                    }

                                                    int num = mViewModel.mCart.get(y).getProductSaleVOList().get(a).getStockQuantity() - sum;
                                                    mViewModel.mCart.get(y).getProductSaleVOList().get(a).setAvailableStockQuantity(num);

                                                    // A remainder of zero or more shows in gray with the
                                                    // combo's unit; a negative one shows the number with
                                                    // a shortage note in red.
                                                    if (num >= 0) {
                                                        stockTv.setText(num + comb.getUnit());
                                                        stockTv.setTextColor(Color.GRAY);
                                                    } else {
                                                        stockTv.setText(num + "（库存不足）");
                                                        stockTv.setTextColor(Color.RED);
                                                    }

                                                    break OUTLOOP;
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            // Second pass gives every other combo of the same product the stored
                            // remainder, since all combos draw from one product stock.
                            for (int y = 0; y < mViewModel.mCart.size(); y++) {
                                if (mViewModel.mCart.get(y).getSupplierId().equals(item.getSupplierId())) {
                                    //该套餐分组等于商户ID

                                    for (int a = 0; a < mViewModel.mCart.get(y).getProductSaleVOList().size(); a++) {
                                        if (mViewModel.mCart.get(y).getProductSaleVOList().get(a).getProductSaleId() == Integer.valueOf(item.getProductSaleId())) {
                                            for (int q = 0; q < mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().size(); q++) {
                                                if (mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().get(q).getCombId() != comb.getCombId()) {
                                                    // Uses the cart index q as the inner adapter
                                                    // position, so the order of combos in mCart must
                                                    // match the order of rows in the inner list.
                                                    TextView stockTv1 = (TextView) adapter.getViewByPosition(q, R.id.tv_stock_num);

                                                    int num = mViewModel.mCart.get(y).getProductSaleVOList().get(a).getAvailableStockQuantity();
                                                    if (num >= 0) {
                                                        stockTv1.setText(num + comb.getUnit());
                                                        stockTv1.setTextColor(Color.GRAY);
                                                    } else {
                                                        stockTv1.setText(num + "（库存不足）");
                                                        stockTv1.setTextColor(Color.RED);
                                                    }
                                                }

                                            }
                                            // Returns after the first matching product, so the
                                            // break below is reached only when no product matched.
                                            return;
                                        }

                                    }
                                }
                            }


                        } else {
                            // In over-sell mode the edited quantity is not written to mCart; the
                            // label only shows a fixed text with the unit.
                            stockTv.setText("9999+" + comb.getUnit());
                            stockTv.setTextColor(Color.GRAY);
                        }

                        break;
                    // Only the supplier that owns this product is rescanned, but every product of
                    // that supplier gets its isChoose recomputed, not just this row.
                    default:
                        // 根据套餐勾选情况同步商品和商户的全选状态
                        for (int y = 0; y < mViewModel.mCart.size(); y++) {
                            if (mViewModel.mCart.get(y).getSupplierId().equals(item.getSupplierId())) {
                                int saleCount = 0;
                                for (int a = 0; a < mViewModel.mCart.get(y).getProductSaleVOList().size(); a++) {
                                    // saleCount is set inside the loop, so for a supplier with no
                                    // products it stays 0, and the check below marks the supplier
                                    // chosen and reports true.
                                    saleCount = mViewModel.mCart.get(y).getProductSaleVOList().size();
                                    int combCount = mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().size();
                                    int chosen = 0;
                                    for (int q = 0; q < combCount; q++) {
                                        if (mViewModel.mCart.get(y).getProductSaleVOList().get(a).getCombVOList().get(q).getChoose() == 1) {
                                            chosen++;
                                        }
                                    }
                                    boolean thisRow = mViewModel.mCart.get(y).getProductSaleVOList().get(a).getProductSaleId() == Integer.valueOf(item.getProductSaleId());
                                    // A product counts as chosen only when all of its combos are;
                                    // e.g. 2 of 3 chosen gives isChoose 0, and a product with no
                                    // combos counts as chosen. Only this row's icons change here;
                                    // other rows pick up their flag on their next bind.
                                    if (chosen == combCount) {
                                        mViewModel.mCart.get(y).getProductSaleVOList().get(a).setIsChoose(1);
                                        if (thisRow) {
                                            uncheck_img1.setVisibility(View.GONE);
                                            check_img1.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mViewModel.mCart.get(y).getProductSaleVOList().get(a).setIsChoose(0);
                                        if (thisRow) {
                                            uncheck_img1.setVisibility(View.VISIBLE);
                                            check_img1.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                int chosenSales = 0;
                                for (int a = 0; a < saleCount; a++) {
                                    if (mViewModel.mCart.get(y).getProductSaleVOList().get(a).getIsChoose() == 1) {
                                        chosenSales++;
                                    }
                                }
                                // The supplier is chosen only when every product is, and FeedBack
                                // is told the same result.
                                if (chosenSales == saleCount) {
                                    mViewModel.mCart.get(y).setIsChoose(1);
                                    mFeedBack.feedback(true);
                                } else {
                                    mViewModel.mCart.get(y).setIsChoose(0);
                                    mFeedBack.feedback(false);
                                }
                            }
                        }
                        break;
                }
            }
        });

        // Tapping the empty box selects the whole product: every combo gets choose 1, the item
        // gets isAll and isChoose 1, the host is told through EventBus, and the inner rows redraw.
        uncheck_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheck_img1.setVisibility(View.GONE);
                check_img1.setVisibility(View.VISIBLE);
                item.setIsAll(1);
                for (int z = 0; z < item.getCombVOList().size(); z++) {
                    item.getCombVOList().get(z).setChoose(1);
                }
                item.setIsChoose(1);
                EventBus.getDefault().post(new MessageEvent<>("item_adapter", "" + item.getSupplierId(), "" + item.getProductSaleId(), "1"));
                mAdapter.notifyDataSetChanged();
                // This is the outer adapter's child-click listener, set by the host, not the inner
                // one defined above.
                getOnItemChildClickListener().onItemChildClick(CartItemAdapter.this, uncheck_img1, helper.getLayoutPosition());
            }
        });
        // Mirrors the handler above by clearing isAll, isChoose and every combo's choose flag; the
        // EventBus message carries the same trailing argument as when selecting.
        check_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheck_img1.setVisibility(View.VISIBLE);
                check_img1.setVisibility(View.GONE);
                item.setIsAll(0);
                for (int z = 0; z < item.getCombVOList().size(); z++) {
                    item.getCombVOList().get(z).setChoose(0);
                }
                item.setIsChoose(0);
                EventBus.getDefault().post(new MessageEvent<>("item_adapter", "" + item.getSupplierId(), "" + item.getProductSaleId(), "1"));
                mAdapter.notifyDataSetChanged();
                getOnItemChildClickListener().onItemChildClick(CartItemAdapter.this, check_img1, helper.getLayoutPosition());
            }
        });
        // Long press and tap on the detail area are passed to this adapter's own listeners with
        // the holder's current layout position.
        detail_ly.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getOnItemChildLongClickListener().onItemChildLongClick(CartItemAdapter.this, detail_ly, helper.getLayoutPosition());
                return false;
            }
        });


        detail_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(CartItemAdapter.this, detail_ly, helper.getLayoutPosition());
            }
        });


        // Keeps RecyclerView from reusing this holder's views for another item while the listeners
        // set above still capture this item.
        helper.setIsRecyclable(false);

        // Attaches the row's binding to this item and applies it at once instead of on the next
        // frame.
        ItemCartItemsBinding itemCartItemsBinding = DataBindingUtil.bind(helper.getConvertView());
        itemCartItemsBinding.setCartitem(item);
        itemCartItemsBinding.executePendingBindings();

    }
}
