/*
 * Robolectric tests of checkout, from ticked cart lines to an order saved in the test server's
 * store. Helpers chain the screens. CartTest's helper opens the cart; pay then starts
 * PaymentActivity directly when one supplier is ticked, or through a supplier sheet when two are.
 * The address book and the delivery sheet are driven from the payment screen. submit() taps the
 * payment button and returns the stored order named by the number passed to OrderDetailActivity,
 * so tests assert on what was saved, in cents. The carts field is set by openCarts() and read by
 * later waits, so openCarts() has to run first.
 */
package com.wellarix.kitchen.cart;

import static com.wellarix.kitchen.cart.CartTest.GREENS;
import static com.wellarix.kitchen.cart.CartTest.PORK;
import static com.wellarix.kitchen.cart.CartTest.cartView;
import static com.wellarix.kitchen.cart.CartTest.dialog;
import static com.wellarix.kitchen.cart.CartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.view.cart.PaymentActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** From the cart to an order (PaymentActivity). */
public class CheckoutTest extends AppTest {

    /**
     * Set by openCarts() and read by the cost and started-activity waits; it is null until then.
     */
    private CartsActivity carts;

    private View openCarts() {
        carts = CartTest.openCarts();
        return cartView(carts);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Ticks the whole cart and goes to checkout; waits for the settlement to show. */
    private PaymentActivity checkoutAll() {
        View cart = openCarts();
        click(cart.findViewById(R.id.cb_all_cart));
        // With all lines ticked the cart totals 84.00.
        waitFor("total", () -> "¥ 84.00".equals(text(carts, R.id.cost_tv)));
        click(cart.findViewById(R.id.pay_tv));
        waitFor("payment", () -> shadowOf(carts).peekNextStartedActivity() != null);
        PaymentActivity pay = next(carts, PaymentActivity.class);
        // Waits until the coupon and delivery method are filled in and the payable total is 84.00
        // − 8.40 coupon + 5.00 freight = 80.60.
        waitFor("settlement", () -> !text(pay, R.id.coupon_et).isEmpty() && !text(pay, R.id.method_et).isEmpty()
                && "¥ 80.60".equals(text(pay, R.id.order_price_tv_bottom)));
        return pay;
    }

    /** The row of a list whose texts include the given one. */
    static View item(View list, String text) {
        android.view.ViewGroup g = (android.view.ViewGroup) list;
        // Only direct children are checked; the first whose texts include the given one is
        // returned, otherwise the failure lists all texts.
        for (int i = 0; i < g.getChildCount(); i++) if (texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Puts one bag of flour of the second supplier (S1002) into the cart, as its product page does. */
    private static void flourInCart() {
        // Written into the store before the cart is opened, so the cart loads it together with the
        // seeded lines.
        JsonObject line = new JsonObject();
        line.addProperty("supplierId", "S1002");
        line.addProperty("productSaleId", 2101);
        line.addProperty("combId", 3101);
        line.addProperty("num", 1);
        line.addProperty("time", server.store().now());
        server.store().account(PHONE).cart.add(line);
    }

    /** Cart with two suppliers, all ticked, pay: the sheet's row of the given supplier, then its pay button. */
    private PaymentActivity checkoutFromPicker(String supplierName) {
        flourInCart();
        View cart = openCarts();
        click(cart.findViewById(R.id.cb_all_cart));
        // 84.00 from the first supplier plus 98.00 of flour gives 182.00.
        waitFor("total", () -> "¥ 182.00".equals(text(carts, R.id.cost_tv)));
        click(cart.findViewById(R.id.pay_tv));
        // With two suppliers ticked, pay shows a sheet to pick one instead of starting the payment
        // screen.
        Dialog sheet = dialog();
        View list = sheet.findViewById(R.id.item_rv);
        assertTrue(texts(list).toString(), texts(list).contains("鲜丰食材") && texts(list).contains("禾田粮油"));
        click(item(list, supplierName).findViewById(R.id.pay_tv));
        waitFor("payment", () -> shadowOf(carts).peekNextStartedActivity() != null);
        return next(carts, PaymentActivity.class);
    }

    /** The address picker from the payment screen: taps the row with the given name. */
    private static void chooseAddress(PaymentActivity pay, String name) {
        click(pay.findViewById(R.id.address_ly));
        com.wellarix.kitchen.view.me.AddressActivity book = next(pay, com.wellarix.kitchen.view.me.AddressActivity.class);
        View list = book.findViewById(R.id.address_rv);
        waitFor("addresses", () -> texts(list).contains(name));
        click(item(list, name));
        // Tapping a row picks the address and closes the book, which returns control to the
        // payment screen.
        assertTrue(book.isFinishing());
    }

    /** The delivery-method sheet: taps the option with the given id. */
    private static Dialog chooseMethod(PaymentActivity pay, int option) {
        // a tap before the delivery config has loaded does nothing, the first after it only builds
        // the sheet (payDialog shows nothing); the next one shows it
        waitFor("the sheet", () -> {
            click(pay.findViewById(R.id.method_ly));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Once the poll above stops, the sheet is the latest dialog.
        Dialog sheet = dialog();
        click(sheet.findViewById(option));
        return sheet;
    }

    private static JsonObject submit(PaymentActivity pay) {
        // The order count is read first so that exactly one new order can be asserted.
        int before = server.store().account(PHONE).orders.size();
        click(pay.findViewById(R.id.pay_tv));
        waitFor("order", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent detail = shadowOf(pay).peekNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(before + 1, server.store().account(PHONE).orders.size());
        // The order is looked up by the number the detail screen was started with.
        JsonObject order = server.store().account(PHONE).order(detail.getStringExtra("orderNumber"));
        assertTrue(order != null);
        return order;
    }

    @Test
    public void goToCheckout() {
        loggedIn();
        View cart = openCarts();
        click(cart.findViewById(R.id.pay_tv));
        // With nothing ticked, pay only shows a toast.
        assertEquals("请选择要购买的商品", lastToast());

        // one supplier: straight to the payment screen with the ticked lines
        advance(1100);
        click(row(cart, PORK).findViewById(R.id.cb_cart_inner));
        waitFor("total", () -> "¥ 54.00".equals(text(carts, R.id.cost_tv)));
        click(cart.findViewById(R.id.pay_tv));
        waitFor("payment", () -> shadowOf(carts).peekNextStartedActivity() != null);
        Intent i = shadowOf(carts).peekNextStartedActivity();
        // The payment screen receives the supplier id and a syncCart flag of 1.
        assertEquals(SUPPLIER, i.getStringExtra("supplierId"));
        assertEquals(1, i.getIntExtra("syncCart", 0));
        PaymentActivity pay = next(carts, PaymentActivity.class);
        waitFor("settled", () -> "鲜丰食材".equals(text(pay, R.id.shop_name)) && "¥ 54.00".equals(text(pay, R.id.total_price_tv))
                && texts(pay.findViewById(R.id.cart_rv)).contains(PORK));
        // Only ticked lines reach the payment screen.
        assertTrue(!texts(pay.findViewById(R.id.cart_rv)).contains(GREENS));
        // the goods total has its own row; the points price above it stays hidden
        assertTrue(!pay.findViewById(R.id.order_price_tv).isShown());
        assertEquals(java.util.Arrays.asList("商品金额", "¥ 54.00"), texts((View) pay.findViewById(R.id.total_price_tv).getParent()));
    }

    @Test
    public void severalSuppliersPicker() {
        loggedIn();
        PaymentActivity pay = checkoutFromPicker("禾田粮油");
        assertEquals("S1002", pay.getIntent().getStringExtra("supplierId"));
        waitFor("settled", () -> "禾田粮油".equals(text(pay, R.id.shop_name)) && "¥ 98.00".equals(text(pay, R.id.total_price_tv))
                && texts(pay.findViewById(R.id.cart_rv)).contains("高筋面粉 25kg/袋"));
        assertTrue(!texts(pay.findViewById(R.id.cart_rv)).contains(PORK));
    }

    @Test
    public void placeOrder() {
        loggedIn();
        PaymentActivity pay = checkoutAll();
        // settlement: default address, best coupon, last delivery method with its freight
        assertEquals("王师傅", text(pay, R.id.user_name));
        assertEquals("上海市-上海市-浦东新区张江路100号1号楼101", text(pay, R.id.address_tv));
        assertEquals("满50享9折", text(pay, R.id.coupon_et));
        // The percentage coupon takes 10% of 84.00 = 8.40.
        assertEquals("¥ -8.40", text(pay, R.id.save_price_tv));
        assertEquals("本地配送（先付款后发货）", text(pay, R.id.method_et));
        assertEquals("¥ 5.00", text(pay, R.id.delivery_price_tv));
        assertEquals("提交订单", text(pay, R.id.pay_tv));

        JsonObject order = submit(pay);
        assertTrue(pay.isFinishing());
        // Amounts are stored in cents: 84.00 − 8.40 + 5.00 = 80.60 becomes 8060.
        assertEquals(8060, order.get("amount").getAsInt());
        // Method 1 is the local delivery shown above.
        assertEquals(1, order.get("deliveryMethod").getAsInt());
        assertEquals(701, order.get("addressId").getAsInt());
        assertEquals(2, order.getAsJsonArray("lines").size());
        // The first coupon record is marked used once the order is placed.
        assertEquals(1, server.store().account(PHONE).couponRecords.get(0).get("used").getAsInt());
        // the ordered lines left the cart
        assertTrue(server.store().account(PHONE).cart.isEmpty());
    }

    @Test
    public void chooseDeliveryAddress() {
        loggedIn();
        PaymentActivity pay = checkoutAll();
        chooseAddress(pay, "李厨");
        // Switching to an address the method cannot reach clears the method and shows a toast.
        waitFor("new address", () -> "李厨".equals(text(pay, R.id.user_name)) && "该地址不可配送".equals(lastToast()));
        assertEquals("浙江省-杭州市-西湖区文三路8号后厨", text(pay, R.id.address_tv));
        // the last method (local delivery) does not reach this address: it must be chosen again
        assertEquals("", text(pay, R.id.method_et));
        // Submitting without a method is refused.
        click(pay.findViewById(R.id.pay_tv));
        waitFor("refused", () -> "请选择配送方式".equals(lastToast()));

        chooseMethod(pay, R.id.merch_delivery);
        waitFor("logistics", () -> "物流配送（线上支付）".equals(text(pay, R.id.method_et)));
        JsonObject order = submit(pay);
        assertEquals(702, order.get("addressId").getAsInt());
        assertEquals("李厨", order.get("addressReceiveName").getAsString());
        // The logistics option is saved as method 3.
        assertEquals(3, order.get("deliveryMethod").getAsInt());
    }

    @Test
    public void chooseDeliveryMethod() {
        loggedIn();
        // no default address yet
        server.store().account(PHONE).addresses.get(0).addProperty("isDefault", 0);
        PaymentActivity pay = checkoutFromPicker("禾田粮油");
        waitFor("settled", () -> "¥ 98.00".equals(text(pay, R.id.total_price_tv)));
        assertEquals("请选择收货地址", text(pay, R.id.address_tv));
        // The method sheet needs an address first.
        click(pay.findViewById(R.id.method_ly));
        assertEquals("请先选择收货地址", lastToast());

        chooseAddress(pay, "王师傅");
        waitFor("address", () -> "王师傅".equals(text(pay, R.id.user_name)));
        // the sheet offers what this supplier enables: no cash on delivery here
        Dialog sheet = chooseMethod(pay, R.id.merch_delivery);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.before_delivery).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.local_delivery).getVisibility());
        // freight from the supplier's logistics rule (15.00)
        waitFor("freight", () -> "物流配送（线上支付）".equals(text(pay, R.id.method_et)) && "¥ 113.00".equals(text(pay, R.id.order_price_tv_bottom)));
        assertEquals("¥ 15.00", text(pay, R.id.de_fee));

        click(pay.findViewById(R.id.method_ly));
        // The before_delivery option is the local prepaid method; its freight is 106.00 − 98.00 =
        // 8.00.
        click(dialog().findViewById(R.id.before_delivery));
        waitFor("local", () -> "本地配送（先付款后发货）".equals(text(pay, R.id.method_et)) && "¥ 106.00".equals(text(pay, R.id.order_price_tv_bottom)));
        JsonObject order = submit(pay);
        // Stored in cents: 8.00 freight becomes 800 and the 106.00 total becomes 10600.
        assertEquals(800, order.get("freight").getAsInt());
        assertEquals(10600, order.get("amount").getAsInt());
    }

    @Test
    public void chooseCoupons() {
        loggedIn();
        // a coupon this order does not reach (满100减10 on 84.00)
        JsonObject rec = new JsonObject();
        rec.addProperty("id", 9101);
        rec.addProperty("couponId", 501);
        rec.addProperty("used", 0);
        rec.addProperty("createTime", server.store().now());
        // Added before checkout so that the settlement loads it.
        server.store().account(PHONE).couponRecords.add(rec);
        PaymentActivity pay = checkoutAll();

        click(pay.findViewById(R.id.coupon_ly));
        Dialog sheet = dialog();
        View unmet = item(sheet.findViewById(R.id.coupon_rv), "满100减10");
        // The unmet coupon shows the im_check mark and no selectable uncheck.
        assertTrue(unmet.findViewById(R.id.im_check).isShown());
        assertTrue(!unmet.findViewById(R.id.uncheck).isShown());
        // coupon_rv0 holds the coupon picked by default, shown ticked.
        assertTrue(item(sheet.findViewById(R.id.coupon_rv0), "满50享9折").findViewById(R.id.check).isShown());

        // Tapping the cash coupon's uncheck picks it at once and replaces the percentage coupon.
        click(item(sheet.findViewById(R.id.coupon_rv1), "5元现金券").findViewById(R.id.uncheck));
        assertEquals("5元现金券", text(pay, R.id.coupon_et));
        // 84.00 − 5.00 + 5.00 freight = 84.00.
        waitFor("total", () -> "¥ -5.00".equals(text(pay, R.id.save_price_tv)) && "¥ 84.00".equals(text(pay, R.id.order_price_tv_bottom)));
        assertTrue(!item(sheet.findViewById(R.id.coupon_rv0), "满50享9折").findViewById(R.id.check).isShown());

        JsonObject order = submit(pay);
        // The order carries only the cash coupon's record id, and the first record stays unused.
        assertEquals("[9002]", order.get("coupons").toString());
        assertEquals(8400, order.get("amount").getAsInt());
        assertEquals(0, server.store().account(PHONE).couponRecords.get(0).get("used").getAsInt());
    }

    @Test
    public void addRemark() {
        loggedIn();
        PaymentActivity pay = checkoutAll();
        click(pay.findViewById(R.id.ll_remark));
        com.wellarix.kitchen.view.cart.RemarkActivity remark = next(pay, com.wellarix.kitchen.view.cart.RemarkActivity.class);
        ((TextView) remark.findViewById(R.id.et_remark)).setText("   ");
        // A remark of spaces only is trimmed to nothing.
        click(remark.findViewById(R.id.toolbar_right_text));
        assertEquals("", text(pay, R.id.de_remark));

        click(pay.findViewById(R.id.ll_remark));
        remark = next(pay, com.wellarix.kitchen.view.cart.RemarkActivity.class);
        ((TextView) remark.findViewById(R.id.et_remark)).setText(" 后门卸货 ");
        click(remark.findViewById(R.id.toolbar_right_text));
        assertTrue(remark.isFinishing());
        assertEquals("后门卸货", text(pay, R.id.de_remark));
        // The trimmed text is also what the order stores.
        assertEquals("后门卸货", submit(pay).get("remark").getAsString());
    }

    /** Checkout rules: an unpaid order blocks a new one, the minimum amount, a resting supplier. */
    @Test
    public void checkoutRules_unpaidOrderMinimumAmountClosedShop() {
        loggedIn();
        JsonObject old = server.store().account(PHONE).orders.get(0);
        // Setting the first stored order to status 1 and unpaid makes it block a new checkout.
        old.addProperty("status", 1);
        old.addProperty("payStatus", 0);
        View cart = openCarts();
        click(row(cart, GREENS).findViewById(R.id.cb_cart_inner));
        waitFor("total", () -> "¥ 30.00".equals(text(carts, R.id.cost_tv)));
        click(cart.findViewById(R.id.pay_tv));
        waitFor("unpaid", () -> "您有一笔订单尚未支付，请结单之后再下单".equals(lastToast()));
        // No payment screen starts while the unpaid order exists.
        assertTrue(shadowOf(carts).peekNextStartedActivity() == null);

        // paid now; 30.00 is below the supplier's 50.00 minimum
        old.addProperty("payStatus", 1);
        advance(1100);
        click(cart.findViewById(R.id.pay_tv));
        waitFor("payment", () -> shadowOf(carts).peekNextStartedActivity() != null);
        PaymentActivity low = next(carts, PaymentActivity.class);
        // 30.00 against a 50.00 minimum leaves a gap of 20, which the button shows, and the button
        // cannot be tapped.
        waitFor("minimum", () -> "差20元起送".equals(text(low, R.id.pay_tv)));
        assertTrue(!low.findViewById(R.id.pay_tv).isClickable());

        // enough goods, but the supplier rests: the shop-closed dialog, no order
        server.store().setSupplierResting(SUPPLIER, true);
        // Ticking pork as well brings the total to 84.00, above the minimum.
        click(row(cart, PORK).findViewById(R.id.cb_cart_inner));
        waitFor("total", () -> "¥ 84.00".equals(text(carts, R.id.cost_tv)));
        advance(1100);
        click(cart.findViewById(R.id.pay_tv));
        waitFor("payment", () -> shadowOf(carts).peekNextStartedActivity() != null);
        PaymentActivity pay = next(carts, PaymentActivity.class);
        // The resting supplier is only caught on submit, so the settlement still loads normally.
        waitFor("settled", () -> "¥ 80.60".equals(text(pay, R.id.order_price_tv_bottom)) && "提交订单".equals(text(pay, R.id.pay_tv)));
        int before = server.store().account(PHONE).orders.size();
        click(pay.findViewById(R.id.pay_tv));
        waitFor("closed", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("商家休息中，营业时间 00:00-23:59，请在营业时间内下单"));
        // No order is saved and no detail screen starts.
        assertEquals(before, server.store().account(PHONE).orders.size());
        assertTrue(shadowOf(pay).peekNextStartedActivity() == null);
    }
}
