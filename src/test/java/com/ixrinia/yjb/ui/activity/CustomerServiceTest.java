/*
 * Checks every screen here that offers the customer service line. On each, tapping the offered
 * view starts ACTION_DIAL with "tel:" followed by the number the screen displays. The screens are
 * the main screen opened with type 3, both retrieve-password steps, and the refund detail of a
 * letter moved to status 7, all for one logged-in user.
 */
package com.ixrinia.yjb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.login_regist.RetrievePassword2Activity;
import com.ixrinia.yjb.ui.activity.login_regist.RetrievePasswordActivity;
import com.ixrinia.yjb.ui.activity.my_apply.RefundMoneyDetailActivity;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

public class CustomerServiceTest extends BaseTest {

    /** Tapping that view opens the dialer with the number the screen shows. */
    private static void dials(Activity activity, int tapped, int number) {
        // The number is read from the screen before the tap, so the check holds whatever number
        // the layout shows.
        String shown = ((TextView) activity.findViewById(number)).getText().toString();
        click(activity, tapped);
        // nextStarted passes over permission requests Robolectric records as started screens.
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + shown, dial.getDataString());
    }

    @Test
    public void callCustomerServiceWhereverItIsOffered() {
        Store.User user = loggedIn("13700100030", "abc123");
        MainActivity main = launch(MainActivity.class, extras("type", "3"));
        dials(main, R.id.lin_kefu, R.id.tv_kefu_num);

        RetrievePasswordActivity retrieve = launch(RetrievePasswordActivity.class, null);
        dials(retrieve, R.id.tv_phone, R.id.tv_phone);
        // Each retrieve screen offers two views to tap, and both must dial the number shown in
        // tv_phone.
        dials(retrieve, R.id.tv_kefu, R.id.tv_phone);
        RetrievePassword2Activity retrieve2 = launch(RetrievePassword2Activity.class, extras("mobile", user.mobile, "code", "0000"));
        dials(retrieve2, R.id.tv_phone, R.id.tv_phone);
        dials(retrieve2, R.id.tv_kefu, R.id.tv_phone);

        Store.Letter letter = store.newLetter(user, "1", "1", "100000");
        // Status 7 gives the refund detail screen a letter it can load by the id extra.
        store.setStatus(letter, "7", null, null);
        RefundMoneyDetailActivity refund = launch(RefundMoneyDetailActivity.class, extras("id", letter.id));
        dials(refund, R.id.tv_kefu_num, R.id.tv_kefu_num);
    }
}
