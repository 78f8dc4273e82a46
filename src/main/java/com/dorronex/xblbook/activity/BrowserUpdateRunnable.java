/*
 * Runnable that pauses the shared AudioPlayerManager instance when run; run never reads the stored
 * BrowserActivity.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.utils.AudioPlayerManager;

/**
 * browser update runnable
 *
 */
class BrowserUpdateRunnable implements Runnable {

    final BrowserActivity activity;

    BrowserUpdateRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //暂停播放
        AudioPlayerManager.getInstance().pause();
    }
}
