/*
 * Puts a colour on the activity window's status bar. The toolbar overload pulls the colour out of
 * the toolbar's background and hands it to the int overload, which holds the API-level check.
 */
package com.dorronex.xblbook.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;

/**
 * Colours the status bar. Before API 21 (LOLLIPOP) the system colour stays.
 */
public class StatusBarHelper {

    /**
     * The status bar takes the toolbar's background colour. A toolbar without a plain colour
     * background leaves the status bar unchanged.
     */
    public static void applyStyle(Activity activity, Toolbar toolbar) {
        Drawable background = toolbar.getBackground();
        // Gradient, image and null backgrounds are not ColorDrawable, so they apply nothing.
        if (background instanceof ColorDrawable) {
            applyStyle(activity, ((ColorDrawable) background).getColor());
        }
    }

    public static void applyStyle(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21, so the call is skipped below that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
