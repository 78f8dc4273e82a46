/*
 * Keeps the owning BrowserActivity but overrides no callback, so every page event takes the SDK
 * WebViewClient default.
 */
package com.dorronex.xblbook.activity;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * 浏览器的webviewclient，页面按默认方式加载
 *
 */
class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }
}
