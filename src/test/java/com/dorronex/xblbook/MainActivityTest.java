/*
 * Drives MainActivity's tab bar. The profile and home tabs switch the ViewPager's page and mark
 * the selected icon. The search tab opens BrowserActivity on the knowledge link once the app has
 * fetched it. setUp clears the account and blanks Constants.browserUrl, so each run starts with no
 * link.
 */
package com.dorronex.xblbook;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.dorronex.xblbook.activity.BrowserActivity;
import com.dorronex.xblbook.binding.PagerBaseBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
        Constants.setBrowserUrl("");
    }

    @Test
    public void tabsSwitchPagesAndSearchOpensKnowledgeLinkOrAsksAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagerBaseBinding tabs = DataBindingUtil.findBinding(main.findViewById(R.id.home_tab));
        tabs.profileTab.performClick();
        // The profile tab is page 1 and the home tab is page 0.
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertTrue(tabs.profileIcon.isSelected());
        assertFalse(tabs.homeIcon.isSelected());
        tabs.homeTab.performClick();
        assertEquals(0, tabs.viewPager.getCurrentItem());
        assertTrue(tabs.homeIcon.isSelected());

        String link = Backend.server().url() + "/page/knowledge.html";
        // The app fetches the link from the backend by itself. Waiting for it and then blanking it
        // makes the next click see an empty link.
        Backend.waitFor(() -> link.equals(Constants.browserUrl));
        Constants.setBrowserUrl("");
        tabs.searchTab.performClick();
        // With no link, the click shows a retry toast, starts no activity and stays on page 0.
        assertEquals("网络繁忙，请重试~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, tabs.viewPager.getCurrentItem());

        // The failed click asks the server again, so the wait lasts until the link is back.
        Backend.waitFor(() -> link.equals(Constants.browserUrl));
        tabs.searchTab.performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        // With the link present, the same click starts the browser with the link as its url extra.
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(link, browser.getStringExtra("url"));
        assertEquals(1, browser.getIntExtra("type", -1));
    }
}
