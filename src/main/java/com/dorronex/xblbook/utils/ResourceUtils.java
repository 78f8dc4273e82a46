/*
 * Reads colours and resources through the application context, so callers need no Context of their
 * own.
 */
package com.dorronex.xblbook.utils;

import android.content.res.Resources;

import com.dorronex.xblbook.XBLApplication;

public class ResourceUtils {

    public static int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public static Resources getResources() {
        return XBLApplication.getContext().getResources();
    }
}
