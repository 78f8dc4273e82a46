/*
 * Delivers the cold-start request's outcome to MainViewModel's LiveData with one setValue call. A
 * transport error, a null result or any rc other than 0 yields null, so observers treat null as
 * the single failure signal.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.ColdStarBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class ColdStarCallback extends ResultSubscriber {
    final MainViewModel viewModel;
    final MutableLiveData liveData;

    ColdStarCallback(MainViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        // rc 0 is the only value taken as success, and the null check comes first so getRc is
        // never called on null.
        if (result == null || result.getRc() != 0) {
            liveData.setValue(null);
        } else {
            ColdStarBean bean = (ColdStarBean) result;
            liveData.setValue(bean);
        }

    }
}
