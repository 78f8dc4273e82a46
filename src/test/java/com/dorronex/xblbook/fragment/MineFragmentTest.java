/*
 * Repeats the guest, signed-in, guest cycle of MineActivityTest on MineFragment inside
 * MainActivity, reached through the profile tab. After finding the fragment, the test detaches and
 * reattaches it with commitNow so its view is rebuilt before any account event arrives. The later
 * checks therefore show that the recreated view still gets the EventBus login event and the logout
 * result. The controller is built in setUp after signOut and destroyed in tearDown.
 */
package com.dorronex.xblbook.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.MainActivity;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.activity.LoginActivity;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void guestLogsInThenLogsOut() {
        MainActivity main = controller.get();
        main.findViewById(R.id.profile_tab).performClick();
        // The tab click's fragment transaction runs on the main looper, so it is idled before the
        // fragment list is searched.
        ShadowLooper.idleMainLooper();
        MineFragment mine = null;
        // The loop keeps the last MineFragment found; if none is attached, mine stays null and the
        // detach below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        // Its view made again, as a pager or the back stack does, the card still follows account events.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        // binding is read only after the reattach, so every check that follows applies to the
        // rebuilt view.
        assertEquals(main.getText(R.string.text_name), mine.binding.nameText.getText().toString());
        assertEquals(View.GONE, mine.binding.uidText.getVisibility());
        mine.binding.accountButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Same from_type 0 as the activity version of this screen.
        assertEquals(0, next.getIntExtra("from_type", -1));

        BasicUserInfo user = Backend.login("13700000092");
        // Injection holds the new user before the event is posted, and the idle below runs the
        // fragment's handling before the card is read.
        Injection.get().updateData(user);
        EventBus.getDefault().post(new EventMsg("login_success"));
        ShadowLooper.idleMainLooper();
        assertEquals("13700000092", mine.binding.nameText.getText().toString());
        assertEquals(main.getString(R.string.text_id, user.getUid()), mine.binding.uidText.getText().toString());
        assertEquals(main.getText(R.string.text_open_vip), mine.binding.vipDescText.getText().toString());
        assertEquals(main.getText(R.string.text_logout), mine.binding.accountButton.getText().toString());

        mine.binding.accountButton.performClick();
        ShadowLooper.idleMainLooper();
        // The logout click shows the logout toast, clears Injection and restores the guest name
        // and account button text.
        assertEquals("退出成功~", ShadowToast.getTextOfLatestToast());
        assertFalse(Injection.get().isLogin());
        assertEquals(main.getText(R.string.text_name), mine.binding.nameText.getText().toString());
        assertEquals(main.getText(R.string.text_account), mine.binding.accountButton.getText().toString());
    }
}
