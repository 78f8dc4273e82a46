/*
 * Consumer that SchedulerTransformer runs when a subscriber subscribes. accept returns without
 * touching the subscription, so it neither requests items nor cancels.
 */
package com.dorronex.xblbook.network;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

class DoOnSubscribeConsumer implements Consumer<Subscription>{
    final SchedulerTransformer owner;

    DoOnSubscribeConsumer(SchedulerTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull Subscription subscription) throws Exception {
    }
}
