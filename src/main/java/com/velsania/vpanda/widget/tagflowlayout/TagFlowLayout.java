/*
 * Shows one view per adapter item and keeps their selected state in step with the adapter's
 * selected set. changeAdapter rebuilds every child from the adapter, so the selection survives a
 * rebuild. Each tap edits the set, refreshes all children and reports a copy to the listener.
 */
package com.velsania.vpanda.widget.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of selectable tags from a TagFlowAdapter. A tap toggles a tag (shown through
 * View.setSelected); with a maximum of 1 the tapped tag replaces the selection.
 */
@SuppressWarnings("unchecked")
public class TagFlowLayout extends FlowLayout {
    private TagFlowAdapter adapter;
    /**
     * -1 means no limit, and onTagClick treats any negative value the same way.
     */
    private int maxSelectCount = -1;
    private OnSelectListener listener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setAdapter(TagFlowAdapter adapter) {
        this.adapter = adapter;
        // The back link lets the adapter's notifyDataChanged and setSelectedList rebuild this
        // layout.
        adapter.layout = this;
        changeAdapter();
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(adapter.selected.contains(i));
            // Each handler captures its own position, so child index i always maps to item i.
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        Set<Integer> selected = adapter.selected;
        if (selected.contains(position)) {
            // Set.remove takes an Object, so the int is boxed and matched by value.
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            // At the limit, a tap on an unselected tag changes nothing and the listener is not
            // called; e.g. with limit 2 and {0, 3} selected, a tap on 5 is ignored.
            return;
        }
        // Relies on the children being exactly the adapter's views, in the order changeAdapter
        // added them.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
        // The listener gets a copy, so it cannot change the adapter's set.
        if (listener != null) listener.onSelected(new HashSet<>(selected));
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
