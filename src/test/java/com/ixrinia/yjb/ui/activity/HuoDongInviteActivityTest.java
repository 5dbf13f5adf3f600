package com.ixrinia.yjb.ui.activity;

import android.webkit.WebView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.InvitationCodeBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HuoDongInviteActivityTest extends BaseTest {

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
        assertEquals("file:///android_asset/activityDetail.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(asset("activityDetail.html").contains("<title>邀请有礼</title>"));

        click(invite, R.id.bt_ok);
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_wx_p).performClick();
        assertTrue(toasts(invite).contains("您还未安装微信客户端"));
    }

    private static InvitationCodeBean code() throws Exception {
        Map<String, Object> map = AppUtils.getTreeMap(RuntimeEnvironment.getApplication());
        map.put("signature", AppUtils.getEncrypt(map));
        return NetworkManager.getApi().getInvitationCode(map).execute().body();
    }

    @Test
    public void eachUserHasOneInvitationCode() throws Exception {
        loggedIn("13700009012", "abc123");
        String first = code().getData().getInformation();
        assertEquals(first, code().getData().getInformation());
        loggedIn("13700009013", "abc123");
        assertNotEquals(first, code().getData().getInformation());
        SPUtil.setString("encrypt_str", null);
        assertEquals(Server.NOT_LOGGED_IN, code().getResult());
    }
}
