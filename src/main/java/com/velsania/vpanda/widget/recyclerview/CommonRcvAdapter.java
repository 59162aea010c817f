/*
 * Adapts a List to a RecyclerView by wrapping an AdapterItemHolder in each ViewHolder.
 * onCreateViewHolder builds and wires the holder once per view, and onBindViewHolder only forwards
 * the item and position to its bind.
 */
package com.velsania.vpanda.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsania.vpanda.widget.adapter.AdapterItemHolder;

import java.util.List;

/**
 * RecyclerView adapter whose rows are AdapterItemHolders.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.Holder> {
    /**
     * Null means no rows. The list is kept as passed, so edits made elsewhere need setData or
     * notifyDataSetChanged.
     */
    private List<T> data;
    private OnItemClickListener listener;

    public CommonRcvAdapter() {
    }

    public CommonRcvAdapter(List<T> data) {
        this.data = data;
    }

    @NonNull
    public abstract AdapterItemHolder<T> createViewHolder(Object type);

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * onCreateViewHolder attaches a click handler only if a listener is set at that time. The
     * handler reads this field at click time, so those rows use any later replacement.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int view type reaches createViewHolder boxed as an Integer. getItemViewType is not
        // overridden here, so it is 0 unless a subclass changes it.
        AdapterItemHolder<T> item = createViewHolder(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutId(), parent, false);
        item.initViews(view);
        item.bindListeners();
        final Holder holder = new Holder(view, item);
        if (listener != null) {
            // The position is read at click time through getAdapterPosition, so it follows moves.
            // It can be NO_POSITION (-1) while the row is being removed.
            view.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        holder.item.bind(data.get(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * A raw type, because the static Holder serves every element type. The unchecked bind call
         * relies on it holding the AdapterItemHolder this adapter created.
         */
        final AdapterItemHolder item;

        Holder(View view, AdapterItemHolder item) {
            super(view);
            this.item = item;
        }
    }
}
