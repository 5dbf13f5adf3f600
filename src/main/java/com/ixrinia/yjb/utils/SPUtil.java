package com.ixrinia.yjb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrinia.yjb.application.App;

/**
 * String preferences of the app (token, mobile, cookie, downloaded file paths), kept in one
 * private SharedPreferences file of the application context. Nothing needs initialising: the
 * file is opened on first use through App.getInstance().
 */
public class SPUtil {

    private static final String FILE_NAME = "yjb_config";

    private static SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    /**
     * A null value removes the key, so a later getString returns null again. apply() updates the
     * in-memory copy at once, so a read right after sees the new value.
     */
    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
