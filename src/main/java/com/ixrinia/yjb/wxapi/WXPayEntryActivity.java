/*
 * Receives the WeChat SDK payment callback through the shared IWXAPI from App and does not create
 * its own. Intents are forwarded to handleIntent, and payment responses become a sticky WxEvent of
 * type 3.
 */
package com.ixrinia.yjb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.model.WxEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    private String tag = "WXPayEntryActivity";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wxApi.handleIntent(data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            wxApi = App.getWxApi();
            // If the launch intent is not handled by the SDK, the activity finishes immediately.
            if (!wxApi.handleIntent(getIntent(), this)) {
                Log.e(tag, "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(tag, "onReq: " + req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(tag, "onPayFinish, errCode = " + resp.errCode);
        // Only payment responses post an event and finish the activity; a response of any other
        // type leaves it open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxEvent wxEvent = new WxEvent(3, resp.errCode, "");
            EventBus.getDefault().postSticky(wxEvent);
            finish();
        }
    }
}
