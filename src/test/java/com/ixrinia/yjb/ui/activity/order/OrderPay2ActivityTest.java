/*
 * Tests the payment screen by passing through the order form first. pay() opens the form with
 * OrdPayActivityTest.openOrder at a chosen wallet balance, picks delivery option 1, fills the
 * header, and launches OrderPay2Activity with the extras the form started. Each test then tries
 * one method: WeChat, wallet or Alipay. WeChat has no client installed, so its results are driven
 * through WXPayEntryActivity. Each test reads the order back from the store through its owner's
 * mobile, and every test uses its own mobile.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.content.Intent;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.SerializableMap;
import com.ixrinia.yjb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderPay2ActivityTest extends BaseTest {

    /**
     * The payment screen as the order form opens it, for a new user's order of 1000.00, once it
     * shows the balance the server sent; a balance of 0.00 would match the layout's own text.
     */
    private static OrderPay2Activity pay(String mobile, String balance) {
        return pay(mobile, balance, false);
    }

    /** The same, with the user's 50.00 deduction coupon chosen on the form when asked. */
    private static OrderPay2Activity pay(String mobile, String balance, boolean withCoupon) {
        OrdPayActivity form = OrdPayActivityTest.openOrder(mobile, balance);
        click(form, R.id.rbt_delivery1);
        OrdPayActivityTest.set(form, R.id.et_taitou, "周七");
        pass(3000);
        click(form, R.id.bt_ok);
        Intent open = nextStarted(form);
        // Writes the user's coupon of type "1" into the form's map as if it had been picked there.
        // findFirst().get() throws if the user has no such coupon.
        if (withCoupon)
            ((SerializableMap) open.getSerializableExtra("bean")).getMap().put("coupon_uid_id", store.coupons.stream()
                    .filter(c -> c.uid.equals(store.userOfMobile(mobile).uid) && c.coupon_type.equals("1")).findFirst().get().coupon_uid_id);
        OrderPay2Activity activity = launch(OrderPay2Activity.class, open.getExtras());
        await(() -> balance.equals(((android.widget.TextView) activity.findViewById(R.id.tv_price)).getText().toString()));
        return activity;
    }

    private static Store.Letter order(String mobile) {
        Store.User user = store.userOfMobile(mobile);
        // Returns the user's first letter. openOrder creates exactly one letter per fresh mobile,
        // so this is the order under test.
        return store.letters.stream().filter(l -> l.uid.equals(user.uid)).findFirst().get();
    }

    @Test
    public void payFromTheWalletWithTheCouponAnUnfinishedWeChatPaymentHeld() {
        OrderPay2Activity activity = pay("13700000711", "1200.00", true);
        // The first press uses the default WeChat method, which fails for lack of a client but
        // leaves a WeChat payment pending on the order.
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "您还未安装微信客户端"));
        click(activity, R.id.rbt_wallet);
        click(activity, R.id.bt_ok);
        // Paying from the wallet still succeeds while that WeChat payment is pending.
        await(toastShown(activity, "支付成功"));
        assertEquals("6", order("13700000711").status);
        // 1000.00 less the 50.00 coupon is 950.00, and 1200.00 minus 950.00 leaves 250.00.
        assertEquals("250.00", store.userOfMobile("13700000711").money);
        pass(1200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tooLittleBalanceGivesTheServersMessage() {
        OrderPay2Activity activity = pay("13700000712", "999.99");
        click(activity, R.id.rbt_wallet);
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "钱包余额不足，请先充值"));
        // 999.99 is below the 1000.00 due, so the server refuses and the status stays "5".
        assertEquals("5", order("13700000712").status);
    }

    @Test
    public void payByWeChatThenWeChatsAnswer() {
        OrderPay2Activity activity = pay("13700000713", "10.00");
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "您还未安装微信客户端"));

        // WeChat's part: the answer it hands WXPayEntryActivity
        assertEquals("2", order("13700000713").pay_type);
        // errCode -2 leads the app to call cancel_pay, which clears pay_type on the server.
        answer(-2);
        // cancel_pay: the server drops the pending payment
        await(() -> order("13700000713").pay_type == null);
        // errCode 0 ends the flow, and the payment screen finishes after the 1200 ms wait.
        answer(0);
        pass(1200);
        assertTrue(activity.isFinishing());
    }

    private static void answer(int errCode) {
        // Builds a fresh WXPayEntryActivity and calls onResp directly, handing it the PayResp the
        // WeChat client would deliver.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    @Test
    public void payByAlipayThatAnswersUnpaid() {
        OrderPay2Activity activity = pay("13700000714", "10.00");
        click(activity, R.id.rbt_zhifubao);
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "支付失败"));
        // An unpaid Alipay answer leaves the order at status "5".
        assertEquals("5", order("13700000714").status);
    }
}
