/*
 * Robolectric tests for NetworkChangeReceiver. The broadcast helper sets the shadow
 * ConnectivityManager's active network, sends a CONNECTIVITY_ACTION broadcast and drains the main
 * looper, so the receiver has run before the test asserts. The first test checks which listener
 * callback each network state reaches and in what order. The second checks that an open activity
 * shows a disconnect toast, and that once it is destroyed the same broadcast shows nothing.
 */
package com.dorronex.xblbook.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorronex.xblbook.activity.AboutXblBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null type clears the active network, which the first test expects to end in
     * onDisconnected. A number builds a connected NetworkInfo of that ConnectivityManager type.
     */
    private void broadcast(Integer type) {
        NetworkInfo info = type == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // In Robolectric, sendBroadcast only queues delivery on the main looper. Without idling
        // it, the receiver would not yet have run when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void broadcastReachesTheListenerAsWifiMobileOrDisconnected() {
        // Recording every callback as text lets one assertion check both which callback ran and
        // the order of the three broadcasts.
        List<String> calls = new ArrayList<>();
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        receiver.setListener(new NetworkChangeReceiver.NetworkStateListener() {
            @Override
            public void onDisconnected() {
                calls.add("disconnected");
            }

            @Override
            public void onWifiConnected() {
                calls.add("wifi");
            }

            @Override
            public void onMobileConnected() {
                calls.add("mobile");
            }
        });
        // The receiver is registered for the connectivity action only and stays registered to the
        // end of the test.
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        broadcast(ConnectivityManager.TYPE_WIFI);
        broadcast(ConnectivityManager.TYPE_MOBILE);
        broadcast(null);
        assertEquals(List.of("wifi", "mobile", "disconnected"), calls);
    }

    /** A screen registers its receiver in setContentView and drops it in onDestroy. */
    @Test
    public void anOpenScreenToastsTheDisconnectAndAClosedOneNoLonger() {
        // setup() drives the activity through create, start and resume, so it is open before the
        // first broadcast.
        ActivityController<AboutXblBookActivity> screen = Robolectric.buildActivity(AboutXblBookActivity.class).setup();
        broadcast(null);
        assertEquals("网络出现故障啦，请检查你的网络后重启APP~", ShadowToast.getTextOfLatestToast());
        // The toast from the first broadcast is cleared next, so a null latest toast afterwards
        // proves the destroyed screen showed nothing new.
        screen.pause().stop().destroy();
        ShadowToast.reset();
        broadcast(null);
        assertNull(ShadowToast.getLatestToast());
    }
}
