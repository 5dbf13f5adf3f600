/*
 * Robolectric tests of the settings screen and the screens it leads to. The password test tries a
 * wrong old password, then a right one. It expects a return to login and the store holding the new
 * password. The logout test expects the local token, the server session and the cached user all
 * gone. Other tests cover the bindings page with and without an account record, the cache size
 * shown and cleared, and the version check against the store's seed data.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends BaseTest {

    @Test
    public void changeThePasswordThenLogInAgain() {
        Store.User user = loggedIn("13800000051", "old123a");
        SettingActivity settings = launch(SettingActivity.class, null);
        // Without the "data" extra the first tap only fetches the user; the next one opens.
        await(() -> {
            click(settings, R.id.lin_re_psd);
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        assertEquals(ChangePsdActivity.class.getName(), startedClass(settings));

        ChangePsdActivity change = launch(ChangePsdActivity.class, null);
        ((CostMaterialEditText) change.findViewById(R.id.et_old_password)).setText("wrong1a");
        ((CostMaterialEditText) change.findViewById(R.id.et_new_password)).setText("new456b");
        ((CostMaterialEditText) change.findViewById(R.id.et_new_password2)).setText("new456b");
        // A wrong old password is expected to be refused by the server with a toast, leaving the
        // stored password unchanged.
        click(change, R.id.bt_ok);
        await(toastShown(change, "原密码错误"));

        ((CostMaterialEditText) change.findViewById(R.id.et_old_password)).setText("old123a");
        // Only the old password field is corrected; the two new-password fields keep their earlier
        // values.
        click(change, R.id.bt_ok);
        await(toastShown(change, "密码修改成功"));
        pass(1200);
        assertEquals(LoginActivity.class.getName(), startedClass(change));
        // The store holds the new password, so the change reached the server and not only the
        // screen.
        assertEquals("new456b", user.password);
    }

    @Test
    public void logOutEndsTheSession() {
        Store.User user = loggedIn("13800000052", "abc123");
        // The token is read before logout so the server side can be checked for the same session
        // afterwards.
        String token = SPUtil.getString("encrypt_str");
        MainActivity main = launch(MainActivity.class, extras("type", "3"));
        TextView name = main.findViewById(R.id.tv_name);
        await(() -> user.username.equals(name.getText().toString()));
        click(main, R.id.lin_set);
        Intent open = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());

        SettingActivity settings = launch(SettingActivity.class, open.getExtras());
        click(settings, R.id.bt_exit);
        // Logout goes through a confirmation dialog, and only its OK button ends the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> SPUtil.getString("encrypt_str") == null);
        // The store no longer maps the old token to a user, so the session ended on the server as
        // well as locally.
        assertNull(store.userOfToken(token));
        assertNull(App.getUserInfo());
        assertTrue(settings.isFinishing());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accountSecurityShowsTheBindings() {
        Store.User user = loggedIn("13700100003", "abc123");
        MainActivity main = launch(MainActivity.class, extras("type", "3"));
        await(() -> user.username.equals(text(main, R.id.tv_name)));
        click(main, R.id.lin_set);
        SettingActivity settings = launch(SettingActivity.class, nextStarted(main).getExtras());
        click(settings, R.id.lin_bind);
        Intent open = nextStarted(settings);
        assertEquals(TriBindingActivity.class.getName(), open.getComponent().getClassName());

        TriBindingActivity binding = launch(TriBindingActivity.class, open.getExtras());
        assertEquals(user.username, text(binding, R.id.tv_username));
        assertEquals("13700100003", text(binding, R.id.tv_mobile));
        // The phone row is disabled when the handed-over account already has a mobile number.
        assertFalse(binding.findViewById(R.id.lin_mobile).isEnabled());

        // With no account record handed over, the phone row is open and leads to binding a phone.
        TriBindingActivity unknown = launch(TriBindingActivity.class, null);
        assertTrue(unknown.findViewById(R.id.lin_mobile).isEnabled());
        click(unknown, R.id.lin_mobile);
        assertEquals(LoginBindPhoneActivity.class.getName(), startedClass(unknown));
    }

    @Test
    public void clearTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/page.jpg");
        cached.getParentFile().mkdirs();
        // 3 × 1024 = 3072 bytes shows as "3.00K", so the size is in kilobytes with two decimals.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingActivity settings = launch(SettingActivity.class, null);
        assertEquals("3.00K", text(settings, R.id.tv_clear));

        click(settings, R.id.lin_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // An empty cache shows as "0K" without decimals, and the file itself must be deleted.
        assertEquals("0K", text(settings, R.id.tv_clear));
        assertFalse(cached.exists());
    }

    @Test
    public void checkForANewVersion() {
        SettingActivity settings = launch(SettingActivity.class, null);
        assertEquals("1.0", text(settings, R.id.tv_version));
        click(settings, R.id.lin_version);
        await(toastShown(settings, "当前已是最新版本"));

        // The seed data is shared by all tests, so the `finally` block puts back version 1.0 and
        // code 1 even if an assertion here fails.
        JsonObject newest = store.seed.getAsJsonObject("version");
        try {
            newest.addProperty("version", "1.1");
            // A higher version code than the installed one is what makes the app report a newer
            // version.
            newest.addProperty("version_code", 2);
            click(settings, R.id.lin_version);
            await(toastShown(settings, "最新版本：1.1"));
        } finally {
            newest.addProperty("version", "1.0");
            newest.addProperty("version_code", 1);
        }
    }
}
