/*
 * Robolectric tests that drive the real login, settings, profile, feedback and supplier screens
 * against a mock backend, then read the backend's store to confirm what was sent. The helpers come
 * in a fixed order: loggedIn before MainActivity starts, then the me tab, then a settings or
 * profile entry, and started(...) after each tap that opens a screen. started consumes the
 * application's queue of started intents, so a test peeks first when it still needs a for-result
 * intent to answer. Results between screens are delivered by hand with receiveResult.
 */
package com.wellarix.kitchen.me;

import static com.wellarix.kitchen.me.MeTest.dialog;
import static com.wellarix.kitchen.me.MeTest.meTab;
import static com.wellarix.kitchen.me.MeTest.row;
import static com.wellarix.kitchen.me.MeTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.login.LoginActivity;
import com.wellarix.kitchen.view.login.RegisterStatusActivity;
import com.wellarix.kitchen.view.me.FeedBackActivity;
import com.wellarix.kitchen.view.me.PersonalInfoActivity;
import com.wellarix.kitchen.view.me.ReplaceTelActivity;
import com.wellarix.kitchen.view.me.SearchSupplierActivity;
import com.wellarix.kitchen.view.me.SettingActivity;
import com.wellarix.kitchen.view.me.SupplierActivity;
import com.wellarix.kitchen.view.me.SupplierInfoActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** Joining, the account and finding a supplier. */
public class AccountTest extends AppTest {


    /**
     * Assigned on every meOfMain call, so it always refers to the main screen started most
     * recently in the running test.
     */
    private MainActivity main;

    /**
     * The login state has to be in place before MainActivity starts, and meTab returns only once
     * the dashboard shows the nickname. Unlike MeTest.main(), this does not wait for a supplier to
     * be chosen.
     */
    private View meOfMain() {
        loggedIn();
        main = start(MainActivity.class);
        return meTab(main);
    }

    /**
     * Reaches the settings screen the way a user does, through the me tab's settings entry, rather
     * than starting SettingActivity directly.
     */
    private SettingActivity settings() {
        click(meOfMain().findViewById(R.id.ll_tools_setting));
        return started(SettingActivity.class);
    }

    /** The login screen with the privacy prompt accepted and the phone typed in. */
    private LoginActivity loginWith(String phone) {
        LoginActivity login = start(LoginActivity.class);
        // The privacy prompt appears when the login screen starts, and dialog() fails at once if
        // it is not showing, so it is accepted before anything is typed.
        click(dialog().findViewById(R.id.agree));
        login.<EditText>findViewById(R.id.tel_et).setText(phone);
        return login;
    }

    /**
     * The registration page is recognised by its title text together with a loaded URL ending in
     * the registration route with from=app.
     */
    private static void assertRegistrationPage(WebActivity web) {
        assertTrue(texts(web.getWindow().getDecorView()).contains("申请入驻"));
        assertTrue(shadowOf(web.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl().endsWith("#/registered?from=app"));
    }

    @Test
    public void applyToJoinFromLogin() {
        // With an empty phone the check runs before any request, so the toast can be read straight
        // away without waiting.
        LoginActivity login = loginWith("");
        click(login.findViewById(R.id.send_code));
        assertEquals("手机号不能为空", lastToast());

        // registered, not a customer, not under review
        login.<EditText>findViewById(R.id.tel_et).setText("13800000003");
        click(login.findViewById(R.id.send_code));
        // The next screen opens only after the backend answers, so this polls with peek, which
        // leaves the intent in the queue for started to consume.
        waitFor("registration page", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertRegistrationPage(started(WebActivity.class));
        // No SMS code is recorded for this phone, which shows the app routed to registration
        // instead of sending a code.
        assertTrue(server.store().smsCode("13800000003") == null);

        // not registered at all
        login.<EditText>findViewById(R.id.tel_et).setText("13900000077");
        click(login.findViewById(R.id.send_code));
        waitFor("registration page", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertRegistrationPage(started(WebActivity.class));
    }

    @Test
    public void registrationUnderReview() {
        LoginActivity login = loginWith("13800000002");
        click(login.findViewById(R.id.send_code));
        waitFor("status screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        RegisterStatusActivity status = started(RegisterStatusActivity.class);
        assertTrue(texts(status.getWindow().getDecorView()).contains("资料审核中"));
        assertTrue(texts(status.getWindow().getDecorView()).contains("您的资料正在审核中，请耐心等待，如有疑问，右上角联系客服"));
        assertTrue(server.store().smsCode("13800000002") == null);
        click(status.findViewById(R.id.imgPhone));
        // Each tap on this screen starts exactly one activity, so the next started intent is the
        // one that tap produced.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8000", dial.getDataString());
        click(status.findViewById(R.id.imgService));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), chat.getComponent().getClassName());
        // The expected chat URL takes the token from shared preferences at assertion time, so it
        // matches whatever token the login stored.
        assertEquals("https://mall.example/h5/index.html#/chat?anotherImId=kf8000&token="
                + sp().getString("user-token", ""), chat.getStringExtra("url"));
        assertEquals("kf8000", chat.getStringExtra("title"));
        click(status.findViewById(R.id.btn_ok));
        assertTrue(status.isFinishing());
    }

    @Test
    public void changeBoundPhone() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.change_tel_ly));
        ReplaceTelActivity r = started(ReplaceTelActivity.class);
        // Each required field is checked in turn: the missing phone is reported first, and only
        // once a phone is entered does the missing code get reported.
        click(r.findViewById(R.id.send_code));
        assertEquals("手机号不能为空", lastToast());
        r.<EditText>findViewById(R.id.tel_et).setText("13800000099");
        click(r.findViewById(R.id.finish_tv));
        assertEquals("验证码不能为空", lastToast());
        click(r.findViewById(R.id.send_code));
        // The code is not known beforehand; the test waits for the backend to record one and then
        // types that value.
        waitFor("sms code", () -> server.store().smsCode("13800000099") != null);
        r.<EditText>findViewById(R.id.code_et).setText(server.store().smsCode("13800000099"));
        click(r.findViewById(R.id.finish_tv));
        waitFor("phone changed", r::isFinishing);
        // The purchaser record stored under account P10001 now holds the new number.
        assertEquals("13800000099", server.store().account("P10001").purchaser.get("phone").getAsString());
    }

    @Test
    public void nicknameAndAvatar() throws Exception {
        View me = meOfMain();
        click(me.findViewById(R.id.ll_edit_user_info));
        PersonalInfoActivity p = started(PersonalInfoActivity.class);
        EditText name = p.findViewById(R.id.name_et);
        assertEquals("王师傅", name.getText().toString());
        name.setText("王大厨");

        // a new picture: the picker answers with its file, which goes to the photo storage
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(p.findViewById(R.id.user_img));
        // The for-result intent is kept because the picker's answer must be delivered against it.
        Intent picker = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), picker.getComponent().getClassName());
        // These exact bytes are written to a cache file and compared later with what the backend
        // received, so any change to them must leave the two sides equal.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 'c', 'h', 'e', 'f', (byte) 0xFF, (byte) 0xD9};
        File f = new File(app.getCacheDir(), "chef.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(picture);
        }
        // Imitates the picker returning RESULT_OK with the chosen file's path under the image_Path
        // extra.
        shadowOf(p).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_Path", f.getPath()));
        // String.valueOf turns a still-null field into "null", so the poll simply continues until
        // the upload reply sets the URL.
        waitFor("avatar uploaded", () -> String.valueOf(avatarOf(p)).startsWith("http://img.example/"));

        click(p.findViewById(R.id.submit_tv));
        waitFor("saved", p::isFinishing);
        assertEquals("修改成功", lastToast());
        JsonObject purchaser = server.store().account(PHONE).purchaser;
        assertEquals("王大厨", purchaser.get("nickname").getAsString());
        String avatar = purchaser.get("avatar").getAsString();
        // The stored URL is the image host, then whcc, then groups of four, two and fourteen
        // digits.
        assertTrue(avatar, avatar.matches("http://img\\.example/whcc/\\d{4}/\\d{2}/\\d{14}"));
        // The part after the host prefix is the upload key, and its bytes must equal the picture,
        // which proves the picked file is what was uploaded.
        assertArrayEquals(picture, server.store().upload(avatar.substring("http://img.example/".length())));

    }

    /** The avatar URL the profile screen will send (its last upload, else the one it was given). */
    private static String avatarOf(PersonalInfoActivity p) {
        // Reads the private avatar field. A reflection failure becomes an AssertionError, so the
        // helper needs no checked exception.
        try {
            Field f = PersonalInfoActivity.class.getDeclaredField("avatar");
            f.setAccessible(true);
            return (String) f.get(p);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sendFeedback() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.feedback_ly));
        FeedBackActivity f = started(FeedBackActivity.class);
        // Three characters, below the eight-character minimum the toast names, so nothing reaches
        // the store.
        f.<EditText>findViewById(R.id.content_et).setText("太慢了");
        click(f.findViewById(R.id.submit_tv));
        assertEquals("内容不能少于8个字", lastToast());
        assertEquals(0, server.store().account(PHONE).feedback.size());

        f.<EditText>findViewById(R.id.content_et).setText("配送时间能否提前到早上七点");
        // The counter shows the new text's thirteen characters out of 200.
        assertTrue(texts(f.getWindow().getDecorView()).contains("13/200"));
        f.<EditText>findViewById(R.id.tel_et).setText("13800000001");
        // Moving the clock 1100 ms separates this submit tap from the earlier one.
        advance(1100);
        click(f.findViewById(R.id.submit_tv));
        waitFor("sent", f::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject sent = server.store().account(PHONE).feedback.get(0);
        assertEquals("配送时间能否提前到早上七点", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
    }

    /** How many supplier searches reached the backend since the last call. */
    private static int searches() {
        // Polling with a zero timeout takes only requests already recorded and stops at the first
        // null. Each call therefore empties the queue, and the next call counts only newer
        // searches.
        int n = 0;
        try {
            for (okhttp3.mockwebserver.RecordedRequest r; (r = server.server().takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
                if (r.getPath().contains("user/supplier/purchaser_list")) n++;
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return n;
    }

    @Test
    public void findAndApplyToSupplier() {
        View me = meOfMain();
        click(me.findViewById(R.id.ll_tools_supplier));
        SupplierActivity sup = started(SupplierActivity.class);
        click(sup.findViewById(R.id.tv_add_supplier));
        // Peeked rather than taken so the for-result intent survives for the reply at the end,
        // while started consumes it from the application queue.
        Intent toSearch = shadowOf(sup).peekNextStartedActivityForResult().intent;
        SearchSupplierActivity search = started(SearchSupplierActivity.class);
        EditText key = search.findViewById(R.id.content_et);

        key.setText("海味");
        android.support.v7.widget.RecyclerView rv = search.findViewById(R.id.rv_supplierid);
        // Waits until the search for the keyword has answered and the supplier row is shown.
        row(rv, "海味水产行");
        // an empty keyword clears the list and sends nothing
        searches();
        key.setText("");
        // Runs any pending main-looper work, so a delayed search would have been sent before the
        // count.
        idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_all_supplierid).getVisibility());
        assertEquals(0, searches());

        // Typing the keyword again sends a fresh search, and row waits for its result.
        key.setText("海味");
        click(row(rv, "海味水产行"));
        Intent toInfo = shadowOf(search).peekNextStartedActivityForResult().intent;
        SupplierInfoActivity info = started(SupplierInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).contains("海味水产行"));
        click(info.findViewById(R.id.tv_apply));
        // The apply tap only sets the result; passing it back is done by hand below.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // the results travel back: info -> search -> my suppliers -> the H5 registration
        shadowOf(search).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        assertTrue(search.isFinishing());
        shadowOf(sup).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertRegistrationPage(started(WebActivity.class));
    }
}
