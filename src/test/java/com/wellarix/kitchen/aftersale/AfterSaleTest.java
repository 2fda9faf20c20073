/*
 * Drives the after-sales screens: filing a request from an order's detail, the in-progress and
 * finished lists, a request's detail, revoking it, changing its amount and entering the return's
 * shipping info. Most tests set up their requests straight through the server's HTTP API with
 * apply and change their state through the store, then open the screen that shows them. Each test
 * checks what the UI shows and the after-sale record the store keeps. Store data is read under the
 * store's lock, because the server thread changes it while the app runs. Amounts are stored in
 * hundredths: 1200 appears on screen as 12.00.
 */
package com.wellarix.kitchen.aftersale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.server.MallStore;
import com.wellarix.kitchen.view.me.After_sales_serviceActivity;
import com.wellarix.kitchen.view.me.Sender_informationActivity;
import com.wellarix.kitchen.view.orders.AfterSaleActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.view.orders.RefundActivity;
import com.wellarix.kitchen.view.orders.RefundDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** After-sales, from the order detail and the after-sales list. */
public class AfterSaleTest extends AppTest {

    private MallStore.Account acc() {
        return server.store().account(PHONE);
    }

    /** The seed order with this status (10 finished, 8 delivered). */
    private String order(int status) {
        // The lock covers the whole scan, and the first matching order is returned. A seed with no
        // order in that status fails the test right here instead of later on a null.
        synchronized (server.store()) {
            for (JsonObject o : acc().orders) if (o.get("status").getAsInt() == status) return o.get("number").getAsString();
        }
        throw new AssertionError("no order with status " + status);
    }

    private OrderDetailActivity detail(String number) {
        OrderDetailActivity a = start(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderNumber", number));
        // The joined list is searched too, because the number may appear inside a longer text.
        waitFor("order detail", () -> texts(a.getWindow().getDecorView()).contains(number) || texts(a.getWindow().getDecorView()).toString().contains(number));
        return a;
    }


    /** Lays a list out so that its item views exist. */
    protected static void layout(View v) {
        // A RecyclerView creates and binds item views only during layout, which a view tree that
        // nothing has laid out lacks. The width is fixed at 1080 and the height capped at 4000, so
        // enough rows fit for the tests' lookups, and the idle runs what binding posted.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        idle();
    }

    /** Files an after-sale the way the refund screen does and returns its number. */
    private String apply(String orderNumber, int type, int orderItemId) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("orderNumber", orderNumber);
        b.addProperty("afterSaleType", type);
        b.addProperty("refundReasonId", 1);
        // An orderItemId above 0 takes the single-item path with a count of 1 and 1200 (12.00).
        // Otherwise the request covers the whole order, goes to the /all endpoint and asks 2000
        // (20.00), which the detail test expects as ￥20.00.
        b.addProperty("refundAmount", orderItemId > 0 ? 1200 : 2000);   // one pack of 15.00, or part of the order
        b.addProperty("description", "坏了");
        com.google.gson.JsonArray img = new com.google.gson.JsonArray();
        img.add("http://img.cdn.example/whcc/a.jpg");
        b.add("imgListStr", img);
        if (orderItemId > 0) b.addProperty("orderItemId", orderItemId);
        if (orderItemId > 0) b.addProperty("afterSaleCount", 1);
        // The token and supplier headers are the ones a logged-in login writes to the preferences,
        // so the server books the request to the test account.
        okhttp3.Request req = new okhttp3.Request.Builder().url(server.url() + "order/order/after/sale" + (orderItemId > 0 ? "" : "/all"))
                .header("whcc_token", sp().getString("user-token", "")).header("supplier_Id", SUPPLIER)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), b.toString())).build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(req).execute()) {
            assertTrue(resp.body().string().contains("\"code\":200"));
        }
        synchronized (server.store()) {
            // The returned number is the after-sale at index 0, which presumes the store keeps the
            // newest request first.
            return acc().afterSales.get(0).get("orderAfterSaleNumber").getAsString();
        }
    }

    private int firstItem(String orderNumber) {
        synchronized (server.store()) {
            return acc().order(orderNumber).getAsJsonArray("lines").get(0).getAsJsonObject().get("orderItemId").getAsInt();
        }
    }

    private JsonObject afterSale(String no) {
        synchronized (server.store()) {
            // A deep copy is returned, so the caller reads a snapshot outside the lock while the
            // server thread may still change the record; an unknown number gives null.
            for (JsonObject a : acc().afterSales) if (no.equals(a.get("orderAfterSaleNumber").getAsString())) return a.deepCopy();
        }
        return null;
    }

    private RefundDetailsActivity refundDetail(String no) {
        RefundDetailsActivity rd = start(RefundDetailsActivity.class, new Intent(app, RefundDetailsActivity.class).putExtra("number", no));
        // The wait on the request's number being shown means the detail's answer has arrived
        // before the caller clicks anything.
        waitFor("after-sale detail", () -> texts(rd.getWindow().getDecorView()).contains(no));
        return rd;
    }

    /** The shown dialog's view with this id. */
    private static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The first shown view with this id under root, after laying root out. */
    protected static View shown(View root, int id) {
        // The root is laid out twice, so views whose size or visibility changed while the first
        // pass bound data are placed before the search.
        layout(root);
        layout(root);
        return find(root, id);
    }

    private static View find(View v, int id) {
        // Hidden subtrees are skipped, so a hidden view with the same id, such as in an empty
        // state, is never returned; the search is depth-first in child order.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Picks one picture in the gallery the refund screen opened and waits for its upload. */
    private void pickPhoto(RefundActivity a) throws Exception {
        RecyclerView photos = a.findViewById(R.id.recy_id);
        layout(photos);
        // The last cell of the photo grid is the one that opens the gallery; the result intent
        // carries a three-byte file that the upload check later compares byte for byte.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(app.getCacheDir(), "dish.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitFor("photo uploaded", () -> {
            layout(photos);
            // More than one item means the picked picture was added next to the add cell.
            return photos.getAdapter().getItemCount() > 1;
        });
    }

    /** Chooses the first reason in the reasons sheet. */
    private void chooseReason(RefundActivity a) {
        click(a.findViewById(R.id.layout03_id));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.recyclerviewdialog_id);
        // The reasons load from the server after the sheet opens; the first one is taken and the
        // sheet's button confirms it.
        waitFor("reasons", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layout(rv);
        click(rv.getChildAt(0).findViewById(R.id.dialog_layout01));
        click(d.findViewById(R.id.button_id));
    }

    @Test
    public void requestAfterSale() throws Exception {
        loggedIn();
        String number = order(8);
        // The order's status is changed in the store before the detail is opened, so the screen is
        // built from the changed status.
        server.store().setOrderStatus(number, 5);
        OrderDetailActivity d = detail(number);
        click(d.findViewById(R.id.return_tv));
        AfterSaleActivity as = next(d, AfterSaleActivity.class);
        click(as.findViewById(R.id.layout01_id));
        RefundActivity r = next(as, RefundActivity.class);
        // For a whole-order refund the amount is fixed at the order's 61.00, postage included.
        assertTrue(texts(r.getWindow().getDecorView()).contains("不可修改，最多￥61.00，含发货邮费￥5.00"));
        chooseReason(r);
        click(r.findViewById(R.id.submit_button_id));
        // Submitting without a photo is refused before anything is sent; a reason alone is not
        // enough.
        assertEquals("至少上传一张图片", lastToast());
        pickPhoto(r);
        ((EditText) r.findViewById(R.id.edittext_id)).setText("送错了");
        click(r.findViewById(R.id.submit_button_id));
        RefundDetailsActivity rd = opened(r, RefundDetailsActivity.class);
        synchronized (server.store()) {
            JsonObject a = acc().afterSales.get(0);
            assertEquals(number, a.get("orderNumber").getAsString());
            assertEquals(1, a.get("allAfterSale").getAsInt());
            // 6100 is the fixed 61.00, since the amount could not be edited; allAfterSale 1 marks
            // a whole-order request.
            assertEquals(6100, a.get("refundAmount").getAsInt());
            assertEquals("送错了", a.get("description").getAsString());
            assertEquals(1, a.getAsJsonArray("img").size());
            assertEquals(3, server.store().account(PHONE).order(number).get("afterSaleStatus").getAsInt());
            // the photo's key is held by the photo storage
            String url = a.getAsJsonArray("img").get(0).getAsString();
            assertTrue(url, url.startsWith("http://img.cdn.example/"));
            // The key after the storage URL prefix finds the uploaded bytes, which must be the
            // three written by pickPhoto.
            assertArrayEquals(new byte[]{1, 2, 3}, server.store().upload(url.substring("http://img.cdn.example/".length())));
        }
        String no = acc().afterSales.get(0).get("orderAfterSaleNumber").getAsString();
        waitFor("detail", () -> texts(rd.getWindow().getDecorView()).contains(no));
        // The detail opened after submitting shows the new request's number and the waiting state.
        assertTrue(texts(rd.getWindow().getDecorView()).contains("请等待商家处理"));
    }

    /** The item paths: a return of goods (num 2) for one line of a delivered order. */
    @Test
    public void returnGoodsForOneItem() throws Exception {
        loggedIn();
        String number = order(8);
        OrderDetailActivity d = detail(number);
        // The after-sales button inside the order's item list, unlike the order-level one, starts
        // the path for a single item.
        click(shown(d.findViewById(R.id.detail_rv), R.id.tv_after_sales));
        AfterSaleActivity as = next(d, AfterSaleActivity.class);
        click(as.findViewById(R.id.layout02_id));
        RefundActivity r = next(as, RefundActivity.class);
        assertEquals("我要退货退款", ((TextView) r.findViewById(R.id.title_text_id)).getText().toString());
        chooseReason(r);
        pickPhoto(r);
        click(r.findViewById(R.id.submit_button_id));
        opened(r, RefundDetailsActivity.class);
        synchronized (server.store()) {
            JsonObject a = acc().afterSales.get(0);
            assertEquals(1, a.get("type").getAsInt());
            // The return is stored as type 1 for one item, not the whole order.
            assertEquals(0, a.get("allAfterSale").getAsInt());
            assertEquals(1, a.getAsJsonArray("orderAfterSaleItems").size());
        }
    }

    @Test
    public void listAfterSales() throws Exception {
        loggedIn();
        // One request is open and the other is refused, so each of the two pages should list
        // exactly one.
        String open = apply(order(10), 0, 0);
        String refused = apply(order(8), 0, firstItem(order(8)));
        server.store().decideAfterSale(refused, false, "已过售后期");
        After_sales_serviceActivity a = start(After_sales_serviceActivity.class);
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.vp);
        android.support.v4.app.FragmentPagerAdapter pa = (android.support.v4.app.FragmentPagerAdapter) vp.getAdapter();
        RecyclerView inProgress = (RecyclerView) pa.getItem(0).getView().findViewById(R.id.order_rv);
        // The list's empty view lacks status_id, so waiting for that id waits for real rows.
        waitFor("in progress", () -> shown(inProgress, R.id.status_id) != null); // not the empty view
        assertEquals(1, inProgress.getAdapter().getItemCount());
        assertTrue(texts(inProgress).containsAll(java.util.Arrays.asList("等待处理", "等待商家处理")));
        // Page 1 holds finished requests; the refused one shows as refund closed.
        vp.setCurrentItem(1);
        idle();
        RecyclerView done = (RecyclerView) pa.getItem(1).getView().findViewById(R.id.order_rv);
        waitFor("finished", () -> shown(done, R.id.status_id) != null);
        assertEquals(1, done.getAdapter().getItemCount());
        assertTrue(texts(done).contains("退款关闭"));
    }

    @Test
    public void afterSaleDetail() throws Exception {
        loggedIn();
        String no = apply(order(10), 0, 0);
        After_sales_serviceActivity a = start(After_sales_serviceActivity.class);
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.vp);
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView().findViewById(R.id.order_rv);
        // The wait is for the clickable entry in the first row before it is tapped, which opens
        // that request's detail.
        waitFor("list", () -> shown(list, R.id.driver_tv) != null);
        click(shown(list, R.id.driver_tv));
        RefundDetailsActivity rd = next(a, RefundDetailsActivity.class);
        waitFor("detail", () -> texts(rd.getWindow().getDecorView()).contains(no));
        List<String> t = texts(rd.getWindow().getDecorView());
        // A whole-order request from apply shows the first reason, its 20.00 and both the revoke
        // and modify actions.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("商品质量问题", "￥20.00", "撤销申请", "修改申请")));
    }

    @Test
    public void revokeAfterSale() throws Exception {
        loggedIn();
        String order = order(10);
        String no = apply(order, 0, 0);
        RefundDetailsActivity rd = refundDetail(no);
        click(rd.findViewById(R.id.revoke_id));
        // In this dialog agree is the cancelling button, so the status stays 0; refuse confirms.
        clickInDialog(R.id.agree); // 取消: nothing is sent
        assertEquals(0, afterSale(no).get("status").getAsInt());
        click(rd.findViewById(R.id.revoke_id));
        clickInDialog(R.id.refuse); // 确定
        waitFor("revoked", () -> "撤销成功".equals(lastToast()));
        // Revoking sets the request's status to 5 and moves the order's after-sale status to 1.
        assertEquals(5, afterSale(no).get("status").getAsInt());
        assertEquals(1, acc().order(order).get("afterSaleStatus").getAsInt());
        waitFor("shown revoked", () -> texts(rd.getWindow().getDecorView()).contains("售后已撤销"));
    }

    @Test
    public void modifyAfterSale() throws Exception {
        loggedIn();
        // The request is for one of the first line's two packs, asking 12.00 of the 15.00 each
        // pack cost.
        String no = apply(order(10), 0, firstItem(order(10)));   // 1 of the 2 packs of 上海青 5斤装 (15.00 each)
        RefundDetailsActivity rd = refundDetail(no);
        click(rd.findViewById(R.id.text_modify_id));
        RefundActivity r = next(rd, RefundActivity.class);
        EditText money = r.findViewById(R.id.text_money_id);
        waitFor("loaded", () -> money.getText().length() > 0);
        // The form loads the amount asked, 1200 shown as 12.00, and offers at most one pack's
        // 15.00, postage excluded.
        assertEquals("12.00", money.getText().toString());   // what was applied for
        assertTrue(texts(r.getWindow().getDecorView()).toString(), texts(r.getWindow().getDecorView()).contains("可修改，最多￥15.00，不含发货邮费￥5.00"));
        money.setText("99.00");
        click(r.findViewById(R.id.submit_button_id));
        waitFor("capped", () -> "退款金额不能大于购买金额".equals(lastToast()));
        // 99.00 is refused and the field is reset to the cap: the line's 30.00 over 2 packs
        // bought, times the 1 pack asked; the 1200 check shows nothing was sent.
        assertEquals("15.00", money.getText().toString()); // the line's 30.00 / 2 packs bought x 1
        assertEquals(1200, afterSale(no).get("refundAmount").getAsInt());
        money.setText("10.00");
        // Idling lets the field's text watcher handle the new amount before submitting.
        idle();
        click(r.findViewById(R.id.submit_button_id));
        waitFor("modified", () -> "修改成功".equals(lastToast()));
        opened(r, RefundDetailsActivity.class);
        waitFor("stored", () -> afterSale(no).get("refundAmount").getAsInt() == 1000);

        // a request the supplier has refused in the meantime can't be modified
        RefundDetailsActivity rd2 = refundDetail(no);
        click(rd2.findViewById(R.id.text_modify_id));
        RefundActivity r2 = next(rd2, RefundActivity.class);
        EditText money2 = r2.findViewById(R.id.text_money_id);
        waitFor("loaded", () -> money2.getText().length() > 0);
        assertEquals("10.00", money2.getText().toString());   // the modified amount
        // The request is refused in the store after the form has loaded, so the submit reaches a
        // request that is already decided and is turned away.
        server.store().decideAfterSale(no, false, null);
        click(r2.findViewById(R.id.submit_button_id));
        waitFor("refused", () -> "商家已处理".equals(lastToast()));
        assertEquals(1000, afterSale(no).get("refundAmount").getAsInt());
    }

    @Test
    public void returnShippingInfo() throws Exception {
        loggedIn();
        String no = apply(order(8), 1, firstItem(order(8)));
        // The return of goods is approved first; only then does the detail offer entering the
        // shipping info.
        server.store().decideAfterSale(no, true, null);
        RefundDetailsActivity rd = refundDetail(no);
        click(rd.findViewById(R.id.layout01_id));
        // The dialog's agree uses the default address, whose receiver fills the form.
        clickInDialog(R.id.agree); // 是: the default address
        Sender_informationActivity s = next(rd, Sender_informationActivity.class);
        EditText name = s.findViewById(R.id.name_et);
        waitFor("default address", () -> "王师傅".equals(name.getText().toString()));   // in 上海, a municipality
        click(s.findViewById(R.id.save_tv));
        assertEquals("快递单号不能为空", lastToast());
        // Without a tracking number the form is refused and the record gets no sender address.
        assertTrue(afterSale(no).get("senderAddress").isJsonNull());
        ((EditText) s.findViewById(R.id.address_num_et)).setText("SF123456");
        click(s.findViewById(R.id.save_tv));
        assertEquals("添加成功", lastToast());
        waitFor("sender stored", () -> afterSale(no).get("senderAddress").isJsonObject());
        JsonObject sa = afterSale(no).getAsJsonObject("senderAddress");
        assertEquals("SF123456", sa.get("logisticsId").getAsString());
        assertEquals("13800000001", sa.get("phone").getAsString());
        // The region parts are joined with no separator, so the municipality's name appears twice.
        assertEquals("上海市上海市浦东新区", sa.get("formatAddress").getAsString());
        // Sending the shipping info moves the request to status 2.
        assertEquals(2, afterSale(no).get("status").getAsInt());

        // edit
        RefundDetailsActivity rd2 = refundDetail(no);
        // The detail then shows the tracking number and the full address, including the street
        // part.
        assertTrue(texts(rd2.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("SF123456", "上海市上海市浦东新区张江路100号1号楼101")));
        click(rd2.findViewById(R.id.layout02_id));
        Sender_informationActivity s2 = next(rd2, Sender_informationActivity.class);
        EditText logistics = s2.findViewById(R.id.address_num_et);
        waitFor("loaded", () -> "SF123456".equals(logistics.getText().toString()));
        assertEquals("上海市上海市浦东新区张江路100号1号楼101", ((TextView) s2.findViewById(R.id.address_et)).getText().toString());
        logistics.setText("YT777");
        click(s2.findViewById(R.id.save_tv));
        assertEquals("修改成功", lastToast());
        waitFor("edited", () -> "YT777".equals(afterSale(no).getAsJsonObject("senderAddress").get("logisticsId").getAsString()));
        // Changing only the tracking number leaves the stored region text as it was.
        assertEquals("上海市上海市浦东新区", afterSale(no).getAsJsonObject("senderAddress").get("formatAddress").getAsString());
    }

    /** When the stand-in refuses the shipping info, no success is shown and the form stays open. */
    @Test
    public void refusedShippingInfoKeepsForm() throws Exception {
        loggedIn();
        String no = apply(order(8), 1, firstItem(order(8)));
        server.store().decideAfterSale(no, true, null);
        RefundDetailsActivity rd = refundDetail(no);
        click(rd.findViewById(R.id.layout01_id));
        clickInDialog(R.id.agree);
        Sender_informationActivity s = next(rd, Sender_informationActivity.class);
        EditText name = s.findViewById(R.id.name_et);
        waitFor("default address", () -> "王师傅".equals(name.getText().toString()));
        ((EditText) s.findViewById(R.id.address_num_et)).setText("SF123456");
        // A second approval in the store moves the request past the state that accepts shipping
        // info, so this save is refused by the server.
        server.store().decideAfterSale(no, true, null);   // the supplier refunds meanwhile
        click(s.findViewById(R.id.save_tv));
        assertNotEquals("添加成功", lastToast());
        assertFalse(s.isFinishing());
        // No success toast, the form stays open and the record still has no sender address.
        assertTrue(afterSale(no).get("senderAddress").isJsonNull());
    }
}
