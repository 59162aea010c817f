/*
 * Supplies the main screen's pages to BaseFragmentFactory. createFragment builds a new fragment
 * for each position, and getTitles hands over titles loaded once from a string array resource.
 * getTitle exposes those titles through getPageTitle.
 */
package com.velsania.vpanda.ui.main;

import android.support.v4.app.Fragment;

import com.velsania.vpanda.R;
import com.velsania.vpanda.ui.base.BaseFragmentFactory;
import com.velsania.vpanda.ui.cart.CartFragment;
import com.velsania.vpanda.ui.home.HomeFragment;
import com.velsania.vpanda.ui.product.ClassifyFragment;
import com.velsania.vpanda.ui.user.UserFragment;
import com.velsania.vpanda.util.ResourceUtils;

/**
 * The four main tabs: 0 home, 1 classify, 2 cart, 3 user.
 */
public class TabProvider extends BaseFragmentFactory {
    /**
     * Read when the provider is constructed, so ContextUtils must already hold a context by then.
     */
    private final String[] titles = ResourceUtils.getStringArray(R.array.main_tab_view_titles);

    @Override
    protected Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ClassifyFragment();
            case 2:
                return new CartFragment();
            // Any position other than 0 to 2, including a negative one, yields a UserFragment.
            default:
                return new UserFragment();
        }
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    public CharSequence getTitle(int position) {
        return getPageTitle(position);
    }
}
