/*
 * Receives the topic response and shows the error state on failure or an empty list. Otherwise it
 * stores the entries for handleEntryClick before showing content and filling the header panels.
 */
package com.dorronex.xblbook.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.bean.TopicDataBean;
import com.dorronex.xblbook.model.ConfigModel;

import java.util.List;

class TopicDataObserver implements Observer<TopicDataBean> {
  final HomeFragment fragment;
  TopicDataObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(@Nullable TopicDataBean data) {
    if (data == null || data.getRc() != 0) {
      fragment.showError();
      return;
    }
    List<ConfigModel> list = data.getRecommendList();
    if (list == null || list.size() == 0) {
      fragment.showError();
      return;
    }
    fragment.recommendList = list;
    fragment.showContent();
    // With fewer than three entries, the list is stored but not drawn.
    fragment.showTopicEntries(list);
  }
}
