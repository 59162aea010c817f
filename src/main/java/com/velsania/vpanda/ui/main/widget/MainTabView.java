/*
 * Renders a three-tab bar as a RecyclerView grid of three columns, with one MainTabViewEntity per
 * tab held in a list shared with a MainTabViewAdaper. Item clicks go to selectTab, which flips the
 * isSelect flags, hands the list back through setData, records currentIndex and notifies the
 * CheckedChangeListener.
 */
package com.velsania.vpanda.ui.main.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.MainTabViewEntity;
import com.velsania.vpanda.widget.adapter.MainTabViewAdaper;
import com.velsania.vpanda.widget.recyclerview.CommonRcvAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainTabView extends LinearLayout {
    private RecyclerView recyclerView;
    private MainTabViewAdaper<MainTabViewEntity> adapter;
    /**
     * buildAdapter reads only the first three titles, one per icon below.
     */
    private String[] titles = getResources().getStringArray(R.array.main_tab_view_titles);
    /**
     * The icon array length sets the tab count; index i of both icon arrays belongs to tab i.
     */
    private int[] unselectedIcons = {R.mipmap.icon_home_uncheck, R.mipmap.icon_cart_uncheck, R.mipmap.icon_me_uncheck};
    private int[] selectedIcons = {R.mipmap.icon_home_selected, R.mipmap.icon_cart_selected, R.mipmap.icon_me_selected};
    private List<MainTabViewEntity> entities;
    private int currentIndex = 0;

    private CheckedChangeListener checkedListener;

    public MainTabView(Context context) {
        super(context);
        init(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.main_tab_view, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Three spans place the three tabs in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        buildAdapter();
    }

    /**
     * 组建Adapter
     */
    private void buildAdapter() {
        entities = new ArrayList<>();
        for (int i = 0; i < unselectedIcons.length; i++) {
            MainTabViewEntity entity = new MainTabViewEntity();
            entity.text = titles[i];
            entity.icon = unselectedIcons[i];
            entity.selectedIcon = selectedIcons[i];
            entity.isSelect = i == currentIndex;
            entities.add(entity);
        }
        // An anonymous subclass with no overrides, built over the same entities list that
        // selectTab mutates later.
        adapter = new MainTabViewAdaper<MainTabViewEntity>(entities, getContext()) {

        };
        recyclerView.setAdapter(adapter);
        // The click position equals the tab index because entities follow the icon array order.
        adapter.setOnItemClickListener(new CommonRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTab(position);
            }
        });
    }

    /**
     * 设置当前选中的 Tab
     */
    public void selectTab(int position) {
        // Clicking the tab that is already selected is ignored.
        if (position != currentIndex) {
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).isSelect = i == position;
            }
            // After the flags change, the same list goes back to the adapter so it redraws with
            // the new selection.
            adapter.setData(entities);
            currentIndex = position;
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(position);
            }
        }
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(int position);
    }

    /**
     * 设置 Tab 选中事件
     */
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedListener = listener;
        // Fires at once with currentIndex, so the listener must be non-null.
        checkedListener.onCheckedChanged(currentIndex);
    }
}
