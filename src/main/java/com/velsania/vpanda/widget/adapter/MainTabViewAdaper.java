/*
 * Binds MainTabViewEntity items into bottom-tab rows through a generated binding class. Each row
 * switches between two icon views and two text colours by the entity's selection flag.
 */
package com.velsania.vpanda.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ItemMainTabViewBinding;
import com.velsania.vpanda.entity.MainTabViewEntity;
import com.velsania.vpanda.widget.recyclerview.CommonRcvAdapter;

import java.util.List;

/**
 * Bottom tab items (MainTabViewEntity): icon or selected icon, title, and the hit badge.
 */
public class MainTabViewAdaper<T> extends CommonRcvAdapter<T> {
    /**
     * Used only to resolve the text colour resources on each bind.
     */
    private final Context context;

    public MainTabViewAdaper(List<T> data, Context context) {
        super(data);
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterItemHolder<T> createViewHolder(Object type) {
        return new AdapterItemHolder<T>() {
            private ItemMainTabViewBinding binding;

            @Override
            public int getLayoutId() {
                return R.layout.item_main_tab_view;
            }

            @Override
            public void initViews(View root) {
                // Attaches the generated binding to the inflated row; the holder keeps one binding
                // per row view.
                binding = ItemMainTabViewBinding.bind(root, null);
            }

            @Override
            public void bindListeners() {
            }

            @Override
            public void bind(T t, int position) {
                // Every item must be a MainTabViewEntity; this cast is the only type check on the
                // generic items.
                MainTabViewEntity entity = (MainTabViewEntity) t;
                // Boolean.TRUE.equals treats a null flag as not selected, and the isHit check
                // below treats null the same way.
                boolean selected = Boolean.TRUE.equals(entity.isSelect);
                binding.icon.setImageResource(entity.icon);
                binding.selectedIcon.setImageResource(entity.selectedIcon);
                // Both images are set on every bind and only visibility switches, so exactly one
                // of the two icon views is visible.
                binding.icon.setVisibility(selected ? View.GONE : View.VISIBLE);
                binding.selectedIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
                binding.text.setText(entity.text);
                // The colour is resolved on every bind, so a recycled row never keeps another
                // tab's colour.
                binding.text.setTextColor(context.getResources().getColor(selected ? R.color.selected_text : R.color.no_selected_text));
                binding.hit.setVisibility(Boolean.TRUE.equals(entity.isHit) ? View.VISIBLE : View.GONE);
            }
        };
    }
}
