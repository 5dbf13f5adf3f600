/*
 * Drives the supplementary-materials editor from start to finish. A logged-in user's order holds
 * files of action types 401 and 402. It is opened from the first list page of the main screen, a
 * picture is added to the 403 grid through an album result, and the submission is confirmed in a
 * dialog. The checks then read the backend store directly: the status, the audit node text and the
 * new file record. Opening the same intent a second time shows the server refusing a repeat.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Store;

import static com.ixrinia.yjb.Orders.list;
import static com.ixrinia.yjb.Orders.page;
import static com.ixrinia.yjb.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyEditDetailActivityTest extends BaseTest {

    /**
     * Launches the editor with the extras the list row passed and waits until the load has filled
     * both the prompt and tv_edit_num. Callers therefore get a populated screen. count is the text
     * expected in tv_edit_num: "0" on the first opening and "1" once one submission has gone
     * through.
     */
    static ApplyEditDetailActivity editor(Intent open, String count) {
        ApplyEditDetailActivity editor = launch(ApplyEditDetailActivity.class, open.getExtras());
        View screen = editor.getWindow().getDecorView();
        await(() -> text(screen, R.id.tv_sup_info).equals("请补充身份证明材料") && text(screen, R.id.tv_edit_num).equals(count));
        return editor;
    }

    @Test
    public void theMaterialsAskedForAreAddedAndSentBackForReview() {
        Store.User user = loggedIn("13700006601", "abc123");
        user.real_name = "吴九";
        Store.Letter letter = Orders.letter(store, user, "2", "3");
        Orders.attach(store, letter, "401", "complaint.jpg");
        Orders.attach(store, letter, "402", "preservation.jpg");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        RecyclerView list = list(page(main.findViewById(R.id.view_pager), 0));
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(Orders.row(list, 0).findViewById(R.id.tv_2));
        // The row's tv_2 button must start the editor with the letter's id as the "id" extra. This
        // same intent is reused for both openings below.
        Intent open = Orders.opened(main, ApplyEditDetailActivity.class);
        assertEquals(letter.id, open.getStringExtra("id"));

        ApplyEditDetailActivity editor = editor(open, "0");
        // The 401 grid lists the two seeded pictures, complaint.jpg and preservation.jpg.
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        GridView complaints = editor.findViewById(R.id.gridview_401);
        assertEquals(2, complaints.getAdapter().getCount());
        // Camera and storage permissions are granted before the add tap, so that the tap is
        // followed by a started activity that the next lines can read and answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView third = editor.findViewById(R.id.gridview_403);
        tap(third.getChildAt(0).findViewById(R.id.lin_add));
        // The album's answer is fed back as RESULT_OK with a file Uri. The 403 grid holds 2
        // entries once the activity has handled it.
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Orders.picture("id_card.jpg"))));
        await(() -> third.getAdapter().getCount() == 2);

        click(editor, R.id.bt_ok);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        await(toastShown(editor, "材料补充成功"));
        // Waits 1200 ms after the toast so the screen has finished before isFinishing is checked.
        pass(1200);
        assertTrue(editor.isFinishing());
        assertEquals("1", letter.status);
        assertEquals("材料已补充，等待审核", letter.nodes.get("audit").get("marktxt"));
        // Two seeded files plus the one just added make 3, so index 2 is the new record, and its
        // file_id resolves in store.files.
        assertEquals(3, letter.files.size());
        Map<String, String> added = letter.files.get(2);
        assertEquals("403", added.get("action_type"));
        assertEquals("id_card.jpg", store.files.get(added.get("file_id")).file_name);

        // The same intent again now shows "1" in the edit count, and the server answers the second
        // submission with a refusal message.
        ApplyEditDetailActivity again = editor(open, "1");
        click(again, R.id.bt_ok);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        await(toastShown(again, "当前订单无需补充材料"));
    }
}
