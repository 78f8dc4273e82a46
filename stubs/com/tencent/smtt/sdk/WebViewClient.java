// Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk), not served by any registry.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Page callbacks of WebView. By default every link loads in the same view.
 */
public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
