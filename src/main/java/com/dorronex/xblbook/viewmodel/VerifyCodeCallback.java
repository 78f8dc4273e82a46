/*
 * Reports a verification code request for LoginViewModel in two ways. It updates a LiveData and
 * also posts an EventBus message keyed the_result_of_code that carries user-facing text, so
 * screens can react either by observing or by subscribing.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.network.ResultSubscriber;

import org.greenrobot.eventbus.EventBus;

class VerifyCodeCallback extends ResultSubscriber {
    final LoginViewModel viewModel;
    final MutableLiveData liveData;

    VerifyCodeCallback(LoginViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        liveData.setValue(null);
        EventBus.getDefault().post(new EventMsg("the_result_of_code", "获取验证码失败，请稍后重试~"));
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        String msg = "";
        if (result == null || result.getRc() != 0) {
            liveData.setValue(null);
            // The server's msg is preferred; the fixed fallback text is used when the result is
            // null or has no msg. For example, rc 5 with a null msg gives the fallback.
            msg = result == null || result.getMsg() == null ? "获取验证码失败~" : result.getMsg();
        } else {
            liveData.setValue(result);
            msg = "获取成功~";
        }
        // Posted on every call, for success and failure alike, after the LiveData update.
        EventBus.getDefault().post(new EventMsg("the_result_of_code", msg));
    }
}
