/*
 * Forwards taps from the home list adapter to HomeFragment, logging each one under the item's
 * position string (for example 3-2) set by buildPictureBookList. An item tap goes to
 * handleBookClick and a more tap goes to openBookCollection.
 */
package com.dorronex.xblbook.fragment;

import com.dorronex.xblbook.adapter.PictureBookAdapter;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.utils.StatisticsUtils;

class PictureBookClickListener implements PictureBookAdapter.ItemClickListener {
  final HomeFragment fragment;
  PictureBookClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(PictureBook item, int position) {
    StatisticsUtils.onEvent(fragment.getContext(), item.getPosition(), "点击绘本事件");
    fragment.handleBookClick(item);
  }

  @Override
  public void onMoreClick(PictureBook item, int position) {
    StatisticsUtils.onEvent(fragment.getContext(), item.getPosition(), "点击更多事件");
    fragment.openBookCollection(item);
  }
}
