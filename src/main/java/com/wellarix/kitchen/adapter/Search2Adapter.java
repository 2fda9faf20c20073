/*
 * Binds search results into rows with a picture, name, labels, price and cart controls, and keeps
 * each product's cart count in step with the server through SyncCartUtils. The first entry of
 * getProductCombs() drives the row's price text and its add, minus and count controls. A product
 * with several combs gets a nested RightItemAdapter list instead. Its stock callbacks total up
 * what the other combs already hold in the cart. Each cart action writes the new count into the
 * comb first, then asks SyncCartUtils to sync it. On success it updates the count field; on
 * failure it puts the old count back.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.CheckStockListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.data.entity.GoodsLabelBean;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.SearchEntity;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.EditTextUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Search2Adapter extends BaseQuickAdapter<SearchEntity.ResultsBean, BaseViewHolder> {
    /**
     * Context used for Glide, inflating tag views, the nested adapter, the input dialog and
     * SyncCartUtils.
     */
    private Context mContext;

    public Search2Adapter(Context context, List<SearchEntity.ResultsBean> data) {
        super(R.layout.item_right_content_2, data);
        mContext = context;
    }

    /**
     * Runs for every row bound, so each branch below sets visibility both ways to clear what a
     * recycled view showed for an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.ResultsBean item) {
        EditText mount = helper.getView(R.id.et_mount);
        ImageView minus = helper.getView(R.id.iv_subtract);
        ImageView addcart = helper.getView(R.id.iv_add);
        // A missing label hides the tag; otherwise its trimmed name is shown.
        if (item.getLabel() == null) {
            helper.setVisible(R.id.tv_tag_fire, false);
        } else {
            helper.setVisible(R.id.tv_tag_fire, true);
            helper.setText(R.id.tv_tag_fire, item.getLabel().getName().trim());
        }
        TextView tvGoodsLabel = helper.getView(R.id.tv_tag_goods);
        TagFlowLayout tagsFL = helper.getView(R.id.fl_label);

        // With no activity labels, tv_tag_goods is INVISIBLE and so still takes space, while the
        // flow layout is GONE; with labels, the reverse holds.
        if (ObjectUtils.isEmpty(item.getActivityLableList())) {
            tvGoodsLabel.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        } else {
            tvGoodsLabel.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);
            List<GoodsLabelBean> labelBeans = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())) {
                labelBeans.addAll(item.getActivityLableList());
            }
            // Inflates one TextView per label, with the flow layout as parent for layout params
            // but not attached, since TagFlowLayout adds the view itself.
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(labelBeans) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean label) {
                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label, tagsFL, false);
                    view.setText(label.getName());
                    return view;
                }
            });
        }
        // relatelayout_id is shown only when getEnoughFlag() is 0.
        if (item.getEnoughFlag() == 0) {
            helper.setVisible(R.id.relatelayout_id, true);
        } else {
            helper.setVisible(R.id.relatelayout_id, false);
        }
        // Removing the key listener stops typing in the count field; a new count comes from the
        // dialog opened by its click listener.
        mount.setKeyListener(null);

        Glide.with(mContext).load(item.getHomePageImg())
                .override(200, 200)
                .into((YLCircleImageView) helper.getView(R.id.pic));

        if (item.getProductCombs() != null && item.getProductCombs().size() > 0) {
            helper.setText(R.id.content_tv, item.getName());
            // Unit price is sellPrice divided by quantity, both from the first comb, in cents,
            // then over 100: sellPrice 1000 with quantity 4 gives 250, shown as "¥ 2.50/" plus the
            // unit. The double cast stops integer division.
            helper.setText(R.id.tv_spec, "¥ " + new BigDecimal(((double) item.getProductCombs().get(0).getSellPrice() / item.getProductCombs().get(0).getQuantity()) / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getUnit());
            // Pack price with quantity: sellPrice 1000 and quantity 4 give "10.00/4".
            helper.setText(R.id.tv_price, new BigDecimal((item.getProductCombs().get(0).getSellPrice()) / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getQuantity());
            // In BaseViewHolder, setGone with true makes the view visible, false sets it GONE.
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_unit, item.getProductCombs().get(0).getUnit());
            RecyclerView recyclerView = helper.getView(R.id.rv_combs);
            TextView tvSku = helper.getView(R.id.tv_sku);
            mount.setText("" + item.getProductCombs().get(0).getCartCount());
            // The spec list starts collapsed on every bind, whatever state the recycled view had.
            recyclerView.setVisibility(View.GONE);

            if (item.getProductCombs().size() > 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A zero change duration makes updated spec rows redraw at once, with no
                // cross-fade.
                recyclerView.getItemAnimator().setChangeDuration(0);

                // The nested adapter shares this item's comb list, so cart counts it changes are
                // the same ones these callbacks read.
                RightItemAdapter rightItemAdapter = new RightItemAdapter(mContext, item.getHomePageImg(), item.getProductCombs(), new CheckStockListener() {
                    @Override
                    public boolean checkEmptyStock(int selectIndex, int selectNum) {
                        for (int i = 0; i < item.getProductCombs().size(); i++) {
                            if (selectIndex != i) {
                                Log.e("checkEmptyStock", selectIndex + " " + i + " " + item.getProductCombs().get(i).getCartCount() * item.getProductCombs().get(i).getQuantity());
                                selectNum += item.getProductCombs().get(i).getCartCount() * item.getProductCombs().get(i).getQuantity();
                            }
                        }
                        Log.e("checkEmptyStock", item.getOversold() + "--" + item.getStockQuantity() + "--" + selectNum);
                        if (Utils.checkEmptyStock(item.getOversold(), item.getStockQuantity(), selectNum)) {
                            CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public int getTotalStock(int selectIndex, int selectNum) {
                        for (int i = 0; i < item.getProductCombs().size(); i++) {
                            if (i != selectIndex) {
                                selectNum += item.getProductCombs().get(i).getCartCount();
                            }
                        }

                        return selectNum;
                    }
                });
                recyclerView.setAdapter(rightItemAdapter);
                tvSku.setText("选规格");
                tvSku.setVisibility(View.VISIBLE);
                // The row-level add button and counter are both hidden, because each spec row in
                // the nested list has its own controls.
                helper.setGone(R.id.rl_addcarts, false);
                helper.setGone(R.id.ll_carts_num, false);
                // The spec list is shown or hidden by comparing the button's current text with the
                // collapsed label.
                helper.getView(R.id.tv_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvSku.getText().equals("选规格")) {
                            tvSku.setText("收起");
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            tvSku.setText("选规格");
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
                // Clicks on a nested spec row go to this adapter's item child click listener, with
                // the nested adapter and position j, so the host handles them in one place.
                rightItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int j) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, j);
                    }
                });
            } else {
                tvSku.setVisibility(View.GONE);
                // A single comb shows the counter when it already has cart items, otherwise the
                // add button.
                if (item.getProductCombs().get(0).getCartCount() > 0) {
                    helper.setGone(R.id.rl_addcarts, false);
                    helper.setGone(R.id.ll_carts_num, true);

                } else {
                    helper.setGone(R.id.rl_addcarts, true);
                    helper.setGone(R.id.ll_carts_num, false);
                }
            }

        } else {
            // Products without combs show lowPrice in cents and the add button only; its click
            // handler returns at once because there is no comb.
            helper.setText(R.id.content_tv, item.getName());
            helper.setText(R.id.tv_price, "¥ " + new BigDecimal(item.getLowPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.tv_sku, false);
            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }

        // The count is set to 1 with sync state 2 before the request. Success then shows the
        // counter, and failure puts back the count saved in oldCount.
        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {//首次加购
            @Override
            public void onClick(View view) {
                if (ObjectUtils.isEmpty(item.getProductCombs())) {
                    return;
                }
                final int oldCount = item.getProductCombs().get(0).getCartCount();
                item.getProductCombs().get(0).setSyncState(2);
                item.getProductCombs().get(0).setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("1");
                        item.getProductCombs().get(0).setCartCount(1);
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                        // The button's window position is the starting point of the add-to-cart
                        // animation.
                        view.getLocationInWindow(start_location);
                        Utils.addCartAnim(start_location);
                    }

                    @Override
                    public void fail() {
                        item.getProductCombs().get(0).setCartCount(oldCount);
                    }
                });
            }
        });

        // The recycled field may still hold a watcher from an earlier bind, so it is removed
        // before this item's watcher is kept.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            private String lastStr = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the count drops to 0 or less, for example after a minus from 1, the row
                // goes back to the add button.
                if (Integer.valueOf(s.toString()) <= 0) {
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        EditTextUtil.keepWatcher(mount, watcher);

        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the current count.
                InputAlertDialog inputAlertDialog = new InputAlertDialog(mContext, R.style.ADDialog);
                inputAlertDialog.setDefaultValue(mount.getText().toString());
                inputAlertDialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog dialog, String val) {
                        // The typed value is written into the comb with sync state 1. Success
                        // shows it and closes the dialog; failure restores oldCount and leaves the
                        // dialog open.
                        final int oldCount = item.getProductCombs().get(0).getCartCount();
                        item.getProductCombs().get(0).setSyncState(1);
                        item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));

                        SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                mount.setText(val);
                                item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                                dialog.dismiss();
                            }

                            @Override
                            public void fail() {
                                item.getProductCombs().get(0).setCartCount(oldCount);
                            }
                        });
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                inputAlertDialog.show();
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {//减
            @Override
            public void onClick(View v) {
                // The count is read back from the field, not from the comb. It goes down by one
                // only while it is positive, and a count of 0 is sent unchanged.
                final Integer value = Integer.valueOf(mount.getText().toString());
                if (Integer.valueOf(value) > 0) {
                    item.getProductCombs().get(0).setCartCount(Integer.valueOf(value) - 1);
                } else {
                    item.getProductCombs().get(0).setCartCount(value);
                }
                item.getProductCombs().get(0).setSyncState(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        // On success the field shows value - 1, so a count of 1 becomes 0 and
                        // fires the watcher above.
                        mount.setText("" + (value - 1));
                    }

                    @Override
                    public void fail() {
                        mount.setText("" + value);
                        item.getProductCombs().get(0).setCartCount(value);
                    }
                });
            }
        });

        addcart.setOnClickListener(new View.OnClickListener() {//加
            @Override
            public void onClick(View view) {
                // The count is raised by one before syncing. Success also plays the cart animation
                // from the plus button, and failure resets both the field and the comb to the old
                // value.
                final Integer value = Integer.valueOf(mount.getText().toString());
                item.getProductCombs().get(0).setSyncState(1);
                item.getProductCombs().get(0).setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("" + (value + 1));
                        item.getProductCombs().get(0).setCartCount(value + 1);
                        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                        view.getLocationInWindow(start_location);
                        Utils.addCartAnim(start_location);
                    }

                    @Override
                    public void fail() {
                        mount.setText("" + value);
                        item.getProductCombs().get(0).setCartCount(value);
                    }
                });
            }
        });
    }
}
