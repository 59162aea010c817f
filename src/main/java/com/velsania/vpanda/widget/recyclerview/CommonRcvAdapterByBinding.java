/*
 * Adapts a List to a RecyclerView through data binding. Each view type gets an ItemViewBinder
 * whose layout is inflated with DataBindingUtil. Each bind stores the prepared item in one binding
 * variable, then runs the binder's own work.
 */
package com.velsania.vpanda.widget.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velsania.vpanda.widget.adapter.ItemViewBinder;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-bound layouts described by ItemViewBinders.
 */
public abstract class CommonRcvAdapterByBinding<T> extends RecyclerView.Adapter<CommonRcvAdapterByBinding.Holder> {
    /**
     * Null gives zero rows. No constructor takes data, so setData is the only way to supply it.
     */
    private List<T> data;

    @NonNull
    public abstract ItemViewBinder<T> createItemBinder(Object type);

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewBinder<T> binder = createItemBinder(viewType);
        // Binder and binding live together in the Holder, so every recycled row keeps the binder
        // made for its view type.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), binder.getLayoutRes(), parent, false), binder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        // prepareItem runs before the variable is set, so the layout sees its result, not
        // necessarily the list element.
        holder.binding.setVariable(holder.binder.getVariableId(), holder.binder.prepareItem(data.get(position), position));
        holder.binder.bindItem(holder.binding);
        // Flushing at once applies the new values within this bind, instead of on the next frame,
        // so the row does not briefly show the previous item.
        holder.binding.executePendingBindings();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final ItemViewBinder binder;

        Holder(ViewDataBinding binding, ItemViewBinder binder) {
            super(binding.getRoot());
            this.binding = binding;
            this.binder = binder;
        }
    }
}
