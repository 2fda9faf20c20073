package com.wellarix.kitchen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WellaRixKitchenApplication;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsFragment;
import com.wellarix.kitchen.view.cart.NewCartFragment;
import com.wellarix.kitchen.view.commonlyused.CommonlyUsedListFragment;
import com.wellarix.kitchen.view.login.LoginActivity;
import com.wellarix.kitchen.view.login.SplashActivity;
import com.wellarix.kitchen.view.market.NewMarketFragment;
import com.wellarix.kitchen.view.me.MeFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, login and the main screen, and the first page of each tab. */
public class StartTest extends AppTest {

    /** A fresh install goes from the splash to login, a logged-in user to the main screen. */
    @Test
    public void startRoutesByLoginState() {
        // WellaRixKitchenApplication.onCreate ran whole: each of its steps left its mark
        assertSame(app, WellaRixKitchenApplication.sInstance);
        assertNotNull(WellaRixKitchenApplication.getClient());
        assertNotNull(WellaRixKitchenApplication.sTaskQueue);
        assertNotNull(WellaRixKitchenApplication.api);
        boolean wxReceiver = false;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            wxReceiver |= w.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        }
        assertTrue("WeChat refresh receiver registered", wxReceiver);

        SplashActivity splash = start(SplashActivity.class);
        advance(1000);
        assertNull("no choice before about 2.1 s", shadowOf(splash).getNextStartedActivity());
        advance(1200);
        assertTrue(splash.isFinishing());
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("手机号登录"));

        loggedIn();
        SplashActivity again = start(SplashActivity.class);
        advance(2200);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The privacy prompt cannot be cancelled; accepting keeps the login screen, refusing closes it. */
    @Test
    public void privacyPrompt() {
        LoginActivity login = start(LoginActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("温馨提示"));
        prompt.onBackPressed();
        assertTrue("back does not close the prompt", prompt.isShowing());
        click(prompt.findViewById(R.id.agree));
        assertFalse(prompt.isShowing());
        assertFalse(login.isFinishing());

        LoginActivity second = start(LoginActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(prompt, again);
        click(again.findViewById(R.id.refuse));
        assertFalse(again.isShowing());
        assertTrue("refusing closes the login screen", second.isFinishing());
    }

    /** An empty phone is refused by the app; a customer's phone gets a code from the stand-in and a countdown. */
    @Test
    public void requestSmsCode() {
        LoginActivity login = openLogin();
        TextView send = login.findViewById(R.id.send_code);
        click(send);
        assertEquals("手机号不能为空", lastToast());
        assertNull(server.store().smsCode(PHONE));

        ((EditText) login.findViewById(R.id.tel_et)).setText(PHONE);
        click(send);
        waitFor("the SMS code", () -> server.store().smsCode(PHONE) != null);
        waitFor("the countdown", () -> send.getText().toString().matches("\\d+s"));
        assertTrue(server.store().smsCode(PHONE).matches("\\d{6}"));
        assertFalse("no second request during the countdown", send.isClickable());
        advance(61_000);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isClickable());
    }

    /** A wrong code is refused by the stand-in and shown; the right one stores the token and opens the main screen. */
    @Test
    public void loginWithPhoneAndCode() {
        LoginActivity login = openLogin();
        String code = requestCode(login, PHONE);
        ((EditText) login.findViewById(R.id.code_et)).setText(code.equals("000000") ? "000001" : "000000");
        View loginButton = login.findViewById(R.id.login_tv);
        click(loginButton);
        assertEquals("请勾上我已经阅读并同意《使用协议》&《隐私协议》", lastToast());
        click(login.findViewById(R.id.cb_ido));
        click(loginButton);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(sp().contains("user-token"));
        assertEquals(code, server.store().smsCode(PHONE));

        ((EditText) login.findViewById(R.id.code_et)).setText(code);
        click(loginButton);
        waitFor("the main screen", login::isFinishing);
        assertEquals(1, sp().getInt("isLogin", 0));
        assertEquals(server.store().account(PHONE).id(), sp().getString("user-id", null));
        assertTrue(sp().getBoolean("warm_prompt_ido", false));
        assertNull("the code is used up", server.store().smsCode(PHONE));
        MainActivity main = next(login, MainActivity.class);
        // the stored token is the stand-in's session: the Me tab loads the purchaser with it
        waitFor("the Me tab", () -> texts(tab(main, MeFragment.class)).contains("王师傅"));
        assertFalse(sp().getString("user-token", "").isEmpty());
        waitFor("the categories", () -> texts(tab(main, NewAllItemsFragment.class)).contains("蔬菜"));
        assertFalse("no error at the first start", ShadowToast.showedToast("供应商不存在"));
    }

    /** Refusal: a blacklisted purchaser gets the blacklist dialog and stays logged out. */
    @Test
    public void loginRefusal_blacklistedGetsDialog() {
        String phone = "13800000004";
        LoginActivity login = openLogin();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.code_et)).setText(code);
        click(login.findViewById(R.id.cb_ido));
        click(login.findViewById(R.id.login_tv));
        waitFor("the blacklist dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.content_tv) != null;
        });
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我知道了"));
        assertFalse(login.isFinishing());
        assertFalse(sp().contains("user-token"));
    }

    /** With no supplier stored, the first open supplier of the purchaser is chosen and the home loads it. */
    @Test
    public void supplierChosenAtStart() {
        loggedIn();
        sp().edit().remove("supplierId").commit();
        BaseCom.supplierId = "";
        MainActivity main = start(MainActivity.class);
        waitFor("the supplier", () -> SUPPLIER.equals(BaseCom.supplierId));
        View home = tab(main, NewMarketFragment.class);
        assertEquals("鲜丰食材", ((TextView) home.findViewById(R.id.item_tv2)).getText().toString());
        waitFor("its home page", () -> texts(home).contains("春节期间配送时间调整通知"));
    }

    /** Rule: a supplier chosen before (sp supplierId) wins over the first of the list. */
    @Test
    public void supplierChoice_storedChoiceWins() {
        loggedIn();
        sp().edit().putString("supplierId", "S1002").commit();
        MainActivity main = start(MainActivity.class);
        waitFor("the stored supplier's home", () -> texts(tab(main, NewMarketFragment.class)).contains("粮油"));
        assertEquals("S1002", BaseCom.supplierId);
        assertFalse(texts(tab(main, NewMarketFragment.class)).contains("蔬菜"));
    }

    /** The five tabs, each with its first page from the stand-in. */
    @Test
    public void mainTabsLoad() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        // the five tabs, the cart's with the count of pieces in the stand-in's cart (2 + 3)
        waitFor("the tabs", () -> texts(bar.getNavigationLayout()).equals(
                Arrays.asList("首页", "全部商品", "常用清单", "购物车", "5", "我的")));

        waitFor("home (25)", () -> texts(tab(main, NewMarketFragment.class)).containsAll(
                Arrays.asList("春节期间配送时间调整通知", "限时秒杀", "为你推荐", "东北大米")));
        waitFor("categories (31)", () -> texts(tab(main, NewAllItemsFragment.class)).containsAll(
                Arrays.asList("蔬菜", "调味品", "叶菜类", "上海青", "大白菜")));
        waitFor("frequently used (43)", () -> texts(tab(main, CommonlyUsedListFragment.class)).containsAll(
                Arrays.asList("最近购买", "土豆", "五花肉")));
        waitFor("cart (48)", () -> texts(tab(main, NewCartFragment.class)).containsAll(
                Arrays.asList("鲜丰食材", "五花肉 1斤", "上海青 5斤装")));
        waitFor("me (94)", () -> texts(tab(main, MeFragment.class)).containsAll(
                Arrays.asList("王师傅", "1500", "¥ 300")));

        click(((ViewGroup) bar.getNavigationLayout()).getChildAt(3));
        ViewPager pager = (ViewPager) tab(main, NewCartFragment.class).getParent();
        assertEquals(3, pager.getCurrentItem());
    }

    // ---------------------------------------------------------------- helpers

    /** The login screen of a fresh install with the privacy prompt accepted. */
    private LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        return login;
    }

    /** Types the phone, taps 获取验证码 and reads the code the stand-in sent, as the user reads the phone. */
    private String requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.tel_et)).setText(phone);
        click(login.findViewById(R.id.send_code));
        waitFor("the SMS code", () -> server.store().smsCode(phone) != null);
        return server.store().smsCode(phone);
    }

    private static View tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
