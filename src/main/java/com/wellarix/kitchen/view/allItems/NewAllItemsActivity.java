/*
 * Hosts NewAllItemsFragment in fragment_container, built from the "name" and "mId" string extras
 * of the launching Intent.
 */
package com.wellarix.kitchen.view.allItems;

import android.os.Bundle;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;

public class NewAllItemsActivity extends BaseActivity {

    public NewAllItemsActivity() {
        super(R.layout.activity_new_all_items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mId must be a numeric string: null or non-numeric text makes the parseInt below throw
        // NumberFormatException.
        String mId = getIntent().getStringExtra("mId");
        String name = getIntent().getStringExtra("name");
        // On recreation the fragment manager restores the existing fragment, so it is added, and
        // mId parsed, only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    NewAllItemsFragment.newInstance(name, Integer.parseInt(mId))).commit();
        }
    }

    public void finishActivity() {
        finish();
    }
}
