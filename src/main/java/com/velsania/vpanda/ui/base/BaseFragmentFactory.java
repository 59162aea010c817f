/*
 * Supplies fragments for a paged view. getFragment creates each position's fragment once through
 * createFragment and caches it in a sparse array. The count and the titles both come from
 * getTitles, so the titles array defines how many positions exist.
 */
package com.velsania.vpanda.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;

public abstract class BaseFragmentFactory {
    private SparseArrayCompat<Fragment> fragments = new SparseArrayCompat<>();

    abstract protected Fragment createFragment(int position);

    abstract protected String[] getTitles();

    /**
     * Repeated calls share one instance: asking for position 2 twice calls createFragment(2) only
     * the first time.
     */
    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        //判断Fragment是否存在，不存在则创建Fragment对象
        if (fragment != null) {
            Log.d("BaseFragmentFactory", "");
        } else {
            Log.d("BaseFragmentFactory", "");
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    public int getCount() {
        return getTitles().length;
    }


    public CharSequence getPageTitle(int position) {
        return getTitles()[position];
    }
}
