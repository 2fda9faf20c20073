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

import java.util.List;

import org.junit.Test;

/** Jobs 31-33: categories, search, adding to the cart from list rows. */
public class CatalogueTest extends AppTest {

    /** Job 31: tab 1 shows the supplier's categories and the products of the chosen child. */
    @Test
    public void job31_browseCategories() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        ViewGroup nav = main.findViewById(R.id.navigationBar);
        click(((com.next.easynavigation.view.EasyNavigationBar) nav).getNavigationLayout().getChildAt(1));
        NewAllItemsFragment f = fragment(main, NewAllItemsFragment.class);
        View root = f.getView();
        TabLayout tabs = root.findViewById(R.id.tablayout);
        RecyclerView right = root.findViewById(R.id.right_content);
        waitFor("vegetables", () -> texts(right).contains("上海青"));
        assertEquals(4, tabs.getTabCount());
        assertTrue(texts(root.findViewById(R.id.left_content)).contains("根茎类"));

        click(row(root.findViewById(R.id.left_content), "根茎类"));
        waitFor("root vegetables", () -> texts(right).contains("土豆"));
        assertFalse(texts(right).contains("上海青"));

        // a tab with no children shows the empty view and asks for no products
        int before = server.server().getRequestCount();
        tabs.getTabAt(3).select();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_ly).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.content_ly).getVisibility());
        assertEquals(before, server.server().getRequestCount());

        // the home grid opens the same page for one category, with back and cart buttons
        NewAllItemsActivity a = start(NewAllItemsActivity.class, new Intent(app, NewAllItemsActivity.class)
                .putExtra("mId", "102").putExtra("name", "肉禽"));
        View r2 = fragment(a, NewAllItemsFragment.class).getView();
        waitFor("meat", () -> texts(r2.findViewById(R.id.right_content)).contains("五花肉"));
        assertEquals(View.VISIBLE, r2.findViewById(R.id.cart_toolbar_rl).getVisibility());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row of a list whose texts include the given one. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
