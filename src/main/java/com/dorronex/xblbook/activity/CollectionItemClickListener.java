/*
 * Item click handler for the collection list. It asks CollectionActivity for a statistics key for
 * the clicked position and reports a click event only when that key is non-empty. It then opens
 * the book's detail page, passing the activity's category key as the location.
 */
package com.dorronex.xblbook.activity;

import android.text.TextUtils;

import com.dorronex.xblbook.adapter.base.OnItemClickListener;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.utils.PictureBookNavigator;
import com.dorronex.xblbook.utils.StatisticsUtils;

/**
 * 合集点击监听
 *
 */
class CollectionItemClickListener implements OnItemClickListener<PictureBook> {

    final CollectionActivity activity;

    CollectionItemClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PictureBook book, int pos) {
        // A null or empty key skips the statistics event, but the detail page still opens.
        String key = activity.buildClickKey(pos);
        if(!TextUtils.isEmpty(key)) {
            StatisticsUtils.onEvent(activity, key, "合集点击");
        }
        PictureBookNavigator.openPictureBookDetailWithLocation(activity, book.getBookId(), activity.categoryKey);
    }
}
