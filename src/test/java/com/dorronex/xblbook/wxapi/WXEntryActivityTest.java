/*
 * Robolectric tests of the two WeChat callback activities. The test object subscribes to the
 * default EventBus for the length of each test and collects every EventMsg posted. The login test
 * takes the state from the auth request that WXApiManager actually started, answers with it, and
 * then replays and cancels the response. The pay test maps each pay error code to an event name
 * and checks that a non-pay response leaves the activity open.
 */
package com.dorronex.xblbook.wxapi;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.dorronex.xblbook.event.EventMsg;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WXEntryActivity (login) and WXPayEntryActivity (pay) turning WeChat responses into events. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * EventBus's default thread mode delivers on the posting thread, so events posted inside
     * onResp are already in this list when onResp returns.
     */
    private final List<EventMsg> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg);
    }

    @Before
    public void setUp() {
        // The default bus is shared by the whole process. Registering here and unregistering in
        // tearDown keeps this test object from collecting events outside its own test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void authCodeOfTheIssuedStateIsPostedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // A package named com.tencent.mm in the shadow PackageManager makes WeChat look installed,
        // so the auth request can be started as an activity.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        WXApiManager.registerAndSendAuth();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        // The state is read back from the intent the SDK started, so the response carries exactly
        // the state the app issued.
        resp.state = shadowOf(app).getNextStartedActivity().getStringExtra("_wxapi_sendauth_req_state");

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A matching ERR_OK response finishes the activity and posts one login event carrying the
        // code.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals(1, events.size());
        assertEquals("get_we_chat_code_success_to_login", events.get(0).getEventName());
        assertEquals("wx-code", events.get(0).getEventMessage());

        // Sending the same response again to a fresh activity still finishes it but posts nothing,
        // so a state is accepted only once.
        WXEntryActivity replay = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        replay.onResp(resp);
        assertTrue(replay.isFinishing());
        assertEquals(1, events.size());

        // A cancelled response shows the cancel toast and posts no event, so the count stays at
        // one.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity cancel = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        cancel.onResp(resp);
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
    }

    @Test
    public void payResultsBecomePayEvents() {
        // codes and names are parallel arrays. events.get(i) assumes each pay response posts
        // exactly one event, in order.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL};
        String[] names = {"pay_success", "pay_error", "pay_cancel"};
        for (int i = 0; i < codes.length; i++) {
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            entry.onResp(resp);
            assertTrue(entry.isFinishing());
            assertEquals(names[i], events.get(i).getEventName());
        }
        WXPayEntryActivity other = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A SendAuth.Resp is not a pay response: the activity stays open and no fourth event is
        // posted.
        other.onResp(new SendAuth.Resp());
        assertFalse(other.isFinishing());
        assertEquals(3, events.size());
    }
}
