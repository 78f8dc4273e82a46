package com.dorronex.xblbook.activity;

import android.view.View;

import com.dorronex.xblbook.R;

/**
 * The hint shows only while the phone field lacks focus. Gaining focus sets the hint to an empty
 * string.
 */
class LoginUsernameFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginUsernameFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.binding.phoneInput.setHint(R.string.login_hint_test);
        } else {
            this.activity.binding.phoneInput.setHint("");
        }
    }
}
