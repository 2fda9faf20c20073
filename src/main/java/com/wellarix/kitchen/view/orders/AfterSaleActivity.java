/*
 * Shows an after-sale screen for an order and sends the user on to RefundActivity with the chosen
 * refund path. initData copies order values from the launching Intent and then branches on status.
 * In one branch it fetches the whole order through getList and lists its items. In the other it
 * shows one item from the extras. onViewClicked later packs those same fields, plus a freight
 * value that getList may have refreshed, into extras for RefundActivity. ButterKnife.bind in
 * onCreate injects the views, and they must be bound before any of them is touched.
 */
package com.wellarix.kitchen.view.orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.AfterSaleAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.recyclerview_id)
    RecyclerView recyclerviewId;
    @BindView(R.id.image_id)
    ImageView imageId;
    @BindView(R.id.layout01_id)
    RelativeLayout layout01Id;
    @BindView(R.id.image2_id)
    ImageView image2Id;
    @BindView(R.id.layout02_id)
    RelativeLayout layout02Id;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_single_quantity)
    TextView tvSingleQuantity;
    @BindView(R.id.layout_id)
    LinearLayout layoutId;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.content_ly)
    NestedScrollView contentLy;
    @BindView(R.id.text_id)
    TextView textId;

    /**
     * The fields from here through supplierId hold the Intent extras copied in initData. The click
     * handler passes them on unchanged, except freight, which getList may overwrite.
     */
    int total;
    int status;
    int status2;
    int freight;
    String name;
    String pic;
    String itemname;
    int orderItemId;
    int quantity;
    String orderNumber;
    int standard;
    int actualQuantity;
    int combQuantity;
    String unit;
    String supplierId;

    /**
     * Backing list shared with the adapter. onNext appends to it, so a second response would add
     * its items after the first rather than replace them.
     */
    private List<OrderDetailEntity.OrderItemsVOListBean> mList = new ArrayList<>();

    private AfterSaleAdapter mAdapter;

    public AfterSaleActivity() {
        super(R.layout.activity_after_sale);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Each int extra falls back to 100 when it is absent, so a missing status matches neither
        // switch branch below.
        total = intent.getIntExtra("toatl", 100);
        freight = intent.getIntExtra("freight", 100);
        status = intent.getIntExtra("status", 100);
        name = intent.getStringExtra("name");
        pic = intent.getStringExtra("pic");
        itemname = intent.getStringExtra("itemname");
        orderItemId = intent.getIntExtra("orderItemId", 100);
        orderNumber = intent.getStringExtra("orderNumber");
        quantity = intent.getIntExtra("quantity", 100);
        standard = intent.getIntExtra("standard", 100);
        actualQuantity = intent.getIntExtra("actualQuantity", 100);
        combQuantity = intent.getIntExtra("combQuantity", 100);
        unit = intent.getStringExtra("unit");
        supplierId = intent.getStringExtra("supplierId");

        // Statuses 2–5 show the server-loaded item list and hide the single-item block and the
        // second button. Statuses 6–8 hide the list and fill the single-item block from extras.
        // Any other value leaves every view as the layout defines it.
        switch (status) {
            case 2:
            case 3:
            case 4:
            case 5:
                layoutId.setVisibility(View.GONE);
                getList();
                layout02Id.setVisibility(View.GONE);
                break;
            case 6:
            case 7:
            case 8:
                recyclerviewId.setVisibility(View.GONE);

                Glide.with(mContext).load(pic).centerCrop().into(ivImage);
                tvProductName.setText(name);
                // Builds the spec line from three extras, e.g. itemname "Rice", combQuantity 5 and
                // unit "kg" give "Rice(5kg)".
                tvSingleQuantity.setText(itemname + "(" + combQuantity + unit + ")");
                textId.setText("x" + quantity);

                break;
        }
    }


    /**
     * Requests the order by orderNumber. On each response it builds a fresh adapter over mList,
     * using the response's own status, and attaches it with a vertical LinearLayoutManager.
     */
    public void getList() {
        RemoteDataSource.getInstance(mContext).getOrderDetail(orderNumber, new BaseObserver<OrderDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to the base activity's disposable tracking.
                addDisposable(d);
            }

            @Override
            public void onNext(OrderDetailEntity entity) {
                // Appends the response's items to the list the new adapter will read.
                mList.addAll(entity.getOrderItemsVOList());
                mAdapter = new AfterSaleAdapter(mList, entity.getStatus());
                recyclerviewId.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerviewId.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Replaces the freight taken from the Intent with the server value. A refund
                // started after the response carries the fetched freight, while one started before
                // it carries the extra.
                freight = entity.getFreight();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and wires the @OnClick handler. Until this returns, every
        // bound view field is still null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_ly, R.id.layout01_id, R.id.layout02_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;

            // With statuses 2–5 only order-level extras go out, tagged num 1. With 6–8 the full
            // item details go out, tagged num 3. Both use refundType 0. With any other status this
            // click starts nothing.
            case R.id.layout01_id:
                switch (status) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        Intent intent1 = new Intent(AfterSaleActivity.this, RefundActivity.class);
                        intent1.putExtra("total", total);
                        intent1.putExtra("num", 1);
                        intent1.putExtra("freight", freight);
                        intent1.putExtra("orderNumber", orderNumber);
                        intent1.putExtra("refundType", 0);
                        startActivity(intent1);
                        break;

                    case 6:
                    case 7:
                    case 8:
                        Intent intent3 = new Intent(AfterSaleActivity.this, RefundActivity.class);


                        intent3.putExtra("name", name);
                        intent3.putExtra("pic", pic);
                        intent3.putExtra("total", total);
                        intent3.putExtra("freight", freight);
                        intent3.putExtra("itemname", itemname);
                        intent3.putExtra("orderItemId", orderItemId);
                        intent3.putExtra("num", 3);
                        intent3.putExtra("orderNumber", orderNumber);
                        intent3.putExtra("quantity", quantity);
                        intent3.putExtra("standard", standard);
                        intent3.putExtra("actualQuantity", actualQuantity);
                        intent3.putExtra("combQuantity", combQuantity);
                        intent3.putExtra("unit", unit);
                        intent3.putExtra("supplierId", supplierId);
                        intent3.putExtra("refundType", 0);
                        startActivity(intent3);
                        break;
                }
                break;
            // Sends the item details with num 2 and refundType 1 whatever the status, although
            // statuses 2–5 hide this view.
            case R.id.layout02_id:
                Intent intent2 = new Intent(AfterSaleActivity.this, RefundActivity.class);

                intent2.putExtra("name", name);
                intent2.putExtra("pic", pic);
                intent2.putExtra("total", total);
                intent2.putExtra("freight", freight);
                intent2.putExtra("itemname", itemname);
                intent2.putExtra("num", 2);
                intent2.putExtra("orderItemId", orderItemId);
                intent2.putExtra("orderNumber", orderNumber);
                intent2.putExtra("quantity", quantity);
                intent2.putExtra("standard", standard);
                intent2.putExtra("actualQuantity", actualQuantity);
                intent2.putExtra("combQuantity", combQuantity);
                intent2.putExtra("unit", unit);
                intent2.putExtra("supplierId", supplierId);
                intent2.putExtra("refundType", 1);
                startActivity(intent2);
                break;

        }
    }
}
