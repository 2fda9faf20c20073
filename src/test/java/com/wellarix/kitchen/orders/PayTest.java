/*
 * Tests paying an unpaid 65.00 order from its detail screen: by wallet balance, and online through
 * WeChat Pay or Alipay, with any open debt added to the amount. unpaidOrderDetail places the order
 * through OrdersTest.placeOrder, keeps its number in the field n and returns the detail's
 * controller. payDialog then taps 去支付 and waits for the pay dialog. Each test compares the
 * dialog's texts and the app's reactions with the server's payment records, balance and order
 * status. The controller lets confirmPaymentResult replay a return from the Alipay app through the
 * activity lifecycle.
 */
package com.wellarix.kitchen.orders;

import static com.wellarix.kitchen.orders.OrdersTest.dialogClick;
import static com.wellarix.kitchen.orders.OrdersTest.nextController;
import static com.wellarix.kitchen.orders.OrdersTest.order;
import static com.wellarix.kitchen.orders.OrdersTest.orders;
import static com.wellarix.kitchen.orders.OrdersTest.shownDialog;
import static com.wellarix.kitchen.orders.OrdersTest.status;
import static com.wellarix.kitchen.orders.OrdersTest.tab;
import static com.wellarix.kitchen.orders.OrdersTest.waitForDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.view.me.MyOrdersActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;

import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Paying an order (balance, debt, WeChat Pay and Alipay stand-ins) and confirming the result. */
public class PayTest extends AppTest {

    /**
     * Number of the order placed by unpaidOrderDetail. JUnit makes a new instance for each test,
     * so it never carries over between tests.
     */
    private String n;

    /** Logs in, places an unpaid order of 65.00 and opens its detail from the "待支付" tab. */
    private ActivityController<OrderDetailActivity> unpaidOrderDetail() throws Exception {
        loggedIn();
        // Same order as OrdersTest.newOrder: 4 x combId 3001 for 60.00, plus 5.00 freight, for
        // 65.00. With delivery method 1 it stays unpaid, so it is the only row in tab 1.
        n = OrdersTest.placeOrder(sp().getString("user-token", ""), 1, 3001, 4);
        MyOrdersActivity a = orders(1);
        RecyclerView rv = tab(a, 1, 1);
        click(rv.getChildAt(0).findViewById(R.id.ll_item));
        ActivityController<OrderDetailActivity> c = nextController(a, OrderDetailActivity.class);
        waitForDetail(c.get());
        return c;
    }

    /** Taps 去支付 and waits for the pay dialog (balance, then debt, are loaded first). */
    private Dialog payDialog(OrderDetailActivity d) {
        click(d.findViewById(R.id.pay_tv));
        // Other dialogs may be showing or left over. Only a showing dialog that has tv_confirm
        // counts as the pay dialog.
        waitFor("pay dialog", () -> {
            Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dlg != null && dlg.isShowing() && dlg.findViewById(R.id.tv_confirm) != null;
        });
        return shownDialog();
    }

    private List<JsonObject> payments() {
        return server.store().account(PHONE).payments;
    }

    @Test
    public void payOnline() throws Exception {
        ActivityController<OrderDetailActivity> c = unpaidOrderDetail();
        OrderDetailActivity d = c.get();
        // Amounts are in cents: the 1000-cent debt plus the 6500-cent order gives the 75.00 total
        // the dialog must show, with the split in its note.
        JsonObject debt = new JsonObject();            // an earlier cash-on-delivery order left 10.00 unpaid
        debt.addProperty("supplierId", SUPPLIER);
        debt.addProperty("orderNumber", "OLD1");
        debt.addProperty("amount", 1000);
        debt.addProperty("status", 1);
        server.store().account(PHONE).debts.add(debt);
        Dialog pay = payDialog(d);
        List<String> t = texts(pay.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("钱包余额：¥ 300.00"));
        assertTrue(t.toString(), t.contains("¥ 75.00"));
        assertTrue(t.toString(), t.contains("（含订单金额：¥ 65.0+欠款¥ 10.00）"));
        // Turning off balance payment makes the online channels appear. The single WeChat record
        // must then carry the full 7500 cents.
        click(pay.findViewById(R.id.ll_balance_pay));   // pay it all online
        assertTrue(pay.findViewById(R.id.ll_wxpay).isShown());
        click(pay.findViewById(R.id.ll_wxpay));
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("WeChat pay record", () -> payments().size() == 1);
        assertEquals("WX", payments().get(0).get("channel").getAsString());
        assertEquals(7500, payments().get(0).get("amount").getAsInt());
        // Alipay: the app hands the stand-in's pay page to the Alipay app
        idle();
        pay = payDialog(d);
        click(pay.findViewById(R.id.ll_balance_pay));
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("Alipay opened", () -> payments().size() == 2 && shadowOf(d).peekNextStartedActivity() != null);
        JsonObject ali = payments().get(0);
        assertEquals("ALI", ali.get("channel").getAsString());
        Intent alipay = shadowOf(d).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=20000067&url="
                + URLEncoder.encode(server.url() + "pay/" + ali.get("payUid").getAsString(), "UTF-8"), alipay.getDataString());
        // both stand-ins answer unpaid
        assertEquals(0, order(n).get("payStatus").getAsInt());
        // Neither online channel completes the payment, so the order stays at status 1 and
        // payStatus 0. The 300.00 balance (30000 cents) is untouched.
        assertEquals(1, status(n));
        assertEquals(30000, server.store().account(PHONE).balance(SUPPLIER));
    }

    @Test
    public void payWithBalance() throws Exception {
        ActivityController<OrderDetailActivity> c = unpaidOrderDetail();
        OrderDetailActivity d = c.get();
        Dialog pay = payDialog(d);
        // The 300.00 balance covers 65.00, so the dialog offers no online channel. Paying is
        // expected to leave 30000 - 6500 = 23500 cents, record -6500 as the order's balance part
        // and move it to status 2.
        assertFalse("the balance covers it: no online channel", pay.findViewById(R.id.ll_alipay).isShown());
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("paid by balance", () -> status(n) == 2);
        assertEquals(23500, server.store().account(PHONE).balance(SUPPLIER));
        assertEquals(-6500, order(n).get("balanceAmount").getAsInt());
        waitFor("detail shows paid", () -> texts(d.getWindow().getDecorView()).contains("等待发货"));
    }

    @Test
    public void tooLittleBalanceGives508() throws Exception {
        ActivityController<OrderDetailActivity> c = unpaidOrderDetail();
        OrderDetailActivity d = c.get();
        Dialog pay = payDialog(d);
        // The dialog was built with the 300.00 balance. Lowering it to 1000 cents on the server
        // afterwards means only the server's own check can refuse the payment.
        server.store().setBalance(PHONE, SUPPLIER, 1000);   // spent elsewhere while the dialog is open
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("508 message", () -> {
            // This message comes as a toast with a custom view, so its text is read from the
            // toast's view rather than through lastToast(). The order and balance must stay
            // unchanged.
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null && texts(toast.getView()).contains("可用余额不足，请返回重新支付");
        });
        assertEquals(1, status(n));
        assertEquals(1000, server.store().account(PHONE).balance(SUPPLIER));
    }

    @Test
    public void confirmPaymentResult() throws Exception {
        ActivityController<OrderDetailActivity> c = unpaidOrderDetail();
        OrderDetailActivity d = c.get();
        Dialog pay = payDialog(d);
        click(pay.findViewById(R.id.ll_balance_pay));
        click(pay.findViewById(R.id.tv_confirm));         // Alipay
        waitFor("handed to Alipay", () -> payments().size() == 1 && shadowOf(d).peekNextStartedActivity() != null);
        idle();
        // Replays leaving for the Alipay app and coming back. On resume the detail is expected to
        // show a dialog that asks whether the payment finished.
        c.pause().stop().restart().start().resume();       // back from the Alipay app
        idle();
        Dialog confirm = shownDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString(), confirm.findViewById(R.id.agree) != null);
        dialogClick(R.id.agree);
        // While the server still reports the order unpaid, confirming only shows a toast and the
        // dialog stays open. After completePayment, the same button closes it and the detail shows
        // payStatus 2.
        waitFor("still unpaid", () -> "当前订单未支付成功，请继续支付".equals(lastToast()));
        assertTrue(confirm.isShowing());
        server.store().completePayment(n);                 // the test's own call marks it paid
        click(confirm.findViewById(R.id.agree));
        waitFor("confirmed", () -> !confirm.isShowing());
        waitFor("detail shows paid", () -> texts(d.getWindow().getDecorView()).contains("等待发货"));
        assertEquals(2, order(n).get("payStatus").getAsInt());
    }
}
