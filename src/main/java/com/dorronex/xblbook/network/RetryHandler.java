package com.dorronex.xblbook.network;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * Called once per upstream error. The count lives in the shared RetryFunction and is never reset
 * here.
 */
class RetryHandler implements Function<Throwable, Publisher<?>>{

    final RetryFunction owner;

    RetryHandler(RetryFunction owner) {
        this.owner = owner;
    }

    @Override
    public Publisher<?> apply(Throwable throwable) throws Exception {
        // The count is pre-incremented. With maxRetries 3, errors one to three get Flowable.timer with
        // the delay, and the fourth error is passed on.
        if (++owner.retryCount <= owner.maxRetries){
            return Flowable.timer(owner.retryDelayMillis, TimeUnit.MILLISECONDS);
        }
        return Flowable.error(throwable);
    }
}
