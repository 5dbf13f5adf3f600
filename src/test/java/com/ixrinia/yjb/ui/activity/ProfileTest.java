/*
 * Tests the start-up profile fetch against the test backend's Store. For a logged-in user,
 * MainActivity opened with type "3" fills App's user info and the me page with that user's name,
 * mobile and money. For a token the backend does not know, the stored encrypt_str preference is
 * cleared, App's user info becomes null and the page shows the not-logged-in name.
 */
package com.ixrinia.yjb.ui.activity;

import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ProfileTest extends BaseTest {

    @Test
    public void startUpFetchesTheProfileAndTheMePageShowsIt() {
        Store.User user = loggedIn("13800000041", "abc123");
        user.money = "12.50";
        MainActivity activity = launch(MainActivity.class, extras("type", "3"));
        TextView name = activity.findViewById(R.id.tv_name);
        // The name is filled after launch, so the test waits for it before reading the other
        // fields; money "12.50" is shown as "￥12.50".
        await(() -> user.username.equals(name.getText().toString()));
        assertEquals("13800000041", App.getUserInfo().getMobile());
        assertEquals("￥12.50", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void anInvalidTokenLogsOut() {
        SPUtil.setString("encrypt_str", "no-such-token");
        MainActivity activity = launch(MainActivity.class, extras("type", "3"));
        // Logout is seen through the cleared encrypt_str preference, and only then are the user
        // info and the name text checked.
        await(() -> SPUtil.getString("encrypt_str") == null);
        assertNull(App.getUserInfo());
        assertEquals("未登录", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }
}
