/*
 * Loading listener for the home list. Pull-to-refresh does nothing here, and load-more asks
 * HomeActivity to load books with the argument false.
 */
package com.dorronex.xblbook.activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 首页加载更多
 *
 */
class HomeLoadMoreListener implements XRecyclerView.LoadingListener {

    final HomeActivity activity;

    HomeLoadMoreListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //下拉刷新
    }

    @Override
    public void onLoadMore() {
        activity.loadBooks(false);
    }
}
