/*
 * Turns one banner request's outcome into a single LiveData update for HomeViewModel. A thrown
 * error, a null result or any non-zero rc posts null, and only a result with rc 0 is posted, as a
 * BannerDataBean.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.BannerDataBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class BannerCallback extends ResultSubscriber {
    final HomeViewModel viewModel;
    final MutableLiveData liveData;

    BannerCallback(HomeViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        if (result == null || result.getRc() != 0) {
            liveData.setValue(null);
        } else {
            // The cast assumes the request yields a BannerDataBean; any other SpecialResult
            // subclass would throw ClassCastException here.
            BannerDataBean bean = (BannerDataBean) result;
            liveData.setValue(bean);
        }

    }
}
