/*
 * Sets up AboutXblBookActivity, checks that its bound root view is visible, and checks that the
 * back button finishes it.
 */
package com.dorronex.xblbook.activity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutXblBookActivityTest {

    @Test
    public void showsThePageAndBackCloses() {
        AboutXblBookActivity about = Robolectric.buildActivity(AboutXblBookActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.binding.getRoot().getVisibility());
        about.binding.backButton.performClick();
        // isFinishing turns true as soon as finish() is called, with no destroy step needed.
        assertTrue(about.isFinishing());
    }
}
