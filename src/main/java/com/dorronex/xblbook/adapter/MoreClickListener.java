/*
 * Handles taps on a header's more view: unlike the row listeners it calls onMoreClick, not
 * onItemClick, on the adapter's itemClickListener, with the book and position kept from binding;
 * no listener means no call.
 */
package com.dorronex.xblbook.adapter;

import android.view.View;

import com.dorronex.xblbook.model.PictureBook;

class MoreClickListener implements View.OnClickListener {
    final PictureBookAdapter.HeaderHolder holder;
    final PictureBook book;
    final int position;

    MoreClickListener(PictureBookAdapter.HeaderHolder holder, PictureBook book, int position) {
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    @Override
        public void onClick(View view) {
        if (holder.adapter.itemClickListener != null) {
            holder.adapter.itemClickListener.onMoreClick(book, position);
        }
    }
}
