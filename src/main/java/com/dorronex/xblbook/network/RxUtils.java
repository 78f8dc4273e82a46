/*
 * Hands out a new raw-typed SchedulerTransformer, which fits any element type through an unchecked
 * conversion.
 */
package com.dorronex.xblbook.network;

import android.content.Context;

import io.reactivex.FlowableTransformer;

public class RxUtils {

    public static <T> FlowableTransformer<T, T> applySchedulers(final Context context){
        return new SchedulerTransformer();
    }
}
