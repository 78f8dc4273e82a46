/*
 * Opens CollectionActivity for collection tp01 with location_number 101. It checks that the list
 * holds that collection's books in server order. It then checks that clicking a row starts
 * PictureBookDetailActivity with the book's id and location "free". This ties 101 in the opening
 * intent to "free" on the detail intent.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.model.PictureBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    @Test
    public void listsTheBooksOfOneCollectionAndOpensTheDetail() {
        Intent intent = new Intent().putExtra("title", "Free picks").putExtra("collectionId", "tp01")
                .putExtra("location_number", 101);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // The list is filled asynchronously, so the wait ends at the first non-empty adapter.
        Backend.waitFor(() -> activity.adapter.getItemCount() > 0);
        List<String> ids = new ArrayList<>();
        for (PictureBook book : activity.adapter.getItems()) {
            ids.add(book.getBookId());
        }
        assertEquals(Arrays.asList("b01", "b02", "b03", "b05", "b07", "b09", "b11"), ids);

        RecyclerView list = activity.binding.recyclerView;
        // Without a measure and layout pass no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        // row 0 of the list is the refresh row
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b02", detail.getStringExtra("bookId"));
        assertEquals("free", detail.getStringExtra("location"));
    }
}
