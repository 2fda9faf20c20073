/*
 * Robolectric tests of the coupon list, the wallet and its top-ups, the balance ledger, debts,
 * refund records and the monthly bill. Each test logs in, seeds or alters state either in the
 * server's store (completing trades, setting order status, deciding after-sales) or through call,
 * then opens a screen and waits for its list or text. Screens are checked by laying out the window
 * and collecting its texts. Money in the store is in hundredths of a yuan, so 30000 shows as ¥
 * 300. Direct reads and writes of the store's collections are made while holding the store's lock.
 */
package com.wellarix.kitchen.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.orders.OrdersTest;
import com.wellarix.kitchen.server.MallStore;
import com.wellarix.kitchen.view.me.BalanceListActivity;
import com.wellarix.kitchen.view.me.BillDetailActivity;
import com.wellarix.kitchen.view.me.BillRecordListActivity;
import com.wellarix.kitchen.view.me.DebtListActivity;
import com.wellarix.kitchen.view.me.LocalSelectorActivity;
import com.wellarix.kitchen.view.me.MyCouponActivity;
import com.wellarix.kitchen.view.me.MyWalletActivity;
import com.wellarix.kitchen.view.me.RefundListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Coupons, wallet, finance. */
public class WalletTest extends AppTest {

    private MallStore.Account acc() {
        return server.store().account(PHONE);
    }

    /**
     * Unlike PointsTest's helper, this one does no layout pass. Callers lay out first, or use
     * waitShown, when list rows must be current.
     */
    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Lays out the window on every poll, because RecyclerView creates its rows only during layout
     * and a text check alone would keep failing.
     */
    private static void waitShown(Activity a, String text) {
        waitFor(text, () -> {
            layout(a.getWindow().getDecorView());
            return screen(a).contains(text);
        });
    }

    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        idle();
    }

    @Test
    public void myCoupons() {
        loggedIn();
        MyCouponActivity a = start(MyCouponActivity.class);
        RecyclerView rv = a.findViewById(R.id.coupon_rv);
        // Tab 0 lists the two unused coupons, tab 1 one used coupon and tab 2 one expired coupon.
        waitFor("unused", () -> rv.getAdapter().getItemCount() == 2);
        waitShown(a, "满50享9折");
        assertTrue(screen(a).containsAll(java.util.Arrays.asList("未使用(2)", "5元现金券", "¥ 5.0", "9.0折")));
        TabLayout tabs = a.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        waitFor("used", () -> rv.getAdapter().getItemCount() == 1);
        waitShown(a, "满100减10");
        tabs.getTabAt(2).select();
        waitShown(a, "过期满20减2");
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void wallet() {
        loggedIn();
        MyWalletActivity a = start(MyWalletActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Two preset options. The ¥ 300 balance is the 30000 that topUp checks.
        waitFor("options", () -> rv.getAdapter().getItemCount() == 2);
        waitShown(a, "¥ 300");
        layout(rv);
        assertTrue(screen(a).containsAll(java.util.Arrays.asList("¥ 0", "100元", "赠送5", "500元", "赠送50")));
    }

    @Test
    public void topUp() {
        loggedIn();
        MyWalletActivity a = start(MyWalletActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor("options", () -> rv.getAdapter().getItemCount() == 2);
        EditText custom = a.findViewById(R.id.et_custom_amount);
        assertTrue(custom.requestFocus()); // the custom amount deselects the preset
        idle();
        advance(1100);
        // With focus on the empty custom field, the pay tap is refused with a toast and no trade
        // is created.
        click(a.findViewById(R.id.tv_pay_amount));
        assertEquals("请输入自定义金额", lastToast());
        assertTrue(acc().trades.isEmpty());
        custom.setText("88.5");
        advance(1100);
        click(a.findViewById(R.id.tv_pay_amount));
        waitFor("trade", () -> !acc().trades.isEmpty());
        JsonObject t;
        synchronized (server.store()) {
            t = acc().trades.get(0).deepCopy();
        }
        // 88.5 yuan is stored in hundredths: 88.5 × 100 = 8850. Status 0 is the unpaid trade.
        assertEquals(8850, t.get("amount").getAsInt());
        assertEquals(0, t.get("status").getAsInt());
        // Alipay is not installed: the app goes to the Alipay scheme; the trade stays unpaid
        waitFor("alipay", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent alipay = shadowOf(a).getNextStartedActivity();
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith("alipays://platformapi/startapp?appId=20000067&url="));
        assertEquals(30000, acc().balance(SUPPLIER));
    }

    /** A resume while the payment status dialog is open keeps the top-up, so 已完成支付 confirms it. */
    @Test
    public void topUpConfirmedAfterResume() {
        loggedIn();
        // A controller is needed to drive pause, stop, restart and resume by hand.
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        idle();
        MyWalletActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor("options", () -> rv.getAdapter().getItemCount() == 2);
        advance(1100);
        click(a.findViewById(R.id.tv_pay_amount)); // the preselected 100元 through Alipay
        waitFor("alipay", () -> shadowOf(a).peekNextStartedActivity() != null);
        c.pause().stop().restart().start().resume(); // back from Alipay: the status dialog
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        c.pause().stop().restart().start().resume(); // away and back with the dialog still open
        settle();
        String tradeNo;
        synchronized (server.store()) {
            tradeNo = acc().trades.get(0).get("tradeNo").getAsString();
        }
        // The trade is completed in the store by its number before the dialog's confirm is tapped.
        server.store().completeTrade(tradeNo);
        click(confirm.findViewById(R.id.agree));
        assertFalse(confirm.isShowing());
        // 300 + 100 top-up + 5 gift = ¥ 405, credited even though the activity resumed twice while
        // the dialog was open.
        waitShown(a, "¥ 405");
    }

    @Test
    public void balanceHistory() {
        loggedIn();
        server.store().completeTrade(topUp(10000)); // a top-up the test pays, with its 5 yuan gift
        BalanceListActivity a = start(BalanceListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Three ledger rows: the 100 top-up, its 5 gift and the 300 already there. The balance is
        // 30000 + 10000 + 500 = 40500.
        waitFor("ledger", () -> rv.getAdapter().getItemCount() == 3);
        layout(a.getWindow().getDecorView());
        List<String> t = screen(a);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("+100", "+5", "+300", "充值编号：R2024000001")));
        assertEquals(40500, acc().balance(SUPPLIER));
    }

    @Test
    public void debtList() throws Exception {
        loggedIn();
        // two cash-on-delivery orders received unpaid become debts; paying the first repays it
        String token = sp().getString("user-token", ""), repaid = OrdersTest.placeOrder(token, 2, 3001, 4);
        // Each order is set to status 8 and confirmed by the buyer. Only the first is then paid,
        // so it becomes a repaid debt.
        server.store().setOrderStatus(repaid, 8);
        call("PUT", "order/order/confirm", orderNumber(repaid));
        server.store().completePayment(repaid);
        String open = OrdersTest.placeOrder(token, 2, 3001, 4);
        server.store().setOrderStatus(open, 8);
        call("PUT", "order/order/confirm", orderNumber(open));
        DebtListActivity a = start(DebtListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor("two debts", () -> rv.getAdapter().getItemCount() == 2);
        waitShown(a, "¥ 65.00");
        layout(rv);
        // Rows are read by position: the later, unpaid order is first and the repaid one second.
        List<String> openRow = texts(rv.getChildAt(0)), repaidRow = texts(rv.getChildAt(1));
        assertTrue(openRow.toString(), openRow.containsAll(java.util.Arrays.asList("订单编号：" + open, "欠款¥ 65.00", "未还")));
        assertTrue(openRow.toString(), openRow.stream().noneMatch(s -> s.startsWith("还款时间")));
        assertTrue(repaidRow.toString(), repaidRow.containsAll(java.util.Arrays.asList("订单编号：" + repaid, "已还")));
        // A repaid debt shows a repayment time starting with 20, the start of a year, and an open
        // debt shows none.
        assertTrue(repaidRow.toString(), repaidRow.stream().anyMatch(s -> s.startsWith("还款时间：20")));
    }

    /**
     * Request body holding only the order number, which the confirm call takes.
     */
    private static JsonObject orderNumber(String number) {
        JsonObject b = new JsonObject();
        b.addProperty("orderNumber", number);
        return b;
    }

    @Test
    public void refundRecords() throws Exception {
        loggedIn();
        String order;
        synchronized (server.store()) {
            // The account already has an order right after loggedIn.
            order = acc().orders.get(0).get("number").getAsString();
        }
        JsonObject b = new JsonObject();
        b.addProperty("orderNumber", order);
        b.addProperty("afterSaleType", 0);
        b.addProperty("refundReasonId", 1);
        b.addProperty("refundAmount", 1500);
        // call returns the after-sale number as a plain string. decideAfterSale approves it.
        String no = call("POST", "order/order/after/sale/all", b);
        server.store().decideAfterSale(no, true, null);
        RefundListActivity a = start(RefundListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // 1500 hundredths of a yuan show as ¥ 15.00.
        waitShown(a, "¥ 15.00"); // a list with only its empty view also counts one item
        List<String> t = screen(a);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("订单编号：" + order, "¥ 15.00")));
    }

    @Test
    public void billByPeriodAndAddress() {
        loggedIn();
        BillDetailActivity a = start(BillDetailActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The default address's bill has two rows and the total ¥224.00.
        waitFor("bill", () -> rv.getAdapter().getItemCount() == 2);
        layout(a.getWindow().getDecorView());
        List<String> t = screen(a);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("上海市-上海市-浦东新区张江路100号1号楼101", "¥224.00")));

        // the month's records
        advance(1100);
        // Tapping the debt amount opens that month's records, two of them.
        click(a.findViewById(R.id.tv_debtAmount));
        BillRecordListActivity records = next(a, BillRecordListActivity.class);
        RecyclerView rrv = records.findViewById(R.id.rv_list);
        waitFor("records", () -> rrv.getAdapter().getItemCount() == 2);

        // another address: nothing was ordered there
        click(a.findViewById(R.id.tv_address));
        // Robolectric only records an intent started for a result, so the selector is started by
        // hand with it, and its result is fed back through receiveResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalSelectorActivity sel = start(LocalSelectorActivity.class, pick);
        RecyclerView srv = sel.findViewById(R.id.rv_list);
        waitFor("addresses", () -> srv.getAdapter().getItemCount() == 2);
        layout(srv);
        // Picks the second address, which finishes the selector with that address as its result.
        click(srv.getChildAt(1));
        assertTrue(sel.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        waitShown(a, "浙江省-杭州市-西湖区文三路8号后厨");
        // Nothing was ordered at that address, so the bill has no rows and a ¥0.00 total.
        waitFor("empty bill", () -> rv.getAdapter().getItemCount() == 0);
        assertTrue(screen(a).contains("¥0.00"));
    }

    @Test
    public void billWithoutDefaultAddress() {
        loggedIn();
        synchronized (server.store()) {
            // No address stays marked default, so the bill screen closes itself with a toast.
            for (JsonObject ad : acc().addresses) ad.addProperty("isDefault", 0);
        }
        BillDetailActivity a = start(BillDetailActivity.class);
        waitFor("closed", () -> a.isFinishing());
        assertEquals("请设置默认收货地址", lastToast());
    }

    /**
     * Creates a trade for preset config 1 and returns its trade number. After loggedIn the account
     * has no trades (topUp asserts this), so index 0 is this trade. A checked exception is
     * rethrown as AssertionError, so callers need no throws clause.
     */
    private String topUp(int amount) {
        JsonObject b = new JsonObject();
        b.addProperty("supplierId", SUPPLIER);
        b.addProperty("tradePayState", 1);
        b.addProperty("balanceConfigId", 1);
        try {
            call("POST", "order/trade/order/balance", b);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        synchronized (server.store()) {
            return acc().trades.get(0).get("tradeNo").getAsString();
        }
    }

    /** Sends a request as the app does and returns its data (a string, or the JSON text). */
    private String call(String method, String path, JsonObject body) throws Exception {
        // Same headers as the app sends, with any HTTP method.
        okhttp3.Request req = new okhttp3.Request.Builder().url(server.url() + path)
                .header("whcc_token", sp().getString("user-token", "")).header("supplier_Id", SUPPLIER)
                .method(method, okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(req).execute()) {
            JsonObject o = com.google.gson.JsonParser.parseString(resp.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            // A primitive data, such as an after-sale number, comes back unquoted. Objects and
            // arrays come back as JSON text.
            return o.get("data").isJsonPrimitive() ? o.get("data").getAsString() : o.get("data").toString();
        }
    }
}
