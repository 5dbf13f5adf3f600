/*
 * Checks that a signed-in account with no phone number can bind one by SMS code. Afterwards both
 * the store's user record and SPUtil's "mobile" hold the new number, and after a delay the screen
 * starts MainActivity and finishes.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginBindPhoneActivityTest extends BaseTest {

    @Test
    public void bindAPhoneToAnAccountWithoutOne() {
        // Mobile and password are null, so the account starts without a phone, which is the case
        // this screen handles.
        Store.User user = loggedIn(null, null);
        LoginBindPhoneActivity activity = launch(LoginBindPhoneActivity.class, null);
        type(activity, R.id.et_phone, "13800000031");
        click(activity, R.id.tv_yanzhengma);
        // The login button turning enabled is taken as the sign that the code request has been
        // handled.
        await(() -> activity.findViewById(R.id.bt_login).isEnabled());
        type(activity, R.id.et_yanzhengma, store.lastSms("13800000031"));
        click(activity, R.id.bt_login);
        await(toastShown(activity, "绑定成功"));
        assertEquals("13800000031", user.mobile);
        assertEquals("13800000031", SPUtil.getString("mobile"));
        // MainActivity is started only some time after the success toast, so 1200 ms are let pass
        // before checking.
        pass(1200);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
