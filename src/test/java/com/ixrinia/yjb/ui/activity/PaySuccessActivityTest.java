/*
 * Checks the payment-result screen. Started with tag "pay", it shows the success text and its skip
 * link closes it. With any other tag, skip leaves it open and only the back row closes it.
 */
package com.ixrinia.yjb.ui.activity;

import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PaySuccessActivityTest extends BaseTest {

    @Test
    public void skipLeavesOnlyAfterAPaymentButBackAlwaysDoes() {
        PaySuccessActivity paid = launch(PaySuccessActivity.class, extras("tag", "pay"));
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.tv_msg1)).getText().toString());
        click(paid, R.id.tv_skip);
        assertTrue(paid.isFinishing());

        // With a tag other than "pay" the skip link does nothing, so the later finishing can only
        // come from the lin_back tap.
        PaySuccessActivity other = launch(PaySuccessActivity.class, extras("tag", "other"));
        click(other, R.id.tv_skip);
        assertFalse(other.isFinishing());
        click(other, R.id.lin_back);
        assertTrue(other.isFinishing());
    }
}
