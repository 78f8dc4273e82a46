/*
 * Dialog button listener that, on a click on any button, has DialogHelper open the permission
 * settings page with the REQUEST_SETTINGS request code.
 */
package com.dorronex.xblbook.utils;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper host;

    PermissionDialogListener(DialogHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.jumpPermissionPage(host, DialogHelper.REQUEST_SETTINGS);
    }
}
