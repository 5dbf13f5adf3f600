/*
 * Tests the order form that comes before payment. openOrder builds an order in the backend store,
 * sets it to status "5" and grants the new-user coupons. It then hands the letter to the form as a
 * Letter_InfoBean made by a Gson round trip. The first test fills the fields group by group,
 * showing that each press of bt_ok reports the next missing field in a fixed order until the
 * payment screen starts. The second test picks a coupon in CouponChooseActivity and feeds its
 * result back to the form.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.SerializableMap;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdPayActivityTest extends BaseTest {

    /** A new user with an order awaiting payment (status 5) of 1000.00, opened as its list opens it. */
    static OrdPayActivity openOrder(String mobile) {
        // The default balance is "0.00".
        return openOrder(mobile, "0.00");
    }

    /** The same, for a user with that balance. */
    static OrdPayActivity openOrder(String mobile, String balance) {
        Store.User user = loggedIn(mobile, "abc123");
        user.money = balance;
        user.real_name = "周七";
        // The coupons are granted after the status change, so the form finds both the payable
        // order and the user's coupons when it loads.
        Store.Letter letter = store.newLetter(user, "1", "2", "1000000");
        store.setStatus(letter, "5", null, null);
        store.grantNewUserCoupons(user);
        Bundle extras = new Bundle();
        // The Gson round trip turns the store's Letter into the app's bean by matching field
        // names, which gives the form the same serialized bean a list would pass.
        extras.putSerializable("bean", new Gson().fromJson(new Gson().toJson(letter), Letter_InfoBean.class));
        return launch(OrdPayActivity.class, extras);
    }

    /**
     * Sets text through the custom CostMaterialEditText rather than its inner EditText.
     */
    static void set(Activity activity, int id, String text) {
        ((CostMaterialEditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the error from the inner EditText with id edit_text. String.valueOf turns a missing
     * error into "null", so the assertion compares text and does not throw.
     */
    static String error(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id).findViewById(R.id.edit_text)).getError());
    }

    @Test
    public void deliveryAndInvoiceDetailsAreCheckedThenPaymentOpens() {
        OrdPayActivity activity = openOrder("13700000701");
        click(activity, R.id.bt_ok);
        assertEquals("请输入收件人", error(activity, R.id.et_mail_name));
        set(activity, R.id.et_mail_name, "周七");
        set(activity, R.id.et_mail_mobile, "13700000701");
        set(activity, R.id.et_mail_address, "北京市朝阳区建国路1号");
        // Every later press of bt_ok follows a 3000 ms pause, as each retry below does.
        pass(3000);
        click(activity, R.id.bt_ok);
        assertEquals("请输入开票抬头", error(activity, R.id.et_taitou));
        set(activity, R.id.et_taitou, "周七");
        // a company header's tax number stays in view when the invoice type comes back to it
        click(activity, R.id.rbt_taitou_2);
        click(activity, R.id.rbt_invoice2);
        click(activity, R.id.rbt_invoice1);
        // Coming back to invoice type 1 with the company header still selected keeps the
        // tax-number row visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_suihao).getVisibility());
        click(activity, R.id.rbt_invoice2);
        pass(3000);
        click(activity, R.id.bt_ok);
        // With invoice type 2 chosen, the tax number is the next field the form asks for; the bank
        // fields are filled after it.
        assertEquals("请输入税号", error(activity, R.id.et_suihao));
        set(activity, R.id.et_suihao, "91110105MA0000000X");
        set(activity, R.id.et_bank, "工商银行朝阳支行");
        set(activity, R.id.et_bank_number, "6222000000000000");
        set(activity, R.id.et_bank_name, "周七");
        set(activity, R.id.et_bank_moblie, "13700000701");
        pass(3000);
        click(activity, R.id.bt_ok);
        assertEquals("请输入收件地址", error(activity, R.id.et_address));
        set(activity, R.id.et_address, "北京市朝阳区建国路1号");
        pass(3000);
        click(activity, R.id.bt_ok);
        // Once every field is filled, the form starts OrderPay2Activity with money "1000.00" and
        // the form contents as a SerializableMap carrying invoice_type "2".
        Intent pay = nextStarted(activity);
        assertEquals(OrderPay2Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1000.00", pay.getStringExtra("money"));
        assertEquals("2", ((SerializableMap) pay.getSerializableExtra("bean")).getMap().get("invoice_type"));
    }

    @Test
    public void applyACoupon() {
        OrdPayActivity activity = openOrder("13700000702");
        TextView coupon = activity.findViewById(R.id.tv_coupon);
        // The coupon field becomes enabled only after loading, so it is awaited before the click.
        await(coupon::isEnabled);
        click(activity, R.id.tv_coupon);
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is launched separately with the extras of the intent started for a result,
        // and its own result is later handed back by hand.
        CouponChooseActivity chooser = launch(CouponChooseActivity.class, choose.intent.getExtras());
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        // The two listed coupons come from grantNewUserCoupons.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        click(chooser, R.id.tv_explain);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the 85 % discount coupon is listed second, as 8.5折
        View discount = laidOut(list).getChildAt(1);
        assertEquals("8.5", ((TextView) discount.findViewById(R.id.tv_coupon_reduction)).getText().toString());
        discount.findViewById(R.id.lin_content).performClick();
        click(chooser, R.id.bt_ok);
        // The chooser answers with result code 100, not RESULT_OK. That code and its result intent
        // are delivered to the form together with the original request intent.
        assertEquals(100, shadowOf(chooser).getResultCode());
        shadowOf(activity).receiveResult(choose.intent, 100, shadowOf(chooser).getResultIntent());
        // 1000.00 at 8.5 gives 850.00 to pay and 150.00 saved, and the points line then reads 85.
        assertEquals("850.00", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("8.5折扣券", coupon.getText().toString());
        assertEquals("85积分", ((TextView) activity.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("已节省150.00元", ((TextView) activity.findViewById(R.id.tv_pay_des)).getText().toString());
    }
}
