package com.dorronex.xblbook.activity;

import android.view.View;

import com.dorronex.xblbook.R;

/**
 * This watches the SMS code field's focus and sets the hint on that same field, codeInput. The
 * hint shows only while unfocused and is cleared on focus.
 */
class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.binding.codeInput.setHint(R.string.login_hint_password);
        } else {
            this.activity.binding.codeInput.setHint("");
        }
    }
}
