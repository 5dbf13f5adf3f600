/*
 * Robolectric tests of the recharge screen. A WeChat recharge is expected to record a pending
 * recharge and then report that the WeChat client is missing. An offline recharge refuses to go on
 * without a voucher, takes a picked image as the voucher, and finishes into the success screen.
 * That success screen returns to the wallet. Each test checks the store's last finance record for
 * the user, and the balance stays unchanged while the recharge is pending.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.PaySuccessActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletPayActivityTest extends BaseTest {

    /**
     * Walks every finance record in store order and keeps the last one owned by the user, so it
     * returns the most recently added one, or null when the user has none.
     */
    private static Store.Finance lastFinance(Store.User user) {
        Store.Finance last = null;
        for (Store.Finance finance : store.finances)
            if (finance.uid.equals(user.uid))
                last = finance;
        return last;
    }

    @Test
    public void rechargeByWeChatNeedsWeChatInstalled() {
        Store.User user = loggedIn("13700080011", "abc123");
        WalletActivity wallet = launch(WalletActivity.class, null);
        TextView balance = wallet.findViewById(R.id.tv_money);
        // A freshly logged-in user starts with a balance of "0.00"; waiting on it shows the wallet
        // has loaded before the recharge button is used.
        await(() -> "0.00".equals(balance.getText().toString()));
        click(wallet, R.id.tv_chongzhi);
        Intent open = nextStarted(wallet);
        assertEquals(WalletPayActivity.class.getName(), open.getComponent().getClassName());

        WalletPayActivity pay = launch(WalletPayActivity.class, open.getExtras());
        type(pay, R.id.et_price, "200");
        click(pay, R.id.bt_ok);
        await(toastShown(pay, "您还未安装微信客户端"));
        // The recharge record is expected to exist even though WeChat is missing, so it is saved
        // before the client check fails.
        Store.Finance charge = lastFinance(user);
        assertEquals("1", charge.type);
        assertEquals("0", charge.status);
        assertEquals("200.00", charge.money);
        // A WeChat recharge is expected to carry a reference starting with "wx".
        assertTrue(charge.rel_id.startsWith("wx"));
        // The balance is unchanged because the recharge is still pending, with status "0".
        assertEquals("0.00", user.money);
    }

    /** Passes once OrderApi serves upload/uploadFile. */
    @Test
    public void rechargeOfflineWithAVoucherThenBackToTheWallet() throws Exception {
        Store.User user = loggedIn("13700080012", "abc123");
        WalletPayActivity pay = launch(WalletPayActivity.class, extras("money", "0.00"));
        // Switches the screen to the offline method before the amount is typed.
        click(pay, R.id.lin_xianxia);
        type(pay, R.id.et_price, "1000");
        click(pay, R.id.bt_ok);
        await(toastShown(pay, "请先上传缴费凭证"));

        // Granting these permissions up front lets the add tile go straight to the picker instead
        // of a permission prompt.
        shadowOf(pay.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(pay, R.id.lin_add);
        Intent picker = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = new File(pay.getCacheDir(), "voucher.png");
        // A real 8x8 PNG is written so the screen has a decodable image to show and upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        View add = pay.findViewById(R.id.lin_add);
        // The add tile hides once a voucher is chosen, which is the sign the picked result was
        // handled.
        await(() -> add.getVisibility() == View.GONE);

        click(pay, R.id.bt_ok);
        await(pay::isFinishing);
        Intent success = nextStarted(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        Store.Finance charge = lastFinance(user);
        assertEquals("1", charge.type);
        assertEquals("0", charge.status);
        assertEquals("1000.00", charge.money);
        // The recharge's reference is the key of the uploaded voucher in the store's file map.
        Store.FileRec voucher = store.files.get(charge.rel_id);
        assertEquals("204", voucher.action_type);
        // The stored voucher must hold exactly the bytes of the picked file.
        assertTrue(Arrays.equals(Files.readAllBytes(image.toPath()), voucher.bytes));
        assertEquals("0.00", user.money);

        PaySuccessActivity done = launch(PaySuccessActivity.class, success.getExtras());
        // The success screen is given two seconds before it is expected to have started the
        // wallet.
        pass(2000);
        assertEquals(WalletActivity.class.getName(), startedClass(done));
    }
}
