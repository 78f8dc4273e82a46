/*
 * Shows or hides HomeFragment's back-to-top image whenever the scroll state changes, by comparing
 * the first visible item with the position HomeFragment recorded after its first book list
 * arrived; while nothing has been recorded, the image stays hidden.
 */
package com.dorronex.xblbook.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BackToTopScrollListener extends RecyclerView.OnScrollListener {
  final HomeFragment fragment;
  BackToTopScrollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (fragment.lastVisiblePosition == -1) {
      //没有记录最后位置直接隐藏
      fragment.binding.image.setVisibility(View.GONE);
      return;
    }
    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
    // Acts only once scrolling has come to rest. For example, if 8 was recorded, settling with
    // item 9 first shows the image, and settling on 8 or less hides it.
    if (newState == RecyclerView.SCROLL_STATE_IDLE && lm != null) {
      int position = lm.findFirstVisibleItemPosition();
      if (position > fragment.lastVisiblePosition) {//大于显示向上
        fragment.binding.image.setVisibility(View.VISIBLE);
      } else {
        fragment.binding.image.setVisibility(View.GONE);
      }
    }
  }

  @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }
}
