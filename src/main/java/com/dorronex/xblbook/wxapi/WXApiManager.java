/*
 * Holds one lazily created WeChat API handle and starts the login authorization. Each request
 * stores a fresh random state token. WXEntryActivity later checks and clears that token through
 * consumeAuthState, so a response is accepted only for the latest request and only once.
 */
package com.dorronex.xblbook.wxapi;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorronex.xblbook.XBLApplication;

import java.math.BigInteger;
import java.security.SecureRandom;

public class WXApiManager {

    private static IWXAPI api;

    private static String authState;

    /**
     * Compares and clears under the class lock that sendAuth writes under; a second call with the
     * same state returns false because the token is already null.
     */
    static synchronized boolean consumeAuthState(String state) {
        boolean matches = authState != null && authState.equals(state);
        if (matches) {
            authState = null;
        }
        return matches;
    }

    /**
     * Double-checked creation: the outer check skips the lock once api exists, and the inner check
     * stops two threads from both creating it.
     */
    public static IWXAPI getApi() {
        if (api == null) {
            synchronized (WXApiManager.class) {
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(XBLApplication.getContext(), "YOUR_WECHAT_APP_ID", false);
                }
            }
        }
        return api;
    }

    /**
     * 发送授权请求
     */
    public static void registerAndSendAuth() {
        api = getApi();
        if (api == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(XBLApplication.getContext(), "检测到当前设备还没安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        sendAuth();
    }

    private static void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 130 random bits written in base 32 give at most 26 characters, since 32^26 equals 2^130.
        String state = new BigInteger(130, new SecureRandom()).toString(32);
        // The token is stored before sendReq so it exists when the response arrives; a newer
        // request overwrites it, which invalidates the older one.
        synchronized (WXApiManager.class) {
            authState = state;
        }
        req.state = state;
        api.sendReq(req);
    }
}
