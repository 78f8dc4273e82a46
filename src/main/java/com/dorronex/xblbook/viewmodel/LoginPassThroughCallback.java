/*
 * Hands a login-flow response to LoginViewModel's LiveData without inspecting it. Observers see
 * null on an error, but otherwise they must check rc themselves.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.ResultSubscriber;

class LoginPassThroughCallback extends ResultSubscriber {
    final LoginViewModel viewModel;
    final MutableLiveData liveData;

    LoginPassThroughCallback(LoginViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        // There is no rc or null check, so a failed or null response is posted as it arrived.
        liveData.setValue(result);
    }
}
