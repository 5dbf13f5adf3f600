/*
 * Tests redeeming points goods on the detail page, opened by tapping the first goods' redeem
 * button. The quantity changes with iv_right and iv_left or by typing. The page refuses quantities
 * the balance it opened with cannot cover, and the server refuses when the balance has dropped
 * since. A redemption that goes through takes the points from the user, adds an exchange record
 * and a spending entry with user_type "1", and shows a success dialog whose button closes the
 * page.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Store;

import static com.ixrinia.yjb.ui.activity.me.CouponActivityTest.list;
import static com.ixrinia.yjb.ui.activity.me.IntegralActivityTest.openPoints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntegralGoodsDetailActivityTest extends BaseTest {

    /** The detail page of the points page's first goods (保温杯, 300 points). */
    static IntegralGoodsDetailActivity openFirstGoods() {
        IntegralActivity points = openPoints();
        RecyclerView goods = list(points, points.fragments, 0);
        await(() -> goods.getAdapter().getItemCount() > 0);
        // The row's redeem button starts the detail page, and the extras of that intent are reused
        // for the launch.
        goods.getChildAt(0).findViewById(R.id.tv_convert).performClick();
        Intent open = nextStarted(points);
        assertEquals(IntegralGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        return launch(IntegralGoodsDetailActivity.class, open.getExtras());
    }

    @Test
    public void redeemTwoForTheirPoints() {
        // exactly enough points for two
        Store.User user = loggedIn("13700009031", "abc123");
        user.integral = 600;
        IntegralGoodsDetailActivity detail = openFirstGoods();
        assertEquals("保温杯", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
        // Two taps from 1 make the quantity 2: 2 × 300 = 600, exactly the balance.
        click(detail, R.id.iv_right);
        click(detail, R.id.iv_right);
        assertEquals("2", ((TextView) detail.findViewById(R.id.et_goods_num)).getText().toString());
        click(detail, R.id.bt_ok);
        // The success dialog showing is the sign that the server has answered.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // 600 − 600 leaves 0 points.
        assertEquals(0, user.integral);
        Map<String, Object> record = store.records("exchange", user).get(0);
        assertEquals("保温杯", record.get("goods_name"));
        assertEquals("2", record.get("goods_num"));
        assertEquals("600", record.get("use_integral"));
        // The newest integral record is the spending entry for this redemption.
        Store.Integral spent = store.integrals.get(store.integrals.size() - 1);
        assertEquals(user.uid, spent.uid);
        assertEquals("1", spent.user_type);
        assertEquals("600", spent.integrals);

        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.bt_ok).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tooFewPointsAreRefused() {
        Store.User user = loggedIn("13700009032", "abc123");
        user.integral = 800;
        IntegralGoodsDetailActivity detail = openFirstGoods();
        // The first tap reaches 2 (600 ≤ 800); each later tap is refused with a toast.
        for (int i = 0; i < 3; i++)
            click(detail, R.id.iv_right);
        // a third would cost 900 of 800
        assertEquals("2", ((TextView) detail.findViewById(R.id.et_goods_num)).getText().toString());
        assertTrue(toasts(detail).contains("您的积分不足,请重新设置"));
        // A typed quantity bypasses the buttons, so submitting checks it again and refuses 3.
        type(detail, R.id.et_goods_num, "3");
        click(detail, R.id.bt_ok);
        assertTrue(toasts(detail).contains("您的积分不足,请重新设置"));
        assertTrue(store.records("exchange", user).isEmpty());
        // The decrease works from the typed 3 and goes back to 2.
        click(detail, R.id.iv_left);
        assertEquals("2", ((TextView) detail.findViewById(R.id.et_goods_num)).getText().toString());

        // The page checked the points it was opened with; the server checks the points now.
        type(detail, R.id.et_goods_num, "1");
        // One item needs 300 points but the user now holds 100, while the page still trusts the
        // 800 it opened with.
        user.integral = 100;
        click(detail, R.id.bt_ok);
        await(toastShown(detail, "积分不足"));
        // The refused redemption leaves the balance and the exchange records untouched.
        assertEquals(100, user.integral);
        assertTrue(store.records("exchange", user).isEmpty());
    }
}
