/*
 * Receives WeChat's payment result and relays it as an EventBus message. The SDK handle is created
 * in onCreate and given each launching intent, which leads to a call to onResp. onResp turns a pay
 * response's code into pay_success, pay_error or pay_cancel and then finishes the activity.
 */
package com.dorronex.xblbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private String tag = "WXPayEntryActivity";

    private void initWeChatApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty plain View is set as the content, so nothing is drawn while the result is
        // handled.
        setContentView(new View(this));
        initWeChatApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Relies on onCreate having already created wxApi.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.logInfo(tag, "onReq" + req.toString());
    }

    //onResp是第三方app向微信客户端发起请求，微信客户端处理完成后的响应
    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; a response of any other type posts no event and does not
        // finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than the three listed post no event, but they still reach finish.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    //向主页面发送事件
                    EventBus.getDefault().post(new EventMsg("pay_success"));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    //支付失败
                    EventBus.getDefault().post(new EventMsg("pay_error"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //支付取消
                    EventBus.getDefault().post(new EventMsg("pay_cancel"));
                    break;
            }
            finish();
        }
    }
}
