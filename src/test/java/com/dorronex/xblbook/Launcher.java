/*
 * Runs app start-up inside Robolectric and saves screenshots. start() resolves the launcher intent
 * from the package manager, sets up that activity and grants whatever it asked for. It then moves
 * simulated time past the splash and builds whichever activity the splash started. Next it polls
 * until a RecyclerView with more than two items is showing. Images go to screenshot.dir, or
 * target/screenshots when that property is unset.
 */
package com.dorronex.xblbook;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the Android launcher does, in Robolectric: the stand-in backend, the manifest's launcher
 * activity, the permission granted as a user grants it, the splash delay, then the main screen with the home
 * feed. Each screen shown is written as a PNG. Not a test (Surefire skips the name); run through main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    public static void main(String[] args) {
        // Request.method keeps the @RunWith runner, so the method still runs in the simulated
        // Android environment with the class's @Config and @GraphicsMode.
        Result result = new JUnitCore().run(Request.method(Launcher.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 1 on any failure, so a calling script can detect it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend: " + Backend.server().url());
        Application app = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest's launcher entry and not from a fixed class name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splashRun = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity splash = splashRun.get();

        // Null when the splash requested no permission, in which case the grant step is skipped.
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        if (ask != null) {
            shadowOf(app).grantPermissions(ask.requestedPermissions);
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED for
            // every requested permission.
            splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        }
        screen(splash.getWindow().getDecorView(), "splash");

        // Moves simulated time forward three seconds. This has to cover the splash delay, or
        // getNextStartedActivity is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash is paused before the next activity is set up and stopped and destroyed after,
        // in the order of a real hand-off.
        splashRun.pause();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        splashRun.stop().destroy();
        View decor = main.getWindow().getDecorView();
        // Waits until the home list is attached and holds more than two items, which means feed
        // data has arrived from the backend.
        Backend.waitFor(() -> grid(decor) != null && grid(decor).getAdapter().getItemCount() > 2);
        // Another 1.5 s of looper draining lets images and layout settle before the capture.
        long settle = System.currentTimeMillis() + 1500;
        Backend.waitFor(() -> System.currentTimeMillis() > settle);
        screen(decor, "main (home feed)");

        // A DialogFragment that is showing, such as the first-run dialog, is drawn over the main
        // window into its own file.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                screen(decor, "privacy dialog (first run)", dialog.getWindow().getDecorView());
            }
        }
    }

    /**
     * A depth-first search for the first RecyclerView that has an adapter. Returns null when there
     * is none.
     */
    private static RecyclerView grid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the window, and any windows over it, into one PNG. */
    private static void screen(View decor, String name, View... over) throws IOException {
        // The bitmap takes the decor's laid-out size. A zero width or height makes createBitmap
        // throw, so screens are taken only after setup.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View window : over) {
            window.draw(canvas);
        }
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // Each run of non-word characters becomes one underscore, and trailing underscores are
        // dropped. For example, "main (home feed)" becomes "main_home_feed_" and then
        // "main_home_feed.png".
        File file = new File(dir, name.replaceAll("\\W+", "_").replaceAll("_+$", "") + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen '" + name + "': " + file.getAbsolutePath());
    }
}
