/*
 * Drops repeat clicks on the same view: onSafeClick runs only when more than 1000 ms have passed
 * since the last accepted click, while a different view id passes at once and restarts the timer.
 * Example: clicks at 0, 600 and 1100 ms fire at 0 and 1100.
 */
package com.dorronex.xblbook.utils;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {
    private int lastViewId = -1;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int currentViewId = v.getId();
        if (this.lastViewId == currentViewId) {
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                onSafeClick(v);
            }
            return;
        }
        lastViewId = currentViewId;
        lastClickTime = currentTime;
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
