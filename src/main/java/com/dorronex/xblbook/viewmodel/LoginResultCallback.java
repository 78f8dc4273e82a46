/*
 * Relays a login result to LoginViewModel's LiveData unchanged. Only a thrown error becomes null,
 * so any rc check falls to the observer.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class LoginResultCallback extends ResultSubscriber {
    final LoginViewModel viewModel;
    final MutableLiveData liveData;

    LoginResultCallback(LoginViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        // A null or non-zero-rc result reaches observers as it arrived; a null result looks the
        // same as an error.
        liveData.setValue(result);
    }
}
