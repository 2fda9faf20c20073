/*
 * Robolectric tests of the points shop: browsing products, coupons and rules, exchanging a coupon,
 * redeeming a product through payment, the points orders and redeemed coupons, the same panes
 * after an activity recreate, and the points history. Each test logs in, opens JFShopActivity
 * through shop(), then drives it by tapping views found with find and polling the laid-out window
 * text with waitFor. Expected points are checked against the test server's store, read through
 * acc(). Some tests seed state without the UI: post and pointsOrder call the server's endpoints
 * directly with the stored token.
 */
package com.wellarix.kitchen.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.server.MallStore;
import com.wellarix.kitchen.view.cart.PaymentActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.view.orders.OrdersFragment;
import com.wellarix.kitchen.view.shop.JFShopActivity;
import com.wellarix.kitchen.view.shop.PurchaserConfigActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The points shop. */
public class PointsTest extends AppTest {

    /**
     * Looks up the account each time it is called, so assertions see points and records as they
     * stand after the app's latest requests.
     */
    private MallStore.Account acc() {
        return server.store().account(PHONE);
    }

    /**
     * Lays out the window before collecting its texts, because RecyclerView creates its rows only
     * during layout; without it a freshly loaded list would contribute no text.
     */
    private static List<String> screen(Activity a) {
        layout(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Measures with EXACTLY specs and lays out at a fixed 1080 by 1920 pixel size, then calls idle
     * before the caller reads the views.
     */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * Depth-first, pre-order search that returns the first visible view with the id. An INVISIBLE
     * or GONE view hides its whole subtree, so in a tabbed screen only the shown pane is searched.
     * It returns null when nothing matches or when the root itself is hidden.
     */
    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The wait ends once the account's points for SUPPLIER show as text, for example 1500 before
     * any exchange, which means the server's data has reached the screen.
     */
    private JFShopActivity shop() {
        JFShopActivity a = start(JFShopActivity.class);
        waitFor("points", () -> screen(a).contains(String.valueOf(acc().points(SUPPLIER))));
        return a;
    }

    /**
     * Searches only the visible part of fl_content, so after a tab switch it returns the current
     * tab's list.
     */
    private static RecyclerView list(Activity a) {
        return (RecyclerView) find(a.findViewById(R.id.fl_content), R.id.rv_list);
    }

    @Test
    public void browsePointsShop() {
        loggedIn();
        JFShopActivity a = shop();
        waitFor("products and rules", () -> screen(a).containsAll(Arrays.asList("不锈钢汤勺", "300积分", "限兑2把", "精品酱油", "200积分+5.00元",
                "每消费1元可获得1积分")));
        // The rules screen fills its WebView through loadDataWithBaseURL, which the shadow
        // records, so the rules text is checked in that HTML.
        click(a.findViewById(R.id.tv_jf_gz));
        PurchaserConfigActivity rules = next(a, PurchaserConfigActivity.class);
        android.webkit.WebView web = rules.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每消费1元积1分，积分可在积分商城兑换商品和优惠券。"));
        click(a.findViewById(R.id.ll_tab_2));
        waitFor("coupons", () -> screen(a).contains("满30减3"));
        assertEquals(1, list(a).getAdapter().getItemCount());
    }

    @Test
    public void exchangeCoupon() {
        loggedIn();
        JFShopActivity a = shop();
        click(a.findViewById(R.id.ll_tab_2));
        waitFor("coupons", () -> screen(a).contains("满30减3"));
        // Counts the records before the tap so the later check holds whatever the account started
        // with.
        int records = acc().couponRecords.size();
        click(find(list(a), R.id.tv_coupon_dh));
        Dialog d = ShadowDialog.getLatestDialog();
        advance(1100);
        click(d.findViewById(R.id.agree));
        waitFor("exchanged", () -> "兑换成功".equals(lastToast()));
        // The coupon costs 100 points: 1500 - 100 = 1400, and exactly one record is added.
        assertEquals(1400, acc().points(SUPPLIER));
        assertEquals(records + 1, acc().couponRecords.size());
        waitFor("points shown", () -> screen(a).contains("1400"));

        // too few points: the stand-in refuses and the app shows its message
        synchronized (server.store()) {
            // The store is locked while its map is written, as every direct read or write of its
            // collections in these tests is. 50 is below the coupon's 100-point price.
            acc().points.put(SUPPLIER, 50);
        }
        advance(1100);
        click(find(list(a), R.id.tv_coupon_dh));
        Dialog d2 = ShadowDialog.getLatestDialog();
        advance(1100);
        click(d2.findViewById(R.id.agree));
        waitFor("refused", () -> "积分不足".equals(lastToast()));
        // A refused exchange leaves the points at 50 and adds no record.
        assertEquals(50, acc().points(SUPPLIER));
        assertEquals(records + 1, acc().couponRecords.size());
    }

    @Test
    public void redeemProduct() {
        loggedIn();
        JFShopActivity a = shop();
        waitFor("products", () -> screen(a).contains("不锈钢汤勺"));
        click(find(list(a), R.id.tv_add_carts));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.sure_tv));
        // Confirming before any add is refused with a toast.
        assertEquals("最少兑换1把", lastToast());
        // Three adds against a limit of two: the third is refused with a toast, and the field
        // keeps 2.
        click(sheet.findViewById(R.id.add));
        click(sheet.findViewById(R.id.add));
        click(sheet.findViewById(R.id.add));
        assertEquals("限兑2把", lastToast());
        assertEquals("2", ((EditText) sheet.findViewById(R.id.mount)).getText().toString());
        click(sheet.findViewById(R.id.sure_tv));
        PaymentActivity pay = next(a, PaymentActivity.class);
        TextView address = pay.findViewById(R.id.address_tv);
        waitFor("address", () -> address.getText().length() > 0);
        // Each poll taps the method row again, until a dialog other than the quantity sheet shows
        // the before_delivery option.
        waitFor("delivery methods", () -> { // the sheet opens once the supplier's delivery config is in
            click(pay.findViewById(R.id.method_ly));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != sheet && d.isShowing() && d.findViewById(R.id.before_delivery) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.before_delivery));
        TextView method = pay.findViewById(R.id.method_et);
        waitFor("delivery", () -> method.getText().length() > 0);
        click(pay.findViewById(R.id.pay_tv));
        OrderDetailActivity detail = opened(pay, OrderDetailActivity.class);
        JsonObject order;
        // The deep copy is taken under the store lock, so later writes to the store cannot change
        // what is asserted.
        synchronized (server.store()) {
            order = acc().orders.get(0).deepCopy();
        }
        assertEquals(3, order.get("orderType").getAsInt());
        // Two spoons at 300 points each: 1500 - 600 = 900 left.
        assertEquals(1500 - 600, acc().points(SUPPLIER));
        String no = order.get("number").getAsString();
        waitFor("order shown", () -> screen(detail).contains(no));
    }


    @Test
    public void pointsOrdersAndRedeemedCoupons() throws Exception {
        loggedIn();
        // Seeds state through the API instead of the UI: exchanges coupon 1401, then places one
        // points order.
        JsonObject b = new JsonObject();
        b.addProperty("supplierId", SUPPLIER);
        b.addProperty("id", 1401);
        post("mall/integral/coupon/purchaser/exchange", b);
        pointsOrder();
        JFShopActivity a = shop();
        click(a.findViewById(R.id.ll_nav_jfshop_order));
        waitFor("points order", () -> screen(a).contains("不锈钢汤勺"));
        click(a.findViewById(R.id.tab_coupon));
        waitFor("redeemed coupon", () -> screen(a).containsAll(Arrays.asList("满30减3", "100积分")));
        // The exchange time must look like yyyy-MM-dd HH:mm:ss. The screen text is the failure
        // message.
        assertTrue(screen(a).toString(), screen(a).stream().anyMatch(s -> s.matches("兑换于\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")));
    }

    /** Turned, the points orders pane still hides its own toolbar and each of its lists shows the order. */
    @Test
    public void pointsOrdersAfterRotation() throws Exception {
        loggedIn();
        pointsOrder();
        // A controller is used instead of start so the activity can be recreated; after recreate,
        // c.get() returns the new instance.
        ActivityController<JFShopActivity> c = Robolectric.buildActivity(JFShopActivity.class).setup();
        idle();
        click(c.get().findViewById(R.id.ll_nav_jfshop_order));
        waitFor("points order", () -> screen(c.get()).contains("不锈钢汤勺"));
        c.recreate();
        idle();
        int panes = 0;
        // Walks the child fragments of each top-level fragment, so nested OrdersFragment panes are
        // reached.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            for (Fragment pane : f.getChildFragmentManager().getFragments()) {
                if (!(pane instanceof OrdersFragment)) continue;
                panes++;
                assertEquals(View.GONE, pane.getView().findViewById(R.id.rl_toolbar).getVisibility());
                waitFor("the order in each list", () -> {
                    layout(c.get().getWindow().getDecorView());
                    return texts(pane.getView()).contains("不锈钢汤勺");
                });
            }
        }
        // Fails when no OrdersFragment was found, since the loop would then have checked nothing.
        assertTrue(panes > 0);
    }

    @Test
    public void pointsHistory() throws Exception {
        loggedIn();
        JsonObject b = new JsonObject();
        b.addProperty("supplierId", SUPPLIER);
        b.addProperty("id", 1401);
        post("mall/integral/coupon/purchaser/exchange", b);
        JFShopActivity a = shop();
        // The history opens inside the shop's own window, so screen(a) still reads it.
        click(a.findViewById(R.id.toolbar_more));
        String record = "订单编号：" + acc().couponRecords.get(0).get("id").getAsString();   // the exchange's own record
        waitFor("history", () -> screen(a).containsAll(Arrays.asList("兑换优惠券", "-100", record)));
    }

    /** Places a points order for one 不锈钢汤勺, delivered locally to address 701. */
    private void pointsOrder() throws Exception {
        // Item 1301 with quantity 1 is the spoon. orderType 3 is the type redeemProduct asserts
        // for a points order.
        JsonObject ip = new JsonObject();
        ip.addProperty("id", 1301);
        ip.addProperty("quantity", 1);
        JsonObject o = new JsonObject();
        o.addProperty("supplierId", SUPPLIER);
        o.addProperty("orderType", 3);
        o.addProperty("deliveryMethod", 1);
        o.addProperty("purchaserAddressId", 701);
        o.add("integralProduct", ip);
        o.addProperty("joinGift", 0);
        o.addProperty("syncCart", 0);
        post("order/order/create", o);
    }

    /** Sends a request as the app does and returns its data as JSON text. */
    private String post(String path, JsonObject body) throws Exception {
        // Sends the stored user-token as whcc_token (empty if none is stored) and SUPPLIER as
        // supplier_Id, with a JSON body.
        okhttp3.Request req = new okhttp3.Request.Builder().url(server.url() + path)
                .header("whcc_token", sp().getString("user-token", "")).header("supplier_Id", SUPPLIER)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        // Runs synchronously on the test thread. Try-with-resources closes the response, and a
        // code other than 200 fails with the whole reply as the message.
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(req).execute()) {
            JsonObject o = com.google.gson.JsonParser.parseString(resp.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o.get("data").toString();
        }
    }
}
