/*
 * Pushes new lists into the adapters already attached to RecyclerViews. Each static method reads
 * the view's current adapter, casts it to the one adapter class it expects and passes the list to
 * that adapter's setNewData. The methods share no state; the only ordering need is that the
 * adapter be attached first, because a view with no adapter yet is left untouched.
 */
package com.wellarix.kitchen.bindings;

import android.support.v7.widget.RecyclerView;

import com.wellarix.kitchen.adapter.AddressAdapter;
import com.wellarix.kitchen.adapter.CardAdapter;
import com.wellarix.kitchen.adapter.CartItemAdapter;
import com.wellarix.kitchen.adapter.ChangeOrderAdapter;
import com.wellarix.kitchen.adapter.Collection2Adapter;
import com.wellarix.kitchen.adapter.MarketAdapter;
import com.wellarix.kitchen.adapter.MerchGuyAdapter;
import com.wellarix.kitchen.adapter.MyCouponAdapter;
import com.wellarix.kitchen.adapter.PaymentAdapter;
import com.wellarix.kitchen.adapter.Right2Adapter;
import com.wellarix.kitchen.adapter.SeckillListAdapter;
import com.wellarix.kitchen.adapter.SupplierAdapter;
import com.wellarix.kitchen.adapter.Track2Adapter;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.CartSettleEntity;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.data.entity.TrackEntity;

import java.util.List;

public class ListBindings {


    /**
     * Casting a null adapter yields null, so an unattached view passes the check silently; a view
     * holding any other adapter class throws ClassCastException at the cast instead of being
     * skipped.
     */
    public static void setItemClass(RecyclerView recyclerView, List<ItemClassEntity.ResultsBean> data) {
        Right2Adapter rightAdapter = (Right2Adapter) recyclerView.getAdapter();
        if (rightAdapter != null) {
            rightAdapter.setNewData(data);
        }
    }


    public static void setMerchGuy(RecyclerView recyclerView, List<MerchGuyEntity> data) {
        MerchGuyAdapter merchGuyAdapter = (MerchGuyAdapter) recyclerView.getAdapter();
        if (merchGuyAdapter != null) {
            merchGuyAdapter.setNewData(data);
        }
    }
    /**
     * Takes the same MerchGuyEntity list type as setMerchGuy, so which list view it fills depends
     * only on the adapter attached: this one must be a SupplierAdapter.
     */
    public static void setSupplier(RecyclerView recyclerView, List<MerchGuyEntity> data) {
        SupplierAdapter merchGuyAdapter = (SupplierAdapter) recyclerView.getAdapter();
        if (merchGuyAdapter != null) {
            merchGuyAdapter.setNewData(data);
        }
    }

    public static void setCollection(RecyclerView recyclerView, List<CollectionEntity.ResultsBean> data) {
        Collection2Adapter merchGuyAdapter = (Collection2Adapter) recyclerView.getAdapter();
        if (merchGuyAdapter != null) {
            merchGuyAdapter.setNewData(data);
        }
    }

    public static void setMyCoupon(RecyclerView recyclerView, List<MyCouponBean> data) {
        MyCouponAdapter adapter = (MyCouponAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    public static void setMyAddress(RecyclerView recyclerView, List<AddressEntity.ResultsBean> data) {
        AddressAdapter adapter = (AddressAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Fills the outer cart list with CartEntity rows; the per-row product lists go through
     * setCartItem, which expects a CartItemAdapter instead.
     */
    public static void setCart(RecyclerView recyclerView, List<CartEntity> data) {
        CardAdapter adapter = (CardAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    public static void setCartItem(RecyclerView recyclerView, List<CartEntity.ProductSaleVOListBean> data) {
        CartItemAdapter adapter = (CartItemAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Uses the settlement entity's product list, a type distinct from the cart's
     * ProductSaleVOListBean, so cart item lists cannot be passed here directly.
     */
    public static void setPay(RecyclerView recyclerView, List<CartSettleEntity.ProductSaleVOListBean> data) {
        PaymentAdapter adapter = (PaymentAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }


    /**
     * Expects ResultsBeanX elements from RecommendEntity, paired with a MarketAdapter on the view.
     */
    public static void setRecommend(RecyclerView recyclerView, List<RecommendEntity.ResultsBeanX> data) {
        MarketAdapter adapter = (MarketAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Takes the order items of a ChangeOrderEntity, not the entity itself; the attached adapter
     * must be a ChangeOrderAdapter.
     */
    public static void setChangeOrder(RecyclerView recyclerView, List<ChangeOrderEntity.OrderItemsVOListBean> data) {
        ChangeOrderAdapter adapter = (ChangeOrderAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    public static void setTrack(RecyclerView recyclerView, List<TrackEntity.ResultsBean> data) {
        Track2Adapter adapter = (Track2Adapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Takes whole SeckillProductEntity objects rather than a nested bean list; as with every
     * method here, only the adapter is checked, so a null data list is passed through unchecked.
     */
    public static void setSeckillProduct(RecyclerView recyclerView, List<SeckillProductEntity> data) {
        SeckillListAdapter adapter = (SeckillListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }
}
