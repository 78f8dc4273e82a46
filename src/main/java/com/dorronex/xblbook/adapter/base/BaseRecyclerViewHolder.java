/*
 * Row holder that inflates a layout through data binding and, on each bind, lets the subclass fill
 * the views before the pending bindings run.
 */
package com.dorronex.xblbook.adapter.base;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after the super constructor, so itemView is already the inflated root
     * when this runs.
     */
    public D binding = DataBindingUtil.bind(itemView);

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
    }

    public void bind(T item, int position) {
        bindData(item, position);
        binding.executePendingBindings();
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, and always before
     * binding.executePendingBindings().
     */
    public abstract void bindData(T item, int position);
}
