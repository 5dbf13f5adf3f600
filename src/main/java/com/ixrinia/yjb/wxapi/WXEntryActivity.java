/*
 * Receives the WeChat SDK callback for login and share. Each incoming intent, whether from launch,
 * onNewIntent or onActivityResult, goes to handleIntent, which calls back onReq or onResp. onResp
 * turns the result into a sticky WxEvent on the default EventBus and closes the activity.
 */
package com.ixrinia.yjb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixrinia.yjb.model.WxEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、分享回调
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    private final String tag = this.getClass().getSimpleName();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            wxApi.registerApp("YOUR_WX_APP_ID");
            // If the SDK does not accept the launch intent, the activity closes at once and no
            // callback will arrive.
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
        // setIntent makes getIntent return the newest intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(tag, "onReq: " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(tag, "onResp: ");
        // Share results post type 2 with an empty code, and login results post type 1 with the
        // auth code. A sticky post lets a subscriber that registers later still receive the last
        // event.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.i("wxdebug", "微信分享操作.....");
            WxEvent wxEvent = new WxEvent(2, resp.errCode, "");
            EventBus.getDefault().postSticky(wxEvent);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i("wxdebug", "微信登录操作.....");
            SendAuth.Resp response = (SendAuth.Resp) resp;
            WxEvent wxEvent = new WxEvent(1, resp.errCode, response.code);
            EventBus.getDefault().postSticky(wxEvent);
        }
        // The activity finishes for every response type, including types that post no event.
        finish();
    }

}
