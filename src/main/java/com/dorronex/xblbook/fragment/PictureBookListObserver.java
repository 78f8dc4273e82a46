/*
 * Receives the album response, turns it into the flat item list with
 * HomeFragment.buildPictureBookList and replaces the adapter's items with it. It then asks
 * HomeFragment to record the last visible item while none is recorded.
 */
package com.dorronex.xblbook.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.adapter.PictureBookAdapter;
import com.dorronex.xblbook.bean.PictureBookListBean;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

class PictureBookListObserver implements Observer<PictureBookListBean> {
  final HomeFragment fragment;
  PictureBookListObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(@Nullable PictureBookListBean data) {
    // Unlike the banner and topic observers, failures here leave the screen state unchanged.
    if (data == null || data.getRc() != 0) {
      return;
    }
    List<PictureBookListBean.AlbumBean> list = data.getList();
    if (list == null || list.size() == 0) {
      return;
    }
    List<PictureBook> books = fragment.buildPictureBookList(list);
    if (books == null || books.size() == 0) {
      return;
    }
    if (fragment.adapter == null) {
      fragment.adapter = new PictureBookAdapter(fragment.getActivity());
    }
    // Clearing first makes each delivery replace the list rather than add to it.
    fragment.adapter.clear();
    fragment.adapter.addItems(books);
    fragment.adapter.notifyDataSetChanged();
    if (fragment.lastVisiblePosition == -1) {
      fragment.recordLastVisibleItem();
    }
  }
}
