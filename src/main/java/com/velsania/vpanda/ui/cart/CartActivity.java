/*
 * Cart screen built on the title-bar layout, using activity_cart as its content. It injects itself
 * from the activity component. bindContent hides the bar by passing an empty title and places a
 * new CartFragment into the content_container view.
 */
package com.velsania.vpanda.ui.cart;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.CartBinding;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.base.TopBarActivity;

public class CartActivity extends TopBarActivity {
    private CartBinding binding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void injectComponent(AppInjector activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding dataBinding) {
        binding = (CartBinding) dataBinding;
        // The empty title hides the whole title bar, so the true back-arrow flag has no effect
        // here.
        showTitleBar("", true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_container, new CartFragment());
        transaction.commit();
    }
}
