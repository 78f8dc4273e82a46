/*
 * Network change listener for BaseActivity screens. A disconnect shows a long toast asking the
 * user to check the network, and a Wi-Fi or mobile connection calls the activity's reload, so
 * every reconnect triggers a reload.
 */
package com.dorronex.xblbook.activity;

import android.widget.Toast;

import com.dorronex.xblbook.receiver.NetworkChangeReceiver;

/**
 * 网络状态改变的处理
 *
 */
class NetworkStateHandler implements NetworkChangeReceiver.NetworkStateListener {
    final BaseActivity activity;

    NetworkStateHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisconnected() {
        // handle network disconnected
        Toast.makeText(activity, "网络出现故障啦，请检查你的网络后重启APP~", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWifiConnected() {
        // handle wifi connected
        activity.reload();
    }

    @Override
    public void onMobileConnected() {
        // handle mobile connected
        activity.reload();
    }
}
