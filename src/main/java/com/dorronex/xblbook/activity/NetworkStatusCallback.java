/*
 * Network listener for OldBaseActivity. Only losing the connection produces feedback, as a long
 * toast. Wi-Fi and mobile connection events do nothing.
 */
package com.dorronex.xblbook.activity;

import android.widget.Toast;

import com.dorronex.xblbook.receiver.NetworkChangeReceiver;

class NetworkStatusCallback implements NetworkChangeReceiver.NetworkStateListener {
    final OldBaseActivity activity;

    NetworkStatusCallback(OldBaseActivity oldBaseActivity) {
        this.activity = oldBaseActivity;
    }

    @Override
    public void onWifiConnected() {
    }

    @Override
    public void onMobileConnected() {
    }

    @Override
    public void onDisconnected() {
        Toast.makeText(this.activity, "网络出现故障啦，请检查你的网络后重启APP~", Toast.LENGTH_LONG).show();
    }
}
