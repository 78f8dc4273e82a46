package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.utils.AudioPlayerManager;

/**
 * 播放音乐
 *
 */
class UrlLoadRunnable implements Runnable {

    final BrowserActivity activity;
    final String url;
    final int loadMode;

    UrlLoadRunnable(BrowserActivity activity, String url, int loadMode) {
        this.activity = activity;
        this.url = url;
        this.loadMode = loadMode;
    }

    @Override
    public void run() {
        //播放语音
        AudioPlayerManager.getInstance().play(url, loadMode == 1);
    }
}
