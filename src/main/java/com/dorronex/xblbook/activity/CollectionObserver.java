/*
 * Observer for the collection's book list. A null list shows the empty state; any other list shows
 * content and replaces the adapter's items, creating the adapter first if the activity has none
 * yet.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

/**
 * 合集页面数据
 *
 */
class CollectionObserver implements Observer<List<PictureBook>> {
    final CollectionActivity activity;

    CollectionObserver(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable List<PictureBook> bookList) {
        if(bookList == null) {
            activity.showEmptyState();
            return;
        }
        activity.showContent();
        if(activity.adapter == null) {
            activity.setupAdapter();
        }
        // Clearing before adding makes each update a full replacement, so an empty non-null list
        // shows the content with no items.
        activity.adapter.clear();
        activity.adapter.addItems(bookList);
        activity.adapter.notifyDataSetChanged();
    }
}
