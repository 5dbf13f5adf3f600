// Stand-in for the QQ sign-in SDK (not served on Maven Central): only what this app calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Fetches the QQ user's profile. There is no QQ server to ask here, so it always answers onError.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ user info is not available",
                    "no QQ server in this build (app id " + (token != null ? token.getAppId() : null) + ")"));
        }
    }
}
