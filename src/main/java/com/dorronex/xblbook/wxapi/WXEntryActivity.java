/*
 * Receives WeChat's callback after a login authorization and then closes itself. onCreate and
 * onNewIntent pass the launching intent to the SDK, which calls back onReq or onResp. onResp
 * checks the auth state with WXApiManager, finishes the activity and, on success, posts the
 * authorization code over EventBus under get_we_chat_code_success_to_login. Denials, cancels and
 * other codes only show a toast and finish.
 */
package com.dorronex.xblbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.utils.LogUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, Handler.Callback, View.OnClickListener {
    private ActivityHandler handler;

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Static, with a weak reference, so a queued message does not keep a finished activity alive;
     * any message finishes the activity if it still exists.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityRef;

        public ActivityHandler(WXEntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }

    private IWXAPI wxApi;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Every branch calls finish, so the activity handles at most one response before closing.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = "";
                // A response with ERR_OK that is not a SendAuth.Resp skips the state check and
                // posts with an empty code.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    // A state that is missing, stale or already used closes the activity without
                    // posting, so no code reaches the login flow.
                    if (!WXApiManager.consumeAuthState(authResp.state)) {
                        finish();
                        break;
                    }
                    code = authResp.code;
                }
                // finish only schedules closing, so the event below is still posted.
                finish();
                String transaction = baseResp.transaction;
                // The event is posted only when the response has no transaction id, either null or
                // empty.
                if (transaction == null || "".equals(transaction)) {
                    EventBus.getDefault().post(new EventMsg("get_we_chat_code_success_to_login", code));
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "登录取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                Toast.makeText(this, "发送返回", Toast.LENGTH_SHORT).show();

                finish();
                break;
        }

    }

    private void initHandler() {
        handler = new ActivityHandler(this);
    }

    private void initWeChatApi() {
        try {
            // handleIntent dispatches the intent to onReq or onResp on this activity. An exception
            // from creation or dispatch is logged, and the activity is not finished.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            LogUtils.logError("WXEntryActivity", e.getMessage());
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        initWeChatApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        try {
            // Recreates the handle if the attempt in onCreate left it null, and registers the app
            // id before handling the intent.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            LogUtils.logError("WXEntryActivity", e.getMessage());
        }

    }
}
