package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.cartModule.CartFragment;

/**
 * Hosts CartFragment in its own screen. The title bar is hidden, leaving the fragment's own
 * header.
 */
public class CartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {

        return R.layout.activity_cart;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        hideTitle();
        // The fragment is added, not replaced, so it is only added while the container is still
        // empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, CartFragment.newInstance(true)).commit();
        }
    }
}
