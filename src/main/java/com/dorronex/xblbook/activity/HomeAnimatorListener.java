/*
 * Animation callback for HomeActivity. It logs most lifecycle events under the activity's TAG.
 * When an animation ends, it schedules the next step on the activity's handler, so the home
 * animation's continuation depends on that handler.
 */
package com.dorronex.xblbook.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorronex.xblbook.utils.LogUtils;

class HomeAnimatorListener extends AnimatorListenerAdapter {
    final HomeActivity activity;

    HomeAnimatorListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        LogUtils.logInfo(this.activity.TAG, "onAnimationCancel");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The handler may be null, and then the end of the animation schedules nothing. Otherwise
        // an empty message with what = 0 is posted 3000 ms later. What follows depends on how the
        // activity's handler treats message 0.
        if (this.activity.handler != null) {
            this.activity.handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    public void onAnimationPause(Animator animation) {
        super.onAnimationPause(animation);
        LogUtils.logInfo(this.activity.TAG, "onAnimationPause");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        LogUtils.logInfo(this.activity.TAG, "onAnimationRepeat");
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
        LogUtils.logInfo(this.activity.TAG, "onAnimationResume");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        LogUtils.logInfo(this.activity.TAG, "onAnimationStart");
    }
}
