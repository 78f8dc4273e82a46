package com.dorronex.xblbook.activity;

import android.view.View;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.CardFormBaseBinding;

/**
 * The hint shows only while the name field lacks focus. Gaining focus sets the hint to an empty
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
            ((CardFormBaseBinding) this.activity.binding).nameInput.setHint(R.string.login_hint_test);
        } else {
            ((CardFormBaseBinding) this.activity.binding).nameInput.setHint("");
        }
    }
}
