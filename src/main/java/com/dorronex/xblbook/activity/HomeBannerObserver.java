/*
 * Observer for the home banner data that ignores a null bean and any rc other than 0. On success,
 * it stores the bean's knowledge link as the shared browser URL in Constants, then hands the bean
 * to HomeActivity to show.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.Constants;
import com.dorronex.xblbook.bean.HomeBannerBean;

/**
 * Home page banner。
 *
 */
class HomeBannerObserver implements Observer<HomeBannerBean> {

    final HomeActivity activity;

    HomeBannerObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable HomeBannerBean bean) {
        if(bean == null || bean.getRc() != 0) {
            return;
        }
        //知识园地的公用链接
        Constants.setBrowserUrl(bean.getKnowledgeHref());
        activity.showBanner(bean);
    }
}
