/*
 * Retry click listener that, through SafeClickListener's onSafeClick, shows the activity's loading
 * view and then calls the activity's reload.
 */
package com.dorronex.xblbook.activity;

import android.view.View;

import com.dorronex.xblbook.utils.SafeClickListener;

/**
 * Reload click listener
 * 通用重试的点击事件
 *
 */
class ReloadClickListener extends SafeClickListener {
    final BaseActivity activity;
    ReloadClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.showLoading();
        activity.reload();
    }
}
