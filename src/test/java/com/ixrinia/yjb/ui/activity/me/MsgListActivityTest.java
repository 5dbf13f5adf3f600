/*
 * Robolectric tests of the message list against the in-memory backend `Store`. One test creates a
 * letter and a status change with a note, checks the unread count on the me page, and opens the
 * list. It then taps the first row and expects that message marked read and the application detail
 * screen started with the letter's id. The other test checks that the list loads ten messages a
 * page and fetches the rest when scrolling stops.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyDetailActivity;

import org.junit.Test;

import backend.Store;

import static com.ixrinia.yjb.ui.activity.me.CouponActivityTest.fromMePage;
import static com.ixrinia.yjb.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgListActivityTest extends BaseTest {

    @Test
    public void readingAMessageOpensItsApplication() {
        Store.User user = loggedIn("13700009041", "abc123");
        Store.Letter letter = store.newLetter(user, "1", "2", "100000");
        store.setStatus(letter, "3", "请补充身份证明材料", null);
        MainActivity main = fromMePage(R.id.lin_msg, MsgListActivity.class);
        // The expected count of two is one message from creating the letter plus one from the
        // status change, matching the two rows awaited below.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_msg_num)).getText().toString());

        MsgListActivity messages = launch(MsgListActivity.class, null);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = list.getChildAt(0);
        assertTrue(text(row, R.id.tv_msg).contains("补充材料"));
        // The icon on the row is expected visible while the message is still unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_icon).getVisibility());

        pass(1000);
        row.findViewById(R.id.lin_content).performClick();
        // Takes the first of this user's messages in the store's list order; awaiting its status
        // becoming "1" shows the tap marked it read.
        Store.Message newest = store.messages.stream().filter(m -> m.uid.equals(user.uid)).findFirst().get();
        await(() -> newest.status.equals("1"));
        // The me page's permission requests are started intents too; the newest comes first.
        await(() -> {
            Intent next = shadowOf(messages).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        Intent open = nextStarted(messages);
        assertEquals(ApplyDetailActivity.class.getName(), open.getComponent().getClassName());
        // The letter id travels as the "id" extra, the same key the detail screen is launched with
        // elsewhere.
        assertEquals(letter.id, open.getExtras().get("id"));
    }

    @Test
    public void messagesComeTenAPage() {
        Store.User user = loggedIn("13700009042", "abc123");
        Store.Letter letter = store.newLetter(user, "1", "2", "100000");
        // Creating the letter plus these eleven status changes leave twelve messages, so one full
        // page of ten and a second page of two.
        for (int i = 0; i < 11; i++)
            store.setStatus(letter, "1", null, null);
        MsgListActivity messages = launch(MsgListActivity.class, null);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        pass(100);
        // Calling the idle scroll state directly runs the list's load-more check as the end of a
        // real scroll would, after which all twelve messages are expected.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 12);
    }
}
