/*
 * Dialog button listener that forwards a click on any button to the owning DialogHelper's confirm
 * method.
 */
package com.dorronex.xblbook.utils;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper host;

    ConfirmDialogListener(DialogHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.confirm();
    }
}
