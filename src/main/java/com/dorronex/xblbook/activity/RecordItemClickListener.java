/*
 * Routes a tapped reading record by its lock mode: lock mode 0 or 2 opens the pay screen, and any
 * other value opens the picture book's detail page.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.adapter.base.OnItemClickListener;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.utils.PictureBookNavigator;

/**
 * Handles clicks on reading record items.
 */
class RecordItemClickListener implements OnItemClickListener<PictureBook> {
    final RecordActivity activity;

    RecordItemClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(PictureBook item, int pos) {
        // Example: lock mode 1 opens the detail page, while lock mode 2 opens payment.
        if (item.getLockMode() != 0 && item.getLockMode() != 2) {
            PictureBookNavigator.openPictureBookDetail(activity, item);
        } else {
            activity.openPayActivity();
        }
    }
}
