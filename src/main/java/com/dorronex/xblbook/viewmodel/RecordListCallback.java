/*
 * Converts the record list response for RecordViewModel into one LiveData update: a RecordListBean
 * on rc 0, null on any error or failure. Observers only need a null check to detect failure.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.RecordListBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class RecordListCallback extends ResultSubscriber {
    final RecordViewModel viewModel;
    final MutableLiveData liveData;

    RecordListCallback(RecordViewModel viewModel, MutableLiveData liveData) {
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
            // The cast requires the record request to yield a RecordListBean; another subclass
            // would throw ClassCastException.
            RecordListBean bean = (RecordListBean) result;
            liveData.setValue(bean);
        }

    }
}
