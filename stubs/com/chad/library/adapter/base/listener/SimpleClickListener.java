package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's SimpleClickListener: added with addOnItemTouchListener,
 * it gets the clicks on row children registered by BaseViewHolder.addOnClickListener.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /** position is the index in the adapter's data (header row not counted). */
    public static void dispatchChildClick(RecyclerView.ViewHolder holder, View child) {
        if (!(holder.itemView.getParent() instanceof RecyclerView)) return;
        RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object l : new ArrayList<>((List<?>) field.get(recyclerView))) {
                if (l instanceof SimpleClickListener) {
                    ((SimpleClickListener) l).onItemChildClick(adapter, child, position);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // No touch event is examined. The library's version works out row and child clicks from
        // the touch stream, while this one gets child clicks only through dispatchChildClick.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
