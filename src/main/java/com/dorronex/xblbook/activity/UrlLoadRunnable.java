/*
 * Runnable that plays the given URL on the shared AudioPlayerManager instance, passing true as the
 * second argument only when playMode is 1; run never reads the stored activity.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.utils.AudioPlayerManager;

/**
 * 播放音乐
 *
 */
class UrlLoadRunnable implements Runnable {

    final BrowserActivity activity;
    final String url;
    /**
     * Only the value 1 is distinguished, and any other value passes false.
     */
    final int playMode;

    UrlLoadRunnable(BrowserActivity activity, String url, int playMode) {
        this.activity = activity;
        this.url = url;
        this.playMode = playMode;
    }

    @Override
    public void run() {
        //播放语音
        AudioPlayerManager.getInstance().play(url, playMode == 1);
    }
}
