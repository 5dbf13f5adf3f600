/*
 * Tests the order lists that ApplyListActivity and MainActivity show in a pager of status tabs.
 * One test opens the list from the Me page's counter, pages it 10 at a time, refreshes it and
 * switches tabs. Another shows the logged-out prompt. A third searches by text and by letter
 * number. The last cancels orders through a dialog, and the server closes an order only while its
 * state allows. Every test seeds the backend store through Orders.letter and then reads the rows
 * back.
 */
package com.ixrinia.yjb.ui.fragment.apply;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static com.ixrinia.yjb.Orders.list;
import static com.ixrinia.yjb.Orders.page;
import static com.ixrinia.yjb.Orders.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseApplyStatusFragmentTest extends BaseTest {

    /**
     * Reads the letter number shown in a row, so tests can tell which order is at a position.
     */
    static String number(RecyclerView list, int position) {
        return ((TextView) Orders.row(list, position).findViewById(R.id.tv_letter_number)).getText().toString();
    }

    @Test
    public void theMePageOpensTheOrderCentreOnItsTabWhichListsLoadsMoreAndRefreshes() {
        Store.User user = loggedIn("13700006101", "abc123");
        user.real_name = "李四";
        // Twelve orders feed the in-progress counter, which must read "12".
        for (int i = 0; i < 12; i++)
            Orders.letter(store, user, "1");
        Orders.letter(store, user, "2", "4");
        MainActivity main = launch(MainActivity.class, extras("type", "3"));
        TextView inProgress = main.findViewById(R.id.tv_num1);
        await(() -> inProgress.getText().toString().equals("12"));
        assertEquals(View.VISIBLE, inProgress.getVisibility());
        click(main, R.id.re_apply1);
        ApplyListActivity activity = launch(ApplyListActivity.class, Orders.opened(main, ApplyListActivity.class).getExtras());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The Me page's re_apply1 opens the list already on tab 1, whose title is shown in the
        // selected colour.
        assertEquals(1, pager.getCurrentItem());
        View indicator = activity.findViewById(R.id.indicator);
        int selected = activity.getResources().getColor(R.color.blue_def_color);
        assertEquals(selected, titled(indicator, "进行中").getCurrentTextColor());
        RecyclerView list = list(page(pager, 1));
        // The first load shows 10 of the 12 orders; scrolling to the last row asks for the next
        // page, which brings the count to 12.
        await(() -> list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9);
        pass(3000);
        pass(1000);
        await(() -> list.getAdapter().getItemCount() == 12);

        // A newer order is added, then the list is pulled from the top. The refresh reloads only
        // the first page, so the count drops back to 10, with the new order first.
        Store.Letter newest = Orders.letter(store, user, "3");
        list.scrollToPosition(0);
        pass(100);
        pull(list);
        pass(1000);
        await(() -> list.getAdapter().getItemCount() == 10 && number(list, 0).equals(newest.letter_number));

        titled(indicator, "已关闭").performClick();
        // Tapping a tab title moves the pager to that tab and recolours the title.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(selected, titled(indicator, "已关闭").getCurrentTextColor());
        RecyclerView closed = list(page(pager, 3));
        await(() -> closed.getAdapter().getItemCount() == 1);
    }

    @Test
    public void loggedOutTheListsOfferLogin() {
        // No user is logged in, so the list shows the login prompt instead of orders.
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment all = page(pager, 0);
        TextView message = all.getView().findViewById(R.id.tv_msg);
        await(() -> message.getText().toString().equals("点击登录"));
        tap(message);
        // Tapping the prompt opens LoginActivity with the "data" extra "2".
        assertEquals("2", Orders.opened(main, LoginActivity.class).getStringExtra("data"));
    }

    @Test
    public void aSearchListsTheMatchesAnEmptyOneAsksForTextAndClearingReloads() {
        Store.User user = loggedIn("13700006102", "abc123");
        user.real_name = "李四";
        Store.Letter huaan = Orders.letter(store, user, "1");
        Store.Letter anxin = Orders.letter(store, user, "2");
        Orders.letter(store, user, "3", "2");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        Fragment all = page(main.findViewById(R.id.view_pager), 0);
        RecyclerView list = list(all);
        EditText search = all.getView().findViewById(R.id.et_search);
        await(() -> list.getAdapter().getItemCount() == 3);

        // Text is typed, 1000 ms pass, and then the IME search action runs the query. The same
        // sequence is used for the letter-number search.
        search.setText("安信");
        pass(1000);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1 && number(list, 0).equals(anxin.letter_number));
        search.setText(huaan.letter_number);
        pass(1000);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1 && number(list, 0).equals(huaan.letter_number));

        // Text made only of spaces counts as empty and produces a toast instead of a search.
        search.setText("  ");
        pass(1000);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toasts(main).contains("请输入要搜索的内容"));
        // Clearing the field reloads all 3 orders without any search action.
        search.setText("");
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void cancellingWithATypedOrAPresetReasonClosesTheOrderIfItCanStillBe() {
        Store.User user = loggedIn("13700006103", "abc123");
        user.real_name = "李四";
        Store.Letter review = Orders.letter(store, user, "1");
        Store.Letter payable = Orders.letter(store, user, "2", "2", "5");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        RecyclerView list = list(page(main.findViewById(R.id.view_pager), 0));
        await(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 holds review. Without a chosen reason, confirming shows a toast; with a typed
        // reason the order closes.
        tap(Orders.row(list, 1).findViewById(R.id.tv_1));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.ck_name));
        tap(dialog.findViewById(R.id.btn_ok));
        assertTrue(toasts(main).contains("请选择取消原因"));
        ((TextView) dialog.findViewById(R.id.et_msg)).setText("案件已和解");
        tap(dialog.findViewById(R.id.btn_ok));
        await(() -> review.status.equals("4") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("案件已和解", review.nodes.get("close").get("reason"));
        // Closing the order raises the user's type3 count to 1.
        assertEquals(1, server.counts(user).get("type3"));

        // payable is marked paid and moved to status "6" directly in the store. The server then
        // refuses the cancel and the status stays "6".
        payable.actual_pay_money = payable.actual_money;
        store.setStatus(payable, "6", null, null);
        tap(Orders.row(list, 0).findViewById(R.id.tv_1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        await(toastShown(main, "当前订单不可取消"));
        assertEquals("6", payable.status);

        // Opening with status "3" lists the closed orders on tab 3, and only the cancelled order
        // appears there.
        ApplyListActivity closed = launch(ApplyListActivity.class, extras("status", "3"));
        RecyclerView closedList = list(page(closed.findViewById(R.id.view_pager), 3));
        await(() -> closedList.getAdapter().getItemCount() == 1 && number(closedList, 0).equals(review.letter_number));
    }
}
