/*
 * Feeds the category pager with one new ProductFragment per category. The category's attr is
 * passed in the fragment's arguments under the key attr, and the category name is used as the page
 * title. classifies is public so ClassifyFragment can replace it and then call
 * notifyDataSetChanged.
 */
package com.velsania.vpanda.ui.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velsania.vpanda.entity.ClassifyListEntity;

import java.util.List;

public class ClassifyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public List<ClassifyListEntity.Classify> classifies;

    public ClassifyFragmentPagerAdapter(FragmentManager fm, List<ClassifyListEntity.Classify> classifies) {
        super(fm);
        this.classifies = classifies;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ProductFragment();
        Bundle arg = new Bundle();
        // ProductFragment reads this value in bindLayout and sends it with every product page
        // request.
        arg.putInt("attr", classifies.get(position).attr);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifies.get(position).name;
    }
}
