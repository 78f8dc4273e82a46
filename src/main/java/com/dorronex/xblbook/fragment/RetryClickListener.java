/*
 * Puts the fragment back into its loading state and asks it to load again through onVisibleLoad.
 */
package com.dorronex.xblbook.fragment;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {
  final BaseFragment fragment;

  RetryClickListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.showLoading();
    fragment.onVisibleLoad();
  }
}
