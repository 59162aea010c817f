/*
 * Holds the tag items and the selected positions for a TagFlowLayout. The layout reads selected
 * when it builds and toggles tags, and notifyDataChanged asks the attached layout to rebuild every
 * tag view.
 */
package com.velsania.vpanda.widget.tagflowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags of a TagFlowLayout: one view per item, and the positions to show as selected.
 */
public abstract class TagFlowAdapter<T> {
    private final List<T> data;
    /**
     * Package-private so that TagFlowLayout edits it directly on taps; the entries are indexes
     * into data.
     */
    final Set<Integer> selected = new HashSet<>();
    /**
     * Set by TagFlowLayout.setAdapter. Until then it is null and notifyDataChanged does nothing.
     */
    TagFlowLayout layout;

    public TagFlowAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setSelectedList(int... positions) {
        selected.clear();
        // Duplicates collapse in the set, and nothing checks the count against the layout's
        // maximum.
        for (int position : positions) selected.add(position);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }
}
