/*
 * Receives loaded user info for SplashActivity and forwards the auth token and login type to
 * updateAccount.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.UserDataCallback;

/**
 * Callback for user info load.
 */
class SplashUserCallback implements UserDataCallback {
    final SplashActivity activity;

    SplashUserCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getData(BasicUserInfo basicUserInfo) {
        // A null user or unavailable data leaves the account untouched, because nothing is
        // forwarded.
        if (basicUserInfo == null) return;

        String auth = basicUserInfo.getAuth();
        int loginType = basicUserInfo.getLoginType();
        activity.updateAccount(auth, loginType);
    }

    @Override
    public void onDataNotAvailable() {

    }
}
