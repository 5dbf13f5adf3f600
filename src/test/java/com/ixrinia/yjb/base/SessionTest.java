package com.ixrinia.yjb.base;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.ui.activity.me.setting.ChangePsdActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The two codes every screen handles alike: 10000 ends the session, -10001 asks for a phone. */
public class SessionTest extends BaseTest {

    @Test
    public void anInvalidTokenEndsTheSessionAndOpensLogin() {
        SPUtil.setString("encrypt_str", "expired");
        ChangePsdActivity activity = launch(ChangePsdActivity.class, null);
        ((CostMaterialEditText) activity.findViewById(R.id.et_old_password)).setText("old123a");
        ((CostMaterialEditText) activity.findViewById(R.id.et_new_password)).setText("new456b");
        ((CostMaterialEditText) activity.findViewById(R.id.et_new_password2)).setText("new456b");
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "用户token不合法,2s后跳转到登录页面"));
        assertNull(SPUtil.getString("encrypt_str"));
        pass(1200);
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void anAccountWithoutAPhoneIsSentToBindOne() {
        loggedIn(null, null);
        MainActivity activity = launch(MainActivity.class, extras("type", "3"));
        await(toastShown(activity, "请先绑定手机号"));
        pass(1200);
        assertEquals(LoginBindPhoneActivity.class.getName(), startedClass(activity));
        assertTrue(SPUtil.getString("encrypt_str") != null);
    }
}
