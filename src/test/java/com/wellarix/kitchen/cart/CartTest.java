/*
 * Robolectric tests of the cart screen, driven through the same NewCartFragment whether it sits in
 * MainActivity's fourth tab or in CartsActivity. Each test logs in, opens the cart and waits for
 * both seeded lines, then taps rows, checkboxes and dialogs. It checks both the texts on screen
 * and the cart lines that the test server's store keeps for the account. Rows are found by walking
 * the view tree for a visible name text and climbing to the row layout, so each lookup reflects
 * what is shown at that moment. The constants and lookup helpers are static and CheckoutTest
 * reuses them.
 */
package com.wellarix.kitchen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.NewCartCombsAdapter;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.view.cart.NewCartFragment;
import com.wellarix.kitchen.view.market.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The cart (tab 3 of MainActivity, and CartsActivity). */
public class CartTest extends AppTest {

    /**
     * Display names of the two seeded lines. The cartNum checks below show that the store keys
     * them as comb 3006 (pork, 3 pieces) and comb 3001 (greens, 2 pieces).
     */
    static final String PORK = "五花肉 1斤", GREENS = "上海青 5斤装";

    /** The cart screen of its own (opened from the product, search and category screens), loaded. */
    static CartsActivity openCarts() {
        // The texts are polled because the cart loads asynchronously; returning before both names
        // appear would let row() fail on a half-filled list.
        CartsActivity carts = start(CartsActivity.class);
        View cart = cartView(carts);
        waitFor("the cart", () -> texts(cart).contains(PORK) && texts(cart).contains(GREENS));
        return carts;
    }

    /**
     * Returns the root view of the first NewCartFragment held by the activity's support fragment
     * manager, so the same lookup works for MainActivity and CartsActivity. With no such fragment
     * the test fails.
     */
    static View cartView(android.support.v4.app.FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewCartFragment) return f.getView();
        }
        throw new AssertionError("no cart fragment");
    }

    /** The comb row (item_ly) whose name reads the given text, as shown now. */
    static View row(View root, String name) {
        // find() skips views that are not visible, so a name inside a hidden row is not matched
        // and the assertion fails instead.
        View v = find(root, name, R.id.item_name_tv);
        assertNotNull("row " + name, v);
        while (v.getId() != R.id.item_ly) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search that returns the first TextView with this id and this exact text. A view
     * that is not VISIBLE prunes its whole subtree.
     */
    static View find(View v, String text, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && v.getId() == id && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text, id);
                if (r != null) return r;
            }
        }
        return null;
    }

    static int cartNum(int combId) {
        // Reads the count straight from the server's stored cart for the logged-in phone and
        // returns the first line with this comb id. It returns 0 once the line is gone, which is
        // how the deletion tests check their result.
        for (JsonObject c : server.store().account(PHONE).cart) if (c.get("combId").getAsInt() == combId) return c.get("num").getAsInt();
        return 0;
    }

    static String amount(View row) {
        return ((EditText) row.findViewById(R.id.et_mount)).getText().toString();
    }

    static Dialog dialog() {
        // Robolectric keeps the most recently created dialog; asserting that it is showing stops a
        // dismissed earlier dialog from passing for the new one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", d != null && d.isShowing());
        return d;
    }

    @Test
    public void viewCartWithBadgeAndGifts() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        // Child 3 of the navigation layout is the cart tab.
        click(bar.getNavigationLayout().getChildAt(3));
        View cart = cartView(main);
        waitFor("the cart", () -> texts(cart).contains(PORK) && texts(cart).contains(GREENS));
        List<String> t = texts(cart);
        assertTrue(t.toString(), t.contains("鲜丰食材"));
        // The cart holds 84 of goods (3 × 18 plus 2 × 15), which leaves 200 − 84 = 116 to the
        // free-shipping mark.
        assertTrue(t.toString(), t.contains("满200元免邮，还差116元"));
        assertEquals("3", amount(row(cart, PORK)));
        assertEquals("2", amount(row(cart, GREENS)));
        // gifts of the supplier's activity, nothing chosen yet
        assertTrue(t.toString(), t.contains("满100元赠厨师围裙1条，还差100元"));
        // The cost line sums only ticked lines, so with none ticked it shows zero.
        assertEquals("¥ 0.00", ((TextView) cart.findViewById(R.id.cost_tv)).getText().toString());
        // the tab's badge counts the pieces in the cart (2 + 3)
        View tab = bar.getNavigationLayout().getChildAt(3);
        // The badge counts pieces, not lines, so two lines give 5.
        waitFor("badge", () -> texts(tab).contains("5"));

        // the same cart as a screen of its own, from the search screen's cart button
        SearchActivity search = start(SearchActivity.class);
        click(search.findViewById(R.id.cart_toolbar_rl));
        CartsActivity carts = next(search, CartsActivity.class);
        View own = cartView(carts);
        waitFor("the cart screen", () -> texts(own).contains(PORK));
        // Only the standalone cart screen shows the back control.
        assertTrue(own.findViewById(R.id.back_ly).isShown());
    }

    @Test
    public void changeQuantity() {
        loggedIn();
        View cart = cartView(openCarts());
        click(row(cart, PORK).findViewById(R.id.tv_add));
        // The step passes only when the server count, the row's field and the success toast all
        // agree.
        waitFor("plus", () -> cartNum(3006) == 4 && "4".equals(amount(row(cart, PORK))) && "添加成功".equals(lastToast()));

        click(row(cart, GREENS).findViewById(R.id.tv_subtract));
        waitFor("minus", () -> cartNum(3001) == 1 && "1".equals(amount(row(cart, GREENS))));
        // at 1, minus asks to delete instead of going to 0
        advance(1100);
        click(row(cart, GREENS).findViewById(R.id.tv_subtract));
        Dialog d = dialog();
        assertEquals("确认删除该商品吗？", ((TextView) d.findViewById(R.id.content_tv)).getText().toString());
        // Refusing the delete dialog keeps the stored count at 1.
        click(d.findViewById(R.id.refuse));
        assertEquals(1, cartNum(3001));

        // a typed amount through the quantity dialog
        click(row(cart, PORK).findViewById(R.id.et_mount));
        Dialog input = dialog();
        // The first EditText in the dialog's window is the quantity field.
        EditText field = findEdit(input.getWindow().getDecorView());
        field.setText("7");
        click(okButton(input));
        waitFor("typed", () -> cartNum(3006) == 7 && "7".equals(amount(row(cart, PORK))));

        // a 0 typed into the field becomes 1
        EditText mount = row(cart, GREENS).findViewById(R.id.et_mount);
        mount.setText("0");
        // This is checked without waiting because the field corrects itself as its text changes.
        assertEquals("1", mount.getText().toString());
    }

    @Test
    public void emptiedCountThenPlus() {
        loggedIn();
        View cart = cartView(openCarts());
        ((EditText) row(cart, PORK).findViewById(R.id.et_mount)).setText("");
        // With the field emptied, plus leaves the stored count unchanged at 3.
        click(row(cart, PORK).findViewById(R.id.tv_add));
        assertEquals(3, cartNum(3006));
    }

    @Test
    public void rowBoundToAnotherCombKeepsTheFirstCount() {
        loggedIn();
        View cart = cartView(openCarts());
        // The row's parent is the combs list whose adapter data is swapped below.
        RecyclerView combs = (RecyclerView) row(cart, PORK).getParent();
        NewCartCombsAdapter adapter = (NewCartCombsAdapter) combs.getAdapter();
        ProductCombsEntity pork = adapter.getItem(0);
        // A JSON round trip gives an independent copy of the pork comb, so setting its num leaves
        // the first entity unchanged.
        ProductCombsEntity other = new Gson().fromJson(new Gson().toJson(pork), ProductCombsEntity.class);
        other.setNum(5);
        adapter.setNewData(new ArrayList<>(Collections.singletonList(other)));
        waitFor("rebound", () -> "5".equals(amount(row(cart, PORK))));
        // Rebinding the same row to the copy must not write the copy's count back into the first
        // entity.
        assertEquals(Integer.valueOf(3), pork.getNum());
    }

    static EditText findEdit(View v) {
        // Depth-first; returns the first EditText found, or null when the tree has none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static View okButton(Dialog d) {
        // Finds the confirm button by its label anywhere in the dialog's window.
        return byText(d.getWindow().getDecorView(), "确定");
    }

    static View byText(View v, String text) {
        // Unlike find(), this matches by text alone and also searches hidden views.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void selectItemsAndAll() {
        loggedIn();
        View cart = cartView(openCarts());
        TextView cost = cart.findViewById(R.id.cost_tv);
        click(row(cart, PORK).findViewById(R.id.cb_cart_inner));
        // Ticking only the pork line gives 3 × 18 = 54.00, and select-all stays unticked while the
        // greens line is not ticked.
        waitFor("one line", () -> "¥ 54.00".equals(cost.getText().toString()));
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all_cart)).isChecked());

        click(cart.findViewById(R.id.cb_all_cart));
        // With every line ticked the total is 54 + 30 = 84.00, so the gift gap drops from 100 to
        // 100 − 84 = 16.
        waitFor("all lines", () -> "¥ 84.00".equals(cost.getText().toString()));
        // the gift line follows the chosen amount (from the stand-in's gift count)
        waitFor("gift", () -> texts(cart).contains("满100元赠厨师围裙1条，还差16元"));
        assertTrue(((CheckBox) row(cart, GREENS).findViewById(R.id.cb_cart_inner)).isChecked());

        // A second tap on select-all unticks every line.
        click(cart.findViewById(R.id.cb_all_cart));
        waitFor("none", () -> "¥ 0.00".equals(cost.getText().toString()));
    }

    @Test
    public void deleteOneLine() {
        loggedIn();
        View cart = cartView(openCarts());
        row(cart, GREENS).performLongClick();
        // idle() runs the queued main-thread work so that the confirm dialog exists before
        // dialog() reads it.
        idle();
        Dialog d = dialog();
        click(d.findViewById(R.id.agree));
        waitFor("line gone", () -> !texts(cart).contains(GREENS));
        assertEquals(0, cartNum(3001));
        // Only the long-pressed line goes; the pork line keeps its 3.
        assertEquals(3, cartNum(3006));
    }

    @Test
    public void deleteSelectedLines() {
        loggedIn();
        View cart = cartView(openCarts());
        // The toolbar button deletes ticked lines; with none ticked it only shows a toast.
        click(cart.findViewById(R.id.cart_toolbar_rl));
        assertEquals("请选择要删除的商品", lastToast());

        click(row(cart, PORK).findViewById(R.id.cb_cart_inner));
        click(cart.findViewById(R.id.cart_toolbar_rl));
        click(dialog().findViewById(R.id.agree));
        waitFor("deleted", () -> "删除成功".equals(lastToast()) && !texts(cart).contains(PORK));
        assertEquals(0, cartNum(3006));
        // Only the ticked pork line is deleted; greens keeps its 2.
        assertEquals(2, cartNum(3001));
    }

    @Test
    public void deleteOneCombOfAProduct() {
        loggedIn();
        // Adds a second comb (3002) of the same product 2001, so one product shows two rows.
        JsonObject big = new JsonObject();
        big.addProperty("supplierId", SUPPLIER);
        big.addProperty("productSaleId", 2001);
        big.addProperty("combId", 3002);
        big.addProperty("num", 1);
        big.addProperty("time", server.store().now());
        server.store().account(PHONE).cart.add(big);
        View cart = cartView(openCarts());
        waitFor("both combs", () -> texts(cart).contains("上海青 10斤装"));
        // both combs ticked, then one unticked: only the ticked one goes
        click(row(cart, GREENS).findViewById(R.id.cb_cart_inner));
        click(row(cart, "上海青 10斤装").findViewById(R.id.cb_cart_inner));
        // The second tap unticks the larger comb again.
        click(row(cart, "上海青 10斤装").findViewById(R.id.cb_cart_inner));
        click(cart.findViewById(R.id.cart_toolbar_rl));
        click(dialog().findViewById(R.id.agree));
        waitFor("deleted", () -> "删除成功".equals(lastToast()) && !texts(cart).contains(GREENS));
        assertEquals(0, cartNum(3001));
        // The unticked comb stays in the store with its count of 1.
        assertEquals(1, cartNum(3002));
        assertEquals(3, cartNum(3006));
    }
}
