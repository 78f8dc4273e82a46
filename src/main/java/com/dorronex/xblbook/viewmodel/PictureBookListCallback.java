/*
 * Publishes the picture book list response to HomeViewModel's LiveData, with exactly one setValue
 * per callback. It posts a PictureBookListBean when the result exists with rc 0, and null for
 * thrown errors, missing results or a non-zero rc.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.PictureBookListBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class PictureBookListCallback extends ResultSubscriber {
    final HomeViewModel viewModel;
    final MutableLiveData liveData;

    PictureBookListCallback(HomeViewModel viewModel, MutableLiveData liveData) {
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
            // The whole bean is posted, not just its list, so observers unpack the content
            // themselves.
            PictureBookListBean bean = (PictureBookListBean) result;
            liveData.setValue(bean);
        }

    }
}
