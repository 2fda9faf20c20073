/*
 * Binds each tracked product row. It shows the out-of-stock overlay, a name tag, the activity
 * labels in a flow layout, the image, and prices taken from the first product combination; prices
 * are held in cents and divided by 100. A product with several combinations gets a collapsible
 * nested TrackRightItemAdater list, plus a stock-check callback that counts the other
 * combinations' cart amounts. A product with one combination shows either an add button or a
 * quantity bar. The add button, the quantity dialog and the plus/minus buttons each write a new
 * count into the first combination, set its sync state and call SyncCartUtils.syncCartData; they
 * update the quantity text on success and restore the count on failure.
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
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.TrackEntity;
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

/**
 * 商品选项adapr--查询商品等
 *
 */

public class Track2Adapter extends BaseQuickAdapter<TrackEntity.ResultsBean, BaseViewHolder> {
      /**
       * cartCount and id are passed as they stand into every nested TrackRightItemAdater this
       * adapter creates.
       */
      int cartCount;
      int id;
      /**
       * supplierId and productSaleId are shared by all rows. They are overwritten each time a
       * multi-combination row is bound, just before being handed to that row's nested adapter.
       */
      String supplierId;
        int mount2;
        int productSaleId;

    /**
     * Every row inflates item_right_content_2, and the given list backs the adapter.
     */
    public Track2Adapter(List<TrackEntity.ResultsBean> data) {
        super(R.layout.item_right_content_2, data);
    }



    /**
     * Runs on each bind of a possibly recycled row, so every visibility, text and listener is set
     * again here for the current item.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrackEntity.ResultsBean item) {

        EditText  mount= (EditText) helper.getView(R.id.et_mount);
        ImageView subtract= (ImageView) helper.getView(R.id.iv_subtract);
        ImageView add = (ImageView) helper.getView(R.id.iv_add);
        // Captured for the spec toggle below: only status 1 lets the spec list open, and any other
        // value shows a delisted toast instead.
        int status = item.getStatus();
        //缺货
        if (item.getEnoughFlag()==0){
            helper.setVisible(R.id.relatelayout_id,true);
        }else {
            helper.setVisible(R.id.relatelayout_id,false);
        }
        // tv_tag_fire is shown only when a label object exists, and it holds that label's trimmed
        // name.
        if (item.getLabel()==null){
            helper.setVisible(R.id.tv_tag_fire,false);
        }else {
            helper.setVisible(R.id.tv_tag_fire,true);
            helper.setText(R.id.tv_tag_fire, item.getLabel().getName().trim());
        }
        //营销标签
        TextView tvTagFire = helper.getView(R.id.tv_tag_goods);
        TagFlowLayout tagsFL = helper.getView(R.id.fl_label);
        //营销标签-隐藏
        if (ObjectUtils.isEmpty(item.getActivityLableList())){
            // An empty label list leaves tv_tag_goods INVISIBLE, so it keeps its space, while the
            // flow layout is GONE; a non-empty list hides tv_tag_goods as GONE instead.
            tvTagFire.setVisibility(View.INVISIBLE);
            tagsFL.setVisibility(View.GONE);
        }else {
            tvTagFire.setVisibility(View.GONE);
            tagsFL.setVisibility(View.VISIBLE);
            List<GoodsLabelBean> tags = new ArrayList<>();
            if (!ObjectUtils.isEmpty(item.getActivityLableList())) {
                tags.addAll(item.getActivityLableList());
            }

            // Each label is inflated as a TextView from view_activity_label with tagsFL as parent
            // but not attached, because the flow layout adds the returned view itself.
            tagsFL.setAdapter(new TagAdapter<GoodsLabelBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsLabelBean goodsLabelBean) {
                    TextView tv_activity = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_activity_label, tagsFL, false);
                    tv_activity.setText(goodsLabelBean.getName());
                    return tv_activity;
                }
            });
        }
        // Removing the key listener stops keyboard editing, so the count changes only through the
        // dialog and the plus/minus buttons.
        mount.setKeyListener(null);
        Glide.with(mContext)
                .load(item.getHomePageImg())
                .override(200, 200)
                .into((YLCircleImageView) helper.getView(R.id.pic));

        // Prices come from the first combination, in cents. For example, sellPrice 1250 with
        // quantity 5 gives tv_spec "¥ 2.50/" plus the unit, and tv_price "12.50/5".
        if (item.getProductCombs()!=null&&item.getProductCombs().size()>0) {
            helper.setText(R.id.content_tv, item.getName());
            // The cast to double keeps sellPrice/quantity from integer division; 1000/3/100 gives
            // 3.333…, which rounds half-up to 3.33.
            helper.setText(R.id.tv_spec, "¥ " + new BigDecimal((double) item.getProductCombs().get(0).getSellPrice() / item.getProductCombs().get(0).getQuantity() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getUnit());
            // setGone's boolean means visible: true shows the view, and false makes it GONE.
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_price, new BigDecimal(item.getProductCombs().get(0).getSellPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getProductCombs().get(0).getQuantity());
            helper.setText(R.id.tv_unit, item.getProductCombs().get(0).getUnit());
            RecyclerView recyclerView = helper.getView(R.id.rv_combs);
            TextView tvSku = helper.getView(R.id.tv_sku);
            // The field shows the first combination's count even when there are several
            // combinations, where the quantity bar is hidden below.
            mount.setText(item.getProductCombs().get(0).getCartCount() + "");
            // The spec list starts collapsed on every bind.
            recyclerView.setVisibility(View.GONE);
            if (item.getProductCombs().size() > 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A zero change duration keeps nested rows from cross-fading when their counts are
                // refreshed.
                recyclerView.getItemAnimator().setChangeDuration(0);
                supplierId = item.getSupplierId();
                 productSaleId = item.getId();

                // The nested adapter gets the same combination list object, so counts it sets are
                // the ones these callbacks read.
                TrackRightItemAdater adapter = new TrackRightItemAdater(mContext, item.getHomePageImg(), item.getProductCombs(), supplierId, productSaleId, id, cartCount, new CheckStockListener() {
                    @Override
                    public boolean checkEmptyStock(int position, int count) {
                        for (int i = 0; i < item.getProductCombs().size(); i++) {
                            if (position != i) {
                                count += item.getProductCombs().get(i).getCartCount() * item.getProductCombs().get(i).getQuantity();
                            }
                        }
                        Log.e("checkEmptyStock",item.getOversold()+"--"+item.getStockQuantity()+"--"+count);
                        if (Utils.checkEmptyStock(item.getOversold(), item.getStockQuantity(),count)) {
                            //获取栈顶Activity
                            CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public int getTotalStock(int position, int count) {
                        for (int i = 0; i < item.getProductCombs().size(); i++) {
                          if (i!=position){
                          count+=item.getProductCombs().get(i).getCartCount(); }
                        }
                        return count;
                    }
                });



                recyclerView.setAdapter(adapter);
                // The button text doubles as the toggle state: "选规格" means collapsed and "收起"
                // means expanded, and the click handler compares against it.
                tvSku.setText("选规格");
                tvSku.setVisibility(View.VISIBLE);
                // With several combinations, both the add button and the quantity bar are hidden,
                // because counts are edited per combination in the nested list.
                helper.setGone(R.id.rl_addcarts, false);
                helper.setGone(R.id.ll_carts_num, false);
                helper.getView(R.id.tv_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (status==1) {
                            if (tvSku.getText().equals("选规格")) {
                                tvSku.setText("收起");
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                tvSku.setText("选规格");
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else {
                            Toast.makeText(mContext,"此商品已下架",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Taps on nested rows are passed to this adapter's item-child-click listener, with
                // the nested adapter and the nested position.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                    }
                });
            } else {
                tvSku.setVisibility(View.GONE);
                // With a single combination, a count above 0 shows the quantity bar, and 0 or less
                // shows the add button.
                if (item.getProductCombs().get(0).getCartCount() > 0) {
                    helper.setGone(R.id.rl_addcarts, false);
                    helper.setGone(R.id.ll_carts_num, true);
                } else {
                    helper.setGone(R.id.rl_addcarts, true);
                    helper.setGone(R.id.ll_carts_num, false);
                }
            }
        } else {
            helper.setText(R.id.content_tv, item.getName());
            // Without combinations, the price is lowPrice in cents, so 990 shows "¥ 9.90". The add
            // button shown here returns at once when clicked, because of the guard below.
            helper.setText(R.id.tv_price, "¥ " + new BigDecimal(item.getLowPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.tv_sku, false);
            helper.setGone(R.id.rl_addcarts, true);//有添加按钮
            helper.setGone(R.id.ll_carts_num, false);//数量栏
        }

        helper.getView(R.id.rl_addcarts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjectUtils.isEmpty(item.getProductCombs())) {
                    return;
                }
                // The previous count is kept so fail() can restore it after the count was set to 1
                // ahead of the request.
                int oldCount = item.getProductCombs().get(0).getCartCount();
                // The add button uses sync state 2, while the dialog and plus/minus use 1.
                item.getProductCombs().get(0).setSyncState(2);
                item.getProductCombs().get(0).setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText("1");
                        item.getProductCombs().get(0).setCartCount(1);
                        int[] start_location = new int[2];
                        // On success the add button gives way to the quantity bar, and the tapped
                        // button's window position starts the cart animation.
                        helper.getView(R.id.rl_addcarts).setVisibility(View.GONE);
                        helper.getView(R.id.ll_carts_num).setVisibility(View.VISIBLE);

                        view.getLocationInWindow(start_location);// 获取点击view的坐标
                        Utils.addCartAnim(start_location);
                    }

                    @Override
                    public void fail() {
                        item.getProductCombs().get(0).setCartCount(oldCount);
                    }
                });
            }
        });

        // The previously kept watcher is removed before keepWatcher registers this bind's one on
        // the reused field.
        EditTextUtil.removeKeptWatcher(mount);
        TextWatcher watcher = new TextWatcher() {
            private String lastStr="";
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr=s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change that makes the count 0 or less swaps the quantity bar back to the add
                // button, for example after a minus tap from 1.
                if (Integer.valueOf(s.toString())<=0){
                    helper.getView(R.id.rl_addcarts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_carts_num).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };
        EditTextUtil.keepWatcher(mount, watcher);

        //点击商品数量view时,弹出框
        mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens prefilled with the count currently shown.
                InputAlertDialog dialog = new InputAlertDialog(mContext,R.style.ADDialog);
                dialog.setDefaultValue(mount.getText().toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(Dialog alertDialog, String val) {
                        // The model is updated before the request. The field and the model are
                        // rewritten from val only on success; on failure the model goes back to
                        // its old count and the dialog stays open.
                        int oldCount = item.getProductCombs().get(0).getCartCount();
                        item.getProductCombs().get(0).setSyncState(1);
                        item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                            @Override
                            public void success() {
                                mount.setText(val);
                                item.getProductCombs().get(0).setCartCount(Integer.parseInt(val));
                                alertDialog.dismiss();
                            }

                            @Override
                            public void fail() {
                                item.getProductCombs().get(0).setCartCount(oldCount);
                            }
                        });
                    }

                    @Override
                    public void onCancelListener(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the displayed text, not the model. The model goes to
                // value−1 but stays at value when that is 0 or less. For example, "3" sets the
                // model to 2, and success shows "2".
                Integer value = Integer.valueOf(mount.getText().toString());
                if (value>0){
                    item.getProductCombs().get(0).setCartCount(value-1);
                }else {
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
                        // On failure the text and the model go back to the count read before the tap.
                        mount.setText(value + "");
                        item.getProductCombs().get(0).setCartCount(value);

                    }
                });

            }

        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, "4" sets the model to 5 and success shows "5"; the animation then
                // starts from the plus button's window position.
                Integer value = Integer.valueOf(mount.getText().toString());
                item.getProductCombs().get(0).setSyncState(1);
                // The count is raised in the model before the request. On failure the text and the
                // model return to the old value.
                item.getProductCombs().get(0).setCartCount(value+1);
                SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0), new SyncCartUtils.SyncCartListener() {
                    @Override
                    public void success() {
                        mount.setText((value + 1) + "");
                        item.getProductCombs().get(0).setCartCount(value+1);
                        int[] start_location = new int[2];
                        v.getLocationInWindow(start_location);// 获取点击view的坐标
                        Utils.addCartAnim(start_location);

                    }

                    @Override
                    public void fail() {
                        mount.setText(value+ "");
                        item.getProductCombs().get(0).setCartCount(value);

                    }
                });

            }
        });



    }




}
