/*
 * Builds one new MyDealFragment per pager tab; the tab count and titles come from the titles
 * array. FragmentStatePagerAdapter calls getItem whenever a page's fragment has to be created.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velsania.vpanda.ui.deal.mydeal.MyDealFragment;

public class MyDealFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;

    public MyDealFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MyDealFragment();
        Bundle args = new Bundle();
        // each tab filters the deal list by a deal state
        switch (position) {
            case 0:
                args.putInt("deal_state", 0);
                break;
            case 1:
                args.putInt("deal_state", 1);
                break;
            // Tab positions are not deal_state values: position 2 maps to state 3, position 3 to
            // state 4 and position 4 to state 5, so state 2 has no tab.
            case 2:
                args.putInt("deal_state", 3);
                break;
            case 3:
                args.putInt("deal_state", 4);
                break;
            case 4:
                args.putInt("deal_state", 5);
                break;
            // For position 5 or higher, which happens when more than five titles are given, the
            // arguments hold no deal_state key.
            default:
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie inside titles, or this throws an ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
