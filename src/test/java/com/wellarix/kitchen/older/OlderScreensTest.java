/*
 * Drives screens that no current navigation path opens, by starting each one with an explicit
 * intent or by attaching it as a fragment to a bare host activity, and then checks what it shows
 * and what it writes to the mock server. Fragments go through host(), which builds a Host, commits
 * the fragment synchronously and idles. Tabs that load only once a supplier is known also need
 * selectSupplier() after hosting. Other screens get their extras straight from the test, and a
 * chain of screens such as register, map, search and supplier info is followed by taking each next
 * started intent from the previous activity. Assertions read visible texts through texts() and the
 * server's stored account state.
 */
package com.wellarix.kitchen.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.wellarix.kitchen.me.MeTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.data.entity.PurchaserProductData;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.view.allItems.AllItemsFragment;
import com.wellarix.kitchen.view.allItems.RightFragment;
import com.wellarix.kitchen.view.cart.CartFragment;
import com.wellarix.kitchen.view.login.RegisterActivity;
import com.wellarix.kitchen.view.login.RegisterStatusActivity;
import com.wellarix.kitchen.view.market.BrandDetailActivity;
import com.wellarix.kitchen.view.market.ItemClassActivity;
import com.wellarix.kitchen.view.market.MarketFragment;
import com.wellarix.kitchen.view.market.NewItemClassActivity;
import com.wellarix.kitchen.view.market.UIActivity;
import com.wellarix.kitchen.view.me.SearchSupplierActivity;
import com.wellarix.kitchen.view.me.SupplierInfoActivity;
import com.wellarix.kitchen.view.shop.JFShopPaymentActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Screens of older versions. Nothing in the app reaches them; each is
 * opened here by an explicit intent, or hosted as a fragment, and does its job.
 */
public class OlderScreensTest extends AppTest {


    /** A plain screen of the app's kind to host an old fragment in, as MainActivity hosts the new ones. */
    public static class Host extends BaseActivity {
        /**
         * Any layout will do here, because host() adds the fragment to android.R.id.content, the
         * window's content frame, and not to a view inside this layout.
         */
        public Host() {
            super(R.layout.activity_brand_detail);
        }
    }

    /**
     * The fragment is attached only after setup() has created and resumed the host. commitNow runs
     * the transaction at once rather than queueing it, so the fragment's views exist before idle()
     * lets its loads run.
     */
    private static Host host(Fragment f) {
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        h.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return h;
    }

    /**
     * Reads every text under v on each check, so it also catches text in rows that a RecyclerView
     * binds later.
     */
    private static void waitText(View v, String text) {
        waitFor(text, () -> texts(v).contains(text));
    }

    /**
     * Puts all texts of the window into one string, so a check can use contains() on a fragment of
     * a label as well as on a whole label. The string also serves as a readable assertion message.
     */
    private static String screen(Activity a) {
        return String.valueOf(texts(a.getWindow().getDecorView()));
    }


    /** What MainActivity.getId does once the supplier is known: the tabs load on "which_one". */
    private static void selectSupplier() {
        // The static name must be set before the event is posted, because subscribers react to
        // "which_one" and can read this field when they do.
        BaseCom.supplierName = "鲜丰食材";
        EventBus.getDefault().post(new MessageEvent<>("which_one"));
        idle();
    }

    @Test
    public void registerStoreNatively() {
        // The first submit is made on an empty form, so the store-name rule is expected to fail
        // first with its toast.
        RegisterActivity reg = start(RegisterActivity.class);
        click(reg.findViewById(R.id.btn_submite));
        assertEquals("请输入门店名称，名称请与门面牌匾名称一致", lastToast());

        reg.<EditText>findViewById(R.id.et_store_name).setText("老街面馆");
        reg.<EditText>findViewById(R.id.et_concat_name).setText("陈老板");
        reg.<EditText>findViewById(R.id.et_concat_phone).setText("13900000088");
        // The SMS code is not known in advance. The test waits until the server has stored a code
        // for this phone, then types that same code.
        click(reg.findViewById(R.id.tv_send_code));
        waitFor("sms code", () -> server.store().smsCode("13900000088") != null);
        reg.<EditText>findViewById(R.id.et_code).setText(server.store().smsCode("13900000088"));

        // the address comes from the H5 map page
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permissions are granted before this tap, and the next started intent is then
        // expected to be the H5 map page. The address is fed back through the page's JavaScript
        // bridge object and not through the web view.
        click(reg.findViewById(R.id.tv_format_address));
        WebActivity map = start(WebActivity.class, shadowOf(reg).getNextStartedActivity());
        map.new H5MapBridge().chooseAddress("{\"lng\":121.48,\"lat\":31.23,\"adcode\":\"310101\",\"citycode\":\"021\",\"name\":\"上海市黄浦区南京东路\",\"addrName\":\"88号\"}");
        waitText(reg.getWindow().getDecorView(), "上海市黄浦区南京东路");

        // the supplier comes from the supplier search (anonymous: the tourist list)
        click(reg.findViewById(R.id.ll_supplierid));
        // This intent is kept because receiveResult below matches the result to this request
        // intent. getNextStartedActivity removes the intent from the queue, so it cannot be
        // fetched a second time.
        Intent toSearch = shadowOf(reg).getNextStartedActivity();
        SearchSupplierActivity search = start(SearchSupplierActivity.class, toSearch);
        search.<EditText>findViewById(R.id.content_et).setText("鲜丰");
        click(row(search.findViewById(R.id.rv_supplierid), "鲜丰食材供应链"));
        SupplierInfoActivity info = start(SupplierInfoActivity.class, shadowOf(search).getNextStartedActivity());
        assertTrue(screen(info).contains("选择该供应商"));
        click(info.findViewById(R.id.tv_apply));
        // The info screen only sets its result. Handing it back to the registration screen here
        // stands in for the search screen closing and passing the choice up.
        shadowOf(reg).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        assertTrue(screen(reg).contains("鲜丰食材供应链"));

        click(reg.findViewById(R.id.btn_submite));
        // A successful submit finishes the registration screen and starts the status screen. The
        // server record is then expected to be under review (1), with the typed store name and the
        // chosen supplier's id first in its supplier list.
        waitFor("submitted", reg::isFinishing);
        RegisterStatusActivity status = start(RegisterStatusActivity.class, shadowOf(reg).getNextStartedActivity());
        assertTrue(screen(status).contains("提交成功"));
        JsonObject p = server.store().account("13900000088").purchaser;
        assertEquals(1, p.get("underReview").getAsInt());
        assertEquals("老街面馆", p.getAsJsonObject("application").get("storeName").getAsString());
        assertEquals("S1001", p.getAsJsonArray("suppliers").get(0).getAsString());
    }

    @Test
    public void oldHomeMarketFragment() {
        loggedIn();
        // selectSupplier() runs after the fragment is attached, so the fragment is already
        // subscribed when "which_one" arrives. The supplier name, a category and a notice title
        // then appear as the tabs load.
        Host h = host(MarketFragment.newInstance("title"));
        selectSupplier();
        View v = h.getWindow().getDecorView();
        waitText(v, "鲜丰食材");
        waitText(v, "蔬菜");
        waitText(v, "春节期间配送时间调整通知");
    }

    @Test
    public void oldCartFragment() {
        loggedIn();
        Host h = host(CartFragment.newInstance("title", false));
        waitText(h.getWindow().getDecorView(), "上海青");
    }

    @Test
    public void oldCategoriesAllItemsAndRight() {
        loggedIn();
        Host h = host(AllItemsFragment.newInstance("title"));
        selectSupplier();
        waitText(h.getWindow().getDecorView(), "蔬菜");

        // Hosted on its own, with no parent category screen to drive it. getList is called only
        // after host() so that the fragment's views exist when the list for category "111"
        // arrives.
        RightFragment right = new RightFragment();
        Host h2 = host(right);
        right.getList("111");
        waitText(h2.getWindow().getDecorView(), "上海青");
    }

    @Test
    public void itemClassActivities() {
        loggedIn();
        // The screen title comes from the "name" extra, and the products are loaded for the
        // category id given in "mId".
        Intent i = new Intent(app, ItemClassActivity.class).putExtra("mId", "111").putExtra("name", "叶菜");
        ItemClassActivity ic = start(ItemClassActivity.class, i);
        assertTrue(screen(ic).contains("叶菜"));
        waitText(ic.getWindow().getDecorView(), "上海青");

        Intent n = new Intent(app, NewItemClassActivity.class).putExtra("mId", "101").putExtra("name", "蔬菜");
        NewItemClassActivity nic = start(NewItemClassActivity.class, n);
        waitText(nic.getWindow().getDecorView(), "肉禽");
        waitText(nic.getWindow().getDecorView(), "上海青");
    }

    @Test
    public void uiTestGrid() throws Exception {
        loggedIn();
        while (server.server().takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) != null) ;
        // The empty while loop just above drains, with a zero timeout, every request recorded
        // before this screen opens. Each request taken below therefore comes from UIActivity, and
        // the do-while skips them until the product-list call arrives or a 10-second take returns
        // null.
        UIActivity ui = start(UIActivity.class);
        RecordedRequest r;
        do {
            r = server.server().takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith("/mall/product/optimization/list?"));
        assertTrue("the grid asks for its products", r != null);
        // the grid asks for the supplier written into it and shows that supplier's products
        assertEquals("974293", r.getRequestUrl().queryParameter("supplierId"));
        RecyclerView rv = ui.findViewById(R.id.rv_list);
        // Both conditions are needed: the adapter count shows that data arrived, and the texts
        // show that rows were bound with the three product names.
        waitFor("the grid", () -> rv.getAdapter().getItemCount() == 3);
        waitFor("its products", () -> texts(rv).containsAll(java.util.Arrays.asList("土鸡蛋", "有机西兰花", "黑猪里脊")));
    }

    /** The old points checkout redeems a points product for points. */
    @Test
    public void oldPointsCheckout() {
        loggedIn();
        // The product is built from JSON, as it would arrive from the server, and passed in as the
        // "jfshopProduct" extra together with supplier and quantity.
        PurchaserProductData product = new Gson().fromJson(
                "{\"id\":1301,\"name\":\"不锈钢汤勺\",\"pointsRequired\":300,\"payPrice\":0}", PurchaserProductData.class);
        Intent i = new Intent(app, JFShopPaymentActivity.class).putExtra("supplierId", SUPPLIER).putExtra("quantity", 2)
                .putExtra("jfshopProduct", product);
        JFShopPaymentActivity pay = start(JFShopPaymentActivity.class, i);
        assertTrue(screen(pay), screen(pay).contains("不锈钢汤勺"));
        assertTrue(screen(pay).contains("300积分+0.00元"));
        waitText(pay.getWindow().getDecorView(), "上海市-上海市-浦东新区张江路100号1号楼101");
        // the last order's delivery method comes back by itself
        android.widget.TextView method = pay.findViewById(R.id.method_et);
        waitFor("delivery method chosen", () -> method.getText().length() > 0);
        // The clock is moved past about a second before the pay tap. Without this the tap may not
        // go through.
        advance(1100);
        click(pay.findViewById(R.id.pay_tv));
        // peekNextStartedActivity leaves the intent in the queue, so the class check on the next
        // line can read it again. The points check expects 900 left after 2 x 300 points were
        // spent.
        waitFor("the order", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(pay).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(900, server.store().account(PHONE).points(SUPPLIER));
    }

    /** A points order whose cash part reaches the free-freight threshold shows the freight waived. */
    @Test
    public void oldPointsCheckoutWaivesFreight() {
        loggedIn();
        // Worked example: 2 x 200 points gives 400 points, and 2 x 500 cents gives 1000 cents,
        // that is 10.00 yuan. The cash part equals the 1000-cent threshold set here, so the
        // freight line is expected to be waived and visible.
        server.store().promotionFreight(SUPPLIER).addProperty("conditionAmount", 1000);
        PurchaserProductData product = new Gson().fromJson(
                "{\"id\":1302,\"name\":\"精品酱油\",\"pointsRequired\":200,\"payPrice\":500}", PurchaserProductData.class);
        Intent i = new Intent(app, JFShopPaymentActivity.class).putExtra("supplierId", SUPPLIER).putExtra("quantity", 2)
                .putExtra("jfshopProduct", product);
        JFShopPaymentActivity pay = start(JFShopPaymentActivity.class, i);
        android.widget.TextView method = pay.findViewById(R.id.method_et);
        waitFor("delivery method chosen", () -> method.getText().length() > 0);
        assertTrue(screen(pay).toString(), screen(pay).contains("400积分+10.00元"));
        assertTrue(pay.findViewById(R.id.tv_promotion_freight).isShown());
    }

    @Test
    public void brandDetail() {
        // Opens without extras or login. The back area is expected to finish the activity at once,
        // with no request to wait for.
        BrandDetailActivity b = start(BrandDetailActivity.class);
        click(b.findViewById(R.id.back_ly));
        assertTrue(b.isFinishing());
    }
}
