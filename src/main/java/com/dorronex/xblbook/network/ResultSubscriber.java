/*
 * Base subscriber for calls that return SpecialResult. Each onNext goes to handlerSuccess and
 * onError goes to handlerError, while completion does nothing, so subclasses supply only those two
 * handlers.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.bean.SpecialResult;

public abstract class ResultSubscriber extends io.reactivex.subscribers.DisposableSubscriber<SpecialResult> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        handlerError(t);
    }

    public abstract void handlerError(Throwable t);

    @Override
    public void onNext(SpecialResult specialResult) {
        handlerSuccess(specialResult);
    }
    public abstract void handlerSuccess(SpecialResult result);
}
