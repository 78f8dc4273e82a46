/*
 * Tests BrowserActivity as a host for pages from the app's server. The url extra is loaded into
 * the WebView, and later VIEW intents are loaded only for the server's own address. The object
 * registered as the "xblbook" JavaScript interface reports app info, starts login, and plays,
 * pauses and stops audio. A logged-in account is stored first, so getAppInfo has an auth and a uid
 * to report.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    /**
     * A depth-first search of the view tree for the first WebView. Returns null when there is
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheHrefAndTheBridgeReachesItsTargets() {
        BasicUserInfo user = Backend.login("13900000003");
        // The account is stored before setup, so the activity finds it when it builds the app
        // info.
        Injection.get().addUserAccount(user);
        String href = Backend.server().url() + "/read/b01.html";
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("url", href).putExtra("type", 0)).setup();
        BrowserActivity activity = controller.get();
        WebView web = webView(activity.getWindow().getDecorView());
        assertEquals(href, shadowOf(web).getLastLoadedUrl());
        // A link in a new intent is opened only on the app's own server, as the page gets the bridge.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/b01.html")));
        // The foreign link is ignored, so the last loaded URL is still the first page.
        assertEquals(href, shadowOf(web).getLastLoadedUrl());
        String next = Backend.server().url() + "/read/b02.html";
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(next)));
        // A link on the backend's own address does replace the page.
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        // The bridge is the activity itself, so its methods are called directly here.
        BrowserActivity bridge = (BrowserActivity) shadowOf(web).getJavascriptInterface("xblbook");

        // getAppInfo returns JSON, which Gson reads into a Map of string values.
        Map<?, ?> info = new Gson().fromJson(bridge.getAppInfo(), Map.class);
        assertEquals(user.getAuth(), info.get("auth"));
        // The new account reports isVip "0", and the version reported is "1.0.0".
        assertEquals("0", info.get("isVip"));
        assertEquals(String.valueOf(user.getUid()), info.get("uid"));
        assertEquals("1.0.0", info.get("version"));

        bridge.toLogin();
        // toLogin starts LoginActivity for a result, with request code 0 and from_type 1.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(0, login.requestCode);
        assertEquals(1, login.intent.getIntExtra("from_type", -1));

        String audio = Backend.server().url() + "/audio/b01.mp3";
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(audio));
        // ShadowMediaPlayer can only prepare sources it has media info for. This one gets a 60000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the bridge creates, in order, so players.get(0) and
        // players.get(1) are the first and second plays.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        bridge.playAudio(audio);
        // Draining the main looper runs the prepare and start that the play posted.
        ShadowLooper.idleMainLooper();
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(source, player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        bridge.pauseAudio();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

        // Leaving for the pay page stops what is playing.
        bridge.playAudio(audio);
        ShadowLooper.idleMainLooper();
        // The second play creates a new player and does not resume the paused one.
        ShadowMediaPlayer again = shadowOf(players.get(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, again.getState());
        bridge.toPayActivity(next);
        // END is the state after release(), so leaving for the pay page releases the player that
        // was playing.
        assertEquals(ShadowMediaPlayer.State.END, again.getState());
    }
}
