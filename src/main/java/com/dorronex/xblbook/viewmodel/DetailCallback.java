/*
 * Delivers one picture book to a LiveData. A success with rc 0 is cast to PictureBookBean and its
 * book is set. An error, a null result or any other rc sets null, so observers must treat null as
 * a failure.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.PictureBookBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class DetailCallback extends ResultSubscriber {
    final DetailViewModel viewModel;
    final MutableLiveData liveData;

    DetailCallback(DetailViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable e) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult specialResult) {
        if (specialResult != null && specialResult.getRc() == 0) {
            PictureBookBean pictureBookBean = (PictureBookBean) specialResult;
            liveData.setValue(pictureBookBean.getBook());
        } else {
            liveData.setValue(null);
        }
    }
}
