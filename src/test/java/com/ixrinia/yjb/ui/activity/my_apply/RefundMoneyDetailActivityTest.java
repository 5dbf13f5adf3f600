/*
 * Walks the refund-detail screen for an order whose refund has been agreed. The test checks the
 * loaded fields, then the insurer-address dialog behind tv_1, then the mailing-upload dialog. That
 * dialog validates in a fixed order, receipt length first and screenshot second. A complete
 * submission moves the letter to status "11" and records a refund entry with the express number
 * and a file of action type 503.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Store;

import static com.ixrinia.yjb.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundMoneyDetailActivityTest extends BaseTest {

    @Test
    public void theInsurersAddressAndAMailingReceiptOfTenDigitsAndAScreenshotMoveTheRefundOn() {
        Store.User user = loggedIn("13700006401", "abc123");
        user.real_name = "孙七";
        Store.Letter letter = Orders.letter(store, user, "1", "2", "5", "6", "7", "9");
        RefundMoneyDetailActivity detail = launch(RefundMoneyDetailActivity.class, extras("id", letter.id));
        View screen = detail.getWindow().getDecorView();
        await(() -> text(screen, R.id.tv_order_number).equals(letter.letter_number));
        assertEquals("同意退款", text(screen, R.id.tv_status));
        // The creation time is shown to the minute, for example 2020-01-01 09:30, with no seconds.
        assertTrue(text(screen, R.id.tv_create_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        click(detail, R.id.tv_1);
        // The dialog is awaited until it holds tv_address, so an earlier dialog is not mistaken
        // for the address one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_address) != null);
        View address = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("王经理", text(address, R.id.tv_name));
        assertEquals("010-65000001", text(address, R.id.tv_mobile));
        assertEquals("北京市北京市朝阳区建国路1号", text(address, R.id.tv_address));
        ShadowDialog.getLatestDialog().dismiss();

        click(detail, R.id.tv_tuikuan);
        View upload = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView number = upload.findViewById(R.id.et_mail_number);
        // "SF12345" is 7 characters, below the 10 required, so the length toast comes before any
        // screenshot check.
        number.setText("SF12345");
        tap(upload.findViewById(R.id.bt_ok));
        assertTrue(toasts(detail).contains("快递单号长度不能少于10"));
        number.setText("SF1234567890");
        // The field groups its text in fours with spaces: the 12 characters "SF1234567890" display
        // as "SF12 3456 7890". The stored express_no still carries no spaces.
        assertEquals("SF12 3456 7890", number.getText().toString());
        tap(upload.findViewById(R.id.bt_ok));
        // With a valid number, the next missing item reported is the screenshot.
        assertTrue(toasts(detail).contains("请选择快递截图"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Permissions are granted first so the tap on iv_add leads to an album activity whose
        // result can be fed back.
        tap(upload.findViewById(R.id.iv_add));
        ShadowActivity.IntentForResult album = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Orders.picture("receipt.jpg"))));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_img).getVisibility());
        tap(upload.findViewById(R.id.bt_ok));
        // Waits for both the status change and the dialog closing, since the submission is
        // asynchronous.
        await(() -> letter.status.equals("11") && !ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> refund = store.records("refunds", user).get(0);
        assertEquals("SF1234567890", refund.get("express_no"));
        assertEquals("503", store.files.get((String) refund.get("file_id")).action_type);
        assertEquals("快递单号：SF1234567890", letter.nodes.get("mail_materials").get("marktxt"));
    }
}
