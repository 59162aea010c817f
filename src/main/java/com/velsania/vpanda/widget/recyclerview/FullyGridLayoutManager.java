/*
 * A GridLayoutManager that always refuses vertical scrolling, so a vertical grid never scrolls its
 * own rows and vertical drags are left to the container around it.
 */
package com.velsania.vpanda.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView inside a ScrollView: auto-measure lays out every row, and the grid does
 * not scroll by itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
