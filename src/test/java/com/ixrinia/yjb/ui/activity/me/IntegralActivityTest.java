/*
 * Tests the points page. openPoints opens IntegralActivity from the me page, and gained adds an
 * earning record to the store; the goods detail test reuses both. The first test checks the
 * balance, the goods tab (goods the balance covers can be redeemed, the others show a disabled
 * button), the exchange records tab and the history tab. The second checks that history loads ten
 * entries a page and fetches the rest when scrolled to the end.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import static com.ixrinia.yjb.Orders.text;
import static com.ixrinia.yjb.ui.activity.me.CouponActivityTest.fromMePage;
import static com.ixrinia.yjb.ui.activity.me.CouponActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class IntegralActivityTest extends BaseTest {

    /** The points page, opened from the me page as the app does. */
    static IntegralActivity openPoints() {
        fromMePage(R.id.lin_integral, IntegralActivity.class);
        // fromMePage only checks the entry, so the page is launched here.
        return launch(IntegralActivity.class, null);
    }

    static void gained(Store.User user, int points) {
        Store.Integral integral = new Store.Integral();
        integral.id = store.newId();
        integral.uid = user.uid;
        integral.integrals = String.valueOf(points);
        // "0" marks an earning; the detail test shows spending stored with "1". History shows an
        // earning with a "+ " prefix.
        integral.user_type = "0";
        integral.create_time = "2026-03-01 10:20:30";
        store.integrals.add(integral);
    }

    @Test
    public void balanceGoodsRecordsAndHistory() {
        Store.User user = loggedIn("13700009021", "abc123");
        // The balance matches the single 500-point earning added below.
        user.integral = 500;
        gained(user, 500);
        Map<String, Object> exchange = new LinkedHashMap<>();
        exchange.put("goods_name", "雨伞");
        exchange.put("use_integral", "200");
        exchange.put("goods_num", "1");
        exchange.put("create_time", "2026-03-02 08:00:00");
        // The exchange record is added straight to the store's list and shows on tab 1.
        store.records("exchange", user).add(exchange);

        IntegralActivity points = openPoints();
        assertEquals("500", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());

        RecyclerView goods = list(points, points.fragments, 0);
        // The store offers three goods. The first, at 300 points, is within the 500 balance; the
        // third costs more than 500, so its button is disabled.
        await(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("保温杯", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals("立即兑换", text(goods.getChildAt(0), R.id.tv_convert));
        assertEquals("积分不足", text(goods.getChildAt(2), R.id.tv_convert));
        assertFalse(goods.getChildAt(2).findViewById(R.id.tv_convert).isEnabled());

        RecyclerView records = list(points, points.fragments, 1);
        await(() -> records.getAdapter().getItemCount() == 1);

        RecyclerView history = list(points, points.fragments, 2);
        await(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("+ 500", text(history.getChildAt(0), R.id.tv_jifen));
    }

    @Test
    public void historyComesTenAPage() {
        Store.User user = loggedIn("13700009022", "abc123");
        // Twelve earnings: ten fill the first page and two remain.
        for (int i = 0; i < 12; i++)
            gained(user, 10);
        IntegralActivity points = openPoints();
        RecyclerView history = list(points, points.fragments, 2);
        await(() -> history.getAdapter().getItemCount() == 10);
        // Scrolls to the last loaded row and reports the scroll as idle, which prompts the next
        // page to load.
        history.scrollToPosition(9);
        pass(100);
        history.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        pass(1000);
        // 10 on the first page plus the remaining 2 gives 12.
        await(() -> history.getAdapter().getItemCount() == 12);
    }
}
