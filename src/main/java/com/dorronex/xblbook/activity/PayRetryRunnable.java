/*
 * Runnable that re-runs PayActivity's pay-button handler when it is posted.
 */
package com.dorronex.xblbook.activity;

class PayRetryRunnable implements Runnable {
    final PayActivity activity;

    PayRetryRunnable(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void run() {
        this.activity.onPayClick();
    }
}
