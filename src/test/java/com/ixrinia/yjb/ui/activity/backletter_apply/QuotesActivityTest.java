/*
 * Tests the quotes screen and provides list helpers that the other tests reuse. tapRow and listIn
 * find and click a row by its visible text in any dialog or list. pickCity opens the city picker,
 * and quote enters an amount and waits for the insurer count. The tests cover choosing a court by
 * city, a city without courts, the case-cause tree, the subject popup, the info dialogs, the
 * amount check, and the login and real-name gates before an application opens.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.me.setting.RealnameActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuotesActivityTest extends BaseTest {

    /** Taps the row of a list (city picker, menu dialog, cause tree) that shows that text. */
    static void tapRow(ListView list, String text) {
        // Rows are built from the adapter with no convert view, so they need not be on screen. The
        // first row whose text matches is clicked through performItemClick, which runs the list's
        // item-click listener as a tap would; if no row matches, the test fails with the missing
        // text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(textOf(row))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search that returns the first visible TextView text, so a row matches only if
     * its label is the first visible text in it. Null means the view holds no visible text.
     */
    private static String textOf(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i));
                if (text != null)
                    return text;
            }
        return null;
    }

    /**
     * Depth-first search that returns the first ListView at or under root, or null if there is
     * none.
     */
    static ListView listIn(View root) {
        if (root instanceof ListView)
            return (ListView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) root).getChildAt(i));
                if (list != null)
                    return list;
            }
        return null;
    }

    static void pickCity(QuotesActivity activity, String city) {
        click(activity, R.id.lin_court);
        // The picker is a DialogFragment found by its "CityPicker" tag once lin_court is tapped.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CityPicker");
        assertNotNull(picker);
        tapRow(listIn(picker.getDialog().getWindow().getDecorView()), city);
    }

    static void quote(QuotesActivity activity, String amount) {
        ((CostMaterialEditText) activity.findViewById(R.id.et_price)).setText(amount);
        // Clearing tv_company_num before OK lets the wait tell the new answer from one left by an
        // earlier quote.
        pass(2000);
        TextView count = activity.findViewById(R.id.tv_company_num);
        count.setText("");
        click(activity, R.id.bt_ok);
        await(() -> count.getText().length() > 0);
    }

    static View quoteRow(QuotesActivity activity, int position) {
        // position is an index into the laid-out children, and the content view inside that row
        // carries the click.
        return laidOut((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(position).findViewById(R.id.content);
    }

    @Test
    public void pickACourtByCity() {
        QuotesActivity activity = launch(QuotesActivity.class, null);
        pickCity(activity, "杭州");
        // The court list for the city comes from the backend, so the test waits for a shown dialog
        // before using it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog courts = ShadowDialog.getLatestDialog();
        tapRow(listIn(courts.getWindow().getDecorView()), "杭州市西湖区人民法院");
        assertEquals("杭州市西湖区人民法院", ((TextView) activity.findViewById(R.id.tv_court)).getText().toString());
        // two of the three insurers cover that court (id 7): the id was kept
        quote(activity, "1000000");
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_company_num)).getText().toString());
    }

    @Test
    public void aCityWithNoCourtsShowsTheServersAnswer() {
        QuotesActivity activity = launch(QuotesActivity.class, null);
        pickCity(activity, "天津");
        // The backend has no courts for this city, and its message reaches the user as a toast.
        await(toastShown(activity, "当前地区暂无法院"));
    }

    @Test
    public void pickACaseCause() {
        QuotesActivity activity = launch(QuotesActivity.class, null);
        click(activity, R.id.tv_cause);
        // The screen only records the start of CauseActivity. The test launches one itself and
        // hands its result back under the recorded intent.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CauseActivity.class.getName(), open.getComponent().getClassName());
        CauseActivity causes = launch(CauseActivity.class, null);
        ListView tree = causes.findViewById(R.id.listview);
        // The tree loads after launch, so rows are awaited. Tapping the two parent rows opens
        // their branches before the leaf can be found.
        await(() -> tree.getAdapter() != null && tree.getAdapter().getCount() > 0);
        tapRow(tree, "民事案由");
        tapRow(tree, "合同纠纷");
        checkLeaf(tree, "借款合同纠纷");
        click(causes, R.id.bt_ok);
        assertEquals(200, shadowOf(causes).getResultCode());
        Intent result = shadowOf(causes).getResultIntent();
        // The leaf's backend id "112" is returned as a string extra with code 200.
        assertEquals("112", result.getStringExtra("id"));
        shadowOf(activity).receiveResult(open, 200, result);
        assertEquals("借款合同纠纷", ((TextView) activity.findViewById(R.id.tv_cause)).getText().toString());
    }

    private static void checkLeaf(ListView tree, String name) {
        // Unlike tapRow, this matches the id_treenode_label text exactly and clicks the row's
        // checkbox, because a leaf is chosen by checking it.
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            View row = tree.getAdapter().getView(i, null, tree);
            if (name.equals(((TextView) row.findViewById(R.id.id_treenode_label)).getText().toString())) {
                row.findViewById(R.id.cb_select_tree).performClick();
                return;
            }
        }
        throw new AssertionError("no leaf " + name);
    }

    @Test
    public void pickSubjectMattersFromThePopup() {
        QuotesActivity activity = launch(QuotesActivity.class, null);
        click(activity, R.id.lin_object);
        // The subjects appear in a PopupWindow, found through the application's shadow rather than
        // as a dialog.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = laidOut(popup.findViewById(R.id.recycler_view));
        // the first one starts checked; unchecked, OK asks for one at least
        ((CheckBox) list.getChildAt(0).findViewById(R.id.tv_name)).setChecked(false);
        popup.findViewById(R.id.bt_ok).performClick();
        await(toastShown(activity, "请选择标的物"));
        ((CheckBox) list.getChildAt(1).findViewById(R.id.tv_name)).setChecked(true);
        ((CheckBox) list.getChildAt(2).findViewById(R.id.tv_name)).setChecked(true);
        popup.findViewById(R.id.bt_ok).performClick();
        // Checked subjects are joined by commas in list order.
        assertEquals("车辆,银行存款", ((TextView) activity.findViewById(R.id.tv_object)).getText().toString());
    }

    @Test
    public void theProcessInformationAndRateDialogs() {
        QuotesActivity activity = launch(QuotesActivity.class, null);
        // Each of the three rows opens a dialog that its iv_close button dismisses.
        for (int id : new int[]{R.id.re_1, R.id.re_2, R.id.re_3}) {
            click(activity, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.iv_close).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void getQuotesOnlyWithAnAmount() {
        QuotesActivity activity = launch(QuotesActivity.class, null);
        click(activity, R.id.bt_ok);
        // Without an amount, OK only shows a toast and no quote is requested.
        await(toastShown(activity, "请输入保全金额"));

        quote(activity, "1000000");
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_company_num)).getText().toString());
        View first = quoteRow(activity, 0);
        assertEquals("华安财产保险", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1000.00", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void chooseAQuoteNeedsALoginThenARealNameThenOpensTheApplication() {
        QuotesActivity loggedOut = launch(QuotesActivity.class, null);
        quote(loggedOut, "500000");
        quoteRow(loggedOut, 0).performClick();
        // When logged out, choosing a quote shows a toast and only later starts LoginActivity, so
        // pass(1200) runs before the started screen is read.
        await(toastShown(loggedOut, "请先登录,2s后跳转到登录页面"));
        pass(1200);
        assertEquals(LoginActivity.class.getName(), startedClass(loggedOut));

        // When logged in without a real name, choosing a quote leads to RealnameActivity in the
        // same way.
        loggedIn("13700000501", "abc123");
        QuotesActivity unverified = launch(QuotesActivity.class, null);
        quote(unverified, "500000");
        quoteRow(unverified, 0).performClick();
        await(toastShown(unverified, "当前账户未实名，正在跳转认证页面"));
        pass(1200);
        assertEquals(RealnameActivity.class.getName(), startedClass(unverified));

        // (get_userinfo is a GET the app caches for five minutes: a second account, then)
        loggedIn("13700000502", "abc123").real_name = "李四";
        QuotesActivity verified = launch(QuotesActivity.class, null);
        quote(verified, "500000");
        // Row 1 is chosen. The quote passed on carries gc_id "2", the court id and the amount as
        // typed.
        quoteRow(verified, 1).performClick();
        Intent open = nextStarted(verified);
        assertEquals(PolicyHolderActivity.class.getName(), open.getComponent().getClassName());
        QuotesBean.DataBean.ListBean quote = (QuotesBean.DataBean.ListBean) open.getSerializableExtra("data");
        assertEquals("2", quote.getGc_id());
        assertEquals("2", quote.getCourt_id());
        assertEquals("500000", quote.getBaoquan_price());
    }
}
