/*
 * Drives MineActivity through a full guest, signed-in, guest cycle under Robolectric against the
 * local Backend server. setUp starts the server and signs out before building the activity, so the
 * first card is checked as a guest; tearDown destroys the controller. The guest card's button
 * launches LoginActivity. Putting a user into Injection and posting a "login_success" EventBus
 * event refreshes the card. The logout click then clears both Injection and the stored
 * BasicUserInfo rows, and the guest card returns.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.view.View;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.database.DBHelper;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private ActivityController<MineActivity> controller;

    @Before
    public void setUp() {
        // Backend.server() is called before signOut so the server exists first, and both run
        // before setup so the activity is created with no signed-in user.
        Backend.server();
        Backend.signOut();
        controller = Robolectric.buildActivity(MineActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void guestLogsInThenLogsOut() {
        MineActivity mine = controller.get();
        assertEquals(mine.getText(R.string.text_you_unlogin), mine.binding.tvUserName.getText().toString());
        assertEquals(View.GONE, mine.binding.tvUserId.getVisibility());
        mine.binding.tvLoginOrLogout.performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The test expects from_type 0 on a launch from this screen; PayActivityTest expects 2
        // from the pay screen.
        assertEquals(0, next.getIntExtra("from_type", -1));

        BasicUserInfo user = Backend.login("13700000091");
        // Injection is updated before the event is posted, so whatever the activity reads when the
        // event arrives is already the new user.
        Injection.get().updateData(user);
        EventBus.getDefault().post(new EventMsg("login_success"));
        // Runs the main-thread work queued by the event before the views are read; without it the
        // card may still show the guest text.
        ShadowLooper.idleMainLooper();
        assertEquals("13700000091", mine.binding.tvUserName.getText().toString());
        assertEquals(mine.getString(R.string.text_user_id, user.getUid()), mine.binding.tvUserId.getText().toString());
        assertEquals(mine.getText(R.string.text_vip_desc_not_vip), mine.binding.tvVipDesc.getText().toString());
        assertEquals(mine.getText(R.string.text_btn_logout), mine.binding.tvLoginOrLogout.getText().toString());

        mine.binding.tvLoginOrLogout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("退出成功~", ShadowToast.getTextOfLatestToast());
        assertFalse(Injection.get().isLogin());
        // A fresh session reads the database itself, so this checks the stored row is gone and not
        // only the in-memory login state.
        assertTrue(DBHelper.getInstance().getMaster().newSession().loadAll(BasicUserInfo.class).isEmpty());
        assertEquals(mine.getText(R.string.text_you_unlogin), mine.binding.tvUserName.getText().toString());
        assertEquals(View.GONE, mine.binding.tvUserId.getVisibility());
        assertEquals(mine.getText(R.string.text_login_or_register), mine.binding.tvLoginOrLogout.getText().toString());
    }
}
