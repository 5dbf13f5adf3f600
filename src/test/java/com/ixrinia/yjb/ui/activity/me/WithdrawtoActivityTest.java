/*
 * Robolectric tests of withdrawing from the wallet to a bank card in two steps. The first screen
 * takes the amount and shows the fee, and the second sends an SMS code and submits. Shared helpers
 * create a user with a balance and one card, open the first screen ticked on that card, and carry
 * it through to a sent code. One test withdraws successfully and checks the fee rounding and the
 * new balance. The other checks the amount checks, a wrong code, and a whole-balance withdrawal
 * refused because the fee comes on top.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.me.setting.Withdrawto2Activity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class WithdrawtoActivityTest extends BaseTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A user with that balance and a bank card. */
    private static Store.User withCard(String mobile, String money) {
        Store.User user = loggedIn(mobile, "abc123");
        user.money = money;
        // The card is a plain field map stored under "bank_card" for the user; the number put here
        // is the one `withdrawScreen` waits to see.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", store.newId());
        card.put("bank_name", "工商银行");
        card.put("username", "李四");
        card.put("bank_card_no", "6222020200001234567");
        store.records("bank_card", user).add(card);
        return user;
    }

    /** The withdrawal screen once it shows the balance and the card, with the card ticked. */
    private static WithdrawtoActivity withdrawScreen(Intent open, String money) {
        WithdrawtoActivity withdraw = launch(WithdrawtoActivity.class, open == null ? null : open.getExtras());
        // Waits for both the balance and the card number, since the card must be listed before it
        // can be ticked.
        await(() -> money.equals(text(withdraw, R.id.tv_money))
                && "6222020200001234567".equals(text(withdraw, R.id.tv_bank_number)));
        click(withdraw, R.id.lin_bank_info);
        return withdraw;
    }

    /** The SMS step for the withdrawal the screen asks for, with the code sent. */
    private static Withdrawto2Activity codeSent(WithdrawtoActivity withdraw) {
        click(withdraw, R.id.bt_ok);
        Intent next = nextStarted(withdraw);
        assertEquals(Withdrawto2Activity.class.getName(), next.getComponent().getClassName());
        Withdrawto2Activity confirm = launch(Withdrawto2Activity.class, next.getExtras());
        // The prompt text appearing marks the confirmation screen as loaded before the code is
        // requested.
        await(() -> text(confirm, R.id.tv_msg_tishi).startsWith("请输入尾号为"));
        click(confirm, R.id.tv_code);
        await(toastShown(confirm, "短信发送成功"));
        return confirm;
    }

    @Test
    public void withdrawWithTheSmsCode() {
        Store.User user = withCard("13700080031", "2000.00");
        WalletActivity wallet = launch(WalletActivity.class, null);
        await(() -> "2000.00".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.tv_tixian);
        WithdrawtoActivity withdraw = withdrawScreen(nextStarted(wallet), "2000.00");
        type(withdraw, R.id.et_price, "1150.5");
        // The fee is 0.1% rounded up to the cent: 1150.5 × 0.001 = 1.1505 shows as 1.16, where
        // rounding half up would give 1.15.
        assertEquals("扣除1.16元手续费（0.1%）", text(withdraw, R.id.tv_shouxufei));
        type(withdraw, R.id.et_price, "1500.5");
        // Likewise 1500.5 × 0.001 = 1.5005 becomes 1.51, and this last typed amount is the one
        // withdrawn.
        assertEquals("扣除1.51元手续费（0.1%）", text(withdraw, R.id.tv_shouxufei));

        Withdrawto2Activity confirm = codeSent(withdraw);
        assertEquals("额外扣除1.51元手续费", text(confirm, R.id.tv_feiyong_tishi));
        type(confirm, R.id.et_code, store.lastSms(user.mobile));
        click(confirm, R.id.bt_ok);
        await(toastShown(confirm, "提现申请成功提交"));
        // 2000.00 − 1500.5 − 1.51 = 497.99, so both the amount and the fee are taken from the
        // balance.
        assertEquals("497.99", user.money);
        pass(2000);
        assertEquals(WalletActivity.class.getName(), startedClass(confirm));
    }

    @Test
    public void aWrongCodeOrMoreThanTheBalanceIsRefused() {
        Store.User user = withCard("13700080032", "1000.00");
        WithdrawtoActivity withdraw = withdrawScreen(null, "1000.00");
        type(withdraw, R.id.et_price, "0.00");
        click(withdraw, R.id.bt_ok);
        // A zero amount is refused on the field itself, before any request is made.
        assertEquals("提现金额不能为0", ((EditText) withdraw.findViewById(R.id.et_price)).getError().toString());
        type(withdraw, R.id.et_price, "1000.01");
        click(withdraw, R.id.bt_ok);
        // One cent over the balance is refused in the same way.
        assertEquals("提现金额不能大于钱包余额", ((EditText) withdraw.findViewById(R.id.et_price)).getError().toString());

        // The whole balance passes the screen, but the fee comes on top of it.
        click(withdraw, R.id.tv_tixian_all);
        Withdrawto2Activity confirm = codeSent(withdraw);
        String code = store.lastSms(user.mobile);
        // Adding one modulo 10000 and padding to four digits always gives a code different from
        // the sent one, for example "9999" becomes "0000".
        type(confirm, R.id.et_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(confirm, R.id.bt_ok);
        await(toastShown(confirm, "验证码错误"));
        type(confirm, R.id.et_code, code);
        click(confirm, R.id.bt_ok);
        // The whole balance of 1000.00 plus the 1.00 fee (0.1% of 1000) exceeds the balance, so
        // the server refuses even with the right code.
        await(toastShown(confirm, "余额不足，提现金额加手续费1.00元不能大于钱包余额"));
        assertEquals("1000.00", user.money);
        // No finance record may exist for this user, so a refused withdrawal leaves nothing
        // behind.
        for (Store.Finance finance : store.finances)
            assertFalse(finance.uid.equals(user.uid));
    }
}
