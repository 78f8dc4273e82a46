/*
 * Handles each picture-book page loaded for HomeActivity. A null list means failure and starts a
 * bounded retry. An empty list marks the list view as having no more data. A non-empty list is
 * appended, or replaces the contents when clearBeforeLoad is set.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

class PictureListObserver implements Observer<List<PictureBook>> {
    final HomeActivity activity;
    final boolean clearBeforeLoad;

    PictureListObserver(HomeActivity activity, boolean clearBeforeLoad) {
        this.activity = activity;
        this.clearBeforeLoad = clearBeforeLoad;
    }

    @Override
    public void onChanged(@Nullable List<PictureBook> pictureBookList) {
        // The overlay is hidden first, so it is removed whatever the outcome.
        this.activity.hideOverlay();
        if (pictureBookList == null) {
            // retry loading a limited number of times
            if (this.activity.retryCount <= 5) {
                this.activity.retryCount++;
                this.activity.loadBooks(this.clearBeforeLoad);
            }
        } else if (pictureBookList.size() == 0) {
            this.activity.binding.listView.setNoMore(true);
        } else {
            // clearBeforeLoad means this load replaces the contents, as on a refresh, instead of
            // appending a page.
            if (this.clearBeforeLoad) {
                this.activity.adapter.clear();
            }
            this.activity.adapter.addItems(pictureBookList);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.binding.listView.loadMoreComplete();
        }
    }
}
