/*
 * Drives three screens against the in-process backend to check how the app reacts to session and
 * network trouble. The cases are a token the backend never issued, sent from the change-password
 * screen; a coupon list loaded from an address where nothing listens; and a logged-in account with
 * no mobile opening the main screen. Each test sets up stored login state through SPUtil or
 * loggedIn and launches the screen. It then runs the looper until the expected toast or text
 * appears, and lets 1200 ms of looper time pass before reading the started intent.
 */
package com.ixrinia.yjb.base;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.ui.activity.me.CouponActivity;
import com.ixrinia.yjb.ui.activity.me.setting.ChangePsdActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What every screen handles alike: 10000 ends the session, -10001 asks for a phone, a failed
 * request says so.
 */
public class SessionTest extends BaseTest {

    @Test
    public void anInvalidTokenEndsTheSessionAndOpensLogin() {
        // A token the backend never handed out, so the first authenticated request made by the
        // screen is rejected.
        SPUtil.setString("encrypt_str", "expired");
        ChangePsdActivity activity = launch(ChangePsdActivity.class, null);
        ((CostMaterialEditText) activity.findViewById(R.id.et_old_password)).setText("old123a");
        ((CostMaterialEditText) activity.findViewById(R.id.et_new_password)).setText("new456b");
        ((CostMaterialEditText) activity.findViewById(R.id.et_new_password2)).setText("new456b");
        // The fields are filled with an old password and two matching new ones, so the outcome
        // rests on the backend's reply.
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "用户token不合法,2s后跳转到登录页面"));
        // The token is already cleared when the toast shows, before the delayed opening of login.
        assertNull(SPUtil.getString("encrypt_str"));
        pass(1200);
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void aPageWhoseRequestFailsSaysSo() {
        // The user is logged in first so the coupon page sends its request. The request then goes
        // to port 1 on loopback, where the connection fails.
        loggedIn("13800000061", "abc123");
        System.setProperty("yjb.server", "http://127.0.0.1:1/");
        try {
            // Re-initialised after the property changes, so this launch uses the unreachable
            // address.
            NetworkManager.init(RuntimeEnvironment.getApplication());
            CouponActivity coupons = launch(CouponActivity.class, null);
            // The failure text is looked for as a view anywhere under the content view, not as a
            // toast.
            await(() -> titled(coupons.findViewById(android.R.id.content), "网络君走神了，请稍后再试") != null);
        } finally {
            // Restores the real address and re-initialises even when the await times out, so later
            // tests in this JVM reach the backend again.
            System.setProperty("yjb.server", server.url());
            NetworkManager.init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void anAccountWithoutAPhoneIsSentToBindOne() {
        // A user stored with no mobile and no password, whose token is still saved as logged in.
        loggedIn(null, null);
        MainActivity activity = launch(MainActivity.class, extras("type", "3"));
        await(toastShown(activity, "请先绑定手机号"));
        pass(1200);
        assertEquals(LoginBindPhoneActivity.class.getName(), startedClass(activity));
        // Unlike the invalid-token case, the token stays stored here; only the missing phone
        // redirects.
        assertTrue(SPUtil.getString("encrypt_str") != null);
    }
}
