/*
 * Covers SplashActivity's timed hand-off and its phone-state permission gate. With
 * READ_PHONE_STATE granted, the splash opens MainActivity after a delay and restores a stored
 * account into Injection, and a splash left early never opens it. A refused permission never
 * reaches MainActivity, and the dialog's negative button finishes the activity. Time is moved by
 * idling the main looper for set durations, so the delay is checked to the millisecond range.
 */
package com.dorronex.xblbook.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.MainActivity;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    @Test
    public void withPermissionGoesToMainAfterDelayAndRestoresStoredUser() {
        BasicUserInfo stored = Backend.login("13900000001");
        // The account is stored while the current user info is cleared, so any signed-in state
        // afterwards must come from the splash restoring the stored account.
        Injection.get().addUserAccount(stored);
        Injection.get().setBasicUserInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2900 ms nothing has started; another 200 ms (3100 ms in total) brings the launch, so
        // the delay lies between 2900 and 3100 ms.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Restoring may finish after MainActivity is started, so login is waited for before the
        // auth token is compared.
        Backend.waitFor(() -> Injection.get().isLogin());
        assertEquals(stored.getAuth(), Injection.get().getAuth());
    }

    @Test
    public void leftBeforeTheDelayNeverOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // The full pause, stop and destroy run before 4 seconds of looper time pass, longer than
        // the delay; a null next activity shows the pending launch was dropped.
        controller.pause().stop().destroy();
        shadowOf(controller.get().getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionAsksAgainOrLeavesAndNeverOpensMain() {
        // No permission is granted here, so setup requests it; the answer reuses that request's
        // own code and permission list with DENIED.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Drains every started intent; intents without a component are allowed, but none may name
        // MainActivity.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !MainActivity.class.getName().equals(started.getComponent().getClassName()));
        }

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button of the dialog shown after the denial leaves; idling runs its click
        // handling before isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(splash.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
