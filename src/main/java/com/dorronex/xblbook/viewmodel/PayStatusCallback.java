/*
 * Reports a payment status query for PayViewModel through a LiveData, posting the PayStatuBean on
 * rc 0 and null otherwise. The early return keeps the two setValue calls exclusive, so observers
 * fire once per response.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.PayStatuBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class PayStatusCallback extends ResultSubscriber {
    final PayViewModel viewModel;
    final MutableLiveData liveData;

    PayStatusCallback(PayViewModel viewModel, MutableLiveData liveData) {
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
            return;
        }

        // The cast assumes the status request returns a PayStatuBean.
        PayStatuBean bean = (PayStatuBean) result;
        liveData.setValue(bean);
    }
}
