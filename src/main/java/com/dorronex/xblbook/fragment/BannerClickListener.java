/*
 * Logs a statistics event for each banner tap and passes the tapped entry to
 * HomeFragment.handleConfigClick with location number 2.
 */
package com.dorronex.xblbook.fragment;

import com.dorronex.xblbook.model.ConfigModel;
import com.dorronex.xblbook.utils.StatisticsUtils;

import java.util.List;

class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
  final BannerDataObserver observer;
  final List<ConfigModel> banners;
  BannerClickListener(BannerDataObserver observer, List<ConfigModel> banners) {
    this.observer = observer;
    this.banners = banners;
  }

  @Override
  public void OnBannerClick(int position) {
    StatisticsUtils.onEvent(observer.fragment.getContext(), "click_banner1", "点击轮播图");
    // banners is the same list that was handed to the banner view, so position indexes the image
    // that was tapped.
    observer.fragment.handleConfigClick(banners.get(position), 2);
  }
}
