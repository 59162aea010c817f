/*
 * Adapts a List to a ListView. It creates one AdapterItemHolder per new row view and reuses it
 * through the view's tag when the list recycles rows.
 */
package com.velsania.vpanda.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter whose rows are AdapterItemHolders, kept in each row view's tag.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * May be null, which getCount reports as zero. The list reference is kept as passed, so later
     * edits to it need notifyDataSetChanged.
     */
    private List<T> data;

    public abstract AdapterItemHolder<T> createViewHolder(Object type);

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItemHolder<T> holder;
        if (convertView == null) {
            // The holder type follows getItemViewType, which is inherited from BaseAdapter and is
            // the same for every position unless a subclass overrides it.
            holder = createViewHolder(getItemViewType(position));
            convertView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
            holder.initViews(convertView);
            holder.bindListeners();
            // The tag is the only link from a recycled row view back to the holder made for it.
            convertView.setTag(holder);
        } else {
            holder = (AdapterItemHolder<T>) convertView.getTag();
        }
        // Runs on every call, for new and recycled rows alike, so bind must reset every view it
        // touches.
        holder.bind(getItem(position), position);
        return convertView;
    }
}
