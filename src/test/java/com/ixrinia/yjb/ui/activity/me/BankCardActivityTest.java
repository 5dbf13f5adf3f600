/*
 * Follows adding a bank card starting from the withdraw screen. With no cards, WithdrawtoActivity
 * opens BankCardActivity for a result. There the add dialog is filled by position: a card number
 * that is too short is refused, and a valid one is saved to the store. Tapping the card row sets
 * result code 100, and that result, handed back to the withdraw screen, fills in its bank info.
 * The helpers fields and fill find the dialog's inputs by walking its view tree and reach them by
 * their order, not by id.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BankCardActivityTest extends BaseTest {

    /**
     * Walks depth-first in child order, so the list follows the layout order of the EditTexts; any
     * other leaf view is skipped.
     */
    private static void fields(View view, List<EditText> into) {
        if (view instanceof EditText)
            into.add((EditText) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                fields(((ViewGroup) view).getChildAt(i), into);
    }

    /**
     * Values go to the fields by position, here bank name, card number, branch and holder name.
     * More values than fields throws IndexOutOfBoundsException, and fewer values leave the
     * remaining fields as they were.
     */
    private static void fill(Dialog dialog, String... values) {
        List<EditText> fields = new ArrayList<>();
        fields(dialog.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++)
            fields.get(i).setText(values[i]);
    }

    @Test
    public void theManagerLinkAddsACardAndATapReturnsIt() {
        Store.User user = loggedIn("13700080021", "abc123");
        user.money = "100.00";
        WithdrawtoActivity withdraw = launch(WithdrawtoActivity.class, null);
        await(toastShown(withdraw, "暂无银行卡"));
        click(withdraw, R.id.tv_bank_manager);
        // Opened for a result, and this intent is used again at the end to route the answer back.
        Intent open = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals(BankCardActivity.class.getName(), open.getComponent().getClassName());

        BankCardActivity cards = launch(BankCardActivity.class, open.getExtras());
        await(() -> cards.findViewById(R.id.lin_empty_data).getVisibility() == View.VISIBLE);
        click(cards, R.id.tv_add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An 8-digit card number is refused with a format toast; the same dialog is then refilled
        // and submitted again.
        fill(dialog, "招商银行", "62258802", "北京朝阳支行", "张 三");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(toastShown(cards, "银行卡号格式不正确"));
        fill(dialog, "招商银行", "6225880212345678", "北京朝阳支行", "张 三");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(toastShown(cards, "添加成功"));
        // The first bank_card record stored for this user, which is the card just added.
        Map<String, Object> card = store.records("bank_card", user).get(0);
        assertEquals("招商银行", card.get("bank_name"));
        assertEquals("张 三", card.get("username"));

        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // The list fills only after the save; each round lets 20 ms pass so that layout and the
        // looper can move on.
        await(() -> {
            pass(20);
            return list.getChildCount() > 0;
        });
        // The last row is the newest card; with a single card it is the only row.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(100, shadowOf(cards).getResultCode());
        // Robolectric does not carry results between activities, so BankCardActivity's result is
        // delivered to the withdraw screen against the same intent.
        shadowOf(withdraw).receiveResult(open, 100, shadowOf(cards).getResultIntent());
        assertEquals("6225880212345678", ((TextView) withdraw.findViewById(R.id.tv_bank_number)).getText().toString());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.lin_bank_info).getVisibility());
    }
}
