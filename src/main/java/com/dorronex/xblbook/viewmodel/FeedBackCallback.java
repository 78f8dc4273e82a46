/*
 * Passes a feedback response to a LiveData as it is, with no rc check, and sets null on error.
 * Observers must therefore read the rc themselves and treat null as a failed call.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class FeedBackCallback extends ResultSubscriber {
    final FeedBackViewModel viewModel;
    final MutableLiveData liveData;

    FeedBackCallback(FeedBackViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable e) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult specialResult) {
        liveData.setValue(specialResult);
    }
}
