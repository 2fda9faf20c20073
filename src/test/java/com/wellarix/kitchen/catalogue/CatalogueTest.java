/*
 * Robolectric tests for category browsing, keyword search with its stored history, and cart
 * controls on list rows, all checked against the server's recorded requests and stored cart. The
 * same class holds static helpers that CatalogueDetailTest imports. These find views by class or
 * text, read a row's stepper count, fill the count dialog, read a cart line's quantity from the
 * store, and drain the recorded request paths. Views are located by walking view trees for
 * matching text, never by position in adapter data.
 */
package com.wellarix.kitchen.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellarix.kitchen.AppTest;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsFragment;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wellarix.kitchen.view.commonlyused.CommonlyUsedListFragment;
import com.wellarix.kitchen.view.market.SearchActivity;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

/** Categories, search, adding to the cart from list rows. */
public class CatalogueTest extends AppTest {

    /** Tab 1 shows the supplier's categories and the products of the chosen child. */
    @Test
    public void browseCategories() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 1));
        NewAllItemsFragment f = fragment(main, NewAllItemsFragment.class);
        View root = f.getView();
        TabLayout tabs = root.findViewById(R.id.tablayout);
        RecyclerView right = root.findViewById(R.id.right_content);
        waitFor("vegetables", () -> texts(right).contains("上海青"));
        // The category page must show four top tabs once the first products have arrived.
        assertEquals(4, tabs.getTabCount());
        assertTrue(texts(root.findViewById(R.id.left_content)).contains("根茎类"));

        // Choosing a child on the left reloads the right list with that child's products only.
        click(row(root.findViewById(R.id.left_content), "根茎类"));
        waitFor("root vegetables", () -> texts(right).contains("土豆"));
        assertFalse(texts(right).contains("上海青"));

        // a tab with no children shows the empty view and asks for no products
        requestedPaths();
        tabs.getTabAt(3).select();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_ly).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.content_ly).getVisibility());
        // An empty tab sends no product-list request at all.
        assertFalse(requestedPaths().contains("/mall/front_type/products/sale"));

        // the home grid opens the same page for one category, with back and cart buttons
        NewAllItemsActivity a = start(NewAllItemsActivity.class, new Intent(app, NewAllItemsActivity.class)
                .putExtra("mId", "102").putExtra("name", "肉禽"));
        View r2 = fragment(a, NewAllItemsFragment.class).getView();
        waitFor("meat", () -> texts(r2.findViewById(R.id.right_content)).contains("五花肉"));
        assertEquals(View.VISIBLE, r2.findViewById(R.id.cart_toolbar_rl).getVisibility());
    }

    /** Search by hot word and keyword; history keeps each non-blank keyword once; a blank one lists all. */
    @Test
    public void searchProducts() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // openSearch goes through tab 1's search box and returns the search activity it starts.
        SearchActivity s = openSearch(main);
        View hot = s.findViewById(R.id.fl0);
        waitFor("hot words", () -> texts(hot).contains("大米"));
        click(row((ViewGroup) hot, "大米"));
        RecyclerView list = s.findViewById(R.id.search_rv);
        waitFor("rice", () -> texts(list).contains("东北大米"));

        search(s, "五花肉");
        waitFor("pork", () -> texts(list).contains("五花肉") && !texts(list).contains("东北大米"));
        // history() returns the raw stored string, so after one keyword it must equal exactly that
        // keyword.
        assertEquals("五花肉", history());
        assertTrue(texts(s.findViewById(R.id.fl)).contains("五花肉"));

        // a blank keyword is sent as it is (every product on sale) and not kept
        search(s, "  ");
        // The blank keyword lists the products on sale; the product that appears offline in the
        // detail tests must be absent.
        waitFor("all products", () -> texts(list).contains("上海青") && texts(list).contains("土豆"));
        assertFalse(texts(list).contains("冬笋"));
        // a keyword already kept is not kept twice
        search(s, "五花肉");
        waitFor("pork again", () -> texts(list).contains("五花肉") && !texts(list).contains("上海青"));
        // Searching for a kept keyword again leaves the stored history unchanged.
        assertEquals("五花肉", history());
    }

    /** A list row adds, steps and types the count; the store's cart follows (categories, search, favourites, frequently used). */
    @Test
    public void addToCartFromRows() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 1));
        View root = fragment(main, NewAllItemsFragment.class).getView();
        ViewGroup right = root.findViewById(R.id.right_content);
        waitFor("vegetables", () -> texts(right).contains("大白菜"));

        // Trace: add gives 1 and plus gives 2. Typing 7 sets 7, and minus leaves 6, on the server
        // and on the row alike.
        click(row(right, "大白菜").findViewById(R.id.rl_addcarts));
        waitFor("added", () -> cartNum(2002, 3003) == 1 && "1".equals(rowCount(right, "大白菜")) && "添加成功".equals(lastToast()));
        click(row(right, "大白菜").findViewById(R.id.iv_add));
        waitFor("plus", () -> cartNum(2002, 3003) == 2 && "2".equals(rowCount(right, "大白菜")));
        click(row(right, "大白菜").findViewById(R.id.et_mount));
        typeCount("7");
        waitFor("typed", () -> cartNum(2002, 3003) == 7 && "7".equals(rowCount(right, "大白菜")));
        click(row(right, "大白菜").findViewById(R.id.iv_subtract));
        waitFor("minus", () -> cartNum(2002, 3003) == 6 && "6".equals(rowCount(right, "大白菜")));

        // search row
        SearchActivity s = openSearch(main);
        search(s, "胡萝卜");
        ViewGroup list = s.findViewById(R.id.search_rv);
        waitFor("carrot", () -> texts(list).contains("胡萝卜"));
        click(row(list, "胡萝卜").findViewById(R.id.rl_addcarts));
        waitFor("carrot added", () -> cartNum(2004, 3005) == 1 && "1".equals(rowCount(list, "胡萝卜")));
        // Closing search brings the main activity back to the front; idle lets that transition
        // run.
        s.finish();
        idle();

        // frequently used (bought before) and favourites, tab 2
        click(tab(main, 2));
        View used = fragment(main, CommonlyUsedListFragment.class).getView();
        ViewGroup recent = used.findViewById(R.id.rv_list);
        waitFor("recent", () -> texts(recent).contains("土豆"));
        click(row(recent, "土豆").findViewById(R.id.rl_addcarts));
        waitFor("potato added", () -> cartNum(2003, 3004) == 1 && "1".equals(rowCount(recent, "土豆")));
        advance(1100);
        click(used.findViewById(R.id.ll_fav));
        ViewGroup fav = used.findViewById(R.id.collection_rv);
        waitFor("favourites", () -> texts(fav).contains("东北大米"));
        click(row(fav, "东北大米").findViewById(R.id.rl_addcarts));
        waitFor("rice added", () -> cartNum(2007, 3009) == 1 && "1".equals(rowCount(fav, "东北大米")));
        // Subtracting at a count of 1 deletes the line: cartNum drops to 0 and the delete toast is
        // shown.
        click(row(fav, "东北大米").findViewById(R.id.iv_subtract));
        waitFor("rice removed", () -> cartNum(2007, 3009) == 0 && "删除成功".equals(lastToast()));
    }

    /** A plus the server refuses (beyond stock) leaves the row's count, also after the row is bound again. */
    @Test
    public void refusedPlusKeepsRowCount() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 1));
        View root = fragment(main, NewAllItemsFragment.class).getView();
        RecyclerView right = root.findViewById(R.id.right_content);
        waitFor("vegetables", () -> texts(right).contains("大白菜"));   // 200 in stock
        click(row(right, "大白菜").findViewById(R.id.rl_addcarts));
        waitFor("added", () -> cartNum(2002, 3003) == 1 && "1".equals(rowCount(right, "大白菜")));
        click(row(right, "大白菜").findViewById(R.id.et_mount));
        typeCount("200");
        // With 200 in stock, a typed 200 is accepted, so the plus tap asks for 201 and is refused.
        waitFor("typed", () -> cartNum(2002, 3003) == 200 && "200".equals(rowCount(right, "大白菜")));
        click(row(right, "大白菜").findViewById(R.id.iv_add));
        waitFor("refused", () -> "大白菜库存不足".equals(lastToast()));
        // Rebinding every row checks that the count shown comes from data the refusal left
        // unchanged, not from a stale view.
        right.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(200, cartNum(2002, 3003));
        assertEquals("200", rowCount(right, "大白菜"));
    }

    /** A pack price that its count doesn't divide keeps its cents in the price per unit, on the row and in its specs. */
    @Test
    public void unitPriceOfAnUnevenPack() {
        loggedIn();
        // Prices are set in cents. 1499 over a 5-unit pack is 2.998, shown as 3.00; 2899 over 10
        // units is 2.899, shown as 2.90.
        server.store().setCombPrice(3001, 1499);   // 5斤 for 14.99: 3.00 a 斤
        server.store().setCombPrice(3002, 2899);   // 10斤 for 28.99: 2.90 a 斤
        MainActivity main = start(MainActivity.class);
        click(tab(main, 1));
        RecyclerView right = fragment(main, NewAllItemsFragment.class).getView().findViewById(R.id.right_content);
        waitFor("vegetables", () -> texts(right).contains("上海青"));
        View row = row(right, "上海青");
        assertTrue(texts(row).toString(), texts(row).contains("¥ 3.00/斤"));
        // Tapping the SKU label expands the row's variant list, which then shows each variant's
        // price per unit.
        click(row.findViewById(R.id.tv_sku));
        View specs = row.findViewById(R.id.rv_combs);
        waitFor("specs", () -> texts(specs).containsAll(java.util.Arrays.asList("¥ 3.00/斤", "¥ 2.90/斤")));
    }

    /** Paths the stand-in received since the last call (waits briefly for requests in flight). */
    static List<String> requestedPaths() {
        // Sleeps 200 ms so requests still in flight reach the server. takeRequest with a zero
        // timeout then drains the queue without blocking and stops at null. Each call consumes
        // what it returns, so a call also resets the record.
        List<String> out = new java.util.ArrayList<>();
        try {
            Thread.sleep(200);
            okhttp3.mockwebserver.RecordedRequest r;
            while ((r = server.server().takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) out.add(r.getRequestUrl().encodedPath());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    private String history() {
        // Reads key "historyList" from the preferences file named by BaseCom.id; mode 0 is
        // MODE_PRIVATE, and a missing key gives "".
        return app.getSharedPreferences(com.wellarix.kitchen.constant.BaseCom.id, 0).getString("historyList", "");
    }

    static View tab(MainActivity main, int i) {
        // Returns the i-th child of the navigation bar's layout, counted from 0.
        return ((com.next.easynavigation.view.EasyNavigationBar) main.findViewById(R.id.navigationBar)).getNavigationLayout().getChildAt(i);
    }

    private SearchActivity openSearch(MainActivity main) {
        click(tab(main, 1));
        click(fragment(main, NewAllItemsFragment.class).getView().findViewById(R.id.rl_search_box));
        return next(main, SearchActivity.class);
    }

    /**
     * Setting the text and firing the IME search action runs the activity's search path; idle then
     * runs the posted work.
     */
    private static void search(SearchActivity s, String word) {
        EditText et = s.findViewById(R.id.content_et);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The count a row shows once its stepper is up, else null. */
    static String rowCount(ViewGroup list, String name) {
        // Only rows currently attached as children are scanned. The first matching row with its
        // stepper shown wins; null means no such row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (texts(r).contains(name) && r.findViewById(R.id.ll_carts_num).isShown()) {
                return ((TextView) r.findViewById(R.id.et_mount)).getText().toString();
            }
        }
        return null;
    }

    /** Types into the count dialog (InputAlertDialog) and confirms. */
    static void typeCount(String n) {
        // Fails unless the latest dialog is showing. The text goes into its first EditText, and
        // the confirm tap targets the innermost LinearLayout whose texts include the confirm
        // label.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ViewGroup root = (ViewGroup) d.getWindow().getDecorView();
        find(root, EditText.class).setText(n);
        click(row(find(root, android.widget.LinearLayout.class, "确定"), "确定"));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The innermost view of the class whose texts include the given one, searched depth first. */
    @SuppressWarnings("unchecked")
    static <T extends ViewGroup> T find(View v, Class<T> cls, String text) {
        // Children are searched before v itself, so the deepest matching group is returned rather
        // than an ancestor that also contains the text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (t != null) return t;
            }
        }
        return cls.isInstance(v) && texts(v).contains(text) ? (T) v : null;
    }

    static int cartNum(int productSaleId, int combId) {
        // Returns the first cart line matching both product and variant id, or 0 when none does.
        synchronized (server.store()) {
            for (JsonObject l : server.store().account(PHONE).cart) {
                if (l.get("productSaleId").getAsInt() == productSaleId && l.get("combId").getAsInt() == combId) return l.get("num").getAsInt();
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Only fragments the support fragment manager currently holds are searched; when none
        // matches, the test fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row of a list whose texts include the given one. */
    static View row(ViewGroup list, String text) {
        // Only direct children are searched, and the first one whose texts contain the string is
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
