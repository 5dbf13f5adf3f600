package com.ixrinia.yjb.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log, so every debug line goes through one place.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        // Log.e throws on a null message, which a logged null res_info would otherwise cause.
        Log.e(tag, String.valueOf(msg));
    }
}
