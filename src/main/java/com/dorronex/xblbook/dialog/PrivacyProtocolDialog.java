/*
 * Shows a bundled HTML protocol page in a full-screen WebView dialog and lets page script close
 * it. onCreateView binds and configures the WebView, registers this fragment as a JavaScript
 * object, and then loads the asset URL. When the page calls closeWebview, the close is posted to
 * the UI thread. There the dialog is dismissed, the listener is told, and the WebView is blanked
 * and its field cleared. All these steps share the mWebView field, so closeWebview needs it to
 * still be set.
 */
package com.dorronex.xblbook.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.utils.LogUtils;

public class PrivacyProtocolDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "PrivacyProtocolDialog";
    private OnClickListener mOnClickListener;
    private String mWebUrl = "file:///android_asset/protocol.html";

    /**
     * Set in initView and cleared in onDestroyDialog.
     */
    private WebView mWebView;
    private WebSettings webSettings;


    /**
     * Returns early on a null view, which leaves mWebView unset. JavaScript must be enabled for
     * the page to reach the bridge registered below.
     */
    @SuppressLint("JavascriptInterface")
    private void initView(View view){
        if(view == null){
            return;
        }
        mWebView = view.findViewById(R.id.web_protocol);
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        // Fixes text at 100% so the page does not grow or shrink with the system font size.
        webSettings.setTextZoom(100);
        mWebView.requestFocus();
        // Fully transparent, letting the dialog window's background colour show through.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page script sees this fragment as the object "xblerge". On API 17 and later, only
        // methods marked @JavascriptInterface, here closeWebview, can be called from the page.
        mWebView.addJavascriptInterface(this, "xblerge");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView(){
        // Skips the load when the URL is empty or the WebView was never bound.
        if(!TextUtils.isEmpty(mWebUrl) && mWebView != null){
            mWebView.loadUrl(mWebUrl);
        }
    }

    /**
     * Runs last in CloseTask because closeWebview and the posted task need mWebView while they
     * run; after this the field is null.
     */
    private void onDestroyDialog() {
        mWebView.loadUrl("about:blank");
        mWebView = null;
    }

    /**
     * Called from JavaScript on the bridge thread, so the dialog and the WebView are closed on the
     * UI thread.
     */
    @JavascriptInterface
    public void closeWebview(){
        mWebView.post(new CloseTask());
    }

    /**
     * The order is fixed: dismiss first, then notify the listener, then tear down the WebView.
     */
    class CloseTask implements Runnable {
        @Override
        public void run() {
            dismiss();
            if (null != mOnClickListener) {
                mOnClickListener.closeDialog();
            }
            onDestroyDialog();
        }
    }

    public interface OnClickListener {
        /**
         * 关闭
         */
        void closeDialog();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        // Outside taps are ignored, while the back key can still close the dialog.
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.windowsBack)));
        View view = inflater.inflate(R.layout.dialog_privacy_protocol, null);
        initView(view);
        // Must follow initView, since it needs mWebView to be bound.
        initWebView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT both ways, so the window fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // This instance is removed first; if either step throws, the error is only logged and
            // the dialog is not shown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }

    }

}
