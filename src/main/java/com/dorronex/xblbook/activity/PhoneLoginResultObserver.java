/*
 * Turns each phone-login result into either a toast or a login on LoginActivity. A failure toasts
 * the server message when that message is non-empty, and a fixed failure text otherwise. A success
 * converts the User through AccountUtil.changeUserToBasic with 0 and passes the result to
 * onLoginSuccess. Example: rc 3 with msg "" fails the second check and toasts the fixed text.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.User;

class PhoneLoginResultObserver implements Observer<SpecialResult> {
    /**
     * Set once in the constructor and used for every toast and for the success call.
     */
    final LoginActivity activity;

    PhoneLoginResultObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(@Nullable SpecialResult specialResult) {
        // Checks run in order: a null result, then a nonzero rc with a non-empty message, then any
        // other nonzero rc. Only rc 0 reaches onLoginSuccess.
        if (specialResult == null) {
            this.activity.showToast("登录失败~");
        } else if (specialResult.getRc() != 0 && specialResult.getMsg() != null && !"".equals(specialResult.getMsg())) {
            this.activity.showToast(specialResult.getMsg());
        } else if (specialResult.getRc() != 0) {
            this.activity.showToast("登录失败~");
        } else {
            // On rc 0 the result is cast to User, so a success value must be a User instance. The
            // 0 argument is the only difference from WeChatLoginResultObserver.
            this.activity.onLoginSuccess(AccountUtil.changeUserToBasic((User) specialResult, 0));
        }
    }
}
