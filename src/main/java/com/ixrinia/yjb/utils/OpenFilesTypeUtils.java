package com.ixrinia.yjb.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands things over to other apps.
 */
public class OpenFilesTypeUtils {

    /**
     * Opens the dialer with the number filled in; the user still presses call, so no CALL_PHONE
     * permission is needed. Blanks and dashes in the number are kept, the dialer ignores them.
     */
    public static void openPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number == null ? "" : number.trim())));
        // A non-Activity context (the Application) needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No dialer on this device (a tablet, for example): the tap does nothing.
            LogUtil.e("OpenFilesTypeUtils", "openPhone: " + e.getMessage());
        }
    }
}
