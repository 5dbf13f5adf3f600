// Stand-in for the Umeng push SDK (served, but its classes lack the stack map frames a JVM needs to load them, and its native part is Android's): only what this app calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Reports what the user did with a message to Umeng; not reachable from here, so nothing is sent.
 */
public class UTrack {
    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null)
            instance = new UTrack();
        return instance;
    }

    public void trackMsgClick(UMessage message) {
    }
}
