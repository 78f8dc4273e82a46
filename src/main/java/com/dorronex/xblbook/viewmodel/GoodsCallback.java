/*
 * Feeds the goods request result for PayViewModel into a LiveData. Observers get a GoodsBean only
 * when the response is present with rc 0, and null for errors or failed responses.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.GoodsBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class GoodsCallback extends ResultSubscriber {
    final PayViewModel viewModel;
    final MutableLiveData liveData;

    GoodsCallback(PayViewModel viewModel, MutableLiveData liveData) {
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
            // Relies on the request producing a GoodsBean; a different SpecialResult subclass
            // would raise ClassCastException.
            GoodsBean bean = (GoodsBean) result;
            liveData.setValue(bean);
        }

    }
}
