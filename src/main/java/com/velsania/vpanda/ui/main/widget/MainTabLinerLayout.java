/*
 * Draws a four-tab bottom bar from an inflated data-binding layout and keeps exactly one tab
 * selected. init collects each tab's container, title, icon, selected icon and hit marker into
 * parallel lists indexed 0 to 3. buildEntities then makes one MainTabViewEntity per tab, and
 * refreshTabs copies those entities onto the views. A click maps the clicked container to its
 * index and goes through selectTab. There a StartSwitchListener may veto the switch before the
 * entities are updated, the views redrawn and the CheckedChangeListener told. currentIndex and the
 * entity list are the shared state, and a list position is the tab index everywhere.
 */
package com.velsania.vpanda.ui.main.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.MainTabLinerLayoutBinding;
import com.velsania.vpanda.entity.MainTabViewEntity;

import java.util.ArrayList;
import java.util.List;

public class MainTabLinerLayout extends LinearLayout implements View.OnClickListener {
    private MainTabLinerLayoutBinding binding;

    /**
     * Read during field initialization, after the superclass constructor has run. Index i is tab
     * i's title, so the array needs at least four entries because buildEntities reads titles[i]
     * for each unselected icon.
     */
    private String[] titles = getResources().getStringArray(R.array.main_tab_view_titles);
    /**
     * The two icon arrays are parallel: index i of each belongs to tab i, in the same home,
     * product, cart, me order as the views added in init.
     */
    private int[] unselectedIcons = {R.mipmap.icon_home_uncheck, R.mipmap.icon_product_uncheck, R.mipmap.icon_cart_uncheck, R.mipmap.icon_me_uncheck};
    private int[] selectedIcons = {R.mipmap.icon_home_selected, R.mipmap.icon_product_selected, R.mipmap.icon_cart_selected, R.mipmap.icon_me_selected};
    /**
     * The view lists are filled in that same order by init, and refreshTabs reads them by entity
     * index, so each must hold as many views as there are entities.
     */
    private List<View> tabViews = new ArrayList<>();
    private List<TextView> titleViews = new ArrayList<>();
    private List<ImageView> iconViews = new ArrayList<>();
    private List<ImageView> selectedIconViews = new ArrayList<>();
    /**
     * Markers that show beside an unselected tab whose entity has isHit set; refreshTabs always
     * hides the marker on the selected tab.
     */
    private List<View> hitViews = new ArrayList<>();
    private List<MainTabViewEntity> entities;
    /**
     * Holds the answer from the last StartSwitchListener call and gates the switch in selectTab;
     * it starts true so switching works when no listener is set.
     */
    private Boolean canSwitch = true;
    /**
     * These hold color resource IDs, not color values; refreshTabs resolves them through getColor
     * on every redraw.
     */
    private int unselectedColor = R.color.no_selected_text;  //未选中时文字颜色
    private int selectedColor = R.color.selected_text;    //选中时文字颜色

    /**
     * Starts at 0, the home tab, and buildEntities marks that entry selected.
     */
    private int currentIndex = 0;
    private CheckedChangeListener checkedListener;
    private StartSwitchListener startSwitchListener;

    public MainTabLinerLayout(Context context) {
        super(context);
        init(context);
    }

    public MainTabLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the tab layout becomes a child of this LinearLayout; every
        // binding field used below comes from that layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_tab_linerlayout, this, true);
        tabViews.add(binding.rlHome);
        tabViews.add(binding.rlProduct);
        tabViews.add(binding.rlCart);
        tabViews.add(binding.rlMe);
        // All four containers share this object as their click listener, and onClick tells them
        // apart by their position in tabViews.
        binding.rlHome.setOnClickListener(this);
        binding.rlProduct.setOnClickListener(this);
        binding.rlCart.setOnClickListener(this);
        binding.rlMe.setOnClickListener(this);
        titleViews.add(binding.tvHome);
        titleViews.add(binding.tvProduct);
        titleViews.add(binding.tvCart);
        titleViews.add(binding.tvMe);
        iconViews.add(binding.ivHome);
        iconViews.add(binding.ivProduct);
        iconViews.add(binding.ivCart);
        iconViews.add(binding.ivMe);
        selectedIconViews.add(binding.ivHomeSelected);
        selectedIconViews.add(binding.ivProductSelected);
        selectedIconViews.add(binding.ivCartSelected);
        selectedIconViews.add(binding.ivMeSelected);
        hitViews.add(binding.hitHome);
        hitViews.add(binding.hitProduct);
        hitViews.add(binding.hitCart);
        hitViews.add(binding.hitMe);
        // The entities must exist before refreshTabs runs, because refreshTabs iterates them.
        buildEntities();
        refreshTabs();
    }

    /**
     * 根据数据刷新界面
     */
    private void refreshTabs() {
        // Sets every tab's icons and title on each call. The selected tab shows its selected icon
        // in selectedColor with the hit marker hidden. Other tabs show the plain icon in
        // unselectedColor and show the marker only when isHit is set.
        for (int i = 0; i < entities.size(); i++) {
            MainTabViewEntity entity = entities.get(i);
            ImageView icon = iconViews.get(i);
            ImageView selectedIcon = selectedIconViews.get(i);
            TextView title = titleViews.get(i);
            View hitIcon = hitViews.get(i);
            icon.setImageResource(entity.icon);
            selectedIcon.setImageResource(entity.selectedIcon);
            title.setText(entity.text);
            if (entity.isSelect) {
                icon.setVisibility(GONE);
                selectedIcon.setVisibility(VISIBLE);
                title.setTextColor(getContext().getResources().getColor(selectedColor));
                hitIcon.setVisibility(GONE);
            } else {
                icon.setVisibility(VISIBLE);
                selectedIcon.setVisibility(GONE);
                title.setTextColor(getContext().getResources().getColor(unselectedColor));
                if (entity.isHit) {
                    hitIcon.setVisibility(VISIBLE);
                } else {
                    hitIcon.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 组建Entities
     */
    private void buildEntities() {
        entities = new ArrayList<>();
        for (int i = 0; i < unselectedIcons.length; i++) {
            MainTabViewEntity entity = new MainTabViewEntity();
            entity.text = titles[i];
            entity.icon = unselectedIcons[i];
            entity.selectedIcon = selectedIcons[i];
            // Only the entry at currentIndex starts selected, so exactly one tab is marked.
            entity.isSelect = i == currentIndex;
            entities.add(entity);
        }
    }

    @Override
    public void onClick(View view) {
        // The list position is the tab index; for example, rlCart gives 2.
        int selectIndex = tabViews.indexOf(view);
        selectTab(selectIndex);
    }

    /**
     * 设置当前选中的 Tab
     */
    public void selectTab(int position) {
        // Reselecting the current tab does nothing and fires no listener.
        if (position != currentIndex) {
            if(startSwitchListener != null){
                // A false result leaves the entities, views and currentIndex unchanged. A null
                // result fails when it is unboxed in the check below.
                canSwitch = startSwitchListener.onStartSwitch(position);
            }
            if(canSwitch){
                for (int i = 0; i < entities.size(); i++) {
                    // Marks only the chosen position as selected, which also clears the previous
                    // tab.
                    entities.get(i).isSelect = i == position;
                }
                refreshTabs();
                // currentIndex changes before the listener runs, so a listener that calls
                // selectTab with the same position returns at once.
                currentIndex = position;
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(position);
                }
            }
        }
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(int position);
    }

    /**
     * Called with the target index before anything changes; its answer decides whether selectTab
     * switches.
     */
    public interface StartSwitchListener{
        Boolean onStartSwitch(int position);
    }

    /**
     * 设置 Tab 选中事件
     */
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedListener = listener;
        // The new listener is called at once with the current index so the caller can sync its
        // page. It must be non-null because it is invoked immediately.
        checkedListener.onCheckedChanged(currentIndex);
    }

    /**
     * 设置标签开始切换事件
     */
    public void setOnStartSwitchListener(StartSwitchListener listener) {
        startSwitchListener = listener;
    }
}
