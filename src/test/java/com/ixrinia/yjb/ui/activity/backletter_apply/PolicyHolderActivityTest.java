/*
 * Drives the policyholder form of a letter application as a logged-in user whose backend record
 * has a real name. open() launches the form with a quote carrying insurer, court, subject and
 * amount. addPerson() goes through the edit screen and feeds its result back, upload() plays the
 * file picker for one image grid, and applied() waits for the success dialog and returns the
 * stored application. The tests cover reordering and deleting insured people, the editor's ID and
 * credit-code checks, browsing and deleting uploads, the order of the submit checks, and
 * customer-service handling without files.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.InsuredDatasBean;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyListActivity;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PolicyHolderActivityTest extends BaseTest {

    private Store.User user;

    @Before
    public void verifiedUser() {
        user = loggedIn("13700000511", "abc123");
        user.real_name = "王五";
        // Camera and storage permissions are granted so the image grids can start the picker that
        // upload() answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static PolicyHolderActivity open() {
        // The quote is parsed from JSON the way the quotes list would deliver it, then given the
        // fields the quotes screen adds. The amount keeps its thousands comma, and
        // submitAStandardApplication expects it to reach the server as "500000".
        QuotesBean.DataBean.ListBean quote = new com.google.gson.Gson().fromJson(
                "{\"id\":\"2\",\"gc_id\":\"2\",\"company_name\":\"安信财产保险\",\"logo_img\":\"logo/2.png\",\"price\":\"750.00\"}",
                QuotesBean.DataBean.ListBean.class);
        quote.setCourt_id("1");
        quote.setCourt_name("北京市朝阳区人民法院");
        quote.setObject_name("房产");
        quote.setBaoquan_price("500,000");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("data", quote);
        return launch(PolicyHolderActivity.class, extras);
    }

    /**
     * Form fields are the custom CostMaterialEditText, so text is set through that view's own
     * setText.
     */
    private static void set(Activity activity, int id, String text) {
        ((CostMaterialEditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        // The error sits on the inner edit_text of the custom field. String.valueOf turns a
        // missing error into "null" instead of throwing.
        return String.valueOf(((EditText) activity.findViewById(id).findViewById(R.id.edit_text)).getError());
    }

    /** Adds an insured person through the edit screen, as the add row opens it. */
    private static void addPerson(PolicyHolderActivity activity, String name, String idCard, String mobile) {
        // The editor is reached with two taps, iv_add and then the lin_add row. Robolectric only
        // records the start-for-result intent, so the editor is launched by hand with its extras.
        // Its result is then delivered to the form under the same request intent.
        click(activity, R.id.iv_add);
        click(activity, R.id.lin_add);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        PolicyHolderEditActivity editor = launch(PolicyHolderEditActivity.class, edit.intent.getExtras());
        set(editor, R.id.et_name1, name);
        set(editor, R.id.et_cert_no1, idCard);
        set(editor, R.id.et_mobile1, mobile);
        click(editor, R.id.bt_ok);
        // 200 is the editor's success code; a failed field check leaves no such result, and
        // addPerson stops here.
        assertEquals(200, shadowOf(editor).getResultCode());
        shadowOf(activity).receiveResult(edit.intent, 200, shadowOf(editor).getResultIntent());
    }

    private static RecyclerView insureds(PolicyHolderActivity activity) {
        // Fetched again after each change so that getChildAt reads rows laid out from the current
        // adapter order.
        return laidOut(activity.findViewById(R.id.recyclerview));
    }

    /** The user's application on the server, once the screen has said it went through. */
    private Store.Letter applied() {
        // Success is known only from the dialog text beginning with 保函申请成功. While the request runs
        // there may be no dialog or no such text view, hence the null checks.
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_text);
            return text != null && text.getText().toString().startsWith("保函申请成功");
        });
        // findFirst().get() throws if the user has no stored letter, which fails the test.
        return store.letters.stream().filter(l -> l.uid.equals(user.uid)).findFirst().get();
    }

    /** Picks a real image for a grid as the picker would hand it back, and waits for its upload. */
    private static void upload(PolicyHolderActivity activity, int grid, String name) {
        GridView view = activity.findViewById(grid);
        // The last cell of a grid is the add cell, and an upload adds one image before it. For an
        // empty grid, count 1 gives addCell 0, and the wait ends at count 2.
        int addCell = view.getAdapter().getCount() - 1;
        view.getAdapter().getView(addCell, null, view).findViewById(R.id.lin_add).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker must be a GET_CONTENT chooser. The result hands back a file URI of a real
        // picture from Orders, as a system picker would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Orders.picture(name))));
        await(() -> view.getAdapter().getCount() == addCell + 2);
    }

    @Test
    public void editTheInsuredAndPickThePolicyholder() {
        PolicyHolderActivity activity = open();
        addPerson(activity, "王五", "110101199003071233", "13700000511");
        addPerson(activity, "赵六", "330106198505124567", "13700000512");
        RecyclerView rows = insureds(activity);
        assertEquals(2, rows.getAdapter().getItemCount());

        // a row tap makes that one the policyholder, at the top
        rows.getChildAt(1).findViewById(R.id.lin_content).performClick();
        rows = insureds(activity);
        // After the tap, the second person 赵六 is moved from position 1 to the top.
        assertEquals("赵六", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // delete asks first
        rows.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // The count is unchanged until the confirm dialog's btn_ok is tapped.
        assertEquals(2, rows.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(1, insureds(activity).getAdapter().getItemCount());
    }

    @Test
    public void theEditScreenChecksTheIdNumberAndTheCreditCode() {
        // Opened directly with type "1" for a person; rbt_2 below switches to the company fields.
        PolicyHolderEditActivity editor = launch(PolicyHolderEditActivity.class, extras("type", "1"));
        set(editor, R.id.et_name1, "王五");
        set(editor, R.id.et_cert_no1, "110101199003071234");
        set(editor, R.id.et_mobile1, "13700000511");
        click(editor, R.id.bt_ok);
        // This ID differs from the accepted 110101199003071233 only in its last check digit, so
        // the check rejects it.
        assertEquals("请输入有效的身份证号码", error(editor, R.id.et_cert_no1));

        click(editor, R.id.rbt_2);
        set(editor, R.id.et_company_name, "杭州某某科技有限公司");
        set(editor, R.id.et_credit_code, "91330106MA2AB1234");
        set(editor, R.id.et_name2, "王五");
        set(editor, R.id.et_cert_no2, "110101199003071233");
        set(editor, R.id.et_mobile2, "13700000511");
        click(editor, R.id.bt_ok);
        // The 17-character code is rejected; the 18-character one below passes.
        assertEquals("统一信用代码有误(数字/大写字母)", error(editor, R.id.et_credit_code));

        set(editor, R.id.et_credit_code, "91330106MA2AB12345");
        click(editor, R.id.bt_ok);
        // The company entry comes back as user_type "2", with the credit code stored as reg_code.
        InsuredDatasBean company = (InsuredDatasBean) shadowOf(editor).getResultIntent().getSerializableExtra("bean");
        assertEquals("2", company.getUser_type());
        assertEquals("91330106MA2AB12345", company.getReg_code());
    }

    @Test
    public void uploadCaseDocumentsBrowseAndDeleteThem() {
        PolicyHolderActivity activity = open();
        upload(activity, R.id.gridview_401, "complaint.png");
        // The upload from grid 401 reaches the backend as one file with action_type "401" for this
        // user.
        assertEquals(1, store.files.values().stream().filter(f -> "401".equals(f.action_type) && f.uid.equals(user.uid)).count());

        GridView grid = activity.findViewById(R.id.gridview_401);
        // Tapping the first image opens ImageBrowseActivity at index 0. The browser is launched by
        // hand with those extras and must page over just that one image.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img).performClick();
        Intent browse = nextStarted(activity);
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(0, browse.getIntExtra("index", -1));
        ImageBrowseActivity browser = launch(ImageBrowseActivity.class, browse.getExtras());
        android.support.v4.view.ViewPager pager = browser.findViewById(R.id.imageBrowseViewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("40x30", Orders.drawn(browser));

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        // Deleting the only image leaves just the add cell.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void submitAStandardApplication() {
        PolicyHolderActivity activity = open();
        // Submit checks run in a fixed order: insured person, then policyholder, then the
        // complaint upload. Each toast is awaited before the test fixes that step.
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "请先添加被保险人"));
        addPerson(activity, "王五", "110101199003071233", "13700000511");
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "请先设置投保人"));
        insureds(activity).getChildAt(0).findViewById(R.id.lin_content).performClick();
        // The check mark has a width only once it is shown, which confirms the tap set the
        // policyholder.
        assertTrue(insureds(activity).getChildAt(0).findViewById(R.id.ck).getWidth() > 0);
        click(activity, R.id.bt_ok);
        await(toastShown(activity, "请先上传起诉状"));
        upload(activity, R.id.gridview_401, "complaint.png");
        upload(activity, R.id.gridview_402, "preservation.jpeg");

        click(activity, R.id.bt_ok);
        // Submit first asks for confirmation; the request is sent only after btn_ok.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Store.Letter letter = applied();
        // The stored letter has status "1", the amount with its comma removed, the chosen
        // policyholder and both uploads.
        assertEquals("1", letter.status);
        assertEquals("500000", letter.preservation_amount);
        assertEquals("王五", letter.policyholder);
        assertEquals(2, letter.files.size());

        // Confirming the success dialog opens the application list and finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(ApplyListActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customerServiceHandlingNeedsNoFiles() {
        PolicyHolderActivity activity = open();
        addPerson(activity, "王五", "110101199003071233", "13700000511");
        insureds(activity).getChildAt(0).findViewById(R.id.lin_content).performClick();
        // rbt_upload_2 selects customer-service handling. With a WeChat id filled in, submit goes
        // through without any uploads and is stored as upload_type "1".
        click(activity, R.id.rbt_upload_2);
        ((TextView) activity.findViewById(R.id.et_wechat)).setText("wangwu");
        click(activity, R.id.bt_ok);
        assertEquals("1", applied().upload_type);
    }
}
