/*
 * Robolectric test of the wallet record detail screen, opened by a record id. It checks that the
 * screen is declared, shows the logged-in user's record with type, signed amount, status, serial
 * number, time and current balance. It also checks that the screen refuses a record belonging to
 * another user.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static org.junit.Assert.assertEquals;

public class WalletDetailActivityTest extends BaseTest {

    /**
     * Reads the visible text of a `TextView` on the detail screen by id.
     */
    private static String text(WalletDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersRecordItIsStartedWith() throws Exception {
        // Nothing in the app opens it, but it is declared.
        Context app = RuntimeEnvironment.getApplication();
        // `getActivityInfo` throws `NameNotFoundException` when the activity is not in the
        // manifest, so this line fails the test if the declaration is missing.
        app.getPackageManager().getActivityInfo(new ComponentName(app, WalletDetailActivity.class), 0);
        Store.User other = store.addUser("13700080042", "abc123");
        // The other user's record is made so the second launch can check that ids outside the
        // logged-in user are refused.
        Store.Finance othersRecord = store.addFinance(other, "1", "1", "9.00", "");
        Store.User user = loggedIn("13700080041", "abc123");
        user.money = "88.00";
        // With type "4" and status "0", the screen is expected to show a withdrawal labelled "提现",
        // the amount with a minus sign as "-12.50", and "处理中" as the status.
        Store.Finance record = store.addFinance(user, "4", "0", "12.50", "");

        WalletDetailActivity detail = launch(WalletDetailActivity.class, extras("id", record.id));
        await(() -> "提现".equals(text(detail, R.id.tv_type)));
        assertEquals("-12.50", text(detail, R.id.tv_money));
        assertEquals("处理中", text(detail, R.id.tv_status));
        assertEquals(record.serial_no, text(detail, R.id.tv_serial_no));
        assertEquals(record.create_time, text(detail, R.id.tv_create_time));
        // The balance shown is the user's current money, not a value stored on the record.
        assertEquals("88.00", text(detail, R.id.tv_balance));

        WalletDetailActivity notMine = launch(WalletDetailActivity.class, extras("id", othersRecord.id));
        await(toastShown(notMine, "该记录不存在"));
    }
}
