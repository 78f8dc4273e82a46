/*
 * Observer for the feedback submission result. A null result or any rc other than 0 shows a retry
 * toast and keeps the screen open, while rc 0 shows a success toast and closes FeedbackActivity.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dorronex.xblbook.bean.SpecialResult;

/**
 * 意见反馈提交接口
 *
 */
class FeedbackResultObserver implements Observer<SpecialResult> {

    final FeedbackActivity activity;

    FeedbackResultObserver(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable SpecialResult specialResult) {
        if(specialResult == null || specialResult.getRc() != 0) {
            Toast.makeText(activity, "反馈失败，请重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "反馈成功~", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
