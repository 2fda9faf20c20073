/*
 * Binds each ProductBean into a product row that shows the image, name, labels and price, plus a
 * cart quantity kept in step with SyncCartUtils through the product's first ProductCombsEntity.
 * Products with more than one comb get a collapsible nested RecentItemListAdapter. Its
 * CheckStockListener adds up what the other combs already hold in the cart before
 * Utils.checkEmptyStock decides. Single-comb products use the add button, the read-only quantity
 * field and the plus/minus buttons. Each of those handlers sets the new count and a sync state on
 * the comb first and then calls syncCartData. On success it updates the field; on failure it
 * restores the previous count.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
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
import android.widget.Toast;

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
import com.wellarix.kitchen.data.entity.ProductBean;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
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

public class RecentListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    int id;
    /**
     * supplierId and productSaleId are rewritten on every multi-comb bind just before they go into
     * the nested adapter, so between binds they hold the values of the last such row bound.
     */
    String supplierId;
    int cartCount;
    int productSaleId;
    int mount2;

    public RecentListAdapter(List<ProductBean> data) {
        super(R.layout.item_right_content_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        EditText mount = helper.getView(R.id.et_mount);
        ImageView jian_iv = helper.getView(R.id.iv_subtract);
        ImageView jia_iv = helper.getView(R.id.iv_add);

        int status = item.getStatus();//0表示下架，1上架

        int TotalStork = item.getStockQuantity();

        // The sold-out overlay appears only when oversold is 0 and stock is zero or below. When
        // oversold is 1 it is hidden. Any other oversold value leaves whatever visibility the
        // recycled view already had.
        if (item.getOversold() == 1) {
            helper.setVisible(R.id.relatelayout_id, false);
        } else if (item.getOversold() == 0) {
            if (TotalStork <= 0) {
                helper.setVisible(R.id.relatelayout_id, true);
            } else {
                helper.setVisible(R.id.relatelayout_id, false);
            }
        }

        if (item.getLabel() == null) {
            helper.setVisible(R.id.tv_tag_fire, false);
        } else {
            helper.setVisible(R.id.tv_tag_fire, true);
            // The hot tag text is trimmed before display, and the tag is hidden when there is no
            // label object.
            helper.setText(R.id.tv_tag_fire, item.getLabel().getName().trim());
        }

        TextView tv_label = helper.getView(R.id.tv_tag_goods);
        TagFlowLayout tagsFL = helper.getView(R.id.fl_label);

        if (ObjectUtils.isEmpty(item.getActivityLableList())) {
            // INVISIBLE keeps the label's space in the layout so rows without activity labels line
            // up with rows that have them.
            tv_label.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        } else {
            tv_label.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);
            List<GoodsLabelBean> goodsLabelBeans = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())) {
                goodsLabelBeans.addAll(item.getActivityLableList());
            }
            // A fresh TagAdapter is set on every bind, inflating one view_activity_label TextView
            // per label, so recycled rows never show the previous product's tags.
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(goodsLabelBeans) {
                @Override
                public View getView(FlowLayout flowLayout, int position, GoodsLabelBean groupBean) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label, tagsFL, false);
                    tv.setText(groupBean.getName());
                    return tv;
                }
            });
        }

        // With no key listener the field cannot be typed into, but clicks still reach the listener
        // below. Counts change only through the dialog and the buttons.
        mount.setKeyListener(null);

        // override(200, 200) limits the decoded bitmap size for the small list thumbnail.
        Glide.with(mContext).load(item.getHomePageImg()).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));
        if (item.getProductCombs() != null && item.getProductCombs().size() > 0) {
            helper.setText(R.id.content_tv, (item.getName()));
            // The unit price is the first comb's sellPrice divided by its quantity and then by
            // 100. The cast to double keeps the fraction. For example, sellPrice 1250 with
            // quantity 5 gives 2.5, shown as "2.50" after half-up rounding to two places.
            BigDecimal lowPrice = new BigDecimal(((double) item.getProductCombs().get(0).getSellPrice() / item.getProductCombs().get(0).getQuantity()) / 100d);
            // With no purchase history a blank line is written instead of the "bought N times"
            // line, so the price always sits on the second line.
            helper.setText(R.id.tv_spec, (item.getBuyCount() > 0 ? "买过" + item.getBuyCount() + "次\r\n" : " \r\n") + ("¥ " + lowPrice.setScale(2, 4) + "/" + item.getProductCombs().get(0).getUnit()));
            // In BaseViewHolder, setGone's flag means visible: true shows the view and false makes
            // it GONE.
            helper.setGone(R.id.tv_spec, true);

            BigDecimal cartPriceBig = new BigDecimal(item.getProductCombs().get(0).getSellPrice() / 100d);
            // This shows the whole pack price with its quantity. For example, sellPrice 1250 and
            // quantity 5 read "12.50/5", followed by the unit in tv_unit.
            helper.setText(R.id.tv_price, cartPriceBig.setScale(2, 4) + "/" + item.getProductCombs().get(0).getQuantity());
            helper.setText(R.id.tv_unit, item.getProductCombs().get(0).getUnit());

            RecyclerView recyclerView = helper.getView(R.id.rv_combs);

            TextView tvSku = helper.getView(R.id.tv_sku);
            // The field always shows the first comb's cart count, even on multi-comb rows where
            // that field is hidden.
            mount.setText(item.getProductCombs().get(0).getCartCount() + "");
            // The comb list starts collapsed on every bind, whatever state the recycled row was
            // left in.
            recyclerView.setVisibility(View.GONE);
            if (item.getProductCombs().size() > 1) {

                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A zero change duration redraws comb rows without the cross-fade when their
                // counts change.
                recyclerView.getItemAnimator().setChangeDuration(0);
                supplierId = item.getSupplierId();
                productSaleId = item.getId();
                RecentItemListAdapter adapter = new RecentItemListAdapter(mContext, item.getProductCombs(), item.getHomePageImg(), supplierId, productSaleId, id, cartCount,
                        new CheckStockListener() {
                            @Override
                            public boolean checkEmptyStock(int position, int count) {
                                //累加其他规格已加购的数量
                                for (int i = 0; i < item.getProductCombs().size(); i++) {
                                    if (position != i) {
                                        count = count + item.getProductCombs().get(i).getCartCount() * item.getProductCombs().get(i).getQuantity();
                                    }
                                }

                                Log.e("checkEmptyStock", item.getOversold() + "--" + item.getStockQuantity() + "--" + count);

                                // When the stock check fails, a toast is shown over the top
                                // activity and true is returned to the nested adapter.
                                if (Utils.checkEmptyStock(item.getOversold(), item.getStockQuantity(), count)) {
                                    CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);
                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public int getTotalStock(int position, int count) {
                                return 0;
                            }
                        });
                recyclerView.setAdapter(adapter);

                tvSku.setText("选规格");
                tvSku.setVisibility(View.VISIBLE);
                // Multi-comb rows hide both the add button and the quantity row, so cart changes
                // happen only inside the nested list.
                helper.setGone(R.id.rl_addcarts, false);
                helper.setGone(R.id.ll_carts_num, false);

                helper.getView(R.id.tv_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comb list opens and closes only for on-shelf products (status 1).
                        // Otherwise the tap only shows a toast.
                        if (status == 1) {
                            if (tvSku.getText().equals("选规格")) {
                                tvSku.setText("收起");
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                tvSku.setText("选规格");
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else
                            Toast.makeText(mContext, "此商品已下架", Toast.LENGTH_SHORT).show();
                    }
                });

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clicks on nested comb rows are passed on to this adapter's child-click
                        // listener, so the host handles them in one place.
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                    }
                });
            } else {
                tvSku.setVisibility(View.GONE);
                // A single-comb row shows the quantity row once that comb is in the cart, and the
                // add button otherwise.
                if (item.getProductCombs().get(0).getCartCount() > 0) {
                    helper.setGone(R.id.rl_addcarts, false);
                    helper.setGone(R.id.ll_carts_num, true);
                } else {
                    helper.setGone(R.id.rl_addcarts, true);
                    helper.setGone(R.id.ll_carts_num, false);
                }

            }

        } else {
            helper.setText(R.id.content_tv, (item.getName()));
            // Without combs, the price comes from lowPrice divided by 100 and is shown with two
            // half-up decimals. Spec and sku are hidden.
            helper.setText(R.id.tv_price, "¥ " + (new BigDecimal(item.getLowPrice() / 100d).setScale(2, 4)));
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.tv_sku, false);

            helper.setGone(R.id.rl_addcarts, true);
            helper.setGone(R.id.ll_carts_num, false);
        }

        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard makes the add button do nothing for products without combs, even
                // though that branch shows it.
                if (item.getProductCombs() == null || item.getProductCombs().isEmpty()) {
                    return;
                }
                // The old count is saved before the optimistic set so fail can put it back. This
                // path marks sync state 2, while the dialog and plus/minus paths mark 1.
                int oldCount = item.getProductCombs().get(0).getCartCount();
                item.getProductCombs().get(0).setSyncState(2);
                item.getProductCombs().get(0).setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        // Only after a successful sync does the row switch from the add button to
                        // the quantity row. The fly-to-cart animation then starts from the
                        // button's window position.
                        mount.setText("1");
                        item.getProductCombs().get(0).setCartCount(1);
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);
                        int[] startLocation = new int[2];
                        v.getLocationInWindow(startLocation);
                        Utils.addCartAnim(startLocation);

                    }

                    @Override
                    public void fail() {
                        item.getProductCombs().get(0).setCartCount(oldCount);
                    }
                });

            }
        });

        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher mountWatcher = new TextWatcher() {
            private String lastStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //数量为0时重新显示加购按钮
                if (Integer.valueOf(String.valueOf(s)) <= 0) {
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        EditTextUtil.keepWatcher(mount, mountWatcher);

        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);
                // The dialog opens prefilled with the count currently shown.
                dialog.setDefaultValue(mount.getText().toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog dialog, String val) {
                        // The same optimistic pattern applies here. The dialog is dismissed only
                        // on success, so after a failed sync it stays open with the entry in
                        // place.
                        int oldCount = item.getProductCombs().get(0).getCartCount();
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
                dialog.show();

            }
        });

        jian_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field text is the source of the current count. A count above zero is
                // decremented, and zero is sent unchanged.
                Integer value = Integer.valueOf(mount.getText().toString());
                if (value > 0) {
                    item.getProductCombs().get(0).setCartCount(value - 1);
                } else {
                    item.getProductCombs().get(0).setCartCount(value);
                }
                item.getProductCombs().get(0).setSyncState(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value - 1) + "");
                    }

                    @Override
                    public void fail() {
                        // Failure restores both the comb's count and the field to the value read
                        // before the tap.
                        item.getProductCombs().get(0).setCartCount(value);
                        mount.setText(String.valueOf(value));
                    }
                });
            }
        });

        jia_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button sets count + 1 before syncing. For example, a shown 2 sends 3,
                // and success writes "3" and plays the cart animation.
                Integer value = Integer.valueOf(mount.getText().toString());
                item.getProductCombs().get(0).setSyncState(1);
                item.getProductCombs().get(0).setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value + 1) + "");
                        item.getProductCombs().get(0).setCartCount(value + 1);
                        int[] startLocation = new int[2];
                        v.getLocationInWindow(startLocation);
                        Utils.addCartAnim(startLocation);
                    }

                    @Override
                    public void fail() {
                        item.getProductCombs().get(0).setCartCount(value);
                        mount.setText(String.valueOf(value));
                    }
                });

            }
        });
    }
}
