package com.wellarix.kitchen.view.cart;

import android.os.Bundle;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;

/**
 * The cart as a screen of its own, opened from the product, search and category screens. It hosts
 * the same NewCartFragment as the cart tab, with its back bar shown.
 */
public class CartsActivity extends BaseActivity {

    public CartsActivity() {
        // A plain fragment container, the same one NewAllItemsActivity uses.
        super(R.layout.activity_new_all_items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    NewCartFragment.newInstance("title", true)).commit();
        }
    }
}
