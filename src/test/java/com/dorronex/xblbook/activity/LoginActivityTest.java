/*
 * Tests LoginActivity's two sign-in routes against the backend. On the phone route, a code is
 * requested for the typed number and an empty code is refused locally. A wrong code leaves the app
 * logged out and the screen open. The issued code logs in, finishes the screen, posts
 * login_success on EventBus and stores one account row. On the WeChat route, a package named like
 * the WeChat client is installed and the login button starts its auth request. An ERR_OK response
 * carrying that request's state, delivered through WXEntryActivity, then logs in a WeChat-type
 * account.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.database.DBHelper;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Holds the names of every EventMsg posted while this test is registered; the waits look here
     * for login_success.
     */
    private final List<String> events = new ArrayList<>();
    private ActivityController<LoginActivity> controller;

    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg.getEventName());
    }

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
        // Registered before the activity is built so no event from setup is missed. tearDown
        // unregisters before destroying the activity.
        EventBus.getDefault().register(this);
        Bundle extras = new Bundle();
        // Both from_type and operation are 0 for this screen.
        extras.putInt("from_type", 0);
        extras.putInt("operation", 0);
        controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(extras)).setup();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Test
    public void codeForElevenDigitsThenOnlyTheRightCodeLogsIn() {
        LoginActivity login = controller.get();
        String phone = "13700000071";
        login.binding.phoneInput.setText(phone);
        login.binding.getCodeText.performClick();
        // The toast signals that the server issued a code, so codeFor(phone) has a value after it.
        Backend.waitFor(() -> "获取成功~".equals(ShadowToast.getTextOfLatestToast()));
        String code = Backend.server().codeFor(phone);
        assertNotNull(code);

        login.binding.codeInput.setText("");
        login.binding.confirmButton.performClick();
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the issued one: "000001" when the real code is
        // "000000", otherwise "000000".
        login.binding.codeInput.setText(code.equals("000000") ? "000001" : "000000");
        login.binding.confirmButton.performClick();
        // The server's error message is what shows in the toast.
        Backend.waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Injection.get().isLogin());
        assertFalse(login.isFinishing());

        login.binding.codeInput.setText(code);
        login.binding.confirmButton.performClick();
        Backend.waitFor(() -> events.contains("login_success"));
        assertTrue(login.isFinishing());
        assertEquals("登录成功~", ShadowToast.getTextOfLatestToast());
        String auth = Injection.get().getAuth();
        // The in-memory auth must be a token from the server.
        assertTrue(auth.startsWith("tok-"));
        // Reads the database directly. signOut in setUp emptied it, so exactly one row is
        // expected, with the typed phone and the in-memory auth.
        List<BasicUserInfo> stored = DBHelper.getInstance().getMaster().newSession().loadAll(BasicUserInfo.class);
        assertEquals(1, stored.size());
        assertEquals(phone, stored.get(0).getPhone());
        assertEquals(auth, stored.get(0).getAuth());
    }

    @Test
    public void weChatCodeFromWXEntryLogsInTheWeChatAccount() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With this package installed, the login click goes on to start the auth request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        controller.get().binding.wechatLoginLayout.performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        // The state the app put in its outgoing request is echoed back in the response.
        resp.state = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("_wxapi_sendauth_req_state");
        // onResp is called directly on a set-up WXEntryActivity, in place of the callback from the
        // WeChat client.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        Backend.waitFor(() -> events.contains("login_success"));
        List<BasicUserInfo> stored = DBHelper.getInstance().getMaster().newSession().loadAll(BasicUserInfo.class);
        assertEquals(1, stored.size());
        assertEquals(AccountUtil.LOGIN_TYPE_WEIXIN, stored.get(0).getLoginType());
        // The account name is built from the code sent, "WeChat " followed by "wx-code".
        assertEquals("WeChat wx-code", stored.get(0).getName());
        assertEquals(Injection.get().getAuth(), stored.get(0).getAuth());
    }
}
