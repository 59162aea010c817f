/*
 * Binding-based adapter for home page activity entries. createItemBinder returns a new
 * IconItemBinder on every call, whatever its argument. That binder passes each item through
 * unchanged and reports 0 for both its layout and its variable id.
 */
package com.velsania.vpanda.ui.home;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.widget.adapter.ItemViewBinder;
import com.velsania.vpanda.widget.recyclerview.CommonRcvAdapterByBinding;

public class HomeIconAdapter<T> extends CommonRcvAdapterByBinding<HomePageEntity.Activity> {
    @NonNull
    @Override
    public ItemViewBinder<HomePageEntity.Activity> createItemBinder(Object o) {
        return new IconItemBinder();
    }

    private class IconItemBinder implements ItemViewBinder<HomePageEntity.Activity> {

        @Override
        public int getLayoutRes() {
            return 0;
        }

        @Override
        public int getVariableId() {
            return 0;
        }

        @Override
        public HomePageEntity.Activity prepareItem(HomePageEntity.Activity homeIcon, int position) {
            return homeIcon;
        }

        @Override
        public void bindItem(ViewDataBinding viewBinding) {

        }
    }
}
