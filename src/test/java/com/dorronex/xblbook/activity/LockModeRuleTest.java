package com.dorronex.xblbook.activity;

import android.content.Intent;

import com.dorronex.xblbook.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The read-or-pay gate on the detail page's read button, for a book that is locked (Flockmode 2). */
@RunWith(RobolectricTestRunner.class)
public class LockModeRuleTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    @Test
    public void aLockedBookSendsAGuestToPayInsteadOfTheReader() {
        PictureBookDetailActivity detail = Robolectric.buildActivity(PictureBookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureBookDetailActivity.class).putExtra("bookId", "b06")).setup().get();
        Backend.waitFor(() -> detail.book != null);
        assertEquals(2, detail.book.getLockMode());
        detail.binding.actionButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("from", -1));
    }
}
