/*
 * Click handler for home recommendations that logs a click event keyed by the one-based position,
 * then routes the click by the book's lock mode.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.adapter.base.OnItemClickListener;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.utils.PictureBookNavigator;
import com.dorronex.xblbook.utils.StatisticsUtils;

/**
 * 首页推荐位点击
 *
 */
class HomeRecommendClickListener implements OnItemClickListener<PictureBook> {

    final HomeActivity activity;

    HomeRecommendClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PictureBook book, int pos) {
        // Position 0 gives the event key click_recom1, and position 2 gives click_recom3.
        StatisticsUtils.onEventFormatted(activity, "click_recom%d", (pos + 1), "点击绘本推荐位");
        //点击到这里，检查权限
        if(book.getLockMode() != 0 && book.getLockMode() != 2) {
            // Any lock mode other than 0 and 2 opens the detail page. For example, 1 opens it,
            // while 0 or 2 takes the else branch to the subscription page.
            PictureBookNavigator.openPictureBookDetail(activity, book);
        } else {
            //进入订阅页面
            activity.openPayPage();
        }
    }
}
