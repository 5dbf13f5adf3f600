/*
 * Checks that a push message whose extra MT is 1000 turns into a notification that opens the login
 * screen. The test asks PushAgent which service class the app registered, starts that class under
 * Robolectric with the message JSON in the "body" extra, then reads notification 100 from the
 * shadow NotificationManager.
 */
package com.ixrinia.yjb.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyPushIntentServiceTest extends BaseTest {

    @Test
    public void aMessageOfType1000OpensLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app registered its service with the push SDK; the test plays the SDK handing it a message.
        String registered = PushAgent.getInstance(app).getPushIntentServiceClass();
        // The class comes from the push SDK rather than being named directly, so this also proves
        // the app registered it.
        assertEquals(MyPushIntentService.class.getName(), registered);
        Intent message = new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"登录提醒\",\"text\":\"您的账号在其他设备登录\",\"ticker\":\"登录提醒\"},"
                + "\"extra\":{\"MT\":\"1000\"}}");
        // create() then startCommand(0, 1): no flags and start id 1, one delivery as the system
        // would make it.
        Robolectric.buildService(Class.forName(registered).asSubclass(Service.class), message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 100; posted under another id, it would be null
        // and the next line would fail.
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("登录提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的账号在其他设备登录", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow gives back the intent wrapped in the content PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
    }
}
