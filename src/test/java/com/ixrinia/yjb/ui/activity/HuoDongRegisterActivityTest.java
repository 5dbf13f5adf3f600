/*
 * Checks, with no user logged in, that the registration campaign screen loads its bundled page and
 * that its button opens RegisterActivity.
 */
package com.ixrinia.yjb.ui.activity;

import android.webkit.WebView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.login_regist.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HuoDongRegisterActivityTest extends BaseTest {

    @Test
    public void showsTheCampaignPageThenOpensRegister() throws Exception {
        HuoDongRegisterActivity campaign = launch(HuoDongRegisterActivity.class, null);
        WebView page = campaign.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/activity.html", shadowOf(page).getLastLoadedUrl());
        // Reads the asset through the invite test's helper.
        assertTrue(HuoDongInviteActivityTest.asset("activity.html").contains("<title>新用户注册有礼</title>"));

        click(campaign, R.id.bt_ok);
        assertEquals(RegisterActivity.class.getName(), startedClass(campaign));
    }
}
