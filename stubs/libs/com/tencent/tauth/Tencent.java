// Stand-in for the QQ sign-in SDK (not served on Maven Central): only what this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the QQ sign-in. QQ cannot be reached from this build, so login() answers
 * onCancel and never starts a QQ screen.
 */
public class Tencent {
    private static final int REQUEST_LOGIN = 10100;
    private static final String KEY_RESPONSE = "key_response";

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * @return -1: the sign-in was not started (the listener got onCancel)
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return -1;
    }

    /**
     * Handles the result of a login request; other request codes are not ours (false).
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        return handleResultData(data, listener);
    }

    /**
     * Passes the JSON response carried by the Intent to the listener; false if it carries none.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null || !data.hasExtra(KEY_RESPONSE)) {
            return false;
        }
        String response = data.getStringExtra(KEY_RESPONSE);
        try {
            listener.onComplete(new JSONObject(response != null ? response : ""));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad QQ response", response));
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
