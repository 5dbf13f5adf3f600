/*
 * Robolectric tests of the wallet screen. One follows the me page's wallet row and checks that the
 * balance set on the store user appears. The other starts the wallet with a token the store does
 * not know and expects the saved token cleared and the login screen started.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.Intent;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

public class WalletActivityTest extends BaseTest {

    @Test
    public void theMePageOpensTheWalletWithTheBalance() {
        Store.User user = loggedIn("13700080001", "abc123");
        // The balance is set on the store record before any screen asks for it, so the loaded page
        // must show this exact string.
        user.money = "321.50";
        // The "type" extra "3" is the value these tests use to land on the page holding the name
        // and the wallet row.
        MainActivity main = launch(MainActivity.class, extras("type", "3"));
        TextView name = main.findViewById(R.id.tv_name);
        await(() -> user.username.equals(name.getText().toString()));
        click(main, R.id.lin_wallet);
        Intent open = nextStarted(main);
        assertEquals(WalletActivity.class.getName(), open.getComponent().getClassName());

        WalletActivity wallet = launch(WalletActivity.class, open.getExtras());
        TextView money = wallet.findViewById(R.id.tv_money);
        await(() -> "321.50".equals(money.getText().toString()));
    }

    @Test
    public void anInvalidTokenLogsOut() {
        SPUtil.setString("encrypt_str", "no-such-token");
        WalletActivity wallet = launch(WalletActivity.class, null);
        await(() -> SPUtil.getString("encrypt_str") == null);
        // The wait gives the app's delayed jump to login time to happen before the started
        // activity is checked.
        pass(1200);
        assertEquals(LoginActivity.class.getName(), startedClass(wallet));
    }
}
