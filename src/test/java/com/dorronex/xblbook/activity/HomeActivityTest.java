/*
 * Exercises HomeActivity's feed. It checks the banner data (subscriber count and knowledge link),
 * then a first page of five books, then paging on scroll. Page 2 is requested while the backend is
 * down. RxJava's computation scheduler is swapped for a TestScheduler so retry delays only pass
 * when the test moves the clock. After the backend returns, the list's retry appends five more
 * books, and a further scroll brings the last two. tearDown resets RxJavaPlugins so the swapped
 * scheduler does not reach other tests.
 */
package com.dorronex.xblbook.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.Constants;
import com.dorronex.xblbook.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
        Constants.setBrowserUrl("");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
        RxJavaPlugins.reset();
    }

    /**
     * Jumps to the last item, lets layout run, then reports an idle scroll state, which is what
     * the load-more check reacts to.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void bannerAndBookPagesWithLoadMore() {
        HomeActivity home = controller.get();
        String subscribers = home.getString(R.string.home_subscribers, 1234);
        // Once the banner data arrives, the header text equals the resource string formatted with
        // 1234.
        Backend.waitFor(() -> subscribers.contentEquals(home.binding.subscribersText.getText()));
        assertEquals(Backend.server().url() + "/page/knowledge.html", Constants.browserUrl);
        Backend.waitFor(() -> home.adapter.getItemCount() == 5);
        assertEquals(View.GONE, home.binding.overlayText.getVisibility());

        // Page 2 fails its retries while the backend is down; the list's own retry, once it is back, appends page 2.
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler asked for from here on is this clock, so delayed retries
        // fire only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Stopping the server makes the page 2 request and its retries fail.
        Backend.stop();
        scrollToEnd(home.binding.listView);
        Backend.waitFor(() -> {
            // Each poll moves the clock three seconds, so pending retries fire until retryCount
            // reaches 1.
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            return home.retryCount == 1;
        });
        // Brings the server back on the same port, so the list's retry can succeed.
        Backend.server();
        Backend.waitFor(() -> {
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            return home.adapter.getItemCount() == 10;
        });
        // The counts go 5, then 10, then 12: pages of five with a final page of two. Index 5 is
        // the first book of page 2.
        assertEquals("b06", home.adapter.getItems().get(5).getBookId());
        scrollToEnd(home.binding.listView);
        Backend.waitFor(() -> home.adapter.getItemCount() == 12);
        assertEquals("b12", home.adapter.getItems().get(11).getBookId());
    }
}
