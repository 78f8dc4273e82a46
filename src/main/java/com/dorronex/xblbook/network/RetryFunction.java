/*
 * Used with retryWhen. Each upstream error is mapped through a RetryHandler, which waits
 * retryDelayMillis before the flow resubscribes, up to maxRetries times.
 */
package com.dorronex.xblbook.network;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RetryFunction implements Function<Flowable<? extends Throwable>, Publisher<?>>{

    final int maxRetries;
    final int retryDelayMillis;
    /**
     * Shared with RetryHandler and never reset, so the limit counts errors over the whole life of
     * this instance.
     */
    int retryCount;

    public RetryFunction(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Publisher<?> apply(@NonNull Flowable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(new RetryHandler(this));
    }
}
