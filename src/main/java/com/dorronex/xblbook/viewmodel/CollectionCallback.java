/*
 * Turns a collection response into a record list on a LiveData. On an error, a null result or a
 * nonzero rc it sets null; otherwise it casts the result to CollectionDataBean and sets its record
 * list.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.CollectionDataBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class CollectionCallback extends ResultSubscriber {
    final CollectionViewModel viewModel;
    final MutableLiveData liveData;

    CollectionCallback(CollectionViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable e) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult specialResult) {
        // An rc of 0 is the only code read as success.
        if (specialResult != null && specialResult.getRc() == 0) {
            CollectionDataBean collectionDataBean = (CollectionDataBean) specialResult;
            liveData.setValue(collectionDataBean.getRecordList());
        } else {
            liveData.setValue(null);
        }
    }
}
