/*
 * Tests the main screen's own behaviour: banner pages and the apply button, bottom navigation
 * mapped to pager items, the type and tag extras, the back-twice exit, and the location request at
 * start-up. No test logs in. The exit test swaps in a SecurityManager that turns System.exit into
 * an exception and records its code. The location test grants permissions and polls App until a
 * location arrives.
 */
package com.ixrinia.yjb.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.ui.activity.backletter_apply.QuotesActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends BaseTest {

    @Test
    public void homePageBannerAndApplyButton() {
        MainActivity activity = launch(MainActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        Banner banner = activity.findViewById(R.id.banner_view);
        // The banner's first child is its ViewPager, which holds the two pictures checked here.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());

        activity.findViewById(R.id.bt_apply).performClick();
        assertEquals(QuotesActivity.class.getName(), startedClass(activity));

        // A second of looper time passes between clicks, so the app's double-tap guard does not
        // swallow the next one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pages.getChildAt(0).performClick();
        assertEquals(HuoDongInviteActivity.class.getName(), startedClass(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pages.getChildAt(1).performClick();
        assertEquals(HuoDongRegisterActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void bottomNavigationSwitchesTabsAndTypeExtraPicksTheFirst() {
        MainActivity activity = launch(MainActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp);
        BottomNavigationView nav = activity.findViewById(R.id.bnve);
        // Items map to pager pages in order: novice guide 1, application 2, me 3, with home at 0
        // as the first test shows.
        nav.setSelectedItemId(R.id.menu_novice_guide);
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.menu_shenqing);
        assertEquals(2, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.menu_me);
        assertEquals(3, pager.getCurrentItem());

        Bundle extras = new Bundle();
        extras.putString("type", "3");
        // A type extra of "3" opens the screen on page 3 directly.
        MainActivity onMe = launch(MainActivity.class, extras);
        assertEquals(3, ((ViewPager) onMe.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void registerTagShowsTheCouponOverlay() {
        Bundle extras = new Bundle();
        extras.putString("tag", "register");
        MainActivity activity = launch(MainActivity.class, extras);
        // The coupon overlay shows only for the register tag; using the coupon hides it and opens
        // the quote screen.
        View overlay = activity.findViewById(R.id.re_content_img);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.iv_use_coupon).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(QuotesActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void backOnceWarnsTwiceExits() {
        MainActivity activity = launch(MainActivity.class, null);
        // One ACTION_DOWN event serves both presses, and no looper time passes between them, so
        // the second counts as the repeat.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());

        // The second press calls System.exit. The replacement manager allows every permission but
        // throws on exit, which keeps the JVM alive and captures the code.
        SecurityManager previous = System.getSecurityManager();
        final int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored whether or not exit was reached.
            System.setSecurityManager(previous);
        }
        // The value -1 would mean exit was never called; 0 is the code the app exits with.
        assertEquals(0, status[0]);
    }

    @Test
    public void startUpLocationReachesApp() {
        // Granted first, so the start-up location request is not held back by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(MainActivity.class, null);
        // Up to 100 rounds of 100 ms looper time, 10 s in all, each with a 50 ms real sleep for
        // the callback; polling stops once App holds a location.
        for (int i = 0; i < 100 && App.getMapLocation() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        assertNotNull(App.getMapLocation());
        // Under Robolectric the location comes back with a non-zero error code; the test checks
        // that a result, even a failed one, reaches App.
        assertTrue(App.getMapLocation().getErrorCode() != 0);
    }
}
