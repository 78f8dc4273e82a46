/*
 * Chrome client for the browser screen. On each progress update, it hides the owning
 * BrowserActivity's background once loading reaches 100 and loads the background again for any
 * lower value, then passes the update to the superclass. Its other overrides hand straight to the
 * superclass.
 */
package com.dorronex.xblbook.activity;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 浏览器的chromeclient，根据加载进度切换背景
 *
 */
class BrowserChromeClient extends WebChromeClient {
    /**
     * Screen whose background onProgressChanged toggles; set once in the constructor.
     */
    final BrowserActivity activity;
    BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view,
                                 IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message,
                             JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(webView, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        //进度更新
        if(progress == 100) {
            // Example: progress 100 hides the background, while 35 or 99 takes the else branch and
            // loads it, so the background stays up until a page finishes.
            activity.hideBackground();
        } else {
            activity.loadBackground();
        }
        // The superclass call runs after the background switch, for every progress value.
        super.onProgressChanged(webView, progress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissionsCallback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }
}
