/*
 * Maps the home banner response for OldHomeViewModel onto its LiveData. It posts a HomeBannerBean
 * on rc 0, and null on a thrown error, a missing result or a non-zero rc.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.HomeBannerBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class HomeBannerCallback extends ResultSubscriber {
    final OldHomeViewModel viewModel;
    final MutableLiveData liveData;

    HomeBannerCallback(OldHomeViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        // LiveData requires setValue to run on the main thread, and the call notifies active
        // observers before it returns.
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        if (result == null || result.getRc() != 0) {
            liveData.setValue(null);
        } else {
            HomeBannerBean bean = (HomeBannerBean) result;
            liveData.setValue(bean);
        }

    }
}
