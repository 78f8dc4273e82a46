/*
 * Relays the ready notification from DialogHelper to SplashActivity, which then starts its splash
 * timer; it keeps no state of its own.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.utils.DialogHelper;

/**
 * Starts the splash timer once notified.
 */
class SplashReadyCallback implements DialogHelper.ReadyListener {
    final SplashActivity activity;

    SplashReadyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.startSplashTimer();
    }
}
