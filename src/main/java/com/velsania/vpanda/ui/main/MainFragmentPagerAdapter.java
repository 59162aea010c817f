/*
 * Pages the main screen's tab fragments, taking each fragment, the page count and the titles from
 * a TabProvider created with the adapter.
 */
package com.velsania.vpanda.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private final TabProvider tabProvider;
    private final FragmentManager fragmentManager;

    public MainFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        tabProvider = new TabProvider();
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment yet for the
     * position.
     */
    @Override
    public Fragment getItem(int position) {
        return tabProvider.getFragment(position);
    }

    @Override
    public int getCount() {
        return tabProvider.getCount();
    }

    /**
     * The title is cast to String, so TabProvider must return a String for every position
     * requested.
     */
    public String getTitle(int position) {
        return (String) tabProvider.getTitle(position);
    }
}
