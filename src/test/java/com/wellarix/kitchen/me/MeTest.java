/*
 * Robolectric tests for the me tab, settings, push registration and push opening, server-forced
 * states and supplier switching, against a mock server whose store each test adjusts or reads
 * back. It also supplies the static helpers AccountTest uses: meTab, dialog, row and started. The
 * usual order is loggedIn, starting MainActivity, waiting for the supplier, then a tab. Screens
 * are obtained with started after the tap that opens them, which consumes the application's
 * started-intent queue. lastRequest drains the mock server's recorded requests in the same way, so
 * calling it also clears them.
 */
package com.wellarix.kitchen.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.next.easynavigation.view.EasyNavigationBar;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.login.LoginActivity;
import com.wellarix.kitchen.view.me.MeFragment;
import com.wellarix.kitchen.view.me.SettingActivity;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.wellarix.kitchen.push.PushHelper;
import com.wellarix.kitchen.view.allItems.NewAllItemsActivity;
import com.wellarix.kitchen.view.login.SplashActivity;
import com.wellarix.kitchen.view.market.ChooseMerchActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.market.NewMarketFragment;
import com.wellarix.kitchen.view.market.PromotionProductActivity;
import com.wellarix.kitchen.view.market.SeckillActivity;
import com.wellarix.kitchen.view.me.MyCouponActivity;
import com.wellarix.kitchen.view.me.SupplierActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.view.orders.RefundDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The me tab, settings, push, server-forced states and suppliers. */
public class MeTest extends AppTest {


    /** The main screen after login, with its supplier chosen. */
    protected MainActivity main() {
        // The supplier is chosen after the start, once the backend answers. Waiting for
        // BaseCom.supplierId to equal SUPPLIER keeps the supplier-dependent tests from racing that
        // reply.
        loggedIn();
        MainActivity m = start(MainActivity.class);
        waitFor("supplier chosen", () -> SUPPLIER.equals(BaseCom.supplierId));
        return m;
    }

    protected static View tab(MainActivity m, int index) {
        EasyNavigationBar bar = m.findViewById(R.id.navigationBar);
        // Children of the navigation layout in tab order. meTab clicks index 4 and then looks for
        // MeFragment.
        return bar.getNavigationLayout().getChildAt(index);
    }

    /** The me tab, shown and loaded. */
    static View meTab(MainActivity m) {
        click(tab(m, 4));
        MeFragment me = null;
        // The fragment is found by type among those attached, keeping the last match.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        View v = me.getView();
        // The nickname appearing marks the point where the dashboard data has loaded.
        waitFor("me dashboard", () -> texts(v).contains("王师傅"));
        return v;
    }

    protected SettingActivity settings() {
        // Goes through main(), so settings tests start with a supplier already chosen.
        MainActivity m = main();
        View me = meTab(m);
        click(me.findViewById(R.id.ll_tools_setting));
        return started(SettingActivity.class);
    }

    /** The dialog that comes up showing the text (other dialogs may come and go meanwhile). */
    static Dialog shownDialog(String text) {
        // A one-element array lets the lambda keep its find. Once a showing dialog with the text
        // is seen, it is returned even if another dialog replaces it before the loop ends.
        Dialog[] found = new Dialog[1];
        waitFor("dialog " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    static Dialog dialog() {
        // Does not wait, so it is called only right after something that shows a dialog
        // synchronously.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", d != null && d.isShowing());
        return d;
    }

    @Test
    public void meDashboard() {
        // one order waiting for payment, so the badge shows
        server.store().setOrderStatus(server.store().account(PHONE).orders.get(1).get("number").getAsString(), 1);
        View me = meTab(main());
        assertTrue(texts(me).contains("1500"));
        assertTrue(texts(me).contains("¥ 300"));
        assertTrue(texts(me).contains("¥ 0"));
        View payBadge = me.findViewById(R.id.tv_order_wait_pay_count);
        assertEquals(View.VISIBLE, payBadge.getVisibility());
        assertEquals("1", ((android.widget.TextView) payBadge).getText().toString());
        // The wait-send badge stays hidden with the store as seeded.
        assertEquals(View.GONE, me.findViewById(R.id.tv_order_wait_send_count).getVisibility());
        // BaseCom.id holds the account id taken from the loaded info.
        assertEquals("P10001", BaseCom.id);
    }

    @Test
    public void logout() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.logout_tv));
        started(LoginActivity.class);
        // Reading with a null default shows the token and supplier keys are kept with empty values
        // rather than removed.
        assertEquals(0, sp().getInt("isLogin", -1));
        assertEquals("", sp().getString("user-token", null));
        assertEquals("", sp().getString("supplierId", null));
        assertEquals("", BaseCom.supplierId);
    }

    @Test
    public void applyToCancelAccount() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.ll_unsubscribe));
        Dialog d = shownDialog("是否要申请注销账号，注销账号该账号将无法使用！");
        // cancelling keeps the user logged in
        click(d.findViewById(R.id.refuse));
        assertEquals(1, sp().getInt("isLogin", -1));
        click(s.findViewById(R.id.ll_unsubscribe));
        click(shownDialog("是否要申请注销账号，注销账号该账号将无法使用！").findViewById(R.id.agree));
        started(LoginActivity.class);
        assertEquals(0, sp().getInt("isLogin", -1));
        assertEquals("", sp().getString("user-token", null));
    }

    @Test
    public void orderReminderSettings() {
        MainActivity m = main();
        View me = meTab(m);
        // system notifications are off: the sms switch still saves, the app switch reverts
        shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        click(me.findViewById(R.id.ll_tools_setting));
        SettingActivity s = started(SettingActivity.class);
        Switch appSwitch = s.findViewById(R.id.switch_app);
        Switch gsm = s.findViewById(R.id.switch_gsm);
        // The reminder time text appears only once the notice config has arrived, so this marks
        // the screen as loaded.
        waitFor("config shown", () -> texts(s.getWindow().getDecorView()).contains("每天09:30"));
        assertTrue(texts(s.getWindow().getDecorView()).contains("未开启"));
        assertTrue(appSwitch.isChecked() && gsm.isChecked());
        click(gsm);
        waitFor("sms reminder off", () -> server.store().account(PHONE).noticeConfig.get("msgIsOpen").getAsInt() == 0);
        // The gsm switch is checked only after the store shows msgIsOpen 0, so it ends up
        // following the saved value.
        waitFor("switch follows the store", () -> !gsm.isChecked());

        click(appSwitch);
        // The app switch stays checked and a dialog explains notifications are needed, while the
        // store keeps isOpen at 1.
        assertTrue(appSwitch.isChecked());
        shownDialog("系统通知未开启\n\n必须开启系统通知，才能够收到下单提醒");
        assertEquals(1, server.store().account(PHONE).noticeConfig.get("isOpen").getAsInt());
    }

    /** A switch tapped while the reminder settings are still loading changes nothing. */
    @Test
    public void switchTappedBeforeSettingsArrive() {
        loggedIn();
        SettingActivity s;
        Switch gsm;
        synchronized (server.store()) { // the stand-in answers once this block is left
            s = start(SettingActivity.class);
            gsm = s.findViewById(R.id.switch_gsm);
            // Tapped before the config arrives, the switch stays unchecked.
            gsm.performClick();
            assertFalse(gsm.isChecked());
        }
        View screen = s.getWindow().getDecorView();
        waitFor("config shown", () -> texts(screen).contains("每天09:30"));
        // After loading, the switch shows the stored value, and msgIsOpen is still 1 because the
        // early tap sent nothing.
        assertTrue(gsm.isChecked());
        assertEquals(1, server.store().account(PHONE).noticeConfig.get("msgIsOpen").getAsInt());
    }

    @Test
    public void checkForUpdates() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.llVersion));
        // With the stored version not newer, the first check only shows a toast.
        waitFor("latest version toast", () -> "当前为最新版本".equals(lastToast()));

        // Raising version record 1 to 1.2.0 makes the next check find an update. The clock is
        // moved 1100 ms before tapping again.
        server.store().version(1).addProperty("version", "1.2.0");
        advance(1100);
        click(s.findViewById(R.id.llVersion));
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("有新版本（1.2.0）"));
    }

    @Test
    public void copyDeviceToken() {
        SettingActivity s = settings();
        // The token is written after the screen has started, yet it is what gets copied, so the
        // copy reads preferences at tap time.
        sp().edit().putString("umeng-deviceToken", "device-token-42").commit();
        click(s.findViewById(R.id.deviceToken_ly));
        assertEquals("已复制到粘贴板", lastToast());
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("device-token-42", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void staticPages() {
        MainActivity m = main();
        View me = meTab(m);
        click(me.findViewById(R.id.detail_img));
        WebActivity points = started(WebActivity.class);
        assertTrue(texts(points.getWindow().getDecorView()).contains("会员积分说明"));
        assertTrue(shadowOf(points.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("#/htmlText?type=MEMBER_POINT_DESCRIPTION"));

        // The invite page is served from the mock server's own URL, so only its prefix is checked.
        click(me.findViewById(R.id.iv_inviter_banner));   // the supplier's invite banner
        WebActivity invite = started(WebActivity.class);
        assertTrue(texts(invite.getWindow().getDecorView()).contains("邀请有礼"));
        assertTrue(shadowOf(invite.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl()
                .startsWith(server.url() + "h5/index.html#/invite"));

        click(me.findViewById(R.id.ll_tools_setting));
        SettingActivity s = started(SettingActivity.class);
        click(s.findViewById(R.id.about_ly));
        WebActivity about = started(WebActivity.class);
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于我们"));
        assertTrue(shadowOf(about.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("#/htmlText?type=ABOUT_US"));
    }

    /** Logs in through the login screen, which starts push (PushHelper.init). */
    protected MainActivity loginThroughScreen() {
        LoginActivity login = start(LoginActivity.class);
        // The steps follow the screen's checks in order: accept the privacy prompt, type the
        // phone, request a code, wait for it in the store, type it, tick the agreement box, then
        // log in.
        click(dialog().findViewById(R.id.agree));
        login.<EditText>findViewById(R.id.tel_et).setText(PHONE);
        click(login.findViewById(R.id.send_code));
        waitFor("sms code", () -> server.store().smsCode(PHONE) != null);
        login.<EditText>findViewById(R.id.code_et).setText(server.store().smsCode(PHONE));
        login.<CheckBox>findViewById(R.id.cb_ido).setChecked(true);
        click(login.findViewById(R.id.login_tv));
        waitFor("logged in", () -> sp().getInt("isLogin", 0) == 1);
        // Flushes work still queued after the login flag is set, so MainActivity's start is in the
        // queue for started.
        idle();
        return started(MainActivity.class);
    }

    /** The row of a list that shows the text. */
    public static View row(RecyclerView rv, String text) {
        waitFor("row " + text, () -> {
            // RecyclerView creates child views only on layout, so each poll measures and lays it
            // out at a fixed 1080 by 1920 before searching the visible rows.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return true;
            return false;
        });
        // Searches again after the wait to return the row view itself. The AssertionError covers a
        // row that disappeared in between.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text);
    }

    /** The screen of the class the app started last, skipping others it started meanwhile (the start-up popup). */
    static <T extends Activity> T started(Class<T> cls) {
        List<String> others = new ArrayList<>();
        // Takes started intents in order until one names the wanted class, then builds that screen
        // from the same intent. Intents without a component, such as dial or view, never match,
        // and every skipped intent is consumed and listed in the failure message.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) return start(cls, i);
            others.add(String.valueOf(i));
        }
        throw new AssertionError("expected " + cls.getSimpleName() + " to start, not " + others);
    }

    private static RecordedRequest lastRequest(String pathPart) {
        RecordedRequest found = null;
        try {
            // Drains every recorded request and keeps the last one whose path contains the part.
            // An empty part matches all paths, so lastRequest("") simply empties the queue.
            for (RecordedRequest r; (r = server.server().takeRequest(0, TimeUnit.SECONDS)) != null; ) {
                if (r.getPath().contains(pathPart)) found = r;
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    @Test
    public void pushRegistration() {
        MainActivity m = loginThroughScreen();
        String token = sp().getString("umeng-deviceToken", "");
        assertFalse(token.isEmpty());
        // The push record is sent after login, with the account id as alias and deviceType 0.
        waitFor("push record", () -> server.store().account(PHONE).pushRecord.has("deviceToken"));
        JsonObject rec = server.store().account(PHONE).pushRecord;
        assertEquals(token, rec.get("deviceToken").getAsString());
        assertEquals("P10001", rec.get("alias").getAsString());
        assertEquals("wellarix", rec.get("aliasType").getAsString());
        assertEquals(0, rec.get("deviceType").getAsInt());
        List<String> tags = new ArrayList<>();
        waitFor("tags set", () -> {
            // Each poll asks the tag manager again and replaces the list with its answer, until
            // four tags are present.
            PushAgent.getInstance(m).getTagManager().getTags((ok, list) -> { tags.clear(); tags.addAll(list); });
            return tags.size() == 4;
        });
        assertTrue(tags.containsAll(Arrays.asList("tag_restaurant", "tag_shanghai", "tag_supplier_S1001", "tag_supplier_S1002")));
    }

    @Test
    public void openPushNotification() {
        loggedIn();
        String order = server.store().account(PHONE).orders.get(0).get("number").getAsString();
        // Each row gives the jumpType, the linkData JSON, the screen expected, and an extra key
        // with its value. The value's type matters: 2001 and 801 are Integers while "101" and
        // "901" are Strings, and assertEquals compares them as objects.
        Object[][] cases = {
                {"-1", "{\"noticeName\":\"order_stock_out_notice\",\"orderNumber\":\"" + order + "\"}", OrderDetailActivity.class, "orderNumber", order},
                {"-1", "{\"noticeName\":\"SUPPLIER_REFUSE_AFTER_SALE_NOTICE\",\"orderAfterSaleNumber\":\"AS1\"}", RefundDetailsActivity.class, "number", "AS1"},
                {"-1", "{\"noticeName\":\"GET_COUPON_NOTICE\"}", MyCouponActivity.class, null, null},
                {"1", "{\"url\":\"" + server.url() + "h5/index.html#/gift\"}", WebActivity.class, "title", "新年礼包"},
                {"2", "{\"productSaleId\":2001}", MerchDetailActivity.class, "mId", 2001},
                {"3", "{\"frontTypeId\":101}", NewAllItemsActivity.class, "mId", "101"},
                {"4", "{\"activityId\":901}", SeckillActivity.class, "mId", "901"},
                {"5", "{\"productPromotionId\":801}", PromotionProductActivity.class, "id", 801},
                {"6", "{\"noticeId\":601}", WebActivity.class, "title", "公告详情"},
        };
        for (Object[] c : cases) {
            JsonObject extra = new JsonObject();
            extra.addProperty("jumpType", (String) c[0]);
            extra.addProperty("linkData", (String) c[1]);
            // Opening a notification first starts MainActivity carrying the data. Creating that
            // MainActivity from the intent then starts the target screen, which is checked next.
            PushHelper.openExtraData(app, extra.toString());
            Intent toMain = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(MainActivity.class, toMain).create().get();
            Intent target = shadowOf(main).getNextStartedActivity();
            assertEquals(c[0] + " " + c[1], ((Class<?>) c[2]).getName(), target.getComponent().getClassName());
            if (c[3] != null) assertEquals(c[4], target.getExtras().get((String) c[3]));
            // Finishing each main screen keeps one case's screen from affecting the next.
            main.finish();
        }

        // logged out: the notification opens the splash
        sp().edit().putInt("isLogin", 0).commit();
        // With isLogin 0, the same kind of notification goes straight to the splash screen instead
        // of MainActivity.
        PushHelper.openExtraData(app, "{\"jumpType\":\"2\",\"linkData\":\"{\\\"productSaleId\\\":2001}\"}");
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blacklist503() {
        MainActivity m = main();
        server.store().setBlacklisted(PHONE, true);
        // Once the account is blacklisted, the next tab tap's request brings the dialog, and
        // agreeing logs the user out.
        click(tab(m, 4));
        click(shownDialog("我知道了").findViewById(R.id.agree));
        started(LoginActivity.class);
        assertEquals(0, sp().getInt("isLogin", -1));
        assertEquals("", sp().getString("user-token", null));
    }

    @Test
    public void supplierClosed507() {
        MainActivity m = main();
        server.store().setSupplierClosed(SUPPLIER, true);
        click(tab(m, 4));
        // Agreeing to the closed-supplier dialog opens the supplier chooser. Picking another
        // supplier saves S1002 and closes the chooser.
        click(shownDialog("当前供应商暂不可用，请重新选择供应商").findViewById(R.id.agree));
        ChooseMerchActivity choose = started(ChooseMerchActivity.class);
        RecyclerView rv = choose.findViewById(R.id.merch_guy_rv);
        click(row(rv, "禾田粮油批发"));
        assertEquals("S1002", sp().getString("supplierId", null));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void forcedUpdate911() {
        MainActivity m = main();
        server.store().version(1).addProperty("minimumVersion", "2.0.0");
        click(tab(m, 4));
        Dialog update = shownDialog("您的版本过低，请更新版本后重新启动！");
        // The refuse button is hidden, so agreeing is the only way out of the dialog.
        assertEquals(View.GONE, update.findViewById(R.id.refuse).getVisibility());
        click(update.findViewById(R.id.agree));
        Intent[] opened = new Intent[1];
        waitFor("download opened", () -> {
            // Drains started intents on each poll and keeps a view intent, which is the download
            // link.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) opened[0] = i;
            return opened[0] != null;
        });
        Intent download = opened[0];
        assertTrue(download.getDataString().endsWith("/download/app.apk"));
    }

    @Test
    public void switchSupplier() {
        MainActivity m = main();
        View home = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof NewMarketFragment) home = f.getView();
        // the supplier name in the home toolbar (the in-page one, or the sticky one)
        View item = home.findViewById(R.id.ll_toolbar).findViewById(R.id.item_ly);
        // The home toolbar shows the supplier name either in the page or in its sticky copy, and
        // the tap goes to whichever is shown.
        click(item.isShown() ? item : home.findViewById(R.id.item_ly2));
        ChooseMerchActivity choose = started(ChooseMerchActivity.class);
        click(row(choose.findViewById(R.id.merch_guy_rv), "禾田粮油批发"));
        assertTrue(choose.isFinishing());
        assertEquals("S1002", sp().getString("supplierId", null));
        // Empties the request queue so the search below sees only requests made after the switch.
        lastRequest("");
        // the me tab now asks for the new supplier's figures and shows its balance (none)
        click(tab(m, 4));
        RecordedRequest[] info = new RecordedRequest[1];
        waitFor("info request", () -> {
            RecordedRequest r = lastRequest("user/purchaser/info/v3");
            if (r != null) info[0] = r;
            return info[0] != null;
        });
        // Both the supplier_Id header and the supplierId query parameter must carry the new
        // supplier.
        assertEquals("S1002", info[0].getHeader("supplier_Id"));
        assertEquals("S1002", info[0].getRequestUrl().queryParameter("supplierId"));
        android.widget.TextView balance = m.findViewById(R.id.tv_balanceamount);
        waitFor("balance of the new supplier", () -> "¥ 0".equals(balance.getText().toString()));
    }

    @Test
    public void mySuppliersAndCompanyPage() {
        MainActivity m = main();
        View me = meTab(m);
        click(me.findViewById(R.id.ll_tools_supplier));
        SupplierActivity sup = started(SupplierActivity.class);
        RecyclerView rv = sup.findViewById(R.id.supplier_rv);
        row(rv, "鲜丰食材供应链");
        // The list shows both suppliers. Tapping the second opens its company page, whose URL
        // holds its id and the stored token.
        click(row(rv, "禾田粮油批发"));
        WebActivity web = started(WebActivity.class);
        assertTrue(texts(web.getWindow().getDecorView()).contains("公司信息"));
        assertTrue(shadowOf(web.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl()
                .contains("#/companyDetail?id=S1002&token=" + sp().getString("user-token", "")));
    }
}
