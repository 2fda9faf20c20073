/*
 * Binds one cart row per combo, showing the combo name, a "¥"-prefixed price and an editable count
 * with checkboxes. Count edits flow as in CartInner2Adapter: the text watcher stores the parsed
 * number on the item and posts "update_cart1" or "update_cart0" depending on the item's choose
 * flag, then notifies the item-child click listener. The plus and minus buttons only rewrite the
 * box text and rely on that watcher for the update, and no stock check is made. A focus listener
 * fills an empty box with 1, and each bound holder is marked non-recyclable.
 */
package com.wellarix.kitchen.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.widget.EditTextUtil;
import com.wellarix.kitchen.widget.MessageEvent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartInnerAdapter
        extends BaseQuickAdapter<CartEntity.ProductSaleVOListBean.CombVOListBean, BaseViewHolder> {


  public CartInnerAdapter(List<CartEntity.ProductSaleVOListBean.CombVOListBean> data) {
    super(R.layout.item_cart_inner, data);
  }


  @Override
  protected void convert(final BaseViewHolder helper, final CartEntity.ProductSaleVOListBean.CombVOListBean item) {
    final EditText mount = helper.getView(R.id.mount);
    // Runs before the count is rewritten below and pairs with the keepWatcher call further down.
    EditTextUtil.removeKeptWatcher(mount);
    final ImageView subtract = helper.getView(R.id.subtract);
    final ImageView add = helper.getView(R.id.add);
    final ImageView uncheck_img2 = helper.getView(R.id.uncheck_img2);
    final ImageView check_img2 = helper.getView(R.id.check_img2);
    final LinearLayout amount_ly = helper.getView(R.id.amount_ly);
    final LinearLayout etLy = helper.getView(R.id.et_ly);


    helper.setText(R.id.item_name_tv, item.getName());


    // sellPrice is in cents, so 1999 shows as "¥ 19.99", rounded half up to two places.
    helper.setText(R.id.price_tv, "¥ " + new BigDecimal(item.getSellPrice() / 100.00).setScale(2, BigDecimal.ROUND_HALF_UP));
    mount.setText(item.getNum() + "");
    //当输入框失去焦点时
    mount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Only an empty box is handled on focus loss, because any other text was already stored by
        // the watcher while it was typed. The box is refilled with "1", and this branch stores and
        // posts that count itself before calling losePoint and notifying the child listener.
        if (!hasFocus) {
          if (mount.getText().toString().equals("")) {
            mount.setText("1");
            item.setNum(Integer.valueOf(mount.getText().toString()));
            if (item.getChoose() == 1) {
              EventBus.getDefault().post(new MessageEvent<>("update_cart1", "" + item.getCombId(),
                  "" + mount.getText().toString(), "" + item.getProductSaleId(), "" + item.getSupplierId()));
            } else {
              EventBus.getDefault().post(new MessageEvent<>("update_cart0", "" + item.getCombId(),
                  "" + mount.getText().toString(), "" + item.getProductSaleId(), "" + item.getSupplierId()));

            }

            EditTextUtil.losePoint(mContext, mount);
            getOnItemChildClickListener().onItemChildClick(CartInnerAdapter.this,
                mount, helper.getLayoutPosition());
          }
        }
      }
    });
    //输入数字的文本变化
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence key, int start, int cont, int before) {

      }

      @Override
      public void onTextChanged(CharSequence key, int start, int before, int count) {
        // An empty box is skipped while typing; the focus listener above fills it with 1 once
        // focus leaves.
        if (mount.getText().toString().equals("")) {
          return;

        }

        // A count of 0 is turned into 1 before it is stored.
        if (mount.getText().toString().equals("0")) {
          mount.setText("1");
        }

        item.setNum(Integer.valueOf(mount.getText().toString()));
        // The event name follows the choose flag; both events carry combId, count, productSaleId
        // and supplierId as strings.
        if (item.getChoose() == 1) {
          EventBus.getDefault().post(new MessageEvent<>("update_cart1", "" + item.getCombId(),
              "" + mount.getText().toString(), "" + item.getProductSaleId(), "" + item.getSupplierId()));
        } else {
          EventBus.getDefault().post(new MessageEvent<>("update_cart0", "" + item.getCombId(),
              "" + mount.getText().toString(), "" + item.getProductSaleId(), "" + item.getSupplierId()));

        }
        getOnItemChildClickListener().onItemChildClick(CartInnerAdapter.this,
            mount, helper.getLayoutPosition());

      }

      @Override
      public void afterTextChanged(Editable edit) {

      }
    };
    // Attached after the initial setText, so binding the row does not post an update.
    EditTextUtil.keepWatcher(mount, watcher);

    if (item.getChoose() == 1) {
      check_img2.setVisibility(View.VISIBLE);
      uncheck_img2.setVisibility(View.GONE);
    } else {

      check_img2.setVisibility(View.GONE);
      uncheck_img2.setVisibility(View.VISIBLE);

    }


    //数量减按钮
    subtract.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty box counts as 1, so minus on an empty box leaves it empty; above 1 the count
        // drops by one. The child listener is called in every case, with the minus button as the
        // view.
        Integer m = mount.getText().toString().equals("") ? 1 : Integer.valueOf(mount.getText().toString());
        if (m > 1) {
          m--;
          mount.setText(m + "");
        }
        getOnItemChildClickListener().onItemChildClick(CartInnerAdapter.this,
            subtract, helper.getLayoutPosition());

      }
    });
    //数量加按钮
    add.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty box counts as 1, so plus writes 2; there is no upper bound here.
        final Integer m = mount.getText().toString().equals("") ? 1 : Integer.valueOf(mount.getText().toString());
        mount.setText((m + 1) + "");
        getOnItemChildClickListener().onItemChildClick(CartInnerAdapter.this,
            add, helper.getLayoutPosition());


      }
    });

    // 未选中的复选框
    uncheck_img2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Only the images and the posted flag change; "1" marks the combo as selected and "0"
        // below unselects it.
        uncheck_img2.setVisibility(View.GONE);
        check_img2.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MessageEvent<>("choose_item", "" + item.getProductSaleId(),
            "" + item.getCombId(), "" + item.getSupplierId(), "1"));

        getOnItemChildClickListener().onItemChildClick(CartInnerAdapter.this,
            uncheck_img2, helper.getLayoutPosition());
      }
    });
    // 选中的复选框
    check_img2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        uncheck_img2.setVisibility(View.VISIBLE);
        check_img2.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageEvent<>("choose_item", "" + item.getProductSaleId(), "" + item.getCombId(), "" + item.getSupplierId(), "0"));
        getOnItemChildClickListener().onItemChildClick(CartInnerAdapter.this,
            check_img2, helper.getLayoutPosition());


      }
    });


    amount_ly.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {


        getOnItemChildLongClickListener().onItemChildLongClick(CartInnerAdapter.this,
            amount_ly, helper.getLayoutPosition());

        // Returning false leaves the long press unconsumed.
        return false;
      }
    });


    // Keeps this holder from being handed to another position, so the listeners bound above stay
    // with this item.
    helper.setIsRecyclable(false);//防止顺序乱跳
  }


}
