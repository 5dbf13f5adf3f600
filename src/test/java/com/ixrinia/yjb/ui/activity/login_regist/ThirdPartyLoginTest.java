/*
 * Signs in through WeChat and QQ without their apps installed. The store grants an OAuth code or
 * token for an openid, and the test delivers it the way each SDK would: for WeChat as a response
 * bundle launched into WXEntryActivity, for QQ as an activity result followed by a profile
 * callback that the QqProfile shadow captures. An account without a phone gets its token saved and
 * is sent to LoginBindPhoneActivity, while an account with a bound phone goes to MainActivity. The
 * default EventBus is reset around each test and before the second login screen, so the earlier
 * screen's subscribers and sticky events cannot act on it.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.wxapi.WXEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat and QQ can't be had here: the tests play their part, handing the app the answers they
 * would send for an account the backend's stand-in granted a code or token for.
 */
public class ThirdPartyLoginTest extends BaseTest {

    /** QQ's profile service: keeps the listener the app hands it, for the test to answer. */
    @Implements(UserInfo.class)
    public static class QqProfile {
        /**
         * The listener is static so the test can reach it from the shadow instance Robolectric
         * creates; each getUserInfo call replaces it.
         */
        static IUiListener listener;

        @Implementation
        protected void getUserInfo(IUiListener listener) {
            // Replaces the real profile request: nothing is sent, and the listener is only stored
            // for the test to answer.
            QqProfile.listener = listener;
        }
    }

    /** Subscribers and sticky events of one test don't reach the next. */
    @Before
    @After
    public void freshEventBus() throws Exception {
        // Clearing the private singleton field makes the next EventBus.getDefault() build a new
        // bus; this depends on that field's name inside the library.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** What WeChat sends WXEntryActivity when the user agrees to sign in. */
    private static Bundle weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The answer is the consent case, carrying the code the store granted.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "snsapi_login_lnint";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // Besides the response fields, the bundle carries the envelope extras the SDK's handler
        // reads. The array under the checksum key is produced from the same content, version and
        // package values that are stored here, so these must be changed together.
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.putString("_mmessage_content", content);
        answer.putInt("_mmessage_sdkVersion", sdkVersion);
        answer.putString("_mmessage_appPackage", "com.tencent.mm");
        answer.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return answer;
    }

    @Test
    public void logInWithWeChat() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.iv_wx);
        // Without WeChat installed, the tap only shows a toast; the sign-in is driven instead by
        // launching WXEntryActivity below.
        assertTrue(toasts(login).contains("您还未安装微信客户端"));

        WXEntryActivity entry = launch(WXEntryActivity.class, weChatAnswer(store.grantOauth("wx-openid-10")));
        // The entry activity finishes right away, and the login screen finishes afterwards,
        // asynchronously.
        assertTrue(entry.isFinishing());
        await(login::isFinishing);
        assertEquals(LoginBindPhoneActivity.class.getName(), startedClass(login));
        Store.User user = store.userOfToken(SPUtil.getString("encrypt_str"));
        assertEquals("wx-openid-10", user.openid);
        // The new account has an empty mobile, which is why the flow goes on to phone binding.
        assertEquals("", user.mobile);

        // A code is good for one sign-in only.
        freshEventBus();
        LoginActivity again = launch(LoginActivity.class, null);
        // This resends the first bundle, whose code was already spent, so the store refuses it and
        // the new login screen shows the failure toast.
        launch(WXEntryActivity.class, entry.getIntent().getExtras());
        await(toastShown(again, "授权失败，请重新登录"));

        // Once a phone is bound, the same WeChat account goes straight to the home page.
        user.mobile = "13700100010";
        launch(WXEntryActivity.class, weChatAnswer(store.grantOauth("wx-openid-10")));
        await(again::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(again));
        // assertSame proves the second WeChat sign-in lands on the same account object instead of
        // creating another one.
        assertSame(user, store.userOfToken(SPUtil.getString("encrypt_str")));
        assertEquals("13700100010", SPUtil.getString("mobile"));
    }

    @Test
    @Config(shadows = QqProfile.class)
    public void logInWithQq() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.iv_qq);
        // Without QQ the tap ends at once with a toast; the test then supplies the authorization
        // result itself.
        assertEquals("取消授权登录", ShadowToast.getTextOfLatestToast());

        String token = store.grantOauth("qq-openid-10");
        // Under the key_response extra, the JSON carries the openid and the token the store
        // granted as access_token.
        Intent answer = new Intent().putExtra("key_response",
                "{\"ret\":0,\"openid\":\"qq-openid-10\",\"access_token\":\"" + token + "\",\"expires_in\":\"7776000\"}");
        // Delivered to LoginActivity as the activity result the QQ SDK would have produced.
        shadowOf(login).callOnActivityResult(10100, Activity.RESULT_OK, answer);
        // This must come after the activity result, because the listener is set only when the app
        // asks for the profile.
        QqProfile.listener.onComplete(new JSONObject("{\"ret\":0,\"nickname\":\"QQ用户\"}"));
        await(login::isFinishing);
        assertEquals(LoginBindPhoneActivity.class.getName(), startedClass(login));
        Store.User user = store.userOfToken(SPUtil.getString("encrypt_str"));
        assertEquals("qq-openid-10", user.openid);
        // The QQ account has no phone, so "mobile" is saved empty and the flow goes to phone
        // binding.
        assertEquals("", SPUtil.getString("mobile"));
    }
}
