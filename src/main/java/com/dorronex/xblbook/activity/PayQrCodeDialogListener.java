/*
 * Handles button callbacks from PayActivity's QR-code dialog. Cancelling drops the activity's
 * reference to pollTask. Loading reloads the dialog's QR image from the activity's current
 * qrCodeUrl.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.dialog.PayQrCodeDialog;

class PayQrCodeDialogListener implements PayQrCodeDialog.OnClickListener {
    final PayActivity activity;

    PayQrCodeDialogListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void cancel() {
        if (this.activity.pollTask != null) {
            this.activity.pollTask = null;
        }
    }

    @Override
    public void sure() {
    }

    @Override
    public void loadQrCode() {
        // Reads qrCodeUrl at call time, so the URL set on the activity most recently is used.
        this.activity.qrCodeDialog.loadQRCode(this.activity, this.activity.qrCodeUrl);
    }
}
