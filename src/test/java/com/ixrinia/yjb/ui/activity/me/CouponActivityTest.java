/*
 * Tests the coupon screen and provides two helpers that the other me-page tests import. fromMePage
 * opens MainActivity on tab "3", waits for App's user info, taps an entry and checks which screen
 * it started. list switches a pager to a tab and returns that page's RecyclerView once it exists.
 * The tests check coupon counts and row texts on each status tab, check that a page which loses
 * its view during a refresh still shows its list afterwards, and check inviting friends without
 * WeChat.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.QuotesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponActivityTest extends BaseTest {

    /** The me page, once it shows the user; its entry there opens that screen. */
    static MainActivity fromMePage(int entry, Class<?> screen) {
        MainActivity main = launch(MainActivity.class, extras("type", "3"));
        await(() -> App.getUserInfo() != null);
        click(main, entry);
        // The started screen is only checked here; callers launch it themselves with launch.
        assertEquals(screen.getName(), startedClass(main));
        return main;
    }

    /** The list of the pager's tab at that position, once it shows. */
    static RecyclerView list(Activity activity, List<Fragment> fragments, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Selecting the tab makes the pager create that page's fragment view, so getView is called
        // only afterwards.
        pager.setCurrentItem(tab);
        View page = fragments.get(tab).getView();
        // The page view is captured once, and the wait is for its RecyclerView to appear inside
        // it.
        await(() -> page.findViewById(R.id.recycler_view) != null);
        return page.findViewById(R.id.recycler_view);
    }

    @Test
    public void couponsByStatusThenUseOne() {
        Store.User user = loggedIn("13700009001", "abc123");
        // Each grant gives two coupons (the second test sees 2 after a single grant), so this user
        // holds four.
        store.grantNewUserCoupons(user);
        store.grantNewUserCoupons(user);
        List<Store.Coupon> mine = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons)
            if (coupon.uid.equals(user.uid))
                mine.add(coupon);
        // Of the four, index 1 becomes used and index 2 gets a past end_time, which leaves two
        // unused and still valid.
        mine.get(1).use_status = "1";
        mine.get(2).end_time = "2020-01-31 00:00:00";

        MainActivity main = fromMePage(R.id.lin_Coupon, CouponActivity.class);
        // The count shown is 2: only coupons that are neither used nor expired are counted.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_Coupon_num)).getText().toString());

        CouponActivity coupons = launch(CouponActivity.class, null);
        // Tabs in order are all, unused, used and expired: 2 unused plus 1 used plus 1 expired
        // gives 4 in all.
        int[] counts = {4, 2, 1, 1};
        for (int tab = 0; tab < 4; tab++) {
            RecyclerView list = list(coupons, coupons.fragments, tab);
            int count = counts[tab];
            // The lambda needs an effectively final copy of the count.
            await(() -> list.getAdapter().getItemCount() == count);
        }
        RecyclerView expired = list(coupons, coupons.fragments, 3);
        assertEquals("已过期", ((TextView) expired.getChildAt(0).findViewById(R.id.tv_ok)).getText().toString());

        RecyclerView unused = list(coupons, coupons.fragments, 1);
        View row = unused.getChildAt(0);
        assertEquals("立即使用", ((TextView) row.findViewById(R.id.tv_ok)).getText().toString());
        // the unused 85 % discount coupon reads 8.5折
        assertEquals("8.5", ((TextView) unused.getChildAt(1).findViewById(R.id.tv_coupon_reduction)).getText().toString());
        // Tapping an unused coupon's content opens QuotesActivity.
        row.findViewById(R.id.lin_content).performClick();
        assertEquals(QuotesActivity.class.getName(), startedClass(coupons));

        click(coupons, R.id.tv_explain);
        // The close icon being found shows that the explanation dialog was built.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
    }

    @Test
    public void aPageThatLosesItsViewWhileItsListLoadsTakesTheAnswer() throws InterruptedException {
        Store.User user = loggedIn("13700009003", "abc123");
        store.grantNewUserCoupons(user);
        CouponActivity coupons = launch(CouponActivity.class, null);
        RecyclerView all = list(coupons, coupons.fragments, 0);
        await(() -> all.getAdapter().getItemCount() == 2);
        // Starts a refresh of the "all" tab, which holds the 2 coupons.
        Orders.pull(all);
        pass(1000);
        // The refresh's answer waits on the main looper while the pager drops the page's view.
        for (int i = 0; i < 1500 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
            Thread.sleep(10);
        ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        assertNull(coupons.fragments.get(0).getView());
        // Lets the queued answer run now, while its page has no view.
        pass(0);
        // Going back to tab 0 must rebuild the list with both coupons.
        RecyclerView again = list(coupons, coupons.fragments, 0);
        await(() -> again.getAdapter().getItemCount() == 2);
    }

    @Test
    public void inviteFriendsSaysWeChatIsMissing() {
        loggedIn("13700009002", "abc123");
        CouponActivity coupons = launch(CouponActivity.class, null);
        click(coupons, R.id.bt_invite);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.lin_wx).performClick();
        assertTrue(toasts(coupons).contains("您还未安装微信客户端"));
        // The tap also closes the share dialog.
        assertFalse(share.isShowing());
    }
}
