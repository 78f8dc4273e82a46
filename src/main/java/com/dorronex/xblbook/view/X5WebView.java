/*
 * A subclass of the X5 SDK WebView that exposes the two-argument constructor, so layout XML can
 * inflate it.
 */
package com.dorronex.xblbook.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView of the browser page.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
