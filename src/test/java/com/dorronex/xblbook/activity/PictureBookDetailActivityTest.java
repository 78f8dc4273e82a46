/*
 * Checks where the book detail screen's action button leads for a free book and for a locked one.
 * readButton opens the detail for a bookId, waits until the book has loaded from the server,
 * clicks the button and returns the Intent that was started. Each test then asserts the target
 * activity and its extras.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.user.Injection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureBookDetailActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    /**
     * Returns null if the click starts nothing, in which case the caller's getComponent() throws.
     */
    private static Intent readButton(String bookId) {
        PictureBookDetailActivity activity = Robolectric.buildActivity(PictureBookDetailActivity.class,
                new Intent().putExtra("bookId", bookId)).setup().get();
        Backend.waitFor(() -> activity.book != null);
        activity.binding.actionButton.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeBookOpensTheReaderWithItsHref() {
        Intent reader = readButton("b05");
        assertEquals(BrowserActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the server's base URL plus /read/<bookId>.html, and mode 1.
        assertEquals(Backend.server().url() + "/read/b05.html", reader.getStringExtra("url"));
        assertEquals(1, reader.getIntExtra("mode", -1));
    }

    @Test
    public void lockedBookOpensPayForAUserWhoIsNotVip() {
        Injection.get().addUserAccount(Backend.login("13900000002"));
        Intent pay = readButton("b04");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // For a signed-in user who is not VIP, the locked book leads to PayActivity with from 0;
        // RecordActivityTest expects from 1 for the record screen.
        assertEquals(0, pay.getIntExtra("from", -1));
    }
}
