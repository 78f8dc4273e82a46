package com.dorronex.xblbook.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged does anything. The before and after callbacks are left empty.
 */
class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // On every edit this passes the new text and getCodeText's current clickable state to
            // updateButtonState. A null sequence is ignored.
            this.activity.updateButtonState(s.toString(), this.activity.binding.getCodeText.isClickable());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
