/*
 * Watches the result of the SMS-code request and resets LoginActivity's code countdown when the
 * request fails.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.bean.SpecialResult;

class LoginTimeoutObserver implements Observer<SpecialResult> {
    final LoginActivity activity;

    LoginTimeoutObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(@Nullable SpecialResult specialResult) {
        // A null result or a nonzero rc counts as failure. The timer is cancelled, and then its
        // finish step is called right away.
        if (specialResult == null || specialResult.getRc() != 0) {
            this.activity.codeTimer.cancel();
            this.activity.codeTimer.onFinish();
        }
    }
}
