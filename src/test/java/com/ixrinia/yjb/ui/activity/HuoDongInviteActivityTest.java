/*
 * Checks that the invite campaign screen loads its bundled HTML page and that sharing to Moments
 * reports WeChat as missing under Robolectric. asset() is shared with HuoDongRegisterActivityTest.
 */
package com.ixrinia.yjb.ui.activity;

import android.webkit.WebView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HuoDongInviteActivityTest extends BaseTest {

    /**
     * Reads the whole asset as UTF-8; try-with-resources closes the stream.
     */
    static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsTheInvitePageAndSharesToMoments() throws Exception {
        loggedIn("13700009011", "abc123");
        HuoDongInviteActivity invite = launch(HuoDongInviteActivity.class, null);
        WebView page = invite.findViewById(R.id.web_view);
        // The shadow WebView only records the URL it loaded, so the page's title is checked in the
        // asset itself.
        assertEquals("file:///android_asset/activityDetail.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(asset("activityDetail.html").contains("<title>邀请有礼</title>"));

        click(invite, R.id.bt_ok);
        // Clicked directly on the latest dialog, without tap's pause, since no double-tap guard is
        // in the way here.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_wx_p).performClick();
        assertTrue(toasts(invite).contains("您还未安装微信客户端"));
    }
}
