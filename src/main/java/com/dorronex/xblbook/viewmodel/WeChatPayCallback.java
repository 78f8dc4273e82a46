/*
 * Checks a WeChat pay order response for PayViewModel before posting it. A thrown error, a null
 * result, a non-zero rc, a result of the wrong type or one without data all post null, so only a
 * complete WeChatPayBean reaches observers.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.bean.WeChatPayBean;
import com.dorronex.xblbook.network.ResultSubscriber;

class WeChatPayCallback extends ResultSubscriber {
    final PayViewModel viewModel;
    final MutableLiveData liveData;

    WeChatPayCallback(PayViewModel viewModel, MutableLiveData liveData) {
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
        } else if (!(result instanceof WeChatPayBean)) {
            liveData.setValue(null);
            return;
        }
        WeChatPayBean weChatPayBean = (WeChatPayBean) result;
        // Because of this check, observers can rely on getData being non-null whenever the posted
        // value is non-null.
        if (weChatPayBean.getData() == null) {
            liveData.setValue(null);
            return;
        }

        liveData.setValue(weChatPayBean);
    }
}
