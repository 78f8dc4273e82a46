/*
 * Dialog button listener that finishes the owning DialogHelper's activity on a click on any
 * button.
 */
package com.dorronex.xblbook.utils;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper host;

    ExitDialogListener(DialogHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.activity.finish();
    }
}
