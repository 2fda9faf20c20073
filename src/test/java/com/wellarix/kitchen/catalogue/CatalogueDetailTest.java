/*
 * Robolectric tests that drive the product detail, flash-sale, promotion, gift and supplier-chat
 * screens against the test server, checking both the widgets and the account data the server
 * keeps. Each test logs in, starts an activity from an Intent carrying ids, and polls with waitFor
 * until asynchronous loading shows the expected text. Taps then either start the next activity,
 * picked up with next or from the recorded started intents, or change server state. Cart,
 * favourites and orders are read from server.store() under its lock. Row lookup, tab lookup, count
 * typing and cart reading come from CatalogueTest's static helpers.
 */
package com.wellarix.kitchen.catalogue;

import static com.wellarix.kitchen.catalogue.CatalogueTest.cartNum;
import static com.wellarix.kitchen.catalogue.CatalogueTest.fragment;
import static com.wellarix.kitchen.catalogue.CatalogueTest.row;
import static com.wellarix.kitchen.catalogue.CatalogueTest.tab;
import static com.wellarix.kitchen.catalogue.CatalogueTest.typeCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsFragment;
import com.wellarix.kitchen.view.cart.NewCartFragment;
import com.wellarix.kitchen.view.cart.PaymentActivity;
import com.wellarix.kitchen.view.market.GiftProductDetailActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.market.PromotionProductActivity;
import com.wellarix.kitchen.view.market.SeckillActivity;
import com.wellarix.kitchen.view.market.SeckillDetailActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product detail, favourites, sharing, gifts, promotions, flash sales, chat. */
public class CatalogueDetailTest extends AppTest {

    /** A category row opens the detail with its variants, attributes, recommendations, promotions and coupons. */
    @Test
    public void viewProductDetail() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // Tab index 1 is the category page, because its NewAllItemsFragment is looked up right
        // after the tap.
        click(tab(main, 1));
        ViewGroup right = fragment(main, NewAllItemsFragment.class).getView().findViewById(R.id.right_content);
        // The right list fills asynchronously, so the wait has to pass before row() is called;
        // row() throws at once when no row matches.
        waitFor("vegetables", () -> texts(right).contains("上海青"));
        click(row(right, "上海青"));
        MerchDetailActivity d = next(main, MerchDetailActivity.class);
        waitFor("detail", () -> "上海青".equals(text(d, R.id.name_tv)));
        // Counting adapter items rather than child views checks how many variants were loaded,
        // whether or not each one is laid out.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) d.findViewById(R.id.rv_spec)).getAdapter().getItemCount());
        assertTrue(texts(d.findViewById(R.id.rv_spec)).contains("5斤装"));
        assertEquals("15.00", text(d, R.id.new_price_tv));
        assertTrue(texts(d.findViewById(R.id.rv_list_attrs)).contains("6900000020011"));
        assertTrue(texts(d.findViewById(R.id.rv_list_recommed)).contains("大白菜"));
        assertEquals("2", text(d, R.id.et_mount));   // already in the cart

        waitFor("coupons", () -> "满100减10".equals(text(d, R.id.coupon_name)));
        // the promotions arrive on their own; until then a tap says there are none
        waitFor("promotions", () -> {
            d.findViewById(R.id.promotion_ly).performClick();
            idle();
            Dialog p = ShadowDialog.getLatestDialog();
            return p != null && p.isShowing() && texts(p.getWindow().getDecorView()).contains("*满额返券");
        });
        // The promotion dialog is closed before the coupon tap, so the latest dialog checked below
        // is the one that tap opens.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        click(d.findViewById(R.id.coupon_ly));
        // The message argument prints the dialog's texts, so a failure shows what the coupon
        // dialog held.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("满100减10"));

        // a supplier with no promotions hides that row; its coupons are the platform's
        MerchDetailActivity d2 = start(MerchDetailActivity.class, new Intent(app, MerchDetailActivity.class)
                .putExtra("mId", 2101).putExtra("mSupplierId", "S1002"));
        // The name, the platform coupon and the promotion row set to GONE (not merely INVISIBLE)
        // must all hold in the same poll.
        waitFor("flour", () -> "高筋面粉".equals(text(d2, R.id.name_tv)) && "平台满200减20".equals(text(d2, R.id.coupon_name))
                && d2.findViewById(R.id.promotion_ly).getVisibility() == View.GONE);
    }

    /** A variant id the product no longer has (from an older list) opens it on its first variant. */
    @Test
    public void unknownVariantOpensTheFirst() {
        loggedIn();
        // Variant 3999 is not one of product 2001's variants, so the page falls back to the first
        // one. The price and count therefore match the default variant in viewProductDetail: 15.00
        // and 2.
        MerchDetailActivity d = start(MerchDetailActivity.class, new Intent(app, MerchDetailActivity.class)
                .putExtra("mId", 2001).putExtra("combsId", 3999));
        waitFor("detail", () -> "上海青".equals(text(d, R.id.name_tv)));
        assertEquals("15.00", text(d, R.id.new_price_tv));
        assertEquals("2", text(d, R.id.et_mount));
    }

    /** Add, step and type the count on the detail page; with no variant chosen a tap sends nothing. */
    @Test
    public void changeQuantityOnDetail() {
        loggedIn();
        // a product the server cannot find: no variant is ever chosen
        MerchDetailActivity none = detail(9999);
        // Product 9999 is unknown to the server; any toast is taken as the sign that loading has
        // failed.
        waitFor("error", () -> lastToast() != null);
        // This call drains the requests already received, so the check below sees only requests
        // caused by the two taps.
        CatalogueTest.requestedPaths();
        none.findViewById(R.id.tv_add_carts).performClick();
        idle();
        advance(1100);
        none.findViewById(R.id.tv_add).performClick();
        idle();
        // With no variant chosen, neither the add tap nor the plus tap reaches the cart sync
        // endpoint.
        assertFalse(CatalogueTest.requestedPaths().contains("/mall/cart/sync"));

        MerchDetailActivity d = detail(2003);
        waitFor("detail", () -> "土豆".equals(text(d, R.id.name_tv)));
        // Product 2003 is stored in the cart as variant 3004. cartNum reads the server's cart, so
        // each step checks the server and the on-screen count separately.
        click(d.findViewById(R.id.tv_add_carts));
        waitFor("added", () -> cartNum(2003, 3004) == 1);
        waitFor("stepper", () -> d.findViewById(R.id.ll_carts_num).isShown());
        click(d.findViewById(R.id.tv_add));
        // Trace: add gives 1 and plus gives 2. Typing 6 then sets 6 directly, and the minus tap
        // after it leaves 5.
        waitFor("plus", () -> cartNum(2003, 3004) == 2 && "2".equals(text(d, R.id.et_mount)));
        // Tapping the count field opens the input dialog that typeCount fills and confirms.
        click(d.findViewById(R.id.et_mount));
        typeCount("6");
        waitFor("typed", () -> cartNum(2003, 3004) == 6 && "6".equals(text(d, R.id.et_mount)));
        advance(1100);
        click(d.findViewById(R.id.tv_subtract));
        waitFor("minus", () -> cartNum(2003, 3004) == 5 && "5".equals(text(d, R.id.et_mount)));
    }

    /** Favourite and unfavourite from the product detail and the flash-sale detail. */
    @Test
    public void favourite() {
        loggedIn();
        MerchDetailActivity d = detail(2003);
        waitFor("detail", () -> d.findViewById(R.id.collect_ly).isShown() && "土豆".equals(text(d, R.id.name_tv)));
        click(d.findViewById(R.id.collect_ly));
        // The collect and collected views swap on success, so waiting for the other one to show
        // means the server has answered.
        waitFor("collected", () -> d.findViewById(R.id.collected_ly).isShown());
        assertEquals("收藏成功", lastToast());
        assertTrue(favourites().contains(2003));
        click(d.findViewById(R.id.collected_ly));
        waitFor("uncollected", () -> d.findViewById(R.id.collect_ly).isShown());
        assertEquals("取消收藏成功", lastToast());
        assertFalse(favourites().contains(2003));

        // Flash-sale product 9101 belongs to product 2008, so favouriting it is stored under 2008,
        // not under the flash-sale id.
        SeckillDetailActivity s = seckillDetail(9101);
        waitFor("seckill", () -> "花生油".equals(text(s, R.id.name_tv)));
        s.findViewById(R.id.collect_ly).performClick();
        waitFor("collected", () -> "收藏成功".equals(lastToast()));
        assertTrue(favourites().contains(2008));
        s.findViewById(R.id.collected_ly).performClick();
        waitFor("uncollected", () -> "取消收藏成功".equals(lastToast()));
        assertFalse(favourites().contains(2008));
    }

    /** The share board offers WeChat; the pick reaches the share stand-in, which cannot share. */
    @Test
    public void shareToWeChat() {
        loggedIn();
        MerchDetailActivity d = detail(2003);
        waitFor("detail", () -> "土豆".equals(text(d, R.id.name_tv)));
        click(d.findViewById(R.id.share_toolbar_rl));
        // The share board is an AlertDialog list; item 0 is expected to be the WeChat entry.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("WEIXIN", shadowOf(board).getItems()[0].toString());
        shadowOf(board).clickOnItem(0);
        idle();
        // The toast joins a fixed prefix and the share error text after the colon.
        assertEquals("分享失败:WeChat is not installed", lastToast());
    }

    /** A gift rule in the cart opens the gift product page with its description. */
    @Test
    public void viewCartGift() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // Tab index 3 is the cart page, because NewCartFragment is looked up next.
        click(tab(main, 3));
        View cart = fragment(main, NewCartFragment.class).getView();
        // waitForView walks the whole cart view tree for a shown TextView with this id that
        // contains the gift name, so rows sharing the id but not the text are skipped.
        TextView gift = (TextView) waitForView(cart, R.id.tv_gift_info, "厨师围裙");
        Spanned text = (Spanned) gift.getText();
        // The gift link is a ClickableSpan inside the Spanned text; calling onClick on the first
        // span does what a tap on that text would do.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(gift);
        // A one-slot array lets the lambda hand the matching intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so polling keeps the first one
        // whose component is the gift page.
        waitFor("gift page", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && GiftProductDetailActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Robolectric records started activities without launching them, so the captured intent is
        // started by hand.
        GiftProductDetailActivity g = start(GiftProductDetailActivity.class, next[0]);
        waitFor("gift", () -> texts(g.getWindow().getDecorView()).contains("厨师围裙"));
    }

    /** A running promotion adds its product; one not started warns; a bad id is refused. */
    @Test
    public void promotion() {
        loggedIn();
        PromotionProductActivity p = start(PromotionProductActivity.class, new Intent(app, PromotionProductActivity.class).putExtra("id", 801));
        ViewGroup list = p.findViewById(R.id.rv_list);
        waitFor("products", () -> texts(list).contains("胡萝卜"));
        assertTrue(texts(p.findViewById(R.id.tv_promotion_name)).contains("周末特价"));
        // Promotion 801 is running, so adding from its row puts one unit of product 2004, variant
        // 3005, in the cart.
        click(row(list, "胡萝卜").findViewById(R.id.addcarts_iv));
        waitFor("added", () -> cartNum(2004, 3005) == 1);

        PromotionProductActivity later = start(PromotionProductActivity.class, new Intent(app, PromotionProductActivity.class).putExtra("id", 802));
        ViewGroup list2 = later.findViewById(R.id.rv_list);
        waitFor("products", () -> texts(list2).contains("鸡腿"));
        click(row(list2, "鸡腿").findViewById(R.id.addcarts_iv));
        // This warning toast has its own view, so each shown toast's view is searched for the text
        // and the results are ORed over all toasts.
        waitFor("warned", () -> {
            boolean warned = false;
            for (Toast t : shadowOf(app).getShownToasts()) warned |= t.getView() != null && texts(t.getView()).contains("活动未开始，请按原价购买");
            return warned;
        });
        // The warned product is still added, one unit of 2006 variant 3008, at its usual price.
        waitFor("added at the usual price", () -> cartNum(2006, 3008) == 1);

        PromotionProductActivity bad = start(PromotionProductActivity.class, new Intent(app, PromotionProductActivity.class).putExtra("id", 0));
        // No wait comes first: the refusal toast and finish must already have happened while start
        // ran, for promotion id 0.
        assertTrue(ShadowToast.showedToast("参数有误"));
        assertTrue(bad.isFinishing());
    }

    /** A flash-sale activity lists its products; a row opens the product. */
    @Test
    public void flashSale() {
        loggedIn();
        // The flash-sale activity takes its id as the string "901", while the detail screens take
        // an int mId.
        SeckillActivity a = start(SeckillActivity.class, new Intent(app, SeckillActivity.class).putExtra("mId", "901"));
        ViewGroup list = a.findViewById(R.id.rv_list);
        waitFor("products", () -> texts(list).contains("花生油"));
        click(row(list, "花生油").findViewById(R.id.tv_buy));
        SeckillDetailActivity d = next(a, SeckillDetailActivity.class);
        waitFor("detail", () -> "花生油".equals(text(d, R.id.name_tv)));
    }

    /** Buy a flash-sale product: the quantity sheet's checks, checkout, and the order in the store. */
    @Test
    public void buyFlashSale() {
        loggedIn();
        SeckillDetailActivity d = seckillDetail(9101);
        waitFor("detail", () -> "花生油".equals(text(d, R.id.name_tv)) && d.findViewById(R.id.pay_tv).isShown());
        // The pay button opens a quantity sheet as a dialog.
        click(d.findViewById(R.id.pay_tv));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Trace: the count starts below 1, so confirming warns about the minimum. Three plus taps
        // reach 1, then 2, and the third is refused with the limit toast, leaving 2.
        click(sheet.findViewById(R.id.sure_tv));
        assertEquals("最少抢购1件", lastToast());
        click(sheet.findViewById(R.id.add));
        click(sheet.findViewById(R.id.add));
        click(sheet.findViewById(R.id.add));
        assertEquals("限购2件", lastToast());
        assertEquals("2", ((EditText) sheet.findViewById(R.id.mount)).getText().toString());
        click(sheet.findViewById(R.id.sure_tv));
        PaymentActivity pay = next(d, PaymentActivity.class);
        // On a timeout the assertion is rethrown with the page's texts, the number of toasts shown
        // and the last toast, so the failure shows what checkout displayed.
        try {
            waitFor("checkout", () -> texts(pay.getWindow().getDecorView()).contains("花生油 5L/桶")
                    && !text(pay, R.id.method_et).isEmpty() && !text(pay, R.id.address_tv).isEmpty());
        } catch (AssertionError e) {
            throw new AssertionError(texts(pay.getWindow().getDecorView()) + " " + ShadowToast.shownToastCount() + " " + lastToast());
        }
        // Orders are counted before paying, so the wait sees exactly one new order.
        int orders = orderCount();
        click(pay.findViewById(R.id.pay_tv));
        waitFor("order", () -> orderCount() == orders + 1);
        Intent[] shown = new Intent[1];
        waitFor("order page", () -> (shown[0] = shadowOf(pay).getNextStartedActivity()) != null
                && OrderDetailActivity.class.getName().equals(shown[0].getComponent().getClassName()));
        OrderDetailActivity o = start(OrderDetailActivity.class, shown[0]);
        JsonObject order;
        synchronized (server.store()) {
            // orderType 2 and a line quantity of 2 are checked below; the order page must receive
            // this same order number.
            order = server.store().account(PHONE).orders.get(0);   // newest first
        }
        assertEquals(2, order.get("orderType").getAsInt());
        assertEquals(2, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(order.get("number").getAsString(), o.getIntent().getStringExtra("orderNumber"));
    }

    /** The flash-sale detail's chat button opens the supplier chat page. */
    @Test
    public void chatWithSupplier() {
        loggedIn();
        SeckillDetailActivity d = seckillDetail(9101);
        waitFor("detail", () -> "花生油".equals(text(d, R.id.name_tv)));
        click(d.findViewById(R.id.chat_ly));
        WebActivity web = next(d, WebActivity.class);
        // The chat URL must carry the supplier's chat id and a token parameter, and the title is
        // the supplier's name.
        assertTrue(web.getIntent().getStringExtra("url").contains("#/chat?anotherImId=s1001&token="));
        assertEquals("鲜丰食材", web.getIntent().getStringExtra("title"));
    }

    /** Rules: the server refuses a count beyond stock (the count and the dialog stay); an offline product offers no cart controls. */
    @Test
    public void cartRefusals_stockAndOffline() {
        loggedIn();
        // The count dialog must be captured before typing, so that after the refusal it can be
        // shown to still be open.
        MerchDetailActivity d = detail(2010);   // 3 in stock
        waitFor("detail", () -> "鸡翅中".equals(text(d, R.id.name_tv)));
        click(d.findViewById(R.id.tv_add_carts));
        waitFor("added", () -> cartNum(2010, 3012) == 1 && d.findViewById(R.id.et_mount).isShown());
        click(d.findViewById(R.id.et_mount));
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeCount("5");
        // Typing 5 is more than the 3 in stock, so the server refuses. The cart count and the
        // field both stay at 1.
        waitFor("refused", () -> "鸡翅中库存不足".equals(lastToast()));
        assertEquals(1, cartNum(2010, 3012));
        assertEquals("1", text(d, R.id.et_mount));
        assertTrue(dialog.isShowing());

        MerchDetailActivity off = detail(2009);
        // Product 2009 is offline: its take-off panel is shown and neither the add button nor the
        // stepper is.
        waitFor("offline", () -> "冬笋".equals(text(off, R.id.name_tv)) && off.findViewById(R.id.take_off_ly).isShown());
        assertFalse(off.findViewById(R.id.tv_add_carts).isShown());
        assertFalse(off.findViewById(R.id.ll_carts_num).isShown());
    }

    private MerchDetailActivity detail(int id) {
        // Opens the product detail for a product id passed as the int extra mId.
        return start(MerchDetailActivity.class, new Intent(app, MerchDetailActivity.class).putExtra("mId", id));
    }

    private SeckillDetailActivity seckillDetail(int activityProductId) {
        return start(SeckillDetailActivity.class, new Intent(app, SeckillDetailActivity.class).putExtra("mId", activityProductId));
    }

    /**
     * Casts the view to TextView, so an id that is missing or not a TextView fails the test at
     * this call.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The one-slot array carries the match out of the polling lambda; the view returned is the one
     * found in the last, successful poll.
     */
    private static View waitForView(View root, int id, String containing) {
        View[] found = new View[1];
        waitFor("a view showing " + containing, () -> {
            found[0] = findWith(root, id, containing);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Pre-order, depth-first search that returns the first shown TextView with the id whose text
     * contains the string, or null.
     */
    private static View findWith(View v, int id, String containing) {
        if (v.getId() == id && v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(containing)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findWith(((ViewGroup) v).getChildAt(i), id, containing);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Copies the favourite ids while holding the store's lock, so callers can inspect the set
     * after the lock is released.
     */
    private static java.util.Set<Integer> favourites() {
        synchronized (server.store()) {
            return new java.util.HashSet<>(server.store().account(PHONE).favourites.keySet());
        }
    }

    /**
     * Read under the same lock as the other store helpers, so the size is taken while no other
     * holder of that lock is changing the orders.
     */
    private static int orderCount() {
        synchronized (server.store()) {
            return server.store().account(PHONE).orders.size();
        }
    }
}
