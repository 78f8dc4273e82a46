/*
 * Holds one backend server shared by the whole JVM, plus the app-side steps the tests repeat:
 * logging a phone in, clearing the account, and polling. Call server() before login() or any wait
 * that needs the network, because it sets the xblbook.baseUrl property the app is pointed at.
 * waitFor keeps draining the Robolectric main looper, so callbacks posted when network threads
 * finish actually run.
 */
package com.dorronex.xblbook;

import com.dorronex.xblbook.backend.BackendServer;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.UserService;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * The stand-in backend from stubs/, started once, with the app's base-URL setting pointed at it, and a wait
 * that runs the main looper while the app's requests are answered on worker threads.
 */
public final class Backend {
    /**
     * server and port are guarded by the class lock. port is 0 until the first start and is then
     * kept, so later starts ask for the same port.
     */
    private static BackendServer server;
    private static int port;

    public static synchronized BackendServer server() {
        if (server == null) {
            server = new BackendServer(port);
            try {
                // start() returns the base URL, and that URL becomes the system property before
                // any request is made.
                System.setProperty("xblbook.baseUrl", server.start());
                // The port is read back from the URL, so a restart after stop() matches the
                // address the property already holds.
                port = URI.create(server.url()).getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Takes the server down, as a lost network does; the next server() brings a fresh one up on the same port. */
    public static synchronized void stop() {
        server.stop();
        server = null;
    }

    /** Logs the phone in at the server through the app's UserService; returns the account as the app builds it. */
    public static BasicUserInfo login(String phone) {
        UserService users = RetrofitClient.getRetrofit().create(UserService.class);
        // A code must be requested first, because codeFor(phone) reads the code the server issued
        // for that request. blockingFirst waits on the calling thread.
        users.sendLoginCode(phone).blockingFirst();
        return AccountUtil.changeUserToBasic(users.loginPhone(phone, server().codeFor(phone)).blockingFirst(),
                AccountUtil.LOGIN_TYPE_PHONE);
    }

    /** The app with no account: none in memory, none stored (the database outlives a test's Application). */
    public static void signOut() {
        // Stored rows are removed first, then the in-memory account is cleared. Both are needed,
        // because a stored account would otherwise still be loaded.
        Injection.get().deleteAllData();
        Injection.get().setBasicUserInfo(null);
    }

    public static void waitFor(BooleanSupplier done) {
        // Gives a ten-second limit. Each round checks the condition, fails once past the deadline,
        // drains the main looper, then sleeps 20 ms so worker threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
