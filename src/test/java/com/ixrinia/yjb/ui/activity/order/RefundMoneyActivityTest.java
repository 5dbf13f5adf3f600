/*
 * Requests a refund from the first list page of the main screen. The test confirms the rules
 * popup, then on RefundMoneyActivity checks that the amount shown is the amount paid and that a
 * reason is required. A preset reason completes the request. The store must then show status "7"
 * with the refund equal to the payment, a repeat request is refused, and RefundMoneyDetailActivity
 * shows the pending refund with the chosen reason text.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.my_apply.RefundMoneyDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static com.ixrinia.yjb.Orders.list;
import static com.ixrinia.yjb.Orders.page;
import static com.ixrinia.yjb.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundMoneyActivityTest extends BaseTest {

    @Test
    public void aRefundForAGivenReasonIsAskedForAndItsDetailShowsIt() {
        Store.User user = loggedIn("13700006501", "abc123");
        user.real_name = "周八";
        Store.Letter letter = Orders.letter(store, user, "3", "2", "5", "6");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        RecyclerView list = list(page(main.findViewById(R.id.view_pager), 0));
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(Orders.row(list, 0).findViewById(R.id.tv_tuikuan));
        // The refund row opens a rules popup first; only its bt_ok starts RefundMoneyActivity.
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(rules.getContentView().findViewById(R.id.bt_ok));
        Intent open = Orders.opened(main, RefundMoneyActivity.class);

        RefundMoneyActivity refund = launch(RefundMoneyActivity.class, open.getExtras());
        View screen = refund.getWindow().getDecorView();
        assertEquals(letter.actual_pay_money, text(screen, R.id.tv_refund_money));
        // Ticking ck_name without choosing a reason is not enough: submitting asks for a reason.
        click(refund, R.id.ck_name);
        click(refund, R.id.bt_ok);
        assertTrue(toasts(refund).contains("请选择退款原因"));
        RecyclerView reasons = refund.findViewById(R.id.recycler_view);
        tap(Orders.row(reasons, 1).findViewById(R.id.tv_name));
        // A preset reason leaves the free-text message field hidden.
        assertEquals(View.GONE, refund.findViewById(R.id.et_msg).getVisibility());
        click(refund, R.id.bt_ok);
        await(toastShown(refund, "退款申请成功"));
        pass(1200);
        assertTrue(refund.isFinishing());
        assertEquals("7", letter.status);
        assertEquals(letter.actual_pay_money, letter.refund_money);

        // With the order already at status "7", the server refuses a second request.
        RefundMoneyActivity again = launch(RefundMoneyActivity.class, open.getExtras());
        click(again, R.id.bt_ok);
        await(toastShown(again, "当前订单不可申请退款"));

        RefundMoneyDetailActivity detail = launch(RefundMoneyDetailActivity.class, extras("id", letter.id));
        View sheet = detail.getWindow().getDecorView();
        await(() -> text(sheet, R.id.tv_status).equals("退款申请中"));
        // The reason in row 1 is the one shown as the detail's description.
        assertEquals("换一家保险公司", text(sheet, R.id.tv_des));
        assertEquals(letter.actual_pay_money, text(sheet, R.id.tv_pay_money));
    }
}
