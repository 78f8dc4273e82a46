/*
 * Checks how lock mode decides access. A guest who opens book b06, whose lock mode is 2, and
 * presses the action button is sent to PayActivity with from 0. RecordAdapter rows show the
 * members tag for a book left at the default lock mode and the lock tag for mode 2. Each row hides
 * the other tag.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.RecordAdapter;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewHolder;
import com.dorronex.xblbook.binding.HomeItemBinding;
import com.dorronex.xblbook.model.PictureBook;

import com.dorronex.xblbook.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Flockmode: 1 readable, 0 for members, 2 locked. The detail page's read-or-pay gate and the record rows' tags. */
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
        // The book is loaded asynchronously, and the field stays null until the response arrives.
        Backend.waitFor(() -> detail.book != null);
        assertEquals(2, detail.book.getLockMode());
        detail.binding.actionButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The guest lands on PayActivity with from 0, not in the reader.
        assertEquals(0, next.getIntExtra("from", -1));
    }

    /** A record row tags a members' book and a locked book as such (not as free or unlocked). */
    @Test
    public void recordRowsTagMembersAndLockedBooks() {
        // Only created, never set up: the activity serves as the context for the adapter and for
        // inflation.
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class).get();
        RecordAdapter adapter = new RecordAdapter(screen);
        PictureBook members = new PictureBook();
        // The members book keeps the default lock mode. The assertions below expect that default
        // to show the members tag.
        PictureBook locked = new PictureBook();
        locked.setLockMode(2);
        adapter.addItems(List.of(members, locked));
        FrameLayout parent = new FrameLayout(screen);
        HomeItemBinding[] rows = new HomeItemBinding[2];
        for (int i = 0; i < 2; i++) {
            // Each holder is created and bound by hand, as RecyclerView would do it, without any
            // RecyclerView involved.
            BaseRecyclerViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            // The base holder's binding field is cast to the row's generated binding so the tags
            // can be read.
            rows[i] = (HomeItemBinding) holder.binding;
        }
        assertTag(rows[0].vipTag, R.string.tag_vip);
        assertEquals(View.GONE, rows[0].lockTag.getVisibility());
        assertTag(rows[1].lockTag, R.string.tag_lock);
        assertEquals(View.GONE, rows[1].vipTag.getVisibility());
    }

    /**
     * The tag must be visible and must show exactly the given string resource.
     */
    private static void assertTag(TextView tag, int text) {
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals(tag.getContext().getString(text), tag.getText().toString());
    }
}
