/*
 * Exercises RecordActivity's reading history end to end. The test signs in and reads two books
 * through HomeService so the server records them. It then opens the screen and checks the read
 * count, the day count, the empty view, and where each list row leads. blockingFirst makes each
 * read finish before the next starts, so their order is fixed.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.view.View;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.network.HomeService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private ActivityController<RecordActivity> controller;

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void userSeesCountDaysAndListAndALockedItemGoesToPay() {
        BasicUserInfo user = Backend.login("13700000101");
        Injection.get().updateData(user);
        HomeService home = RetrofitClient.getRetrofit().create(HomeService.class);
        // b01 is read before b06, so b06 is the newest entry; both reads happen on the same day,
        // giving a count of 2 and 1 day.
        home.getBookContent(user.getAuth(), "b01").blockingFirst();
        home.getBookContent(user.getAuth(), "b06").blockingFirst();

        RecordActivity record = (controller = Robolectric.buildActivity(RecordActivity.class).setup()).get();
        String count = record.getString(R.string.what_times, 2);
        // Only the count is waited for, since it arrives from the network; the days text and empty
        // view are read after it has appeared.
        Backend.waitFor(() -> count.contentEquals(record.binding.readCountText.getText()));
        assertEquals(record.getString(R.string.what_days, 1), record.binding.readDaysText.getText().toString());
        assertEquals(View.GONE, record.binding.emptyView.getVisibility());
        // Lets the RecyclerView lay out its rows so findViewHolderForAdapterPosition returns
        // holders.
        ShadowLooper.idleMainLooper();

        // newest first, after the wrapper's refresh row: b06 (Flockmode 2), then b01 (free)
        record.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pay = shadowOf(record).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // from 1 marks the record screen as the source of the pay launch.
        assertEquals(1, pay.getIntExtra("from", -1));
        record.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(record).getNextStartedActivity();
        assertEquals(PictureBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The free book's row opens its detail screen with the same bookId.
        assertEquals("b01", detail.getStringExtra("bookId"));
    }
}
