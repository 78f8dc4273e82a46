package com.dorronex.xblbook.activity;

import android.view.View;

import com.dorronex.xblbook.R;

/**
 * This watches the password field's focus, but the hint it sets lives on phoneInput. The hint
 * shows only while unfocused and is cleared on focus.
 */
class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.binding.phoneInput.setHint(R.string.login_hint_password);
        } else {
            this.activity.binding.phoneInput.setHint("");
        }
    }
}
