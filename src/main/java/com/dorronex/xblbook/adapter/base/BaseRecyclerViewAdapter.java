/*
 * Keeps a list of items for a RecyclerView and hands each item, with its position, to a
 * BaseRecyclerViewHolder, whose bind() fills the row. The item count is the size of that list.
 */
package com.dorronex.xblbook.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> items = new ArrayList<>();
    public OnItemClickListener<T> onItemClickListener;

    protected OnItemLongClickListener<T> onItemLongClickListener;

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (holder == null)
            return;
        // Throws IndexOutOfBoundsException if position is outside the list.
        holder.bind(items.get(position), position);
    }

    public List<T> getItems() {
        // Returns the live list, so changes made through it alter what the adapter shows.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public void addItems(List<T> list) {
        // Sends no change notification, so the caller must notify the adapter itself.
        items.addAll(list);
    }

    public void clear(){
        items.clear();
    }
}
