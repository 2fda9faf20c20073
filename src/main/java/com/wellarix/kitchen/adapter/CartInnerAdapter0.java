/*
 * A plain RecyclerView adapter for combo rows that shows each item's count and checked state and
 * reports button taps to one OnItemChildClickListener. Views are looked up once per holder, and
 * each bind sets the text and visibility and installs new click listeners. The buttons only change
 * what is on screen: they never write the count or choice back into the list items and post no
 * events. Any update is left to the listener, which receives the bind-time position and the tapped
 * view.
 */
package com.wellarix.kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;

import java.util.List;

public class CartInnerAdapter0 extends RecyclerView.Adapter<CartInnerAdapter0.MyViewHolder> {
    Context context;

    /**
     * The list given to this instance's constructor; getItemCount uses it.
     */
    List<CartEntity.ProductSaleVOListBean.CombVOListBean> list;
    /**
     * Called by every button tap; set by the constructor and replaceable through the setter below.
     */
    OnItemChildClickListener childlistener;

    public CartInnerAdapter0(Context context, List<CartEntity.ProductSaleVOListBean.CombVOListBean> list, OnItemChildClickListener childlistener) {
        this.context = context;
        this.list = list;
        this.childlistener = childlistener;

    }

    public interface OnItemChildClickListener {
        void onClick(int position, View view);
    }

    /**
     * Replaces the constructor's listener. Rows that are already bound use the new one too,
     * because their click handlers read this field when they run.
     */
    public void OnItemChildClickListener(OnItemChildClickListener childlistener) {
        this.childlistener = childlistener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // With attachToRoot false, the row gets the parent's layout parameters, but RecyclerView
        // attaches it itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_inner, parent, false));


        return holder;
    }

    /**
     * The row shows its item's count and checked state. The position is captured at bind time and
     * passed unchanged to the callback.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CartEntity.ProductSaleVOListBean.CombVOListBean item = list.get(position);
        holder.mount.setText(item.getNum() + "");
        holder.check_img2.setVisibility(item.getChoose() == 1 ? View.VISIBLE : View.GONE);
        holder.uncheck_img2.setVisibility(item.getChoose() == 1 ? View.GONE : View.VISIBLE);
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseMount gives 0 for an empty or non-numeric box, so plus then writes 1.
                Integer m = parseMount(holder.mount);
                holder.mount.setText((m + 1) + "");
                childlistener.onClick(position, v);
            }
        });
        holder.subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer m = parseMount(holder.mount);
                // Minus acts only above 1 and calls the listener only when the count changed,
                // while plus and both checkboxes always call it.
                if (m > 1) {
                    m--;
                    holder.mount.setText(m + "");
                    childlistener.onClick(position, v);
                }

            }
        });
        holder.uncheck_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps which checkbox image is shown; the item's choose value is left as it was.
                holder.uncheck_img2.setVisibility(View.GONE);
                holder.check_img2.setVisibility(View.VISIBLE);
                childlistener.onClick(position, v);


            }
        });
        holder.check_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.uncheck_img2.setVisibility(View.VISIBLE);
                holder.check_img2.setVisibility(View.GONE);
                childlistener.onClick(position, v);


            }
        });


    }

    @Override
    public long getItemId(int id) {
        // Uses the position itself as the id.
        return id;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public EditText mount;
        public ImageView subtract;
        public ImageView add;
        public ImageView uncheck_img2;
        public ImageView check_img2;
        public LinearLayout amount_ly;

        public MyViewHolder(View itemView) {
            super(itemView);

            mount = itemView.findViewById(R.id.mount);
            subtract = itemView.findViewById(R.id.subtract);
            add = itemView.findViewById(R.id.add);
            uncheck_img2 = itemView.findViewById(R.id.uncheck_img2);
            check_img2 = itemView.findViewById(R.id.check_img2);
            amount_ly = itemView.findViewById(R.id.amount_ly);

        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Trims before parsing, so " 3 " gives 3; anything Integer.parseInt rejects, including an
     * empty box, gives 0.
     */
    private static int parseMount(EditText mount) {
        try {
            return Integer.parseInt(mount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }


}
