/*
 * Handles taps on a normal home row: it keeps the holder, book and position from binding, and a
 * click hands that book and position to the adapter's onItemClickListener, or is ignored while
 * that listener is null.
 */
package com.dorronex.xblbook.adapter;

import android.view.View;

import com.dorronex.xblbook.model.PictureBook;

class HomeBannerClickListener implements View.OnClickListener {
    final HomeAdapter.HomeNormalViewHolder holder;
    final PictureBook book;
    final int position;

    HomeBannerClickListener(HomeAdapter.HomeNormalViewHolder holder, PictureBook book, int position) {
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
