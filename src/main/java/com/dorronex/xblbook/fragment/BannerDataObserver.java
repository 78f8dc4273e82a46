/*
 * Receives the banner response from HomeViewModel and switches HomeFragment to its error or
 * content state. On success it feeds up to five entries to the header banner, along with a click
 * listener over those same entries.
 */
package com.dorronex.xblbook.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.bean.BannerDataBean;
import com.dorronex.xblbook.model.ConfigModel;
import com.dorronex.xblbook.utils.GlideImageLoader;

import java.util.List;

class BannerDataObserver implements Observer<BannerDataBean> {
  final HomeFragment fragment;
  BannerDataObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(@Nullable BannerDataBean data) {
    // A null response, a nonzero rc or an empty banner list all end in the error state.
    if (data == null || data.getRc() != 0) {
      fragment.showError();
      return;
    }
    List<ConfigModel> list = data.getBannerList();
    if (list == null || list.size() == 0) {
      fragment.showError();
      return;
    }
    fragment.showContent();
    List<ConfigModel> infoList = list;
    // For example, with seven entries only the first five are shown; subList is a view over the
    // response list, not a new list.
    if (list.size() > 5) {
      infoList = list.subList(0, 5);
    }
    fragment.headerBinding.banner.setImages(infoList).setImageLoader(new GlideImageLoader())
        .start();
    fragment.headerBinding.banner.setOnBannerListener(new BannerClickListener(this, infoList));
  }
}
