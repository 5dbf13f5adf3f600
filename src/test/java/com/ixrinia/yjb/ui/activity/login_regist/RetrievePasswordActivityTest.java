/*
 * Exercises resetting a forgotten password. Step 1 verifies the phone by SMS code and starts
 * RetrievePassword2Activity. Step 2 is launched with step 1's extras, takes the new password twice
 * and starts LoginActivity, after which the store holds the new password. The second test checks
 * that a number with no account gets a toast and that no SMS is recorded for it.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Intent;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RetrievePasswordActivityTest extends BaseTest {

    @Test
    public void resetAForgottenPassword() {
        store.addUser("13800000021", "old123");
        RetrievePasswordActivity step1 = launch(RetrievePasswordActivity.class, null);
        type(step1, R.id.et_phone, "13800000021");
        click(step1, R.id.tv_yanzhengma);
        await(() -> store.lastSms("13800000021") != null);
        type(step1, R.id.et_yanzhengma, store.lastSms("13800000021"));
        click(step1, R.id.bt_next);
        // Peeking leaves the intent queued so that nextStarted can take it on the next line.
        await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent next = nextStarted(step1);
        assertEquals(RetrievePassword2Activity.class.getName(), next.getComponent().getClassName());

        // Step 2 gets exactly the extras step 1 put on its intent, just as real navigation would
        // hand them over.
        RetrievePassword2Activity step2 = launch(RetrievePassword2Activity.class, next.getExtras());
        type(step2, R.id.et_password, "new456");
        type(step2, R.id.et_password2, "new456");
        click(step2, R.id.bt_next);
        await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(step2).getComponent().getClassName());
        // The old password is replaced in the store itself, not only on the screen.
        assertEquals("new456", store.userOfMobile("13800000021").password);
    }

    @Test
    public void anUnknownNumberGetsNoCode() {
        RetrievePasswordActivity step1 = launch(RetrievePasswordActivity.class, null);
        type(step1, R.id.et_phone, "13800000022");
        click(step1, R.id.tv_yanzhengma);
        // Any toast shows the request was answered; the check that matters is that no SMS was
        // stored for the number.
        await(() -> !toasts(step1).isEmpty());
        assertEquals(null, store.lastSms("13800000022"));
    }
}
