/*
 * Runs MainActivity against the local Backend and inspects its HomeFragment. The first test covers
 * the banner, the three entry labels, the grid order built from the catalogue, and a grid click
 * into book detail. The second checks that the privacy dialog shows only on the first launch.
 * home() picks the HomeFragment from the activity's fragment manager and throws if none is
 * attached. Both activities in the privacy test are built after one setUp, so the first-run state
 * they compare carries across instances.
 */
package com.dorronex.xblbook.fragment;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.MainActivity;
import com.dorronex.xblbook.activity.PictureBookDetailActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    @Test
    public void showsBannerEntriesAndGridFromCatalogueAndOpensBookDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        // Three separate loads are awaited: grid items, recommendList, and the adapter of the
        // ViewPager that is the banner's first child.
        Backend.waitFor(() -> home.adapter.getItemCount() > 0 && home.recommendList != null
                && ((ViewPager) home.headerBinding.banner.getChildAt(0)).getAdapter() != null);

        assertEquals(4, ((ViewPager) home.headerBinding.banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("Free picks", home.headerBinding.leftText.getText().toString());
        assertEquals("New books", home.headerBinding.rightText.getText().toString());
        assertEquals("Popular", home.headerBinding.bottomText.getText().toString());
        List<String> names = new ArrayList<>();
        for (PictureBook book : home.adapter.getItems()) {
            names.add(book.getBookId());
        }
        // Each album id is followed by its books, and b03, b10 and b12 appear more than once
        // because they sit in several albums, so duplicates are kept.
        assertEquals(Arrays.asList("al01", "b01", "b02", "b03", "al02", "b04", "b06", "b08", "b10", "b12", "b03",
                "al03", "al04", "b12", "b11", "b10"), names);

        RecyclerView grid = home.binding.recyclerView;
        // Robolectric does not lay out by itself, so a tall measure and layout create the holders;
        // adapter position 3 is refresh row 0, header 1, al01 at 2 and b01 at 3.
        grid.measure(1000, 4000);
        grid.layout(0, 0, 1000, 4000);
        // the grid's own rows follow the refresh row and the header (head_home)
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b01", detail.getStringExtra("bookId"));
    }

    @Test
    public void privacyDialogOnFirstRunOnly() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("showPrivacyProtocol");
        assertTrue(dialog.getDialog().isShowing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second activity finds no dialog, so the first launch must have recorded that the
        // dialog was shown.
        assertNull(second.getSupportFragmentManager().findFragmentByTag("showPrivacyProtocol"));
    }
}
