/*
 * Binds one cart row per combo of a single product, and every row reuses the product name and
 * image given to the constructor. Each convert call fills the row's count box, price, stock label,
 * promotion labels and checkbox state from the bound item. It then wires listeners that change the
 * count through an input dialog, the plus and minus buttons or direct typing. Each count change is
 * written back into the item and announced twice: as an EventBus MessageEvent keyed by a string,
 * and through the adapter's item-child click listener. Increases are first checked with
 * GoodsUtils.checkStockQuantityByCart against the adapter's whole data list and saleStockQuantity,
 * which is 0 until setSaleStockQuantity is called.
 */
package com.wellarix.kitchen.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.utils.GoodsUtils;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.EditTextUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartInner2Adapter
        extends BaseQuickAdapter<CartEntity.ProductSaleVOListBean.CombVOListBean, BaseViewHolder> {
  private String homePageImg;
  private String productName;
  /**
   * Passed to every stock check made before an increase.
   */
  private int saleStockQuantity = 0;
  /**
   * Shown in the stock label; a negative value turns the label red and adds a fixed suffix.
   */
  private int stockNum;

  public CartInner2Adapter(
      List<CartEntity.ProductSaleVOListBean.CombVOListBean> data, String productName,
      String homePageImg, int stockNum) {
    super(R.layout.item_cart_inne2, data);
    this.homePageImg = homePageImg;
    this.productName = productName;
    this.stockNum = stockNum;
  }

  public void setSaleStockQuantity(int saleStockQuantity) {
    this.saleStockQuantity = saleStockQuantity;
  }

  @Override
  protected void convert(
      final BaseViewHolder helper, final CartEntity.ProductSaleVOListBean.CombVOListBean item) {
    final EditText mount = helper.getView(R.id.et_mount);
    // Runs before the count is rewritten below, so that write does not reach a watcher that
    // keepWatcher attached in an earlier bind of this recycled view.
    EditTextUtil.removeKeptWatcher(mount);
    final TextView subtract = helper.getView(R.id.tv_subtract);
    final TextView add = helper.getView(R.id.tv_add);
    final ImageView uncheck_img2 = helper.getView(R.id.uncheck_img2);
    final ImageView check_img2 = helper.getView(R.id.check_img2);
    final LinearLayout amount_ly = helper.getView(R.id.amount_ly);
    final LinearLayout etLy = helper.getView(R.id.et_ly);

    YLCircleImageView pic = helper.getView(R.id.pic);
    Glide.with(mContext).load(homePageImg).into(pic);
    helper.setText(R.id.item_name_tv, productName + " " + item.getName());
    BigDecimal bigDecimal = new BigDecimal((double) item.getSellPrice() / item.getQuantity() / 100.00);


    // Price is stored in cents and shown per pack: sellPrice 1250 with quantity 5 gives "12.50/5",
    // rounded half up to two places.
    helper.setText(R.id.price_tv, new BigDecimal(item.getSellPrice() / 100.00).setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + item.getQuantity());
    mount.setText(item.getNum() + "");


    // Stock of 0 or more shows the number followed by the unit, capped at "9999+" above 9999, so
    // 12000 with unit "box" gives "9999+box"; negative stock shows the raw number with a fixed
    // suffix and no unit.
    helper.setText(R.id.tv_stock_num, (stockNum >= 0 ? (stockNum > 9999 ? "9999+" : stockNum) + item.getUnit() : stockNum + "（库存不足）"));
    // Both branches set the colour because a reused view may still carry the other colour from an
    // earlier row.
    if (stockNum >= 0) {
      helper.setTextColor(R.id.tv_stock_num, Color.GRAY);
    } else {
      helper.setTextColor(R.id.tv_stock_num, Color.RED);
    }
    helper.setText(R.id.tv_unit, item.getUnit());
    // The position is read when the tap happens, not when the row is bound, so it stays correct
    // after rows shift.
    amount_ly.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getOnItemClickListener().onItemClick(CartInner2Adapter.this,
                amount_ly, helper.getLayoutPosition());
      }
    });

    // Promotion labels appear only when promotionFlag is 1: the limit label when catchLimit is
    // above 0, and the trimmed showDesc when it is not empty; every other path hides them so a
    // reused row never shows another item's labels.
    if (item.getPromotionFlag() == 1) {
      if (item.getCatchLimit() > 0) {
        helper.setVisible(R.id.tv_promotion_catch_limit, true);
        helper.setText(R.id.tv_promotion_catch_limit, "限购" + item.getCatchLimit() + "件");
      } else {
        helper.setVisible(R.id.tv_promotion_catch_limit, false);
      }
      if (TextUtils.isEmpty(item.getShowDesc())) {
        helper.setVisible(R.id.tv_promotion_tip, false);
      } else {
        helper.setVisible(R.id.tv_promotion_tip, true);
        helper.setText(R.id.tv_promotion_tip, item.getShowDesc().trim());
      }
    } else {
      helper.setVisible(R.id.tv_promotion_catch_limit, false);
      helper.setVisible(R.id.tv_promotion_tip, false);
    }

    //输入数字的点击
    mount.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);
        dialog.setDefaultValue(mount.getText().toString());
        dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
          @Override
          public void onOKListener(Dialog dialog, String msg) {
            // Only an increase over the count shown now is checked against stock; a true result
            // closes the dialog and leaves the count unchanged, while lower or equal values are
            // written directly.
            if (Integer.valueOf(msg) > Integer.valueOf(mount.getText().toString())) {
              if (GoodsUtils.checkStockQuantityByCart(item.getCombId(),
                      Integer.valueOf(msg), saleStockQuantity, getData())) {
                dialog.dismiss();
                return;
              }
            }
            // Writing the box fires the watcher, which stores the number and posts the update.
            mount.setText(msg);
            dialog.dismiss();
          }

          @Override
          public void onCancelListener(Dialog dialog) {
            dialog.dismiss();
          }

        });
        dialog.show();
      }
    });
    //输入数字的文本变化
    TextWatcher watcher = new TextWatcher() {
      String lastStr = "";

      @Override
      public void beforeTextChanged(CharSequence key, int start, int cont, int after) {
        lastStr = key.toString();
      }

      @Override
      public void onTextChanged(CharSequence key, int start, int before, int count) {
        // An empty box is ignored so the user can clear it while typing; nothing is stored or
        // posted until digits appear.
        if (mount.getText().toString().equals("")) {
          return;
        }

        // A count of 0 is turned into 1 before it is stored.
        if (mount.getText().toString().equals("0")) {
          mount.setText("1");
        }

        // The parsed count is stored on the item. The event name follows the item's choose flag:
        // "update_cart1" when it is 1, otherwise "update_cart0". Both events carry combId, the new
        // count, productSaleId and supplierId as strings.
        item.setNum(Integer.valueOf(mount.getText().toString()));
        if (item.getChoose() == 1) {
          EventBus.getDefault().post(new MessageEvent<>("update_cart1", "" + item.getCombId(),
              "" + mount.getText().toString(), "" + item.getProductSaleId(), "" + item.getSupplierId()));
        } else {
          EventBus.getDefault().post(new MessageEvent<>("update_cart0", "" + item.getCombId(),
              "" + mount.getText().toString(), "" + item.getProductSaleId(), "" + item.getSupplierId()));

        }
        // The child listener gets the EditText itself as the clicked view.
        getOnItemChildClickListener().onItemChildClick(CartInner2Adapter.this,
            mount, helper.getLayoutPosition());

      }

      @Override
      public void afterTextChanged(Editable edit) {

      }
    };
    // Attached only after the initial count was written above, so binding the row posts no update;
    // the removeKeptWatcher call at the top of convert undoes this on the next bind.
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
        Integer m = Integer.valueOf(mount.getText().toString());
        // Above 1 the count drops by one, and the new text fires the watcher. At 1 or below the
        // count is left alone and a "show_delete_dialog" event with productSaleId, combId and
        // supplierId is posted instead, so this button never takes the count to 0.
        if (m > 1) {
          m--;
          mount.setText(m + "");
          getOnItemChildClickListener().onItemChildClick(CartInner2Adapter.this,
              mount, helper.getLayoutPosition());
        } else {
          EventBus.getDefault().post(new MessageEvent<>("show_delete_dialog", "" + item.getProductSaleId(),
              "" + item.getCombId(), "" + item.getSupplierId()));

        }
      }
    });
    //数量加按钮
    add.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final Integer m = Integer.valueOf(mount.getText().toString());
        // Checks the count the tap would produce: 3 becomes 4 only if checkStockQuantityByCart
        // returns false for 4, and a true result leaves the box unchanged.
        if (GoodsUtils.checkStockQuantityByCart(item.getCombId(), m + 1, saleStockQuantity, getData())) {
          return;
        }
        mount.setText((m + 1) + "");
        getOnItemChildClickListener().onItemChildClick(CartInner2Adapter.this,
            mount, helper.getLayoutPosition());

      }
    });
    // 未选中的复选框
    uncheck_img2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Only the images and the posted flag change here, and the item's choose field is not
        // written; "1" marks the combo as selected.
        uncheck_img2.setVisibility(View.GONE);
        check_img2.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MessageEvent<>("choose_item", "" + item.getProductSaleId(),
            "" + item.getCombId(), "" + item.getSupplierId(), "1"));

        getOnItemChildClickListener().onItemChildClick(CartInner2Adapter.this,
            uncheck_img2, helper.getLayoutPosition());
      }
    });
    // 选中的复选框
    check_img2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        uncheck_img2.setVisibility(View.VISIBLE);
        check_img2.setVisibility(View.GONE);
        // Mirror of the handler above, posting "0" to mark the combo as unselected.
        EventBus.getDefault().post(new MessageEvent<>("choose_item", "" + item.getProductSaleId(), "" + item.getCombId(), "" + item.getSupplierId(), "0"));
        getOnItemChildClickListener().onItemChildClick(CartInner2Adapter.this,
            check_img2, helper.getLayoutPosition());


      }
    });


    amount_ly.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {


        getOnItemChildLongClickListener().onItemChildLongClick(CartInner2Adapter.this, amount_ly, helper.getLayoutPosition());

        // Returning false leaves the long press unconsumed, so Android may still deliver the click
        // listener set on amount_ly above when the press ends.
        return false;
      }
    });


  }


}
