/*
 * Feeds a loaded picture book into PictureBookDetailActivity, saving it on the activity before
 * showing the content and rendering it.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.model.PictureBook;

/**
 * Shows the loaded picture book, or the empty state when loading failed.
 */
class PictureBookObserver implements Observer<PictureBook> {
    final PictureBookDetailActivity activity;

    PictureBookObserver(PictureBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable PictureBook pictureBook) {
        if (pictureBook == null) {
            // On failure the title shows the failure text before the empty state replaces the
            // content.
            activity.setTitle("加载失败");
            activity.showEmptyState();
            return;
        }

        // The book is saved on the activity before displayBook runs.
        activity.book = pictureBook;
        activity.showContent();
        PictureBookDetailActivity.displayBook(activity, pictureBook);
    }
}
