package com.wellarix.kitchen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.server.MallStore;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.market.MultiAdViewActivity;
import com.wellarix.kitchen.view.market.NewMarketFragment;
import com.wellarix.kitchen.view.market.NoticeListActivity;
import com.wellarix.kitchen.view.me.MeFragment;
import com.wellarix.kitchen.view.me.MyCouponActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab (NewMarketFragment in MainActivity tab 0) and the screens it opens. */
public class HomeTest extends AppTest {

    private MainActivity main;

    /** Logs in, starts the app's main screen and waits until the home tab has loaded its sections. */
    private View home() {
        loggedIn();
        main = start(MainActivity.class);
        View[] home = new View[1];
        waitFor("the home tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewMarketFragment && f.getView() != null) home[0] = f.getView();
            }
            return home[0] != null && ((ViewGroup) home[0].findViewById(R.id.mq_view)).getChildCount() > 0
                    && ((RecyclerView) home[0].findViewById(R.id.market_rv)).getChildCount() > 0
                    && ((RecyclerView) home[0].findViewById(R.id.rv_coupon)).getChildCount() > 0;
        });
        return home[0];
    }

    /** The home tab once its product grid (measured image by image) has come too. */
    private View homeWithGrid() {
        View home = home();
        waitFor("the product grid", () -> texts(home.findViewById(R.id.recommend_rv)).contains("鸡翅中"));
        return home;
    }

    /** Forgets the screens started so far. */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The screen the app started last (null if none since the last drain). */
    private static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    private static Intent waitStarted(String what) {
        Intent[] got = new Intent[1];
        waitFor(what, () -> (got[0] = started()) != null);
        return got[0];
    }

    private static String screen(Intent i) {
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> dialogTexts() {
        Dialog d = dialog();
        return d == null || !d.isShowing() ? java.util.Collections.emptyList() : texts(d.getWindow().getDecorView());
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    private int inCart(int productSaleId) {
        MallStore store = server.store();
        synchronized (store) {
            int n = 0;
            for (JsonObject line : store.account(PHONE).cart) {
                if (line.get("productSaleId").getAsInt() == productSaleId) n += line.get("num").getAsInt();
            }
            return n;
        }
    }

    private boolean holds(int couponId) {
        MallStore store = server.store();
        synchronized (store) {
            int n = 0;
            for (JsonObject rec : store.account(PHONE).couponRecords) if (rec.get("couponId").getAsInt() == couponId) n++;
            assertTrue("coupon " + couponId + " claimed at most once", n <= 1);
            return n == 1;
        }
    }

    /** The home phone icon lists the supplier's service phones; a phone dials, "联系司机" lists the drivers. */
    @Test
    public void contactServiceOrDriver() {
        View home = home();
        drain();
        click(home.findViewById(R.id.imgPhone2));
        waitFor("the service phones", () -> dialogTexts().contains("业务经理 张经理"));
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("客服热线", "联系司机")));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_list), "业务经理 张经理"));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getData().toString());

        // the user's delivered order has a driver
        click(home.findViewById(R.id.imgPhone2));
        waitFor("the service phones again", () -> dialogTexts().contains("联系司机"));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_list), "联系司机"));
        waitFor("the drivers", () -> dialogTexts().contains("鲜丰食材"));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_list), "鲜丰食材"));
        assertEquals("tel:13900000009", started().getData().toString());

        // once no order is on its way there is no driver to call
        String number;
        synchronized (server.store()) {
            number = null;
            for (JsonObject o : server.store().account(PHONE).orders) {
                if (o.get("status").getAsInt() >= 6 && o.get("status").getAsInt() <= 9) number = o.get("number").getAsString();
            }
        }
        server.store().setOrderStatus(number, 10);
        click(home.findViewById(R.id.imgPhone2));
        waitFor("the service phones a third time", () -> dialogTexts().contains("联系司机"));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_list), "联系司机"));
        waitFor("no driver", () -> "暂无司机联系方式".equals(lastToast()));

        // the same phones from the Me tab's service entry
        View me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = f.getView();
        dialog().dismiss();
        click(me.findViewById(R.id.ll_tools_service));
        waitFor("the service phones from Me", () -> dialogTexts().contains("客服热线"));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_list), "客服热线"));
        assertEquals("tel:400-800-1001", started().getData().toString());
    }

    /** The home page shows every section from the store; pulling down reloads them. */
    @Test
    public void browseHome() {
        View home = homeWithGrid();
        List<String> shown = texts(home);
        for (String s : new String[]{"蔬菜", "肉禽", "春节期间配送时间调整通知", "满100减10", "平台满200减20", "限时秒杀", "花生油", "上海青", "鸡翅中"}) {
            assertTrue(s + " shown in " + shown, shown.contains(s));
        }
        ViewPager banner = findPager(home.findViewById(R.id.banner));
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(2, findPager(home.findViewById(R.id.banner2)).getAdapter().getCount());
        assertTrue(texts(home.findViewById(R.id.recommend_rv)).contains("鸡翅中"));

        // the supplier takes a product off the shelf; the user pulls the page down
        server.store().setProductStatus(2010, 0);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).pullDown(600);
        waitFor("the reloaded list", () -> {
            List<String> t = texts(home.findViewById(R.id.recommend_rv));
            return t.contains("上海青") && !t.contains("鸡翅中");
        });
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** A banner, a platform column or a supplier tile opens its target by its type. */
    @Test
    public void openTargetByType() {
        View home = home();
        drain();
        click(findPager(home.findViewById(R.id.banner)).getChildAt(0));
        Intent detail = started();
        assertEquals(MerchDetailActivity.class.getName(), screen(detail));
        assertEquals(2005, detail.getIntExtra("mId", -1));

        click(findPager(home.findViewById(R.id.banner2)).getChildAt(0));
        Intent h5 = started();
        assertEquals(WebActivity.class.getName(), screen(h5));
        assertTrue(h5.getStringExtra("url").endsWith("h5/index.html#/brand"));

        ViewGroup tiles = home.findViewById(R.id.ll_supplierid_lunbo);
        click(tiles.findViewById(R.id.iv_image_1));
        Intent category = started();
        assertEquals(NewAllItemsActivity.class.getName(), screen(category));
        assertEquals("101", category.getStringExtra("mId"));
        click(tiles.findViewById(R.id.iv_image_2));
        Intent notice = started();
        assertEquals(WebActivity.class.getName(), screen(notice));
        assertTrue(notice.getStringExtra("url").contains("#/noticeDetail?id=601&token="));
        click(tiles.findViewById(R.id.iv_image_3));
        assertEquals(NoticeListActivity.class.getName(), screen(started()));

        // type 18: a sheet with the listed coupons that are still on offer
        click(tiles.findViewById(R.id.iv_image_4));
        waitFor("the coupon sheet", () -> dialogTexts().contains("平台满200减20"));
        assertTrue(dialogTexts().contains("满100减10"));
        click(row((RecyclerView) dialog().findViewById(R.id.coupon_rv), "平台满200减20").findViewById(R.id.available_tv));
        waitFor("the claim from the sheet", () -> holds(504));

        // a recommendation section's picture opens its category
        drain();
        click(((RecyclerView) home.findViewById(R.id.market_rv)).getChildAt(0).findViewById(R.id.recommend_pic));
        Intent section = started();
        assertEquals(NewAllItemsActivity.class.getName(), screen(section));
        assertEquals("101", section.getStringExtra("mId"));
    }

    /** The start-up popups: the ad screen claims its coupon, then the coupon dialog shows the gift. */
    @Test
    public void startupPopups() {
        View home = home();
        Intent ads = waitStarted("the ad screen");
        assertEquals(MultiAdViewActivity.class.getName(), screen(ads));
        MultiAdViewActivity adScreen = start(MultiAdViewActivity.class, ads);
        RecyclerView pages = adScreen.findViewById(R.id.rv_ad_view);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertFalse(holds(505));
        click(pages.getChildAt(0));
        waitFor("the claim", () -> "领取成功".equals(lastToast()));
        assertTrue(holds(505));
        assertEquals(MyCouponActivity.class.getName(), screen(started()));

        // closing the ad screen shows the popup coupon dialog; its coupon is already the user's
        click(adScreen.findViewById(R.id.iv_close));
        waitFor("the coupon dialog", () -> dialogTexts().contains("新客福利"));
        assertTrue(dialogTexts().contains("新人立减8元"));
        assertTrue(holds(508));
        click(dialog().findViewById(R.id.iv_ok));
        assertEquals(MyCouponActivity.class.getName(), screen(started()));

        // the next start offers neither again: one was claimed, the other already given
        drain();
        home();
        NewMarketFragment fragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewMarketFragment) fragment = (NewMarketFragment) f;
        NewMarketFragment again = fragment;
        waitFor("the popup list", () -> popupChain(again) != null);
        assertTrue(popupChain(again).isEmpty());
        Intent next = started();
        assertFalse(next != null && MultiAdViewActivity.class.getName().equals(screen(next)));
        assertTrue(holds(505) && holds(508));
        assertNotNull(home);
    }

    /** The popup dialogs the home tab keeps for after the ad screen; null until the popup list has come. */
    private static List<?> popupChain(NewMarketFragment f) {
        try {
            java.lang.reflect.Field field = NewMarketFragment.class.getDeclaredField("mPopupAdList");
            field.setAccessible(true);
            return (List<?>) field.get(f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Claiming from the home strip and from the coupon sheet; a claimed coupon sends nothing. */
    @Test
    public void claimCoupon() {
        View home = home();
        RecyclerView strip = home.findViewById(R.id.rv_coupon);
        View platform = row(strip, "平台满200减20");
        assertTrue(texts(platform).contains("立即领取"));
        assertFalse(holds(504));
        click(platform.findViewById(R.id.tv_confirm));
        waitFor("the claim", () -> "领取成功".equals(lastToast()));
        assertTrue(holds(504));
        assertTrue(texts(row(strip, "平台满200减20")).contains("已领取"));

        // a second tap on a claimed coupon sends no claim (the stand-in would refuse it)
        View claimed = row(strip, "满100减10");
        assertTrue(texts(claimed).contains("已领取"));
        int records = server.store().account(PHONE).couponRecords.size();
        click(claimed.findViewById(R.id.tv_confirm));
        advance(500);
        assertEquals("领取成功", lastToast());
        assertEquals(records, server.store().account(PHONE).couponRecords.size());
    }

    /** The headline marquee opens the notice list; a notice opens its page. */
    @Test
    public void readHeadlines() {
        View home = home();
        drain();
        ViewGroup marquee = home.findViewById(R.id.mq_view);
        assertEquals("春节期间配送时间调整通知", ((TextView) marquee.getChildAt(0)).getText().toString());
        marquee.getChildAt(0).performClick();
        idle();
        Intent list = started();
        assertEquals(NoticeListActivity.class.getName(), screen(list));
        NoticeListActivity notices = start(NoticeListActivity.class, list);
        RecyclerView rv = notices.findViewById(R.id.notice_rv);
        waitFor("the notices", () -> texts(rv).contains("新品上架：东北大米"));
        click(row(rv, "春节期间配送时间调整通知"));
        Intent page = started();
        assertTrue(page.getStringExtra("url").contains("#/noticeDetail?id=601&token="));
        WebActivity web = start(WebActivity.class, page);
        assertEquals("公告详情", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
    }

    /** Quick-add from the home grid: one variant goes in, several open the sheet, off-shelf says so. */
    @Test
    public void quickAddFromHome() {
        View home = homeWithGrid();
        RecyclerView grid = home.findViewById(R.id.recommend_rv);
        assertEquals(0, inCart(2002));
        click(row(grid, "大白菜").findViewById(R.id.addcarts_iv));
        waitFor("the cabbage in the cart", () -> inCart(2002) == 1);
        waitFor("the toast", () -> "添加成功".equals(lastToast()));

        int before = inCart(2001);
        click(row(grid, "上海青").findViewById(R.id.addcarts_iv));
        waitFor("the variant sheet", () -> dialogTexts().contains("上海青"));
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.tv_add_carts));
        waitFor("the greens in the cart", () -> inCart(2001) == before + 1);

        server.store().setProductStatus(2003, 0);
        click(row(grid, "土豆").findViewById(R.id.addcarts_iv));
        waitFor("the off-shelf toast", () -> "此商品已下架".equals(lastToast()));
        assertEquals(0, inCart(2003));

        // the same icon in a recommendation section
        int greens = inCart(2001);
        RecyclerView section = ((RecyclerView) home.findViewById(R.id.market_rv)).getChildAt(0).findViewById(R.id.market_rv);
        click(row(section, "上海青").findViewById(R.id.addcarts_iv));
        waitFor("the variant sheet again", () -> dialogTexts().contains("上海青") && dialog() != sheet);
        click(dialog().findViewById(R.id.tv_add_carts));
        waitFor("more greens in the cart", () -> inCart(2001) == greens + 1);
    }
}
