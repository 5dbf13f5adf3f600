/*
 * Robolectric tests of identity verification. The real-name test reaches the screen from settings,
 * fills the dialog and expects an ID number with a bad check character to be refused. A corrected
 * number is then accepted, and the verified state and the stored fields are checked. The lawyer
 * test refuses a short practice certificate number and accepts a 17-digit one, storing it on the
 * user.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealnameActivityTest extends BaseTest {

    /**
     * Sets text on the dialog's custom edit field found by id.
     */
    private static void fill(Dialog dialog, int id, String text) {
        ((CostMaterialEditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * The custom field wraps an inner `TextView` with id `edit_text`, and the validation error
     * sits on that inner view.
     */
    private static CharSequence error(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id).findViewById(R.id.edit_text)).getError();
    }

    @Test
    public void verifyTheRealNameFromSettings() {
        Store.User user = loggedIn("13700100001", "abc123");
        SettingActivity settings = launch(SettingActivity.class, null);
        // The tap is repeated inside the wait until a started activity is recorded, since a single
        // tap is not relied on to start it at once.
        await(() -> {
            click(settings, R.id.lin_identity);
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        assertEquals(RealnameActivity.class.getName(), startedClass(settings));

        RealnameActivity realname = launch(RealnameActivity.class, null);
        await(() -> user.username.equals(((TextView) realname.findViewById(R.id.tv_username)).getText().toString()));
        click(realname, R.id.bt_real);
        Dialog dialog = ShadowDialog.getLatestDialog();
        fill(dialog, R.id.et_name, "张三");
        // Under the standard 18-digit ID check, the check character for these first 17 digits is
        // X, so this number ending in 1 must be refused.
        fill(dialog, R.id.et_idcard, "110105194912310021");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入有效的身份证号码", error(dialog, R.id.et_idcard).toString());
        pass(500);
        // After half a second the stored ID number is still the unset value, showing the refused
        // form sent nothing.
        assertEquals("", user.id_card);

        fill(dialog, R.id.et_idcard, "11010519491231002X");
        dialog.findViewById(R.id.btn_ok).performClick();
        await(toastShown(realname, "实名认证成功"));
        // The verified block appearing, with the verify button gone, shows the screen reloaded its
        // state after success.
        await(() -> realname.findViewById(R.id.re_real_status_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, realname.findViewById(R.id.bt_real).getVisibility());
        assertEquals("张三", user.real_name);
        assertEquals("11010519491231002X", user.id_card);
        // A verification time must also have been recorded on the user.
        assertTrue(!user.real_name_time.isEmpty());
    }

    @Test
    public void verifyAsALawyer() {
        Store.User user = loggedIn("13700100002", "abc123");
        RealnameActivity realname = launch(RealnameActivity.class, null);
        // Waiting for the button shows the user's state has loaded and lawyer verification is
        // still open.
        await(() -> realname.findViewById(R.id.bt_lawyer).getVisibility() == View.VISIBLE);
        click(realname, R.id.bt_lawyer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        fill(dialog, R.id.et_name, "李四");
        fill(dialog, R.id.et_idcard, "310115198001011238");
        fill(dialog, R.id.et_lawyer_card, "1234567");
        dialog.findViewById(R.id.btn_ok).performClick();
        // A 7-digit practice certificate number is refused, while the 17-digit one below passes.
        assertEquals("请输入正确的执业证号码", error(dialog, R.id.et_lawyer_card).toString());

        fill(dialog, R.id.et_lawyer_card, "13101200010012345");
        dialog.findViewById(R.id.btn_ok).performClick();
        await(toastShown(realname, "律师认证成功"));
        await(() -> realname.findViewById(R.id.re_lawyer_status_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, realname.findViewById(R.id.bt_lawyer).getVisibility());
        assertEquals("13101200010012345", user.lawyer_cert_no);
    }
}
