/*
 * Polls the payment status. Status 1 completes the payment on the activity, and any other status
 * schedules the activity's poll task again after two seconds.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.bean.PayStatuBean;

/**
 * Observer of pay status.
 */
class PayStatusObserver implements Observer<PayStatuBean> {
    final PayActivity activity;

    PayStatusObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable PayStatuBean statuBean) {
        // A null status stops the polling, since nothing is scheduled again.
        if (statuBean == null) {
            return;
        }

        int status = statuBean.getStatus();
        if (status == 1) {
            activity.onPaySuccess();
        } else if (activity.handler != null && activity.pollTask != null) {
            activity.handler.postDelayed(activity.pollTask, 2000L);
        }
    }
}
