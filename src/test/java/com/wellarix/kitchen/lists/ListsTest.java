/*
 * Robolectric tests that check the frequently-used list, the favourites and the browsing history,
 * both on screen and against the account data in the server store. Each test logs in and starts
 * MainActivity through main(), switches tabs with tab(), and finds a RecyclerView by id with a
 * depth-first search of the window. It then polls with waitFor until count() reports the expected
 * rows. Deletions use a long press and the dialog's agree button, and are then checked both on
 * screen and in the store.
 */
package com.wellarix.kitchen.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.me.CollectionActivity;
import com.wellarix.kitchen.view.me.MyTrackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The frequently-used list, favourites and browsing history. */
public class ListsTest extends AppTest {


    /**
     * Logs in first so the screen loads this account's data; each call starts a new MainActivity.
     */
    private MainActivity main() {
        loggedIn();
        return start(MainActivity.class);
    }

    /**
     * i is the child index in the navigation layout; these tests use 2 for the 常用清单 tab and 4 for
     * the tab holding the ll_tools_* entries.
     */
    private static void tab(MainActivity main, int i) {
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        click(bar.getNavigationLayout().getChildAt(i));
    }

    /** The RecyclerViews with the id under the view, in layout order. */
    private static List<RecyclerView> lists(View v, int id, List<RecyclerView> out) {
        // Checks the parent before its children, so out keeps layout order; the children of a
        // matching list are searched too.
        if (v instanceof RecyclerView && v.getId() == id) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    private static RecyclerView list(Activity a, int id) {
        // Takes the first match; if none is found, get(0) throws and the test fails.
        return lists(a.getWindow().getDecorView(), id, new ArrayList<>()).get(0);
    }

    /** The rows shown; moves the clock a frame on so that bound lists lay out. */
    private static int count(RecyclerView rv) {
        // 17 ms is about one frame at 60 Hz, enough for a freshly bound list to lay out its rows.
        advance(17);
        // Reports the adapter's item count, but only once at least one child is laid out. An
        // adapter with 4 items and no drawn rows counts 0, so waitFor keeps polling until rows
        // appear.
        return rv.getAdapter() == null ? 0 : rv.getChildCount() == 0 ? 0 : rv.getAdapter().getItemCount();
    }

    private static String row(RecyclerView rv, int i) {
        // The row's texts as a list's toString, e.g. "[土豆, …]"; callers use it as the assertion
        // message and match words inside it with contains.
        return texts(rv.getChildAt(i)).toString();
    }

    /** Long-presses a row and confirms the delete dialog. */
    private static void longPressAndConfirm(RecyclerView rv, int i) {
        rv.getChildAt(i).performLongClick();
        // idle() runs posted work so that the dialog opened by the long press is showing before it
        // is read.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The text check makes sure the latest dialog is the delete confirmation and not an
        // earlier one.
        assertTrue(texts(d.getWindow().getDecorView()).contains("是否删除该收藏"));
        click(d.findViewById(R.id.agree));
    }

    /** Tab 2 (常用清单) lists the products of the user's orders with their counts. */
    @Test
    public void frequentlyUsedList() {
        MainActivity main = main();
        tab(main, 2);
        RecyclerView recent = list(main, R.id.rv_list);
        waitFor("recent rows", () -> count(recent) == 4);
        assertTrue(row(recent, 0), row(recent, 0).contains("土豆"));
        assertTrue(row(recent, 1), row(recent, 1).contains("五花肉") && row(recent, 1).contains("买过1次"));   // one order held 2 x 五花肉
    }

    /** Rule: a cancelled order's products leave the frequently-used list. */
    @Test
    public void frequentlyUsedListSkipsCancelledOrders() {
        // Finds each order with a product 2003 line by searching its serialized lines JSON. Its
        // status is set before main() so that the first load already sees the change.
        for (JsonObject o : server.store().account(PHONE).orders) {
            if (o.get("lines").toString().contains("\"productSaleId\":2003")) {
                server.store().setOrderStatus(o.get("number").getAsString(), 11);
            }
        }
        MainActivity main = main();
        tab(main, 2);
        RecyclerView recent = list(main, R.id.rv_list);
        // Two rows instead of the four in frequentlyUsedList once the 土豆 orders are cancelled.
        waitFor("recent rows", () -> count(recent) == 2);
        assertTrue(row(recent, 0), row(recent, 0).contains("上海青"));
    }

    /** Favourites on tab 2's second page and in Me's 我的收藏 (CollectionActivity). */
    @Test
    public void viewFavourites() {
        MainActivity main = main();
        tab(main, 2);
        click(main.findViewById(R.id.ll_fav));
        RecyclerView fav = list(main, R.id.collection_rv);
        waitFor("favourite rows", () -> count(fav) == 2);
        assertTrue(row(fav, 0), row(fav, 0).contains("五花肉"));
        tab(main, 4);
        click(main.findViewById(R.id.ll_tools_fav));
        CollectionActivity c = next(main, CollectionActivity.class);
        RecyclerView rv = list(c, R.id.collection_rv);
        waitFor("collection rows", () -> count(rv) == 2);
        assertTrue(row(rv, 1), row(rv, 1).contains("东北大米"));
    }

    /** A long press on a favourite and 确定 remove it. */
    @Test
    public void removeFavourite() {
        MainActivity main = main();
        tab(main, 4);
        click(main.findViewById(R.id.ll_tools_fav));
        CollectionActivity c = next(main, CollectionActivity.class);
        RecyclerView rv = list(c, R.id.collection_rv);
        waitFor("collection rows", () -> count(rv) == 2);
        // Removes row 0 (五花肉); 东北大米 then moves up to row 0, and key 2005 leaves the store's
        // favourites.
        longPressAndConfirm(rv, 0);
        waitFor("one favourite left", () -> count(rv) == 1);
        assertEquals("删除成功", lastToast());
        assertTrue(row(rv, 0), row(rv, 0).contains("东北大米"));
        assertFalse(server.store().account(PHONE).favourites.containsKey(2005));
    }

    /** A product whose detail the user opened heads 我的足迹 (MyTrackActivity). */
    @Test
    public void viewHistory() {
        MainActivity main = main();
        tab(main, 2);
        RecyclerView recent = list(main, R.id.rv_list);
        waitFor("recent rows", () -> count(recent) == 4);
        // Row 1 is 五花肉; opening its detail makes the store record history for 2005.
        click(recent.getChildAt(1));
        MerchDetailActivity detail = next(main, MerchDetailActivity.class);
        waitFor("history recorded", () -> server.store().account(PHONE).history.containsKey(2005));
        tab(main, 4);
        click(main.findViewById(R.id.ll_tools_tarck));
        MyTrackActivity t = next(main, MyTrackActivity.class);
        RecyclerView rv = list(t, R.id.track_rv);
        // Three rows: the two records the account starts with (see deleteHistory) plus the new
        // one, which heads the list.
        waitFor("history rows", () -> count(rv) == 3);
        assertTrue(row(rv, 0), row(rv, 0).contains("五花肉"));
    }

    /** A long press on a history row and 确定 delete the record. */
    @Test
    public void deleteHistory() {
        MainActivity main = main();
        tab(main, 4);
        click(main.findViewById(R.id.ll_tools_tarck));
        MyTrackActivity t = next(main, MyTrackActivity.class);
        RecyclerView rv = list(t, R.id.track_rv);
        waitFor("history rows", () -> count(rv) == 2);
        String first = row(rv, 0);
        rv.getChildAt(0).performLongClick();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        waitFor("one record left", () -> count(rv) == 1);
        // Compares whole row texts, so it fails if the deleted row were still first.
        assertFalse(row(rv, 0), row(rv, 0).equals(first));
        assertEquals(1, server.store().account(PHONE).history.size());
    }
}
