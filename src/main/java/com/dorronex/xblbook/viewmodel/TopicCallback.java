/*
 * Passes the topic response for HomeViewModel to a LiveData. Null stands for a thrown error, a
 * null result or a non-zero rc, and a TopicDataBean is posted only on rc 0.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.bean.TopicDataBean;
import com.dorronex.xblbook.network.ResultSubscriber;

class TopicCallback extends ResultSubscriber {
    final HomeViewModel viewModel;
    final MutableLiveData liveData;

    TopicCallback(HomeViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        // The order of the short-circuit check matters: result is null-checked before getRc is
        // called.
        if (result == null || result.getRc() != 0) {
            liveData.setValue(null);
        } else {
            TopicDataBean bean = (TopicDataBean) result;
            liveData.setValue(bean);
        }

    }
}
