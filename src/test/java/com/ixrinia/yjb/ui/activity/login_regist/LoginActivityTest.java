/*
 * Drives LoginActivity against the backend store in three cases: a password login that saves the
 * server's token in SPUtil under "encrypt_str" and starts MainActivity, a password login stopped
 * first by the screen's own length check and then by the server, and an SMS-code login tried with
 * a wrong code before the right one. Each test adds its user to the store before launching, and a
 * login counts as done when the saved token maps back to that user in the store.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Intent;
import android.widget.EditText;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends BaseTest {

    @Test
    public void passwordLoginStoresTheTokenAndOpensTheChosenTab() {
        store.addUser("13800000001", "abc123");
        LoginActivity activity = launch(LoginActivity.class, extras("data", "3"));
        // The password tests tap this switch before typing a password, while smsCodeLogin types
        // into the code field without tapping it.
        click(activity, R.id.tv_switch_type);
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_password, "abc123");
        click(activity, R.id.bt_login);
        // The login reply arrives asynchronously, so the token showing up in SPUtil is the sign
        // that the server's answer has been handled.
        await(() -> SPUtil.getString("encrypt_str") != null);
        assertEquals("13800000001", store.userOfToken(SPUtil.getString("encrypt_str")).mobile);
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The "3" passed to LoginActivity as its "data" extra reaches MainActivity unchanged as
        // the "type" extra.
        assertEquals("3", main.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndShortOneIsRefusedFirst() {
        store.addUser("13800000002", "abc123");
        LoginActivity activity = launch(LoginActivity.class, null);
        click(activity, R.id.tv_switch_type);
        type(activity, R.id.et_phone, "13800000002");
        // Five characters are refused on the device itself, so the field error is checked at once,
        // with no server call and no await.
        type(activity, R.id.et_password, "abc12");
        click(activity, R.id.bt_login);
        assertEquals("请检查密码是否正确", String.valueOf(((EditText) activity.findViewById(R.id.et_password)).getError()));

        // Six characters pass the local check, so this wrong password goes to the server, and its
        // refusal leaves no token saved.
        type(activity, R.id.et_password, "abc124");
        click(activity, R.id.bt_login);
        await(toastShown(activity, "密码错误"));
        assertNull(SPUtil.getString("encrypt_str"));
    }

    @Test
    public void smsCodeLogin() {
        store.addUser("13800000003", "abc123");
        LoginActivity activity = launch(LoginActivity.class, null);
        type(activity, R.id.et_phone, "13800000003");
        click(activity, R.id.tv_yanzhengma);
        await(toastShown(activity, activity.getString(R.string.send_msg)));
        // The real code is read back from what the store recorded as sent, so the test never has
        // to guess it.
        String code = store.lastSms("13800000003");

        // This always differs from the real code: if the real code is "0000" the test types
        // "1111", otherwise it types "0000".
        type(activity, R.id.et_yanzhengma, code.equals("0000") ? "1111" : "0000");
        click(activity, R.id.bt_login);
        await(toastShown(activity, "验证码错误"));
        assertNull(SPUtil.getString("encrypt_str"));

        type(activity, R.id.et_yanzhengma, code);
        click(activity, R.id.bt_login);
        await(() -> SPUtil.getString("encrypt_str") != null);
        assertTrue(activity.isFinishing());
    }
}
