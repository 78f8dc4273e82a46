/*
 * Passes loaded reading records to RecordActivity.displayRecords, or shows a toast when loading
 * fails.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dorronex.xblbook.bean.RecordListBean;

/**
 * Shows the loaded reading records, or a toast when loading failed.
 */
class RecordListObserver implements Observer<RecordListBean> {
    final RecordActivity activity;

    RecordListObserver(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable RecordListBean listBean) {
        // A null result or any non-zero rc counts as failure. The toast is shown and
        // displayRecords is not called, so the list stays as it was.
        if (listBean == null || listBean.getRc() != 0) {
            Toast.makeText(activity, "获取阅读记录失败~", Toast.LENGTH_SHORT).show();
            return;
        }

        RecordActivity.displayRecords(activity, listBean);
    }
}
