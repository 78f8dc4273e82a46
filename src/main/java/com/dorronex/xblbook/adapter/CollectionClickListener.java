/*
 * Handles taps on a collection row: it keeps the holder, book and position from binding, and a
 * click hands that book and position to the onItemClickListener of the holder's adapter, skipping
 * the call while that listener is null.
 */
package com.dorronex.xblbook.adapter;

import android.view.View;

import com.dorronex.xblbook.model.PictureBook;

class CollectionClickListener implements View.OnClickListener {
    final CollectionAdapter.CollectionViewHolder holder;
    final PictureBook book;
    final int position;

    CollectionClickListener(CollectionAdapter.CollectionViewHolder holder, PictureBook book, int position) {
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    @Override
        public void onClick(View view) {
        if (holder.adapter.onItemClickListener != null) {
            holder.adapter.onItemClickListener.onItemClick(book, position);
        }
    }
}
