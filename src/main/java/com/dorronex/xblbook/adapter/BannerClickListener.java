/*
 * Handles taps on a banner row: it keeps the holder, book and position from binding, and a click
 * passes that book and position to the adapter's itemClickListener, doing nothing while none is
 * set.
 */
package com.dorronex.xblbook.adapter;

import android.view.View;

import com.dorronex.xblbook.model.PictureBook;

class BannerClickListener implements View.OnClickListener {
    final PictureBookAdapter.BannerHolder holder;
    final PictureBook book;
    final int position;

    BannerClickListener(PictureBookAdapter.BannerHolder holder, PictureBook book, int position) {
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    @Override
        public void onClick(View view) {
        if (holder.adapter.itemClickListener != null) {
            holder.adapter.itemClickListener.onItemClick(book, position);
        }
    }
}
