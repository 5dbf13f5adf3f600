/*
 * Turns each incoming push message into a system notification. onMessage parses the JSON body into
 * a UMessage and picks the tap target from its MT extra. It then calls showNotification and
 * reports the message through UTrack. Any exception in that sequence is caught and logged, so a
 * malformed message yields no notification rather than a crash.
 */
package com.ixrinia.yjb.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {

    private static final  String logTag = MyPushIntentService.class.getName();
    /**
     * Reset at the start of each onMessage, so a value from an earlier message cannot carry over
     * when the extras are missing.
     */
    private String messageType = "";
    public void showNotification(Context context,UMessage msg,Intent intent){
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // setDefaults(-1) is DEFAULT_ALL, which turns on the default sound, vibration and lights;
        // setAutoCancel dismisses the notification once it is tapped.
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(Color.parseColor("#41b5ea"))
                .setDefaults(-1)
                .setAutoCancel(true);

        // FLAG_UPDATE_CURRENT with request code 0 makes later notifications reuse the same
        // PendingIntent and replace its extras.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentPendingIntent);

        // With the fixed id 100, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(100,builder.build());

    }

    @Override
    public void onMessage(Context context, final Intent intent){
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));

            Map<String,String> extraMap = msg.extra;

            Intent intentNote = new Intent();

            messageType = "";
            // The map may be null, and get can return null; the literal-first equals below handles
            // both without throwing.
            if (extraMap != null)
                messageType = extraMap.get("MT");

            if ("1000".equals(messageType)){
                intentNote.setClass(context,LoginActivity.class);
            }

            intentNote.setFlags(intentNote.FLAG_ACTIVITY_NEW_TASK);

            showNotification(context,msg,intentNote);
            // 上报消息点击
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
        }catch (Exception ex){
            Log.e(logTag,ex.getMessage());
        }

    }



}
