/*
 * Receives the privacy protocol dialog's close callback on behalf of a HomeFragment; closeDialog
 * takes no action.
 */
package com.dorronex.xblbook.fragment;

import com.dorronex.xblbook.dialog.PrivacyProtocolDialog;

/**
 * 用户隐私协议弹框监听事件
 */
class PrivacyCloseListener implements PrivacyProtocolDialog.OnClickListener {

    final HomeFragment homeFragment;

    PrivacyCloseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void closeDialog() {

    }
}
