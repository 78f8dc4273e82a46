/*
 * Submits FeedbackActivity's form to the backend. Blank content is refused with a toast before any
 * request is sent. A filled form with type two selected sends the trimmed content, the contact and
 * the account's auth, and the activity then finishes. The server's recorded feedback is checked by
 * count and by the exact fields of the new entry.
 */
package com.dorronex.xblbook.activity;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private ActivityController<FeedbackActivity> controller;

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void emptyTextIsRefusedAndAFilledFormReachesTheServer() {
        BasicUserInfo user = Backend.login("13700000111");
        // The logged-in account is stored before submission, so the request carries its auth.
        Injection.get().updateData(user);
        FeedbackActivity feedback = controller.get();
        // The count is taken first, because the server keeps feedback from earlier tests in the
        // same JVM.
        int before = Backend.server().feedback().size();
        // Three spaces count as empty, which shows the content is trimmed before the check.
        feedback.binding.contentInput.setText("   ");
        feedback.binding.submitText.performClick();
        assertEquals("请输入反馈内容~", ShadowToast.getTextOfLatestToast());

        feedback.binding.typeTwoText.performClick();
        feedback.binding.contentInput.setText(" 图片加载太慢 ");
        feedback.binding.contactInput.setText("13700000111");
        feedback.binding.submitText.performClick();
        // The activity finishing is the sign that the request has returned.
        Backend.waitFor(feedback::isFinishing);
        assertEquals("反馈成功~", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> received = Backend.server().feedback();
        assertEquals(before + 1, received.size());
        // Fdesc holds the trimmed input, and Ftype "2" comes from tapping typeTwoText.
        assertEquals(Map.of("auth", user.getAuth(), "Ftype", "2", "Fdesc", "图片加载太慢", "Fphone", "13700000111"),
                received.get(before));
    }
}
