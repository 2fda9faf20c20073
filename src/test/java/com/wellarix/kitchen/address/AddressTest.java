/*
 * Drives the address screens of a logged-in user end to end: the list reached from the Me tab, the
 * add and edit form, deletion, and the map and keyword place pickers. Each test acts through the
 * UI, waits for the rows or toasts that the server's answers produce, and then checks the
 * addresses the server keeps for the test phone. The server starts each test with two addresses
 * for that phone, the first being the default. Device position and permissions are set up before
 * the screens that read them are opened.
 */
package com.wellarix.kitchen.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.me.AddAddressActivity;
import com.wellarix.kitchen.view.me.AddressActivity;
import com.wellarix.kitchen.view.me.LocationActivity;
import com.wellarix.kitchen.view.me.MapLocationActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Addresses and the map location picker. */
public class AddressTest extends AppTest {


    /** Me (tab 4) → 收货地址. */
    private AddressActivity addresses() {
        // Logging in only writes the stored token and flags, so the main screen starts already
        // signed in; the tab index 4 picks the fifth child of the bar's navigation layout.
        loggedIn();
        MainActivity main = start(MainActivity.class);
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        click(bar.getNavigationLayout().getChildAt(4));
        click(main.findViewById(R.id.ll_tools_address));
        // next also asserts that the address list, and not some other screen, was the activity
        // started last.
        return next(main, AddressActivity.class);
    }

    /** The rows shown; moves the clock a frame on so that the bound list lays out. */
    private static int rows(RecyclerView rv) {
        // The 17 ms step lets the list run its layout pass. Until children exist this returns 0
        // even when the adapter already holds items, so a wait on it cannot pass before row() has
        // views to read.
        advance(17);
        return rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }

    private static String row(RecyclerView rv, int i) {
        // This reads the i-th child view, which matches adapter position i only while the list is
        // unscrolled.
        return texts(rv.getChildAt(i)).toString();
    }

    private static String text(Activity a, int id) {
        // These helpers read and set text directly, so only text watchers react; no key or editor
        // events are sent.
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private List<JsonObject> stored() {
        // This is the list the server keeps for the account. Tests read it after the app's request
        // has finished and the screen has shown the answer.
        return server.store().account(PHONE).addresses;
    }

    private void grantLocation() {
        // Storage and phone permissions are granted along with the two location ones, so none of
        // these screens stops at a permission check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** 收货地址 lists the addresses, the default one first and marked. */
    @Test
    public void listAddresses() {
        AddressActivity a = addresses();
        RecyclerView rv = a.findViewById(R.id.address_rv);
        // Two rows match the two addresses the account starts with.
        waitFor("address rows", () -> rows(rv) == 2);
        assertTrue(row(rv, 0), row(rv, 0).contains("王师傅") && row(rv, 0).contains("【默认地址】"));
        assertTrue(row(rv, 1), row(rv, 1).contains("李厨") && row(rv, 1).contains("文三路8号后厨"));
    }

    /** + → 新增收货地址; empty fields are refused, a filled form with a picked place is saved. */
    @Test
    public void addAddress() {
        grantLocation();
        AddressActivity list = addresses();
        click(list.findViewById(R.id.plus_img));
        AddAddressActivity add = next(list, AddAddressActivity.class);
        assertEquals("新增收货地址", ((android.widget.TextView) add.findViewById(R.id.title_tv)).getText().toString());
        // Saving the empty form must be refused on the client side; the store still holding two
        // addresses shows that nothing was sent.
        click(add.findViewById(R.id.save_tv));
        assertEquals("门牌号不能为空", lastToast());
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(2, stored().size());

        type(add, R.id.name_et, "赵师傅");
        type(add, R.id.tel_et, "13800000021");
        // The position is set before the map opens, so the picker finds places around it; two
        // nearby places come back for this point.
        at(31.20, 121.60);
        click(add.findViewById(R.id.address_et));
        MapLocationActivity map = next(add, MapLocationActivity.class);
        RecyclerView places = map.findViewById(R.id.rv_list);
        waitFor("nearby places", () -> rows(places) == 2);
        click(places.getChildAt(0).findViewById(R.id.ll_item));
        // Picking a place fills the field with province, city and district joined by "-".
        assertEquals("上海市-上海市-浦东新区", text(add, R.id.address_et));
        // Ticking this box makes the new address the default; the later checks see isDefault 1 on
        // it and 0 on the old default.
        click(add.findViewById(R.id.uncheck_img));
        click(add.findViewById(R.id.save_tv));
        waitFor("saved", () -> "添加成功".equals(lastToast()));
        assertTrue(add.isFinishing());
        // Index 2 is the new address, appended after the two the account started with.
        JsonObject ad = stored().get(2);
        assertEquals("赵师傅", ad.get("receiveName").getAsString());
        assertEquals("上海市-上海市-浦东新区", ad.get("formatAddress").getAsString());
        assertEquals("科苑路100号 张江美食城", ad.get("detailAddress").getAsString());
        assertEquals("310115", ad.get("adcode").getAsString());
        // Only the longitude part of the location string is checked, as a substring.
        assertTrue(ad.get("location").getAsString(), ad.get("location").getAsString().contains("121.6003"));
        assertEquals(1, ad.get("isDefault").getAsInt());
        assertEquals(0, stored().get(0).get("isDefault").getAsInt());
    }

    /**
     * The form fills its fields from an answer that comes after it opens, so the wait on a
     * non-empty name keeps callers from reading or editing half-loaded fields.
     */
    private AddAddressActivity editor(AddressActivity list, int row) {
        RecyclerView rv = list.findViewById(R.id.address_rv);
        waitFor("address rows", () -> rows(rv) == 2);
        click(rv.getChildAt(row).findViewById(R.id.edit_img));
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        EditText name = edit.findViewById(R.id.name_et);
        waitFor("address loaded", () -> name.getText().length() > 0);
        return edit;
    }

    /** The edit icon opens 编辑收货地址 with the address loaded; an emptied name is refused, a place near it and a change are saved. */
    @Test
    public void editAddress() {
        grantLocation();
        at(31.20, 121.60);
        AddressActivity list = addresses();
        AddAddressActivity edit = editor(list, 1);
        assertEquals("李厨", ((EditText) edit.findViewById(R.id.name_et)).getText().toString());
        type(edit, R.id.name_et, "");
        click(edit.findViewById(R.id.save_tv));
        assertEquals("名字不能为空", lastToast());
        click(edit.findViewById(R.id.address_et));
        MapLocationActivity map = next(edit, MapLocationActivity.class);
        RecyclerView places = map.findViewById(R.id.rv_list);
        // Three places are listed around the edited address's own location, which differs from the
        // device position set above; the picked one puts a Zhejiang area into the saved address.
        waitFor("places near the address", () -> rows(places) == 3);
        click(places.getChildAt(0).findViewById(R.id.ll_item));
        type(edit, R.id.name_et, "李大厨");
        type(edit, R.id.address_num_et, "后门");
        // The empty-name refusal above sent nothing, so this save carries the new name, the picked
        // place and the door text together.
        click(edit.findViewById(R.id.save_tv));
        waitFor("saved", () -> "修改成功".equals(lastToast()));
        JsonObject ad = stored().get(1);
        assertEquals("李大厨", ad.get("receiveName").getAsString());
        assertEquals("后门", ad.get("detailAddress").getAsString());
        assertEquals("浙江省-杭州市-西湖区", ad.get("formatAddress").getAsString());
        assertTrue(ad.get("location").getAsString(), ad.get("location").getAsString().contains("120.1302"));
        // The default box was never touched, so the edited second address stays non-default.
        assertEquals(0, ad.get("isDefault").getAsInt());
    }

    /** An address whose place has no "-" in it (as the web picker saves it) opens for editing. */
    @Test
    public void editAddressWithoutDash() {
        // The store's lock is taken because the server thread reads and writes the same objects;
        // the change is made before any screen loads the address.
        synchronized (server.store()) {
            stored().get(1).addProperty("formatAddress", "西湖文化广场");
        }
        AddressActivity list = addresses();
        AddAddressActivity edit = editor(list, 1);
        // The wait is on the door field, since the name can be filled before the rest; the whole
        // place string then shows as it is, with nothing split off.
        waitFor("address loaded", () -> "文三路8号后厨".equals(text(edit, R.id.address_num_et)));
        assertEquals("西湖文化广场", text(edit, R.id.address_et));
    }

    /** The delete icon asks, 确认 deletes; the other address becomes the default. */
    @Test
    public void deleteAddress() {
        AddressActivity list = addresses();
        // Row 0 is the default address, so deleting it has to move the default to the one left.
        AddAddressActivity edit = editor(list, 0);
        click(edit.findViewById(R.id.iv_toolbar_delete));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确认删除该地址吗？"));
        // Only the confirming button sends the delete; the screen finishes after the success
        // toast.
        click(d.findViewById(R.id.agree));
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        assertTrue(edit.isFinishing());
        assertEquals(1, stored().size());
        // The address left is the second one the account started with, and it is now marked
        // default.
        assertEquals(702, stored().get(0).get("id").getAsInt());
        assertEquals(1, stored().get(0).get("isDefault").getAsInt());
    }

    /** With no position there is no place to send; once the device has one, a keyword search in its city hands a place back. */
    @Test
    public void mapLocationAndSearch() {
        grantLocation();
        AddressActivity list = addresses();
        click(list.findViewById(R.id.plus_img));
        AddAddressActivity add = next(list, AddAddressActivity.class);
        click(add.findViewById(R.id.address_et));
        MapLocationActivity map = next(add, MapLocationActivity.class);
        // Before any position is known, sending a place is refused with a toast.
        click(map.findViewById(R.id.tv_send_location));
        assertEquals("请先获取定位！", lastToast());
        at(31.20, 121.60);
        click(map.findViewById(R.id.iv_myself_location));
        click(map.findViewById(R.id.rl_search_hint));
        LocationActivity search = next(map, LocationActivity.class);
        EditText content = search.findViewById(R.id.content_et);
        // Searching with an empty box only toasts. Setting text afterwards is enough to run the
        // search, since the wait on results follows no other action.
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("内容不能为空", lastToast());
        content.setText("菜场");
        RecyclerView found = search.findViewById(R.id.place_rv);
        waitFor("places found", () -> rows(found) == 1);
        // Tapping a result closes the search screen and fills both fields of the add screen
        // beneath it, bypassing the map screen's list.
        click(found.getChildAt(0));
        assertTrue(search.isFinishing());
        assertEquals("上海市-上海市-浦东新区", text(add, R.id.address_et));
        assertEquals("浦东中心菜场 碧波路56号", text(add, R.id.address_num_et));
    }
}
