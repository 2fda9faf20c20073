/*
 * Tests the purchaser's order list and order detail against the mock server's stored orders.
 * Orders are placed by posting JSON directly to order/order/create, exactly as the checkout screen
 * would, and their state is then changed through server.store() to reach statuses that need the
 * supplier's side. Static helpers open MyOrdersActivity on a chosen tab, wait until a tab's list
 * holds a given number of orders, follow started intents to the next screen and read or click the
 * latest dialog. PayTest reuses these helpers. Each test checks both what the screens show and the
 * order's status and fields on the server.
 */
package com.wellarix.kitchen.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.view.me.MyOrdersActivity;
import com.wellarix.kitchen.view.orders.ChangeOrderActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.view.orders.SingleOrderFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The order list, the order detail and what a purchaser does with an order. */
public class OrdersTest extends AppTest {

    /** Places an order in the stand-in as the checkout screen sends it (POST order/order/create); returns its number. */
    public static String placeOrder(String token, int deliveryMethod, int combId, int num) throws Exception {
        // The body uses fixed address 701 and order type 1, with no gift and no cart sync, and a
        // single product line for combId x num. deliveryMethod picks the flow: 1 is paid online
        // before shipping, 2 is cash on delivery, and 3 is logistics delivery.
        String body = "{\"deliveryMethod\":" + deliveryMethod + ",\"purchaserAddressId\":701,\"orderType\":1,\"supplierId\":\"" + SUPPLIER
                + "\",\"joinGift\":0,\"syncCart\":0,\"cartProductList\":[{\"productSaleId\":0,\"productCombNums\":[{\"combId\":" + combId
                + ",\"num\":" + num + "}]}]}";
        Request req = new Request.Builder().url(server.url() + "order/order/create").header("whcc_token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response body. Anything other than code 200 fails the
        // test, and the whole JSON reply is the failure message.
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            JsonObject o = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o.getAsJsonObject("data").get("orderNumber").getAsString();
        }
    }

    /** Logs in and places an order of 4 x 上海青 5斤装 (60.00 + 5.00 freight). */
    String newOrder(int deliveryMethod) throws Exception {
        loggedIn();
        // Worked example: combId 3001 costs 15.00, so 4 units make 60.00, plus 5.00 freight, for
        // 65.00 in total. The token is the one loggedIn() stored under "user-token".
        return placeOrder(sp().getString("user-token", ""), deliveryMethod, 3001, 4);
    }

    static JsonObject order(String number) {
        return server.store().account(PHONE).order(number);
    }

    static int status(String number) {
        return order(number).get("status").getAsInt();
    }

    /** My orders, opened as the Me tab opens it (extra from). */
    static MyOrdersActivity orders(int from) {
        // The "from" extra chooses the opening tab. from 1 is expected to open index 1, 待支付.
        return start(MyOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class).putExtra("from", from));
    }

    /** The list of the tab at this index, once it holds this many orders. */
    static RecyclerView tab(MyOrdersActivity a, int index, int orders) {
        // This tag is the name FragmentPagerAdapter gives a page's fragment ("android:switcher:" +
        // pager id + ":" + position). It works only after the pager has created that page.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index);
        RecyclerView rv = f.getView().findViewById(R.id.order_rv);
        // Each check first advances the clock 400 ms, then needs the adapter data to have exactly
        // the expected size. For a non-empty count it also needs at least one row laid out, so a
        // row can be clicked right after this returns.
        waitFor("tab " + index + " with " + orders + " orders", () -> {
            advance(400);
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == orders
                    && (orders == 0 || rv.getChildCount() > 0);
        });
        settle(); // the other tabs' loads, which may bind this list's rows again
        return rv;
    }

    /** The activity the app started last from this one, with its controller (for pause/resume). */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue. The controller is kept so that
        // a test can replay pause and resume, as PayTest does.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName(), intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c;
    }

    /** The order detail of the newest order, opened from the first row of "all orders". */
    OrderDetailActivity detailFromList() {
        MyOrdersActivity a = orders(0);
        RecyclerView rv = tab(a, 0, server.store().account(PHONE).orders.size());
        click(rv.getChildAt(0).findViewById(R.id.ll_item));
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        waitForDetail(d);
        return d;
    }

    static void waitForDetail(OrderDetailActivity d) {
        // content_ly becomes visible only once the detail has loaded. Tests wait on it before
        // reading texts or tapping buttons.
        waitFor("order detail", () -> d.findViewById(R.id.content_ly).getVisibility() == View.VISIBLE);
    }

    static Dialog shownDialog() {
        // ShadowDialog.getLatestDialog returns the newest dialog created, even if it is already
        // dismissed. The isShowing check makes a closed dialog fail here.
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dlg != null && dlg.isShowing());
        return dlg;
    }

    static List<String> dialogTexts() {
        return texts(shownDialog().getWindow().getDecorView());
    }

    static void dialogClick(int id) {
        click(shownDialog().findViewById(id));
    }

    @Test
    public void listOrdersByStatus() throws Exception {
        String unpaid = newOrder(1);
        // Each extra order uses combId 3004 x 3 with the same token. The status overrides move one
        // order to 6 (shipped) and one to 11 (closed), so every tab gets one order.
        String cod = placeOrder(sp().getString("user-token", ""), 2, 3004, 3);      // cash on delivery: waits for shipping
        String shipped = placeOrder(sp().getString("user-token", ""), 1, 3004, 3);
        server.store().setOrderStatus(shipped, 6);
        String cancelled = placeOrder(sp().getString("user-token", ""), 1, 3004, 3);
        server.store().setOrderStatus(cancelled, 11);
        // seed: one order delivered (8), one completed (10)
        MyOrdersActivity a = orders(1);
        assertEquals("from 1 opens 待支付", 1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView waitPay = tab(a, 1, 1);
        assertTrue(texts(waitPay).containsAll(List.of("待支付", "上海青", "x4", "¥ 65.00", "取消订单", "去支付")));
        // Tab 0 lists all 6 orders: unpaid, cash on delivery, shipped, cancelled, and the seed's
        // delivered and completed orders. Tabs 1 to 6 each hold one, ordered by status 1, cash on
        // delivery waiting to ship, 6, 8, 10 and 11.
        int[] counts = {6, 1, 1, 1, 1, 1, 1};
        for (int i = 0; i < counts.length; i++) tab(a, i, counts[i]);
        assertTrue(texts(tab(a, 2, 1)).contains("待发货"));
        assertTrue(texts(tab(a, 4, 1)).contains("已送达"));
        // tapping a title turns the pager to that tab
        View title = find(a.findViewById(R.id.tl_tab), "交易关闭");
        click(title);
        assertEquals(6, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(11, status(cancelled));
    }

    static View find(View root, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // one, or null if none does. Partial matches are not found.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void orderDetail() throws Exception {
        String n = newOrder(1);
        // newOrder places the only unpaid order, but the seed orders are also in the list, so the
        // detail is taken from the first row. That row is expected to be the newest order.
        OrderDetailActivity d = detailFromList();
        List<String> t = texts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(List.of("鲜丰食材", "上海青", "王师傅", "13800000001", "¥ 60.00", "¥ 5.00", "65.00", n,
                "本地配送（先付款后发货）")));
        // The creation time is expected in yyyy-MM-dd HH:mm:ss, formatted in the JVM's default
        // time zone, the same one the app formats with.
        assertTrue(t.contains(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(order(n).get("createTime").getAsLong()))));
        assertTrue(d.findViewById(R.id.pay_tv).isShown());
        assertTrue(d.findViewById(R.id.cancel_tv).isShown());
    }

    @Test
    public void cancelOrder() throws Exception {
        String n = newOrder(1);
        OrderDetailActivity d = detailFromList();
        click(d.findViewById(R.id.cancel_tv));
        assertTrue(dialogTexts().contains("确认取消订单吗"));
        dialogClick(R.id.refuse);                       // the dialog asks first: refusing keeps the order
        assertEquals(1, status(n));
        // Lets the refused dialog finish closing before the second tap opens a new one, so
        // shownDialog() then finds the new dialog.
        idle();
        click(d.findViewById(R.id.cancel_tv));
        dialogClick(R.id.agree);
        waitFor("cancelled", () -> status(n) == 11);
        waitFor("detail shows cancelled", () -> texts(d.getWindow().getDecorView()).contains("已取消"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        String n = newOrder(1);
        // Payment is marked complete before the status is set to 8 (delivered), so the order
        // counts as paid and delivered. Confirming it is expected to move it to 10 and stamp
        // receiveTime.
        server.store().completePayment(n);
        server.store().setOrderStatus(n, 8);
        OrderDetailActivity d = detailFromList();
        View confirm = d.findViewById(R.id.confirm_tv);
        click(confirm);
        assertTrue(dialogTexts().contains("确认收货"));
        dialogClick(R.id.agree);
        assertFalse("the button hides after the tap", confirm.isShown());
        waitFor("received", () -> status(n) == 10);
        assertTrue(order(n).has("receiveTime"));
        // A fresh list and detail are opened because the finish time appears only on a detail
        // loaded after completion. It must equal fulfilledTime in the same format as the creation
        // time.
        android.widget.TextView done = detailFromList().findViewById(R.id.finish_time);   // 完成时间 of the finished order
        assertTrue(done.isShown());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(order(n).get("fulfilledTime").getAsLong())),
                done.getText().toString());
    }

    @Test
    public void completeTransaction() throws Exception {
        // the seed's delivered order (status 8) is finished from the "已送达" tab
        loggedIn();
        String n = null;
        // Keeps the last order with status 8. The seed has exactly one, which tab 4 is also
        // expected to show.
        for (JsonObject o : server.store().account(PHONE).orders) if (o.get("status").getAsInt() == 8) n = o.get("number").getAsString();
        MyOrdersActivity a = orders(4);
        RecyclerView rv = tab(a, 4, 1);
        click(rv.getChildAt(0).findViewById(R.id.finish_tv));
        assertTrue(dialogTexts().contains("确认完成交易吗"));
        dialogClick(R.id.agree);
        // n is assigned inside the loop, so it is not effectively final. This copy lets the lambda
        // below use it.
        String number = n;
        waitFor("finished", () -> status(number) == 10);
        // Finishing moves the order from the 已送达 tab, which drops to 0, to the completed tab,
        // which grows to 2 with the seed's completed order.
        tab(a, 4, 0);
        tab(a, 5, 2);
        assertTrue(order(n).has("fulfilledTime"));
    }

    @Test
    public void modifyOrder() throws Exception {
        String n = newOrder(2);                          // cash on delivery: modifiable while waiting for shipping
        MyOrdersActivity a = orders(2);
        RecyclerView rv = tab(a, 2, 1);
        click(rv.getChildAt(0).findViewById(R.id.modify_tv));
        ChangeOrderActivity c = waitNext(a, ChangeOrderActivity.class);
        waitFor("change screen", () -> texts(c.getWindow().getDecorView()).contains("¥ 60.00"));
        RecyclerView items = c.findViewById(R.id.change_rv);
        // The outer and inner lists share the id change_rv. Searching from the first outer row
        // finds the inner list of that row's products.
        RecyclerView inner = items.getChildAt(0).findViewById(R.id.change_rv);
        click(inner.getChildAt(0).findViewById(R.id.tv_add));       // 4 -> 5
        waitFor("new total", () -> texts(c.getWindow().getDecorView()).contains("75.00"));
        click(c.findViewById(R.id.pay_tv));
        waitFor("saved", () -> c.isFinishing());
        JsonObject o = order(n);
        // Worked example: 5 x 15.00 = 75.00, stored in cents as 7500. The delivery method must
        // stay 2 after the edit.
        assertEquals(7500, o.get("itemsTotal").getAsInt());
        assertEquals(5, o.getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(2, o.get("deliveryMethod").getAsInt());
    }

    @Test
    public void emptiedCountThenPlus() throws Exception {
        newOrder(2);
        MyOrdersActivity a = orders(2);
        click(tab(a, 2, 1).getChildAt(0).findViewById(R.id.modify_tv));
        ChangeOrderActivity c = waitNext(a, ChangeOrderActivity.class);
        waitFor("change screen", () -> texts(c.getWindow().getDecorView()).contains("¥ 60.00"));
        RecyclerView inner = ((RecyclerView) c.findViewById(R.id.change_rv)).getChildAt(0).findViewById(R.id.change_rv);
        ((EditText) inner.getChildAt(0).findViewById(R.id.et_mount)).setText("");
        // The field above is cleared first (setText("")). The plus button is then expected to
        // count up from the order's stored quantity 4 to 5, not from an empty value, so the total
        // reads 75.00 again.
        click(inner.getChildAt(0).findViewById(R.id.tv_add));       // from the stored 4 to 5
        waitFor("new total", () -> texts(c.getWindow().getDecorView()).contains("75.00"));
    }

    /** Waits until the app starts the given activity from this one, then shows it. */
    static <T extends Activity> T waitNext(Activity from, Class<T> cls) {
        // The one-slot array lets the lambda keep the intent it took. getNextStartedActivity
        // removes the intent, so it cannot be fetched again after the wait ends.
        Intent[] seen = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (seen[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), seen[0].getComponent().getClassName());
        return start(cls, seen[0]);
    }

    @Test
    public void modifyRefusedOnceShipped() throws Exception {
        String n = newOrder(2);
        MyOrdersActivity a = orders(2);
        RecyclerView rv = tab(a, 2, 1);
        // The list was loaded while the order could still be changed, so the row still offers 修改.
        // The app is expected to check the current status on tap, show 订单状态发生变化 and start no
        // activity.
        server.store().setOrderStatus(n, 6);             // the supplier ships before the tap
        click(rv.getChildAt(0).findViewById(R.id.modify_tv));
        waitFor("refused", () -> "订单状态发生变化".equals(lastToast()));
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    @Test
    public void buyAgain() throws Exception {
        loggedIn();
        // The cart is emptied first, so its contents afterwards come only from buying this order
        // again: 2 x 3001 and 1 x 3009 give two cart entries, with 3001 at quantity 2.
        server.store().account(PHONE).cart.clear();
        MyOrdersActivity a = orders(5);
        RecyclerView rv = tab(a, 5, 1);                  // the seed's completed order: 2 x 3001, 1 x 3009
        click(rv.getChildAt(0).findViewById(R.id.ll_item));
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        waitForDetail(d);
        click(d.findViewById(R.id.anotherlist_id));
        waitFor("added", () -> "添加成功".equals(lastToast()));
        List<JsonObject> cart = server.store().account(PHONE).cart;
        assertEquals(2, cart.size());
        int num3001 = 0;
        for (JsonObject c : cart) if (c.get("combId").getAsInt() == 3001) num3001 = c.get("num").getAsInt();
        assertEquals(2, num3001);
    }

    @Test
    public void trackLogisticsAndCallDriver() throws Exception {
        // Delivery method 3 is logistics. Only after payment and delivery (status 8) is the order
        // expected to offer tracking and a call to the driver.
        String n = newOrder(3);                          // logistics delivery
        server.store().completePayment(n);
        server.store().setOrderStatus(n, 8);
        OrderDetailActivity d = detailFromList();
        waitFor("logistics", () -> texts(d.getWindow().getDecorView()).contains("物流配送（线上支付）"));
        click(d.findViewById(R.id.delivery_tv));
        Intent web = shadowOf(d).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Tracking opens WebActivity on a page route that carries the order number. Calling the
        // driver uses ACTION_DIAL with a tel: URI, so nothing is dialled without the user.
        assertTrue(web.getStringExtra("url").contains("#/deliveryDetail?orderNum=" + n));
        click(d.findViewById(R.id.driver_tv));
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
    }
}
