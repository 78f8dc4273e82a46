/*
 * Threading transformer returned by RxUtils.applySchedulers. Because it is raw-typed, one class
 * serves flows of any element type.
 */
package com.dorronex.xblbook.network;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Subscribes on a worker scheduler and observes on the Android main thread.
 */
final class SchedulerTransformer implements FlowableTransformer {

    @Override
    public Publisher apply(@NonNull Flowable upstream) {
        // observeOn comes last, so each onNext, onError and onComplete reaches the subscriber on
        // the main thread. The subscribe hook runs DoOnSubscribeConsumer, which does nothing.
        return upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(new DoOnSubscribeConsumer(this))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
