/*
 * Download listener for the browser screen that keeps a BrowserActivity reference but leaves
 * onDownloadStart empty, so download requests from a page trigger nothing here.
 */
package com.dorronex.xblbook.activity;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * 浏览器下载控制器
 *
 */
class BrowserDownloadListener implements DownloadListener {

    final BrowserActivity activity;

    BrowserDownloadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * 下载控制器，不处理下载
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

    }

}
