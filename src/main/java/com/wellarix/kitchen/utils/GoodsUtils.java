/*
 * Decides whether a product's stock covers the units used by its combination entries and warns the
 * user when it does not. checkStockQuantityByCart copies each cart combo into a GoodsCombVoBean,
 * using nowNum instead of the cart count for the combo being edited. checkStockQuantity then sums
 * num × quantity over the list and compares the total with stockQuantity. On a shortage it shows
 * the stock toast for 2000 ms over the top Activity and returns true.
 */
package com.wellarix.kitchen.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.data.entity.GoodsCombVoBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsUtils {
    public static boolean checkStockQuantityByCart(int combId, int nowNum, int stockQuantity, List<CartEntity.ProductSaleVOListBean.CombVOListBean> combVOList) {

        List<GoodsCombVoBean> goodsCombVoBeans = new ArrayList<>();

        for (int i = 0; i < combVOList.size(); i++) {
            GoodsCombVoBean bean = new GoodsCombVoBean();
            bean.setQuantity(combVOList.get(i).getQuantity());
            // Every entry whose combId matches gets nowNum; if none matches, the cart counts are
            // checked unchanged.
            if (combVOList.get(i).getCombId() == combId) {
                bean.setNum(nowNum);
            } else {
                bean.setNum(combVOList.get(i).getNum());
            }

            goodsCombVoBeans.add(bean);
        }


        return checkStockQuantity(stockQuantity, goodsCombVoBeans);
    }

    /**
     * @param stockQuantity             库存
     * @param goodsCombVoBeanPickupList 存货数量
     * @return
     */
    public static boolean checkStockQuantity(int stockQuantity, List<GoodsCombVoBean> goodsCombVoBeanPickupList) {
        int check = 0;
        for (int i = 0; i < goodsCombVoBeanPickupList.size(); i++) {
            GoodsCombVoBean goodsCombVoBean = goodsCombVoBeanPickupList.get(i);
            check += goodsCombVoBean.getNum() * goodsCombVoBean.getQuantity();
        }
        // Example: stock 10 with combos (num 2, quantity 3) and (num 1, quantity 5) gives check 11
        // and x −1, so the toast shows and true is returned. An empty list gives check 0.
        int x = stockQuantity - check;
        LogUtils.e("xxxx : " + stockQuantity + " - " + check + " =" + x);
        if (x < 0) {

            CustomToastUtil.showToastDefalutView(ActivityUtils.getTopActivity(), 2000);
            // true means the stock is insufficient, not that the check succeeded.
            return true;
        } else {
            return false;
        }
    }
}
