/*
 * Tells the grid how many of its three columns each adapter position fills, returning 3 for a
 * full-width row and 1 for a single tile, based on the showType of a book in the adapter's list.
 */
package com.dorronex.xblbook.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.dorronex.xblbook.model.PictureBook;

class PictureBookSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    final PictureBookAdapter adapter;

    PictureBookSpanSizeLookup(PictureBookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The first two positions always take the full row
        if (position == 0 || position == 1) {
            return 3;
        }
        // Positions are shifted by two before the list is read, so position 5 reads the book at
        // index 3.
        int index = position - 2;
        // An index past the end of the list, a missing list or a null book falls back to one
        // column.
        if (index < 0 || index >= adapter.getItemCount() || adapter.getItems() == null) {
            return 1;
        } else {
            PictureBook book = adapter.getItems().get(index);
            if (book == null) {
                return 1;
            }
            // Show types -1, 3 and 6, and any value not listed, fill all three columns; only type
            // 4 covers sit three to a row.
            if (book.getShowType() == -1) {
                return 3;
            } else if (book.getShowType() == 3) {
                return 3;
            } else if (book.getShowType() == 6) {
                return 3;
            } else if (book.getShowType() == 4) {
                return 1;
            } else {
                return 3;
            }
        }
    }
}
