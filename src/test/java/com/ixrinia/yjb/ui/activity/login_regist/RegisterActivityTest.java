/*
 * Covers registration in two steps. RegisterActivity submits the number and starts
 * Register2Activity with it as the "mobile" extra. Register2Activity requests an SMS code, submits
 * the password with that code, and then opens LoginActivity tagged "register". Robolectric does
 * not run a started activity by itself, so step 2 is launched by hand from the captured intent's
 * extras. The second test shows that a number already taken stops at step 1 with the server's
 * message.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Intent;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class RegisterActivityTest extends BaseTest {

    @Test
    public void registerInTwoStepsThenTheAccountExists() {
        RegisterActivity step1 = launch(RegisterActivity.class, null);
        type(step1, R.id.et_phone, "13800000011");
        click(step1, R.id.bt_next);
        // Peeking leaves the intent in the queue, so nextStarted below still gets it.
        await(() -> shadowNext(step1) != null);
        Intent next = nextStarted(step1);
        assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000011", next.getStringExtra("mobile"));

        Register2Activity step2 = launch(Register2Activity.class, next.getExtras());
        click(step2, R.id.tv_yanzhengma);
        // The code is read only once the store has recorded the SMS for this number; reading it
        // earlier would give null.
        await(() -> store.lastSms("13800000011") != null);
        type(step2, R.id.et_password, "abc123");
        type(step2, R.id.et_yanzhengma, store.lastSms("13800000011"));
        click(step2, R.id.bt_next);
        await(toastShown(step2, "注册成功"));
        // LoginActivity is opened only some time after the success toast, so time is let pass
        // first.
        pass(1200);
        Intent login = nextStarted(step2);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("register", login.getStringExtra("tag"));
        // The account exists only after step 2, with the password typed there.
        assertNotNull(store.userOfMobile("13800000011"));
        assertEquals("abc123", store.userOfMobile("13800000011").password);
    }

    @Test
    public void aTakenNumberShowsTheServersMessage() {
        store.addUser("13800000012", "abc123");
        RegisterActivity step1 = launch(RegisterActivity.class, null);
        type(step1, R.id.et_phone, "13800000012");
        click(step1, R.id.bt_next);
        await(toastShown(step1, "该手机号已注册"));
        // Refusing the number leaves nothing started, so the queue stays empty.
        assertNull(nextStarted(step1));
    }

    /**
     * Reads the next started intent without taking it from the queue, which makes it usable as a
     * polling condition.
     */
    private static Intent shadowNext(RegisterActivity activity) {
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
    }
}
