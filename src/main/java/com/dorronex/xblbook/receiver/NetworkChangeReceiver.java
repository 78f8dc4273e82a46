/*
 * Turns connectivity-change broadcasts into one of three NetworkStateListener callbacks. A
 * listener must be set through setListener before broadcasts arrive, because onReceive returns at
 * once while it is null.
 */
package com.dorronex.xblbook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private ConnectivityManager connectivityManager;
    private NetworkStateListener listener;


    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        String action = intent.getAction();
        // The system service is fetched on the first handled broadcast and kept on this receiver
        // instance.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        // Broadcasts with no action or any other action are ignored.
        if (action != null && connectivityManager != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network and an unavailable one both count as disconnected.
            if (networkInfo != null && networkInfo.isAvailable()) {
                // Only TYPE_MOBILE leads to onMobileConnected; the else-if test holds for every
                // other type, so any other available network, ethernet included, is reported as
                // Wi-Fi.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    listener.onMobileConnected();
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET
                        || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                    listener.onWifiConnected();
                }

            } else {
                listener.onDisconnected();
            }
        }

    }

    public interface NetworkStateListener {

        void onDisconnected();

        void onWifiConnected();

        void onMobileConnected();
    }
}
